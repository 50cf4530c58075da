/*
 * Runs the screen where a user manages saved auto-accept order templates, picks which to start,
 * deletes them, views a price table and starts queued auto-accepting. Each onResume rebuilds the
 * list from the server and re-checks rows whose ids were cached in SharedPreferences under
 * "autoData". The screen has two modes, chosen by whether tv_add reads "添加" or "完成": one selects
 * up to five templates to start, the other selects rows to delete. Starting is a chain of calls in
 * a fixed order: certification check, a precheck update, a high-price popup query, optional
 * pay-password and confirmation dialogs, then the final update. The shared resultListener routes
 * the replies of the honor-score and certification requests by their action string.
 */
package io.dcloud.H514D19D6.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalrifen.jcroom.views.MoveFrameLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.honor.MyHonorPointsActivity;
import io.dcloud.H514D19D6.activity.honor.entity.AcceptScoreEntity;
import io.dcloud.H514D19D6.activity.honor.entity.AcceptScoreOpenEntity;
import io.dcloud.H514D19D6.activity.user.Authentication.AuthDetailsAct;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushActitvity;
import io.dcloud.H514D19D6.adapter.AutoEffectAdapter;
import io.dcloud.H514D19D6.adapter.ExcelAdapter;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.AutoHighPreice;
import io.dcloud.H514D19D6.bean.AutoZoneBean;
import io.dcloud.H514D19D6.bean.ExcelData;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener2;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(value = R.layout.ac_effect_auto)
public class AutoOrderEffectActivity extends BaseActivity {
    @ViewInject(value = R.id.recycleView)
    RecyclerView recycleView;
    @ViewInject(value = R.id.tv_add)
    TextView tv_add;
    @ViewInject(value = R.id.tv_start_order)
    TextView tv_start_order;
    @ViewInject(value = R.id.rl_all_choose)
    RelativeLayout rl_all_choose;
    @ViewInject(value = R.id.iv_check)
    ImageView iv_check;
    @ViewInject(value = R.id.tv_manage)
    TextView tv_manage;
    @ViewInject(value = R.id.ll_start_order)
    LinearLayout ll_start_order;
    @ViewInject(value = R.id.ll_start_order2)
    LinearLayout ll_start_order2;
    @ViewInject(value = R.id.tv_number)
    TextView tv_number;
    @ViewInject(value = R.id.tv_choosed)
    TextView tv_choosed;
    @ViewInject(value = R.id.tv_number2)
    TextView tv_number2;
    @ViewInject(value = R.id.rl_honor)
    RelativeLayout rl_honor;
    @ViewInject(value = R.id.ry_image1)
    ImageView ry_image1;
    @ViewInject(value = R.id.ry_image2)
    ImageView ry_image2;
    @ViewInject(value = R.id.txt_user_honor_grade)
    TextView txt_user_honor_grade;
    @ViewInject(value = R.id.mfl_fb)
    MoveFrameLayout mfl_fb;
    /**
     * Template rows from the last list request; each row's check flag is the selection read by
     * getIds, the counters and deletion.
     */
    private List<AutoZoneBean.Result> autoList = new ArrayList<>();
    private AutoEffectAdapter autoEffectAdapter;
    /**
     * Checked-row count taken just before a toggle in normal mode or a start tap; compared against
     * the five-template limit.
     */
    private int checkNum;
    /**
     * Checked-row count in delete mode, recomputed after every toggle.
     */
    private int editCheckNum;
    /**
     * Whether every row is checked in delete mode; decides what the select-all toggle does next
     * and is reset after a deletion.
     */
    private boolean allCheck;
    private boolean isshow = false;
    /**
     * Template ids recovered from the cached "autoData" string; rebuilt on each initdata call.
     */
    private List<String> cacheList;
    /**
     * Rows shown in the price dialog; refilled from listAndroid or listIos when a tab is tapped.
     */
    private List<ExcelData.Result.AutomaticAcceptPrizeList> listData;
    private ExcelAdapter adapter;
    /**
     * Price rows of the Android and iOS entries of the last price-table reply; replaced on each
     * request.
     */
    private List<ExcelData.Result.AutomaticAcceptPrizeList> listAndroid;
    private List<ExcelData.Result.AutomaticAcceptPrizeList> listIos;
    /**
     * Level type of the template whose price table was asked for last; 13 and 15 change the
     * dialog's column header, anything else keeps the layout's own text.
     */
    private int levelType = 10;
    /**
     * Game id from the launching intent, passed on when a new template is added.
     */
    String gameId = "";
    /**
     * Flag sent with the final update request; set to "1" only when the user confirms the
     * precheck's warning dialog, otherwise "0".
     */
    private String IsIgnore="0";

    @Override
    protected void setListener() {

    }

    /**
     * The floating button's visibility is decided once, when the view is built; the list itself
     * loads in onResume.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("gameId");
        getSysParamRule();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Reloading here means returning from the template editor or another screen always shows fresh
     * server data.
     */
    @Override
    public void onResume() {
        super.onResume();
        initdata();
    }

