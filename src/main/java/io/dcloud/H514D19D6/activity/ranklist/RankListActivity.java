/*
 * Shows a leaderboard with two tabs, CHECK_INCOME and CHECK_NATIONAL, whose codes are also the
 * board type sent to the server. A tab tap stores the tab in CHECK_TYPE, restyles the tabs in
 * tabCheck and requests that board through SelectUserIncomeRanking. When the response arrives, a
 * board for a tab that is no longer selected is ignored. Otherwise the top three fill the podium
 * views and user1..user3, places four onward go to RankingListAdapter, and the viewer's own rank
 * and the reward rule text are shown. Like taps on the podium or on list rows go to
 * InserUserIncomeRanking, which reloads the current board and may start the share flow in
 * ShareOrderV2.
 */
package io.dcloud.H514D19D6.activity.ranklist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.ranklist.adapter.RankingListAdapter;
import io.dcloud.H514D19D6.activity.ranklist.entity.RankingListEntity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.OrderListShareDialog;
import io.dcloud.H514D19D6.wight.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 排行榜
 */
@ContentView(R.layout.ac_ranklist)
public class RankListActivity extends BaseActivity {

    //当前勾选
    private int CHECK_TYPE=1;


    //勾选类型
    private final int CHECK_INCOME=1;
    /**
     * Both codes are passed unchanged as the board type to the ranking and like requests, so they
     * must keep matching the server's types: 1 for income, 2 for national.
     */
    private final int CHECK_NATIONAL=2;

    @ViewInject(R.id.line1)
    View line1;

    @ViewInject(R.id.line2)
    View line2;

    @ViewInject(R.id.txt1)
    TextView txt1;
    @ViewInject(R.id.txt2)
    TextView txt2;

    @ViewInject(R.id.txt_user_name)
    TextView txt_user_name;

    @ViewInject(R.id.txt_user_ranking)
    TextView txt_user_ranking;

    @ViewInject(R.id.txt_bottom_left)
    TextView txt_bottom_left;


    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;


    @ViewInject(R.id.one_pic)
    private CircleImageView one_pic;
    @ViewInject(R.id.two_pic)
    private CircleImageView two_pic;
    @ViewInject(R.id.three_pic)
    private CircleImageView three_pic;
    @ViewInject(R.id.tv_one_name)//第一
    private TextView tv_one_name;
    @ViewInject(R.id.tv_two_name)
    private TextView tv_two_name;
    @ViewInject(R.id.tv_three_name)
    private TextView tv_three_name;
    @ViewInject(R.id.tv_one_fen)
    private TextView tv_one_fen;
    @ViewInject(R.id.tv_two_fen)
    private TextView tv_two_fen;
    @ViewInject(R.id.tv_three_fen)
    private TextView tv_three_fen;
    @ViewInject(R.id.img_like_1)
    private ImageView img_like_1;
    @ViewInject(R.id.img_like_2)
    private ImageView img_like_2;
    @ViewInject(R.id.img_like_3)
    private ImageView img_like_3;
    @ViewInject(R.id.tv_like_num_1)
    private TextView tv_like_num_1;
    @ViewInject(R.id.tv_like_num_2)
    private TextView tv_like_num_2;
    @ViewInject(R.id.tv_like_num_3)
    private TextView tv_like_num_3;
    @ViewInject(R.id.ll_like_1)
    private LinearLayout ll_like_1;
    @ViewInject(R.id.ll_like_2)
    private LinearLayout ll_like_2;
    @ViewInject(R.id.ll_like_3)
    private LinearLayout ll_like_3;

    @ViewInject(R.id.fl_one)
    private FrameLayout fl_one;
    @ViewInject(R.id.fl_two)
    private FrameLayout fl_two;
    @ViewInject(R.id.fl_three)
    private FrameLayout fl_three;


    /**
     * Podium entries from the latest successful load. Only onFinished and showRanking set them,
     * and each successful load first resets them to null.
     */
    private RankingListEntity.ResultDTO user1;
    private RankingListEntity.ResultDTO user2;
    private RankingListEntity.ResultDTO user3;



