/*
 * Wraps a title, a subtitle and a NativeLoadingView in one inflated layout. During construction it
 * rasterizes every drawable in the balls array resource and hands the bitmaps to the loading view,
 * which needs them before its first draw. startAnimating and stopAnimating are passed straight
 * through.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alnonor.android.R;

public class NativeLoadingCustomView extends ConstraintLayout {

    private TextView tvTitle;
    private TextView tvSubTitle;
    private NativeLoadingView nativeLoadingView;

    public NativeLoadingCustomView(Context context) {
        super(context);

        init(context, null);
    }

    public NativeLoadingCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public NativeLoadingCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(@NonNull final Context context, @Nullable AttributeSet attrs) {
        // Attaches the layout to this view, so the findViewById calls below resolve against it.
        inflate(getContext(), R.layout.layout_custom_native_loading_view, this);

        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        nativeLoadingView = findViewById(R.id.native_loading);
        // Must run during construction, because NativeLoadingView reads its images on its first
        // draw and rejects null or empty arrays.
        nativeLoadingView.setImages(getBitmaps());
    }

    public void startAnimating() {
        nativeLoadingView.startAnimating();
    }

    public void stopAnimating() {
        nativeLoadingView.stopAnimating();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setSubtitle(String subtitle) {
        tvSubTitle.setText(subtitle);
    }

    private Bitmap[] getBitmaps() {
        if (getContext() == null) {
            throw new IllegalArgumentException("Context is null!");
        }

        // Each array entry must be a drawable; an empty array throws here rather than in
        // setImages.
        TypedArray drawables = getResources().obtainTypedArray(R.array.balls);
        if (drawables.length() <= 0) {
            throw new IllegalArgumentException("Empty [drawables]");
        }

        Bitmap[] bitmaps = new Bitmap[drawables.length()];
        for (int i = 0; i < drawables.length(); i++) {
            bitmaps[i] = getBitmap(drawables.getDrawable(i));
        }

        // Recycled only after every drawable has been read, since the TypedArray cannot be used
        // afterwards.
        drawables.recycle();
        return bitmaps;
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("[drawable] is null!");
        }

        Canvas canvas = new Canvas();
        // The bitmap takes the drawable's intrinsic size, so each entry needs a positive intrinsic
        // width and height. createBitmap rejects sizes of zero or less, such as the -1 a drawable
        // without an intrinsic size reports.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
