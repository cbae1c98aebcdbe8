/*
 * Wraps a one-second CountDownTimer whose length is fixed at construction and reports to one
 * listener. Ticks carry the remaining seconds and the total, finishing is forwarded, and
 * cancelling sends a formatted zero tick.
 */
package com.fenvevan.russtikfilser;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class CountdownHelper {

    private CountDownTimer timer = null;
    private CountdownListener listener;
    private int seconds;

    public CountdownHelper(int seconds) {
        this.seconds = seconds;
        createTimer(seconds);
    }

    private void createTimer(int seconds) {
        // Uses the field, which the constructor sets before this call, for the length in
        // milliseconds; for example, 90 seconds gives 90000.
        this.timer = new CountDownTimer(this.seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining seconds wrap at 60; for example, 90500 ms is 90 s and is reported
                // as 30.
                int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                listener.onTick(seconds, CountdownHelper.this.seconds);
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    /**
     * Hours are dropped: 3725 seconds is 2 minutes and 5 seconds, so the result is 02:05.
     */
    public String formatTime(int seconds) {
        int rest = seconds % 3600;
        int minutes = rest / 60;
        rest = seconds % 60;

        return String.format("%02d:%02d", minutes, rest);
    }

    public void start() {
        timer.start();
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // Reports 00:00 for both values, so a listener must already be set.
            listener.onFormattedTick(formatTime(0), formatTime(0));
        }
    }

    public interface CountdownListener{
        void onFinish();
        void onTick(int seconds, int totalSeconds);
        void onFormattedTick(String seconds, String timeStamp);
    }
}
