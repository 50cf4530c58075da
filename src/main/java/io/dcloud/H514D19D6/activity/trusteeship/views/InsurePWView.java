/*
 * Offers a single on-or-off safety insurance option built from the first price in a list, and
 * reports the choice. setLists fills the price label and turns the option on when the first entry
 * is the default; tapping the option row flips isselect. Each change runs select. select sets
 * Insurance to the price or "0" and MaxClaimAmount to twenty times the price or "0", then updates
 * the icon and hint and passes both strings to the ChooseClickListener. setResult1 switches the
 * badges, and the top image opens a help page.
 */
package io.dcloud.H514D19D6.activity.trusteeship.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.entity.WebBean;

import java.util.List;

public  class InsurePWView extends RelativeLayout {
    private ChooseClickListener mChooseListener;
    ImageView image1;
    RelativeLayout rl_renshou;
    TextView txt_right;
    ImageView iv_ins_rm;
    ImageView iv_ins_rm2;
    LinearLayout linear_layout1;
    ImageView image_select_1;
    TextView bx_text_1;
    TextView bx_text_max_1;
    TextView bx_text_ts;
    private List<InsPriceEntity.ResultBean> lists;
    private String Result1;

    /**
     * Both read "0" until the option is turned on.
     */
    public   String Insurance = "0";
    public   String MaxClaimAmount = "0";
    /**
     * Public and read by select, so setting it from outside takes effect at the next select call.
     */
    public boolean  isselect=false;

    public InsurePWView(Context context) {
        super(context);
        initView(context);
    }

    public InsurePWView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InsurePWView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public InsurePWView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    public void initView(Context context){
        inflate(context, R.layout.view_insure_pw,this);
        image1=findViewById(R.id.image1);
        rl_renshou=findViewById(R.id.rl_renshou);
        iv_ins_rm2=findViewById(R.id.iv_ins_rm2);
        txt_right=findViewById(R.id.txt_right);
        iv_ins_rm=findViewById(R.id.iv_ins_rm);
        linear_layout1=findViewById(R.id.linear_layout1);
        image_select_1=findViewById(R.id.image_select_1);
        bx_text_1=findViewById(R.id.bx_text_1);
        bx_text_max_1=findViewById(R.id.bx_text_max_1);
        bx_text_ts=findViewById(R.id.bx_text_ts);

        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), BaseWebActivity.class).putExtra("bean", new WebBean(
                        "代练安全险",
                        "https://www.h5-portal.example/insurance/award2.html")));

            }
        });
        linear_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the choice and reports it right away through select.
                isselect=!isselect;
                select();
            }
        });
    }
    /**
     * Value "1" or "2" hides the rl_renshou row and shows one badge; any other value shows the row
     * and hides both badges.
     */
    public void setResult1(String result1){
        Result1=result1;
        if ("1".equals(result1)){
            rl_renshou.setVisibility(GONE);
            iv_ins_rm.setVisibility(VISIBLE);
            iv_ins_rm2.setVisibility(GONE);
        }else if ("2".equals(result1)){
            rl_renshou.setVisibility(GONE);
            iv_ins_rm.setVisibility(GONE);
            iv_ins_rm2.setVisibility(VISIBLE);
        }else {
            rl_renshou.setVisibility(VISIBLE);
            iv_ins_rm.setVisibility(GONE);
            iv_ins_rm2.setVisibility(GONE);
        }
    }


    /**
     * A null or empty list hides the option row and returns before select. No value is reported,
     * and both strings keep their last values.
     */
    public void setLists(List<InsPriceEntity.ResultBean> list){
        if(list==null){
            linear_layout1.setVisibility(GONE);
            return;
        }
        if(list.isEmpty()){
            linear_layout1.setVisibility(GONE);
            return;
        }
        this.lists=list;
        // Only the first entry is used. A default of 1 turns the option on; otherwise isselect
        // keeps its previous value, so a second call cannot turn it off.
        if(lists.get(0).getDefault()==1){
            isselect=true;
        }
        bx_text_1.setText(lists.get(0).getPrice()+"元");
        select();
    }

    /**
     * A first price of 5 gives Insurance "5" and MaxClaimAmount "100" when the option is on, and
     * "0" and "0" when it is off.
     */
    private void select(){
        //图标，文字
        if (isselect){
            Insurance = lists.get(0).getPrice()+"";
            MaxClaimAmount = lists.get(0).getPrice()*20+"";
            image_select_1.setImageResource(R.mipmap.insure_pw_view_ic3_1);
            bx_text_ts.setText("您已添加安全险，请安心游戏，剩下的交给我们");
            bx_text_ts.setTextColor(getResources().getColor(R.color.color_2EA44F));

        }else {
            Insurance ="0";
            MaxClaimAmount = "0";
            image_select_1.setImageResource(R.mipmap.insure_pw_view_ic3_0);
            bx_text_ts.setText("账号有保障，游戏更安心，建议添加安全险为您保驾护航");
            bx_text_ts.setTextColor(getResources().getColor(R.color.color_F67734));

        }
        if (mChooseListener!=null){
            mChooseListener.select(Insurance,MaxClaimAmount);
        }
    }
    //回调监听
    public InsurePWView setmChooseListener(ChooseClickListener listener){
        this.mChooseListener=listener;
        return this;
    }
    //监听接口
    public interface ChooseClickListener{
        void select(String Insurance,String maxClaimAmount);
    }
}
