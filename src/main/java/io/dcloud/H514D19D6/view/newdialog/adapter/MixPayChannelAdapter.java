/*
 * Lists the payment channels for a mixed payment. Each row shows an icon, a title, an optional
 * hint and a check mark for the row at the State position. A tap stores the position in the State,
 * sets the presenter's payType and redraws the list.
 */
package io.dcloud.H514D19D6.view.newdialog.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayChannelModel;
import io.dcloud.H514D19D6.view.newdialog.presenters.MixPayForPresenters;

import java.util.Objects;

public class MixPayChannelAdapter extends MySimpleStateRvAdapter<MixPayChannelModel> {
    MixPayForPresenters payForPresenters;

    public MixPayChannelAdapter(MixPayForPresenters payForPresenters) {
        this.payForPresenters = payForPresenters;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_mix_pay_channel;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, MixPayChannelModel data, State state) {
        ImageView imgview = holder.getView(R.id.imgview);
        ImageView img_check = holder.getView(R.id.img_check);
        TextView txt_hint = holder.getView(R.id.txt_hint);

        String title = data.getHead();
        // Any title other than the one exact Alipay title gets the WeChat icon.
        imgview.setImageResource(title.equals("支付宝") ? R.mipmap.icon_pay_zfb : R.mipmap.icon_pay_wx);
        holder.setText(R.id.txtview, title);
        txt_hint.setVisibility(TextUtils.isEmpty(data.getHint()) ? View.GONE : View.VISIBLE);
        txt_hint.setText(data.getHint());
        img_check.setImageResource(state.getPos() == position ? R.mipmap.icon_gou_blue : R.mipmap.icon_gou_gray);
        // The view with id line is toggled only by whether this is the first row.
        holder.setViewVisibleGone(R.id.line, position == 0);

        holder.getView(R.id.ll_click_check).setOnClickListener(v -> {
            state.setPos(position);
            // payType becomes "alipay" for the Alipay title and "wxpay" for any other title,
            // matching the icon choice above.
            payForPresenters.payType = Objects.equals("支付宝", title) ? "alipay" : "wxpay";
            notifyDataSetChanged();
        });
    }
}
