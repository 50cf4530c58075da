/*
 * Horizontal row made of a container of rounded tag TextViews followed by a title TextView that
 * takes the remaining width and ellipsizes at the end. setLabelsAndTitle rebuilds the tags from
 * scratch on each call and then applies the title text and an optional style.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.view.entity.LabelModel;
import io.dcloud.H514D19D6.view.entity.LabelStyle;
import io.dcloud.H514D19D6.view.entity.TitleConfig;

import java.util.List;

public class CustomLabelTitleLayout extends LinearLayout {
    private LinearLayout labelContainer;
    private TextView titleTextView;

    public CustomLabelTitleLayout(Context context) {
        this(context, null);
    }

    public CustomLabelTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);

        // 初始化Label容器
        labelContainer = new LinearLayout(getContext());
        labelContainer.setOrientation(HORIZONTAL);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Tags wrap their content, so a long tag list takes width before the title gets any.
        addView(labelContainer, params);

        // 初始化Title TextView
        titleTextView = new TextView(getContext());
        // Width 0 with weight 1 makes the title fill whatever width the tags leave.
        LayoutParams titleParams = new LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Two lines is the default until a config supplies its own maxLines.
        titleTextView.setMaxLines(2);
        addView(titleTextView, titleParams);
    }

    /**
     * 设置Label和标题
     * @param labels Label列表
     * @param title 标题文本
     * @param config 标题配置
     */
    public void setLabelsAndTitle(List<LabelModel> labels, String title, TitleConfig config) {
        // 清空旧Label
        labelContainer.removeAllViews();

        // 添加新Label
        if (labels != null && !labels.isEmpty()) {
            // Tags are added in list order; a null or empty list leaves the container empty.
            for (LabelModel label : labels) {
                TextView labelView = createLabelView(label);
                labelContainer.addView(labelView);
            }
            // 更新title的padding
            titleTextView.setPadding(0, 0, 0, 0);
        } else {
            titleTextView.setPadding(0, 0,  0, 0);
        }

        // 设置标题
        titleTextView.setText(title);

        // 应用标题配置
        if (config != null) {
            // When config is null, the previous color, size and line limit stay in effect.
            titleTextView.setTextColor(config.textColor);
            // A plain float passed to setTextSize is read as sp.
            titleTextView.setTextSize(config.textSize);
            titleTextView.setMaxLines(config.maxLines);
        }
    }

    private TextView createLabelView(LabelModel label) {
        TextView tv = new TextView(getContext());
        tv.setText(label.text);

        LabelStyle style = label.style;
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.backgroundColor);
        // GradientDrawable radii are in pixels, so this corner does not scale with screen density.
        background.setCornerRadius(8); // 圆角半径
        if (style.borderWidth > 0) {
            // Only drawn for a positive width, which is cut to whole pixels: 1.5 becomes 1.
            background.setStroke((int)style.borderWidth, style.borderColor);
        }
        tv.setBackground(background);
        tv.setTextColor(style.textColor);
        tv.setTextSize(style.textSize);
        // Padding and margin values are applied as raw pixels.
        tv.setPadding(style.paddingHorizontal, style.paddingVertical,
                style.paddingHorizontal, style.paddingVertical);

        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        params.rightMargin = style.marginRight;
        tv.setLayoutParams(params);
        return tv;
    }
}
