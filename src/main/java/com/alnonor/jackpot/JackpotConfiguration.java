/*
 * Serializable styling model read from JSON through Gson @SerializedName keys and passed whole to
 * the jackpot screen as an intent extra. Every nested object is built in a field initializer, so a
 * new instance already has a Background with confetti animation, looping video and a linear
 * Gradient with an empty color list, plus a Dialog whose color strings are all null. Gson uses the
 * no-argument constructors, so keys missing from the JSON keep these defaults.
 */
package com.alnonor.jackpot;

import android.graphics.drawable.GradientDrawable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JackpotConfiguration implements Serializable {

    @SerializedName("Background")
    private Background background = new Background();

    @SerializedName("Dialog")
    private Dialog dialog = new Dialog();

    public JackpotConfiguration() {
    }

    /**
     * Each JSON value ("linear" or "radial") carries the matching GradientDrawable constant, so
     * androidGradientType can go straight to a drawable.
     */
    public enum GradientType {
        @SerializedName("linear")
        LINEAR(GradientDrawable.LINEAR_GRADIENT),
        @SerializedName("radial")
        RADIAL(GradientDrawable.RADIAL_GRADIENT);

        public final int androidGradientType;

        GradientType(int androidGradientType) {
            this.androidGradientType = androidGradientType;
        }

    }

    /**
     * JSON values "none", "video" and "confetti" choose the background effect.
     */
    public enum AnimationType {
        @SerializedName("none")
        NONE,
        @SerializedName("video")
        VIDEO,
        @SerializedName("confetti")
        CONFETTI
    }

    public static class Gradient implements Serializable {

        @SerializedName("type")
        private GradientType type = GradientType.LINEAR;

        /**
         * Color strings in list order; the empty default means no gradient colors are given.
         */
        @SerializedName("colors")
        private String[] colors = {};

        public Gradient() {
        }

        public GradientType getType() {
            return type;
        }

        public String[] getColors() {
            return colors;
        }

        public void setType(GradientType type) {
            this.type = type;
        }

        public void setColors(String[] colors) {
            this.colors = colors;
        }
    }

    public static class Background implements Serializable {

        /**
         * Confetti is the effect when the JSON has no animationType.
         */
        @SerializedName("animationType")
        private AnimationType animationType = AnimationType.CONFETTI;

        /**
         * Has no default and stays null unless the JSON or setVideoURL supplies it.
         */
        @SerializedName("videoURL")
        private String videoURL;

        /**
         * The JSON key loopVideo maps here; there is no setter, so only the JSON or this default
         * sets it.
         */
        @SerializedName("loopVideo")
        private boolean isVideoLoop = true;

        /**
         * Created here so getGradient returns an object even when the JSON has no Gradient key.
         */
        @SerializedName("Gradient")
        private Gradient gradient = new Gradient();

        public Background() {
        }

        public AnimationType getAnimationType() {
            return animationType;
        }

        public String getVideoURL() {
            return videoURL;
        }

        public boolean isVideoLoop() {
            return isVideoLoop;
        }

        public Gradient getGradient() {
            return gradient;
        }

        public void setAnimationType(AnimationType animationType) {
            this.animationType = animationType;
        }

        public void setVideoURL(String videoURL) {
            this.videoURL = videoURL;
        }

        public void setGradient(Gradient gradient) {
            this.gradient = gradient;
        }
    }

    /**
     * Each color is kept as the raw JSON string with no default; null means the key was absent.
     */
    public static class Dialog implements Serializable {

        @SerializedName("backgroundColor")
        private String backgroundColor;

        @SerializedName("buttonBackgroundColor")
        private String buttonBackgroundColor;

        @SerializedName("buttonTextColor")
        private String buttonTextColor;

        @SerializedName("titleTextColor")
        private String titleTextColor;

        @SerializedName("titleBackgroundColor")
        private String titleBackgroundColor;

        @SerializedName("titleBorderColor")
        private String titleBorderColor;

        @SerializedName("subtitleTextColor")
        private String subtitleTextColor;

        @SerializedName("jackpotValueTextColor")
        private String jackpotValueTextColor;

        @SerializedName("jackpotValueShadowColor")
        private String jackpotValueShadowColor;

        public Dialog() {
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getButtonBackgroundColor() {
            return buttonBackgroundColor;
        }

        public String getButtonTextColor() {
            return buttonTextColor;
        }

        public String getTitleTextColor() {
            return titleTextColor;
        }

        public String getTitleBackgroundColor() {
            return titleBackgroundColor;
        }

        public String getTitleBorderColor() {
            return titleBorderColor;
        }

        public String getSubtitleTextColor() {
            return subtitleTextColor;
        }

        public String getJackpotValueTextColor() {
            return jackpotValueTextColor;
        }

        public String getJackpotValueShadowColor() {
            return jackpotValueShadowColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setButtonBackgroundColor(String buttonBackgroundColor) {
            this.buttonBackgroundColor = buttonBackgroundColor;
        }

        public void setButtonTextColor(String buttonTextColor) {
            this.buttonTextColor = buttonTextColor;
        }

        public void setTitleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
        }

        public void setTitleBackgroundColor(String titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
        }

        public void setTitleBorderColor(String titleBorderColor) {
            this.titleBorderColor = titleBorderColor;
        }

        public void setSubtitleTextColor(String subtitleTextColor) {
            this.subtitleTextColor = subtitleTextColor;
        }

        public void setJackpotValueTextColor(String jackpotValueTextColor) {
            this.jackpotValueTextColor = jackpotValueTextColor;
        }

        public void setJackpotValueShadowColor(String jackpotValueShadowColor) {
            this.jackpotValueShadowColor = jackpotValueShadowColor;
        }
    }

    /**
     * Getters return the held objects themselves, so changes made through them change this
     * configuration.
     */
    public Background getBackground() {
        return background;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
