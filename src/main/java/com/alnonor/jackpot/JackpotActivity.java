/*
 * Shows a full-screen jackpot celebration. startActivity packs JackpotParams and a
 * JackpotConfiguration into the intent as Serializable extras; onCreate reads them back, finishes
 * at once if the params are missing, and falls back to a default configuration if the config is
 * missing or unreadable. It binds the views, hands them to JackpotCmsStylesApplier, picks one of
 * two continue buttons by orientation, and starts two animations: the dialog animates in after 300
 * ms while the amount counts up from zero over 2 s. Either continue button plays an exit animation
 * before hiding the views and finishing; back hides them at once.
 */
package com.alnonor.jackpot;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.jackpot.anim.AnimationEndListener;
import com.alnonor.jackpot.anim.AnimationStartListener;
import com.alnonor.jackpot.video.FullScreenVideoViewForSquareVideo;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import nl.dionsegijn.konfetti.KonfettiView;

public class JackpotActivity extends AppCompatActivity {

    private static final String TAG = "JackpotActivity";

    private static final String EXTRA_CMS_CONFIG = "extra_cms_config";
    private static final String EXTRA_JACKPOT_PARAMS = "extra_jackpot_params";

    private JackpotParams jackpotParams;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvAmount;
    private Button continuePlayingButton;
    private View continuePlayingButtonLandscape;
    private KonfettiView konfettiView;
    private KonfettiView konfettiAlphaView;
    /**
     * Holds both confetti views so the styles applier can set them up together.
     */
    private KonfettiView[] konfettiViews;
    private FullScreenVideoViewForSquareVideo videoView;
    /**
     * Outer container that the in and out animations move; the inner dialog view is what gets
     * styled.
     */
    View containerDialog;
    private View dialog;
    private View root;

    /**
     * to open activity provide i) context ii) jackpot params iii) cms config for styles
     */
    public static void startActivity(@NonNull JackpotParams jackpotParams, @NonNull JackpotConfiguration cmsConfig, @NonNull Context context) {
        Intent intent = new Intent(context, JackpotActivity.class);
        // Starting an activity from a non-activity context such as an application context needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(JackpotActivity.EXTRA_JACKPOT_PARAMS, jackpotParams);
        intent.putExtra(JackpotActivity.EXTRA_CMS_CONFIG, cmsConfig);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jackpot_activity_layout);
        // A wrong type or a failed deserialization is caught and logged, leaving jackpotParams
        // null for the check below.
        try {
            jackpotParams = (JackpotParams) getIntent().getSerializableExtra(EXTRA_JACKPOT_PARAMS);
        } catch (Exception e) {
            Log.e(TAG, "Error deserializing jackpot params: " + e.getMessage());
        }
        // With no params there is nothing to show, so the activity closes before any view is
        // bound; all later code can rely on jackpotParams being non-null.
        if (jackpotParams == null) {
            finish();
            return;
        }
        JackpotConfiguration cmsConfig = null;
        if (getIntent().hasExtra(EXTRA_CMS_CONFIG)) {
            try {
                cmsConfig = (JackpotConfiguration) getIntent().getSerializableExtra(EXTRA_CMS_CONFIG);
            } catch (Exception e) {
                Log.e(TAG, "Error deserializing cmsConfig: " + e.getMessage());
            }
        } else {
            Log.e(this.getClass().getSimpleName(), "Can't get cms config");
        }
        // A missing or unreadable config is not fatal: the default instance gives confetti, a
        // linear gradient with no colors and null dialog colors.
        if (cmsConfig == null) {
            Log.w(TAG, "No cms config available for Jackpot - using empty one");
            cmsConfig = new JackpotConfiguration();
        }

        tvTitle = findViewById(R.id.title);
        tvTitle.setText(jackpotParams.getTitle());
        tvSubTitle = findViewById(R.id.sub_title);
        tvSubTitle.setText(jackpotParams.getSubTitle());
        tvAmount = findViewById(R.id.amount);
        konfettiView = findViewById(R.id.konfetti);
        konfettiAlphaView = findViewById(R.id.konfettiAlpha);
        konfettiViews = new KonfettiView[]{konfettiView, konfettiAlphaView};
        videoView = findViewById(R.id.video);
        continuePlayingButton = findViewById(R.id.continue_playing);
        continuePlayingButton.setText(jackpotParams.getContinuePlayingButtonText());
        continuePlayingButtonLandscape = findViewById(R.id.btn_close_landscape);
        containerDialog = findViewById(R.id.outer_container);
        dialog = findViewById(R.id.inner_container);
        root = findViewById(R.id.main_container);
        // Runs only after every view field is bound, because the applier receives these
        // references.
        initStylesFromCms(cmsConfig);

