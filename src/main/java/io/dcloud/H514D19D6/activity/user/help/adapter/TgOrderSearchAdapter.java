/*
 * Binds trusteeship orders to rows of item_tg_order_search: a fixed header tag, the title, a
 * status label colored by status code, an optional policy number and policy state, a price span
 * and a tappable role line. Tapping the role line copies the role name to the clipboard and shows
 * a toast. Tapping the row calls the listener set with setPayClick with the bound order and its
 * position. Selection comes from the shared State, as in the other list adapters.
 */
package io.dcloud.H514D19D6.activity.user.help.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.TrusteeshipaListBean;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

public class TgOrderSearchAdapter extends MySimpleStateRvAdapter<TrusteeshipaListBean.ResultBean> {


    private final Activity mContext;

    /**
     * Status labels indexed by status minus 10; a status outside the array's range throws when
     * binding.
     */
    private final String[] statusArr;
    private MyClickListener<TrusteeshipaListBean.ResultBean> mPayClick;

    public TgOrderSearchAdapter(Activity context) {
        super();
        this.mContext = context;
        statusArr = context.getResources().getStringArray(R.array.status_arr);

    }


    @Override
    public void handleData(MyRvViewHolder holder, int position, final TrusteeshipaListBean.ResultBean data, State state) {
        RelativeLayout item = (RelativeLayout) holder.getView(R.id.rl);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_head = (TextView) holder.getView(R.id.tv_head);
        TextView tv_title = holder.getView(R.id.tv_title);

        TextView tv_gc = holder.getView(R.id.tv_gc);
        TextView tv_constituency = holder.getView(R.id.tv_constituency);
        TextView tv_Policy_sn = holder.getView(R.id.tv_Policy_sn);
        TextView tv_Policy_state = holder.getView(R.id.tv_Policy_state);

        // Both policy views are shown only when the serial number is non-empty; a null or empty
        // one hides them.
        if (!TextUtils.isEmpty(data.getPolicyserialno())) {
            String policystaus = data.getPolicystatus();
            // Only policy codes 10 to 13 get a label, and any other code leaves it empty; a null
            // policystatus alongside a non-empty serial number throws NullPointerException on
            // equals.
            String policy_state = policystaus.equals("10") ? "账号保障中" : policystaus.equals("11") ? "理赔申请中" : policystaus.equals("12") ? "已理赔" : policystaus.equals("13") ? "账号保障已结束" : "";

            tv_Policy_state.setText(policy_state);
            tv_Policy_sn.setText("保单号：" + data.getPolicyserialno());
            tv_Policy_sn.setVisibility(View.VISIBLE);
            tv_Policy_state.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the space as well, and resets rows recycled from an order that had a
            // policy.
            tv_Policy_sn.setVisibility(View.GONE);
            tv_Policy_state.setVisibility(View.GONE);
        }


        int bgColor = ContextCompat.getColor(mContext, R.color.text_color_blue2);

        // A new rounded background is built on each bind: a 2dp corner radius converted to pixels,
        // filled with text_color_blue2.
        tv_head.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(mContext, 2))
                .setSolidColor(bgColor)
                .build());

        tv_head.setText("托管");
        tv_head.setTextColor(mContext.getResources().getColor(R.color.home_color_blu));
        tv_title.setText(data.getTitle());
        int status = data.getStatus();

        TextView statusTxt = (TextView) holder.getView(R.id.tv_state);

        String s = statusArr[data.getStatus() - 10];
        statusTxt.setText(s);
        // Statuses 10, 11 and 13 are drawn in red hint color; every other status uses the content
        // color.
        statusTxt.setTextColor(ContextCompat.getColor(mContext, (status == 10 || status == 11 || status == 13) ? R.color.text_color_red_hint : R.color.text_color_content));


        tv_gc.setText("角色：" + data.getActor());
        Util.setTextColor(tv_gc, data.getActor(), "#72A5FF");

        // The shown text is read back once and serves both as the source of the span range and as
        // the string copied on tap.
        String content = tv_gc.getText().toString();

        // Example: actor Abc gives the prefix, the full-width colon at index 2 and then Abc, so
        // indices 3 to 6 are colored; the prefix always contains the colon, so the search never
        // returns -1.
        setTextColor(tv_gc, content.indexOf("：") + 1, content.length(), "#38A3EB");

        tv_gc.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Copies only the part after the colon, i.e. the actor value captured at this
                // bind.
                Util.setClipboard(mContext, content.substring(content.indexOf("：") + 1));
                ToastUtils.showShort("游戏角色名复制成功！");
            }
        });

        String yuan = Html.fromHtml("&yen").toString();
        String price = yuan + " " + data.getPrice() + ".00";
        String priceShow = "";
        if (!TextUtils.isEmpty(data.getPrice() + "")) {
            priceShow = data.getPrice() + "";
        } else {
            priceShow = "0";
        }
        tv_price.setText(Util.getTextSpan(mContext, Util.sp2px(mContext, 18.0f), price, priceShow));

        // mPayClick is read at tap time, so a null listener makes the tap a no-op.
        item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mPayClick == null) {
                    return;
                }
                mPayClick.onClick(data, position);
            }
        });
        holder.setImageResource(R.id.iv_check, state.getPos() == position ? R.mipmap.icon_check_task : R.mipmap.uncheck_circular);

    }

    /**
     * Colors characters from start inclusive to end exclusive on a copy of the current text and
     * sets it back; EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncolored, and a
     * range outside the text makes setSpan throw.
     */
    private void setTextColor(TextView textView, int start, int end, String colorV) {
        Spannable spannedString = new SpannableString(textView.getText());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorV));
        spannedString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannedString);
    }

    public void setPayClick(MyClickListener<TrusteeshipaListBean.ResultBean> clickListener) {
        mPayClick = clickListener;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_tg_order_search;
    }
}
