/*
 * Shows the sticker packs passed in the launching intent as a vertical list, reloads each pack's
 * stickers in a background task on every resume, and adds ads and news on top. A news response
 * fills the header card and sets two gates. firstAdEnabled with firstAdInterval decide which taps
 * go through an interstitial before openAdFallback, and newsAdEnabled with newsAdInterval decide
 * which opened packs first show NewsFragment. The pack opened behind the fragment is kept in
 * selectedPack. deleteNewsFragment removes the fragment and then opens that pack, whether the
 * fragment was closed, dismissed with back, or left through a link.
 */
package com.fenvevan.russtikfilser;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class StickerPackListActivity extends BaseActivity implements NewsPanelListener, NewsCallback, OnStickerPackActionListener {

    private RecyclerView packList;
    private LinearLayoutManager layoutManager;
    private StickerPackAdapter packAdapter;
    /**
     * Replaced on every onResume and cancelled in onPause, so a load started earlier no longer
     * updates the adapter.
     */
    private LoadStickersTask loadTask;
    /**
     * Pack list from the launching intent; onResume hands these same objects to the load task,
     * which fills their stickers in place.
     */
    private ArrayList<StickerPack> packs;
    /**
     * A new interstitial is created for each gated tap; the banner and every interstitial reuse
     * the AdRequest built in onCreate.
     */
    private com.google.android.gms.ads.InterstitialAd interstitial;
    private com.google.android.gms.ads.AdRequest adRequest;
    private CoordinatorLayout contentPanel;
    /**
     * True between showNewsFragment committing and deleteNewsFragment; while true, back removes
     * the fragment instead of leaving the activity.
     */
    private boolean newsFragmentShown = false;
    private CardView newsHeader;
    private ImageView newsIcon;
    private TextView newsTitleView;
    private TextView newsDescriptionView;
    private Button newsButton;
    private ImageButton newsCloseButton;
    /**
     * Created once in onCreate and reused for every show, with new arguments each time.
     */
    private NewsFragment newsFragment;
    private NewsPanelLoader newsPanelLoader;
    /**
     * newsAdInterval gates the news fragment on pack open and firstAdInterval gates the
     * interstitial on pack tap. Both are used as a modulus of the row position, so their setters
     * keep the default 2 for zero. With the default 2, positions 0, 2, 4 and so on are gated.
     */
    private int newsAdInterval = 2;
    /**
     * Value handed to the news fragment under ShowTime; reset to 15 when the banner config is
     * absent or disabled.
     */
    private int showTime = 15;
    /**
     * Off until an enabled banner config arrives, so no pack opens behind the news fragment before
     * a response.
     */
    private boolean newsAdEnabled = false;
    /**
     * On from the start, so taps at every 2nd position show an interstitial even before any
     * response.
     */
    private boolean firstAdEnabled = true;
    /**
     * The News preferences file holds the subscribed TOPIC and the per-item flags written by
     * hideNewsHeader.
     */
    private SharedPreferences prefs;
    private NewsConfigLoader configLoader;
    private int firstAdInterval = 2;
    /**
     * onNewsResponse restores this value whenever the banner config does not enable the fragment.
     */
    private String newsLink = "empty";
    private String newsBannerTitle;
    private boolean showNewsBanner = false;
    private String newsImageLink;
    /**
     * The pack whose details were deferred by the news fragment; deleteNewsFragment opens it.
     */
    private StickerPack selectedPack;

    /**
     * Passes the banner settings to the shared NewsFragment as arguments and adds it over
     * contentPanel. Any exception is logged and newsFragmentShown stays unchanged, so back keeps
     * its normal behaviour.
     */
    private void showNewsFragment(int showTime, String linkNews, String titleNewsBanner, String linkNewsImageBanner, boolean showNewsBanner) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("ShowTime", showTime);
            bundle.putString("LinkNews", linkNews);
            bundle.putString("TitleNewsBanner", titleNewsBanner);
            bundle.putString("LinkNewsImageBanner", linkNewsImageBanner);
            bundle.putBoolean("ShowNewsBanner", showNewsBanner);
            newsFragment.setArguments(bundle);
            final androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(contentPanel.getId(), newsFragment);
            transaction.commit();
            newsFragmentShown = true;
        } catch (Exception e) {
            Log.d("News", "showNewsFragment: ", e);
        }

    }
    /**
     * position is the adapter row index. With an interval of 3, positions 0, 3 and 6 are gated,
     * while 1, 2 and 4 are not.
     */
    private final StickerPackAdapter.OnPackClickListener packClickListener = new StickerPackAdapter.OnPackClickListener() {
        @Override
        public void onPackTap(StickerPack stickerPack, int position) {
            // Every n-th add request goes through an interstitial ad first
            if (isFirstAdEnabled() && position % getFirstAdInterval() == 0) {
                showInterstitial(stickerPack.identifier, stickerPack.name);
            } else {
                // Either way the tap ends in openAdFallback; on the ad path that happens after the
                // ad closes or fails to load.
                openAdFallback(stickerPack.identifier, stickerPack.name);
            }
        }

        @Override
        public void onPackOpen(StickerPack stickerPack, int position) {
            // Every n-th opened pack shows the news fragment before its details
            if (isNewsAdEnabled() && position % getNewsAdInterval() == 0) {
                // Stored first, because deleteNewsFragment opens this pack once the fragment goes
                // away.
                setSelectedPack(stickerPack);
                showNewsFragment(getShowTime(), getNewsLink(), getNewsBannerTitle(), getNewsImageLink(), isShowNewsBanner());
            } else {
                openPackDetails(stickerPack);
            }
        }
    };

    /**
     * Opens the details screen for one pack with the up button requested. CLEAR_TOP clears
     * activities above an existing details instance in the task rather than stacking another.
     */
    private void openPackDetails(StickerPack stickerPack) {
        Intent intent = new Intent(StickerPackListActivity.this, StickerPackDetailsActivity.class);
        intent.putExtra("show_up_button", true);
        intent.putExtra("sticker_pack", stickerPack);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Attaches the adapter with the click gates above, then a vertical layout with dividers. It
     * then starts the news panel load, with this activity as listener.
     */
    private void showStickerPackList(List<StickerPack> stickerPackList) {
        try {
            packAdapter = new StickerPackAdapter(stickerPackList, packClickListener);
            packList.setAdapter(packAdapter);

            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(packList.getContext(), layoutManager.getOrientation());
            packList.addItemDecoration(dividerItemDecoration);
            packList.setLayoutManager(layoutManager);

            showNewsPanel();
        } catch (Exception e) {
            Log.d("News", "showStickerPackList: ", e);
        }

    }

    private void setSelectedPack(StickerPack stickerPack) {
        this.selectedPack = stickerPack;
    }

    /**
     * Views are looked up before showStickerPackList because the news load it starts and the
     * header callbacks use them. Everything after setContentView is in one try, so a failure such
     * as a missing sticker_pack_list extra is logged and the remaining steps are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        try {
            // Fresco must be set up before SimpleDraweeView previews load; the check avoids a
            // second initialization when the activity is recreated.
            if (!Fresco.hasBeenInitialized()) {
                Fresco.initialize(this);
            }

            contentPanel = findViewById(R.id.contentPanel);
            newsHeader = findViewById(R.id.crdvParentNewsHeader);
            newsIcon = findViewById(R.id.imgIconNews);
            newsTitleView = findViewById(R.id.txtTitleNews);
            newsDescriptionView = findViewById(R.id.txtDescriptionNews);
            newsButton = findViewById(R.id.btnEvent);
            newsCloseButton = findViewById(R.id.btnClose);
            newsFragment = new NewsFragment();

            packList = findViewById(R.id.sticker_pack_list);
            // Both the title count below and onResume read this list.
            packs = getIntent().getParcelableArrayListExtra("sticker_pack_list");

            AdView adView = findViewById(R.id.adView);
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);

            prefs= getSharedPreferences("News", Context.MODE_PRIVATE);
            configLoader = new NewsConfigLoader(this);
            configLoader.setListener(this);

            showStickerPackList(packs);
            if (getSupportActionBar() != null) {
                // The plural title form is chosen by the pack count; for example, one pack selects
                // the singular form.
                getSupportActionBar().setTitle(getResources().getQuantityString(R.plurals.title_activity_sticker_packs_list, packs.size()));
            }
        } catch (Exception e) {
            Log.d("News", "onCreate: ", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A cancelled AsyncTask skips onPostExecute, so this load no longer touches the adapter
        // after pause.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is created each time because an AsyncTask can run only once, so stickers are
        // reloaded whenever the screen returns.
        loadTask = new LoadStickersTask(this);
        loadTask.execute(packs.toArray(new StickerPack[0]));
    }

    /**
     * Loads a new interstitial for the tapped pack and shows it as soon as it loads. The listener
     * captures identifier and name, so a failed load, a load that reports not ready, or closing
     * the ad each continue with openAdFallback for the same pack. Clicks and opens are only
     * logged.
     */
    private void showInterstitial(String identifier, String name) {
        interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.d("AdListener", "onAdClicked: ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("AdListener", "i = " + errorCode);
                openAdFallback(identifier, name);
            }

            @Override
            public void onAdClosed() {
                Log.d("AdListener", "onAdClosed: ");
                openAdFallback(identifier, name);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("AdListener", "onAdLoaded: ");
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Log.d("AdListener", "The interstitial wasn't loaded yet.");
                    openAdFallback(identifier, name);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d("AdListener", "onAdOpened: ");
            }
        });
        interstitial.loadAd(adRequest);

    }

    /**
     * Fills each pack's sticker list off the main thread, then hands the list to the adapter. Only
     * a weak reference to the activity is held, so a running task does not keep a finished
     * activity in memory.
     */
    static class LoadStickersTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {

        private final WeakReference<StickerPackListActivity> stickerPackListActivityWeakReference;

        LoadStickersTask(StickerPackListActivity activity) {
            stickerPackListActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected final List<StickerPack> doInBackground(StickerPack... stickerPacks) {
            final StickerPackListActivity stickerPackListActivity = stickerPackListActivityWeakReference.get();
            // A cleared weak reference stays cleared, so the packs go back untouched and
            // onPostExecute also finds no activity.
            if (stickerPackListActivity == null) {
                return Arrays.asList(stickerPacks);
            }
            for (final StickerPack stickerPack : stickerPacks) {
                // Mutates the same StickerPack instances held in packs.
                stickerPack.setStickers(StickerPackUtils.getStickers(stickerPackListActivity, stickerPack.identifier));
            }
            return Arrays.asList(stickerPacks);
        }

        @Override
        protected void onPostExecute(List<StickerPack> stickerPackList) {
            StickerPackListActivity stickerPackListActivity = stickerPackListActivityWeakReference.get();
            if (stickerPackListActivity != null) {
                // Replaces the adapter's list and redraws every row, since any pack's stickers may
                // have changed.
                stickerPackListActivity.packAdapter.setStickerPackList(stickerPackList);
                stickerPackListActivity.packAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides the header card and stores false under the news item's name in the News preferences;
     * apply writes it asynchronously.
     */
    private void hideNewsHeader(String nameNews) {
        newsHeader.setVisibility(View.GONE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(nameNews, false);
        editor.apply();
    }

    /**
     * Formats the current time with the given pattern in the default locale; onNewsResponse uses
     * the result only for logging.
     */
    private String formatDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Shows a chooser for a VIEW intent of the link. It starts without a request code, unlike
     * onLinkOpen, so coming back does not touch the news fragment.
     */
    private void openLink(String link) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        startActivity(Intent.createChooser(intent, "Open as..."));
    }

    /**
     * Shows the action bar again, removes the shared fragment, clears newsFragmentShown, then
     * continues to the pack stored by onPackOpen. It runs when the fragment reports closing, on
     * back while the fragment is shown, and on return from a link opened through onLinkOpen.
     */
    private void deleteNewsFragment() {
        try {
            getSupportActionBar().show();
            final androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(newsFragment);
            ft.commit();
            newsFragmentShown = false;
            openPackDetails(getSelectedPack());
        } catch (Exception e) {
            Log.d("News", "deleteNewsFragment: ", e);
        }

    }

    private StickerPack getSelectedPack() {
        return selectedPack;
    }

    /**
     * Creates a loader for the fixed news endpoint with this activity as listener and starts it. A
     * failure while starting is logged and the list stays usable.
     */
    private void showNewsPanel() {
        try {
            newsPanelLoader = new NewsPanelLoader(this, "https://news.example/427NaO6Xmi3Y9a1Qs5j0Z183/stickers/n/2zFLqNbk6hMbcsxG4lLa2qswjt9xzwXi/");
            newsPanelLoader.setListener(this);
            newsPanelLoader.load();
        } catch (Exception e) {
            Log.d("News", "showNewsPanel: ", e);
        }
    }

    @Override
    public void onNewsVisible(boolean visible) {
        if (visible) {
            newsHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNewsClosed(boolean closed) {
        Log.d("News", "isClossed: " + closed);
        if (closed) {
            deleteNewsFragment();
        }
    }

    /**
     * onSuccess, onFailure and onFailureResponse only write to the log.
     */
    @Override
    public void onSuccess(boolean success) {
        if (success) {
            Log.d("News", "isSuccess: true");
        }
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("AddStickerPackActivity", "isFailure: ", e);
    }


    @Override
    public void onFailureResponse(Exception e, String url) {
        Log.d("News", "isFailureResponce: ", e);
    }

    /**
     * Uses request code 1795 so that, on return, onActivityResult removes the news fragment and
     * opens the selected pack.
     */
    @Override
    public void onLinkOpen(String link) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(link));
        startActivityForResult(Intent.createChooser(intent, "Open as..."), 1795);
    }

    /**
     * Applies one news response in three steps: the header card from the first news item, the
     * interstitial gate from the first interval entry, and the news fragment gate from the first
     * banner config. A null response changes nothing. All steps share one try, so an exception,
     * such as a color string Color.parseColor rejects, skips every later step and leaves earlier
     * gate values in place.
     */
    @Override
    public void onNewsResponse(NewsResponse newsResponse) {
        if (newsResponse != null) {
            try {
                // A stored TOPIC means the subscription was already made, so later responses only
                // log it.
                String topic = prefs.getString("TOPIC", null);
                if (topic == null) {
                    String date = formatDate("yyyy-MM-dd");
                    FirebaseInstanceId.getInstance().getToken();
                    FirebaseMessaging.getInstance().subscribeToTopic("2zFLqNbk6hMbcsxG4lLa2qswjt9xzwXi");
                    final SharedPreferences.Editor prefseditor = prefs.edit();
                    prefseditor.putString("TOPIC", "2zFLqNbk6hMbcsxG4lLa2qswjt9xzwXi");
                    prefseditor.apply();
                    Log.d("News", "onCreate: " + date);
                } else {
                    Log.d("News", "onCreate: " + topic);
                }

                // Only the first item is used. An empty list shows no header.
                final NewsItem newsItem = newsResponse.getNewsItems().isEmpty() ? null : newsResponse.getNewsItems().get(0);
                // An inactive item, or one with a null or empty name, leaves the header untouched.
                // The name becomes the preference key written when the header is dismissed.
                if (newsItem != null && newsItem.isActive()){
                    final String key = newsItem.getName();
                    if (key != null && !key.isEmpty()){
                        newsHeader.setVisibility(View.VISIBLE);

                        // Picasso shows the camera drawable while loading and again on error.
                        if (newsItem.getIconUrl() != null && !newsItem.getIconUrl().isEmpty()){
                            final RequestCreator request = Picasso.get().load(newsItem.getIconUrl());
                            request.placeholder(R.drawable.ic_camera);
                            request.error(R.drawable.ic_camera);
                            request.into(newsIcon);
                        }

                        // The tint needs both the flag and a non-null color string.
                        if (newsItem.hasIconColor() && newsItem.getIconColor() != null){
                            newsIcon.setColorFilter(Color.parseColor(newsItem.getIconColor()));
                        }

                        if (newsItem.getIconBackground() != null && !newsItem.getIconBackground().isEmpty()){
                            // The word transparent maps to the framework's transparent color; any
                            // other value goes through Color.parseColor, for example #FF0000.
                            if (newsItem.getIconBackground().equals("transparent")){
                                newsIcon.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                            } else {
                                newsIcon.setBackgroundColor(Color.parseColor(newsItem.getIconBackground()));
                            }
                        }

                        // A null or empty title hides the view, and nothing in this method makes
                        // it visible again; the same holds for the description.
                        if (newsItem.getTitle() != null) {
                            if (!newsItem.getTitle().isEmpty()){
                                newsTitleView.setText(newsItem.getTitle());
                            } else {
                                newsTitleView.setVisibility(View.GONE);
                            }
                        } else {
                            newsTitleView.setVisibility(View.GONE);
                        }

                        if (newsItem.getDescription() != null){
                            if (!newsItem.getDescription().isEmpty()){
                                newsDescriptionView.setText(newsItem.getDescription());
                            } else {
                                newsDescriptionView.setVisibility(View.GONE);
                            }
                        } else {
                            newsDescriptionView.setVisibility(View.GONE);
                        }

                        // A null link becomes an empty string, so the check below and openLink
                        // always receive a non-null string.
                        final String link = newsItem.getLink() == null ? "" : newsItem.getLink();
                        // The button is hidden only when text and link are both null or empty. A
                        // click hides the header under key and then opens the link.
                        if (TextUtils.isEmpty(newsItem.getButtonText()) && link.isEmpty()){
                            newsButton.setVisibility(View.GONE);
                        } else {
                            newsButton.setText(newsItem.getButtonText());
                            newsButton.setOnClickListener(new View.OnClickListener(){

                                public void onClick(View v) {
                                    hideNewsHeader(key);
                                    openLink(link);
                                }
                            });
                        }

                        // The close listener is attached only if the button is visible at this
                        // moment.
                        if (newsCloseButton.getVisibility() == View.VISIBLE) {
                            newsCloseButton.setOnClickListener(new View.OnClickListener(){

                                public void onClick(View v) {
                                    hideNewsHeader(key);
                                }
                            });
                        }
                    }
                }

                // Only the first entry counts. An explicitly disabled entry turns interstitials
                // off. A missing or empty list or a null first entry keeps them on at every 2nd
                // position.
                List<NewsInterval> newsIntervalList = newsResponse.getNewsIntervals();
                if (newsIntervalList != null && !newsIntervalList.isEmpty()) {
                    if (newsIntervalList.get(0) != null) {
                        final NewsInterval newsInterval = newsIntervalList.get(0);
                        if (newsInterval.isEnabled()){
                            setFirstAdEnabled(true);
                            // The server value becomes the tap modulus; setFirstAdInterval keeps 2
                            // for zero.
                            setFirstAdInterval(newsInterval.getInterval());
                        } else {
                            // Disabled: interstitials stop and the interval goes back to 2.
                            setFirstAdEnabled(false);
                            setFirstAdInterval(2);
                        }

                    } else {
                        setFirstAdEnabled(true);
                        setFirstAdInterval(2);
                    }
                } else {
                    setFirstAdEnabled(true);
                    setFirstAdInterval(2);
                }


                // Only an enabled first entry turns the news fragment gate on, copying interval,
                // show time, link, banner flag, image link and title. Every other case turns it
                // off with interval 2 and show time 15.
                List<NewsBannerConfig> newsBannerList = newsResponse.getBannerConfigs();
                if (newsBannerList != null && !newsBannerList.isEmpty()) {
                    if (newsBannerList.get(0) != null) {
                        final NewsBannerConfig newsBanner = newsBannerList.get(0);
                        if (newsBanner.isEnabled()){
                            setNewsAdEnabled(true);
                            setNewsAdInterval(newsBanner.getInterval());
                            setShowTime(newsBanner.getShowTime());
                            setNewsLink(newsBanner.getLink());
                            setShowNewsBanner(newsBanner.getShowNewsBanner());
                            setNewsImageLink(newsBanner.getImageLink());
                            setNewsBannerTitle(newsBanner.getTitle());
                            // Returning here skips the link reset below, so the server link is
                            // kept only on the enabled path.
                            return;
                        }
                        setNewsAdEnabled(false);
                        setNewsAdInterval(2);
                        setShowTime(15);
                    } else {
                        setNewsAdEnabled(false);
                        setNewsAdInterval(2);
                        setShowTime(15);
                    }
                } else {
                    setNewsAdEnabled(false);
                    setNewsAdInterval(2);
                    setShowTime(15);
                }
                // Reached only when the fragment gate is off; title, image link and banner flag
                // keep their previous values.
                setNewsLink("empty");
            } catch (Exception e) {
                Log.d("AddStickerPackActivity", "isSuccessResponceNews: ", e);
            }
        }
    }

    public void setNewsAdInterval(int interval) {
        // A zero divisor would make the modulus in onPackOpen throw ArithmeticException. Negative
        // values are stored as given, and for row positions of zero or more position % -3 equals
        // position % 3.
        newsAdInterval = interval != 0 ? interval : 2;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setNewsAdEnabled(boolean newsAdEnabled) {
        this.newsAdEnabled = newsAdEnabled;
    }

    public void setNewsLink(String newsLink) {
        this.newsLink = newsLink;
    }

    public void setNewsBannerTitle(String newsBannerTitle) {
        this.newsBannerTitle = newsBannerTitle;
    }

    public void setShowNewsBanner(boolean showNewsBanner) {
        this.showNewsBanner = showNewsBanner;
    }

    public void setNewsImageLink(String newsImageLink) {
        this.newsImageLink = newsImageLink;
    }

    public void setFirstAdEnabled(boolean firstAdEnabled) {
        this.firstAdEnabled = firstAdEnabled;
    }

    public void setFirstAdInterval(int interval) {
        // Guards the modulus in onPackTap the same way.
        this.firstAdInterval = interval != 0 ? interval : 2;
    }

    public int getNewsAdInterval() {
        return newsAdInterval;
    }

    public int getFirstAdInterval() {
        return firstAdInterval;
    }

    public String getNewsLink() {
        return newsLink;
    }

    public int getShowTime() {
        return showTime;
    }

    public boolean isShowNewsBanner() {
        return showNewsBanner;
    }

    public String getNewsImageLink() {
        return newsImageLink;
    }

    public String getNewsBannerTitle() {
        return newsBannerTitle;
    }

    public boolean isNewsAdEnabled() {
        return newsAdEnabled;
    }

    public boolean isFirstAdEnabled() {
        return firstAdEnabled;
    }

    /**
     * Delegates unchanged to BaseActivity; every tap ends here, either directly or after the
     * interstitial.
     */
    @Override
    protected void openAdFallback(String identifier, String name) {
        super.openAdFallback(identifier, name);
    }
    /**
     * Only request code 1795 from onLinkOpen is handled, and the result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1795) {
            deleteNewsFragment();
        }
    }

    /**
     * While the news fragment is up, back removes it and continues to the selected pack instead of
     * closing the activity.
     */
    @Override
    public void onBackPressed() {
        if (!newsFragmentShown) {
            super.onBackPressed();
        } else {
            deleteNewsFragment();
        }
    }
}