        continuePlayingButton.setOnClickListener(continueClickListener);
        continuePlayingButtonLandscape.setOnClickListener(continueClickListener);
        // Sets the starting orientation; later changes reach setupCloseButton through
        // onConfigurationChanged.
        setupCloseButton(getResources().getConfiguration().orientation);

        startAnimation();
    }

    private void initStylesFromCms(@NonNull JackpotConfiguration cmsConfig) {
        JackpotCmsStylesApplier.builder(cmsConfig, getResources())
            .setRootView(root)
            .setKonfettiViews(konfettiViews)
            .setVideoView(videoView)
            .setDialog(dialog)
            .setTitle(tvTitle)
            .setSubtitle(tvSubTitle)
            .setAmount(tvAmount)
            .setContinueButton(continuePlayingButton)
            .apply();
    }

    @SuppressLint("SetTextI18n")
    private void startAmountAnimation(String currency, BigDecimal amount, Long durationMs) {
        // The 0 to 100 range is never read; only the animated fraction drives the displayed value.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);

        // Uses grouping and exactly two decimals. For example, 1234567.8 shows as "1,234,567.80",
        // and 0.5 shows as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");

        valueAnimator.setDuration(durationMs);
        valueAnimator.addUpdateListener(animation -> {
            // The value is amount times the animated fraction, so with amount 1000 and fraction
            // 0.25 it is 250, shown as the currency string followed directly by "250.00" with no
            // space between them.
            BigDecimal newJackpotValue = amount.multiply(new BigDecimal(animation.getAnimatedFraction()));
            tvAmount.setText(currency + decimalFormat.format(newJackpotValue));
        });
        valueAnimator.start();
    }

    /**
     * Shared by the portrait button and the landscape close view, so both exits behave the same.
     */
    private final View.OnClickListener continueClickListener = v -> {
        Animation animationDialogOut = AnimationUtils.loadAnimation(JackpotActivity.this, R.anim.jp_dialog_out);

        containerDialog.startAnimation(animationDialogOut);

        // The listener is attached right after starting, but the animation runs only on later
        // frames, so its end is still caught.
        animationDialogOut.setAnimationListener(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Views are hidden before finishing, and finish turns off the window transition,
                // so the screen closes as soon as the exit animation ends.
                hideAllViews();
                finish();
            }
        });
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        setupCloseButton(newConfig.orientation);
    }

    /**
     * Exactly one of the two continue controls is visible: the close view in landscape, the text
     * button in any other orientation.
     */
    private void setupCloseButton(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            continuePlayingButton.setVisibility(View.GONE);
            continuePlayingButtonLandscape.setVisibility(View.VISIBLE);
        } else {
            continuePlayingButton.setVisibility(View.VISIBLE);
            continuePlayingButtonLandscape.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The background video follows the activity lifecycle, pausing while the screen is not in
        // the foreground.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onBackPressed() {
        // Back skips the exit animation and only hides the views before the default handling
        // finishes the activity.
        hideAllViews();
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the activity closes with no window animation, on both the
        // continue path and the back path.
        overridePendingTransition(0, 0);
    }

    final void hideAllViews() {
        dialog.setVisibility(View.GONE);
        containerDialog.setVisibility(View.GONE);
        continuePlayingButtonLandscape.setVisibility(View.GONE);
        continuePlayingButton.setVisibility(View.GONE);
    }

    private void startAnimation() {
        // The dialog appears 300 ms after start; its visibility is set when the in-animation
        // begins, so it does not show before the animation does.
        containerDialog.postDelayed(() -> {
            Animation animation = AnimationUtils.loadAnimation(JackpotActivity.this, R.anim.jp_dialog_in);
            animation.setAnimationListener(new AnimationStartListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    containerDialog.setVisibility(View.VISIBLE);
                }
            });
            containerDialog.startAnimation(animation);
        }, 300);
        // Starts at once, not after the delay, so the amount has been counting for 300 ms when the
        // dialog animates in.
        startAmountAnimation(jackpotParams.getCurrency(), jackpotParams.getAmount(), 2000L);
    }
}
