/*
 * Shows a fixed page of membership-level rules in a TextView, formatted with spans. The setup
 * method builds one SpannableString and applies a 16sp size over a fixed character range. It then
 * passes an identical copy of the text to the styling helper, which searches that copy for heading
 * phrases and marks the same offsets in the spannable as bold black or dark gray. Because the
 * offsets come from the copy, the two strings must stay equal character for character.
 */
package io.dcloud.H514D19D6.activity.vip;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * xUtils inflates ac_vip_level for this activity and binds txt_content into the content field
 * below.
 */
@ContentView(R.layout.ac_vip_level)
public class VipLevelActivity extends NewBaseActivity {
    @ViewInject(R.id.txt_content)
    TextView content;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // 创建SpannableString
        SpannableString spannableString = new SpannableString("V1-V2\n" +
                "1.如何升级至V1-V2：达到下一等级所需分数，即可实时升级至下一等级。\n" +
                "2.什么情况会导致降级：\n" +
                "1）用户违反《美团用户诚信公约》，会被依规处罚降级。\n" +
                "2）因用户删除评价、平台判定评价违反《美团评价规则（规则）》等情况被扣分，导致当前分数未达到当前等级所需分数，会降级至对应LV等级。\n" +
                "V2-V3\n" +
                "1.保级任务：V6-V8等级设有365天有效期。在当前Lv等级有效期内达到保级所需分数，可在当前LV等级有效期基础上，再延长365天。保级任务每365天重置1次，完成当年保级任务后，次年开启的新保级任务将按开启时间重新计算分数。如因用户删除评价、平台判定评价违反《美团评价规则（细则）》等情况被扣分，导致保级任务被关闭，需按页面提示尽快获得所需分数，以重新开启保级任务。\n" +
                "V3-V4\n" +
                "1.保级任务：V6-V8等级设有365天有效期。在当前Lv等级有效期内达到保级所需分数，可在当前LV等级有效期基础上，再延长365天。保级任务每365天重置1次，完成当年保级任务 后，次年开启的新保级任务将按开启时间重新计算分数。如因用户删除评价、平台判定评价违反《美团评价规则（细则）》等情况被扣分，导致保级任务被关闭，需按页面提示尽快获得 所需分数，以重新开启保级任务。\n" );

        // 设置字体大小为16sp
        int px = (int) (16 * getResources().getDisplayMetrics().scaledDensity); // 将sp转换为像素
        // The end offset 536 must not exceed the text's length, or setSpan throws
        // IndexOutOfBoundsException; if the text grows past it, the extra characters keep the
        // default size.
        spannableString.setSpan(new AbsoluteSizeSpan(px), 0, 536, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置关键词颜色和样式
        setKeywordStyle(spannableString, "V1-V2\n" +
                "1.如何升级至V1-V2：达到下一等级所需分数，即可实时升级至下一等级。\n" +
                "2.什么情况会导致降级：\n" +
                "1）用户违反《美团用户诚信公约》，会被依规处罚降级。\n" +
                "2）因用户删除评价、平台判定评价违反《美团评价规则（规则）》等情况被扣分，导致当前分数未达到当前等级所需分数，会降级至对应LV等级。\n" +
                "V2-V3\n" +
                "1.保级任务：V6-V8等级设有365天有效期。在当前Lv等级有效期内达到保级所需分数，可在当前LV等级有效期基础上，再延长365天。保级任务每365天重置1次，完成当年保级任务后，次年开启的新保级任务将按开启时间重新计算分数。如因用户删除评价、平台判定评价违反《美团评价规则（细则）》等情况被扣分，导致保级任务被关闭，需按页面提示尽快获得所需分数，以重新开启保级任务。\n" +
                "V3-V4\n" +
                "1.保级任务：V6-V8等级设有365天有效期。在当前Lv等级有效期内达到保级所需分数，可在当前LV等级有效期基础上，再延长365天。保级任务每365天重置1次，完成当年保级任务 后，次年开启的新保级任务将按开启时间重新计算分数。如因用户删除评价、平台判定评价违反《美团评价规则（细则）》等情况被扣分，导致保级任务被关闭，需按页面提示尽快获得 所需分数，以重新开启保级任务。\n");


        // 设置TextView的内容
        content.setText(spannableString);
    }

    /**
     * Offsets found in fullText are applied to spannableString, so fullText must be the same text
     * the spannable holds.
     */
    private void setKeywordStyle(SpannableString spannableString, String fullText) {
        String[] keywords = {"V1-V2", "V2-V3", "V3-V4"};
        // "V1-V2" also appears inside the first of these phrases, so that spot gets both the bold
        // black spans and a dark gray span. "1.保级任务：" occurs twice and is colored both times.
        String[] colorKeywords = {"1.如何升级至V1-V2：", "2.什么情况会导致降级：", "1.保级任务："};

        int blackColor = Color.parseColor("#000000");
        int darkGrayColor = Color.parseColor("#333333");

        // 设置"V1-V2","V2-V3","V3-V4"为黑色加粗
        for (String keyword : keywords) {
            int start = 0;
            // Restarting the search at end marks every non-overlapping occurrence once, and the
            // loop stops when indexOf returns -1.
            while ((start = fullText.indexOf(keyword, start)) != -1) {
                int end = start + keyword.length();
                spannableString.setSpan(new ForegroundColorSpan(blackColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                start = end;
            }
        }

        // 设置"1.如何升级至V1-V2："、"2.什么情况会导致降级："和"1.保级任务："为深灰色
        for (String keyword : colorKeywords) {
            int start = 0;
            while ((start = fullText.indexOf(keyword, start)) != -1) {
                int end = start + keyword.length();
                spannableString.setSpan(new ForegroundColorSpan(darkGrayColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                start = end;
            }
        }
    }
}
