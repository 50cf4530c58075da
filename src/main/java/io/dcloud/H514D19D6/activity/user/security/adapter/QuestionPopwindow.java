/*
 * Popup explaining that the insurance purchase fee varies with order price and game, stating the
 * caller's low and high amounts with both shown in red. It has a fixed size and a transparent
 * background.
 */
package io.dcloud.H514D19D6.activity.user.security.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.utils.Util;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class QuestionPopwindow extends PopupWindow {
    private final View mainView;

    private final TextView txtContent;


    public QuestionPopwindow(Activity activity,String low,String hi) {
        super(activity);
        mainView = LayoutInflater.from(activity).inflate(R.layout.item_question_pop, null);
        txtContent = mainView.findViewById(R.id.txt_content);
        txtContent.setText("购保费用会根据不同订单价格以及游戏而变化，最低"+low+"元，最高"+hi+"元。");
        // Each amount with its 元 unit is passed to Util.setTextColor together with the red
        // #E65050.
        Util.setTextColor(txtContent, low + "元", "#E65050");
        Util.setTextColor(txtContent, hi + "元", "#E65050");
        setContentView(mainView);
        // The size is given in AutoSize mm units and converted to pixels for the current screen:
        // 428 wide by 126 high.
        setWidth(AutoSizeUtils.mm2px(activity, 428));
        setHeight(AutoSizeUtils.mm2px(activity, 126));
        setAnimationStyle(R.style.popAnimTools);
        // 0x000000 has zero alpha, so the background is fully transparent and only the inflated
        // layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x000000));
    }
}
