/*
 * A compound row view that inflates a layout holding a title, a value and a footer divider, and
 * fills them from XML attributes. Every constructor calls init, which inflates the layout, caches
 * the three children and reads the BalanceItem styleable. setTitle and setValue write straight to
 * the cached TextViews, so they rely on init having run first, which every constructor ensures.
 */
package com.alnonor.android.view.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnonor.android.R;

/**
 * Custom view for balance item.
 * Contains:
 * Title text view
 * Details(counted) text view
 * Divider
 */
public class BalanceItem extends FrameLayout
{
    private TextView tvTitle;
    private TextView tvValue;
    private View footer;

    public BalanceItem(@NonNull Context context)
    {
        super(context);
        init(context, null);
    }

    /**
     * For rows built in code: init runs with no attributes, and the title is set afterwards so it
     * replaces the empty attribute value.
     */
    public BalanceItem(@NonNull Context context, String title)
    {
        super(context);
        init(context, null);
        setTitle(title);
    }

    public BalanceItem(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public BalanceItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BalanceItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setTitle(String title)
    {
        tvTitle.setText(title);
    }

    public void setValue(String value)
    {
        tvValue.setText(value);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        inflate(getContext(), R.layout.layout_balance_item, this);

        tvTitle = (TextView)findViewById(R.id.balance_title);
        tvValue = (TextView)findViewById(R.id.balance_value);
        footer = findViewById(R.id.balance_footer);

        // With a null AttributeSet the array holds no values, so both texts come back null and the
        // divider falls back to its default.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BalanceItem, 0, 0);
        try
        {
            // Indices into R.styleable.BalanceItem
            String title = ta.getString(1);
            String value = ta.getString(2);
            // When the attribute is absent the divider is shown, so only an explicit false hides
            // it.
            boolean showDivider = ta.getBoolean(0, true);
            tvTitle.setText(title);
            tvValue.setText(value);
            if (showDivider)
                footer.setVisibility(VISIBLE);
            else
                footer.setVisibility(GONE);
        }
        finally
        {
            // Recycled in finally so the array is released even if reading or applying a value
            // throws.
            ta.recycle();
        }
    }
}
