/*
 * An EditText that shows ic_clear in its right compound slot while it has focus and holds text. A
 * text watcher and a focus listener toggle that icon. onTouchEvent checks whether a tap lands on
 * the icon, and if so it empties the text and calls the optional OnClearListener. Because init
 * installs its own focus listener, a later setOnFocusChangeListener call replaces it and the icon
 * no longer hides on blur.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import io.dcloud.H514D19D6.R;

import org.xutils.common.util.LogUtil;

public class ClearableEditText extends AppCompatEditText {
    private Drawable mClearButton;
    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        // Create clear button drawable
        mClearButton = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear);
        if (mClearButton != null) {
            // The icon is tinted with the hint colour. Its bounds are set here because
            // showClearButton uses setCompoundDrawables, which keeps each drawable's existing
            // bounds.
            DrawableCompat.setTint(mClearButton, getCurrentHintTextColor());
            mClearButton.setBounds(0, 0, mClearButton.getIntrinsicWidth(), mClearButton.getIntrinsicHeight());
        }

        // Add text watcher
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClearButton(shouldShowClearButton());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });

        // Add focus change listener
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showClearButton(shouldShowClearButton());
            } else {
                hideClearButton();
            }
        });
    }

    private void showClearButton(boolean show) {
        // Keeps the drawables in slots 0, 1 and 3 and only swaps slot 2, the right one, between
        // the icon and null.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                show ? mClearButton : null, getCompoundDrawables()[3]);
    }

    private void hideClearButton() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(getCompoundDrawables()[0],
                getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
    }

    private boolean shouldShowClearButton() {
        // Requires focus as well as text, so text set on an unfocused field does not show the
        // icon.
        return hasFocus() && getText() != null && !getText().toString().isEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.e("CustomEditTextonTouchEvent: " + event.getAction());
        boolean isClearButtonClicked = false;
        // Checked by identity against the current right drawable before super handles the event,
        // so it reflects what was on screen when the tap began.
        boolean clearButtonShown = mClearButton != null && getCompoundDrawables()[2] == mClearButton;
        // super runs first so normal cursor and selection handling still happens, even on a tap
        // that clears the field.
        boolean value = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clearButtonShown) {
                Rect clearButtonBounds = mClearButton.getBounds();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The hit box is the icon-wide strip ending at the right padding, in a band
                // centred vertically. With width 600, paddingRight 20, a 48x48 icon and height
                // 100, it accepts x from 532 to 580 and y from 26 to 74.
                if (x >= getWidth() - getPaddingRight() - clearButtonBounds.width()
                        && x <= getWidth() - getPaddingRight()
                        && y >= (getHeight() - clearButtonBounds.height()) / 2
                        && y <= (getHeight() + clearButtonBounds.height()) / 2) {
                    isClearButtonClicked = true;
                    // Clear button clicked, clear text
                    setText("");
                    if (mOnClearListener != null) {
                        mOnClearListener.onClear();
                    }
                }

            }
        }
        // A tap that cleared the field is always reported as consumed, whatever super returned.
        if(isClearButtonClicked) return true;
        return value;
    }

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener mOnClearListener;

    public void setOnClearListener(OnClearListener onClearListener) {
        mOnClearListener = onClearListener;
    }
}
