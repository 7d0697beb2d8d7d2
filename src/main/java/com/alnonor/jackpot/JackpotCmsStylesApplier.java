/*
 * Styles the jackpot screen from the CMS JackpotConfiguration. A caller gets an instance from
 * builder, hands it whichever views exist through the chained setters, then calls apply once;
 * every view is optional and a null one is skipped. apply reads the background section (gradient
 * on the root view, then the confetti or video animation) and the dialog section (tints, text
 * colors, title shape, amount glow). Colors arrive as strings and go through parseColor, so a
 * missing or unparsable value leaves the layout's own styling untouched.
 */
package com.alnonor.jackpot;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnonor.jackpot.download.DownloadJackpotVideoIntentService;
import com.alnonor.jackpot.video.FullScreenVideoViewForSquareVideo;

import java.io.File;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Applies the CMS jackpot styling to the jackpot screen's views: the background gradient, the
 * background animation (confetti, the downloaded video or nothing) and the dialog colors. A color
 * the config leaves out (null or unparsable) keeps the layout's own.
 */
public class JackpotCmsStylesApplier {

    private static final String TAG = "JackpotCmsStylesApplier";

    /**
     * Width of the title's border stroke in dp; dp converts it to whole pixels at draw-setup time.
     */
    private static final int TITLE_BORDER_WIDTH_DP = 2;
    /**
     * Blur radius of the glow behind the amount in dp, e.g. 22 px at density 2.75; the shadow has
     * zero offset, so it surrounds the text evenly.
     */
    private static final float AMOUNT_SHADOW_RADIUS_DP = 8f;

    private final JackpotConfiguration cmsConfig;
    private final Resources resources;
    /**
     * These view fields stay null unless their setter is called; each apply step checks its view
     * before touching it.
     */
    private View rootView;
    private KonfettiView[] konfettiViews;
    private FullScreenVideoViewForSquareVideo videoView;
    private View dialog;
    private TextView title;
    private TextView subtitle;
    private TextView amount;
    private Button continueButton;

    private JackpotCmsStylesApplier(@NonNull JackpotConfiguration cmsConfig, @NonNull Resources resources) {
        this.cmsConfig = cmsConfig;
        this.resources = resources;
    }

    /**
     * Start of the chain; resources is kept to supply the display metrics used for every pixel
     * size below.
     */
    public static JackpotCmsStylesApplier builder(@NonNull JackpotConfiguration cmsConfig, @NonNull Resources resources) {
        return new JackpotCmsStylesApplier(cmsConfig, resources);
    }

    public JackpotCmsStylesApplier setRootView(View rootView) {
        this.rootView = rootView;
        return this;
    }

    public JackpotCmsStylesApplier setKonfettiViews(KonfettiView[] konfettiViews) {
        this.konfettiViews = konfettiViews;
        return this;
    }

    public JackpotCmsStylesApplier setVideoView(FullScreenVideoViewForSquareVideo videoView) {
        this.videoView = videoView;
        return this;
    }

    public JackpotCmsStylesApplier setDialog(View dialog) {
        this.dialog = dialog;
        return this;
    }

    public JackpotCmsStylesApplier setTitle(TextView title) {
        this.title = title;
        return this;
    }

    public JackpotCmsStylesApplier setSubtitle(TextView subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public JackpotCmsStylesApplier setAmount(TextView amount) {
        this.amount = amount;
        return this;
    }

    public JackpotCmsStylesApplier setContinueButton(Button continueButton) {
        this.continueButton = continueButton;
        return this;
    }

    /**
     * Call after all setters: the steps read the view fields at this moment, so a view set later
     * is not styled. A missing background or dialog section skips that whole part.
     */
    public void apply() {
        JackpotConfiguration.Background background = cmsConfig.getBackground();
        if (background != null) {
            applyGradient(background.getGradient());
            applyAnimation(background);
        }
        JackpotConfiguration.Dialog dialogConfig = cmsConfig.getDialog();
        if (dialogConfig != null) {
            applyDialog(dialogConfig);
        }
    }

    private void applyGradient(@Nullable JackpotConfiguration.Gradient gradient) {
        // Without a root view or a color list the existing background stays as it is.
        if (rootView == null || gradient == null || gradient.getColors() == null) return;
        // Invalid entries are dropped, so {"#FF0000", "oops", "#0000FF"} yields two colors and
        // still makes a gradient.
        int[] colors = parseColors(gradient.getColors());
        if (colors.length == 0) return;
        GradientDrawable drawable = new GradientDrawable();
        // A single surviving color becomes a solid fill instead of a gradient.
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        } else {
            drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            drawable.setColors(colors);
            // A config without a gradient type gets a linear top-to-bottom gradient.
            JackpotConfiguration.GradientType type = gradient.getType() != null ? gradient.getType() : JackpotConfiguration.GradientType.LINEAR;
            drawable.setGradientType(type.androidGradientType);
            if (type == JackpotConfiguration.GradientType.RADIAL) {
                // The radius is taken from the screen, not the view: half its longer side, e.g.
                // 960 px on a 1080x1920 display.
                drawable.setGradientRadius(Math.max(resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels) / 2f);
            }
        }
        rootView.setBackground(drawable);
    }

