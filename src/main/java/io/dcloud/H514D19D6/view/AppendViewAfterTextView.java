/*
 * Overlays a small single-line label (tvSpecial) on a FrameLayout so that it sits a fixed gap
 * after the last character of a wrapping main TextView (tv). Each setText registers a one-shot
 * global-layout listener. Once tv has a Layout, setMoreViewPosition either reflows the text or
 * sets the label's margins from the end position and height of the last line.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.Util;

/**
 * @Description: 1. View与文字是在同一行，且View与最后一个文字间距固定
 * <p>
 * 2. 当View不能放入文字当前所在行时，把最后两个文字换到下一行，View跟随最后一个文字（保证margin-left不变）
 */
public class AppendViewAfterTextView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Gap in pixels between the last character and the label, set from 5dp in init.
   */
  private int space;

  /**
   * The same object is given to tvSpecial; its margins are rewritten on each positioning pass.
   */
  private FrameLayout.LayoutParams paramsSpecial;

  /**
   * Current text, including any line breaks inserted by setMoreViewPosition.
   */
  private String text;
  private TextView tv;
  private TextView tvSpecial;
  String sno = "";

  public AppendViewAfterTextView(Context context) {
    super(context);
    init();
  }

  public AppendViewAfterTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AppendViewAfterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    space = Util.dip2px(getContext(), 5);
    tv = new TextView(getContext());
    tv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30);
    tv.setLineSpacing(1, 1.2f);
    tv.setIncludeFontPadding(false);
    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_lord));
    tvSpecial = new TextView(getContext());
    tvSpecial.setTextSize(TypedValue.COMPLEX_UNIT_MM, 22);
    tvSpecial.setSingleLine();
    tvSpecial.setPadding(5, 5, 5, 5);
    paramsSpecial = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    tvSpecial.setLayoutParams(paramsSpecial);
    addView(tv, new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(tvSpecial);
  }


  @Override
  public void onGlobalLayout() {
    setMoreViewPosition();
    // Removing the listener makes positioning run once per setText; a reflow calls setText again,
    // which registers it again.
    tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }


  private void setMoreViewPosition() {
    Layout layout = tv.getLayout();
    // No Layout means tv has not been laid out yet, so the label keeps its previous position.
    if (layout == null)
      return;
    int lineCount = layout.getLineCount();
    int lastLine = lineCount - 1;
    float lineWidth = layout.getLineWidth(lastLine);
    int lastLineEnd = layout.getLineEnd(lastLine);

    // If the last line plus the gap and label is wider than the content width, and the text has
    // more than two characters, a line break is inserted before the final two characters and
    // layout is retried. The length check keeps subSequence in range.
    if (lineWidth + tvSpecial.getMeasuredWidth() + space - (getWidth() - getPaddingRight() - getPaddingLeft()) > 0
            && text.length() > 2) {
      this.text = text.subSequence(0, text.length() - 2) + "\n" + text.subSequence(text.length() - 2, text.length());
      setText(text);
      return;
    } else {
      // Average line height, used to centre the label on the last line. Example: a layout height
      // of 120 over 3 lines gives 40, so a 20px label gets topMargin 120 - 0 - 20 - 10 = 90 with
      // no bottom padding.
      int lines = layout.getHeight() / layout.getLineCount();
      // Horizontal position at the end of the last line, so the label starts space pixels after
      // the final character.
      int x = (int) layout.getSecondaryHorizontal(lastLineEnd);
      paramsSpecial.leftMargin = x + space;
      paramsSpecial.topMargin = layout.getHeight() - tv.getPaddingBottom() - lines / 2 - tvSpecial.getHeight() / 2;
      tvSpecial.setLayoutParams(paramsSpecial);
      boolean hasSpecialText = !TextUtils.isEmpty(tvSpecial.getText().toString());
      // An empty label is hidden but is still positioned.
      tvSpecial.setVisibility(hasSpecialText ? VISIBLE : GONE);
    }
  }

  public void setText(String text, String specialText, String sno) {
    this.text = text;
    tv.setText(text);
    tvSpecial.setText(specialText);
    // The label text is set before the listener runs, so the label's measured width takes part in
    // the fit test.
    tv.getViewTreeObserver().addOnGlobalLayoutListener(this);
    this.sno = sno;
  }

  public void setText(String text) {
    this.text = text;
    tv.setText(text);
    tv.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  public void setSpecialViewBG(boolean enable) {
    // enable picks the first colour, otherwise the second; the same colour is used for the width-1
    // rounded outline and for the label text.
    int color = Color.parseColor(enable ? "#aaaaaa" : "#FD820A");
    Drawable drawable = new DrawableCreator.Builder()
            .setCornersRadius(Util.floatDip2px(getContext(), 3))
            .setStrokeColor(color)
            .setStrokeWidth(1)
            .build();
    tvSpecial.setBackground(drawable);
    tvSpecial.setTextColor(color);
  }

  public void setTextColor(int color) {
    tv.setTextColor(color);
  }

}
