/*
 * Frame holding a multi-line main text and a small single-line badge that sits right after the
 * last character of that text. setText stores the text and waits for the next global layout.
 * onGlobalLayout then reads the main text's Layout and moves the badge to the end of the last
 * line. If the badge would not fit there, it instead breaks the last two characters onto a new
 * line and runs the cycle again. setSpecialViewBG switches the badge between a gray and an orange
 * outlined look.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.Util;

/**
 * 追加一条view
 */
public class AppendViewHeadTextView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private TextView tv;
    private FrameLayout.LayoutParams paramsSpecial;
    private int space;
    private TextView tvSpecial;
    private String text;

    public AppendViewHeadTextView(@NonNull Context context) {
        super(context);
        init();
    }


    public AppendViewHeadTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppendViewHeadTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This gap between the text end and the badge also counts when deciding whether the badge
        // fits.
        space = Util.dip2px(getContext(), 5);
        tvSpecial = new TextView(getContext());
        // COMPLEX_UNIT_MM is the design unit here (1/750 of the screen width, see AutoSizeCompat), so these sizes
        // ignore the user's font scale.
        tvSpecial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 22);
        tvSpecial.setSingleLine();
        // The padding is in raw pixels, not dp.
        tvSpecial.setPadding(5, 5, 5, 5);
        paramsSpecial = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvSpecial.setLayoutParams(paramsSpecial);

        tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
        // The extra line spacing is 1px added, with the spacing multiplied by 1.2.
        tv.setLineSpacing(1, 1.2f);
        tv.setIncludeFontPadding(false);

        // The main text is added first and the badge second, so the badge draws on top and is
        // placed only by its margins inside the frame.
        addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(tvSpecial);
        setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_lord));
    }

    @Override
    public void onGlobalLayout() {
        // This runs once per setText. The listener is removed right after positioning, and a
        // re-split calls setText, which adds it again.
        setMoreViewPosition();
        tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    private void setMoreViewPosition() {
        Layout layout = tv.getLayout();
        // Before the first measure there is no Layout, so the badge keeps its previous margins.
        if (layout == null) return;
        int lineCount = layout.getLineCount() - 1;
        float lineWidth = layout.getLineWidth(lineCount);
        // The end of the last line equals the text length, and it serves as the offset for the
        // horizontal lookup below.
        int lineWrapPosition = layout.getLineEnd(lineCount);//换行符的位置
        // The badge must already be measured, which is why this runs from the global layout
        // callback and not from setText.
        float specialWidth = tvSpecial.getMeasuredWidth();
        float measuredWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        if (lineWidth + specialWidth + space - measuredWidth > 0 && text.length() > 2) {
            // The new text goes through setText, which re-registers the listener so the next
            // layout pass checks again with the extra line.
            setText(text = String.valueOf(text.subSequence(0, text.length() - 2) + "\n" + text.subSequence(text.length() - 2, text.length())));
        } else {
            // This is the average line height over all lines and is exact only when every line has
            // the same height.
            int lineHeight = layout.getHeight() / layout.getLineCount(); //单行文字的高度
            int hor = (int) layout.getSecondaryHorizontal(lineWrapPosition); //当前行的水平位置
            //加载固定的位置
            paramsSpecial.leftMargin = hor + space;
            // This centers the badge on the last line. For a layout 120 high over 3 lines
            // (lineHeight 40), a badge 30 high and bottom padding 0: topMargin = 120 - 20 - 15 =
            // 85.
            paramsSpecial.topMargin = layout.getHeight() - tv.getPaddingBottom() - lineHeight / 2 - tvSpecial.getHeight() / 2;
            tvSpecial.setLayoutParams(paramsSpecial);
        }
    }


    public void setText(String text) {
        this.text=text;
        tv.setText(text);
        // The badge position is recomputed only after this call. Changing the badge text later
        // does not move the badge until setText runs again.
        tv.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setSpecialViewText(String text) {
        tvSpecial.setText(text);
    }

    public void setSpecialViewVis(boolean vis) {
        tvSpecial.setVisibility(vis ? View.VISIBLE : View.GONE);
    }

    public void setSpecialViewBG(boolean isNomal) {
        // Gray is used for the normal state and orange otherwise. The 1px stroke and the badge
        // text share the color, with 3dp corners.
        int color = Color.parseColor(isNomal ? "#aaaaaa" : "#FD820A");
        Drawable bg = new DrawableCreator.Builder().setCornersRadius(Util.floatDip2px(getContext(), 3))
                .setStrokeColor(color)
                .setStrokeWidth(1)
                .build();
        tvSpecial.setBackground(bg);
        tvSpecial.setTextColor(color);
    }

    public void setTextColor(int color) {
        tv.setTextColor(color);
    }
}
