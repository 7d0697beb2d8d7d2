/*
 * A six-cell code entry widget in which each cell is a TextView with a stroke bar beneath it, and
 * the stroke at the current cursor is highlighted. The view does no keyboard handling of its own;
 * callers feed it through putDigits and removeLastDigit. The shared position field is both the
 * count of filled cells and the index of the next one to fill. The DoAction listener hears every
 * cursor move and receives action() once all six cells are filled. showError wipes the entry,
 * tints every stroke, shakes the view, and resets it two seconds later.
 */
package com.alnonor.android.customViews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alnonor.android.R;
import com.alnonor.android.services.ColorHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InputCodeView extends ConstraintLayout {
    /**
     * Cells are listed left to right, and getCode concatenates them in this order.
     */
    private List<TextView> digits = new ArrayList<>();
    private List<View> strokes = new ArrayList<>();
    private DoAction doAction;
    /**
     * Ranges from 0 to digits.size(); at 6 the code is complete and putDigits ignores further
     * input.
     */
    private int position = 0;
    private int selectedDigitHighlightColor;

    public InputCodeView(final Context context) {
        super(context);
        init();
    }

    public InputCodeView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputCodeView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must be inflated before the findViewById calls below can find the cells and
        // strokes.
        inflate(getContext(), R.layout.layout_input_code_view, this);
        selectedDigitHighlightColor = ColorHelper.getColorFromAttribute(getContext(), R.attr.platformTwoFactorInputCodeHighlight);
        strokes.add(findViewById(R.id.stroke1));
        strokes.add(findViewById(R.id.stroke2));
        strokes.add(findViewById(R.id.stroke3));
        strokes.add(findViewById(R.id.stroke4));
        strokes.add(findViewById(R.id.stroke5));
        strokes.add(findViewById(R.id.stroke6));

        digits.add((TextView) findViewById(R.id.first_digit));
        digits.add((TextView) findViewById(R.id.second_digit));
        digits.add((TextView) findViewById(R.id.third_digit));
        digits.add((TextView) findViewById(R.id.fourth_digit));
        digits.add((TextView) findViewById(R.id.fifth_digit));
        digits.add((TextView) findViewById(R.id.six_digit));

        // Position starts at 0, so the first stroke is highlighted from the outset.
        strokes.get(0).setBackgroundColor(selectedDigitHighlightColor);
    }

    /**
     * Empty cells contribute nothing, so a partial entry of two digits yields a two-character
     * string such as "12".
     */
    public String getCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (TextView digit : digits) {
            stringBuilder.append(digit.getText().toString());
        }
        return stringBuilder.toString();
    }

    public void putDigits(String digitsString) {
        // A full view rejects all input, including a paste, until removeLastDigit or
        // clearInputCode lowers the position.
        if (position == digits.size()) {
            return;
        }
        // A string longer than one character restarts from cell 0 and overwrites cells; for
        // example, "123456" entered at position 2 refills all six cells and fires action() once.
        if (digitsString.length() > 1) { // paste case
            position = 0;
        }
        for (char digit : digitsString.toCharArray()) {
            // Characters beyond the sixth are dropped, so "12345678" fills six cells; characters
            // are not checked to be digits.
            if (position == digits.size()) {
                break;
            }
            digits.get(position).setText(String.valueOf(digit));
            position++;
            // After the sixth cell the position is 6, which leaves no stroke highlighted.
            setCurrentSelectedItem(position);
            if (doAction != null) {
                doAction.positionChanged();
            }
            // action() fires only at the moment the sixth cell is filled, not on later calls.
            if (position == digits.size() && doAction != null) {
                doAction.action();
            }
        }
    }

    /**
     * Steps the cursor back, empties that cell and highlights it, so the next putDigits overwrites
     * it.
     */
    public void removeLastDigit() {
        if (position == 0) {
            return;
        }
        position--;
        digits.get(position).setText("");
        setCurrentSelectedItem(position);
        if (doAction != null) {
            doAction.positionChanged();
        }
    }

    /**
     * Does not notify the listener; callers that need positionChanged must send it themselves, as
     * showError does.
     */
    public void clearInputCode() {
        position = 0;
        for (TextView digit : digits) {
            digit.setText("");
        }
        for (View stroke : strokes) {
            stroke.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorNeutral1));
        }
        strokes.get(0).setBackgroundColor(selectedDigitHighlightColor);
    }

    public void showError() {
        clearInputCode();
        // Runs after clearInputCode, so the accent color also replaces the first-cell highlight
        // for the error period.
        for (View stroke : strokes) {
            stroke.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent3));
        }
        animationShake();
        // After 2000 ms on the main thread the view clears again and notifies the listener, so
        // anything typed during those two seconds is wiped.
        Completable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(final Disposable d) {

            }

            @Override
            public void onComplete() {
                clearInputCode();
                if (doAction != null) {
                    doAction.positionChanged();
                }
            }

            @Override
            public void onError(final Throwable e) {

            }
        });
    }

    /**
     * Changes only the stroke colors, not the position field; an index of 6 or more leaves every
     * stroke neutral.
     */
    public void setCurrentSelectedItem(int position) {
        for (View stroke : strokes) {
            stroke.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorNeutral1));
        }
        if (position < strokes.size()) {
            strokes.get(position).setBackgroundColor(selectedDigitHighlightColor);
        }
    }

    public void setActionCallBackListener(final DoAction doAction) {
        this.doAction = doAction;
    }

    private void animationShake() {
        // translationX keyframes in pixels decay from 25 through 15 and 6 back to 0 over 500 ms,
        // so the view ends where it started.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * positionChanged follows every entered or removed character and the post-error reset; action
     * follows completion of the sixth cell.
     */
    public interface DoAction {

        void action();

        void positionChanged();
    }
}
