/*
 * Holds a title's text color, text size and maximum line count as public fields, all set by the
 * single constructor.
 */
package io.dcloud.H514D19D6.view.entity;

/**
 * @Description: 标题配置
 */
public class TitleConfig {
    public int textColor;          // 文字颜色
    public float textSize;         // 文字大小
    public int maxLines;           // 最大行数

    public TitleConfig(int textColor, float textSize, int maxLines) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.maxLines = maxLines;
    }
}
