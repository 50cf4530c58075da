/*
 * Binds invite records for a referral screen. Each row has an avatar, a nickname and a countdown
 * of days to expiry, followed by four reward labels (text1 to text4) and connectors view2 and
 * view3. Their colors and visibility follow the record's status, which steps through the stages of
 * the invite. The adapter-wide type selects which reward text appears: type 2 replaces unearned
 * rewards with "0代练金"/"已失效". setType changes this for later binds only, and settextcoler is a
 * separate helper that colors the leading part of a string.
 */
package io.dcloud.H514D19D6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.entity.FissionData;
import io.dcloud.H514D19D6.adapter.base.MyRvViewHolder;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.wight.CircleImageView;

public class FissionAdapter extends MySimpleStateRvAdapter<FissionData.Result> {
    private Context context;
    /**
     * Reward mode; the code below acts only on the values 0 and 2.
     */
    private int type;


    public FissionAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Only stores the value; rows already on screen keep their old text until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void handleData(MyRvViewHolder holder, int position, FissionData.Result data, State state) {

        CircleImageView iv_fz_head = (CircleImageView) holder.getView(R.id.iv_fz_head);
        TextView tv_nick_name = (TextView) holder.getView(R.id.tv_nick_name);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        // A null or empty URL falls back to the bg_dlt_default image, so a recycled avatar is
        // always replaced.
        if (data.getIconUrl() != null && !data.getIconUrl().equals(""))
            Glide.with(context).load(data.getIconUrl()).into(iv_fz_head);
        else iv_fz_head.setImageResource(R.mipmap.bg_dlt_default);

        // A missing or empty nickname shows the fixed text "dlt".
        if (data.getNickName() != null && !data.getNickName().equals("")) {
            tv_nick_name.setText(data.getNickName());
        } else {
            tv_nick_name.setText("dlt");

        }

        // getCreateDate is shown as the number of days left: 3 becomes "3天后失效", and 0 or any
        // negative value becomes "已失效".
        if (data.getCreateDate() <= 0) {
            tv_time.setText("已失效");
        } else tv_time.setText(data.getCreateDate() + "天后失效");

//        1：正常邀请记录，2：完成注册，3：完成首充，4,：完成首单
        TextView text1 = (TextView) holder.getView(R.id.text1);
        TextView text2 = (TextView) holder.getView(R.id.text2);
        TextView text3 = (TextView) holder.getView(R.id.text3);
        TextView text4 = (TextView) holder.getView(R.id.text4);


        // view2 and view3 connect the reward steps and are shown as each step is reached.
        View view2 = holder.getView(R.id.view2);
        View view3 = holder.getView(R.id.view3);


        // Status 1 means no step is done: muted colors, bg2 on both step labels, and both
        // connectors hidden. Only types 0 and 2 write label text here. Status values outside 1 to
        // 4 match no branch, so colors, text and visibility are left as they were.
        if (data.getStatus() == 1) {

            text1.setTextColor(ContextCompat.getColor(context, R.color.color_A08683));
            text2.setTextColor(ContextCompat.getColor(context, R.color.color_A08683));
            text3.setBackgroundResource(R.drawable.bg_fission_bg2);
            text4.setBackgroundResource(R.drawable.bg_fission_bg2);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);


            //对额外代练金的设置进行一个判断
            switch (type) {
                case 0:
                    text1.setText("+5代练金");
                    text2.setText("+10代练金");
                    text3.setText("完成首充");
                    text4.setText("完成首单");
                    break;
                case 2:
                    text1.setText("0代练金");
                    text2.setText("0代练金");
                    text3.setText("已失效");
                    text4.setText("已失效");
                    break;
            }


        } else if (data.getStatus() == 2) {

            // When isCompleted is 1, status 2 is drawn exactly like status 3: the first step is
            // done (text1 red, text3 bg1, view2 visible), and type 2 marks the second reward as
            // expired.
            if (data.getIsCompleted() == 1) {
                text1.setTextColor(ContextCompat.getColor(context, R.color.color_F12525));
                text2.setTextColor(ContextCompat.getColor(context, R.color.color_A08683));
                text3.setBackgroundResource(R.drawable.bg_fission_bg1);
                text4.setBackgroundResource(R.drawable.bg_fission_bg2);

                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);


                text1.setText("+5代练金");
                text3.setText("完成首充");

                if (type == 2) {
                    text2.setText("0代练金");
                    text4.setText("已失效");

                } else {
                    text2.setText("+10代练金");
                    text4.setText("完成首单");
                }

            } else {
                // When isCompleted is not 1, status 2 is drawn exactly like status 1.
                text1.setTextColor(ContextCompat.getColor(context, R.color.color_A08683));
                text2.setTextColor(ContextCompat.getColor(context, R.color.color_A08683));
                text3.setBackgroundResource(R.drawable.bg_fission_bg2);
                text4.setBackgroundResource(R.drawable.bg_fission_bg2);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);


                //对额外代练金的设置进行一个判断
                switch (type) {
                    case 0:
                        text1.setText("+5代练金");
                        text2.setText("+10代练金");
                        text3.setText("完成首充");
                        text4.setText("完成首单");
                        break;
                    case 2:
                        text1.setText("0代练金");
                        text2.setText("0代练金");
                        text3.setText("已失效");
                        text4.setText("已失效");
                        break;
                }


            }

        } else if (data.getStatus() == 3) {
            // Status 3 means only the first step is done, so just the first reward is highlighted
            // and view3 stays hidden.
            text1.setTextColor(ContextCompat.getColor(context, R.color.color_F12525));
            text2.setTextColor(ContextCompat.getColor(context, R.color.color_A08683));
            text3.setBackgroundResource(R.drawable.bg_fission_bg1);
            text4.setBackgroundResource(R.drawable.bg_fission_bg2);

            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);

            text1.setText("+5代练金");
            text3.setText("完成首充");

            // With type 2 the unreached second reward is shown as "0代练金" and expired; any other
            // type shows the full amount.
            if (type == 2) {
                text2.setText("0代练金");
                text4.setText("已失效");
            } else {

                text2.setText("+10代练金");
                text4.setText("完成首单");
            }

        } else if (data.getStatus() == 4) {


            // Status 4 means both steps are done. type is not consulted here, so the full rewards
            // always appear with both connectors visible.
            text1.setTextColor(ContextCompat.getColor(context, R.color.color_F12525));
            text2.setTextColor(ContextCompat.getColor(context, R.color.color_F12525));
            text3.setBackgroundResource(R.drawable.bg_fission_bg1);
            text4.setBackgroundResource(R.drawable.bg_fission_bg1);

            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);

            text1.setText("+5代练金");
            text3.setText("完成首充");

            text2.setText("+10代练金");
            text4.setText("完成首单");

        }


    }


    /***
     * highlight出现位置最前,rest在highlight后,TextView显示这串字符串，但是highlight的位置会根据传入的变量改变颜色
     */
    public void settextcoler(String highlight, String rest, TextView tl) {
        // The span covers indices [0, highlight.length()) of highlight + rest, so with "5" and "元"
        // only "5" is colored. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking
        // on the color.
        SpannableString spanString = new SpannableString(highlight + rest);
        //方法参数分别为-->颜色值 ｜ 开始颜色位置 ， 结束颜色位置
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEBA4")), 0, highlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tl.setText(spanString);
    }

    @Override
    public int layoutId(int type) {
        return R.layout.item_fission;
    }
}