    /**
     * Restores the cached selection and then fires the template-list and honor-score requests.
     */
    void initdata() {
        String autoData = SPHelper.getDefaultString(this, "autoData", "");
        cacheList = new ArrayList<>();
        if (!TextUtils.isEmpty(autoData)) {
            // The cache holds a list's toString, so pulling out digit runs recovers the ids: "[12,
            // 34]" gives "12" and "34".
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(autoData);
            while (m.find()) {
                cacheList.add(m.group());
            }
        }
        // Both requests run in parallel; the list request reads cacheList when it returns, so the
        // cache must be filled first.
        selectAutomaticAccept();
        SelectAutomaticAcceptScoreOpen();
    }

    /**
     * Loads the user's templates, rebuilds the adapter and wires row taps and row buttons; the
     * adapter is only created when the reply's ReturnCode is 1.
     */
    private void selectAutomaticAccept() {
        Http.selectAutomaticAccept(Util.getUserId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String value) {
                if (!TextUtils.isEmpty(value)) {
                    AutoZoneBean autoZoneBean = GsonTools.changeGsonToBean(value, AutoZoneBean.class);
                    if (autoZoneBean.getReturnCode() == 1) {
                        // The whole list is replaced, so any check state from before the request
                        // is lost unless it is in the cache.
                        autoList = autoZoneBean.getResult();
                        tv_number.setText("共" + autoList.size() + "个");
                        recycleView.setLayoutManager(new LinearLayoutManager(AutoOrderEffectActivity.this, RecyclerView.VERTICAL, false));
                        autoEffectAdapter = new AutoEffectAdapter(AutoOrderEffectActivity.this);
                        autoEffectAdapter.setType(1);
                        // Marks each row whose id matches a cached id; an id in the cache with no
                        // row here is skipped, but the counts below still use the cache size.
                        if (cacheList.size() > 0) {
                            for (int i = 0; i < autoList.size(); i++) {
                                for (int j = 0; j < cacheList.size(); j++) {
                                    if (autoList.get(i).getId() == Integer.parseInt(cacheList.get(j))) {
                                        autoList.get(i).setCheck(true);
                                    }
                                }

                            }
                            // tv_manage is only visible in normal mode, so the start button gets
                            // its count only there.
                            if (tv_manage.getVisibility()==View.VISIBLE){
                                (tv_start_order).setText("开始排队抢单("+cacheList.size()+")");
                            }
                            tv_number2.setText("(已选" + cacheList.size() + "个)");
                        }
                        // Adapter type 1 is the normal selection style; listUnCheck switches it to
                        // 2 for delete mode.
                        autoEffectAdapter.setLists(autoList, null);
                        recycleView.setAdapter(autoEffectAdapter);
                        // A row tap behaves differently per mode: in normal mode it picks
                        // templates to start, in delete mode it picks rows to remove.
                        autoEffectAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<AutoZoneBean.Result>() {
                            @Override
                            public void onItemClick(int position, AutoZoneBean.Result data) {
                                int num = 0;
                                // Normal mode: the tapped row's check is toggled, the count
                                // limited to five, and the new selection saved to the cache.
                                if (tv_add.getText().toString().equals("添加")) {
                                    // Rows with Enable of -1 cannot be selected in normal mode.
                                    if (data.getEnable() == -1) {
                                        return;
                                    }
                                    // Counted before the toggle: with five already checked,
                                    // checking a sixth shows the limit toast and returns before
                                    // anything is saved; unchecking is always allowed.
                                    checkNum = 0;
                                    for (int i = 0; i < autoList.size(); i++) {
                                        if (autoList.get(i).isCheck()) {
                                            checkNum++;
                                        }
                                    }
                                    for (int i = 0; i < autoList.size(); i++) {
                                        if (autoList.get(i).getId() == data.getId()) {
                                            if (autoList.get(i).isCheck()) {
                                                autoList.get(i).setCheck(false);
                                            } else {
                                                if (checkNum == 5) {
                                                    ToastUtils.showShort("最多同时开启5个模板接单哦");
                                                    return;
                                                }
                                                autoList.get(i).setCheck(true);
                                            }
                                        }
                                    }
                                    // Rebuilds the id list from all checked rows after the toggle,
                                    // so the cache matches what is on screen.
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < autoList.size(); i++) {
                                        if (autoList.get(i).isCheck()) {
                                            num++;
                                            list.add("" + autoList.get(i).getId());
                                        }
                                    }
                                    // Stored as list.toString(), e.g. ids 3 and 8 become "[3, 8]",
                                    // which initdata's digit regex turns back into ids.
                                    SPHelper.putDefaultString(AutoOrderEffectActivity.this, "autoData", list.toString());
                                    if (num == 0) {
                                        tv_start_order.setText("开始排队抢单");
                                        tv_number2.setText("(已选0个)");
                                    } else {
                                        (tv_start_order).setText("开始排队抢单(" + num + ")");
                                        tv_number2.setText("(已选" + num + "个)");
                                    }
                                } else {
                                    // Delete mode: any row can be toggled, with no limit and no
                                    // cache write.
                                    for (int i = 0; i < autoList.size(); i++) {
                                        if (autoList.get(i).getId() == data.getId()) {
                                            autoList.get(i).setCheck(!autoList.get(i).isCheck());
                                        }
                                    }
                                    editCheckNum = 0;
                                    for (int i = 0; i < autoList.size(); i++) {
                                        if (autoList.get(i).isCheck()) {
                                            editCheckNum++;
                                        }
                                    }
                                    tv_choosed.setText("已选" + editCheckNum + "个");
                                    tv_number2.setText("(已选" + editCheckNum + "个)");
                                    // When every row is checked the select-all icon shows checked
                                    // and allCheck becomes true, so the next select-all tap clears
                                    // everything.
                                    if (editCheckNum == autoList.size()) {
                                        iv_check.setImageResource(R.mipmap.zero_check);
                                        allCheck = true;
                                    } else {
                                        iv_check.setImageResource(R.mipmap.uncheck_circular);
                                        allCheck = false;
                                    }
                                }
                                autoEffectAdapter.notifyDataSetChanged();
                            }
                        });
                        // Row buttons: type 0 opens the template editor, any other type opens the
                        // price table for that template.
                        autoEffectAdapter.setClick(new MyClickListener2<AutoZoneBean.Result>() {
                            @Override
                            public void onClick(AutoZoneBean.Result data, int postiton, int type) {
                                if (type == 0) {
                                    // Only these three game ids can be edited; others get a toast
                                    // and stay on this screen.
                                    if (data.getGameId()==107||data.getGameId()==156||data.getGameId()==394) {
                                        Intent intent = new Intent(AutoOrderEffectActivity.this, AutoOrderActivity.class);
                                        intent.putExtra("data2", data);
                                        intent.putExtra("jumpType2", 1);
                                        startActivity(intent);
                                        onBackPressed();
                                    }else{
                                        ToastUtils.showLong("该游戏目前不支持编辑");
                                    }

                                } else {
                                    // Stored before the request so showExcelDialog can pick the
                                    // column header that matches this template.
                                    levelType = data.getLevelType();
                                    selectUserAutomaticAcceptPriceList(data.getGameId(), data.getStartName(), data.getEndName(),data.getZoneID(),levelType,data.getMinPrice());
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取表格信息
     *
     * @param gameid
     * @param startname
     * @param endname
     */
    private void selectUserAutomaticAcceptPriceList(int gameid, String startname, String endname, int zoneId, int LevelType, double MinPrice) {
        // Asks for the price table matching the template's game, start and end names, zone, level
        // type and minimum price.
        Http.selectUserAutomaticAcceptPriceList( gameid,  startname,  endname, zoneId, LevelType,  MinPrice,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String value) {
                if (!TextUtils.isEmpty(value)) {
                    ExcelData excelData = GsonTools.changeGsonToBean(value, ExcelData.class);
                    // Result1 holds the lowest price percentage shown in the dialog; the result
                    // entries are split by service name.
                    if (excelData.getReturnCode() == 1) {
                        String msg = excelData.getResult1();
                        listData = new ArrayList<>();
                        listAndroid = new ArrayList<>();
                        listIos = new ArrayList<>();
                        List<ExcelData.Result> result = excelData.getResult();
                        String IsB = "";
                        for (int i = 0; i < result.size(); i++) {
                            // IsB names the entry whose isb is 1; if both entries have it, the one
                            // later in the result wins. It picks the tab opened first.
                            if (result.get(i).getServiceName().equals("安卓")) {
                               if (result.get(i).getIsb()==1){
                                   IsB="安卓";
                               }
                                listAndroid = result.get(i).getAutomaticAcceptPrizeList();
                            } else if (result.get(i).getServiceName().equals("苹果")) {
                                listIos = result.get(i).getAutomaticAcceptPrizeList();
                               if (result.get(i).getIsb()==1){
                                   IsB="苹果";
                               }
                            }
                        }
                        // The dialog is only opened on ReturnCode 1; other replies and errors show
                        // nothing.
                        showExcelDialog(msg,IsB);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 价格表功能
     */
    private void showExcelDialog(String msg, String isB) {
        // Builds a bottom sheet style dialog that fills the width and wraps its content, with
        // Android and iOS tabs over one shared row list.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.ac_excel, null);
        dialog.setView(view);
        AlertDialog b = dialog.create();
        Window windowStop = b.getWindow();
        // Animation, bottom gravity, transparent background and zero padding must be set on the
        // window before show so it spans the screen edge to edge.
        windowStop.getAttributes().windowAnimations = R.style.doubleRowPopWinDow;
        windowStop.setGravity(Gravity.BOTTOM);
        b.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        b.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = b.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        b.getWindow().setLayout(lp.width, lp.height);
        RecyclerView excelRecycle = view.findViewById(R.id.recycleView);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_ad = view.findViewById(R.id.tv_ad);
        TextView tv_ios = view.findViewById(R.id.tv_ios);
        View view1 = view.findViewById(R.id.view1);
        View view2 = view.findViewById(R.id.view2);
        TextView tv_price2 = view.findViewById(R.id.tv_price2);
        TextView tv_good2 = view.findViewById(R.id.tv_good2);
        TextView tv_duan2 = view.findViewById(R.id.tv_duan2);
        // levelType keeps its default of 10 until a template's price button is pressed.
        if (levelType==13){
            tv_duan2.setText("巅峰赛/每场价格");
        }else if (levelType==15){
            tv_duan2.setText("荣耀战力/千分价格");
        }
        tv_price2.setText("最低价格：" +msg + "%");
        tv_content.setText("价格计算器将根据您设置的百分比显示最低金额，当前最低优选价格比为" + msg + "%");
        // An empty IsB, meaning neither entry is flagged, opens the Android tab.
        if (isB.equals("")||isB.equals("安卓")) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            tv_ad.setTextColor(getResources().getColor(R.color.blue9));
            tv_ios.setTextColor(getResources().getColor(R.color.FF56));
            listData.addAll(listAndroid);
        } else {
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.INVISIBLE);
            tv_ios.setTextColor(getResources().getColor(R.color.blue9));
            tv_ad.setTextColor(getResources().getColor(R.color.FF56));
            listData.addAll(listIos);
        }
        excelRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ExcelAdapter(this);
        excelRecycle.setAdapter(adapter);
        adapter.setLists(listData, null);
        // Scrolls to the first row with isb of 1 so the flagged price level is in view; with none
        // flagged the list stays at the top.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getIsb() == 1) {
                excelRecycle.scrollToPosition(i);
                break;
            }
        }
        // Tab taps clear and refill the same listData that the adapter holds, then notify it,
        // instead of building a new adapter.
        tv_ad.setOnClickListener(v -> {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            tv_ad.setTextColor(getResources().getColor(R.color.blue9));
            tv_ios.setTextColor(getResources().getColor(R.color.FF56));
            listData.clear();
            listData.addAll(listAndroid);
            adapter.notifyDataSetChanged();
        });
        tv_ios.setOnClickListener(v -> {
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.INVISIBLE);
            tv_ios.setTextColor(getResources().getColor(R.color.blue9));
            tv_ad.setTextColor(getResources().getColor(R.color.FF56));
            listData.clear();
            listData.addAll(listIos);
            adapter.notifyDataSetChanged();
        });
        iv_back.setOnClickListener(view3 -> {
            b.dismiss();
        });
        b.show();
        // Reloads the template list and honor score after the dialog opens; row checks come back
        // from the cached selection.
        initdata();
    }

    /**
     * Clears every row's check and sets the adapter style: type 1 enters delete mode (style 2),
     * any other type returns to normal (style 1). Does nothing before the list has loaded.
     */
    private void listUnCheck(int type) {
        if (autoEffectAdapter == null) {
            return;
        }
        for (int i = 0; i < autoList.size(); i++) {
            autoList.get(i).setCheck(false);
        }
        // Only the row flags are cleared, not the "autoData" cache, so leaving delete mode and
        // resuming later re-checks the cached rows.
        if (type == 1) {
            autoEffectAdapter.setType(2);
        } else {
            autoEffectAdapter.setType(1);
        }
        autoEffectAdapter.notifyDataSetChanged();
    }


    private boolean isChecek;

    /**
     * One handler for all toolbar and bottom bar taps; what several of them do depends on the
     * current mode.
     */
    @Event(value = {R.id.iv_back, R.id.tv_add, R.id.ll_start_order2, R.id.tv_manage, R.id.ll_start_order, R.id.rl_all_choose2, R.id.rl_honor, R.id.mfl_fb})
    private void mainOnlick(View view) {
        switch (view.getId()) {
            case R.id.mfl_fb:
                Intent intent = new Intent(this, AutoOrderIntroducegActivity.class);
                startActivity(intent);
                break;
            // In normal mode back closes the screen; in delete mode it only returns to normal
            // mode.
            case R.id.iv_back:
                if (tv_add.getText().toString().equals("添加")) {
                    onBackPressed();
                } else {
                    tv_add.setText("添加");
                    tv_manage.setVisibility(View.VISIBLE);
                    // Leaving delete mode drops all checks and restores the start button's text
                    // and colour and the preview bar.
                    listUnCheck(2);
                    rl_all_choose.setVisibility(View.GONE);
                    ll_start_order.setBackgroundColor(getResources().getColor(R.color.blue9));
                    (tv_start_order).setText("开始排队抢单");
                    ll_start_order2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_add:
                // In normal mode this adds a template, at most ten; in delete mode it acts as "完成"
                // and returns to normal mode.
                if (tv_add.getText().toString().equals("添加")) {
                    if (autoList.size() >= 10) {
                        ToastUtils.showShort("最多添加10个模版哦");
                        return;
                    }
                    Intent intent2 = new Intent(this, AutoOrderActivity.class);
                    intent2.putExtra("jumpType2", 1);
                    intent2.putExtra("gameId",gameId);
                    startActivity(intent2);
                    // Closes this screen after opening the editor; it comes back with a fresh list
                    // only if reopened.
                    onBackPressed();
                } else {
                    tv_add.setText("添加");
                    tv_manage.setVisibility(View.VISIBLE);
                    listUnCheck(2);
                    rl_all_choose.setVisibility(View.GONE);
                    ll_start_order.setBackgroundColor(getResources().getColor(R.color.blue9));
                    (tv_start_order).setText("开始排队抢单");
                    ll_start_order2.setVisibility(View.VISIBLE);
                    // With no templates left after deleting, the manage button stays hidden.
                    if (autoList.size() == 0) {
                        tv_manage.setVisibility(View.GONE);
                    }
                }
                break;
            // Preview needs at least one checked row; the comma-joined ids go to the preview
            // screen.
            case R.id.ll_start_order2:
                String ids = getIds();
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showLong("至少要选择一个预览的订单");
                    return;
                }
                Intent intent1 = new Intent(this, YLOrderEffectActivity.class);
                intent1.putExtra("Ids", ids);
                startActivity(intent1);
                break;

            // Enters delete mode: all checks cleared, select-all shown, the bottom button turned
            // into "删除" and the preview bar hidden.
            case R.id.tv_manage:
                tv_manage.setVisibility(View.GONE);
                tv_add.setText("完成");
                listUnCheck(1);
                rl_all_choose.setVisibility(View.VISIBLE);
                (tv_start_order).setText("删除");
                ll_start_order.setBackgroundColor(getResources().getColor(R.color.text_color_price));
                ll_start_order2.setVisibility(View.GONE);
                tv_choosed.setText("已选0个");
                tv_number2.setText("(已选0个)");
                break;
            case R.id.ll_start_order:
                // The button's text decides its action: "删除" deletes the checked rows, any other
                // text starts queuing.
                if ((tv_start_order).getText().toString().equals("删除")) {
                    int num = 0;
                    for (int i = 0; i < autoList.size(); i++) {
                        if (autoList.get(i).isCheck()) {
                            num++;
                        }
                    }
                    if (num == 0) {
                        ToastUtils.showShort("请先勾选要删除的订单");
                        return;
                    }
                    deleteAutomaticAccept();
                } else {
                    // At least one checked template is required before the certification check
                    // that begins the start chain.
                    checkNum = 0;
                    for (int i = 0; i < autoList.size(); i++) {
                        if (autoList.get(i).isCheck()) {
                            checkNum++;
                        }
                    }
                    if(checkNum == 0) {
                        ToastUtils.showShort("请先勾选模版");
                        return;
                    }
                    // The comma-joined template ids are sent; the reply comes back through
                    // resultListener to handlerAuthResult.
                    CheckGameCertification("" + getIds());
                }
                break;
            // Select-all in delete mode toggles between all rows checked and none, based on
            // allCheck.
            case R.id.rl_all_choose2:
                if (autoEffectAdapter == null) {
                    return;
                }
                if (!allCheck) {
                    iv_check.setImageResource(R.mipmap.zero_check);
                    allCheck = true;
                    for (int i = 0; i < autoList.size(); i++) {
                        autoList.get(i).setCheck(true);
                    }
                    tv_choosed.setText("已选" + autoList.size() + "个");
                    tv_number2.setText("(已选" + autoList.size() + "个)");
                } else {
                    iv_check.setImageResource(R.mipmap.uncheck_circular);
                    for (int i = 0; i < autoList.size(); i++) {
                        autoList.get(i).setCheck(false);
                    }
                    allCheck = false;
                    tv_choosed.setText("已选0个");
                    tv_number2.setText("(已选0个)");
                }
                autoEffectAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_honor:
                startActivity(new Intent(this, MyHonorPointsActivity.class));
                break;
        }
    }

    /**
     * Asks which popup to show before the final update; the reply decides the next step from its
     * first result entry.
     */
    private void selectUserAutomaticAcceptHighPrice(String ids) {
        Http.selectUserAutomaticAcceptHighPrice(ids, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String value) {
                if (!TextUtils.isEmpty(value)) {
                    AutoHighPreice highPreice = GsonTools.changeGsonToBean(value, AutoHighPreice.class);
                    if (highPreice.getReturnCode() == 1) {
                        // Type 1 asks the user to enable order alerts and goes no further; type 2
                        // warns but can lead on to the final update.
                        if (highPreice.getResult().get(0).getPopUpType() == 1) {
                            showDialog();
                        } else if (highPreice.getResult().get(0).getPopUpType() == 2){
                            showDialog2();
                        }else{
                            // Any other type: with no free balance (sum minus frozen equals zero)
                            // the flow stops here without a message.
                            if (Util.getUserInfoList().getSumBal() - Util.getUserInfoList().getFreezeBal() == 0) {
                                return;
                            }
                            // A pay password is needed; "0" from getHavePayPass leads to the
                            // set-password dialog, whose confirm opens SetPayPsActivity.
                            if (Util.getHavePayPass().equals("0")) {
                                new MyDialogHint().create(1, 1018,
                                        "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                                        .setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                return;
                            }
                            // The confirmation dialog's confirm reaches rechargeOnclickListener,
                            // which sends the final update with the dialog's returned value and
                            // IsIgnore.
                            String content = "开启自动接单后，系统将自动接手符合条件的价格最高订单，请先确认接手条件无误，如接单后无法继续代练需自行承担责任。" + "\n" + "自动接手的订单包含自定义订单，可能存在标题识别失误，请谨慎使用。";
                            new MyDialogHint().create(2, 2, content, "",
                                    "支付密码不能为空", 129, "#E86161", "自动接手的订单包含自定义订单，可能存在标题识别失误，请谨慎使用。", true).setMyDialogHintOnclickListener(rechargeOnclickListener)
                                    .show(getSupportFragmentManager(),
                                            MyDialogHint.class.getName());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 提示开启自动接单提醒的弹窗
     */
    private void showDialog() {
        // Single-button dialog whose button opens the message push settings with type 11; it never
        // continues the start chain.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        RelativeLayout rl1= inflate.findViewById(R.id.rl1);
        rl1.setBackground(getResources().getDrawable(R.drawable.bg_dialog_white));
        tv_cancel.setVisibility(View.GONE);
        tv_ok.setText("去开通");
        tv_content.setText("为了能及时通知您，由于您开启了较高价格的自动接单模板设置，您需要在订单提醒中选择我是代练，开启自动接单提醒。");
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(inflate);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is set to 80% of the screen after show, because the window's attributes are
        // applied once it is shown; e.g. a 1080 px wide screen gives 864.
        params.width = (int) (width * 0.8);
        dialog.getWindow().setAttributes(params);
        // Opens the push settings and closes the dialog; queuing is not started.
        tv_ok.setOnClickListener(view -> {
            startActivity(new Intent(this, MsgPushActitvity.class).putExtra("type", 11));
            dialog.dismiss();
        });
    }

    /**
     * Two-action warning dialog: one action opens push settings with type 22, the other carries on
     * with the pay-password, balance and confirmation checks.
     */
    private void showDialog2() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_agent_delete, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_ok.setText("去开通");
        tv_cancel.setText("取消");
        tv_ok.setTextColor(getResources().getColor(R.color.blue9));
        tv_cancel.setTextColor(getResources().getColor(R.color.text_color_new_gay));
        tv_content.setText("启动自动接单后，系统将在筛选到符合您设置的订单时立即自动接手，无需再次确认。建议您及时查看系统消息或在订单提醒中选择我是代练，开启自动接单的短信提醒。");
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(inflate);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.8);
        dialog.getWindow().setAttributes(params);
        // The rl_cancel area opens push settings rather than only closing the dialog.
        inflate.findViewById(R.id.rl_cancel).setOnClickListener(view -> {
            startActivity(new Intent(this, MsgPushActitvity.class).putExtra("type", 22));
            dialog.dismiss();
        });
        inflate.findViewById(R.id.rl_delete).setOnClickListener(view -> {
            dialog.dismiss();
            // Checks the pay password before the balance, and unlike the branch in
            // selectUserAutomaticAcceptHighPrice shows a toast when no balance is free.
            if (Util.getHavePayPass().equals("0")) {
                new MyDialogHint().create(1, 1018,
                        "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                        .setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                return;
            }
            if (Util.getUserInfoList().getSumBal() - Util.getUserInfoList().getFreezeBal() == 0) {
                ToastUtils.showShort("可用资金不足，请先充值");
                return;
            }
            String content = "开启自动接单后，系统将自动接手符合条件的价格最高订单，请先确认接手条件无误，如接单后无法继续代练需自行承担责任。" + "\n" + "自动接手的订单包含自定义订单，可能存在标题识别失误，请谨慎使用。";
            new MyDialogHint().create(2, 2, content, "",
                    "支付密码不能为空", 129, "#E86161", "自动接手的订单包含自定义订单，可能存在标题识别失误，请谨慎使用。", true).setMyDialogHintOnclickListener(rechargeOnclickListener)
                    .show(getSupportFragmentManager(),
                            MyDialogHint.class.getName());
        });
    }

    /**
     * 开始排队抢单
     */
    private void newupdateAutomaticAccept() {
        // Precheck update whose reply decides IsIgnore; the loading dialog shown here is dismissed
        // in onSuccess and onError.
        Util.showDialog(getAppFragmentManager());
        // Sends the selected ids with fixed arguments "1" and "2"; a ReturnCode of -1 carries a
        // message the user must accept before continuing.
        Http.updateAutomaticAccept(Util.getUserId(), getIds(), 1, "1", "2", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String value) {
                LogUtil.e("自动:" + value);
                Util.dismissLoading();
                if (!TextUtils.isEmpty(value)) {
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                       // Confirming the message sets IsIgnore to "1" and continues; cancelling
                       // ends the chain.
                       if (jsonObject.getInt("ReturnCode")==-1){
                           new MyDialogHint().create(1, 1018,
                                           "" + jsonObject.getString("Message"), "取消", "确定")
                                   .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                       @Override
                                       public void dialogconfirm(int type, Object onclick) {
                                           IsIgnore="1";
                                           selectUserAutomaticAcceptHighPrice(getIds());
                                       }

                                       @Override
                                       public void dialogCancel(int type, Object onclick) {

                                       }
                                   }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                       }else{
                           // Any other ReturnCode, a JSON parse failure or a network error
                           // continues with IsIgnore "0"; an empty reply ends the chain.
                           IsIgnore="0";
                           selectUserAutomaticAcceptHighPrice(getIds());
                       }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        IsIgnore="0";
                        selectUserAutomaticAcceptHighPrice(getIds());
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Util.dismissLoading();
                IsIgnore="0";
                selectUserAutomaticAcceptHighPrice(getIds());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Final update that starts queuing; the selected ids come from getIds, while the ids parameter
     * is passed on as the request's fourth argument.
     */
    private void updateAutomaticAccept(String ids, String isIgnore) {
        Http.updateAutomaticAccept(Util.getUserId(), getIds(), 1, ids, isIgnore, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String value) {
                LogUtil.e("自动:" + value);
                if (!TextUtils.isEmpty(value)) {
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        // On success the screen switches to the queue screen and closes itself;
                        // any other code shows the server message.
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            // The cached selection is cleared once queuing starts, so the next
                            // visit opens with nothing pre-checked.
                            SPHelper.putDefaultString(AutoOrderEffectActivity.this, "autoData", "");
                            startActivity(new Intent(AutoOrderEffectActivity.this, StartAutoOrderActivity.class));
                            onBackPressed();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Shared confirm handler of the pay-password dialogs: the 1018 dialogs lead to setting a
     * password, the type 2 dialog sends the final update.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int type, Object onclick) {
            if (type == 2) {
                updateAutomaticAccept((String) onclick, IsIgnore);
            } else if (type == 1018) {
                startActivity(new Intent(AutoOrderEffectActivity.this, SetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int type, Object onclick) {

        }
    };

    /**
     * Joins the checked rows' ids with commas in list order. For rows 3, 7 and 9 with 3 and 7
     * checked, the loop gives "3,7,", and the trailing comma is cut to give "3,7"; none checked
     * gives "".
     */
    private String getIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < autoList.size(); i++) {
            if (autoList.get(i).isCheck()) {
                ids.append(autoList.get(i).getId());
                // A comma follows every checked id except one in the final position, so a trailing
                // comma appears whenever the last row is unchecked.
                if (i != (autoList.size() - 1)) {
                    ids.append(",");
                }
            }
        }
        String idsData = ids.toString();
        if (idsData.startsWith(",")) {
            idsData = idsData.substring(1);
        }
        if (idsData.endsWith(",")) {
            idsData = idsData.substring(0, idsData.length() - 1);
        }
        return idsData;
    }

    /**
     * Deletes the checked templates and, on ReturnCode 1, removes them locally instead of
     * reloading.
     */
    private void deleteAutomaticAccept() {
        String ids = getIds();
        Http.deleteAutomaticAccept(Util.getUserId(), ids, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String value) {
                LogUtil.e("自动接单删除:" + value);
                if (!TextUtils.isEmpty(value)) {
                    try {
                        JSONObject jsonObject = new JSONObject(value);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            // An iterator is used so rows can be removed while walking the list
                            // without a ConcurrentModificationException.
                            Iterator<AutoZoneBean.Result> iterator = autoList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().isCheck()) {
                                    iterator.remove();
                                }
                            }
                            tv_number.setText("共" + autoList.size() + "个");
                            tv_choosed.setText("已选0个");
                            tv_number2.setText("(已选0个)");
                            iv_check.setImageResource(R.mipmap.uncheck_circular);
                            allCheck = false;
                            autoEffectAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Reads system parameter "1185"; a Value of "1" shows the floating intro button, anything else
     * or any failure hides it. The subscription ends when the activity is destroyed.
     */
    private void getSysParamRule() {
        Observable.getInstance().GetSysParam("1185")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                JSONObject json = new JSONObject(data);
                                String value = json.getString("Value");
                                // An empty reply leaves the button as laid out.
                                if ("1".equals(value)) {
                                    isshow = true;
                                    mfl_fb.setVisibility(View.VISIBLE);
                                } else {
                                    isshow = false;
                                    mfl_fb.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mfl_fb.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mfl_fb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Requests the honor score; its reply only refreshes the score text through resultListener.
     */
    private void SelectAutomaticAcceptScore() {
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("UserId"),
                ObsResultBean.build().setAction("revision/SelectAutomaticAcceptScoreV2"));
    }

    private final String Action_CheckGameCertification = "gameCertification/CheckGameCertification";

    /**
     * Every NewObservable request here shares this listener, so each reply is routed by its action
     * string; an exception while handling any of them hides the honor bar.
     */
    private NewResultListener resultListener = new NewResultListener<ObsResultBean>() {
        @Override
        public void complete(ObsResultBean obsResultBean) {
            try {
                if (obsResultBean.getAction().equals("revision/SelectAutomaticAcceptScoreOpenV2")) {
                    AcceptScoreOpenEntity acceptScoreOpenEntity = GsonTools.changeGsonToBean(obsResultBean.getResult(), AcceptScoreOpenEntity.class);
                    // The honor bar is shown only when the reply succeeds and IsOpen is 1; the two
                    // icons then reflect IsGoodPrice and IsPentagon.
                    if (acceptScoreOpenEntity.getReturnCode() == 1 && acceptScoreOpenEntity.getResult().getIsOpen() == 1) {
                        rl_honor.setVisibility(View.VISIBLE);
                        txt_user_honor_grade.setText("我的荣耀分：" + acceptScoreOpenEntity.getResult().getSumScore() + "分");

                        if (acceptScoreOpenEntity.getResult().getIsGoodPrice() == 1) {
                            ry_image1.setImageResource(R.mipmap.auto_order_new_list_ic1_1);
                        } else {
                            ry_image1.setImageResource(R.mipmap.auto_order_new_list_ic1_0);
                        }
                        if (acceptScoreOpenEntity.getResult().getIsPentagon() == 1) {
                            ry_image2.setImageResource(R.mipmap.auto_order_new_list_ic2_1);
                        } else {
                            ry_image2.setImageResource(R.mipmap.auto_order_new_list_ic2_0);
                        }
                    } else {
                        rl_honor.setVisibility(View.GONE);
                    }
                } else if (obsResultBean.getAction().equals("revision/SelectAutomaticAcceptScoreV2")) {
                    AcceptScoreEntity acceptScoreEntity = GsonTools.changeGsonToBean(obsResultBean.getResult(), AcceptScoreEntity.class);
                    // An empty or missing result leaves the current score text unchanged.
                    if (acceptScoreEntity.getResult() == null || acceptScoreEntity.getResult().size() <= 0) {
                        return;
                    }
                    AcceptScoreEntity.ResultDTO resultD = acceptScoreEntity.getResult().get(0);
                    txt_user_honor_grade.setText("我的荣耀分：" + resultD.getSumScore() + "分");
                } else if (obsResultBean.getAction().equals(Action_CheckGameCertification)) {
                    handlerAuthResult(obsResultBean);
                }
            } catch (Exception e) {
                rl_honor.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }

        @Override
        public void error(ObsResultBean obsResultBean) {

        }
    };

    /**
     * Asks whether the honor feature is open for the user; the reply sets the honor bar in
     * resultListener.
     */
    private void SelectAutomaticAcceptScoreOpen() {
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("UserId"),
                ObsResultBean.build().setAction("revision/SelectAutomaticAcceptScoreOpenV2"));
    }

    /**
     * A ReturnCode other than 1 moves on to the precheck update; 1 shows the certification prompt
     * with the server's message.
     */
    public void handlerAuthResult(ObsResultBean obsResultBean) {
        BasicsBean basicsBean = GsonTools.changeGsonToBean(obsResultBean.getResult(), BasicsBean.class);
        // The precheck is skipped if the screen has since switched to delete mode.
        if (basicsBean.getReturnCode() != 1) {
            //启用
            if (!tv_start_order.getText().toString().equals("删除")) {
                newupdateAutomaticAccept();
            }
        } else {
            showAuthHintDialog(obsResultBean.getType(), basicsBean.getMessage() + "");
        }
    }

    /**
     * Confirm opens the certification details screen with the given id as "GameID"; cancel only
     * closes the dialog.
     */
    public void showAuthHintDialog(int gameID, String msg) {
        ConfirmationDialog.build().setTitle("认证提醒")
                .setContent(msg)
                .setCancel("取消")
                .setConfirm("前往认证")
                .addConfirmClick((dialog, confirmType) -> {
                    startActivity(new Intent(this, AuthDetailsAct.class).putExtra("GameID", gameID));
                })
                .show(getSupportFragmentManager(), "AuthHintDialog");
    }

    /**
     * Posts the given id string to the certification check; its reply is handled in resultListener
     * under Action_CheckGameCertification.
     */
    private void CheckGameCertification(String gameIDs) {
        NewObservable.getInstance().PostHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().CheckGameCertification(gameIDs),
                ObsResultBean.build().setAction(Action_CheckGameCertification));
    }

}
