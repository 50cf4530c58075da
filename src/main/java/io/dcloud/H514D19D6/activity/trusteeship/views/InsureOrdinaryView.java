/*
 * Lets the user pick one safety insurance price from a horizontal list and reports the choice.
 * setLists turns the server prices into an array with an extra 0 entry meaning no insurance, then
 * picks the default. It also wires InsuranceAdapter to a shared State whose position marks the
 * chosen row. setLists and each later pick run select, which updates the hint and passes three
 * values to the ChooseClickListener: the price, a claim limit of twenty times the price, and the
 * position. setResult1 switches which badge or row is shown, and the top image opens a help page
 * chosen by game ID.
 */
package io.dcloud.H514D19D6.activity.trusteeship.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.release.entity.InsPriceEntity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public  class InsureOrdinaryView extends RelativeLayout {
    private InsuranceAdapter insuranceChoiceAdapter;
    RecyclerView recyclerview;
    private ChooseClickListener mChooseListener;
    ImageView image1;
    RelativeLayout rl_renshou;
    TextView txt_right;
    ImageView iv_ins_rm;
    ImageView iv_ins_rm2;
    TextView bx_text_ts;
    ImageView imagbg;
    private State insuranceState;
    private List<InsPriceEntity.ResultBean> lists;
    private String Result1;


    private int oldPos = 0;
    private boolean isInsRm = false;
    /**
     * Stays -1 until setLists runs. setLists resets it on each call, so a later call with no
     * default item selects the "none" slot.
     */
    public int InsCheckPos = -1;
    /**
     * setLists replaces this array, and its last entry is always 0, the no-insurance slot.
     */
    private Integer[] insurancePrice = {1, 10, 50, 0};
    /**
     * The chosen price and its claim limit as decimal strings, read by the owner directly or
     * received through the listener; "0" means no insurance.
     */
    public   String Insurance = "0";
    public   String MaxClaimAmount = "0";

    public InsureOrdinaryView(Context context) {
        super(context);
        initView(context);
    }

    public InsureOrdinaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InsureOrdinaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public InsureOrdinaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    public void initView(Context context){
        inflate(context, R.layout.view_insure_ordinary,this);
        image1=findViewById(R.id.image1);
        imagbg=findViewById(R.id.imagbg);
        rl_renshou=findViewById(R.id.rl_renshou);
        txt_right=findViewById(R.id.txt_right);
        iv_ins_rm=findViewById(R.id.iv_ins_rm);
        iv_ins_rm2=findViewById(R.id.iv_ins_rm2);
        bx_text_ts=findViewById(R.id.bx_text_ts);
        recyclerview=findViewById(R.id.recyclerview);
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Game "394" gets its own help page. gameID stays empty until setLists sets it, so
                // earlier taps open the other page.
                if (Objects.equals(gameID, "394")){
                    getContext().startActivity(new Intent(getContext(), BaseWebActivity.class).putExtra("bean", new WebBean(
                            "代练安全险",
                            "https://www.h5-portal.example/insurance/award3.html")));

                }else {
                    getContext().startActivity(new Intent(getContext(), BaseWebActivity.class).putExtra("bean", new WebBean(
                            "代练安全险",
                            "https://h5-portal.example/insurance/award.html")));

                }

            }
        });

    }
    /**
     * Result "1" or "2" hides the rl_renshou row and shows the matching badge. Any other value,
     * null included, shows the row and hides both badges.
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
     * Set by setLists and read by the help image click.
     */
    String gameID="";
    /**
     * Needs a non-null list and must run before the view is usable, since the adapter and State
     * are created here. Register the listener first to receive the initial select call.
     */
    public void setLists(List<InsPriceEntity.ResultBean> list,String gameID){
        this.gameID=gameID;
        if (Objects.equals(gameID, "394")){
            imagbg.setImageResource(R.mipmap.insure_pw_view_ic5);
        }
        // One slot per price plus a trailing 0, so prices 1, 10, 50 give [1, 10, 50, 0].
        insurancePrice = new Integer[list.size()+1];
        insurancePrice[list.size()] = 0;
        InsCheckPos = -1;
        for (int i=0;i<list.size();i++){
            InsPriceEntity.ResultBean bean=list.get(i);
            insurancePrice[i] = bean.getPrice();
            // If several entries are marked default, the last one wins, since each later match
            // overwrites InsCheckPos.
            if (bean.getDefault()==1){
                InsCheckPos =i;
            }
        }
        // With no default, the no-insurance slot at index list.size() is chosen.
        if (InsCheckPos ==-1){
            InsCheckPos = list.size();
        }
        Insurance = insurancePrice[InsCheckPos]+"";
        // The claim limit is twenty times the price, so a default of 10 gives Insurance "10" and
        // MaxClaimAmount "200".
        MaxClaimAmount = (insurancePrice[InsCheckPos]*20)+"";
        insuranceChoiceAdapter = new InsuranceAdapter(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        //设置默认选中
        insuranceState = new State<>();
        insuranceState.setPos(InsCheckPos);
        recyclerview.setAdapter(insuranceChoiceAdapter);
        // Arrays.asList is backed by insurancePrice, so the adapter shows exactly this array.
        insuranceChoiceAdapter.setLists(Arrays.asList(insurancePrice),insuranceState);
        insuranceChoiceAdapter.setItemClick((integer, pos) -> {
            String event="";
            // Only positions 0 to 2 have event names. Other positions send no event.
            if(pos ==0){
                event="dlt_click_338";
            }else if(pos ==1){
                event="dlt_click_339";
            }else if(pos ==2){
                event="dlt_click_340";
            }
            if(!event.isEmpty()) {
                MobclickAgent.onEvent(MyApplication.getInstance(), event);
            }
            // The State position is moved before notifyDataSetChanged so the redraw marks the
            // tapped row.
            oldPos = insuranceState.getPos();
            insuranceState.setPos(pos);
            Insurance = integer+"";
            MaxClaimAmount = (integer*20)+"";
            insuranceChoiceAdapter.notifyDataSetChanged();
            select();
        });
        select();
    }

    /**
     * The hint text and color depend only on whether Insurance is "0". The listener is called
     * every time, including when the same row is tapped again.
     */
    private void select(){
        if (!"0".equals(Insurance)) {
            bx_text_ts.setText("您已添加安全险，请安心游戏，剩下的交给我们");
            bx_text_ts.setTextColor(getResources().getColor(R.color.color_2EA44F));
        }else {
            bx_text_ts.setText("账号有保障，游戏更安心，建议添加安全险为您保驾护航");
            bx_text_ts.setTextColor(getResources().getColor(R.color.color_F67734));
        }
        if (mChooseListener!=null){
            mChooseListener.select(Insurance,MaxClaimAmount,insuranceState.getPos());
        }
    }
    //回调监听
    public InsureOrdinaryView setmChooseListener(ChooseClickListener listener){
        this.mChooseListener=listener;
        return this;
    }
    //监听接口
    public interface ChooseClickListener{
        void select(String Insurance,String maxClaimAmount,int pos);
    }
}
