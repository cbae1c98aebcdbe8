package startup.core.init;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Sets up what the app's screens need before they show: Fresco, which loads the sticker previews.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context.getApplicationContext());
        }
    }
}