    /**
     * White marks the selected tab's text and the light blue marks the other tab's text.
     */
    private int COLOR_WHITE= Color.parseColor("#FFFFFF");
    private int COLOR_GRAY = Color.parseColor("#C3D7FA");



    /**
     * Built in initRecyView. It only ever receives entries from fourth place onward, or an empty
     * list.
     */
    private RankingListAdapter adapter;


    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The request is sent before initRecyView builds the adapter. Its result is applied later
        // in onFinished, which is where the adapter is used.
        SelectUserIncomeRanking(CHECK_TYPE);
        initRecyView();
        // CHECK_TYPE already starts as CHECK_INCOME, so the first request and tabCheck both use
        // the income tab.
        CHECK_TYPE= CHECK_INCOME;
        tabCheck();
    }





    private void initRecyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RankingListAdapter(this);
        recyclerView.setAdapter(adapter);


        // A like on a row sends the tab being viewed as the type, so the like counts on the board
        // the user sees.
        adapter.setLikeOnlick((result, position) ->{
            InserUserIncomeRanking(result.getUserId(),CHECK_TYPE);
        });

        // A row tap opens the same acceptance code list, type 1 for the row's user, that the
        // podium taps open in mclick.
        adapter.setCodeClickListener( (result, pos) ->{
            startActivity(new Intent(this, AcceptanceCodeListAc.class)
                    .putExtra("type",1)
                    .putExtra("userid",result.getUserId()));
        });

    }

    /**
     * Reward rule text from the last successful load, handed to RewardDescriptionAc. It stays
     * empty until a board loads, and stays unchanged by a load that returns an empty board.
     */
    private String ListRewards="";


    /**
     * 渲染自己的信息
     * @param result1
     */
    private void setUserView(RankingListEntity.Result1DTO result1) {
        // The name comes from the logged-in user's stored info, not from the response. Only the
        // rank description and the count text come from result1.
        ListRewards=result1.getRuleTxt();
        txt_user_name.setText(Util.getUserInfoList().getNickName());
        txt_user_ranking.setText(result1.getNumberDescribe());
        txt_bottom_left.setText(result1.getNumberTxt());
    }


    private void tabCheck() {
        // The selected tab gets a visible underline, white text and the rank_list_1 size. The
        // other tab gets an INVISIBLE underline, which keeps its layout space, gray text and the
        // rank_list_2 size. The sizes are set in pixels because getDimension already returns
        // pixels.
        line1.setVisibility(CHECK_TYPE==CHECK_INCOME?View.VISIBLE:View.INVISIBLE);
        line2.setVisibility(CHECK_TYPE==CHECK_NATIONAL?View.VISIBLE:View.INVISIBLE);
        txt1.setTextColor(CHECK_TYPE==CHECK_INCOME?COLOR_WHITE:COLOR_GRAY);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, CHECK_TYPE==CHECK_INCOME?getResources().getDimension(R.dimen.rank_list_1):getResources().getDimension(R.dimen.rank_list_2));
        txt2.setTextColor(CHECK_TYPE==CHECK_NATIONAL?COLOR_WHITE:COLOR_GRAY);
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, CHECK_TYPE==CHECK_NATIONAL?getResources().getDimension(R.dimen.rank_list_1):getResources().getDimension(R.dimen.rank_list_2));

    }


    @Event({R.id.ll_back,R.id.rl_tab1,R.id.rl_tab2,R.id.ll_ranking_reward,R.id.txt_share,
            R.id.ll_like_1,R.id.ll_like_2,R.id.ll_like_3
            ,R.id.fl_one, R.id.fl_two, R.id.fl_three,
            R.id.tv_one_name,R.id.tv_two_name,R.id.tv_three_name})
    private void mclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.rl_tab1:
                // CHECK_TYPE must be set before the request. onFinished compares the request's
                // type with it and drops a response for a tab the user has left. For example, tap
                // tab 2 and then tab 1 quickly: the type-2 response arrives while CHECK_TYPE is 1
                // and is discarded.
                CHECK_TYPE=CHECK_INCOME;
                tabCheck();
                SelectUserIncomeRanking(CHECK_TYPE);
                break;
            case R.id.rl_tab2:
                CHECK_TYPE=CHECK_NATIONAL;
                tabCheck();
                SelectUserIncomeRanking(CHECK_TYPE);

                break;

            case R.id.ll_like_1:
                // user1 to user3 hold the places the latest board filled; an unfilled place is
                // null and its taps do nothing.
                if (user1!=null)
                    InserUserIncomeRanking(user1.getUserId(),CHECK_TYPE);
                break;

            case R.id.ll_like_2:
                if (user2!=null)
                    InserUserIncomeRanking(user2.getUserId(),CHECK_TYPE);
                break;

            case R.id.ll_like_3:
                if (user3!=null)
                    InserUserIncomeRanking(user3.getUserId(),CHECK_TYPE);
                break;

            case R.id.ll_ranking_reward:
                // Shows the rule text from the most recent load of either board.
                startActivity(new Intent(this,RewardDescriptionAc.class).putExtra("ListRewards",ListRewards));
                break;

            case R.id.txt_share:
                ShareOrderV2();
                break;


            // A tap on a podium avatar or name opens the same acceptance code list as a row tap on
            // a list entry.
            case R.id.fl_one:
            case R.id.tv_one_name:
                if (user1!=null)
                    startActivity(new Intent(this, AcceptanceCodeListAc.class)
                            .putExtra("type",1)
                            .putExtra("userid",user1.getUserId()));
                break;
            case R.id.fl_two:
            case R.id.tv_two_name:
                if (user2!=null)
                    startActivity(new Intent(this, AcceptanceCodeListAc.class)
                            .putExtra("type",1)
                            .putExtra("userid",user2.getUserId()));
                break;
            case R.id.fl_three:
            case R.id.tv_three_name:
                if (user3!=null)
                    startActivity(new Intent(this, AcceptanceCodeListAc.class)
                            .putExtra("type",1)
                            .putExtra("userid",user3.getUserId()));
                break;
        }
    }



    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Shows a loading dialog, then asks for a share link with an empty first argument and type 2.
     * onSuccess only stores the body; all parsing happens in onFinished, after the dialog is
     * dismissed. ReturnCode "1" with a non-empty Result opens the share dialog on the first
     * entry's link. Any other code shows a toast. A missing ReturnCode, or a "1" with an empty
     * Result, does nothing.
     */
    public void ShareOrderV2() {
        Util.showDialog(getAppFragmentManager());
        Http.getShareOrderV2("", 2, new Callback.CommonCallback<String>() {
            public String result;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // onFinished dismisses the loading dialog as well, so error paths close it twice.
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                try {
                    // A failed request leaves result null, so this parse fails and the catch below
                    // only prints the stack trace.
                    JSONObject jsonObject = new JSONObject(result);
                    if (!jsonObject.isNull("ReturnCode")) {
                        if (jsonObject.getString("ReturnCode").equals("1")) {
                            if (jsonObject.getJSONArray("Result").length() > 0) {
                                ShareOrderBean shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                OrderListShareDialog .create()
                                        .setDialogType(2)
                                        .setKey(shareOrderBean.getLink())
                                        .show(getAppFragmentManager(),"");

                            }
                        } else {
                            ToastUtils.showShort("分享失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }





    /**
     * Holds the whole board after a load. When there are more than three entries, it is replaced
     * by the view from the fourth entry onward.
     */
    private List<RankingListEntity.ResultDTO> list=new ArrayList<>();

    /**
     * 获取排行榜
     * @param type  2:全国------1:收益
     */
    public void SelectUserIncomeRanking(int type) {
        // Loads one board. onSuccess only keeps the body, and the UI is updated in onFinished.
        // Error and cancel leave result empty, so the parse fails and the catch keeps the previous
        // board on screen.
        Http.SelectUserIncomeRanking(type, new Callback.CommonCallback<String>() {

            String result="";

            @Override
            public void onSuccess(String s) {
                this.result=s;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                try {
                    // A stale response is dropped here, before any view changes, so it cannot
                    // overwrite the board of the tab now selected.
                    if (type!=CHECK_TYPE)
                        return;
                    RankingListEntity rankingListEntity = GsonTools.changeGsonToBean(result, RankingListEntity.class);
                    // Only ReturnCode 1 changes the screen. Any other code leaves the previous
                    // board and own-rank text in place.
                    if (rankingListEntity.getReturnCode()==1){


                        list=rankingListEntity.getResult();
                        user1=user2=user3=null;
                        // Three entries or fewer clear the list, so no rows from an earlier board
                        // remain. Longer boards replace the rows further down.
                        if (list.size()<=3)
                            adapter.setLists(new ArrayList<>(),null);
                        // Podium places this board does not fill are hidden, so no other board's
                        // user stays on them.
                        ((View) fl_one.getParent()).setVisibility(list.size()>0?View.VISIBLE:View.INVISIBLE);
                        ((View) fl_two.getParent()).setVisibility(list.size()>1?View.VISIBLE:View.INVISIBLE);
                        ((View) fl_three.getParent()).setVisibility(list.size()>2?View.VISIBLE:View.INVISIBLE);

                        // For an empty board the podium is hidden and the list is cleared.
                        // setUserView is skipped, so the own-rank text and ListRewards keep their
                        // previous values.
                        if (list.size()==0)
                            return;

                        // Three entries fill the whole podium in showRanking. Two entries or one
                        // fill only those places below, using the same avatar, score and like
                        // rules.
                        if (list.size()==3){
                            showRanking(list);
                        }else if (list.size()==2){
                            // An empty icon URL shows the bundled default picture instead of
                            // loading through Glide.
                            if (list.get(0).getIconUrl().equals("")){
                                one_pic.setImageResource(R.mipmap.bg_dlt_default);
                            }else {
                                Glide.with(RankListActivity.this).load(list.get(0).getIconUrl()).into(one_pic);
                            }
                            if (list.get(1).getIconUrl().equals("")){
                                two_pic.setImageResource(R.mipmap.bg_dlt_default);
                            }else {
                                Glide.with(RankListActivity.this).load(list.get(1).getIconUrl()).into(two_pic);
                            }

                            tv_one_name.setText(list.get(0).getNickName());
                            tv_two_name.setText(list.get(1).getNickName());

                            double d1=list.get(0).getIncome();
                            // The int cast cuts the fraction off the income, so 12.9 is shown as
                            // "12".
                            tv_one_fen.setText(""+(int)d1);
                            double d2=list.get(1).getIncome();
                            tv_two_fen.setText(""+(int)d2);

                            tv_like_num_1.setText(""+list.get(0).getIncomeNumber());
                            // isShow 1 selects the filled like icon and any other value the empty
                            // one. IncomeNumber is shown as the like count.
                            img_like_1.setImageResource(list.get(0).getIsShow()==1?R.mipmap.icon_like:R.mipmap.icon_no_like);

                            tv_like_num_2.setText(""+list.get(1).getIncomeNumber());
                            img_like_2.setImageResource(list.get(1).getIsShow()==1?R.mipmap.icon_like:R.mipmap.icon_no_like);

                            user1=list.get(0);
                            user2=list.get(1);
                        }else if (list.size()==1){
                            if (list.get(0).getIconUrl().equals("")){
                                one_pic.setImageResource(R.mipmap.bg_dlt_default);
                            }else {
                                Glide.with(RankListActivity.this).load(list.get(0).getIconUrl()).into(one_pic);
                            }

                            tv_one_name.setText(list.get(0).getNickName());

                            double d3=list.get(0).getIncome();
                            tv_one_fen.setText(""+(int)d3);

                            tv_like_num_1.setText(""+list.get(0).getIncomeNumber());
                            img_like_1.setImageResource(list.get(0).getIsShow()==1?R.mipmap.icon_like:R.mipmap.icon_no_like);

                            user1=list.get(0);
                        }else {
                            showRanking(list);
                            // The first three entries are on the podium, so the list gets indices
                            // 3 to the end. For example, 10 entries give 7 rows, and the first row
                            // is fourth place.
                            list=list.subList(3,list.size());

                            adapter.setLists(list,null);
                        }
                        // Own rank, count text and rule text are refreshed only when the board is
                        // not empty.
                        setUserView(rankingListEntity.getResult1());

                    }

                } catch (Exception ignored) {

                }


            }
        });
    }


    /**
     * 渲染排行信息
     * @param list
     */
    private void showRanking(List<RankingListEntity.ResultDTO> list) {

        // Needs at least three entries and reads only indices 0 to 2. It fills all three podium
        // places and sets user1..user3 to match.
        if (list.get(0).getIconUrl().equals("")){
            one_pic.setImageResource(R.mipmap.bg_dlt_default);
        }else {
            Glide.with(this).load(list.get(0).getIconUrl()).into(one_pic);
        }
        if (list.get(1).getIconUrl().equals("")){
            two_pic.setImageResource(R.mipmap.bg_dlt_default);
        }else {
            Glide.with(this).load(list.get(1).getIconUrl()).into(two_pic);
        }
        if (list.get(2).getIconUrl().equals("")){
            three_pic.setImageResource(R.mipmap.bg_dlt_default);
        }else {
            Glide.with(this).load(list.get(2).getIconUrl()).into(three_pic);
        }

        tv_one_name.setText(list.get(0).getNickName());
        tv_two_name.setText(list.get(1).getNickName());
        tv_three_name.setText(list.get(2).getNickName());

        double d1=list.get(0).getIncome();
        tv_one_fen.setText(""+(int)d1);
        double d2=list.get(1).getIncome();
        tv_two_fen.setText(""+(int)d2);
        double d3=list.get(2).getIncome();
        tv_three_fen.setText(""+(int)d3);

        tv_like_num_1.setText(""+list.get(0).getIncomeNumber());
        img_like_1.setImageResource(list.get(0).getIsShow()==1?R.mipmap.icon_like:R.mipmap.icon_no_like);

        tv_like_num_2.setText(""+list.get(1).getIncomeNumber());
        img_like_2.setImageResource(list.get(1).getIsShow()==1?R.mipmap.icon_like:R.mipmap.icon_no_like);

        tv_like_num_3.setText(""+list.get(2).getIncomeNumber());
        img_like_3.setImageResource(list.get(2).getIsShow()==1?R.mipmap.icon_like:R.mipmap.icon_no_like);


        user1=list.get(0);
        user2=list.get(1);
        user3=list.get(2);

    }


    /**
     * 点赞
     */
    public void InserUserIncomeRanking(int userId, int type) {
        // Sends a like for userId on board type. In onFinished the current board is reloaded
        // first, whatever the outcome, so like counts and icons refresh. Return code 2 with a
        // message containing "分享" starts the share flow. Every other code shows the server
        // message. A body that cannot be parsed, such as the empty string left by an error, shows
        // a like-failed toast.
        Http.InserUserIncomeRanking(userId, type, new Callback.CommonCallback<String>() {

            String result="";
            @Override
            public void onSuccess(String s) {
                this.result=s;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                try {
                    // The reload uses CHECK_TYPE at finish time, not the type the like was sent
                    // with.
                    SelectUserIncomeRanking(CHECK_TYPE);
                    BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);

                    if (basicsBean.getReturnCode() == 1) {
                        ToastUtils.showShort(basicsBean.getMessage());
                    } else if (basicsBean.getReturnCode() == 2 && basicsBean.getMessage().contains("分享")) {
                        ShareOrderV2();
                    } else {
                        ToastUtils.showShort(basicsBean.getMessage());
                    }

                } catch (Exception e) {
                    ToastUtils.showShort("点赞失败");
                }


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a status bar changed by another screen is set
        // back to dark font.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity's ImmersionBar state after super.onDestroy.
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }




}
