/*
 * A review screen for the bounty screenshots attached to one order, whose serial number comes from
 * the "SerialNo" intent extra. initView builds the photo grids and calls getRewardProgressImgList,
 * which sorts the server's entries by order type into five bounty rows (five-kill, ten-kill,
 * win-rate, win-streak, custom). It records each row's status code, and changeView then paints
 * every row's state label and checkbox from those codes. The user ticks rows and presses pass,
 * which asks for a password and sends status 12, or not-pass, which sends 13 or 14 from a popup.
 * Each accepted update clears that row's selection flag and reloads the whole list, so the codes
 * and the screen stay in step with the server.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeePhotoAc;
import io.dcloud.H514D19D6.activity.user.help.entity.UpRecordPhoto;
import io.dcloud.H514D19D6.adapter.BountyFiveKillAdapter;
import io.dcloud.H514D19D6.adapter.BountyRateAdapter;
import io.dcloud.H514D19D6.adapter.BountyStrAdapter;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.BountyPicLis;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_bounty_mission_bill)
public class BountyMissionBillActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;

    @ViewInject(R.id.iv_check_all)
    ImageView iv_check_all;
    @ViewInject(R.id.iv_check)
    ImageView ivCheck;
    @ViewInject(R.id.iv_check_10)
    ImageView ivCheck_10;
    @ViewInject(R.id.iv_check1)
    ImageView ivCheck1;
    @ViewInject(R.id.iv_check1_cus)
    ImageView ivCheck1_cus;
    @ViewInject(R.id.iv_check2)
    ImageView ivCheck2;
    @ViewInject(R.id.recycler_pic)
    RecyclerView recycler_pic;
    @ViewInject(R.id.recycler_pic_10)
    RecyclerView recycler_pic_10;
    @ViewInject(R.id.recycler_pic1)
    RecyclerView recycler_pic1;
    @ViewInject(R.id.recycler_pic2)
    RecyclerView recycler_pic2;
    @ViewInject(R.id.recycler_pic_cus)
    RecyclerView recycler_pic_cus;
    @ViewInject(R.id.tv_five)
    TextView tv_five;
    @ViewInject(R.id.tv_five_10)
    TextView tv_five_10;
    @ViewInject(R.id.tv_rate)
    TextView tv_rate;
    @ViewInject(R.id.tv_str)
    TextView tv_str;
    @ViewInject(R.id.tv_empty)
    TextView tv_empty;
    @ViewInject(R.id.tv_state)
    TextView tv_state;
    @ViewInject(R.id.tv_state_10)
    TextView tv_state_10;
    @ViewInject(R.id.tv_state2)
    TextView tv_state2;
    @ViewInject(R.id.tv_state3)
    TextView tv_state3;
    @ViewInject(R.id.tv_rate_cus)
    TextView tv_rate_cus;
    @ViewInject(R.id.tv_state2_cus)
    TextView tv_state2_cus;
    @ViewInject(R.id.rl_five_kill2)
    RelativeLayout rl_five_kill2;
    @ViewInject(R.id.rl_five_kill2_10)
    RelativeLayout rl_five_kill2_10;
    @ViewInject(R.id.rl_str2)
    RelativeLayout rl_str2;
    @ViewInject(R.id.rl_rate2)
    RelativeLayout rl_rate2;
    @ViewInject(R.id.rl_rate2_cus)
    RelativeLayout rl_rate2_cus;

    /**
     * Order serial read from the intent. updateRewardState appends a type suffix to it, so each
     * bounty row has its own request id.
     */
    private String serialNo;
    private String channel;
    private String token;
    /**
     * Five-kill and ten-kill grids use the same adapter class, each with its own backing list.
     */
    private BountyFiveKillAdapter adapter, adapter_10;
    private BountyRateAdapter bountyRateAdapter;
    /**
     * bountyCusAdapter stays null until initCusView runs for a loaded custom entry, which is why
     * the reload null-checks it before notifying.
     */
    private BountyStrAdapter bountyStrAdapter, bountyCusAdapter;

    /**
     * Tracks the select-all toggle only. It is not recomputed when single rows are ticked by hand,
     * so it can disagree with the per-row flags.
     */
    private boolean allCheck;
    /**
     * Set to true when the loaded list contains that bounty type. No code sets them back to false,
     * so a row seen once still counts for select-all after later reloads.
     */
    private boolean haveFive, haveTen, haveRate, haveStr, haveCus;
    /**
     * Per-row selection. Pass and not-pass send one request for each flag that is true, and a
     * successful response clears only its own flag.
     */
    private boolean fiveCheck, tenCheck, rateCheck, strCheck, cusCheck;

    private List<List<UpRecordPhoto>> picBeans;
    /**
     * Latest result array from the screenshot list request. It is replaced on each successful
     * load.
     */
    private List<BountyPicLis.Result> piclist;

    /**
     * The row lists are handed to their adapters once during init. Each reload clears and refills
     * these same list objects, then notifies the adapters, and never assigns new lists.
     */
    private List<UpRecordPhoto> upRecordPhotos = new ArrayList<>();
    private List<UpRecordPhoto> upRecordPhotos_10 = new ArrayList<>();
    private List<UpRecordPhoto> ratePhotoData = new ArrayList<>();
    private List<UpRecordPhoto> cusPhotoData = new ArrayList<>();
    private List<UpRecordPhoto> strPhotoData = new ArrayList<>();
    private int rateStatus = 0;
    private Map<String, List<UpRecordPhoto>> listStringMap;
    /**
     * Not-pass popup. It is reassigned each time the popup is opened.
     */
    private PopupWindow window;
    private int strStatus = 0;
    private int fiveStatus = 0;
    /**
     * Last server status per row: 12 passed, 13 or 14 not passed, 15 arbitration in progress, 16
     * or 17 arbitration handled, going by the labels changeView shows. The value stays 0 until a
     * load sets it. 0 matches no branch in changeView and is not locked, so a row with no data is
     * left as laid out.
     */
    private int fiveCode = 0, tenCode = 0, strCode = 0, rateCode = 0, cusCode = 0;
    /**
     * Used by the five-kill row, and kept across reloads. It is only overwritten
     * when a remark is non-null.
     */
    private String reason = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null if the caller did not pass the extra. The string is then concatenated as "null"
        // into every request id.
        serialNo = getIntent().getStringExtra("SerialNo");
        // Channel name read from manifest metadata and sent with both requests.
        channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        token = Util.getUserToken();
        // The grids and adapters must exist before the first load, because its success path calls
        // notifyDataSetChanged on the four fixed adapters without a null check.
        initFiveRecy();
        initTenRecy();
        initRateRecy();
        initStrRecy();
        getRewardProgressImgList();
    }


    /**
     * Two-column grid with nested scrolling turned off, so the grid does not scroll separately
     * from the page. Tapping a photo opens the viewer with a one-item list at position 0.
     */
    private void initFiveRecy() {
        recycler_pic.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_pic.setNestedScrollingEnabled(false);
        adapter = new BountyFiveKillAdapter(this);
        recycler_pic.setAdapter(adapter);
        adapter.setLists(upRecordPhotos, null);
        adapter.setPayClick(new MyClickListener<UpRecordPhoto>() {
            @Override
            public void onClick(UpRecordPhoto bean, int position) {
                List<String> list = new ArrayList<>();
                list.add(bean.getLocalUrl());
                // The viewer gets only the tapped image, so it cannot swipe to the other
                // screenshots in this row.
                startActivity(new Intent(BountyMissionBillActivity.this, NewSeePhotoAc.class)
                        .putExtra("title", "")
                        .putExtra("list", (Serializable) list)
                        .putExtra("pos", 0)
                );
            }
        });
    }

    /**
     * Same setup as the five-kill grid, but backed by the ten-kill list.
     */
    private void initTenRecy() {
        recycler_pic_10.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_pic_10.setNestedScrollingEnabled(false);
        adapter_10 = new BountyFiveKillAdapter(this);
        recycler_pic_10.setAdapter(adapter_10);
        adapter_10.setLists(upRecordPhotos_10, null);
        adapter_10.setPayClick(new MyClickListener<UpRecordPhoto>() {
            @Override
            public void onClick(UpRecordPhoto bean, int position) {
                List<String> list = new ArrayList<>();
                list.add(bean.getLocalUrl());
                startActivity(new Intent(BountyMissionBillActivity.this, NewSeePhotoAc.class)
                        .putExtra("title", "")
                        .putExtra("list", (Serializable) list)
                        .putExtra("pos", 0)
                );
            }
        });
    }


    /**
     * Win-rate grid. Its click comes through the base adapter's item listener rather than
     * setPayClick, but it opens the viewer the same way.
     */
    private void initRateRecy() {
        recycler_pic1.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_pic1.setNestedScrollingEnabled(false);
        bountyRateAdapter = new BountyRateAdapter(this);
        recycler_pic1.setAdapter(bountyRateAdapter);
        bountyRateAdapter.setLists(ratePhotoData, null);
        bountyRateAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<UpRecordPhoto>() {
            @Override
            public void onItemClick(int position, UpRecordPhoto data) {
                List<String> list = new ArrayList<>();
                list.add(data.getLocalUrl());
                startActivity(new Intent(BountyMissionBillActivity.this, NewSeePhotoAc.class)
                        .putExtra("title", "")
                        .putExtra("list", (Serializable) list)
                        .putExtra("pos", 0)
                );
            }
        });
    }

    /**
     * Win-streak grid, set up the same way as the five-kill grid.
     */
    private void initStrRecy() {
        recycler_pic2.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_pic2.setNestedScrollingEnabled(false);
        bountyStrAdapter = new BountyStrAdapter(this);
        recycler_pic2.setAdapter(bountyStrAdapter);
        bountyStrAdapter.setLists(strPhotoData, null);
        bountyStrAdapter.setPayClick(new MyClickListener<UpRecordPhoto>() {
            @Override
            public void onClick(UpRecordPhoto bean, int position) {
                List<String> list = new ArrayList<>();
                list.add(bean.getLocalUrl());
                startActivity(new Intent(BountyMissionBillActivity.this, NewSeePhotoAc.class)
                        .putExtra("title", "")
                        .putExtra("list", (Serializable) list)
                        .putExtra("pos", 0)
                );
            }
        });
    }

    /**
     * Builds the custom-bounty grid on demand. It is called from the load loop after each custom
     * entry is added, so it creates a fresh adapter every time.
     */
    private void initCusView() {
        if (cusPhotoData != null && cusPhotoData.size() > 0) {
            // Column count follows the data. One photo gives a single full-width column, and two
            // or more give two columns. For example, a list of 3 gets 2 columns.
            recycler_pic_cus.setLayoutManager(new GridLayoutManager(this, cusPhotoData.size() < 2 ? 1 : 2));
            recycler_pic_cus.setNestedScrollingEnabled(false);
            bountyCusAdapter = new BountyStrAdapter(this);
            recycler_pic_cus.setAdapter(bountyCusAdapter);
            bountyCusAdapter.setLists(cusPhotoData, null);
            bountyCusAdapter.setPayClick((bean, position) -> {
                // Unlike the other grids, this one ignores taps on an item whose URL is empty
                // instead of opening the viewer with an empty path.
                if (!TextUtils.isEmpty(bean.getLocalUrl())) {
                    List<String> list = new ArrayList<>();
                    list.add(bean.getLocalUrl());
                    startActivity(new Intent(BountyMissionBillActivity.this, NewSeePhotoAc.class)
                            .putExtra("title", "")
                            .putExtra("list", (Serializable) list)
                            .putExtra("pos", 0)
                    );
                }
            });
        } else {
            recycler_pic_cus.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * xUtils routes clicks on every listed id to this method. An id missing from this list would
     * get no handler.
     */
    @Event({R.id.iv_check, R.id.iv_check1, R.id.iv_check1_cus, R.id.iv_check2, R.id.ll_pass, R.id.ll_no_pass, R.id.ll_all,
            R.id.tv_state, R.id.tv_state2, R.id.tv_state2_cus, R.id.tv_state3, R.id.tv_five, R.id.tv_five_10,
            R.id.tv_str, R.id.tv_rate_cus, R.id.tv_rate,
            R.id.iv_check_10, R.id.btn_left
    })
    private void click(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                onBackPressed();
                break;
            case R.id.iv_check:
                // A passed (12) or arbitration-handled (16, 17) row is locked: its checkbox cannot be toggled.
                if (isLocked(fiveCode)) return;
                // Flips the flag and the icon together, so the icon always shows the flag's value
                // for an unlocked row.
                if (fiveCheck) {
                    fiveCheck = false;
                    ivCheck.setImageResource(R.mipmap.bounty_empty);
                } else {
                    fiveCheck = true;
                    ivCheck.setImageResource(R.mipmap.bounty_check);
                }
                break;
            case R.id.iv_check_10:
                // Same toggle for the ten-kill row, locked by the same codes.
                if (isLocked(tenCode)) return;
                if (tenCheck) {
                    tenCheck = false;
                    ivCheck_10.setImageResource(R.mipmap.bounty_empty);
                } else {
                    tenCheck = true;
                    ivCheck_10.setImageResource(R.mipmap.bounty_check);
                }
                break;
            case R.id.iv_check1:
                if (isLocked(rateCode)) return;
                if (rateCheck) {
                    rateCheck = false;
                    ivCheck1.setImageResource(R.mipmap.bounty_empty);
                } else {
                    rateCheck = true;
                    ivCheck1.setImageResource(R.mipmap.bounty_check);
                }
                break;
            case R.id.iv_check1_cus:
                if (isLocked(cusCode)) return;
                if (cusCheck) {
                    cusCheck = false;
                    ivCheck1_cus.setImageResource(R.mipmap.bounty_empty);
                } else {
                    cusCheck = true;
                    ivCheck1_cus.setImageResource(R.mipmap.bounty_check);
                }
                break;
            case R.id.iv_check2:
                if (isLocked(strCode)) return;
                if (strCheck) {
                    strCheck = false;
                    ivCheck2.setImageResource(R.mipmap.bounty_empty);
                } else {
                    strCheck = true;
                    ivCheck2.setImageResource(R.mipmap.bounty_check);
                }
                break;
            // The reason text only reacts while the row is under arbitration (code 15). In other
            // states the tap does nothing.
            case R.id.tv_five:
                if (fiveCode == 15) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                }
                break;
            case R.id.tv_five_10:
                if (tenCode == 15) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                }
                break;

            case R.id.tv_str:
                if (strCode == 15) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                }
                break;
            case R.id.tv_rate:
                if (rateCode == 15) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                }
                break;
            case R.id.tv_rate_cus:
                if (cusCode == 15) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                }
                break;
            // This test uses the label text, not the code. changeView writes "仲裁介入中" only for code
            // 15, so the result matches tv_five's code test as long as nothing else sets this
            // label.
            case R.id.tv_state:
                if (tv_state.getText().equals("仲裁介入中")) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                }
                break;
            case R.id.tv_state2:
                if (tv_state2.getText().equals("仲裁介入中")) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                }
                break;
            case R.id.tv_state2_cus:
                if (tv_state2_cus.getText().equals("仲裁介入中")) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                }
                break;
            case R.id.tv_state3:
                if (tv_state3.getText().equals("仲裁介入中")) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                }
                break;
            // Flips the select-all state first, then applies it to the rows.
            case R.id.ll_all:
                if (allCheck) {
                    allCheck = false;
                    iv_check_all.setImageResource(R.mipmap.bounty_empty);
                } else {
                    allCheck = true;
                    iv_check_all.setImageResource(R.mipmap.bounty_check);
                }
                // Select-all only ticks rows that exist and are not locked. Unselecting clears
                // every flag but repaints only those same rows, so locked rows keep their locked
                // icon.
                if (allCheck) {
                    //全选
                    if (!isLocked(fiveCode) && haveFive) {
                        // For example, if the five-kill row exists with code 13, it is ticked. If
                        // it has code 12 it is skipped, and its passed icon stays.
                        fiveCheck = true;
                        ivCheck.setImageResource(R.mipmap.bounty_check);
                    }
                    if (!isLocked(tenCode) && haveTen) {
                        tenCheck = true;
                        ivCheck_10.setImageResource(R.mipmap.bounty_check);
                    }
                    if (!isLocked(strCode) && haveStr) {
                        strCheck = true;
                        ivCheck2.setImageResource(R.mipmap.bounty_check);
                    }
                    if (!isLocked(rateCode) && haveRate) {
                        rateCheck = true;
                        ivCheck1.setImageResource(R.mipmap.bounty_check);
                    }
                    if (!isLocked(cusCode) && haveCus) {
                        cusCheck = true;
                        ivCheck1_cus.setImageResource(R.mipmap.bounty_check);
                    }
                } else {
                    // All flags are cleared, including those of rows that were never shown or are
                    // locked. Those flags could only be true if they had been ticked while the row
                    // was unlocked.
                    fiveCheck = false;
                    tenCheck = false;
                    rateCheck = false;
                    strCheck = false;
                    cusCheck = false;
                    if (!isLocked(fiveCode) && haveFive)
                        ivCheck.setImageResource(R.mipmap.bounty_empty);
                    if (!isLocked(tenCode) && haveTen)
                        ivCheck_10.setImageResource(R.mipmap.bounty_empty);
                    if (!isLocked(strCode) && haveStr)
                        ivCheck2.setImageResource(R.mipmap.bounty_empty);
                    if (!isLocked(rateCode) && haveRate)
                        ivCheck1.setImageResource(R.mipmap.bounty_empty);
                    if (!isLocked(cusCode) && haveCus)
                        ivCheck1_cus.setImageResource(R.mipmap.bounty_empty);
                }
                break;
            case R.id.ll_no_pass:
                // At least one row must be selected before the reason popup opens.
                if (!fiveCheck && !rateCheck && !strCheck && !cusCheck && !tenCheck) {
                    ToastUtils.showShort("请先选择要不通过的赏金类型");
                    return;
                }
                // If any selected row is under arbitration, the whole batch is refused, including
                // the other selected rows.
                if ((fiveCheck && fiveCode == 15)
                        || (tenCheck && tenCode == 15)
                        || (strCheck && strCode == 15)
                        || (rateCheck && rateCode == 15)
                        || (cusCheck && cusCode == 15)
                ) {
                    ToastUtils.showShort("如需修改未通过原因，请联系接单者取消仲裁介入后再进行修改哦");
                    return;
                }
                showDisAgreeWindow();
                break;
            case R.id.ll_pass:
                // Pass uses the same guards as not-pass, with its own toast messages.
                if (!fiveCheck && !rateCheck && !strCheck && !cusCheck && !tenCheck) {
                    ToastUtils.showShort("请先选择要通过的赏金类型");
                    return;
                }
                // Same arbitration check as not-pass. One selected code-15 row blocks approving
                // all the others.
                if ((fiveCheck && fiveCode == 15)
                        || (tenCheck && tenCode == 15)
                        || (strCheck && strCode == 15)
                        || (rateCheck && rateCode == 15)
                        || (cusCheck && cusCode == 15)
                ) {
                    ToastUtils.showShort("如需通过赏金任务，请联系接单者取消客服介入再进行修改哦");
                    return;
                }
                // Builds the list of selected bounty names for the warning text. A separator is
                // added before every name after the first.
                StringBuilder fc = new StringBuilder();
                if (fiveCheck) {
                    // Names are appended in the fixed order five, ten, rate, streak, custom. For
                    // example, ticking win-rate and custom gives "胜率赏金、自定义赏金".
                    fc.append("五杀赏金");
                }
                if (tenCheck) {
                    if (fc.length() > 0) {
                        fc.append("、");
                    }
                    fc.append("十杀赏金");
                }
                if (rateCheck) {
                    if (fc.length() > 0) {
                        fc.append("、");
                    }
                    fc.append("胜率赏金");
                }
                if (strCheck) {
                    if (fc.length() > 0) {
                        fc.append("、");
                    }
                    fc.append("连胜赏金");
                }
                if (cusCheck) {
                    if (fc.length() > 0) {
                        fc.append("、");
                    }
                    fc.append("自定义赏金");
                }
                // The dialog uses this warning as its message. The entered password reaches
                // rechargeOnclickListener.dialogconfirm.
                String a = "请在确定对方已完成" + fc.toString() + "后再确认通过，否则造成的损失由您自行承担！通过后赏金金额会立即进行结算，请谨慎输入！";
                new MyDialogHint<>()
                        .create(2, 2, a, "", "支付密码不能为空", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "#E86161", a, true)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                break;
        }

    }

    /**
     * One request per bounty type. joint is the type suffix: "-1" five-kill, "-4" ten-kill, "-2"
     * win-streak, "-5" custom, and anything else is treated as win-rate ("-3"). On ReturnCode 1
     * only that type's selection is cleared, and the whole list is reloaded, so a batch of N
     * selected rows triggers N reloads. A different ReturnCode shows the server's Message. On
     * error, cancel, a different ReturnCode or bad JSON nothing changes, and the row stays selected.
     */
    private void updateRewardState(String joint, int status, String password) {
        // The request id is the serial plus the suffix. For example, serial "A1" for the ten-kill
        // row becomes "A1-4".
        Http.updateRewardState(serialNo + joint, status, channel, token, password, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金状态:" + result);
                // An empty body is ignored, which leaves the selection unchanged, just like a
                // failure.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws JSONException if ReturnCode is missing or not numeric. The
                        // catch below then only logs it.
                        int returnCode = jsonObject.getInt("ReturnCode");
                        if (returnCode == 1) {
                            // Suffix matching must stay in line with the calls in dialogconfirm
                            // and showDisAgreeWindow. An unknown suffix clears rateCheck.
                            if (joint.equals("-1")) {
                                fiveCheck = false;
                            } else if (joint.equals("-4")) {
                                tenCheck = false;
                            } else if (joint.equals("-2")) {
                                strCheck = false;
                            } else if (joint.equals("-5")) {
                                cusCheck = false;
                            } else {
                                rateCheck = false;
                            }
                            LogUtil.e("赏金状态修改成功");
                            // Every successful response starts its own reload. With three rows
                            // selected, the list is fetched three times and changeView runs after
                            // each fetch.
                            getRewardProgressImgList();
                        } else {
                            // The server's message is shown as is. Other rows in the same batch
                            // can still succeed.
                            ToastUtils.showShort(jsonObject.getString("Message"));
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
     * Shared by the warning dialog and the plain password dialog, so a confirm from either one
     * sends the same batch.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {

        @Override
        public void dialogconfirm(int type, String inputString) {
            // Only type 2 triggers approval. Every dialog this class creates passes 2 as its first
            // create argument.
            if (type == 2) {
                if (fiveCheck) {
                    // Each selected row gets its own request with the same password. The requests
                    // are independent, so some can succeed while others fail.
                    updateRewardState("-1", 12, inputString);
                }
                if (tenCheck) {
                    updateRewardState("-4", 12, inputString);
                }
                if (rateCheck) {
                    updateRewardState("-3", 12, inputString);
                }
                if (strCheck) {
                    updateRewardState("-2", 12, inputString);
                }
                if (cusCheck) {
                    updateRewardState("-5", 12, inputString);
                }
            }
        }

        @Override
        public void dialogCancel(int clickType, String inputString) {
            // Only cancel type 2001 reopens input, this time as a plain password dialog wired to
            // this same listener. Any other cancel type just closes the dialog.
            if (clickType == 2001) {
                new MyDialogHint<>()
                        .create(2, 2, "请输入支付密码", "请输入支付密码", "支付密码不能为空", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, true)
                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
        }
    };

    /**
     * 获取赏金截图列表
     */
    private void getRewardProgressImgList() {
        // Loads the current bounty entries for the order and rebuilds every row from them.
        Http.rewardProgressImgList(serialNo, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金截图列表:" + result);
                if (!TextUtils.isEmpty(result)) {
                    // The JSON body is mapped onto BountyPicLis. Only ReturnCode 1 updates the
                    // screen. Any other code, an error or a cancel leaves the previous data and
                    // codes in place.
                    BountyPicLis bountyPicLis = GsonTools.changeGsonToBean(result, BountyPicLis.class);
                    if (bountyPicLis.getReturnCode() == 1) {
                        // The lists are cleared before refilling, so a reload does not append
                        // duplicates. If the new result is empty, the grids empty out, but the
                        // status codes keep their old values.
                        upRecordPhotos.clear();
                        upRecordPhotos_10.clear();
                        strPhotoData.clear();
                        ratePhotoData.clear();
                        cusPhotoData.clear();
                        piclist = bountyPicLis.getResult();
                        String img;
                        String title;
                        for (int i = 0; i < piclist.size(); i++) {
                            // The order type picks the row: 10 five-kill, 13 ten-kill, 11
                            // win-streak, 12 win-rate, 14 custom. Entries with any other type are
                            // skipped.
                            if (piclist.get(i).getOrderType() == 10) {
                                haveFive = true;
                                rl_five_kill2.setVisibility(View.VISIBLE);
                                img = piclist.get(i).getImg();
                                title = piclist.get(i).getComment();
                                // The photo carries the entry's status as a string, its remark and
                                // its value, so the adapter can show them per item.
                                UpRecordPhoto upRecordPhoto = new UpRecordPhoto(img, title, false, false, piclist.get(i).getStatus() + "", 10,
                                        (String) piclist.get(i).getRemark(), piclist.get(i).getValue());
                                upRecordPhotos.add(upRecordPhoto);
                                // If several entries share a type, the row's code ends up as the
                                // last one's status.
                                fiveCode = piclist.get(i).getStatus();
                                // The field is only overwritten by a non-null remark. For example,
                                // a load with remark "blurry" and then a reload with a null remark
                                // still shows "blurry".
                                if (piclist.get(i).getRemark() != null) {
                                    reason = (String) piclist.get(i).getRemark();
                                }


                                // The label is hidden first and only shown when a reason exists.
                                // changeView later clears it anyway if the code is 12.
                                tv_five.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(reason)) {
                                    tv_five.setVisibility(View.VISIBLE);
                                    tv_five.setText("未通过原因：" + reason);
                                }
                            } else if (piclist.get(i).getOrderType() == 13) {
                                haveTen = true;
                                rl_five_kill2_10.setVisibility(View.VISIBLE);
                                img = piclist.get(i).getImg();
                                title = piclist.get(i).getComment();
                                UpRecordPhoto upRecordPhoto = new UpRecordPhoto(img, title, false, false, piclist.get(i).getStatus() + "", 10,
                                        (String) piclist.get(i).getRemark(), piclist.get(i).getValue());
                                upRecordPhotos_10.add(upRecordPhoto);
                                tenCode = piclist.get(i).getStatus();
                                // A local variable shadows the field here, so the ten-kill reason
                                // resets for each entry and does not carry over between reloads.
                                String reason = "";
                                if (piclist.get(i).getRemark() != null) {
                                    reason = (String) piclist.get(i).getRemark();
                                }


                                tv_five_10.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(reason)) {
                                    tv_five_10.setVisibility(View.VISIBLE);
                                    tv_five_10.setText("未通过原因：" + reason);
                                }
                            } else if (piclist.get(i).getOrderType() == 11) {
                                haveStr = true;
                                rl_str2.setVisibility(View.VISIBLE);
                                img = piclist.get(i).getImg();
                                title = piclist.get(i).getComment();
                                UpRecordPhoto upRecordPhoto = new UpRecordPhoto(img, title, false, false, piclist.get(i).getStatus() + "", 11,
                                        (String) piclist.get(i).getRemark(), piclist.get(i).getValue());

                                strPhotoData.add(upRecordPhoto);
                                strCode = piclist.get(i).getStatus();
                                // For win-streak, the label is only touched when a remark exists.
                                // With a null remark, tv_str keeps whatever text and visibility it
                                // had before.
                                if (piclist.get(i).getRemark() != null) {
                                    String reason = (String) piclist.get(i).getRemark();
                                    tv_str.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(reason)) {
                                        tv_str.setVisibility(View.VISIBLE);
                                        tv_str.setText("未通过原因：" + reason);
                                    }
                                }
                            } else if (piclist.get(i).getOrderType() == 12) {
                                haveRate = true;
                                rl_rate2.setVisibility(View.VISIBLE);
                                img = piclist.get(i).getImg();
                                title = piclist.get(i).getComment();
                                UpRecordPhoto upRecordPhoto = new UpRecordPhoto(img, title, false, false, piclist.get(i).getStatus() + "", 12,
                                        (String) piclist.get(i).getRemark(), piclist.get(i).getValue());
                                ratePhotoData.add(upRecordPhoto);
                                rateCode = piclist.get(i).getStatus();


                                // Win-rate hides its label before checking the remark, so a null
                                // remark hides any earlier reason.
                                tv_rate.setVisibility(View.GONE);
                                if (piclist.get(i).getRemark() != null) {
                                    String reason = (String) piclist.get(i).getRemark();
                                    if (!TextUtils.isEmpty(reason)) {
                                        tv_rate.setVisibility(View.VISIBLE);
                                        tv_rate.setText("未通过原因：" + reason);
                                    }
                                }
                            } else if (piclist.get(i).getOrderType() == 14) {
                                haveCus = true;
                                rl_rate2_cus.setVisibility(View.VISIBLE);
                                img = piclist.get(i).getImg();
                                title = piclist.get(i).getComment();
                                UpRecordPhoto upRecordPhoto = new UpRecordPhoto(img, title, false, false, piclist.get(i).getStatus() + "", 12,
                                        (String) piclist.get(i).getRemark(), piclist.get(i).getValue());
                                cusPhotoData.add(upRecordPhoto);
                                cusCode = piclist.get(i).getStatus();


                                tv_rate_cus.setVisibility(View.GONE);
                                if (piclist.get(i).getRemark() != null) {
                                    String reason = (String) piclist.get(i).getRemark();
                                    if (!TextUtils.isEmpty(reason)) {
                                        tv_rate_cus.setVisibility(View.VISIBLE);
                                        tv_rate_cus.setText("未通过原因：" + reason);
                                    }
                                }
                                // The custom grid is rebuilt after each custom entry is added, so
                                // its column count reflects the entries so far.
                                initCusView();
                            }
                        }
                        adapter.notifyDataSetChanged();
                        adapter_10.notifyDataSetChanged();
                        bountyRateAdapter.notifyDataSetChanged();
                        bountyStrAdapter.notifyDataSetChanged();
                        // the custom adapter only exists once a custom bounty has been loaded
                        if (bountyCusAdapter != null) {
                            bountyCusAdapter.notifyDataSetChanged();
                        }
                        // Runs after every code has been updated from this response, so the
                        // labels, icons and row order reflect one consistent load.
                        changeView();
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
     * Paints each row from its code. 12 gets a grey "passed" label and the locked icon, moves to
     * the end of its parent and loses its reason. 13 or 14 shows "not passed", 15 shows
     * arbitration in progress, and 16 or 17 shows arbitration handled with the locked icon. Any
     * other code leaves the row's views unchanged.
     */
    private void changeView() {
        if (fiveCode == 12) {
            ivCheck.setImageResource(R.mipmap.bounty_uncheck);
            tv_state.setText("已通过");
            tv_state.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            // The cast assumes the row's parent is a ViewGroup, which holds for any view attached
            // inside a layout.
            changeView2((ViewGroup) rl_five_kill2.getParent());
            tv_five.setText("");
            tv_five.setVisibility(View.GONE);
        } else if (fiveCode == 13 || fiveCode == 14) {
            // Resetting to the empty icon also drops any ticked look, but fiveCheck itself is not
            // cleared here, so a flag left true stays true after a reload.
            ivCheck.setImageResource(R.mipmap.bounty_empty);
            tv_state.setText("未通过");
            tv_state.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (fiveCode == 15) {
            tv_state.setText("仲裁介入中");
            ivCheck.setImageResource(R.mipmap.bounty_empty);
            tv_state.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (fiveCode == 16 || fiveCode == 17) {
            tv_state.setText("仲裁已处理");
            ivCheck.setImageResource(R.mipmap.bounty_uncheck);
            tv_state.setTextColor(getResources().getColor(R.color.color_new_blue));
        }

        if (tenCode == 12) {
            ivCheck_10.setImageResource(R.mipmap.bounty_uncheck);
            tv_state_10.setText("已通过");
            tv_state_10.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            changeView2((ViewGroup) rl_five_kill2_10.getParent());
            tv_five_10.setText("");
            tv_five_10.setVisibility(View.GONE);
        } else if (tenCode == 13 || tenCode == 14) {
            ivCheck_10.setImageResource(R.mipmap.bounty_empty);
            tv_state_10.setText("未通过");
            tv_state_10.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (tenCode == 15) {
            tv_state_10.setText("仲裁介入中");
            ivCheck_10.setImageResource(R.mipmap.bounty_empty);
            tv_state_10.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (tenCode == 16 || tenCode == 17) {
            tv_state_10.setText("仲裁已处理");
            ivCheck_10.setImageResource(R.mipmap.bounty_uncheck);
            tv_state_10.setTextColor(getResources().getColor(R.color.color_new_blue));
        }


        if (strCode == 12) {
            ivCheck2.setImageResource(R.mipmap.bounty_uncheck);
            tv_state3.setText("已通过");
            tv_state3.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            changeView2((ViewGroup) rl_str2.getParent());
            tv_str.setText("");
            tv_str.setVisibility(View.GONE);
        } else if (strCode == 13 || strCode == 14) {
            ivCheck2.setImageResource(R.mipmap.bounty_empty);
            tv_state3.setText("未通过");
            tv_state3.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (strCode == 15) {
            tv_state3.setText("仲裁介入中");
            ivCheck2.setImageResource(R.mipmap.bounty_empty);
            tv_state3.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (strCode == 16 || strCode == 17) {
            tv_state3.setText("仲裁已处理");
            ivCheck2.setImageResource(R.mipmap.bounty_uncheck);
            tv_state3.setTextColor(getResources().getColor(R.color.color_new_blue));
        }

        if (rateCode == 12) {
            ivCheck1.setImageResource(R.mipmap.bounty_uncheck);
            tv_state2.setText("已通过");
            tv_state2.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            changeView2((ViewGroup) rl_rate2.getParent());
            tv_rate.setText("");
            tv_rate.setVisibility(View.GONE);
        } else if (rateCode == 13 || rateCode == 14) {
            ivCheck1.setImageResource(R.mipmap.bounty_empty);
            tv_state2.setText("未通过");
            tv_state2.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (rateCode == 15) {
            tv_state2.setText("仲裁介入中");
            ivCheck1.setImageResource(R.mipmap.bounty_empty);
            tv_state2.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (rateCode == 16 || rateCode == 17) {
            tv_state2.setText("仲裁已处理");
            ivCheck1.setImageResource(R.mipmap.bounty_uncheck);
            tv_state2.setTextColor(getResources().getColor(R.color.color_new_blue));
        }

        if (cusCode == 12) {
            ivCheck1_cus.setImageResource(R.mipmap.bounty_uncheck);
            tv_state2_cus.setText("已通过");
            tv_state2_cus.setTextColor(getResources().getColor(R.color.text_color_new_gay));
            changeView2((ViewGroup) rl_rate2_cus.getParent());
            tv_rate_cus.setText("");
            tv_rate_cus.setVisibility(View.GONE);
        } else if (cusCode == 13 || cusCode == 14) {
            ivCheck1_cus.setImageResource(R.mipmap.bounty_empty);
            tv_state2_cus.setText("未通过");
            tv_state2_cus.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (cusCode == 15) {
            tv_state2_cus.setText("仲裁介入中");
            ivCheck1_cus.setImageResource(R.mipmap.bounty_empty);
            tv_state2_cus.setTextColor(getResources().getColor(R.color.color_new_blue));
        } else if (cusCode == 16 || cusCode == 17) {
            tv_state2_cus.setText("仲裁已处理");
            ivCheck1_cus.setImageResource(R.mipmap.bounty_uncheck);
            tv_state2_cus.setTextColor(getResources().getColor(R.color.color_new_blue));
        }
    }

    /**
     * Locked codes are exactly 12, 16 and 17. For example, isLocked(15) is false, so an
     * arbitration row can still be ticked, but pass and not-pass then refuse the batch.
     */
    private boolean isLocked(int code) {
        return code == 12 || code == 16 || code == 17;
    }

    /**
     * Removing and re-adding a child puts it last in the parent. Passed rows are moved in the
     * order five, ten, rate, streak, custom. changeView calls this once per passed row and each
     * call checks every code, so repeated calls redo the same moves.
     */
    private void changeView2(ViewGroup parent) {
        if (fiveCode == 12) {
            parent.removeView(rl_five_kill2);
            parent.addView(rl_five_kill2);
        }
        if (tenCode == 12) {
            parent.removeView(rl_five_kill2_10);
            parent.addView(rl_five_kill2_10);
        }
        if (rateCode == 12) {
            parent.removeView(rl_rate2);
            parent.addView(rl_rate2);
        }
        if (strCode == 12) {
            parent.removeView(rl_str2);
            parent.addView(rl_str2);
        }
        if (cusCode == 12) {
            parent.removeView(rl_rate2_cus);
            parent.addView(rl_rate2_cus);
        }
    }

    /**
     * 不通过弹窗
     */
    private void showDisAgreeWindow() {
        // Inflates with a null root, so the popup's width and height come only from the two
        // setters below.
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_bounty_mission, null);
        window = new PopupWindow(view);
        window.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events, so the back key closes it before reaching the
        // activity.
        window.setFocusable(true);
        window.setAnimationStyle(R.style.doubleRowPopWinDow);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup. The dismiss listener below restores it for every way
        // of closing.
        backgroundAlpha(0.6f);

        RelativeLayout rl_mistake = (RelativeLayout) view.findViewById(R.id.rl_mistake);
        RelativeLayout rl_spite = (RelativeLayout) view.findViewById(R.id.rl_spite);
        // The first reason option sends status 13 for every selected row. rl_spite below sends 14.
        // Both highlight the chosen option, send, and then dismiss.
        rl_mistake.setOnClickListener(v -> {
            rl_mistake.setBackground(getResources().getDrawable(R.drawable.bg_bounty_reson2));
            rl_spite.setBackground(getResources().getDrawable(R.drawable.bg_bounty_reson1));
            if (fiveCheck) {
                updateRewardState("-1", 13, "");
            }
            if (tenCheck) {
                updateRewardState("-4", 13, "");
            }
            if (rateCheck) {
                updateRewardState("-3", 13, "");
            }
            if (strCheck) {
                updateRewardState("-2", 13, "");
            }
            if (cusCheck) {
                updateRewardState("-5", 13, "");
            }
            // Dismissing triggers the dismiss listener, which restores the background alpha.
            window.dismiss();
        });
        rl_spite.setOnClickListener(v -> {
            rl_spite.setBackground(getResources().getDrawable(R.drawable.bg_bounty_reson2));
            rl_mistake.setBackground(getResources().getDrawable(R.drawable.bg_bounty_reson1));
            if (fiveCheck) {
                updateRewardState("-1", 14, "");
            }
            if (tenCheck) {
                updateRewardState("-4", 14, "");
            }
            if (rateCheck) {
                updateRewardState("-3", 14, "");
            }
            if (strCheck) {
                updateRewardState("-2", 14, "");
            }
            if (cusCheck) {
                updateRewardState("-5", 14, "");
            }
            window.dismiss();
        });

        // The close button restores alpha directly and again through the dismiss listener. Setting
        // 1f twice has no further effect.
        view.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            window.dismiss();
            backgroundAlpha(1f);
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window through its layout params. FLAG_DIM_BEHIND is
     * added on every call and never cleared, so only the alpha value changes between 0.6 and 1.
     */
    private void backgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

}
