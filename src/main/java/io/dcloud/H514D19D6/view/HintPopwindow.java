/*
 * Shows a popup with one fixed hint sentence, sized from the width and height arguments. It has a
 * transparent background and, unlike the other popups, no animation style.
 */
package io.dcloud.H514D19D6.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;

public class HintPopwindow extends PopupWindow {
    private final View mainView;
    private final TextView txt_hint;

    public HintPopwindow(Activity context, int width, int dp150) {
        super(context);
        mainView = LayoutInflater.from(context).inflate(R.layout.item_hint_menu_pop,null);
        txt_hint = mainView.findViewById(R.id.txt_hint);
        // The SpannableString carries no spans here, so the text renders as plain text styled by
        // the layout.
        SpannableString str = new SpannableString("此单发单者已投保，若出现登录问题，接单可联系客服QQ100000000补偿。");
        txt_hint.setText(str);
        this.setContentView(mainView);
        this.setWidth(width);
        this.setHeight(dp150);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