    private void applyAnimation(@NonNull JackpotConfiguration.Background background) {
        // Confetti is the default when the config names no animation type.
        JackpotConfiguration.AnimationType type = background.getAnimationType() != null ? background.getAnimationType() : JackpotConfiguration.AnimationType.CONFETTI;
        File video = null;
        // The file is looked up only when a video view exists; getVideoFile returns null until
        // DownloadJackpotVideoIntentService has stored a complete video.
        if (type == JackpotConfiguration.AnimationType.VIDEO && videoView != null) {
            video = DownloadJackpotVideoIntentService.getVideoFile(videoView.getContext());
            // Until the video is downloaded the screen celebrates with confetti.
            if (video == null) {
                Log.w(TAG, "Jackpot video not downloaded yet - showing confetti");
                type = JackpotConfiguration.AnimationType.CONFETTI;
            }
        }
        // From here type decides which animation shows and the other is hidden, so the two never
        // run together. video is non-null whenever type is still VIDEO inside this check, because
        // the lookup above ran for the same non-null videoView.
        if (videoView != null) {
            if (type == JackpotConfiguration.AnimationType.VIDEO) {
                // Read now and captured by the prepared listener, the first point at which the
                // MediaPlayer exists to receive the looping flag.
                boolean loop = background.isVideoLoop();
                videoView.setVisibility(View.VISIBLE);
                videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(loop));
                videoView.setVideoPath(video.getAbsolutePath());
                videoView.start();
            } else {
                videoView.setVisibility(View.GONE);
            }
        }
        // Every non-null confetti view gets the same burst; null entries in the array are skipped.
        if (konfettiViews != null) {
            for (KonfettiView konfettiView : konfettiViews) {
                if (konfettiView == null) continue;
                if (type == JackpotConfiguration.AnimationType.CONFETTI) {
                    konfettiView.setVisibility(View.VISIBLE);
                    startKonfetti(konfettiView);
                } else {
                    konfettiView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void startKonfetti(KonfettiView konfettiView) {
        float width = resources.getDisplayMetrics().widthPixels;
        konfettiView.build()
                .addColors(Color.YELLOW, Color.rgb(255, 165, 0), Color.MAGENTA, Color.CYAN, Color.GREEN)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, width + 50f, -50f, -50f)
                .streamFor(300, 5000L);
    }

    private void applyDialog(@NonNull JackpotConfiguration.Dialog config) {
        // Each dialog color is applied on its own; a missing one leaves only that property
        // unchanged.
        Integer backgroundColor = parseColor(config.getBackgroundColor());
        if (dialog != null && backgroundColor != null) {
            tint(dialog, backgroundColor);
        }
        Integer buttonBackgroundColor = parseColor(config.getButtonBackgroundColor());
        if (continueButton != null && buttonBackgroundColor != null) {
            tint(continueButton, buttonBackgroundColor);
        }
        // setTextColor does its own null checks on both the view and the color.
        setTextColor(continueButton, config.getButtonTextColor());
        setTextColor(title, config.getTitleTextColor());
        if (title != null) {
            Integer titleBackgroundColor = parseColor(config.getTitleBackgroundColor());
            Integer titleBorderColor = parseColor(config.getTitleBorderColor());
            // The title gets a new shape only when a fill or border color is given, replacing
            // whatever background the layout set; with only a border the fill is transparent, so
            // the border draws as an outline.
            if (titleBackgroundColor != null || titleBorderColor != null) {
                GradientDrawable titleBackground = new GradientDrawable();
                titleBackground.setColor(titleBackgroundColor != null ? titleBackgroundColor : Color.TRANSPARENT);
                if (titleBorderColor != null) {
                    titleBackground.setStroke(dp(TITLE_BORDER_WIDTH_DP), titleBorderColor);
                }
                title.setBackground(titleBackground);
            }
        }
        setTextColor(subtitle, config.getSubtitleTextColor());
        setTextColor(amount, config.getJackpotValueTextColor());
        Integer shadowColor = parseColor(config.getJackpotValueShadowColor());
        if (amount != null && shadowColor != null) {
            amount.setShadowLayer(dp(AMOUNT_SHADOW_RADIUS_DP), 0f, 0f, shadowColor);
        }
    }

    /**
     * Colors the view's own background shape, keeping its corners; a view without one gets a plain
     * color.
     */
    private void tint(View view, int color) {
        // Callers pass a non-null view; they check before calling.
        Drawable background = view.getBackground();
        // mutate gives this view its own drawable state, so other views sharing the same
        // background resource keep their color while this one keeps its corners.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            // Replaces the background entirely, so any non-shape drawable the view had is dropped.
            view.setBackgroundColor(color);
        }
    }

    private void setTextColor(@Nullable TextView view, @Nullable String color) {
        Integer parsed = parseColor(color);
        if (view != null && parsed != null) {
            view.setTextColor(parsed);
        }
    }

    /**
     * Converts dp to whole pixels by rounding the scaled value, e.g. dp(2) is 2 px at density 1.0
     * and 6 px at density 3.0.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics()));
    }

    /**
     * Keeps the parseable colors in their original order and trims the array to the count found;
     * an all-invalid list gives an empty array, which applyGradient treats as nothing to draw.
     */
    private int[] parseColors(String[] colors) {
        int[] parsed = new int[colors.length];
        int count = 0;
        for (String color : colors) {
            Integer value = parseColor(color);
            if (value != null) parsed[count++] = value;
        }
        int[] result = new int[count];
        System.arraycopy(parsed, 0, result, 0, count);
        return result;
    }

    @Nullable
    private static Integer parseColor(@Nullable String color) {
        // Null or whitespace-only strings count as absent without logging; only a real parse
        // failure is logged.
        if (color == null || color.trim().isEmpty()) return null;
        try {
            // Trimming first lets " #80FF0000 " parse; Color.parseColor accepts #RRGGBB, #AARRGGBB
            // and a set of color names, and throws IllegalArgumentException for anything else.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Unknown color " + color);
            return null;
        }
    }
}
