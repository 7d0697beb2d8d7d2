/*
 * Inflates a numeric keypad layout and forwards its key presses to one KeyboardClickListener.
 * Digit buttons send the first character of their label, and the backspace button sends removals.
 * An optional plus/minus button sends '-' on a tap and '+' on a long press. Holding backspace
 * starts a Handler loop that repeats removals until the finger lifts. setEnable toggles the keys
 * and swaps the image buttons between their normal icons and copies tinted with the theme's
 * disabled-text color. No events reach anyone until setKeyboardClickListener is called.
 */
package com.alnonor.android.customViews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.alnonor.android.R;
import com.alnonor.android.databinding.LayoutCustomKeyboardViewBinding;

import java.util.Arrays;
import java.util.List;

public class KeyboardCustomView extends ConstraintLayout {

    private LayoutCustomKeyboardViewBinding binding;
    private List<Button> digitViews;
    private KeyboardClickListener keyboardClickListener;

    private Handler removingHandler;
    private Runnable removingRunnable;

    /**
     * Read once from the view's first styleable attribute. It decides whether the plus/minus
     * button gets listeners and an icon, and whether setEnable touches that button.
     */
    private boolean shouldShowProsAndCons;

    /**
     * Kept for loading drawables and resolving theme colors after construction.
     */
    private Context context;

    public KeyboardCustomView(Context context) {
        super(context);

        init(context, null);
    }

    public KeyboardCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public KeyboardCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(@NonNull final Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_custom_keyboard_view, this, true);
        this.context = context;

        // Fixed order 0 to 9, used by setEnable to toggle all digit keys together.
        digitViews = Arrays.asList(
                binding.bt0,
                binding.bt1,
                binding.bt2,
                binding.bt3,
                binding.bt4,
                binding.bt5,
                binding.bt6,
                binding.bt7,
                binding.bt8,
                binding.bt9
        );

        for (Button button : digitViews) {
            button.setOnClickListener(v -> {
                if (keyboardClickListener != null) {
                    // The value comes from the button's label, not its place in the list, so a
                    // relabelled button sends its new first character; an empty label would throw.
                    keyboardClickListener.onClicked(button.getText().charAt(0));
                }
            });
        }

        removingHandler = new Handler();
        // Re-posts itself every 50 ms while a listener exists, so the loop stops by itself when
        // the listener is null. Otherwise it runs until the touch listener below removes it.
        removingRunnable = () -> {
            if (keyboardClickListener != null) {
                keyboardClickListener.onRemoveLastValue();
                removingHandler.postDelayed(removingRunnable, 50);
            }
        };

        binding.ibRemove.setOnClickListener(v -> {
            if (keyboardClickListener != null) {
                keyboardClickListener.onRemoveLastValue();
            }
        });
        binding.ibRemove.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click fires on release. The first
            // repeated removal comes 100 ms later; holding 500 ms past the long press gives
            // removals at 100, 150, ... 500 ms, nine in all.
            removingHandler.postDelayed(removingRunnable, 100);
            return true;
        });
        // ACTION_UP or ACTION_CANCEL cancels the repeat. Returning false leaves the events to the
        // click and long-click handling above.
        binding.ibRemove.setOnTouchListener((v1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL)
            {
                removingHandler.removeCallbacks(removingRunnable);
            }
            return false;
        });

        // Index 0 below is the first attribute of the KeyboardCustomView styleable. recycle
        // returns the array to the system pool, so it must come after the read.
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.KeyboardCustomView, 0, 0);
        shouldShowProsAndCons = styled.getBoolean(0, false);
        styled.recycle();

        if (shouldShowProsAndCons) {
            binding.ibPlusMinus.setOnClickListener(v -> {
                if (keyboardClickListener != null) {
                    keyboardClickListener.onClicked('-');
                }
            });
            binding.ibPlusMinus.setOnLongClickListener(v -> {
                if (keyboardClickListener != null) {
                    keyboardClickListener.onClicked('+');
                }
                return true;
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_plus_minus);
            binding.ibPlusMinus.setImageDrawable(drawable);
        } else {
            // Without the option the button keeps no icon and no listeners, so it stays in the
            // layout but does nothing.
            binding.ibPlusMinus.setImageDrawable(null);
        }
    }

    public void setEnable(boolean isEnable) {
        for (View view : digitViews) {
            view.setEnabled(isEnable);
        }

        // Cancels a backspace repeat already in progress, so disabling stops removals at once.
        if (!isEnable) {
            removingHandler.removeCallbacks(removingRunnable);
        }
        setImageButtonEnabled(isEnable, binding.ibRemove, R.drawable.ic_backspace);

        if (shouldShowProsAndCons) {
            setImageButtonEnabled(isEnable, binding.ibPlusMinus, R.drawable.ic_plus_minus);
        }
    }

    private void setImageButtonEnabled(boolean isEnable, ImageButton button, int drawableId) {
        button.setEnabled(isEnable);

        // A fresh drawable is loaded on every call, so re-enabling shows the untinted icon again.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        button.setImageDrawable(isEnable ? drawable : convertDrawableToDisableState(drawable));
    }

    private Drawable convertDrawableToDisableState(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // mutate gives this drawable its own state, so the color filter does not spill onto other
        // drawables loaded from the same resource.
        drawable = drawable.mutate();

        // SRC_IN keeps the icon's shape (its alpha) and paints it entirely in the disabled color.
        drawable.setColorFilter(getAttributeColor((R.attr.platformTextDisabled)), PorterDuff.Mode.SRC_IN);

        return drawable;
    }

    private int getAttributeColor(int attribute) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId holds the referenced color resource. If the attribute
        // names no resource, the lookup below throws and -1 is used instead, which as a color int
        // is opaque white.
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        int attributeId = typedValue.resourceId;

        int color;
        try {
            color = ContextCompat.getColor(context, attributeId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            color = -1;
        }

        return color;
    }

    public void setKeyboardClickListener(KeyboardClickListener keyboardClickListener) {
        this.keyboardClickListener = keyboardClickListener;
    }

    /**
     * onClicked receives a digit character or '+' or '-'. onRemoveLastValue stands for one
     * deletion per call and may arrive many times in a row during a hold.
     */
    public interface KeyboardClickListener {
        void onClicked(char digit);

        void onRemoveLastValue();
    }
}
