/*
 * Shows one page of a level pager, where each instance displays a single god level chosen by the
 * position passed to newInstance. When the view is created, it takes the host GodAuthenticationAc
 * and reads that activity's godUserEntity and is_activation. setPageDatas first applies the page's
 * background, icon, colours and progress drawable and fills a four-column privilege grid. It then
 * picks the card label, status text, expiry date and growth progress from the first Result entry
 * and this page's Result1 entry. Any exception during that work is only logged, so the page keeps
 * whatever views were already set.
 */
package io.dcloud.H514D19D6.activity.godauthentication.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCRelativeLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.godauthentication.GodAuthenticationAc;
import io.dcloud.H514D19D6.activity.godauthentication.GodFunctionDialog;
import io.dcloud.H514D19D6.activity.godauthentication.adapter.GodFunctionAdapter;
import io.dcloud.H514D19D6.activity.godauthentication.entity.UserGodGrade;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.utils.TimeUtil;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_god_page)
public class GodPagerFragment extends NewBaseFragment {

    @ViewInject(R.id.img_bg)
    ImageView img_bg;

    @ViewInject(R.id.txt_game_grade)
    TextView txt_game_grade;

    @ViewInject(R.id.txt_grade_time)
    TextView txt_grade_time;
    @ViewInject(R.id.txt_to_lv)
    TextView txt_to_lv;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.img_lv)
    ImageView img_lv;

    @ViewInject(R.id.txt_card_grade)
    TextView txt_card_grade;

    @ViewInject(R.id.txt_god_status)
    TextView txt_god_status;

    @ViewInject(R.id.txt_exp)
    TextView txt_exp;

    @ViewInject(R.id.rc_grade)
    RCRelativeLayout rc_grade;

    @ViewInject(R.id.rl_exp)
    RelativeLayout rl_exp;

    @ViewInject(R.id.pb_level)
    ProgressBar progressBar;


    private GodFunctionAdapter adapter;



    private GodAuthenticationAc activity;

    /**
     * The position is stored in the arguments Bundle under "pos" and read back in oncreadview, so
     * the fragment must be built through this method.
     */
    public static GodPagerFragment newInstance(int position) {

        GodPagerFragment fragment = new GodPagerFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Zero-based page position; the styling methods handle 0 to 4, and index 4 is the last, MAX
     * level.
     */
    private int pageIndex = 0;



    @Override
    protected void oncreadview(Bundle savedInstanceState) {
        // Runs outside setPageDatas' try, so a host of another activity type throws
        // ClassCastException here instead of being logged.
        activity=(GodAuthenticationAc) getActivity();
        pageIndex = getArguments().getInt("pos");
        setPageDatas();
    }
    /**
     * Shows this page's level privileges in a four-column grid; tapping one opens
     * GodFunctionDialog for that item.
     */
    private void initRecycleView(UserGodGrade userGodGrade) {
        List<UserGodGrade.Result1DTO.PrivilegeListDTO> privilegeList=userGodGrade.getResult1().get(pageIndex).getPrivilegeList();
        adapter = new GodFunctionAdapter(this, R.layout.item_god_function, privilegeList);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Nested scrolling is turned off so the grid does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickLinstener(new GodFunctionAdapter.OnClickLinstener() {
            @Override
            public void onClick(UserGodGrade.Result1DTO.PrivilegeListDTO godFunctionItem, boolean isLoing) {
                GodFunctionDialog.build().setValue(godFunctionItem).show(getAppFragmentManager(), "");

            }
        });
    }


    private void setPageDatas() {
        try {
            String temp="";
            // Throws IndexOutOfBoundsException when Result1 has fewer than pageIndex+1 entries;
            // the catch below logs it and every view stays as inflated.
            UserGodGrade.Result1DTO data = activity.godUserEntity.getResult1().get(pageIndex);
            boolean isActivation=activity.is_activation;//当前大神是否激活
            // Styling and the grid are applied before any status branch, so each page keeps its
            // look whatever the activation state.
            setImgResource(pageIndex);
            setImg_lvResource(pageIndex);
            setTxtColor(pageIndex);
            setPro(pageIndex);
            initRecycleView(activity.godUserEntity);
            // Title suffix: pageIndex+1+"" adds before concatenating, so index 2 gives "3"; the
            // last page shows "MAX" instead of "5".
            if (pageIndex==4){
                temp="MAX";
            }else {
                temp=pageIndex+1+"";
            }
            txt_game_grade.setText("大神Lv."+temp);

            if (isActivation) {
                UserGodGrade.ResultDTO data1 = activity.godUserEntity.getResult().get(0);

                // Unboxing Grade here and IsRelegation below throws on null, which ends the method
                // in the catch.
                int gradeCurrent=data1.getGrade();
                boolean isRelegation=data1.getIsRelegation()==1;
                if(data.getStatus()==1) {//已经达到
                    // This page is the current level when Grade equals pageIndex+1, or on the last
                    // page when Grade is 5 or more. For example, Grade 3 matches page 2 and Grade
                    // 6 matches page 4.
                    if (gradeCurrent==pageIndex+1||(gradeCurrent>=5&&pageIndex==4)) {//正在使用
                        if (isRelegation) {
                            temp = "保级中，完成保级任务可保留Lv" + (pageIndex + 1);
                            txt_god_status.setText(temp);
                            txt_god_status.setVisibility(View.VISIBLE);
                            txt_grade_time.setVisibility(View.GONE);
                            rl_exp.setVisibility(View.GONE);
                            // The relegation date goes into the time view that was hidden two
                            // lines above, so it is not visible on this branch.
                            txt_grade_time.setText(TimeUtil.cmTimeFormat33(data1.getRelegationDate()) + "到期");
                        } else {

                            txt_grade_time.setText(TimeUtil.cmTimeFormat33(data1.getEndDate()) + "到期");
                            // Percentage of growth value against the level's end value, rounded to
                            // the nearest whole number: 450 of 600 gives 0.75*100 = 75.
                            // Multiplying by 1.0 forces double division. An EndGradeValue of 0
                            // yields Infinity, which casts to Integer.MAX_VALUE, or NaN for 0/0,
                            // which casts to 0.
                            int pro =( (int) Math.rint(data1.getGradeValue() / (data1.getEndGradeValue()*1.0) * 100));
                            // setProgress runs before setMax(100), so the value is clamped against
                            // whatever max the bar had at that moment.
                            progressBar.setProgress((pro));
                            progressBar.setMax(100);
                            // Points still needed are EndGradeValue minus GradeValue; 450 and 600
                            // give 150.
                            temp="成长值"+data1.getGradeValue()+",还差"+(data1.getEndGradeValue()-data1.getGradeValue())+"升级";
                            txt_exp.setText(temp);
                            // Next-level label: page 3 leads to MAX, and lower pages lead to
                            // pageIndex+2, so page 1 shows "Lv.3". The last page clears the label
                            // below.
                            if (pageIndex==3){
                                temp="MAX";
                            }else {
                                temp=pageIndex+2+"";
                            }
                            txt_to_lv.setText(pageIndex == 4 ? "" : "Lv." + temp);
                        }
                        txt_card_grade.setText("当前等级");

                    }

                    else {
                        // Reached but not current: the card shows the text saying the current
                        // level is above this one, while the time and growth rows are hidden.
                        txt_card_grade.setText("已达到");
                        txt_god_status.setText("当前高于该等级");
                        txt_god_status.setVisibility(View.VISIBLE);
                        rc_grade.setVisibility(View.VISIBLE);
                        txt_grade_time.setVisibility(View.GONE);
                        rl_exp.setVisibility(View.GONE);
                    }
                }else {
                    // Not reached: the status names the StartGradeValue this level requires.
                    txt_card_grade.setText("未达到");
                    txt_god_status.setText("成长值达到" + data.getStartGradeValue() + "可升级");
                    txt_god_status.setVisibility(View.VISIBLE);
                    txt_grade_time.setVisibility(View.GONE);
                    rl_exp.setVisibility(View.GONE);
                }
            } else {

                // Not activated: the status view is shown with whatever text it already holds, and
                // the grade card, time and growth rows are hidden.
                txt_god_status.setVisibility(View.VISIBLE);
                rc_grade.setVisibility(View.GONE);
                txt_grade_time.setVisibility(View.GONE);
                rl_exp.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Logs only the message; views set before the failure stay as they are, and no error
            // is shown to the user.
            LogUtil.e(e.getMessage());
        }

    }


    private void setTxtColor(int pos) {
        int tempColor=0;
        int[] colors =new int[6] ;
        // Each colour slot is a chain on pos that ends in a plain else, so index 4 and any index
        // outside 0 to 3 get the last colour.
        tempColor=pos==0?Color.parseColor("#28507D"):
                pos==1?Color.parseColor("#28507D"):
                        pos==2?Color.parseColor("#454C6F"):
                                pos==3?Color.parseColor("#5F44A8"):
                                        Color.parseColor("#5C5966");
        colors[0]=tempColor;

        tempColor=pos==0?Color.parseColor("#D9EEFF"):
                pos==1?Color.parseColor("#D9EAFF"):
                        pos==2?Color.parseColor("#C1CDE8"):
                                pos==3?Color.parseColor("#CDC2E9"):
                                        Color.parseColor("#09090D");
        colors[1]=tempColor;


        tempColor=pos==0?Color.parseColor("#416F83"):
                pos==1?Color.parseColor("#396690"):
                        pos==2?Color.parseColor("#2C61E3"):
                                pos==3?Color.parseColor("#664CAC"):
                                         Color.parseColor("#E4BEFE");
        colors[2]=tempColor;

        tempColor=pos==0?Color.parseColor("#74B6D3"):
                pos==1?Color.parseColor("#79ADDD"):
                        pos==2?Color.parseColor("#37539F"):
                                pos==3?Color.parseColor("#A58FDF"):
                                        Color.parseColor("#5E5877");
        colors[3]=tempColor;
        tempColor=pos==0?Color.parseColor("#44A6D0"):
                pos==1?Color.parseColor("#4497E4"):
                        pos==2?Color.parseColor("#37539F"):
                                pos==3?Color.parseColor("#A58FDF"):
                                        Color.parseColor("#D5CADB");
        colors[4]=tempColor;
        tempColor=pos==0?Color.parseColor("#416F83"):
                pos==1?Color.parseColor("#396690"):
                        pos==2?Color.parseColor("#37539F"):
                                pos==3?Color.parseColor("#664CAC"):
                                        Color.parseColor("#D5CADB");

        colors[5]=tempColor;

        // Slot 1 colours the card background, slot 4 is shared by the status and growth texts, and
        // each other slot colours one text view.
        txt_card_grade.setTextColor(colors[0]);
        txt_game_grade.setTextColor(colors[2]);
        rc_grade.setBackgroundColor(colors[1]);
        txt_grade_time.setTextColor(colors[3]);
        txt_god_status.setTextColor(colors[4]);
        txt_exp.setTextColor(colors[4]);
        txt_to_lv.setTextColor(colors[5]);

    }


    /**
     * Index 2 loads bg_god_3 and index 3 loads bg_god_2; an index outside 0 to 4 leaves the
     * current image in place.
     */
    private void setImgResource(int pos) {
        if (pos == 0) {
            img_bg.setImageResource(R.mipmap.bg_god_0);
        }
       else if (pos == 1) {
            img_bg.setImageResource(R.mipmap.bg_god_1);
        }
        else if (pos == 2) {
            img_bg.setImageResource(R.mipmap.bg_god_3);
        }
        else if (pos == 3) {
            img_bg.setImageResource(R.mipmap.bg_god_2);
        }
        else if (pos == 4) {
            img_bg.setImageResource(R.mipmap.bg_god_4);
        }
    }
    /**
     * Icons follow the index directly; an index outside 0 to 4 leaves the icon unchanged.
     */
    private void setImg_lvResource(int pos) {
        if (pos == 0) {
            img_lv.setImageResource(R.mipmap.icon_grade_0);
        }
       else if (pos == 1) {
            img_lv.setImageResource(R.mipmap.icon_grade_1);
        }
        else if (pos == 2) {
            img_lv.setImageResource(R.mipmap.icon_grade_2);
        }
        else if (pos == 3) {
            img_lv.setImageResource(R.mipmap.icon_grade_3);
        }
        else if (pos == 4) {
            img_lv.setImageResource(R.mipmap.icon_grade_4);
        }
    }

    /**
     * Unlike the image setters, the final else covers index 4 and any other value, so every index
     * yields a drawable for the bar.
     */
    private void setPro(int pos) {
       Drawable drawable=null;
       if(pos==0){
           drawable=getResources().getDrawable(R.drawable.bg_cr_progress12);

       }
       else if(pos==1){
           drawable=getResources().getDrawable(R.drawable.bg_cr_progress7);

       }
        else if(pos==2){
           drawable=getResources().getDrawable(R.drawable.bg_cr_progress8);

       }
        else if(pos==3){
           drawable=getResources().getDrawable(R.drawable.bg_cr_progress9);

       }
       else{
           drawable=getResources().getDrawable(R.drawable.bg_cr_progress11);

       }

      progressBar.setProgressDrawable(drawable);
    };

}
