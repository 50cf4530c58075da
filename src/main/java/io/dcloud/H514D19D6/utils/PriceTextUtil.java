/*
 * Formats a price to a fixed number of decimals and shows it in a TextView with a yen sign. Three
 * sizes are applied: one for the sign, one for the whole-number part, one for the decimal point
 * and the digits after it. One colour covers the whole text, and bold can be added to each part.
 * toDecimal and isDecimal print whole amounts with no decimals and other amounts with two.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.text.DecimalFormat;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * TextView显示价格：人民币符号、小数点之前、小数点之后分别设置字号
 */

public class PriceTextUtil {

    private static PriceTextUtil instance = null;

    private PriceTextUtil() {
    }

    /**
     * Lazily creates a single shared instance; the method is synchronized, so concurrent first
     * calls still build only one.
     */
    public synchronized static PriceTextUtil getInstance() {
        if (instance == null) {
            instance = new PriceTextUtil();
        }
        return instance;
    }

    /**
     * 设置文本
     *
     * @param context          上下文对象
     * @param textView         需要设置文本的TextView组件
     * @param price            TextVIew上显示的价格
     * @param color            TextView上的字体颜色
     * @param sizeA            第一个人民币符号的字号大小
     * @param sizeB            小数点之前数字的字号大小
     * @param sizeC            小数点之后的字号大小
     * @param size             截取的小数位数
     * @param isbBold         字体是否加粗
     */
    public void setPriceText(final Context context, TextView textView, double price, int color, float sizeA, float sizeB, float sizeC, int size, boolean isbBold) {
        String priceText = formatPrice(price, size);
        // The span ranges below treat the sign as exactly one character, at index 0.
        String priceStr = Html.fromHtml("&yen").toString() + priceText;
        // The font sizes are given in AutoSize mm units and converted to pixels here.
        int mSizeA = AutoSizeUtils.mm2px(context, sizeA);
        int mSizeB = AutoSizeUtils.mm2px(context, sizeB);
        int mSizeC = AutoSizeUtils.mm2px(context, sizeC);
        SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(mSizeA);
        builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isbBold) {
            StyleSpan blackSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(blackSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // When there is no decimal point, the whole-number span runs to the end of the text. For
        // 12.5 with size 2 the text is "¥12.50", point is 3, "12" gets sizeB and ".50" gets sizeC.
        int point = priceStr.indexOf(".") > 0 ? priceStr.indexOf(".") : priceStr.length();
        sizeSpan = new AbsoluteSizeSpan(mSizeB);
        builder.setSpan(sizeSpan, 1, point, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isbBold) {
            StyleSpan blackSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(blackSpan, 1, point, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (priceStr.contains(".")) {
            sizeSpan = new AbsoluteSizeSpan(mSizeC);
            builder.setSpan(sizeSpan, point, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isbBold) {
                StyleSpan blackSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(blackSpan, point, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The colour span is set last over the full range, so every part shares the same colour.
        builder.setSpan(colorSpan, 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);

    }

    /**
     * Builds a DecimalFormat pattern of "#0" plus a point and size zeros: size 2 gives "#0.00", so
     * 3.456 prints as "3.46". A size of 0 or less gives "#0" with no decimal point.
     */
    public String formatPrice(double value, int size) {
        StringBuilder formatRegx = new StringBuilder("#0");
        if (size > 0) {
            formatRegx.append(".");
            for (int i = 0; i < size; i++) {
                formatRegx.append("0");
            }
        }
        DecimalFormat df = new DecimalFormat(formatRegx.toString());
        String style = df.format(value);// 返回 String

        return style;
    }


    /**
     * Whole values are cast to int so they print with no decimals: 5.0 becomes "5", while 5.5
     * becomes "5.50".
     */
    public static String toDecimal(double price) {
        if (isDecimal(price)) {

            return "" + getInstance().formatPrice(price, 2);
        }
        return "" + (int) price;
    }


    public static boolean isDecimal(double price) {
        // Any fractional remainder makes this true, for negative values as well.
        if (price % 1 != 0) {
            return true;
        }
        return false;
    }

}
