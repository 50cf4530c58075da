/*
 * Shows one sign-in day per row: a day label, a signed or unsigned image, the points to earn and
 * an optional flip bonus hint. singnDay drives three of these: 0 labels the row as today, and 1
 * selects the signed image and hides the points.
 */
package io.dcloud.H514D19D6.activity.integral.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.entity.UserSigninEt;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;

public class SignInAdapter extends MySimpleStateRvAdapter<UserSigninEt.ResultDTO> {
    @Override
    public int layoutId(int viewType) {
        return R.layout.item_signin;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, UserSigninEt.ResultDTO item, State state) {

        TextView tv_hint = (TextView) holder.getView(R.id.tv_hint);
        ImageView iv_sign = (ImageView) holder.getView(R.id.iv_sign);
        TextView tv_nums = (TextView) holder.getView(R.id.tv_nums);
        TextView tv_days = (TextView) holder.getView(R.id.tv_days);


        // Example: position 2 with singnDay 1 shows "3天"; singnDay 0 shows "今天" at any position.
        tv_days.setText(item.getSingnDay()==0?"今天" :position + 1 + "天");


        iv_sign.setImageResource(item.getSingnDay() == 1 ? R.mipmap.bg_sign_ok : R.mipmap.bg_unsignin);
        // INVISIBLE keeps the hint's space, so rows stay aligned whether or not a flip bonus
        // exists.
        tv_hint.setVisibility(item.getFlopNumber() > 0 ? View.VISIBLE : View.INVISIBLE);

        tv_hint.setText("翻牌+" + item.getFlopNumber());

        tv_nums.setText("+" + item.getNumber());
        // Signed days hide the points with GONE.
        tv_nums.setVisibility(item.getSingnDay()==1?View.GONE:View.VISIBLE);


    }


}
