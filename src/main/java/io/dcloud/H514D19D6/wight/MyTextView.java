/*
 * Copies the text into a SpannableStringBuilder, then, for each key in list order, marks every
 * non-overlapping occurrence of the key's text with a ClickableSpan that reports the key and its
 * list index. KeyBean lists use getContent() and may pass their own colour, while ResultDTO lists
 * use getName() with the current key colour. show() attaches LinkMovementMethod so the spans
 * receive taps. Keys match as plain substrings, so a key inside a longer word is marked too, and
 * keys that overlap each add their own span.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import io.dcloud.H514D19D6.activity.user.message.entity.MailKeysEntity;
import io.dcloud.H514D19D6.entity.KeyBean;

/**
 * TextView whose key words are coloured and tappable: every place a key's content stands in the
 * text becomes a link that reports the key and its index in the list.
 */
public class MyTextView extends AppCompatTextView {

    public interface OnClick {
        void OnClick(int position, KeyBean keyBean);
    }

    public interface OnClick2 {
        void OnClick2(int position, MailKeysEntity.ResultDTO result);
    }

    private static final String DEFAULT_KEY_COLOR = "#5190FF";
    /**
     * setTxtColor changes this only for later insert calls; text already shown keeps its spans.
     */
    private String mTxtColor = DEFAULT_KEY_COLOR;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colour of the key words from now on. */
    public void setTxtColor(String color) {
        if (!TextUtils.isEmpty(color)) mTxtColor = color;
    }

    /** Text with each key (KeyBean.getContent()) as a link in color (or the current key colour when empty). */
    public void insertData(String text, String color, List<KeyBean> keys, OnClick onClick) {
        // Null text becomes an empty string, so no spans are added.
        insertDataHtml(new SpannableStringBuilder(text == null ? "" : text), color, keys, onClick);
    }

    /** Like insertData on already styled text (e.g. from Html.fromHtml), keeping its spans. */
    public void insertDataHtml(Spanned text, String color, List<KeyBean> keys, final OnClick onClick) {
        // The copy keeps any spans already in the input, such as those from Html.fromHtml.
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        int keyColor = parse(color);
        if (keys != null) {
            for (int i = 0; i < keys.size(); i++) {
                // The final copies are captured by each listener, so every link reports its own
                // index and key.
                final int position = i;
                final KeyBean key = keys.get(i);
                markAll(sb, key.getContent(), keyColor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) onClick.OnClick(position, key);
                    }
                });
            }
        }
        show(sb);
    }

    /** Text with each server key word (ResultDTO.getName()) as a link. */
    public void insertDatas(String text, List<MailKeysEntity.ResultDTO> keys, final OnClick2 onClick) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        // Passing null makes parse use mTxtColor.
        int keyColor = parse(null);
        if (keys != null) {
            for (int i = 0; i < keys.size(); i++) {
                final int position = i;
                final MailKeysEntity.ResultDTO key = keys.get(i);
                markAll(sb, key.getName(), keyColor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) onClick.OnClick2(position, key);
                    }
                });
            }
        }
        show(sb);
    }

    private int parse(String color) {
        // An empty argument falls back to mTxtColor, and an unparseable string such as "#12" falls
        // back to the default; since setTxtColor accepts any non-empty string, the check happens
        // here, at use time.
        String c = TextUtils.isEmpty(color) ? mTxtColor : color;
        try {
            return Color.parseColor(c);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(DEFAULT_KEY_COLOR);
        }
    }

    private static void markAll(SpannableStringBuilder sb, String word, final int color, final View.OnClickListener click) {
        if (TextUtils.isEmpty(word)) return;
        // The search runs on a snapshot string; setSpan changes no characters, so the indices stay
        // valid.
        String s = sb.toString();
        int from = s.indexOf(word);
        while (from >= 0) {
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    click.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, from, from + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so occurrences never overlap: "aa" in
            // "aaa" marks only the first two characters.
            from = s.indexOf(word, from + word.length());
        }
    }

    private void show(SpannableStringBuilder sb) {
        // A transparent highlight keeps a tapped link from showing a background.
        setHighlightColor(Color.TRANSPARENT);
        // Without this movement method the ClickableSpans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(sb);
    }
}
