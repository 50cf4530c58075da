/*
 * Draws one gift card per item and styles it by its type string: "1" and "2" each get their own
 * background image and fixed text colours, and every other type gets a third set. The status
 * string is also the button label. It chooses the button fill colour and decides whether a click
 * goes any further. The button background is a rounded drawable built on each bind from the chosen
 * fill. Clicks on the right-hand area reach mOnRvItemClickListener only while the status reads
 * "立即兑换"; the parent adapter sets that listener.
 */
package io.dcloud.H514D19D6.activity.integral.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.entity.PtExchangeEntity;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Util;

public class PtExchangeChildAdapter extends MySimpleStateRvAdapter<PtExchangeEntity.ResultDTO.ListGiftDTO> {
    /**
     * This context is cast to Activity when the image is loaded, so it has to be an Activity
     * instance.
     */
    private Context context;

    public PtExchangeChildAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_pt_exchange_child;
    }

    @Override
    public void handleData(MyRvViewHolder holder, final int position, PtExchangeEntity.ResultDTO.ListGiftDTO data, State state) {

        RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);
        RelativeLayout rl_right = (RelativeLayout) holder.getView(R.id.rl_right);
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_title2 = (TextView) holder.getView(R.id.tv_title2);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_explain = (TextView) holder.getView(R.id.tv_explain);
        TextView tv_explain_crash = (TextView) holder.getView(R.id.tv_explain_crash);
        TextView tv_tfv = (TextView) holder.getView(R.id.tv_tfv);
        TextView tv_next_time = (TextView) holder.getView(R.id.tv_next_time);
        TextView tv_right_btn = (TextView) holder.getView(R.id.tv_right_btn);
        TextView tv_end_price = (TextView) holder.getView(R.id.tv_end_price);
        TextView tv_unit = (TextView) holder.getView(R.id.tv_unit);


        String itemType = data.getType();//类型
        String btnText = data.getStatus();//按钮文字

        //不可兑换的状态
        boolean btnStatusText= btnText.equals("已抢完")||btnText.equals("即将开始")||btnText.equals("代币不足");

        // Every colour variable is assigned in each branch of the type check below. That is why
        // Java accepts the later reads as definitely assigned.
        int titleText;
        int infoText;
        int tfvText;
        int nextTimeText;
        int btnTextColor;
        int roundBg;


        // Only type "1" sets this value. Other types show the price with no prefix.
        String priceText="";


        if (itemType.equals("1")) {
            Log.d("itemType1",data.getOneRemarks());
            infoText= Color.parseColor("#FFFFD7");
            titleText= Color.parseColor("#FFFFD7");
            tfvText=Color.parseColor("#FFFFD7");
            nextTimeText=Color.parseColor("#FFD2CC");
            btnTextColor=Color.parseColor("#E80000");
            // For type "1", a blocked status gets "#FF9F92", "立即兑换" gets "#FFD49F", and any other
            // status gets "#FFE5C4".
            roundBg= btnStatusText ? Color.parseColor("#FF9F92")
                    : Color.parseColor(btnText.equals("立即兑换") ? "#FFD49F" : "#FFE5C4");

            rl_item.setBackgroundResource(R.mipmap.bg_pt_exc_red);

            tv_explain.setVisibility(View.GONE);
            tv_explain_crash.setVisibility(View.VISIBLE);
            tv_explain_crash.setText(data.getOneRemarks());

            // Html.fromHtml converts the HTML entity to its character, and that character becomes
            // the price prefix.
            priceText= Html.fromHtml("&yen").toString();


        } else if (itemType.equals("2")) {
            infoText= Color.parseColor("#FFFFD7");
            titleText= Color.parseColor("#FFFFD7");
            tfvText=Color.parseColor("#FFFFD7");
            nextTimeText=Color.parseColor("#E8CCFF");
            btnTextColor=Color.parseColor("#8000E8");
            // Type "2" checks the blocked statuses first, then "立即兑换"; any other status gets
            // "#E1BDFF".
            roundBg= Color.parseColor(btnStatusText ? "#C47CFF"
                    : btnText.equals("立即兑换") ? "#F9F2FF" : "#E1BDFF");

            rl_item.setBackgroundResource(R.mipmap.bg_pt_exc_purple);
            tv_explain.setVisibility(View.VISIBLE);
            tv_explain_crash.setVisibility(View.GONE);
            tv_explain.setText(data.getOneRemarks());


        } else {
            infoText= Color.parseColor("#333333");
            titleText= Color.parseColor("#FC1212");
            tfvText=Color.parseColor("#666666");
            nextTimeText=Color.parseColor("#666666");
            // In the default branch, only "已兑换" gives the button text a colour other than
            // "#FFFFFF".
            btnTextColor=Color.parseColor(btnText.equals("已兑换") ? "#FC1212" : "#FFFFFF");
            // Examples: "立即兑换" gives "#FF4B44"; "已兑换", "即将开始" or any other status gives "#FCB1B1".
            roundBg= btnStatusText || !btnText.equals("立即兑换") ? Color.parseColor("#FCB1B1")
                    : Color.parseColor("#FF4B44");

            rl_item.setBackgroundResource(R.mipmap.bg_pt_exc_powder);
            tv_explain.setVisibility(View.VISIBLE);
            tv_explain_crash.setVisibility(View.GONE);
            tv_explain.setText(data.getOneRemarks());


        }

        // The corner radius is 12 passed through Util.dip2px, and the fill is the roundBg chosen
        // above. A new drawable is built on each bind, so rows never share one.
        Drawable shap_R_blue_10 = new DrawableCreator.Builder()
                .setCornersRadius(Util.dip2px(MyApplication.getContext(), 12))
                .setSolidColor(roundBg)
                .build();


        // Types "1" and "2" show the price and tv_title2 and hide tv_title, and every other type
        // does the opposite. Exactly one title view is visible.
        tv_price.setVisibility(itemType.equals("1")||itemType.equals("2")?View.VISIBLE:View.GONE);
        tv_title2.setVisibility(itemType.equals("1")||itemType.equals("2")?View.VISIBLE:View.GONE);
        tv_title.setVisibility(itemType.equals("1")||itemType.equals("2")?View.GONE:View.VISIBLE);


        // Both title views get the gift name, so the visible one always has it.
        tv_title.setText(data.getGiftName());
        tv_title2.setText(data.getGiftName());
        tv_price.setText(priceText + data.getPrice());
        tv_next_time.setText(data.getTimes());
        // The points number is concatenated with "" so setText receives text and not a resource
        // id.
        tv_end_price.setText(data.getIntegralNumber()+"");
        tv_tfv.setText(data.getTwoRemarks());


        tv_right_btn.setText(btnText);

        // The points figure uses the colour picked as titleText. The unit label below shares
        // tfvText with tv_tfv.
        tv_end_price.setTextColor(titleText);
        tv_explain.setTextColor(infoText);
        tv_tfv.setTextColor(tfvText);
        tv_unit.setTextColor(tfvText);
        tv_title2.setTextColor(infoText);
        tv_price.setTextColor(infoText);
        tv_next_time.setTextColor(nextTimeText);
        tv_right_btn.setTextColor(btnTextColor);
        tv_right_btn.setBackground(shap_R_blue_10);

        // The image loads only when the URL string is not empty.
        if (!data.getImages().isEmpty())
        LoadLocalImageUtil.getInstance().setAcUrlImg((Activity) context, iv_img, data.getImages());

        rl_right.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // The check uses the status captured when the row was bound. Every other status
                // ignores the click.
                if (btnText.equals("立即兑换")){
                    mOnRvItemClickListener.onItemClick(position, data);
                }
            }
        });

    }
  /**
   * The parent adapter implements this callback to receive the gift and its position within the
   * inner list.
   */
  public   interface OnRvItemClickListener<T> {
        void onItemClick(int position, T bean);
    }
  public PtExchangeChildAdapter.OnRvItemClickListener<PtExchangeEntity.ResultDTO.ListGiftDTO> mOnRvItemClickListener;

    public void setmOnRvItemClickListener(PtExchangeChildAdapter.OnRvItemClickListener<PtExchangeEntity.ResultDTO.ListGiftDTO> mOnRvItemClickListener) {
        this.mOnRvItemClickListener = mOnRvItemClickListener;
    }

}
