package com.alnonor.jackpot.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView for a square video shown behind the whole screen: it measures itself as a square with
 * the longer side of the space it gets, so the video covers the screen in both orientations (the
 * parts beyond the screen are cut off by the parent).
 */
public class FullScreenVideoViewForSquareVideo extends VideoView {

    public FullScreenVideoViewForSquareVideo(Context context) {
        super(context);
    }

    public FullScreenVideoViewForSquareVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoViewForSquareVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int size = Math.max(width, height);
        setMeasuredDimension(size, size);
    }
}
