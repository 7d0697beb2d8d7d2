/*
 * A compound menu-row view that inflates a layout with an optional icon, a title, a value badge, a
 * disclosure arrow and a divider. Every constructor runs init, which caches the children and
 * applies the UserMenuButton styleable through the same public setters used later, so attribute
 * values and code follow the same visibility rules. The value badge becomes INVISIBLE when empty,
 * keeping its space. The arrow becomes GONE when hidden.
 */
package com.alnonor.android.view.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.android.R;

/**
 * Custom view for user menu button.
 * Contains:
 * Icon image (optional)
 * Title text view
 * Details(counted) text view (optional)
 * Arrow image
 * Divider
 */
public class UserMenuButton extends FrameLayout
{
    private TextView tvTitle;
    private TextView tvValue;
    private ImageView ivArrow;
    private ImageView ivIcon;
    private View divider;

    public UserMenuButton(@NonNull Context context)
    {
        super(context);
        init(context, null);
    }

    /**
     * For rows built in code: the title and arrow are applied after init, so they replace the
     * attribute defaults of an empty title and a hidden arrow.
     */
    public UserMenuButton(@NonNull Context context, String title, boolean showArrow)
    {
        super(context);
        init(context, null);
        setTitle(title);
        showDisclosure(showArrow);
    }

    public UserMenuButton(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);

    }

    public UserMenuButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public UserMenuButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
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
        // Null and empty values both hide the badge and clear its text. INVISIBLE keeps its space,
        // so the row layout does not shift when a count appears.
        if (value != null && !value.isEmpty())
        {
            tvValue.setVisibility(VISIBLE);
            tvValue.setText(value);
        }
        else
        {
            tvValue.setVisibility(INVISIBLE);
            tvValue.setText("");
        }
    }

    public void showDisclosure(boolean show)
    {
        if (show)
            ivArrow.setVisibility(VISIBLE);
        else
            ivArrow.setVisibility(GONE);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        inflate(getContext(), R.layout.layout_usermenu_button, this);

        tvTitle = (TextView)findViewById(R.id.button_title);
        tvValue = (TextView)findViewById(R.id.button_value);
        ivIcon = (ImageView)findViewById(R.id.button_icon);
        ivArrow = (ImageView)findViewById(R.id.button_arrow);
        divider = findViewById(R.id.button_divider);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UserMenuButton, 0, 0);
        try
        {
            // Indices into R.styleable.UserMenuButton
            String title = ta.getString(3);
            // A resource id of 0 means the attribute is absent. In that case the icon's visibility
            // is left as the layout declares it.
            int iconResId = ta.getResourceId(1, 0);
            String value = ta.getString(5);
            int valueBackgroundResId = ta.getResourceId(4, 0);
            int valueTextColorId = ta.getResourceId(6, 0);
            int colorResId = ta.getResourceId(0, 0);
            // The arrow is hidden unless the attribute sets it to true.
            boolean showArrow = ta.getBoolean(2, false);
            setTitle(title);
            // It goes through setValue, so an empty or absent value starts out hidden.
            setValue(value);
            showDisclosure(showArrow);
            if (iconResId != 0)
            {
                ivIcon.setVisibility(VISIBLE);
                ivIcon.setImageResource(iconResId);
            }
            if (valueBackgroundResId != 0)
            {
                tvValue.setBackgroundResource(valueBackgroundResId);
            }
            if (valueTextColorId != 0)
            {
                tvValue.setTextColor(getResources().getColor(valueTextColorId));
            }
            // The color resource is used as the background for both the row and the divider. It is
            // skipped when it resolves to 0, such as fully transparent black, so a transparent
            // color keeps the layout's own backgrounds.
            if (colorResId != 0 && getResources().getColor(colorResId) != 0)
            {
                this.setBackgroundResource(colorResId);
                divider.setBackgroundResource(colorResId);
            }
        }
        finally
        {
            // Recycled in finally so the array is released even if a resource lookup throws.
            ta.recycle();
        }
    }
}
