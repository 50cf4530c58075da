/*
 * Shows the bounty sections attached to one order and drives their screenshot submission, review
 * and arbitration flow against the server. The detail request decides which of the five sections
 * (order types 10, 13, 11, 12 and 14) are visible, how many image slots each offers and the total
 * price. Only after that request finishes is the image list requested, which rebuilds each
 * section's images, status label and action buttons. Picking an image goes through
 * PermissionImgUtil, whose result comes back as an EventBus event, is posted to MyHandler and is
 * added to whichever section the click flags name. Submitting uploads the section's image batch,
 * sets its status to 11 and reloads the list; delete, arbitration and cancel requests end in the
 * same reload, each section addressed as serialNo plus a suffix from -1 to -5.
 */
package io.dcloud.H514D19D6.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.help.entity.UpRecordPhoto;
import io.dcloud.H514D19D6.adapter.BountyFiveKillAdapter;
import io.dcloud.H514D19D6.adapter.BountyStrAdapter;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.bean.BountyPic;
import io.dcloud.H514D19D6.bean.BountyPicLis;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_bounty_mission)
public class BountyMissionActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView title;

    /**
     * The detail response makes this block visible for order type 10, and the bottom submit-all
     * button checks that visibility before submitting the five-kill images; rl_five_kill_10,
     * rl_win_rate, rl_win_str1 and ll_win_cus play the same role for the other sections.
     */
    @ViewInject(R.id.rl_five_kill)
    RelativeLayout rl_five_kill;

    @ViewInject(R.id.rl_five_kill_10)
    RelativeLayout rl_five_kill_10;

    @ViewInject(R.id.tv_five_kill)
    TextView tv_five_kill;

    @ViewInject(R.id.tv_five_kill_10)
    TextView tv_five_kill_10;

    @ViewInject(R.id.bt_five_kill)
    Button bt_five_kill;

    @ViewInject(R.id.bt_five_kill_10)
    Button bt_five_kill_10;

    @ViewInject(R.id.recycler_pic)
    RecyclerView recyclerPic;

    @ViewInject(R.id.recycler_pic_10)
    RecyclerView recyclerPic_10;

    //五杀流程申请仲裁介入
    @ViewInject(R.id.rl_five_message)
    RelativeLayout rl_five_message;

    //十杀流程申请仲裁介入
    @ViewInject(R.id.rl_five_message_10)
    RelativeLayout rl_five_message_10;

    @ViewInject(R.id.tv_five_message)
    TextView tv_five_message;

    @ViewInject(R.id.tv_five_message_10)
    TextView tv_five_message_10;

    /**
     * Five-kill status label, written by the image-list refresh from the section's status and
     * cleared to empty by a successful delete. An empty label on an existing section is what makes
     * the refresh set the bottom button back to "全部提交"; tv_state_10, tv_state2, tv_state3 and
     * tv_state_cus do the same for the other sections.
     */
    @ViewInject(R.id.tv_state)
    TextView tv_state;

    @ViewInject(R.id.tv_state_10)
    TextView tv_state_10;

    @ViewInject(R.id.tv_message_red)
    TextView tv_message_red;

    @ViewInject(R.id.tv_message_red_10)
    TextView tv_message_red_10;

    //连胜
    @ViewInject(R.id.rl_win_str1)
    RelativeLayout rl_win_str1;

    @ViewInject(R.id.recycler_pic2)
    RecyclerView recyclerPic2;

    @ViewInject(R.id.bt_win_str)
    Button bt_win_str;

    @ViewInject(R.id.tv_str)
    TextView tv_str;

    @ViewInject(R.id.rl_win_str2)
    LinearLayout rl_win_str2;

    //自定义
    @ViewInject(R.id.rl_win_str6)
    RelativeLayout rl_win_str6;

    @ViewInject(R.id.recycler_pic_cus)
    RecyclerView recycler_pic_cus;

    @ViewInject(R.id.bt_win_cus)
    Button bt_win_cus;

    @ViewInject(R.id.tv_str_cus)
    TextView tv_str_cus;

    @ViewInject(R.id.ll_win_cus)
    LinearLayout ll_win_cus;

    @ViewInject(R.id.rl_win_cus_content)
    RelativeLayout rl_win_cus_content;

    //胜率赏金
    @ViewInject(R.id.rl_win_rate)
    RelativeLayout rl_win_rate;

    @ViewInject(R.id.iv_win_rate1)
    ImageView iv_win_rate1;

    @ViewInject(R.id.iv_win_rate2)
    ImageView iv_win_rate2;

    @ViewInject(R.id.bt_win_rate)
    Button bt_win_rate;

    @ViewInject(R.id.tv_rate)
    TextView tv_rate;

    @ViewInject(R.id.rl_win_rate2)
    LinearLayout rl_win_rate2;

    @ViewInject(R.id.rl_rate_message)
    RelativeLayout rl_rate_message;

    @ViewInject(R.id.tv_rate_message)
    TextView tv_rate_message;

    @ViewInject(R.id.tv_rate_red)
    TextView tv_rate_red;

    @ViewInject(R.id.tv_state2)
    TextView tv_state2;

    //连胜流程申请仲裁介入
    @ViewInject(R.id.rl_str_message)
    RelativeLayout rl_str_message;

    @ViewInject(R.id.tv_str_message)
    TextView tv_str_message;

    @ViewInject(R.id.tv_str_red)
    TextView tv_str_red;

    @ViewInject(R.id.tv_state3)
    TextView tv_state3;

    //自定义仲裁介入
    @ViewInject(R.id.rl_str_message_cus)
    RelativeLayout rl_str_message_cus;

    @ViewInject(R.id.tv_str_message_cus)
    TextView tv_str_message_cus;

    @ViewInject(R.id.tv_str_red_cus)
    TextView tv_str_red_cus;

    @ViewInject(R.id.tv_state_cus)
    TextView tv_state_cus;

    @ViewInject(R.id.iv_sl_rate)
    ImageView iv_sl_rate;

    @ViewInject(R.id.iv_sl_five)
    ImageView iv_sl_five;

    @ViewInject(R.id.iv_sl_five_10)
    ImageView iv_sl_five_10;

    @ViewInject(R.id.iv_sl_str)
    ImageView iv_sl_str;

    @ViewInject(R.id.tv_price)
    TextView tvPrice;

    @ViewInject(R.id.tv_all_submit)
    TextView tv_all_submit;

    @ViewInject(R.id.tv_jj)
    TextView tvJJ;

    /**
     * The click handler picks this button's action from its current text, which the refresh sets
     * from the status: "重新上传" for 13, "仲裁介入" for 14 and "取消仲裁介入" for 15. bt_five2 is made visible
     * only for status 13 and always requests arbitration; the _10, rate, str and cus button pairs
     * follow the same scheme.
     */
    @ViewInject(R.id.bt_five1)
    Button bt_five1;

    @ViewInject(R.id.bt_five2)
    Button bt_five2;

    @ViewInject(R.id.bt_five1_10)
    Button bt_five1_10;

    @ViewInject(R.id.bt_five2_10)
    Button bt_five2_10;

    /**
     * Container that changeView2 moves to the end of its parent whenever fiveCode is 12; the other
     * sections have matching containers moved the same way.
     */
    @ViewInject(R.id.rl_five_kill2)
    LinearLayout rl_five_kill2;

    @ViewInject(R.id.rl_five_kill2_10)
    LinearLayout rl_five_kill2_10;

    @ViewInject(R.id.ll1)
    LinearLayout ll1;

    @ViewInject(R.id.ll_10)
    LinearLayout ll1_10;

    @ViewInject(R.id.ll2)
    LinearLayout ll2;

    @ViewInject(R.id.ll3)
    LinearLayout ll3;

    @ViewInject(R.id.ll4_cus)
    LinearLayout ll4_cus;

    @ViewInject(R.id.bt_rate1)
    Button bt_rate1;

    @ViewInject(R.id.bt_rate2)
    Button bt_rate2;

    @ViewInject(R.id.bt_str1)
    Button bt_str1;

    @ViewInject(R.id.bt_str1_cus)
    Button bt_str1_cus;

    @ViewInject(R.id.bt_str2_cus)
    Button bt_str2_cus;

    @ViewInject(R.id.rl3)
    RelativeLayout rl3;

    @ViewInject(R.id.rl3_10)
    RelativeLayout rl3_10;

    @ViewInject(R.id.rl5)
    RelativeLayout rl5;

    @ViewInject(R.id.rl6_cus)
    RelativeLayout rl6_cus;

    @ViewInject(R.id.rl4)
    RelativeLayout rl4;

    @ViewInject(R.id.bt_str2)
    Button bt_str2;

    /**
     * Hint shown for a custom bounty that needs no image; it is visible exactly when the custom
     * image area rl_win_str6 is hidden.
     */
    @ViewInject(R.id.txt_needimg_cus)
    TextView txt_needimg_cus;

    /**
     * Three instances of one adapter class serve the five-kill, ten-kill and custom grids and a
     * separate class serves the streak grid. Each is handed its UpRecordPhoto list once at setup,
     * and afterwards the code only mutates that list in place (clear, add, remove) and calls
     * notifyDataSetChanged.
     */
    private BountyFiveKillAdapter adapter;
    private BountyFiveKillAdapter adapter_10;
    private BountyStrAdapter bountyStrAdapter;
    private BountyFiveKillAdapter adapter_cus;
    /**
     * Which section the next picked image belongs to. clickImgUpload sets at most one of these and
     * clears the others, and MyHandler tests them in the order five, ten, streak, rate, custom, so
     * only the first true one is served.
     */
    private boolean clickFive;
    private boolean clickStr;
    private boolean clickRate;
    private boolean clickCus;
    private boolean clickTen;
    /**
     * Set during a successful image-list refresh once the server returns an image for the section
     * (for the rate section only a completion image counts) and cleared by resetFlag at the start
     * of each such refresh. While set, the bottom button skips that section, and within one
     * refresh the section's local list is cleared only once, on its first server image.
     */
    private boolean fiveFlag;
    private boolean strFlag;
    private boolean rateFlag;
    private boolean tenFlag;
    private boolean cusFlag;
    /**
     * Created during activity construction on the main thread, so the no-argument Handler binds to
     * the main looper and runs every message there; OSSonSuccess posts to it so grid edits and
     * adapter redraws happen on that thread.
     */
    private Handler mHandler = new MyHandler();
    private List<OSSAsyncTask> tasks = new ArrayList<>();
    /**
     * URL of the latest picked image; each 1001 message overwrites it and 1002 resets it to empty.
     */
    private String UpServiceUrls = "";
    /**
     * Grid contents per section. Each list starts with one entry tagged "1", the add tile whose
     * tap starts a pick; picked images are entries with an empty tag, and the add tile is dropped
     * once the section's slot count is reached.
     */
    private List<UpRecordPhoto> upRecordPhotos_cus = new ArrayList<>();
    private List<UpRecordPhoto> upRecordPhotos = new ArrayList<>();
    private List<UpRecordPhoto> upRecordPhotos_10 = new ArrayList<>();
    private List<UpRecordPhoto> upRecordPhotos2 = new ArrayList<>();
    /**
     * Payloads for addProgressImgBatch. bountyPics, bountyPics_10 and bountyPics2 are rebuilt from
     * the grid lists at submit time, while bountyPics3 collects rate images directly as they are
     * picked, commented "首图" or "完单图".
     */
    private List<BountyPic> bountyPics = new ArrayList<>();
    private List<BountyPic> bountyPics_10 = new ArrayList<>();
    private List<BountyPic> bountyPics2 = new ArrayList<>();
    private List<BountyPic> bountyPics3 = new ArrayList<>();
    private List<BountyPic> bountyPicsCus = new ArrayList<>();
    /**
     * Order serial from the intent; every request for a section appends a suffix to it, for
     * example serial X with suffix -3 becomes "X-3".
     */
    private String serialNo;
    private String channel;
    private String token;
    /**
     * Price of the detail entry being read; price below is the running total shown in tvPrice.
     */
    private int price2 = 0;
    /**
     * Which rate image slot a pick fills in MyHandler: 1 shows it in iv_win_rate1 as the first
     * image, 2 shows it in iv_win_rate2 as the completion image. It only changes on a rate pick,
     * so it keeps its last value between picks.
     */
    private int rateType = 0;
    /**
     * Slot counts from the detail response. fiveKillNum and tenKillNum are the rate number itself,
     * strNum is that number divided by five (15 wins give 3), and cusNum is fixed at 5 once a
     * custom bounty exists. MyHandler has slot logic only for five and ten counts of 1 to 3,
     * streak counts of 1 and up (capped at five slots) and a custom count of 5; other values leave
     * the list as it was on a pick.
     */
    private int fiveKillNum = 0;
    private int tenKillNum = 0;
    private int strNum = 0;
    private int cusNum = 0;
    /**
     * Last status seen per section during refreshes; they are not reset between refreshes, and
     * changeView2 moves a section's container to the end of its parent whenever its code is 12.
     */
    private int fiveCode = 0;
    private int tenCode = 0;
    private int strCode = 0;
    private int rateCode = 0;
    private int cusCode = 0;
    private int price = 0;
    /**
     * Set by the detail response when the section exists. The refresh reads them to decide whether
     * any existing section still has an empty status label and so still needs submitting.
     */
    private boolean haveFive;
    private boolean haveRate;
    private boolean haveStr;
    private boolean haveCus;
    private boolean haveTen;
    /**
     * From the detail's isNeedImg field, true only when it equals 1. When false, submitting the
     * custom section skips the image upload and sets status 11 directly. It stays true until a
     * detail with a custom entry arrives.
     */
    private boolean cusNeedImg = true;
    /**
     * Game id from the intent's "game" extra; a value of "107" selects alternative section icons
     * in the detail handler.
     */
    private String game = "";

    /**
     * Passed to PermissionImgUtil with each pick and matched in OSSonSuccess against the same
     * simple class name, so pick results started by other screens are ignored here.
     */
    private final String EventBus_Tag = BountyMissionActivity.class.getSimpleName();

    @Override
    protected void setListener() {

    }

    /**
     * Registers with EventBus before any pick can start, reads the intent extras, builds the four
     * image grids with their add tiles and then starts loading through init. serialNo, channel and
     * token are set before init because every request made from there on sends them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        game = getIntent().getStringExtra("game");
        LogUtil.e("赏金游戏:" + game);

        title.setText("赏金任务");

        // The grids and their adapters exist before any request is made, so the refresh, which
        // clears and refills these lists and notifies the adapters, always finds them set up.
        fiveKillRecycle();

        tenKillRecycle();

        strRecycle();

        cusRecycle();

        serialNo = getIntent().getStringExtra("SerialNo");

        // Channel value read from the app's manifest meta-data and sent with every request.
        channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");

        // User token read once here and sent with every request from this screen.
        token = Util.getUserToken();

        init();

    }

    private void init() {
        //简介第56个字符之后标红
        SpannableString ss = new SpannableString(getResources().getString(R.string.bounty_mission_introduce));
        // Index 56 must not exceed the length of the introduction string resource, or setSpan
        // throws IndexOutOfBoundsException.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E86161")), 56, ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvJJ.setText(ss);
        // The image list is loaded once the detail has answered (rewardDetail.onFinished): it reads the
        // have* flags the detail sets.
        rewardDetail();
    }

    /**
     * Two-column grid for the streak section, seeded with one add tile tagged "1". Only a tap on
     * an entry tagged "1" starts a pick, with type 1; taps on picked images (empty tag) do
     * nothing.
     */
    private void strRecycle() {
        recyclerPic2.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerPic2.setNestedScrollingEnabled(false);

        bountyStrAdapter = new BountyStrAdapter(this);
        recyclerPic2.setAdapter(bountyStrAdapter);

        UpRecordPhoto photo2 = new UpRecordPhoto("", "连胜", false, false, "1");
        upRecordPhotos2.add(photo2);
        bountyStrAdapter.setLists(upRecordPhotos2, null);

        bountyStrAdapter.setPayClick(new MyClickListener<UpRecordPhoto>() {
            @Override
            public void onClick(UpRecordPhoto upRecordPhoto, int position) {
                if (upRecordPhoto.getTag().equals("1")) {
                    clickImgUpload(1);
                }
            }
        });
    }

    /**
     * Same grid setup as the streak section for the five-kill section, using pick type 0 and the
     * "五杀" label on its add tile.
     */
    private void fiveKillRecycle() {
        recyclerPic.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerPic.setNestedScrollingEnabled(false);

        adapter = new BountyFiveKillAdapter(this);
        recyclerPic.setAdapter(adapter);

        UpRecordPhoto photo2 = new UpRecordPhoto("", "五杀", false, false, "1");
        upRecordPhotos.add(photo2);
        adapter.setLists(upRecordPhotos, null);

        adapter.setPayClick(new MyClickListener<UpRecordPhoto>() {
            @Override
            public void onClick(UpRecordPhoto upRecordPhoto, int position) {
                if (upRecordPhoto.getTag().equals("1")) {
                    clickImgUpload(0);
                }
            }
        });

    }

    /**
     * Ten-kill grid, built like the five-kill one but starting picks with type 4 and labelling
     * entries "十杀".
     */
    private void tenKillRecycle() {
        recyclerPic_10.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerPic_10.setNestedScrollingEnabled(false);

        adapter_10 = new BountyFiveKillAdapter(this);
        recyclerPic_10.setAdapter(adapter_10);

        UpRecordPhoto photo2 = new UpRecordPhoto("", "十杀", false, false, "1");
        upRecordPhotos_10.add(photo2);
        adapter_10.setLists(upRecordPhotos_10, null);

        adapter_10.setPayClick(new MyClickListener<UpRecordPhoto>() {
            @Override
            public void onClick(UpRecordPhoto upRecordPhoto, int position) {
                if (upRecordPhoto.getTag().equals("1")) {
                    clickImgUpload(4);
                }
            }
        });

    }


    /**
     * Custom grid, starting picks with type 5. Its add tile carries the plain "自定义" label, while
     * picked images get labels with an ordinal that allSubmit later sends as the image comment.
     */
    private void cusRecycle() {
        recycler_pic_cus.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_pic_cus.setNestedScrollingEnabled(false);

        adapter_cus = new BountyFiveKillAdapter(this);
        recycler_pic_cus.setAdapter(adapter_cus);

        UpRecordPhoto photo2 = new UpRecordPhoto("", "自定义", false, false, "1");
        upRecordPhotos_cus.add(photo2);
        adapter_cus.setLists(upRecordPhotos_cus, null);

        adapter_cus.setPayClick(new MyClickListener<UpRecordPhoto>() {
            @Override
            public void onClick(UpRecordPhoto upRecordPhoto, int position) {
                if (upRecordPhoto.getTag().equals("1")) {
                    clickImgUpload(5);
                }
            }
        });

    }

    /**
     * Hides every section's message panel at the start of a refresh, so a panel is visible
     * afterwards only when the latest status for that section shows it again.
     */
    private void hideView() {
        rl_five_message.setVisibility(View.GONE);
        rl_five_message_10.setVisibility(View.GONE);
        rl_str_message.setVisibility(View.GONE);
        rl_rate_message.setVisibility(View.GONE);
        rl_str_message_cus.setVisibility(View.GONE);
    }

    /**
     * Called only when a refresh returns ReturnCode 1, so after a failed or empty response the
     * flags keep their previous values.
     */
    private void resetFlag() {
        fiveFlag = false;
        tenFlag = false;
        strFlag = false;
        rateFlag = false;
        cusFlag = false;
    }

    /**
     * Receives the result of the permission and image-pick flow started by clickImgUpload. Events
     * whose tag is not this class's simple name are dropped. A recode of 1 becomes message 1001
     * carrying the file path, and any other recode becomes 1002. Posting through mHandler moves
     * the list edits onto the main thread whatever thread delivers the event.
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void OSSonSuccess(PermissionResult permissionResult) {
        if (!permissionResult.getTag().equals(BountyMissionActivity.class.getSimpleName())) {
            return;
        }
        if (permissionResult.getPermissions_recode() == 1) {
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("url", permissionResult.getFilepath());
            msg.setData(b);
            msg.what = 1001;
            // A zero delay queues the message like sendMessage, so it runs after the work already
            // queued on the main thread.
            mHandler.sendMessageDelayed(msg, 0);
        } else {
            mHandler.sendEmptyMessage(1002);
        }


    }

    /**
     * Records which section the coming pick is for, then starts the permission and picker flow
     * with request code 2 and this screen's tag. Types are 0 five-kill, 1 streak, 2 rate, 4
     * ten-kill and 5 custom; any other value clears all five flags, and MyHandler then only stores
     * the URL without adding it anywhere.
     */
    private void clickImgUpload(int type) {
        if (type == 0) {
            clickFive = true;
        } else {
            clickFive = false;
        }
        if (type == 1) {
            clickStr = true;
        } else {
            clickStr = false;
        }
        if (type == 2) {
            clickRate = true;
        } else {
            clickRate = false;
        }
        if (type == 4) {
            clickTen = true;
        } else {
            clickTen = false;
        }
        if (type == 5) {
            clickCus = true;
        } else {
            clickCus = false;
        }
        if (type == 2) {
            rateType = type;
        }
        // The pick result does not come back to this method; it arrives later through OSSonSuccess
        // and MyHandler, which read the flags set above.
        PermissionImgUtil.build().toPermissionsTransferAc(BountyMissionActivity.this,
                2, EventBus_Tag);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    /**
     * Applies pick results on the main thread. Message 1001 stores the URL and adds it to the
     * section named by the click flags, then redraws that grid; 1002 clears the URL, cancels and
     * forgets queued tasks, closes the loading indicator and shows a retry toast.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    UpServiceUrls = msg.getData().getString("url");
                    LogUtil.e("图片张数:" + upRecordPhotos.size());
                    LogUtil.e("图片地址:" + UpServiceUrls);
                    // Picks fill slots one at a time until fiveKillNum images are present. With
                    // fiveKillNum 3: [add] becomes [img, add], then [img, img, add], and the third
                    // pick replaces the add tile to give [img, img, img], after which no tile
                    // remains to start another pick. A list of size 1 is cleared first, so a lone
                    // entry is replaced rather than kept.
                    if (clickFive) {
                        if (fiveKillNum == 3) {
                            if (upRecordPhotos.size() == 1) {
                                upRecordPhotos.clear();
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "五杀", false, false, "");
                                upRecordPhotos.add(photo);//0
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "五杀", false, false, "1");
                                upRecordPhotos.add(photo2);//1
                            } else if (upRecordPhotos.size() == 2) {
                                upRecordPhotos.remove(upRecordPhotos.size() - 1);
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "五杀", false, false, "");
                                upRecordPhotos.add(photo);//1
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "五杀", false, false, "1");
                                upRecordPhotos.add(photo2);//2
                            } else if (upRecordPhotos.size() == 3) {
                                upRecordPhotos.remove(upRecordPhotos.size() - 1);
                                UpRecordPhoto photo3 = new UpRecordPhoto(UpServiceUrls, "五杀", false, false, "");
                                upRecordPhotos.add(photo3);//2
                            }
                        } else if (fiveKillNum == 2) {
                            if (upRecordPhotos.size() == 1) {
                                upRecordPhotos.clear();
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "五杀", false, false, "");
                                upRecordPhotos.add(photo);//0
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "五杀", false, false, "1");
                                upRecordPhotos.add(photo2);//1
                            } else if (upRecordPhotos.size() == 2) {
                                upRecordPhotos.remove(upRecordPhotos.size() - 1);
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "五杀", false, false, "");
                                upRecordPhotos.add(photo);//1
                            }
                        } else if (fiveKillNum == 1) {
                            upRecordPhotos.clear();
                            UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "五杀", false, false, "");
                            upRecordPhotos.add(photo);//0
                        }
                        adapter.notifyDataSetChanged();
                    } else if (clickTen) {
                        if (tenKillNum == 3) {
                            if (upRecordPhotos_10.size() == 1) {
                                upRecordPhotos_10.clear();
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "十杀", false, false, "");
                                upRecordPhotos_10.add(photo);//0
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "十杀", false, false, "1");
                                upRecordPhotos_10.add(photo2);//1
                            } else if (upRecordPhotos_10.size() == 2) {
                                upRecordPhotos_10.remove(upRecordPhotos_10.size() - 1);
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "十杀", false, false, "");
                                upRecordPhotos_10.add(photo);//1
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "十杀", false, false, "1");
                                upRecordPhotos_10.add(photo2);//2
                            } else if (upRecordPhotos_10.size() == 3) {
                                upRecordPhotos_10.remove(upRecordPhotos_10.size() - 1);
                                UpRecordPhoto photo3 = new UpRecordPhoto(UpServiceUrls, "十杀", false, false, "");
                                upRecordPhotos_10.add(photo3);//2
                            }
                        } else if (tenKillNum == 2) {

                            if (upRecordPhotos_10.size() == 1) {
                                upRecordPhotos_10.clear();
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "十杀", false, false, "");
                                upRecordPhotos_10.add(photo);//0
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "十杀", false, false, "1");
                                upRecordPhotos_10.add(photo2);//1
                            } else if (upRecordPhotos_10.size() == 2) {
                                upRecordPhotos_10.remove(upRecordPhotos_10.size() - 1);
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "十杀", false, false, "");
                                upRecordPhotos_10.add(photo);//1
                            }
                        } else if (tenKillNum == 1) {
                            upRecordPhotos_10.clear();
                            UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "十杀", false, false, "");
                            upRecordPhotos_10.add(photo);//0
                        }

                        adapter_10.notifyDataSetChanged();
                    } else if (clickStr) {
                        // A streak count of 5 or more caps the grid at five images: picks one to
                        // four keep an add tile at the end and the fifth replaces it. Lower counts
                        // stop earlier; strNum 3 gives [img, add], then [img, img, add], then
                        // [img, img, img].
                        if (strNum >= 5) {
                            if (upRecordPhotos2.size() == 1) {
                                upRecordPhotos2.clear();
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo);//0
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo2);//1
                            } else if (upRecordPhotos2.size() == 2) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo);//1
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo2);//2
                            } else if (upRecordPhotos2.size() == 3) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo3 = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo3);//2
                                UpRecordPhoto photo4 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo4);//3
                            } else if (upRecordPhotos2.size() == 4) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo5 = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo5);//3
                                UpRecordPhoto photo6 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo6);//4
                            } else if (upRecordPhotos2.size() == 5) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo7 = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo7);//4
                            }
                        } else if (strNum == 4) {
                            if (upRecordPhotos2.size() == 1) {
                                upRecordPhotos2.clear();
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo);//0
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo2);//1
                            } else if (upRecordPhotos2.size() == 2) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo);//1
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo2);//2
                            } else if (upRecordPhotos2.size() == 3) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo3 = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo3);//2
                                UpRecordPhoto photo4 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo4);//3
                            } else if (upRecordPhotos2.size() == 4) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo5 = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo5);//3
                            }
                        } else if (strNum == 3) {
                            if (upRecordPhotos2.size() == 1) {
                                upRecordPhotos2.clear();
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo);//0
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo2);//1
                            } else if (upRecordPhotos2.size() == 2) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo);//1
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo2);//2
                            } else if (upRecordPhotos2.size() == 3) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo3 = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo3);//2
                            }
                        } else if (strNum == 2) {
                            if (upRecordPhotos2.size() == 1) {
                                upRecordPhotos2.clear();
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo);//0
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo2);//1
                            } else if (upRecordPhotos2.size() == 2) {
                                upRecordPhotos2.remove(upRecordPhotos2.size() - 1);
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                                upRecordPhotos2.add(photo);//1
                            }
                        } else if (strNum == 1) {
                            upRecordPhotos2.clear();
                            UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "连胜", false, false, "");
                            upRecordPhotos2.add(photo);//0
                        }
                        bountyStrAdapter.notifyDataSetChanged();
                    } else if (clickRate) {

                        if (rateType == 1) {
                            Glide.with(BountyMissionActivity.this).load(UpServiceUrls).into(iv_win_rate1);
                            BountyPic p = new BountyPic();
                            p.setImg(UpServiceUrls);
                            p.setComment("首图");
                            bountyPics3.add(p);
                        } else if (rateType == 2) {
                            Glide.with(BountyMissionActivity.this).load(UpServiceUrls).into(iv_win_rate2);
                            BountyPic p = new BountyPic();
                            p.setImg(UpServiceUrls);
                            p.setComment("完单图");
                            bountyPics3.add(p);
                        }

                    } else if (clickCus) {
                        // Each custom pick gets a label with its ordinal from first to fifth,
                        // which allSubmit sends as the image comment; the fifth pick replaces the
                        // add tile. Any cusNum other than 5 leaves the list unchanged.
                        if (cusNum == 5) {
                            if (upRecordPhotos_cus.size() == 1) {
                                upRecordPhotos_cus.clear();
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "自定义第一张", false, false, "");
                                upRecordPhotos_cus.add(photo);//0
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "自定义", false, false, "1");
                                upRecordPhotos_cus.add(photo2);//1
                            } else if (upRecordPhotos_cus.size() == 2) {
                                upRecordPhotos_cus.remove(upRecordPhotos_cus.size() - 1);
                                UpRecordPhoto photo = new UpRecordPhoto(UpServiceUrls, "自定义第二张", false, false, "");
                                upRecordPhotos_cus.add(photo);//1
                                UpRecordPhoto photo2 = new UpRecordPhoto("", "自定义", false, false, "1");
                                upRecordPhotos_cus.add(photo2);//2
                            } else if (upRecordPhotos_cus.size() == 3) {
                                upRecordPhotos_cus.remove(upRecordPhotos_cus.size() - 1);
                                UpRecordPhoto photo3 = new UpRecordPhoto(UpServiceUrls, "自定义第三张", false, false, "");
                                upRecordPhotos_cus.add(photo3);//2
                                UpRecordPhoto photo4 = new UpRecordPhoto("", "自定义", false, false, "1");
                                upRecordPhotos_cus.add(photo4);//3
                            } else if (upRecordPhotos_cus.size() == 4) {

                                upRecordPhotos_cus.remove(upRecordPhotos_cus.size() - 1);
                                UpRecordPhoto photo3 = new UpRecordPhoto(UpServiceUrls, "自定义第四张", false, false, "");
                                upRecordPhotos_cus.add(photo3);//3
                                UpRecordPhoto photo4 = new UpRecordPhoto("", "自定义", false, false, "1");
                                upRecordPhotos_cus.add(photo4);//4
                            } else if (upRecordPhotos_cus.size() == 5) {
                                upRecordPhotos_cus.remove(upRecordPhotos_cus.size() - 1);
                                UpRecordPhoto photo3 = new UpRecordPhoto(UpServiceUrls, "自定义第五张", false, false, "");
                                upRecordPhotos_cus.add(photo3);//4
                            }
                        }

                        adapter_cus.notifyDataSetChanged();
                    }

                    break;
                case 1002: {
                    UpServiceUrls = "";
                    if (tasks.size() != 0) {
                        for (int i = 0; i < tasks.size(); i++) {
                            tasks.get(i).cancel();
                        }
                        tasks.clear();
                    }
                    Util.dismissLoading();
                    ToastUtils.showShort("图片上传失败，请重试。");
                    break;
                }

            }

        }
    }

    /**
     * Unregisters from EventBus so pick results stop being delivered to this destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * xUtils attaches this one click handler to every listed id, and it dispatches on the view id.
     * Several buttons act by their current label rather than by id, so the labels set in the
     * refresh are part of the control flow: changing a label string there without changing the
     * comparison here leaves the button doing nothing.
     */
    @Event(value = {R.id.btn_left, R.id.bt_five_kill, R.id.bt_five_kill_10, R.id.iv_win_rate2, 2131363328,
            2131363329, R.id.tv_all_submit, R.id.bt_win_str, R.id.bt_win_rate,R.id.bt_win_cus, R.id.bt_five1, R.id.bt_rate1, R.id.bt_str1,
            R.id.bt_str1_cus, R.id.bt_five1_10, R.id.bt_five2, R.id.bt_rate2, R.id.bt_str2_cus, R.id.bt_str2, R.id.bt_five2_10},
            type = View.OnClickListener.class)
    private void ContactUsOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // 关闭页面
                onBackPressed();
                break;
            case R.id.tv_all_submit:
                // The bottom button either leaves (label "返回") or submits every section that is
                // visible and has no server image yet; sections already holding server images are
                // skipped by their flags. Each submit is its own request chain, and an early
                // return inside allSubmit stops only that section.
                if (tv_all_submit.getText().equals("返回")) {
                    onBackPressed();
                } else {

                    if (rl_five_kill.getVisibility() == View.VISIBLE) {
                        if (!fiveFlag) {
                            allSubmit(0);
                        }
                    }

                    if (rl_five_kill_10.getVisibility() == View.VISIBLE) {
                        if (!tenFlag) {
                            allSubmit(4);
                        }
                    }

                    if (rl_win_rate.getVisibility() == View.VISIBLE) {
                        if (!rateFlag) {
                            allSubmit(2);
                        }
                    }
                    if (rl_win_str1.getVisibility() == View.VISIBLE) {
                        if (!strFlag) {
                            allSubmit(1);
                        }
                    }

                    if (ll_win_cus.getVisibility() == View.VISIBLE) {
                        if (!cusFlag) {
                            allSubmit(5);
                        }
                    }

                }
                break;
            // Suffix -1 addresses the five-kill section: re-upload deletes its images on the
            // server, "仲裁介入" requests status 15, and "取消仲裁介入" asks for confirmation before sending
            // anything. Any other label does nothing.
            case R.id.bt_five1:
                if (bt_five1.getText().equals("重新上传")) {
                    delRewardProgressImg("-1");
                } else if (bt_five1.getText().equals("仲裁介入")) {
                    updateRewardState("-1", 15);
                } else if (bt_five1.getText().equals("取消仲裁介入")) {
                    cancelArbitration(-1);
                }
                break;
            // Same three label-driven actions for the ten-kill section, addressed with suffix -4.
            case R.id.bt_five1_10:
                if (bt_five1_10.getText().equals("重新上传")) {
                    delRewardProgressImg("-4");
                } else if (bt_five1_10.getText().equals("仲裁介入")) {
                    updateRewardState("-4", 15);
                } else if (bt_five1_10.getText().equals("取消仲裁介入")) {
                    cancelArbitration(-4);
                }
                break;
            // Shown only alongside re-upload for status 13, so it always requests arbitration
            // without checking its label.
            case R.id.bt_five2:
                updateRewardState("-1", 15);
                break;
            case R.id.bt_five2_10:
                updateRewardState("-4", 15);
                break;
            // Rate section, suffix -3, with the same three label-driven actions.
            case R.id.bt_rate1:
                if (bt_rate1.getText().equals("重新上传")) {
                    delRewardProgressImg("-3");
                } else if (bt_rate1.getText().equals("仲裁介入")) {
                    updateRewardState("-3", 15);
                } else if (bt_rate1.getText().equals("取消仲裁介入")) {
                    cancelArbitration(-3);
                }
                break;
            case R.id.bt_rate2:
                updateRewardState("-3", 15);
                break;
            // Streak section, suffix -2, with the same three label-driven actions.
            case R.id.bt_str1:
                if (bt_str1.getText().equals("重新上传")) {
                    delRewardProgressImg("-2");
                } else if (bt_str1.getText().equals("仲裁介入")) {
                    updateRewardState("-2", 15);
                } else if (bt_str1.getText().equals("取消仲裁介入")) {
                    cancelArbitration(-2);
                }
                break;
            case R.id.bt_str2:
                updateRewardState("-2", 15);
                break;
            // Custom section, suffix -5, with the same three label-driven actions.
            case R.id.bt_str1_cus:
                if (bt_str1_cus.getText().equals("重新上传")) {
                    delRewardProgressImg("-5");
                } else if (bt_str1_cus.getText().equals("仲裁介入")) {
                    updateRewardState("-5", 15);
                } else if (bt_str1_cus.getText().equals("取消仲裁介入")) {
                    cancelArbitration(-5);
                }
                break;
            case R.id.bt_str2_cus:
                updateRewardState("-5", 15);
                break;
            // Per-section submit buttons call allSubmit directly, without the visibility and flag
            // checks the bottom button applies.
            case R.id.bt_win_str:
                allSubmit(1);
                break;
            case R.id.bt_win_rate:
                allSubmit(2);
                break;
            // Tapping the completion image starts a rate pick; clickImgUpload sets rateType to 2,
            // so the result goes to iv_win_rate2 with the "完单图" comment.
            case R.id.iv_win_rate2:
                clickImgUpload(2);
                break;
            case R.id.bt_five_kill:
                allSubmit(0);
                break;
            case R.id.bt_five_kill_10:
                allSubmit(4);
                break;

            case R.id.bt_win_cus:
                allSubmit(5);
                break;
        }
    }

    /**
     * Builds one section's payload from its local state and sends it through addProgressImgBatch
     * with the section's suffix and order type. Types follow clickImgUpload: 0 five-kill, 1
     * streak, 4 ten-kill, 5 custom, and any other value, 2 included, is treated as the rate
     * section. Each grid branch refuses with a toast when the list holds only the add tile.
     */
    private void allSubmit(int type) {
        LogUtil.e("赏金截图上传:" + type);
        // A custom bounty that needs no image is moved to status 11 straight away, without an
        // upload.
        if (type == 5) {

            if (cusNeedImg) {
                // A one-entry list whose entry has an empty getLocalUrl is the untouched add tile,
                // meaning nothing has been picked yet.
                if (upRecordPhotos_cus.size() == 1 && upRecordPhotos_cus.get(0).getLocalUrl().equals("")) {
                    ToastUtils.showShort("自定义赏金请先上传图片");
                    return;
                } else {
                    // Only picked entries qualify: their label contains "自定义" and their tag is
                    // empty, so the add tile (tag "1") is left out and each ordinal label becomes
                    // the comment. bountyPicsCus is not cleared here, so entries accumulate across
                    // submits until a successful custom delete empties it.
                    for (int i = 0; i < upRecordPhotos_cus.size(); i++) {
                        UpRecordPhoto p = upRecordPhotos_cus.get(i);
                        if (p.getServiceUrl().contains("自定义") && p.getTag().equals("")) {
                            BountyPic bountyPic = new BountyPic();
                            bountyPic.setImg(p.getLocalUrl());
                            bountyPic.setComment(p.getServiceUrl());
                            bountyPicsCus.add(bountyPic);
                        }
                    }
                    addProgressImgBatch("-5", bountyPicsCus, 14);
                }

            } else {
                updateRewardState("-5", 11);
            }


        } else if (type == 0) {

            if (upRecordPhotos.size() == 1 && upRecordPhotos.get(0).getLocalUrl().equals("")) {
                ToastUtils.showShort("请先上传五杀图片");
                return;
            } else {
                // Only entries with exactly the section label and an empty tag are sent, so the
                // placeholder is never included. The comment is the one-based slot number: index 2
                // becomes "第3场". The field list is cleared first, so only the current entries are sent.
                bountyPics.clear();
                for (int i = 0; i < upRecordPhotos.size(); i++) {
                    if (upRecordPhotos.get(i).getServiceUrl().equals("五杀") &&
                            upRecordPhotos.get(i).getTag().equals("")
                    ) {
                        BountyPic bountyPic = new BountyPic();
                        bountyPic.setImg(upRecordPhotos.get(i).getLocalUrl());
                        bountyPic.setComment("第" + (i + 1) + "场");
                        bountyPics.add(bountyPic);
                    }
                }
            }
            addProgressImgBatch("-1", bountyPics, 10);
        } else if (type == 4) {
            //提交十杀图片
            if (upRecordPhotos_10.size() == 1 && upRecordPhotos_10.get(0).getLocalUrl().equals("")) {
                ToastUtils.showShort("请先上传十杀图片");
                return;
            } else {
                // Same filter as five-kill with the ten-kill label; a full three-slot grid yields
                // comments "第1场", "第2场" and "第3场".
                bountyPics_10.clear();
                for (int i = 0; i < upRecordPhotos_10.size(); i++) {
                    if (upRecordPhotos_10.get(i).getServiceUrl().equals("十杀") &&
                            upRecordPhotos_10.get(i).getTag().equals("")) {
                        BountyPic bountyPic = new BountyPic();
                        bountyPic.setImg(upRecordPhotos_10.get(i).getLocalUrl());
                        bountyPic.setComment("第" + (i + 1) + "场");
                        bountyPics_10.add(bountyPic);
                    }
                }
            }
            addProgressImgBatch("-4", bountyPics_10, 13);
        } else if (type == 1) {
            //提交连胜图片
            if (upRecordPhotos2.size() == 1 && upRecordPhotos2.get(0).getLocalUrl().equals("")) {
                ToastUtils.showShort("请先上传连胜图片");
                return;
            } else {
                bountyPics2.clear();
                for (int i = 0; i < upRecordPhotos2.size(); i++) {
                    if (upRecordPhotos2.get(i).getServiceUrl().equals("连胜") &&
                            upRecordPhotos2.get(i).getTag().equals("")) {
                        BountyPic bountyPic = new BountyPic();
                        bountyPic.setImg(upRecordPhotos2.get(i).getLocalUrl());
                        // Each streak image covers five games, so index i gets the range 5i+1 to
                        // 5i+5; index 3, for example, becomes "第16-20场". Only indices up to 4 get
                        // a comment, which matches the five-slot cap in MyHandler.
                        if (i == 0) {
                            bountyPic.setComment("第1-5场");
                        } else if (i == 1) {
                            bountyPic.setComment("第6-10场");

                        } else if (i == 2) {
                            bountyPic.setComment("第11-15场");
                        } else if (i == 3) {
                            bountyPic.setComment("第16-20场");
                        } else if (i == 4) {
                            bountyPic.setComment("第21-25场");
                        }
                        bountyPics2.add(bountyPic);
                    }
                }
            }


            addProgressImgBatch("-2", bountyPics2, 11);
        } else {
            LogUtil.e("赏金截图胜率:" + bountyPics3.size());
            // Rate images were collected into bountyPics3 as they were picked, so an empty list
            // means nothing was picked since the screen opened or the last rate delete.
            if (bountyPics3.size() == 0) {
                ToastUtils.showShort("胜率赏金请先上传完单图片");
                return;
            } else {
                LogUtil.e("赏金截图上传2");
                addProgressImgBatch("-3", bountyPics3, 12);
            }
        }
    }

    /**
     * Asks for confirmation, then requests status 20 for the section. The int suffix is turned
     * into the string form the other requests use, so -3 becomes "-3". Choosing cancel in the
     * dialog sends nothing.
     */
    private void cancelArbitration(final int type) {
        new MyDialogHint().create(1, 1, "同一赏金任务，只可取消仲裁介入五次，您是否确定要取消仲裁介入？", "提示", "确认", "取消")
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int type2, Object Obj) {
                        updateRewardState("" + type, 20);
                    }

                    @Override
                    public void dialogCancel(int type2, Object Obj) {

                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * Moves the container of each section whose latest status is 12 to the end of the given parent
     * by removing and re-adding it. Sections are moved in the fixed order five, ten, rate, streak,
     * custom, so approved sections end up below the rest in that order. All five containers are
     * removed from and added to the one parent passed in, whichever section triggered the call, so
     * they have to be its children; addView throws if a view still has another parent.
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
            parent.removeView(rl_win_rate2);
            parent.addView(rl_win_rate2);
        }
        if (strCode == 12) {
            parent.removeView(rl_win_str2);
            parent.addView(rl_win_str2);
        }
        if (cusCode == 12) {
            parent.removeView(ll_win_cus);
            parent.addView(ll_win_cus);
        }
    }

    /**
     * Loads the order's bounty entries and turns on the section for each order type, recording its
     * slot count, have flag and price. xUtils calls onFinished after success, error and cancel
     * alike, so the image list is requested next even when the detail failed.
     */
    private void rewardDetail() {
        Http.rewardDetail(serialNo, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("赏金详情:" + response);
                if (!TextUtils.isEmpty(response)) {
                    List<BountyDetail2.Result> result = GsonTools.changeGsonToBean(response, BountyDetail2.class).getResult();
                    for (int i = 0; i < result.size(); i++) {
                        // The total adds up each entry's price truncated to int; entries priced
                        // 30.5 and 20 give 50.
                        price2 = (int) result.get(i).getPrice();
                        price += price2;
                        LogUtil.e("赏金:" + price);
                        // Each handled order type from 10 to 14 reveals its own header, block and
                        // container and sets its text; an entry of any other type only adds to the
                        // price.
                        if (result.get(i).getOrderType() == 10) {
                            if (game.equals("107")){
                                iv_sl_five.setImageResource(R.mipmap.sl_win_five_wz);
                            }else{
                                iv_sl_five.setImageResource(R.mipmap.sl_kill_five);
                            }
                            haveFive = true;
                            ll1.setVisibility(View.VISIBLE);
                            rl3.setVisibility(View.VISIBLE);
                            rl_five_kill2.setVisibility(View.VISIBLE);
                            rl_five_kill.setVisibility(View.VISIBLE);
                            // The raw rate number becomes the five-kill slot count; MyHandler has
                            // slot logic only for 1 to 3.
                            fiveKillNum = result.get(i).getRateNum();
                            tv_five_kill.setText("完成" + result.get(i).getRateNum() + "场五杀可得" + (int) result.get(i).getPrice() + "元");
                        } else if (result.get(i).getOrderType() == 13) {
                            if (game.equals("107")){
                                iv_sl_five_10.setImageResource(R.mipmap.sl_win_ten_wz);
                            }else{
                                iv_sl_five_10.setImageResource(R.mipmap.sl_win_ten_wz);
                            }
                            haveTen = true;
                            ll1_10.setVisibility(View.VISIBLE);
                            rl3_10.setVisibility(View.VISIBLE);
                            rl_five_kill2_10.setVisibility(View.VISIBLE);
                            rl_five_kill_10.setVisibility(View.VISIBLE);
                            tenKillNum = result.get(i).getRateNum();
                            tv_five_kill_10.setText("完成" + result.get(i).getRateNum() + "场十杀可得" + (int) result.get(i).getPrice() + "元");
                        } else if (result.get(i).getOrderType() == 11) {

                            if (game.equals("107")){
                                iv_sl_str.setImageResource(R.mipmap.sl_win_str_wz);
                            }else{
                                iv_sl_str.setImageResource(R.mipmap.sl_win_str);
                            }
                            haveStr = true;
                            ll3.setVisibility(View.VISIBLE);
                            rl5.setVisibility(View.VISIBLE);
                            rl_win_str2.setVisibility(View.VISIBLE);
                            rl_win_str1.setVisibility(View.VISIBLE);
                            // Integer division: 10 or 12 wins give 2 slots, and fewer than 5 give
                            // 0, which matches no slot branch in MyHandler.
                            strNum = (result.get(i).getRateNum() / 5);
                            tv_str.setText("完成" + result.get(i).getRateNum() + "连胜可得" + (int) result.get(i).getPrice() + "元");
                        } else if (result.get(i).getOrderType() == 12) {
                            if (game.equals("107")){
                                iv_sl_rate.setImageResource(R.mipmap.sl_win_rate_wz);
                            }else{
                                iv_sl_rate.setImageResource(R.mipmap.sl_win_rate);
                            }
                            haveRate = true;
                            ll2.setVisibility(View.VISIBLE);
                            rl4.setVisibility(View.VISIBLE);
                            rl_win_rate.setVisibility(View.VISIBLE);
                            rl_win_rate2.setVisibility(View.VISIBLE);
                            // The rate section has no slot count; it always uses the two fixed
                            // ImageViews, and the rate number is shown as a percentage.
                            tv_rate.setText("完成" + result.get(i).getRateNum() + "%胜率可得" + (int) result.get(i).getPrice() + "元");
                        } else if (result.get(i).getOrderType() == 14) {
                            haveCus = true;
                            // The custom section always offers five slots, and isNeedImg decides
                            // whether its image area or the no-image hint is shown.
                            cusNum = 5;
                            cusNeedImg = result.get(i).getIsNeedImg() == 1;
                            rl6_cus.setVisibility(View.VISIBLE);
                            ll4_cus.setVisibility(View.VISIBLE);
                            rl_win_cus_content.setVisibility(View.VISIBLE);
                            txt_needimg_cus.setVisibility(cusNeedImg ? View.GONE : View.VISIBLE);
                            rl_win_str6.setVisibility(cusNeedImg ? View.VISIBLE : View.GONE);
                            tv_str_cus.setText(result.get(i).getTitle());
                        }
                    }

                    tvPrice.setText("" + price);


                }
            }

            // Errors and cancels are ignored; onFinished still runs and requests the image list.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                getRewardProgressImgList();
            }
        });
    }

    /**
     * Reloads server state and repaints every section: images go into the grid lists, and each
     * entry's status sets the section's label, message panel and buttons. It runs after the detail
     * request and after every successful status change or delete, so each action ends with the
     * screen showing the server's view.
     */
    private void getRewardProgressImgList() {
        Http.rewardProgressImgList(serialNo, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("赏金截图列表:" + response);
                // Panels are hidden before the body is checked, so an empty body or a ReturnCode
                // other than 1 leaves them all hidden.
                hideView();

                if (!TextUtils.isEmpty(response)) {
                    BountyPicLis bountyPicLis = GsonTools.changeGsonToBean(response, BountyPicLis.class);
                    if (bountyPicLis.getReturnCode() == 1) {

                        resetFlag();


                        List<BountyPicLis.Result> result = bountyPicLis.getResult();
                        for (int i = 0; i < result.size(); i++) {
                            String img = "";
                            String remark = "";
                            if (result.get(i).getOrderType() == 10) {
                                // The first server image of the section in this response clears
                                // the local list, so server images replace local picks and any add
                                // tile; later images append. A section with no server images keeps
                                // its local list as it was.
                                if (!fiveFlag) {
                                    fiveFlag = true;
                                    upRecordPhotos.clear();
                                }
                                // When a section has several images, each entry overwrites the
                                // code and the widgets, so the status of the last entry wins.
                                int status = result.get(i).getStatus();
                                fiveCode = status;
                                img = result.get(i).getImg();
                                remark = result.get(i).getComment();
                                UpRecordPhoto photo = new UpRecordPhoto(img, remark, false, false, "");
                                upRecordPhotos.add(photo);
                                // Status 11 shows "审核中" and hides the submit button; 12 shows
                                // "已通过" and moves approved sections down; 13 or 14 show "未通过" with
                                // the server's remark, 13 offering re-upload and arbitration and
                                // 14 only arbitration; 15 shows "仲裁介入中" with a cancel button; 16
                                // or 17 show "仲裁已处理" with no buttons. Any other status leaves the
                                // widgets as they were.
                                if (status == 11) {
                                    tv_state.setVisibility(View.VISIBLE);
                                    bt_five_kill.setVisibility(View.GONE);
                                    rl_five_message.setVisibility(View.GONE);
                                    tv_state.setText("审核中");
                                    tv_state.setTextColor(getResources().getColor(R.color.text_color_lord));
                                } else if (status == 12) {
                                    tv_state.setVisibility(View.VISIBLE);
                                    bt_five_kill.setVisibility(View.GONE);
                                    tv_state.setText("已通过");
                                    tv_state.setTextColor(getResources().getColor(R.color.text_color_new_gay));
                                    ViewGroup parent = (ViewGroup) rl_five_kill2.getParent();
                                    changeView2(parent);
                                } else if (status == 13 || status == 14) {
                                    tv_state.setVisibility(View.VISIBLE);
                                    bt_five_kill.setVisibility(View.GONE);
                                    rl_five_message.setVisibility(View.VISIBLE);
                                    tv_five_message.setVisibility(View.VISIBLE);
                                    tv_message_red.setVisibility(View.VISIBLE);
                                    tv_state.setText("未通过");
                                    tv_state.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    if (status == 13) {
                                        bt_five1.setVisibility(View.VISIBLE);
                                        bt_five2.setVisibility(View.VISIBLE);
                                        bt_five1.setText("重新上传");
                                        bt_five2.setText("仲裁介入");
                                        tv_five_message.setText("" + result.get(i).getRemark());
                                        tv_message_red.setText("请重新上传正确赏金截图，如对方恶意审核，您可申请仲 裁介入为您处理哦");
                                    } else {
                                        bt_five1.setVisibility(View.VISIBLE);
                                        bt_five2.setVisibility(View.GONE);
                                        bt_five1.setText("仲裁介入");
                                        tv_five_message.setText("" + result.get(i).getRemark());
                                        tv_message_red.setText("对方拒绝支付赏金费用，如您已正确完成此赏金任务，请申请仲裁介入耐心等待仲裁为您处理");

                                    }
                                } else if (status == 15) {
                                    tv_state.setVisibility(View.VISIBLE);
                                    bt_five_kill.setVisibility(View.GONE);
                                    tv_state.setText("仲裁介入中");
                                    tv_state.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    rl_five_message.setVisibility(View.VISIBLE);
                                    tv_five_message.setVisibility(View.VISIBLE);
                                    tv_message_red.setVisibility(View.GONE);
                                    tv_five_message.setText("此赏金任务正在仲裁介入中，请耐心等待官方仲裁客服为您处理。");
                                    bt_five1.setVisibility(View.VISIBLE);
                                    bt_five2.setVisibility(View.GONE);
                                    bt_five1.setText("取消仲裁介入");
                                } else if (status == 16 || status == 17) {
                                    tv_state.setVisibility(View.VISIBLE);
                                    bt_five_kill.setVisibility(View.GONE);
                                    rl_five_message.setVisibility(View.VISIBLE);
                                    tv_five_message.setVisibility(View.VISIBLE);
                                    tv_message_red.setVisibility(View.GONE);
                                    tv_five_message.setText("" + result.get(i).getRemark());
                                    tv_state.setText("仲裁已处理");
                                    tv_state.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    bt_five1.setVisibility(View.GONE);
                                    bt_five2.setVisibility(View.GONE);
                                }
                            } else if (result.get(i).getOrderType() == 13) {
                                // Ten-kill entries get the same clear-once and status handling as
                                // five-kill, on the _10 widgets whose buttons use suffix -4.
                                if (!tenFlag) {
                                    tenFlag = true;
                                    upRecordPhotos_10.clear();
                                }
                                int status = result.get(i).getStatus();
                                tenCode = status;
                                img = result.get(i).getImg();
                                remark = result.get(i).getComment();
                                UpRecordPhoto photo = new UpRecordPhoto(img, remark, false, false, "");
                                upRecordPhotos_10.add(photo);

                                if (status == 11) {
                                    tv_state_10.setVisibility(View.VISIBLE);
                                    bt_five_kill_10.setVisibility(View.GONE);
                                    rl_five_message_10.setVisibility(View.GONE);
                                    tv_state_10.setText("审核中");
                                    tv_state_10.setTextColor(getResources().getColor(R.color.text_color_lord));
                                } else if (status == 12) {
                                    tv_state_10.setVisibility(View.VISIBLE);
                                    bt_five_kill_10.setVisibility(View.GONE);
                                    tv_state_10.setText("已通过");
                                    tv_state_10.setTextColor(getResources().getColor(R.color.text_color_new_gay));
                                    ViewGroup parent = (ViewGroup) rl_five_kill2_10.getParent();
                                    changeView2(parent);
                                } else if (status == 13 || status == 14) {
                                    tv_state_10.setVisibility(View.VISIBLE);
                                    bt_five_kill_10.setVisibility(View.GONE);
                                    rl_five_message_10.setVisibility(View.VISIBLE);
                                    tv_five_message_10.setVisibility(View.VISIBLE);
                                    tv_message_red_10.setVisibility(View.VISIBLE);
                                    tv_state_10.setText("未通过");
                                    tv_state_10.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    if (status == 13) {
                                        bt_five1_10.setVisibility(View.VISIBLE);
                                        bt_five2_10.setVisibility(View.VISIBLE);
                                        bt_five1_10.setText("重新上传");
                                        bt_five2_10.setText("仲裁介入");
                                        tv_five_message_10.setText("" + result.get(i).getRemark());
                                        tv_message_red_10.setText("请重新上传正确赏金截图，如对方恶意审核，您可申请仲 裁介入为您处理哦");
                                    } else {
                                        bt_five1_10.setVisibility(View.VISIBLE);
                                        bt_five2_10.setVisibility(View.GONE);
                                        bt_five1_10.setText("仲裁介入");
                                        tv_five_message_10.setText("" + result.get(i).getRemark());
                                        tv_message_red_10.setText("对方拒绝支付赏金费用，如您已正确完成此赏金任务，请申请仲裁介入耐心等待仲裁为您处理");
                                    }
                                } else if (status == 15) {
                                    tv_state_10.setVisibility(View.VISIBLE);
                                    bt_five_kill_10.setVisibility(View.GONE);
                                    tv_state_10.setText("仲裁介入中");
                                    tv_state_10.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    rl_five_message_10.setVisibility(View.VISIBLE);
                                    tv_five_message_10.setVisibility(View.VISIBLE);
                                    tv_message_red_10.setVisibility(View.GONE);
                                    tv_five_message_10.setText("此赏金任务正在仲裁介入中，请耐心等待官方仲裁客服为您处理。");
                                    bt_five1_10.setVisibility(View.VISIBLE);
                                    bt_five2_10.setVisibility(View.GONE);
                                    bt_five1_10.setText("取消仲裁介入");

                                } else if (status == 16 || status == 17) {
                                    tv_state_10.setVisibility(View.VISIBLE);
                                    bt_five_kill_10.setVisibility(View.GONE);
                                    rl_five_message_10.setVisibility(View.VISIBLE);
                                    tv_five_message_10.setVisibility(View.VISIBLE);
                                    tv_message_red_10.setVisibility(View.GONE);
                                    tv_five_message_10.setText("" + result.get(i).getRemark());
                                    tv_state_10.setText("仲裁已处理");
                                    tv_state_10.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    bt_five1_10.setVisibility(View.GONE);
                                    bt_five2_10.setVisibility(View.GONE);
                                }
                            } else if (result.get(i).getOrderType() == 11) {
                                // Streak entries get the same clear-once and status handling, on
                                // the tv_state3, bt_str1 and bt_str2 widgets whose buttons use
                                // suffix -2.
                                if (!strFlag) {
                                    strFlag = true;
                                    upRecordPhotos2.clear();
                                }
                                int status = result.get(i).getStatus();
                                strCode = status;
                                img = result.get(i).getImg();
                                remark = result.get(i).getComment();
                                UpRecordPhoto photo = new UpRecordPhoto(img, remark, false, false, "");
                                upRecordPhotos2.add(photo);

                                if (status == 11) {
                                    tv_state3.setVisibility(View.VISIBLE);
                                    bt_win_str.setVisibility(View.GONE);
                                    tv_state3.setText("审核中");
                                    tv_state3.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    rl_str_message.setVisibility(View.GONE);
                                } else if (status == 12) {
                                    tv_state3.setVisibility(View.VISIBLE);
                                    bt_win_str.setVisibility(View.GONE);
                                    tv_state3.setText("已通过");
                                    tv_state3.setTextColor(getResources().getColor(R.color.text_color_new_gay));
                                    ViewGroup parent = (ViewGroup) rl_win_str2.getParent();
                                    changeView2(parent);
                                } else if (status == 13 || status == 14) {
                                    tv_state3.setVisibility(View.VISIBLE);
                                    bt_win_str.setVisibility(View.GONE);
                                    rl_str_message.setVisibility(View.VISIBLE);
                                    tv_str_message.setVisibility(View.VISIBLE);
                                    tv_str_red.setVisibility(View.VISIBLE);

                                    tv_state3.setText("未通过");
                                    if (status == 13) {
                                        bt_str1.setVisibility(View.VISIBLE);
                                        bt_str2.setVisibility(View.VISIBLE);
                                        tv_str_message.setText("" + result.get(i).getRemark());


                                        bt_str1.setText("重新上传");
                                        bt_str2.setText("仲裁介入");
                                        tv_str_red.setText("请重新上传正确赏金截图，如对方恶意审核，您可申请仲 裁介入为您处理哦");
                                    } else {
                                        bt_str2.setVisibility(View.GONE);
                                        bt_str1.setVisibility(View.VISIBLE);
                                        bt_str1.setText("仲裁介入");
                                        tv_str_message.setText("" + result.get(i).getRemark());
                                        tv_str_red.setText("对方拒绝支付赏金费用，如您已正确完成此赏金任务，请申请仲裁介入耐心等待仲裁为您处理");
                                    }
                                } else if (status == 15) {
                                    tv_state3.setVisibility(View.VISIBLE);
                                    bt_win_str.setVisibility(View.GONE);
                                    tv_state3.setText("仲裁介入中");
                                    tv_state3.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    rl_str_message.setVisibility(View.VISIBLE);
                                    tv_str_message.setVisibility(View.VISIBLE);
                                    tv_str_red.setVisibility(View.GONE);
                                    tv_str_message.setText("此赏金任务正在仲裁介入中，请耐心等待官方仲裁客服为您处理。");
                                    bt_str1.setVisibility(View.VISIBLE);
                                    bt_str2.setVisibility(View.GONE);
                                    bt_str1.setText("取消仲裁介入");
                                } else if (status == 16 || status == 17) {
                                    tv_state3.setVisibility(View.VISIBLE);
                                    bt_win_str.setVisibility(View.GONE);
                                    rl_str_message.setVisibility(View.VISIBLE);
                                    tv_str_message.setVisibility(View.VISIBLE);
                                    tv_str_red.setVisibility(View.GONE);
                                    tv_str_message.setText("" + result.get(i).getRemark());
                                    tv_state3.setText("仲裁已处理");
                                    tv_state3.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    bt_str1.setVisibility(View.GONE);
                                    bt_str2.setVisibility(View.GONE);
                                }
                            } else if (result.get(i).getOrderType() == 12) {
                                // Rate images are not put in a list: the comment decides which
                                // ImageView shows the image, and only a completion image sets
                                // rateFlag, so the bottom button still submits the rate section
                                // when the server holds only a first image.
                                if (result.get(i).getComment().equals("首图")) {
                                    Glide.with(BountyMissionActivity.this).load(result.get(i).getImg()).into(iv_win_rate1);
                                } else if (result.get(i).getComment().equals("完单图")) {
                                    if (!rateFlag) {
                                        rateFlag = true;
                                    }

                                    Glide.with(BountyMissionActivity.this).load(result.get(i).getImg()).into(iv_win_rate2);
                                }
                                int status = result.get(i).getStatus();
                                rateCode = status;


                                if (status == 11) {
                                    tv_state2.setVisibility(View.VISIBLE);
                                    bt_win_rate.setVisibility(View.GONE);
                                    rl_rate_message.setVisibility(View.GONE);
                                    tv_state2.setText("审核中");
                                    tv_state2.setTextColor(getResources().getColor(R.color.text_color_lord));
                                } else if (status == 12) {
                                    tv_state2.setVisibility(View.VISIBLE);
                                    bt_win_rate.setVisibility(View.GONE);
                                    tv_state2.setText("已通过");
                                    tv_state2.setTextColor(getResources().getColor(R.color.text_color_new_gay));
                                    ViewGroup parent = (ViewGroup) rl_win_rate2.getParent();
                                    changeView2(parent);
                                } else if (status == 13 || status == 14) {
                                    tv_state2.setVisibility(View.VISIBLE);
                                    bt_win_rate.setVisibility(View.GONE);
                                    rl_rate_message.setVisibility(View.VISIBLE);
                                    tv_rate_message.setVisibility(View.VISIBLE);
                                    tv_rate_red.setVisibility(View.VISIBLE);
                                    tv_state2.setText("未通过");
                                    tv_state2.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    if (status == 13) {
                                        bt_rate1.setVisibility(View.VISIBLE);
                                        bt_rate2.setVisibility(View.VISIBLE);
                                        tv_rate_message.setText("" + result.get(i).getRemark());
                                        bt_rate1.setText("重新上传");
                                        bt_rate2.setText("仲裁介入");
                                        tv_rate_red.setText("请重新上传正确赏金截图，如对方恶意审核，您可申请仲 裁介入为您处理哦");
                                    } else {
                                        bt_rate1.setVisibility(View.VISIBLE);
                                        bt_rate2.setVisibility(View.GONE);
                                        bt_rate1.setText("仲裁介入");
                                        tv_rate_message.setText("" + result.get(i).getRemark());
                                        tv_rate_red.setText("对方拒绝支付赏金费用，如您已正确完成此赏金任务，请申请仲裁介入耐心等待仲裁为您处理");
                                    }
                                } else if (status == 15) {
                                    tv_state2.setVisibility(View.VISIBLE);
                                    bt_win_rate.setVisibility(View.GONE);
                                    tv_state2.setText("仲裁介入中");
                                    tv_state2.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    rl_rate_message.setVisibility(View.VISIBLE);
                                    tv_rate_message.setVisibility(View.VISIBLE);
                                    tv_rate_red.setVisibility(View.GONE);
                                    tv_rate_message.setText("此赏金任务正在仲裁介入中，请耐心等待官方仲裁客服为您处理。");
                                    bt_rate1.setVisibility(View.VISIBLE);
                                    bt_rate2.setVisibility(View.GONE);
                                    bt_rate1.setText("取消仲裁介入");
                                } else if (status == 16 || status == 17) {
                                    tv_state2.setVisibility(View.VISIBLE);
                                    bt_win_rate.setVisibility(View.GONE);
                                    rl_rate_message.setVisibility(View.VISIBLE);
                                    tv_rate_message.setVisibility(View.VISIBLE);
                                    tv_rate_red.setVisibility(View.GONE);
                                    tv_rate_message.setText("" + result.get(i).getRemark());
                                    tv_state2.setText("仲裁已处理");
                                    tv_state2.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    bt_rate1.setVisibility(View.GONE);
                                    bt_rate2.setVisibility(View.GONE);
                                }
                            } else if (result.get(i).getOrderType() == 14) {
                                // Custom entries get the same clear-once and status handling, on
                                // the _cus widgets whose buttons use suffix -5.
                                if (!cusFlag) {
                                    cusFlag = true;
                                    upRecordPhotos_cus.clear();
                                }
                                int status = result.get(i).getStatus();
                                cusCode = status;
                                img = result.get(i).getImg();
                                remark = result.get(i).getComment();
                                UpRecordPhoto photo = new UpRecordPhoto(img, remark, false, false, "");
                                upRecordPhotos_cus.add(photo);
                                if (status == 11) {
                                    tv_state_cus.setVisibility(View.VISIBLE);
                                    bt_win_cus.setVisibility(View.GONE);
                                    tv_state_cus.setText("审核中");
                                    tv_state_cus.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    rl_str_message_cus.setVisibility(View.GONE);
                                } else if (status == 12) {
                                    tv_state_cus.setVisibility(View.VISIBLE);
                                    bt_win_cus.setVisibility(View.GONE);
                                    tv_state_cus.setText("已通过");
                                    tv_state_cus.setTextColor(getResources().getColor(R.color.text_color_new_gay));
                                    ViewGroup parent = (ViewGroup) ll_win_cus.getParent();
                                    changeView2(parent);
                                } else if (status == 13 || status == 14) {
                                    tv_state_cus.setVisibility(View.VISIBLE);
                                    bt_win_cus.setVisibility(View.GONE);
                                    rl_str_message_cus.setVisibility(View.VISIBLE);
                                    tv_str_message_cus.setVisibility(View.VISIBLE);
                                    tv_str_red_cus.setVisibility(View.VISIBLE);
                                    tv_state_cus.setText("未通过");
                                    tv_state_cus.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    if (status == 13) {
                                        bt_str1_cus.setVisibility(View.VISIBLE);
                                        bt_str2_cus.setVisibility(View.VISIBLE);
                                        tv_str_message_cus.setText("" + result.get(i).getRemark());
                                        bt_str1_cus.setText("重新上传");
                                        bt_str2_cus.setText("仲裁介入");
                                        tv_str_red_cus.setText("请重新上传正确赏金截图，如对方恶意审核，您可申请仲 裁介入为您处理哦");
                                    } else {
                                        bt_str1_cus.setVisibility(View.VISIBLE);
                                        bt_str2_cus.setVisibility(View.GONE);
                                        bt_str1_cus.setText("仲裁介入");
                                        tv_str_message_cus.setText("" + result.get(i).getRemark());
                                        tv_str_red_cus.setText("对方拒绝支付赏金费用，如您已正确完成此赏金任务，请申请仲裁介入耐心等待仲裁为您处理");
                                    }
                                } else if (status == 15) {
                                    tv_state_cus.setVisibility(View.VISIBLE);
                                    bt_win_cus.setVisibility(View.GONE);
                                    tv_state_cus.setText("仲裁介入中");
                                    tv_state_cus.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    rl_str_message_cus.setVisibility(View.VISIBLE);
                                    tv_str_message_cus.setVisibility(View.VISIBLE);
                                    tv_str_red_cus.setVisibility(View.GONE);
                                    tv_str_message_cus.setText("此赏金任务正在仲裁介入中，请耐心等待官方仲裁客服为您处理。");
                                    bt_str1_cus.setVisibility(View.VISIBLE);
                                    bt_str2_cus.setVisibility(View.GONE);
                                    bt_str1_cus.setText("取消仲裁介入");
                                } else if (status == 16 || status == 17) {
                                    tv_state_cus.setVisibility(View.VISIBLE);
                                    bt_win_cus.setVisibility(View.GONE);
                                    rl_str_message_cus.setVisibility(View.VISIBLE);
                                    tv_str_message_cus.setVisibility(View.VISIBLE);
                                    tv_str_red_cus.setVisibility(View.GONE);
                                    tv_str_message_cus.setText("" + result.get(i).getRemark());
                                    tv_state_cus.setText("仲裁已处理");
                                    tv_state_cus.setTextColor(getResources().getColor(R.color.text_color_lord));
                                    bt_str1_cus.setVisibility(View.GONE);
                                    bt_str2_cus.setVisibility(View.GONE);
                                }
                            }


                        }

                        // Only grids whose lists this refresh replaced are redrawn; the rate
                        // section has no grid to redraw.
                        if (fiveFlag) {
                            adapter.notifyDataSetChanged();
                        }
                        if (tenFlag) {
                            adapter_10.notifyDataSetChanged();
                        }
                        if (strFlag) {
                            bountyStrAdapter.notifyDataSetChanged();
                        }
                        if (cusFlag) {
                            adapter_cus.notifyDataSetChanged();
                        }

                        // && binds tighter than ||. The text is "全部提交" when any section that
                        // exists in the detail still has an empty status label, meaning it has not
                        // been submitted yet or its images were just deleted. Otherwise the button
                        // becomes "返回". The have* flags are set by rewardDetail, which has
                        // answered before this list is requested.
                        if (haveFive && tv_state.getText().equals("") ||
                                haveTen && tv_state_10.getText().equals("") ||
                                haveRate && tv_state2.getText().equals("") ||
                                haveStr && tv_state3.getText().equals("") ||
                                haveCus && tv_state_cus.getText().equals("")) {
                            tv_all_submit.setText("全部提交");
                        } else {
                            tv_all_submit.setText("返回");
                        }

                    }
                }
            }

            // A failed refresh changes nothing on screen.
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
     * Sends one section's images as a single JSON array built by GsonTools from the BountyPic
     * list, under serialNo plus the suffix. On ReturnCode 1 it moves the section to status 11 with
     * the matching suffix, and that call refreshes the list; order type 10 maps to -1, 13 to -4,
     * 11 to -2, 12 to -3 and 14 to -5. Any other code, an empty body or a network failure does
     * nothing and shows no message.
     */
    private void addProgressImgBatch(String serial, List<BountyPic> bountyPic, int type) {
        Http.addProgressImgBatch(serialNo + serial, GsonTools.createGsonString(bountyPic),
                channel, token, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.e("赏金截图上传:" + response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getInt("ReturnCode") == 1) {
                                    LogUtil.e("赏金上传成功");
                                    // Type 10 has its own if and the other types share an else-if
                                    // chain, but since the values differ at most one status update
                                    // is sent per upload.
                                    if (type == 10) {
                                        updateRewardState("-1", 11);
                                    }
                                    if (type == 13) {
                                        updateRewardState("-4", 11);
                                    } else if (type == 11) {
                                        updateRewardState("-2", 11);
                                    } else if (type == 12) {
                                        updateRewardState("-3", 11);
                                    } else if (type == 14) {
                                        updateRewardState("-5", 11);
                                    }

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
     * Deletes a section's uploaded images on the server, and on ReturnCode 1 resets that section
     * locally to its unsubmitted look before refreshing. Clearing the status label matters: the
     * refresh sets the bottom button back to "全部提交" only when some existing section's label is
     * empty.
     */
    private void delRewardProgressImg(final String type) {
        Http.delRewardProgressImg(serialNo + type, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("赏金图片删除:" + response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            // The last branch of this chain runs for any suffix other than -1, -4,
                            // -2 and -5.
                            if (type.equals("-1")) {
                                // Five-kill goes back to a single add tile with its submit button
                                // visible again.
                                tv_state.setText("");
                                bt_five_kill.setVisibility(View.VISIBLE);
                                upRecordPhotos.clear();
                                UpRecordPhoto photo = new UpRecordPhoto("", "五杀", false, false, "1");
                                upRecordPhotos.add(photo);
                                adapter.notifyDataSetChanged();
                            } else if (type.equals("-4")) {
                                tv_state_10.setText("");
                                bt_five_kill_10.setVisibility(View.VISIBLE);
                                upRecordPhotos_10.clear();
                                UpRecordPhoto photo = new UpRecordPhoto("", "十杀", false, false, "1");
                                upRecordPhotos_10.add(photo);
                                adapter_10.notifyDataSetChanged();
                            } else if (type.equals("-2")) {
                                bt_win_str.setVisibility(View.VISIBLE);
                                tv_state3.setText("");
                                upRecordPhotos2.clear();
                                UpRecordPhoto photo = new UpRecordPhoto("", "连胜", false, false, "1");
                                upRecordPhotos2.add(photo);
                                bountyStrAdapter.notifyDataSetChanged();
                            } else if (type.equals("-5")) {
                                // bountyPicsCus is emptied here, so the next custom submit sends
                                // only what is picked from now on.
                                bountyPicsCus.clear();
                                bt_win_cus.setVisibility(View.VISIBLE);
                                tv_state_cus.setText("");
                                upRecordPhotos_cus.clear();
                                UpRecordPhoto photo = new UpRecordPhoto("", "自定义", false, false, "1");
                                upRecordPhotos_cus.add(photo);
                                adapter_cus.notifyDataSetChanged();
                            } else {
                                // Rate reset: both ImageViews return to their default artwork and
                                // bountyPics3 is emptied, so a new completion image must be picked
                                // before allSubmit accepts the rate section.
                                bt_win_rate.setVisibility(View.VISIBLE);
                                bountyPics3.clear();
                                tv_state2.setText("");
                                iv_win_rate1.setImageResource(R.mipmap.win_rate_frist);
                                iv_win_rate2.setImageResource(R.mipmap.win_finish);
                            }

                            // If the server still returns images for this section, the refresh
                            // puts them back in place of the reset list.
                            getRewardProgressImgList();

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
     * Changes one section's status on the server; this screen sends 11 after a submit, 15 to
     * request arbitration and 20 after a confirmed cancel. On ReturnCode 1 the list is refreshed
     * so the new status shows; otherwise the server's Message is shown as a toast. Network errors
     * and empty bodies are silent.
     */
    private void updateRewardState(String type, int status) {
        Http.updateRewardState(serialNo + type, status, channel, token, "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("赏金状态:" + response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            LogUtil.e("赏金状态修改成功");
                            getRewardProgressImgList();
                        } else {
                            // If the body has no Message field, getString throws a JSONException,
                            // which is only printed, so the user sees nothing.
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

}
