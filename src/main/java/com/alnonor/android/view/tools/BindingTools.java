/*
 * Static data-binding adapters, each tying a layout attribute to a setter on a view. Most of them
 * do nothing when the view is null, and several treat a null or empty value as "leave alone" or
 * "hide". The same attribute names are overloaded by view type, for example UserMenuButton and
 * BalanceItem, and data binding picks the adapter that matches the view's class. Size and spacing
 * values are taken in sp, and opacity is taken as a percent.
 */
package com.alnonor.android.view.tools;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alnonor.android.R;
import com.alnonor.android.customViews.NativeLoadingGradientView;
import com.alnonor.android.entities.config.cms.Gradient;
import com.alnonor.android.entities.config.cms.landing.SubstantiationConfiguration;
import com.alnonor.android.services.ScreenService;

import java.text.NumberFormat;
import java.util.Locale;

public class BindingTools
{
    @BindingAdapter("errorText")
    public static void setErrorMessage(TextInputLayout view, String errorMessage)
    {
        view.setError(errorMessage);
    }

    /**
     * Overrides android:visibility for boolean expressions: false maps to GONE, not INVISIBLE, so
     * the view also gives up its space.
     */
    @BindingAdapter("android:visibility")
    public static void setVisibility(View view, boolean value)
    {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("button_value_text")
    public static void setButtonValue(UserMenuButton view, String text)
    {
        view.setValue(text);
    }

    @BindingAdapter("button_title")
    public static void setButtonTitle(UserMenuButton view, String title)
    {
        if (view != null)
            view.setTitle(title);
    }

    /**
     * Same method names as the UserMenuButton adapters but for BalanceItem, so the binding chosen
     * depends on the view class in the layout.
     */
    @BindingAdapter("balance_value")
    public static void setButtonValue(BalanceItem view, String text)
    {
        view.setValue(text);
    }

    @BindingAdapter("balance_title")
    public static void setButtonTitle(BalanceItem view,String title)
    {
        if (view != null)
            view.setTitle(title);
    }

    @BindingAdapter("imageSource")
    public static void setSource(ImageView view, @DrawableRes int drawable)
    {
        view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), drawable));
    }

    @BindingAdapter("setNativeLoadingBackground")
    public static void setNativeLoadingBackground(NativeLoadingGradientView view, Gradient type)
    {
        if (view != null)
            view.setGradientType(type);
    }

    /**
     * A null url leaves whatever image the view already shows, and no placeholder is set.
     */
    @BindingAdapter("loadImageFromUrl")
    public static void loadImageFromUrl(ImageView view, String url)
    {
        if (view != null && url != null)
        {
            Glide.with(view).load(url).into(view);
        }
    }

    @BindingAdapter("loadLandingBackground")
    public static void loadLandingBackground(ImageView view, String imageUrl)
    {
        if (view != null)
        {
            // Both null and empty urls fall back to the bundled landing background, so the view is
            // never left without an image.
            if (imageUrl != null && !imageUrl.isEmpty())
            {
                Glide.with(view).load(imageUrl).into(view);
            }
            else
            {
                view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.background_landing));
            }
        }
    }

    @BindingAdapter("setShadow")
    public static void setShadow(View view, Boolean shadowShown)
    {
        if (view != null)
        {
            // The boxed Boolean lets an unbound null act like false, which flattens elevation to
            // 0.
            if (shadowShown != null && shadowShown)
            {
                view.setElevation(view.getResources().getDimension(R.dimen.landing_card_elevation));
            }
            else
            {
                view.setElevation(0);
            }
        }
    }

    @BindingAdapter("setOpacity")
    public static void setOpacity(View view, Integer opacity)
    {
        if (view != null)
        {
            Drawable background = view.getBackground();
            // Opacity is a percent from 0 to 100 scaled to the 0–255 alpha range. For example, 50
            // gives round(0.5 × 255) = round(127.5) = 128. A null opacity or a view with no
            // background changes nothing.
            if (opacity != null && background != null)
            {
                background.setAlpha(Math.round((opacity / 100f) * 255));
            }
        }
    }

    @BindingAdapter("setTextSize")
    public static void setTextSize(TextView view, Integer textSize)
    {
        // Null, zero or negative sizes keep the current text size, and positive values are read as
        // sp.
        if (view != null && textSize != null && textSize > 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @BindingAdapter("setLineSpacing")
    public static void setLineSpacing(TextView view, Integer lineSpacing)
    {
        if (view != null && lineSpacing != null && lineSpacing > 0)
        {
            // The sp value becomes pixels and is added as extra line spacing, while the multiplier
            // of 1 keeps the font's normal spacing.
            float pixels = ScreenService.convertSpToPx(view.getContext(), lineSpacing);
            view.setLineSpacing(pixels, 1);
        }
    }

    @BindingAdapter("setSubstantiationTextVisibility")
    public static void setSubstantiationTextVisibility(TextView view, SubstantiationConfiguration configurationModel)
    {
        if (view != null)
        {
            // The text view is shown only when the configuration exists and its text is non-empty;
            // in every other case it is GONE.
            if (configurationModel != null && configurationModel.getText() != null && !configurationModel.getText().isEmpty())
            {
                view.setVisibility(View.VISIBLE);
            }
            else
            {
                view.setVisibility(View.GONE);
            }
        }
    }

    @BindingAdapter("setLocalizedNumber")
    public static void setLocalizedNumber(Button view, int value)
    {
        // Formats with the device's default locale, so 12345 becomes "12,345" in an English locale
        // and "12.345" in a German one.
        if (view != null)
            view.setText(NumberFormat.getInstance(Locale.getDefault()).format(value));
    }
}
