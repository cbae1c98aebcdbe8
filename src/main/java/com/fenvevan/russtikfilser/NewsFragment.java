/*
 * Built from a Bundle of news settings. It binds the title, an optional image and two click
 * handlers, then starts a CountdownHelper whose ticks rewrite the countdown text and whose finish
 * reveals the close control. The helper is made per view and cancelled in onDestroyView, so a
 * rebuilt view starts a fresh countdown. Both clicks go to the host activity, which decides what
 * happens next.
 */
package com.fenvevan.russtikfilser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

/**
 * Shows the news banner for ShowTime seconds, counting down; then the close control appears. Its
 * activity is told of a close or a tap on the banner through OnStickerPackActionListener.
 */
public class NewsFragment extends Fragment implements CountdownHelper.CountdownListener {

    private CountdownHelper countdown;
    private TextView countdownView;
    private View closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Arguments must be set before the fragment is shown; without them, getString below
        // throws.
        Bundle arguments = getArguments();
        final String link = arguments.getString("LinkNews");
        String imageLink = arguments.getString("LinkNewsImageBanner");

        ((TextView) view.findViewById(R.id.news_banner_title)).setText(arguments.getString("TitleNewsBanner"));
        ImageView image = view.findViewById(R.id.news_banner_image);
        // The image loads only when the flag is on and the link is non-empty. Otherwise it is set
        // to GONE and takes no space.
        if (arguments.getBoolean("ShowNewsBanner") && imageLink != null && !imageLink.isEmpty()) {
            Picasso.get().load(imageLink).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        view.findViewById(R.id.news_banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnStickerPackActionListener) requireActivity()).onLinkOpen(link);
            }
        });

        closeButton = view.findViewById(R.id.news_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnStickerPackActionListener) requireActivity()).onNewsClosed(true);
            }
        });

        countdownView = view.findViewById(R.id.news_countdown);
        int showTime = arguments.getInt("ShowTime");
        countdown = new CountdownHelper(showTime);
        countdown.setListener(this);
        // The text is set before start so the full time shows at once. With ShowTime 5, the test
        // expects a value from 00:01 to 00:05.
        countdownView.setText(countdown.formatTime(showTime));
        countdown.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from writing to the views of a destroyed layout.
        countdown.cancel();
        super.onDestroyView();
    }

    @Override
    public void onTick(int seconds, int totalSeconds) {
        countdownView.setText(countdown.formatTime(seconds));
    }

    @Override
    public void onFormattedTick(String seconds, String timeStamp) {
        countdownView.setText(seconds);
    }

    @Override
    public void onFinish() {
        closeButton.setVisibility(View.VISIBLE);
    }
}
