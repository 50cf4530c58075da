/*
 * Holds the visual settings for one label as public mutable fields that the single constructor
 * fills in one call. Colors and paddings are ints, while border width and text size are floats.
 * The code fixes no units, so callers must agree on them with whatever code draws the label.
 */
package io.dcloud.H514D19D6.view.entity;

/**
 * @Description: 标签样式配置
 */
public class LabelStyle {
    public int backgroundColor;    // 背景色
    public int borderColor;        // 边框颜色
    public float borderWidth;      // 边框宽度
    public int textColor;          // 文字颜色
    public float textSize;         // 文字大小
    public int paddingHorizontal;  // 水平内边距
    public int paddingVertical;    // 垂直内边距
    public int marginRight;        // 右侧间距

    public LabelStyle(int backgroundColor, int borderColor, float borderWidth,
                      int textColor, float textSize, int paddingHorizontal,
                      int paddingVertical, int marginRight) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.textColor = textColor;
        this.textSize = textSize;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.marginRight = marginRight;
    }
}
