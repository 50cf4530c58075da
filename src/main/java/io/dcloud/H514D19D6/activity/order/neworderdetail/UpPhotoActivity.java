/*
 * Lets an order taker pick screenshots for an order, upload them to object storage and report each
 * uploaded address to the server as a first image (UP_TYPE 1) or a completion image. oncreatview
 * reads the order from the intent and requests reward detail. Its callbacks run init, and
 * distinguish and setDatas then choose the page layout (PAGE_TYPE) and example images from the
 * game ID and title. Picked files arrive through the EventBus permission_result subscriber and are
 * kept by showUpImg in AddImgUrls, imgOne, imgTwo and imgThree. Submitting validates, may confirm
 * in dialogs, then calls GetSTS; its reply builds an OSSClient and starts one ossUpload per file.
 * MyHandler gathers the resulting URLs and sends a progress report for each, and once count
 * reaches zero it posts a chat message; completion uploads then end the order and run the
 * settlement check.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.order.RecommendOrderActivity;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.ElseAddAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.CutGradeScreenPop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.dialog.EditSpeedVenuePop;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InputEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.SpeedVenueEntity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.presenters.GameDatasPresenters;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.bean.BountyPic;
import io.dcloud.H514D19D6.bean.BountyPicLis;
import io.dcloud.H514D19D6.entity.BasicsBean3;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_up_photo)
public class UpPhotoActivity extends NewBaseActivity implements ResultListener {
    @ViewInject(R.id.rl_order_xs)
    RelativeLayout rl_order_xs;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ll_wz_speed_venue)
    LinearLayout llWzSpeedVenue;
    /**
     * Example image URLs for most games are built as IMG_HEAD + code + IMG_END; for example, the
     * code "(6)" gives IMG_HEAD + "(6).png".
     */
    String IMG_HEAD = "https://m.app-host.example/uniImg/example ";
    /**
     * Joined directly with a full file name such as "sjz_8.jpg" or "aqtw_4.png" in the special
     * cases of setDatas.
     */
    String SJZ_IMG_HEAD = "https://m.app-host.example/uniImg/";
    String IMG_END = ".png";
    private String serialNo;
    private String token;
    private String channel;
    private OrderDeatilsBean orderDeatilsBean;
    private int GameID;
    @ViewInject(R.id.iv_show_two_1)
    ImageView iv_show_two_1;
    @ViewInject(R.id.iv_show_two_2)
    ImageView iv_show_two_2;
    @ViewInject(R.id.et_content)
    TextView et_content;
    @ViewInject(R.id.tv_hint1)
    TextView tv_hint1;
    @ViewInject(R.id.ll_else_hint)
    LinearLayout ll_else_hint;
    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;
    @ViewInject(R.id.tv_head1)
    TextView tv_head1;

    /**
     * 1 selects the first-image flow and its texts; nextStep treats 2 as the completion flow. Read
     * from the intent extra "uptype", with 1 as the default.
     */
    private int UP_TYPE = 1;
    private InputEntity inputEntity;
    private HttpPresenters httpPresenters;
    private GameDatasPresenters gameDatasPresenters;
    @ViewInject(R.id.iv_rate)
    ImageView iv_rate;
    @ViewInject(R.id.iv_rate2)
    ImageView iv_rate2;
    @ViewInject(R.id.tv_rate)
    TextView tv_rate;
    @ViewInject(R.id.tv_rate2)
    TextView tv_rate2;
    @ViewInject(R.id.tv_hint_two_1)
    TextView tv_hint_two_1;
    @ViewInject(R.id.tv_hint_two_2)
    TextView tv_hint_two_2;
    @ViewInject(R.id.tv_examp_two_1)
    TextView tv_examp_two_1;
    @ViewInject(R.id.tv_examp_two_2)
    TextView tv_examp_two_2;
    @ViewInject(R.id.iv_examp_one1)
    ImageView iv_examp_one1;
    @ViewInject(R.id.rl_examp_all)
    RelativeLayout rl_examp_all;
    @ViewInject(R.id.iv_examp_two_1)
    ImageView iv_examp_two_1;
    @ViewInject(R.id.iv_examp_two_2)
    ImageView iv_examp_two_2;
    @ViewInject(R.id.iv_addup_one1)
    ImageView iv_addup_one1;
    @ViewInject(R.id.tv_hint_one1)
    TextView tv_hint_one1;
    @ViewInject(R.id.rl_addup1)
    RelativeLayout rl_addup1;
    @ViewInject(R.id.rl_addup2)
    RelativeLayout rl_addup2;
    @ViewInject(R.id.rl_addup3)
    RelativeLayout rl_addup3;
    @ViewInject(R.id.tv_examp_hine_one1)
    TextView tv_examp_hine_one1;
    @ViewInject(R.id.rl_examp1)
    RelativeLayout rl_examp1;
    @ViewInject(R.id.rl_examp2)
    RelativeLayout rl_examp2;
    @ViewInject(R.id.rl_rate)
    RelativeLayout rl_rate;
    @ViewInject(R.id.rl_sl)
    RelativeLayout rl_sl;
    @ViewInject(R.id.tv_end1)
    TextView tv_end1;
    @ViewInject(R.id.txt_venue_value1)
    TextView txtVenueValue1;
    @ViewInject(R.id.txt_venue_value2)
    TextView txtVenueValue2;
    @ViewInject(R.id.tv_head2)
    TextView tv_head2;
    /**
     * Receives 1001 (a normal upload finished), 1002 (failure), 1003 (every expected progress
     * report acknowledged) and 1005 (an extra image finished uploading). The upload callbacks post
     * here so that the shared lists change on one thread.
     */
    private Handler mHandler = new MyHandler();
    /**
     * An entry is added on each 1005 message, and the whole list is sent each time through
     * addProgressImgBatch.
     */
    private List<BountyPic> bountyPics = new ArrayList<>();
    private boolean alreadyUp;
    /**
     * True only for an order of type 2 in the completion flow. It adds the tier picker, requires a
     * tier before submitting and routes submission through the TimeLimitTier check.
     */
    private boolean isXsOrder = false;
    /**
     * Full name of the tier picked in CutGradeScreenPop. It is sent as "Tier" in every progress
     * report and is empty when nothing was picked.
     */
    private String checkCutValue = "";
    /**
     * Result code of the share checkbox in the confirmation dialogs. LevelOrderOver sends it as
     * IsShareTrends.
     */
    private int IsShareTrends = 1;
    /**
     * 1 is a single image slot, 2 is two image slots plus an optional rate slot, and 3 is a grid
     * of added images. It is also passed to showUpImg as the type, so it decides where a picked
     * file is stored.
     */
    private int PAGE_TYPE = 1;
    /**
     * Backing list of the grid adapter. The entry "-1" is the add tile that opens the picker, and
     * the list is capped at six entries.
     */
    private List<String> elseAddUrls = new ArrayList<>();
    /**
     * Two-slot target for the next picked file: 1 is imgOne, 2 is imgTwo and 3 is imgThree (the
     * rate image). showImgDialog(0) leaves it unchanged.
     */
    private int UpClickPos = 1;
    private ElseAddAdapter addAdapter;
    private String imgOne;
    private String imgTwo;
    /**
     * Initialised to "" so that submit validation and the GetSTS reply can test it with
     * TextUtils.isEmpty before any rate image is picked.
     */
    private String imgThree = "";
    /**
     * Set when any reward-detail entry has order type 12. It enables the rate slot in showRate and
     * the lolWinRate layout in distinguish.
     */
    private boolean winRate;
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Public CDN addresses of finished normal uploads, in completion order. Case 1001 compares its
     * size with AddImgUrls to detect that all uploads are done.
     */
    private List<String> UpServiceUrls = new ArrayList<>();
    private OSSClient oss;
    /**
     * Local paths that ossUpload sends with flag 0. Its size is the starting value of count when
     * uploads begin.
     */
    private List<String> AddImgUrls = new ArrayList<>();
    /**
     * When true, imgTwo is kept out of AddImgUrls and is uploaded on its own with flag 1. The
     * two-slot page then needs only one image in AddImgUrls.
     */
    private boolean lolWinRate;
    /**
     * Number of successful progress-report replies still expected. Set in the GetSTS reply and
     * decremented in dispReuslt.
     */
    private int count = 0;
    /**
     * Upload tasks still running, so that a 1002 failure can cancel the others.
     */
    private List<OSSAsyncTask> tasks = new ArrayList<>();
    /**
     * Passed to PermissionImgUtil and compared in permission_result, so that picker results meant
     * for other screens are ignored.
     */
    private final String EventBus_Tag = UpPhotoActivity.class.getSimpleName();
    private boolean upRate;
    /**
     * Win and total counts shown in the venue row. It is non-null only when isShowWzSpeedVenue was
     * true at creation, and then its values are sent as OrderWinTxt.
     */
    private SpeedVenueEntity speedVenueEntity;

    /**
     * Pairs with the register call in oncreatview. Without the unregister, EventBus would keep
     * delivering picker results to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * rewardDetail starts asynchronously, and init runs only from its callbacks, so the layout
     * setup waits until winRate is known.
     */
    @Override
    protected void oncreatview(Bundle view_Bundle) {
        EventBus.getDefault().register(this);

        // The "bean" extra is required: the next line dereferences it, so a missing extra throws
        // here.
        orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("bean");
        serialNo = orderDeatilsBean.getSerialNo();
        channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        token = Util.getUserToken();
        rewardDetail();
        GameID = orderDeatilsBean.getGameID();
        Intent intent = getIntent();
        UP_TYPE = intent.getIntExtra("uptype", 1);
        tv_title.setText(UP_TYPE == 1 ? "首图" : "完单图");
        tv_head1.setText(UP_TYPE == 1 ? "上传首图" : "上传完单图");
        // Example: an order of type 2 opened with uptype 2 is a time-limit order needing a tier;
        // the same order opened with uptype 1 is not.
        isXsOrder = orderDeatilsBean.getOrderType() == 2 && UP_TYPE != 1;
        if (isXsOrder) {
            httpPresenters = new HttpPresenters(this, compositeDisposable);
            inputEntity = new InputEntity();
            inputEntity.setDialogType(3);
            inputEntity.setStartGrade(orderDeatilsBean.getStartTier());
            inputEntity.setEndGrade(orderDeatilsBean.getEndTier());
            // The tier picker reads currentDuanTierList from this presenter and opens only once
            // its complete flag is true.
            gameDatasPresenters = GameDatasPresenters.build().setTag(UpPhotoActivity.class.getSimpleName())
                    .setGameID(orderDeatilsBean.getGameID())
                    .getGameZoneServerList(compositeDisposable);
            rl_order_xs.setVisibility(View.VISIBLE);
        }
        // The rate area sets UpClickPos to 3, so the picked file becomes imgThree and is shown in
        // iv_rate2.
        rl_rate.setOnClickListener(v -> showImgDialog(3));
        // isShowWzSpeedVenue also clears both venue labels when it returns false.
        if (isShowWzSpeedVenue()) {
            llWzSpeedVenue.setVisibility(View.VISIBLE);
            this.speedVenueEntity = creatSpeedEntity();
        }
    }

    /**
     * Sends the serialized list under the key serialNo + tag; for example, serial "A1" with tag
     * "-3" is sent as "A1-3". A reply with ReturnCode 1 is only logged, and errors and cancels are
     * ignored.
     */
    private void addProgressImgBatch(String tag, List<BountyPic> bountyPics, int OrderType) {
        Http.addProgressImgBatch(serialNo + tag, GsonTools.createGsonString(bountyPics), channel, token, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金截图上传:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            LogUtil.e("赏金胜率上传成功");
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Scans every result entry, and any entry with order type 12 sets winRate to true. init is
     * called from the success, error and cancel callbacks, so the page is laid out even when this
     * request fails.
     */
    private void rewardDetail() {
        Http.rewardDetail(serialNo, channel, token, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金详情:" + result);
                if (!TextUtils.isEmpty(result)) {
                    BountyDetail2 entity = GsonTools.changeGsonToBean(result, BountyDetail2.class);
                    {
                        List<BountyDetail2.Result> results = entity.getResult();
                        for (int i = 0; i < results.size(); i++) {
                            if (results.get(i).getOrderType() == 12) {
                                winRate = true;
                            }
                        }
                    }
                }
                init();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                init();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                init();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The hint text depends on the flow: the first-image flow for GameID 100 gets its own longer
     * warning, and other games and the completion flow get the generic warnings.
     */
    private void init() {
        distinguish(orderDeatilsBean.getGameID(), orderDeatilsBean.getTitle());
        tv_hint1.setText(UP_TYPE == 1 ? (GameID == 100 ? "接单者接手订单请务必第一时间上传账号有效首图，否则出现荣誉等级及精粹点券纠纷，由接单者自行承担" : "请上传正确首图，否则发单者有权要求赔偿") : "请上传正确完单图，否则发单者有权要求赔偿");
    }

    /**
     * 赏金截图列表
     */
    private void getRewardProgressImgList() {
        Http.rewardProgressImgList(serialNo, channel, token, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("赏金截图列表:" + result);
                if (!TextUtils.isEmpty(result)) {
                    BountyPicLis entity = GsonTools.changeGsonToBean(result, BountyPicLis.class);
                    if (entity.getReturnCode() == 1) {
                        List<BountyPicLis.Result> resultList = entity.getResult();
                        for (int i = 0; i < resultList.size(); i++) {
                            if (resultList.get(i).getOrderType() == 12 && resultList.get(i).getComment().contains("首图")) {
                                alreadyUp = !resultList.get(i).getImg().equals("");
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 是否显示王者荣耀完单战绩场次界面
     */
    private boolean isShowWzSpeedVenue() {
        if (UP_TYPE != 1 && GameID == 107 && orderDeatilsBean.getIsGoodOrder() == 1) {
            if (orderDeatilsBean.getLevelType2().equals("10")
                    || orderDeatilsBean.getLevelType2().equals("13")) {
                return true;
            }
        }
        setTxtVenueValue(null);
        return false;
    }

    /**
     * 王者荣耀完单图 战绩场次界面参数
     */
    private SpeedVenueEntity creatSpeedEntity() {
       return new SpeedVenueEntity()
               .setHead1("代练期间胜利场次")
               .setHead2("代练期间总场次")
               .setHint("请根据代练期间所产生的战绩场次情况如实填写，若存在恶意谎报战绩，官方核实后将做出相应处罚。");
    }
    /**
     * 王者荣耀-战绩
     */
    private void showWzSpeedVenueDialog() {
        EditSpeedVenuePop.build()
                .putEnity(speedVenueEntity)
                .setKeyboardOnClick((EditSpeedVenuePop.MyKeyboardClickListener<SpeedVenueEntity>) entity -> {
                    speedVenueEntity = entity;
                    setTxtVenueValue(entity);
                })
                .show(getAppFragmentManager(), "");
    }
    /**
     * 设置战绩场次显示
     */
    private void setTxtVenueValue(SpeedVenueEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getValue1()) && !TextUtils.isEmpty(entity.getValue2())) {
            txtVenueValue1.setText(entity.getValue1() + "胜场");
            txtVenueValue2.setText(entity.getValue2() + "总场");
        } else {
            txtVenueValue1.setText("");
            txtVenueValue2.setText("");
        }
    }

    @Event({R.id.ll_left, R.id.rl_addup1, R.id.iv_show_two_1, R.id.iv_show_two_2, R.id.tv_sub, R.id.rl_order_xs,
            R.id.txt_venue_value1, R.id.txt_venue_value2
    })
    private void MyOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.iv_show_two_1:
                //首图一
                showImgDialog(1);
                break;
            case R.id.iv_show_two_2:
                //首图二
                showImgDialog(2);
                break;
            case R.id.rl_addup1:
                //单图
                showImgDialog(0);
                break;
            case R.id.rl_order_xs:
                //段位
                if (Fastclick.isFastClick() && gameDatasPresenters.complete) {
                    CutGradeScreenPop.creat()
                            .setPopType(3)
                            .setGameID(GameID)
                            .setPro(1)
                            .setCheckCutDw(false)
                            .setDlype(0)
                            .setCutList(gameDatasPresenters.currentDuanTierList)
                            .initDuanData()
                            .setGrade(checkCutValue, inputEntity)
                            .fillData()
                            .setGradeOnClick(new CutGradeScreenPop.GradeOnClickListener() {
                                @Override
                                public void onClick(Object entity, String fullName, int duanCheckPos, int startCheckPos, int endCheckPos) {
                                    // The picked name is shown in et_content and later sent to
                                    // TimeLimitTier and as "Tier" in the progress reports.
                                    checkCutValue = fullName;
                                    et_content.setText(checkCutValue);
                                }
                            })
                            .show(getAppFragmentManager(), "cutTaskPopup");
                }
                break;
            case R.id.tv_sub:
                // Checks run in this order: venue counts, then the number of images for the
                // current PAGE_TYPE, then the tier for time-limit orders. The first failing check
                // shows a toast and stops the submit.
                if (isShowWzSpeedVenue()) {
                    if (TextUtils.isEmpty(speedVenueEntity.getValue1())) {
                        ToastUtils.showShort("请输入代练期间胜利场次");
                        return;
                    }
                    if (TextUtils.isEmpty(speedVenueEntity.getValue2())) {
                        ToastUtils.showShort("请输入代练期间总场次");
                        return;
                    }
                }
                // On the two-slot page, a visible rate area requires only imgThree. Otherwise,
                // lolWinRate requires one image (imgOne) and the plain layout requires two (imgOne
                // and imgTwo), since showUpImg rebuilds AddImgUrls from those slots.
                if (PAGE_TYPE == 2) {
                    if (rl_rate.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(imgThree)) {
                            ToastUtils.showShort("请添加上传截图");
                            return;
                        }
                    } else {
                        if (lolWinRate) {
                            if (AddImgUrls.size() < 1) {
                                ToastUtils.showShort("请添加上传截图");
                                return;
                            }
                        } else {
                            if (AddImgUrls.size() < 2) {
                                ToastUtils.showShort("请添加上传截图");
                                return;
                            }
                        }
                    }


                } else {
                    // The single-slot and grid pages need at least one picked path; the grid
                    // placeholder "-1" is never put into AddImgUrls.
                    if (AddImgUrls.size() < 1) {
                        ToastUtils.showShort("请添加上传截图");
                        return;
                    }
                }
                // Time-limit orders do not reach nextStep from here. The TimeLimitTier reply in
                // complete() shows its own confirmation, and that confirmation calls nextStep.
                if (isXsOrder) {
                    if (TextUtils.isEmpty(checkCutValue)) {
                        ToastUtils.showShort("请选择当前进度");
                    } else {
                        httpPresenters.TimeLimitTier(checkCutValue, orderDeatilsBean.getSerialNo());
                    }
                    return;
                }
                nextStep();

                break;
            case R.id.txt_venue_value1:
            case R.id.txt_venue_value2:
                showWzSpeedVenueDialog();
                break;
        }
    }

    /**
     * 结单或者首图 下一步
     */
    private void nextStep() {
        if (UpServiceUrls.size() != 0) {
            UpServiceUrls.clear();
        }
        if (UP_TYPE == 2) {
            if (!isXsOrder) {
                ConfirmationDialog.build()
                        .setTitle("提示")
                        .setContent("您确认完成本订单任务了吗，未完成标题任务都不能完单，若虚假提交完单，发单者有权要求赔偿")
                        .setCancel("取消").setConfirm("确定")
                        .addContentKeys(Arrays.asList("虚假提交完单", "赔偿"), 0xFFE86161)
                        .setSelectText("订单验收后自动分享到个人动态内")
                        .addConfirmClick((entity, position) -> {
                            // The checkbox result is stored before any further dialog, so
                            // LevelOrderOver later sends the user's choice.
                            IsShareTrends = entity.getResultCode();
                            if (!TextUtils.isEmpty(orderDeatilsBean.getCopywriting())) {
                                ConfirmationDialog.build()
                                        .setTitle("提示")
                                        .setContent("您确认本订单胜率已达到70%。若胜率低于70%。发单者有权要求只结算部分（排位赛结算一半，巅峰赛结算70%）")
                                        .setCancel("取消").setConfirm("确定")
                                        .addConfirmClick((entity1, position1) -> {
                                            GetSTS();
                                        })
                                        .show(getAppFragmentManager(), "hint_2");
                            } else {
                                GetSTS();
                            }

                        })
                        .show(getAppFragmentManager(), "hint_1");
            } else {
                GetSTS();
            }
        } else {
            GetSTS();
        }
    }

    /**
     * Only a non-zero position updates UpClickPos, so single-slot and grid picks keep the last
     * two-slot target. The picked file comes back through the EventBus subscriber
     * permission_result, tagged with EventBus_Tag.
     */
    private void showImgDialog(int clickPos) {
        if (clickPos != 0)
            UpClickPos = clickPos;
        PermissionImgUtil.build().toPermissionsTransferAc(this, EventBus_Tag);
    }

    /**
     * Only makes the sections of the chosen page visible and hides nothing, so each page relies on
     * the other sections being hidden by the layout.
     */
    private void setPageType(int type) {
        PAGE_TYPE = type;
        if (PAGE_TYPE == 1) {
            rl_addup1.setVisibility(View.VISIBLE);
            rl_examp1.setVisibility(View.VISIBLE);
        } else if (PAGE_TYPE == 2) {
            rl_addup2.setVisibility(View.VISIBLE);
            rl_examp2.setVisibility(View.VISIBLE);
        } else {
            rl_addup3.setVisibility(View.VISIBLE);
            ll_else_hint.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Type is the current PAGE_TYPE. Page 1 replaces the single path. Page 2 stores the path in
     * the slot chosen by UpClickPos and then rebuilds AddImgUrls from imgOne and (unless
     * lolWinRate) imgTwo; imgThree stays out because it is uploaded on its own with flag 1. Page 3
     * adds the path to the grid.
     */
    private void showUpImg(int Type, String url) {
        if (Type == 1) {
            LoadLocalImageUtil.getInstance().displayFromSDCard(url, iv_addup_one1);
            AddImgUrls.clear();
            AddImgUrls.add(url);
        } else if (Type == 2) {
            if (UpClickPos == 1) {
                imgOne = url;
                LoadLocalImageUtil.getInstance().displayFromSDCard(url, iv_show_two_1);
            } else if (UpClickPos == 2) {
                imgTwo = url;
                LoadLocalImageUtil.getInstance().displayFromSDCard(url, iv_show_two_2);
            } else if (UpClickPos == 3) {
                imgThree = url;
                Glide.with(this).load(url).into(iv_rate2);
                tv_rate2.setVisibility(View.INVISIBLE);
            }
            AddImgUrls.clear();
            if (!TextUtils.isEmpty(imgOne)) {
                AddImgUrls.add(imgOne);
            }
            if (!lolWinRate) {
                if (!TextUtils.isEmpty(imgTwo)) {
                    AddImgUrls.add(imgTwo);
                }
            }
        } else {
            // Trace: the grid starts as ["-1"], and each pick inserts at the front. After five
            // picks it holds five paths plus "-1". The sixth pick removes "-1" and inserts,
            // leaving six paths and no add tile.
            if (elseAddUrls.size() <= 6) {
                if (elseAddUrls.size() == 6) {
                    if (elseAddUrls.contains("-1")) {
                        elseAddUrls.remove("-1");
                        elseAddUrls.add(0, url);
                    }
                } else {
                    elseAddUrls.add(0, url);
                }
            }
            // The placeholder is never queued for upload; real paths are put at the front, in the
            // same order as the grid.
            if (!url.equals("-1")) {
                AddImgUrls.add(0, url);
            }
            addAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses the page and its example images. Games 394 and 274 with the listed LevelType2
     * values, game 428, and games 101 and 150 each force the grid page with fixed examples and
     * return early. After those, three "-1" arguments mean a grid with no examples, exampleUrlTwo
     * "-1" means the single-slot page, and otherwise the first-image flow gets the two-slot page
     * while the completion flow gets the single slot with upUrl.
     */
    private void setDatas(int gameId, String exampleUrlOne, String exampleUrlTwo, String upUrl, String hintOne, String hintTwo, String btnHint, int ShowRate) {
        if (gameId == 394 && (Objects.equals(orderDeatilsBean.getLevelType2(), "24")
                || Objects.equals(orderDeatilsBean.getLevelType2(), "28")
                || Objects.equals(orderDeatilsBean.getLevelType2(), "32")
                || Objects.equals(orderDeatilsBean.getLevelType2(), "36")
                || Objects.equals(orderDeatilsBean.getLevelType2(), "35")
                || Objects.equals(orderDeatilsBean.getLevelType2(), "26")
        )) {
            // PAGE_TYPE is set directly rather than through setPageType, which is why rl_addup3 is
            // shown by hand below and ll_else_hint stays as the layout left it.
            PAGE_TYPE = 3;
            if (Objects.equals(orderDeatilsBean.getLevelType2(), "24")) {
                if (UP_TYPE == 1) {
                    rl_examp2.setVisibility(View.GONE);
                    rl_examp1.setVisibility(View.VISIBLE);
                    LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_one1, SJZ_IMG_HEAD + "sjz_8.jpg");
                    tv_examp_hine_one1.setText("资产图");
                } else {
                    rl_examp2.setVisibility(View.VISIBLE);
                    rl_examp1.setVisibility(View.GONE);
                    LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, SJZ_IMG_HEAD + "sjz_6.jpg");
                    tv_examp_two_1.setText("战绩图");
                    LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, SJZ_IMG_HEAD + "sjz_5.jpg");
                    tv_examp_two_2.setText("详情图");
                }

            } else if (Objects.equals(orderDeatilsBean.getLevelType2(), "28")) {
                rl_examp2.setVisibility(View.VISIBLE);
                rl_examp1.setVisibility(View.GONE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, SJZ_IMG_HEAD + "sjz_8.jpg");
                tv_examp_two_1.setText("资产图");
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, SJZ_IMG_HEAD + "sjz_4.jpg");
                tv_examp_two_2.setText("仓库图");
                rl_sl.setVisibility(View.VISIBLE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_rate, SJZ_IMG_HEAD + "sjz_2.jpg");
                tv_rate.setText("任务详情图");
            } else if (Objects.equals(orderDeatilsBean.getLevelType2(), "32")) {
                rl_examp2.setVisibility(View.VISIBLE);
                rl_examp1.setVisibility(View.GONE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, SJZ_IMG_HEAD + "sjz_8.jpg");
                tv_examp_two_1.setText("资产图");
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, SJZ_IMG_HEAD + "sjz_4.jpg");
                tv_examp_two_2.setText("仓库图");
                rl_sl.setVisibility(View.VISIBLE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_rate, SJZ_IMG_HEAD + "sjz_1.jpg");
                tv_rate.setText("任务详情图");
            } else if (Objects.equals(orderDeatilsBean.getLevelType2(), "36") || Objects.equals(orderDeatilsBean.getLevelType2(), "35")) {
                rl_examp2.setVisibility(View.VISIBLE);
                rl_examp1.setVisibility(View.GONE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, SJZ_IMG_HEAD + "sjz_8.jpg");
                tv_examp_two_1.setText("资产图");
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, SJZ_IMG_HEAD + "sjz_4.jpg");
                tv_examp_two_2.setText("仓库图");
                rl_sl.setVisibility(View.VISIBLE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_rate, SJZ_IMG_HEAD + "sjz_10.jpg");
                tv_rate.setText("排行榜截图");
            } else {
                rl_examp2.setVisibility(View.VISIBLE);
                rl_examp1.setVisibility(View.GONE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, SJZ_IMG_HEAD + "sjz_8.jpg");
                tv_examp_two_1.setText("资产图");
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, SJZ_IMG_HEAD + "sjz_4.jpg");
                tv_examp_two_2.setText("仓库图");
            }
            rl_addup3.setVisibility(View.VISIBLE);
            // Three-column grid whose only entry is the "-1" add tile. Tapping that tile opens the
            // picker with position 0, and other tiles do nothing here.
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            addAdapter = new ElseAddAdapter(this);
            recyclerview.setAdapter(addAdapter);
            elseAddUrls.add("-1");
            addAdapter.setLists(elseAddUrls, null);
            addAdapter.setMyOnlickClick((entity, position) -> {
                if (entity.equals("-1")) {
                    showImgDialog(0);
                }
            });
            return;
        }
        if (gameId == 274 && (Objects.equals(orderDeatilsBean.getLevelType2(), "24")
                || Objects.equals(orderDeatilsBean.getLevelType2(), "26")
                || Objects.equals(orderDeatilsBean.getLevelType2(), "36")
                || Objects.equals(orderDeatilsBean.getLevelType2(), "27")
        )) {
            PAGE_TYPE = 3;
            if (Objects.equals(orderDeatilsBean.getLevelType2(), "24")) {
                if (UP_TYPE == 1) {
                    rl_examp2.setVisibility(View.GONE);
                    rl_examp1.setVisibility(View.VISIBLE);
                    LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_one1, SJZ_IMG_HEAD + "aqtw_4.png");
                    tv_examp_hine_one1.setText("号主资产图");
                } else {
                    rl_examp2.setVisibility(View.VISIBLE);
                    rl_examp1.setVisibility(View.GONE);
                    LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, SJZ_IMG_HEAD + "aqtw_1.png");
                    tv_examp_two_1.setText("号主战绩截图");
                    LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, SJZ_IMG_HEAD + "aqtw_7.png");
                    tv_examp_two_2.setText("详细战绩图");
                }

            } else if (Objects.equals(orderDeatilsBean.getLevelType2(), "26")) {
                rl_examp2.setVisibility(View.VISIBLE);
                rl_examp1.setVisibility(View.GONE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, SJZ_IMG_HEAD + "aqtw_4.png");
                tv_examp_two_1.setText("资产图");
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, SJZ_IMG_HEAD + "aqtw_5.png");
                tv_examp_two_2.setText("仓库图");
            } else if (Objects.equals(orderDeatilsBean.getLevelType2(), "36") || Objects.equals(orderDeatilsBean.getLevelType2(), "27")) {
                rl_examp2.setVisibility(View.VISIBLE);
                rl_examp1.setVisibility(View.GONE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, SJZ_IMG_HEAD + "aqtw_6.png");
                tv_examp_two_1.setText("段位天梯榜图");
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, SJZ_IMG_HEAD + "aqtw_4.png");
                tv_examp_two_2.setText("资产图");
                rl_sl.setVisibility(View.VISIBLE);
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_rate, SJZ_IMG_HEAD + "aqtw_5.png");
                tv_rate.setText("仓库图");
            }
            rl_addup3.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            addAdapter = new ElseAddAdapter(this);
            recyclerview.setAdapter(addAdapter);
            elseAddUrls.add("-1");
            addAdapter.setLists(elseAddUrls, null);
            addAdapter.setMyOnlickClick((entity, position) -> {
                if (entity.equals("-1")) {
                    showImgDialog(0);
                }
            });
            return;
        }
        if (gameId == 428) {
            PAGE_TYPE = 3;
            rl_examp2.setVisibility(View.VISIBLE);
            rl_examp1.setVisibility(View.GONE);
            LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, SJZ_IMG_HEAD + "aqtw_2.png");
            tv_examp_two_1.setText("个人信息图");
            LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, SJZ_IMG_HEAD + "aqtw_3.png");
            tv_examp_two_2.setText("仓库图");
            rl_addup3.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            addAdapter = new ElseAddAdapter(this);
            recyclerview.setAdapter(addAdapter);
            elseAddUrls.add("-1");
            addAdapter.setLists(elseAddUrls, null);
            addAdapter.setMyOnlickClick((entity, position) -> {
                if (entity.equals("-1")) {
                    showImgDialog(0);
                }
            });
            return;
        }
        if (gameId == 101 || gameId == 150) {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            addAdapter = new ElseAddAdapter(this);
            recyclerview.setAdapter(addAdapter);
            elseAddUrls.add("-1");
            addAdapter.setLists(elseAddUrls, null);
            addAdapter.setMyOnlickClick((entity, position) -> {
                if (entity.equals("-1")) {
                    showImgDialog(0);
                }
            });
            // Unlike the other grid cases, this one shows a single example built from the code,
            // such as IMG_HEAD + "(2)" + IMG_END, with btnHint as its caption.
            LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_one1, IMG_HEAD + exampleUrlOne + IMG_END);
            PAGE_TYPE = 3;
            rl_addup3.setVisibility(View.VISIBLE);
            tv_examp_hine_one1.setText(btnHint);
            rl_examp1.setVisibility(View.VISIBLE);
            return;
        }
        // Every "-1" argument from distinguish lands here; an unknown game ID, for example, gets
        // the grid page with the example area hidden.
        if (exampleUrlOne.equals("-1") && exampleUrlTwo.equals("-1") && upUrl.equals("-1")) {
            setPageType(3);
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            addAdapter = new ElseAddAdapter(this);
            recyclerview.setAdapter(addAdapter);
            elseAddUrls.add("-1");
            addAdapter.setLists(elseAddUrls, null);
            addAdapter.setMyOnlickClick((entity, position) -> {
                if (entity.equals("-1")) {
                    showImgDialog(0);
                }
            });
            rl_examp_all.setVisibility(View.GONE);
            return;
        }
        // Example: game 100 with a plain title passes "(6)", "-1", "(6)", so both flows show
        // IMG_HEAD + "(6).png". An empty exampleUrlTwo, as in the lolWinRate call, is not "-1" and
        // so reaches the two-slot branch.
        if (exampleUrlTwo.equals("-1")) {
            setPageType(1);
            LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_one1, UP_TYPE == 1 ? IMG_HEAD + exampleUrlOne + IMG_END : IMG_HEAD + upUrl + IMG_END);
            tv_hint_one1.setText(UP_TYPE == 1 ? hintOne : btnHint);
            tv_examp_hine_one1.setText(UP_TYPE == 1 ? hintOne : btnHint);
            return;
        }
        if (UP_TYPE == 1) {
            setPageType(2);
            LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_1, IMG_HEAD + exampleUrlOne + IMG_END);
            // With ShowRate 1, the second example is a bundled drawable for game 107 or 100; for
            // any other ID the view keeps its previous image while the caption still changes.
            if (ShowRate == 1) {
                if (gameId == 107) {
                    iv_examp_two_2.setImageDrawable(getResources().getDrawable(R.mipmap.sl_win_rate_wz));
                } else if (gameId == 100) {
                    iv_examp_two_2.setImageDrawable(getResources().getDrawable(R.mipmap.sl_win_rate));
                }
                tv_examp_two_2.setText("胜率对战资料截图");
            } else {
                LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_two_2, IMG_HEAD + exampleUrlTwo + IMG_END);
                tv_examp_two_2.setText(hintTwo);
            }
            tv_hint_two_1.setText(hintOne);
            tv_hint_two_2.setText(hintTwo);
            tv_examp_two_1.setText(hintOne);
            return;
        }
        // Reached only in the completion flow when a second example exists; the single slot then
        // shows the upUrl example.
        setPageType(1);
        LoadLocalImageUtil.getInstance().setAcUrlImg(this, iv_examp_one1, IMG_HEAD + upUrl + IMG_END);
        tv_hint_one1.setText(btnHint);
        tv_examp_hine_one1.setText(UP_TYPE == 1 ? hintOne : btnHint);
    }

    /**
     * Shows the rate slot and its example only when the reward detail had an order type 12 entry.
     * distinguish calls this only in the first-image flow of three game 107 branches.
     */
    private void showRate() {
        if (winRate) {
            rl_rate.setVisibility(View.VISIBLE);
            rl_sl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the game ID and keywords in the title to the arguments of setDatas, and the first
     * matching branch wins. For example, a game 100 title containing both "单双" and "晋级" fails the
     * first two checks, which exclude "晋级", and lands in the "晋级" branch.
     */
    private void distinguish(int GameID, String Title) {
        LogUtil.e("赏金胜率:" + winRate);
        if (GameID == 107) {
            if (Title.contains("战力")) {
                //王者-荣耀战力
                if (UP_TYPE == 1)
                    showRate();
                setDatas(GameID, "(21)", "(24)", "(21)", "荣耀战力榜", "物品图", "荣耀战力榜", 0);
            } else if (Title.contains("巅峰") && !Title.contains("战力")) {
                //王者-巅峰
                if (UP_TYPE == 1)
                    showRate();
                setDatas(GameID, "(18)", "(24)", "(18)", "全区巅峰榜", "物品图", "全区巅峰榜", 0);
            } else if (Title.contains("表现")) {
                //王者-表现分
                setDatas(GameID, "(20)", "(24)", "(18)", "表现分", "物品图", "表现分", 0);
            } else if (Title.contains("赏金")) {
                //王者-赏金
                setDatas(GameID, "(1)", "-1", "(4)", "金币大奖赛", "-1", "金币大奖赛10胜", 0);
            } else {
                //王者-好友天梯榜
                if (UP_TYPE == 1)
                    showRate();
                setDatas(GameID, "(9)", "(24)", "(23)", "好友天梯榜", "物品图", "好友天梯榜", 0);
            }

        } else if (GameID == 100) {
            // lolWinRate is set only when winRate is true in the first-image flow, giving a
            // two-slot page where the second slot is uploaded separately.
            if (Title.contains("单双") && !Title.contains("晋级") && !Title.contains("定位") && !Title.contains("成就")) {
                //单双
                if (winRate && UP_TYPE == 1) {
                    lolWinRate = true;
                    setDatas(GameID, "(6)", "", "(6)", "生涯界面图", "胜率赏金首图", "生涯界面图", 1);
                } else {
                    setDatas(GameID, "(6)", "-1", "(6)", "生涯界面图", "-1", "生涯界面图", 0);
                }

            } else if (Title.contains("灵活") && !Title.contains("晋级") && !Title.contains("定位") && !Title.contains("成就")) {
                //灵活
                if (winRate && UP_TYPE == 1) {
                    lolWinRate = true;
                    setDatas(GameID, "(6)", "", "(6)", "生涯界面图", "胜率赏金首图", "生涯界面图", 1);
                } else {
                    setDatas(GameID, "(6)", "-1", "(6)", "生涯界面图", "-1", "生涯界面图", 0);
                }

            } else if (Title.contains("代币") && !Title.contains("成就")) {
                //代币
                setDatas(GameID, "(25)", "-1", "(25)", "代币数量", "-1", "代币数量", 0);
            } else if (Title.contains("成就")) {
                //成就代币
                setDatas(GameID, "(25)", "-1", "(25)", "成就代币", "-1", "成就代币", 0);
            } else if (Title.contains("晋级")) {
                //晋级
                setDatas(GameID, "(6)", "-1", "(5)", "生涯界面图", "-1", "晋级赛", 0);
            } else if (Title.contains("定位")) {
                //定位
                setDatas(GameID, "(3)", "-1", "(6)", "生涯界面图", "-1", "生涯界面图", 0);
            } else {
                // Titles that match no keyword fall back to the grid page with no examples.
                setDatas(GameID, "-1", "-1", "-1", "-1", "-1", "-1", 0);
            }

        } else if (GameID == 138) {
            if (Title.contains("定位") || Title.contains("宝典")) {
                if (Title.contains("定位")) {
                    setDatas(GameID, "(6)", "-1", "(6)", "生涯界面图", "-1", "生涯界面图", 0);
                } else if (Title.contains("宝典")) {
                    setDatas(GameID, "(29)", "-1", "(29)", "云顶宝典等级", "-1", "云顶宝典等级", 0);
                } else {
                    setDatas(GameID, "-1", "-1", "-1", "-1", "-1", "-1", 0);
                }
            } else {
                setDatas(GameID, "(6)", "-1", "(6)", "生涯界面图", "-1", "生涯界面图", 0);
            }
        } else if (GameID == 124) {
            if (Title.contains("赠")) {
                setDatas(GameID, "(12)", "-1", "(13)", "基本信息图", "-1", "赠礼记录图", 0);
            } else {
                setDatas(GameID, "(12)", "-1", "(12)", "基本信息图", "-1", "基本信息图", 0);
            }
        } else if (GameID == 133) {
            if (Title.contains("自由")) {
                setDatas(GameID, "(11)", "-1", "(11)", "自由排位赛排行榜", "-1", "自由排位赛排行榜", 0);

            } else if (Title.contains("职业")) {
                setDatas(GameID, "(10)", "-1", "(10)", "个人主页对局详情", "-1", "个人主页对局详情", 0);
            } else {
                setDatas(GameID, "-1", "-1", "-1", "-1", "-1", "-1", 0);
            }

        } else if (GameID == 101|| GameID == 150) {
            // Only the prefix of the hint differs between games 101 and 150; setDatas then handles
            // both the same way.
            String tag = "";
            if (GameID == 150) {
                tag = "魔兽世界正式服：";
            } else {
                tag = "魔兽世界怀旧服：";
            }
            setDatas(GameID, "(2)", "-1", "(2)", tag + "需打开角色(声望、钥匙链、技能、PVP相应 代练内容）、背包、银行、界面",
                    "-1", tag + "需打开角色(声望、钥匙链、技能、PVP相应 代练内容）、背包、银行、界面", 0);
        } else if (GameID == 121) {
            if (Title.contains("点券")) {
                setDatas(GameID, "(7)", "-1", "(7)", "游戏首页图", "-1", "游戏首页图", 0);
            } else {
                setDatas(GameID, "(8)", "-1", "(8)", "段位排行榜", "-1", "段位排行榜", 0);
            }
        } else if (GameID == 136) {
            if (Title.contains("成就") || Title.contains("级") || Title.contains("驾照") || Title.contains("故事")) {
                setDatas(GameID, "-1", "-1", "-1", "-1", "-1", "-1", 0);
            } else {
                setDatas(GameID, "(17)", "-1", "(17)", "段位排行榜", "-1", "段位排行榜", 0);
            }
        } else if (GameID == 110) {
            if (Title.contains("周胜") || Title.contains("天地拿称号") || Title.contains("要塞") || Title.contains("叛忍")) {
                setDatas(GameID, "-1", "-1", "-1", "-1", "-1", "-1", 0);
            } else {
                setDatas(GameID, "(14)", "-1", "(14)", "本服排行榜", "-1", "本服排行榜", 0);
            }
        } else if (GameID == 122) {
            setDatas(GameID, "(15)", "-1", "(15)", "资质赛段位图", "-1", "资质赛段位图", 0);
        } else if (GameID == 194) {
            setDatas(GameID, "(16)", "-1", "(16)", "排行榜", "-1", "排行榜", 0);
        } else if (GameID == 190) {
            if (Title.contains("风神瞳")) {
                setDatas(GameID, "(19)", "-1", "(19)", "风神瞳任务", "-1", "风神瞳任务", 0);
            } else if (Title.contains("岩神瞳")) {
                setDatas(GameID, "(28)", "-1", "(28)", "岩神瞳任务", "-1", "岩神瞳任务", 0);
            } else if (Title.contains("冒险等级") && !Title.contains("神瞳") && !Title.contains("忍冬之树")) {
                setDatas(GameID, "(26)", "-1", "(26)", "冒险等阶图", "-1", "冒险等阶图", 0);
            } else if (Title.contains("忍冬之树")) {
                setDatas(GameID, "(27)", "-1", "(27)", "忍冬之树", "-1", "忍冬之树", 0);
            } else {
                setDatas(GameID, "-1", "-1", "-1", "-1", "-1", "-1", 0);
            }
        } else if (GameID == 156) {
            // An InGoodPrice of 2 sends this game to the generic grid page instead of its example
            // image.
            if (orderDeatilsBean.getInGoodPrice() == 2) {
                setDatas(GameID, "-1", "-1", "-1", "-1", "-1", "-1", 0);
            } else {
                setDatas(GameID, "(30)", "-1", "(30)", "首图", "-1", "完单图", 0);
            }
        } else {
            LogUtil.e("GameID" + GameID);
            setDatas(GameID, "-1", "-1", "-1", "-1", "-1", "-1", 0);
        }
    }

    /**
     * Shows the loading dialog and requests temporary storage credentials with no parameters. The
     * uploads start only from the Action_GetSTS branch of dispReuslt.
     */
    private void GetSTS() {
        Util.showDialog((getSupportFragmentManager()));
        String[] keys = new String[]{};
        List<String> values = new ArrayList<>();
        GetDGHttp(Constants.Action_GetSTS, keys, values);
    }


    /**
     * 上传进度截图
     */
    private void LevelOrderProgressAdd(String img) {
        String[] keys = new String[]{"ODSerialNo",
                "Msg",
                "Img",
                "Tier",
                "OrderWinTxt"
        };
        List<String> values = new ArrayList<>();
        values.add(orderDeatilsBean.getSerialNo());
        values.add(UP_TYPE == 1 ? "首图" : "完单图");
        values.add(img);
        values.add(checkCutValue);
        values.add(speedVenueEntity != null ? speedVenueEntity.getValue1() + "胜场" + speedVenueEntity.getValue2() + "总场" : "");
        GetDGHttp(Constants.Action_LevelOrderProgressAdd, keys, values);

    }

    /**
     * 上传聊天信息
     *
     * @param msg
     */
    private void LevelOrderMessageAdd(String msg) {
        String[] keys = new String[]{"ODSerialNo",
                "Msg",
                "t",
        };
        List<String> values = new ArrayList<>();
        values.add(orderDeatilsBean.getSerialNo());
        values.add(msg);
        values.add("" + Math.random());
        GetDGHttp(Constants.Action_LevelOrderMessageAdd, keys, values);

    }

    /**
     * 申请完结
     */
    private void LevelOrderOver() {
        String[] keys = new String[]{"ODSerialNo",
                "Flag",
                "PayPass",
                "IsShareTrends"
        };
        List<String> values = new ArrayList<>();
        values.add(orderDeatilsBean.getSerialNo());
        values.add("0");
        values.add("");
        values.add(IsShareTrends + "");
        GetDGHttp(Constants.Action_LevelOrderOver, keys, values);
    }


    /**
     * Created with the activity by the no-argument Handler constructor, so its messages run on
     * that thread's looper. Upload callbacks from background threads reach the shared lists only
     * through this handler.
     */
    public class MyHandler extends Handler {
        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    // Example: two images in AddImgUrls. The first 1001 makes the sizes 1 and 2,
                    // and the second makes them equal, which posts two progress reports. Flag-1
                    // uploads arrive as 1005 and never enter UpServiceUrls, so they do not affect
                    // this comparison.
                    UpServiceUrls.add(msg.getData().getString("url"));
                    if (UpServiceUrls.size() == AddImgUrls.size()) {
                        LogUtil.e("赏金11");
                        // Every normal upload has finished at this point, so no task is left for a
                        // failure to cancel.
                        tasks.clear();
                        for (int i = 0; i < UpServiceUrls.size(); i++) {
                            String url = UpServiceUrls.get(i);
                            // Each report is posted for a later turn of the message loop, and each
                            // Runnable captures its own url.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LevelOrderProgressAdd(url);
                                }
                            });
                        }

                    }
                    break;
                case 1002:
                    // On a failure, partial results are dropped and the remaining uploads
                    // cancelled, so the next submit starts over with a new GetSTS request.
                    if (UpServiceUrls.size() != 0) {
                        UpServiceUrls.clear();
                    }
                    if (tasks.size() != 0) {
                        for (int i = 0; i < tasks.size(); i++) {
                            tasks.get(i).cancel();
                        }
                        tasks.clear();
                    }

                    Util.dismissLoading();
                    ToastUtils.showShort("上传失败，请重新上传！");
                    break;
                case 1003:
                    // Builds the chat text as the label followed by "|#|" and each URL; for
                    // example, two completion URLs give "完单图|#|u1|#|u2". Flag-1 URLs are not part
                    // of it. Both lists are cleared afterwards, so a later submit needs new picks.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(UP_TYPE == 1 ? "首图" : "完单图");
                    UserAction(UAParms.Menu_Take,
                            UP_TYPE == 1 ? UAParms.Action_Take1 : UAParms.Action_Take2);
                    for (String url : UpServiceUrls) {
                        stringBuilder.append("|#|");
                        stringBuilder.append(url);
                    }
                    LevelOrderMessageAdd(stringBuilder.toString());
                    UpServiceUrls.clear();
                    AddImgUrls.clear();
                    break;
                case 1005:
                    // An extra image (the rate or second win-rate image) gets its own progress
                    // report at once, and is also added to bountyPics and sent in a batch under
                    // the serial number plus "-3".
                    String url = msg.getData().getString("url");
                    LevelOrderProgressAdd(url);
                    BountyPic bountyPic = new BountyPic();
                    bountyPic.setImg(url);
                    bountyPic.setComment("首图");
                    bountyPics.add(bountyPic);
                    addProgressImgBatch("-3", bountyPics, 12);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Runs after the order is ended. A reply with ReturnCode 1 and IsOpen 1 opens the
     * recommended-orders screen with the same order before finishing. Any other reply, an empty
     * reply or a JSON error just finishes the activity.
     */
    private void SelectOrderSettlementOpen() {
        String[] keys = new String[]{"UserId", "SerialNo", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(orderDeatilsBean.getSerialNo() + "");
        // TimeStamp is the current time converted to seconds.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/SelectOrderSettlementOpen", keys, values)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getInt("ReturnCode") == 1) {
                                    //开启时跳转推荐订单
                                    JSONObject Result = jsonObject.getJSONObject("Result");
                                    if (Result.getInt("IsOpen") == 1) {
                                        Intent intent = new Intent(UpPhotoActivity.this, RecommendOrderActivity.class);
                                        intent.putExtra("bean", orderDeatilsBean);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        finish();
                                    }
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * PhotoPath must contain a "."; for "/a/b/c.jpg" the extension ".jpg" picks the content type,
     * while a path without a dot makes substring(-1) throw. oss must already be built by the
     * GetSTS reply. flag 1 reports completion as 1005, and any other value reports it as 1001.
     */
    public void ossUpload(String PhotoPath, int flag) {
        ObjectMetadata metadata = new ObjectMetadata();
        String last = PhotoPath.substring(PhotoPath.lastIndexOf("."));
        String contentType = Util.getcontentType(last);
        metadata.setContentType(contentType);
        final String objectkey = PermissionImgUtil.build().getObjectkey(PhotoPath, 2);

        // The object key from PermissionImgUtil (mode 2) is reused for the CDN URL in onSuccess,
        // so both point to the same object.
        PutObjectRequest put = new PutObjectRequest("dltfile01", objectkey, PhotoPath);
        put.setMetadata(metadata);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the page shows nothing per file.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                // The public URL is the bucket's CDN address plus the same object key used for the
                // upload, so both must come from objectkey.
                bundle.putString("url", Constants.OSS_DLT_CDN + objectkey);
                message.setData(bundle);
                if (flag == 1)
                    message.what = 1005;
                else
                    message.what = 1001;
                // A zero delay queues the message like sendMessage, moving the result onto the
                // handler's thread.
                mHandler.sendMessageDelayed(message, 0);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                mHandler.sendEmptyMessage(1002);
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    LogUtil.e("ErrorCode" + serviceException.getErrorCode());
                }
            }
        });
        // The task is kept so that a failure in another upload can cancel it.
        tasks.add(task);
    }


    /**
     * The subscription ends when the activity is destroyed; the request runs on the io scheduler
     * and replies come back on the main thread. A missing or empty "Result" leaves the code at 1,
     * and "Err" is read only when "Result" is present. For example, {"Result":"1","Err":""} gives
     * code 1, and a non-numeric Result throws and skips dispReuslt.
     */
    public void GetDGHttp(String action, String[] keys, List<String> values) {
        Observable.getInstance().GetHttpDG(action, keys, values)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        // The loading dialog is dismissed on every reply, including the
                        // credentials reply, just before the uploads begin.
                        Util.dismissLoading();
                        if (result != null) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int ReturnCode = 1;
                                    String Err = "";
                                    if (!jsonObject.isNull("Result")) {
                                        String Result = jsonObject.getString("Result");
                                        if (!TextUtils.isEmpty(Result)) {
                                            ReturnCode = Integer.parseInt(Result);
                                        }

                                        Err = jsonObject.getString("Err");
                                    }
                                    dispReuslt(action, ReturnCode, Err, jsonObject, result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Dispatches on the action that made the request. Any exception here, such as a credentials
     * reply without AccessKeyId, is turned into a 1002 failure.
     */
    private void dispReuslt(String action, int ReturnCode, String Err, JSONObject jsonObject, String result) {
        try {
            // An expired or logged-out session goes to the login screen before any per-action
            // handling.
            if (ReturnCode == CommonCode.LOGIN_OUT || ReturnCode == CommonCode.LOGIN_Be_verdue) {
                Util.ToLogin(this, ReturnCode);
                return;
            }

            if (action.equals(Constants.Action_LevelOrderProgressAdd)) {
                if (ReturnCode == 1) {
                    // Every successful progress-add reply counts, including those sent from case
                    // 1005. count is set to the number of expected replies when the uploads start,
                    // and case 1003 sends the chat message once it reaches zero.
                    count -= 1;
                    if (count == 0)
                        mHandler.sendEmptyMessage(1003);
                } else {
                    ToastUtils.showShort(Err);
                }
            } else if (action.equals(Constants.Action_LevelOrderMessageAdd)) {
                // In the completion flow the chat message is followed by LevelOrderOver. Otherwise
                // the first-image upload ends here: a toast, a refresh event for order screens,
                // then back.
                if (UP_TYPE == 2) {
                    LevelOrderOver();
                } else {
                    Util.dismissLoading();
                    ToastUtils.showShort("上传成功");
                    EventBus.getDefault().post("刷新订单", "refresh");
                    onBackPressed();
                }
            } else if (action.equals(Constants.Action_GetSTS)) {
                // The reply's top-level AccessKeyId, AccessKeySecret and SecurityToken become the
                // credentials of the new OSSClient.
                OSSStsTokenCredentialProvider credentialProvider =
                        new OSSStsTokenCredentialProvider(
                                jsonObject.getString("AccessKeyId"),
                                jsonObject.getString("AccessKeySecret"),
                                jsonObject.getString("SecurityToken"));

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(8); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                String endpoint = Constants.OSS_ENDPOINT;
                MyApplication application = MyApplication.getInstance();
                oss = new OSSClient(application, endpoint, credentialProvider, conf);
                // Example: a two-slot page with lolWinRate, imgOne and imgTwo set, and no
                // imgThree. AddImgUrls is [imgOne], so count is 1, and imgTwo adds 1 to make 2.
                // One report comes from 1005 and one from 1001, so two successful replies bring
                // count to zero and trigger 1003.
                count = AddImgUrls.size();
                if (imgThree != null && !TextUtils.isEmpty(imgThree)) {
                    count += 1;
                    ossUpload(imgThree, 1);
                }
                if (lolWinRate && !TextUtils.isEmpty(imgTwo)) {
                    count += 1;
                    ossUpload(imgTwo, 1);
                }
                // Normal uploads are posted to the handler instead of started inline. Any "-1"
                // entry is skipped.
                for (String url : AddImgUrls) {
                    if (!url.equals("-1")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ossUpload(url, 0);
                            }
                        });
                    }
                }

            } else if (action.equals(Constants.Action_LevelOrderOver)) {
                // Ending the order posts a system chat event addressed to the order's creator,
                // refreshes order screens, and leaves navigation to SelectOrderSettlementOpen.
                Util.dismissLoading();
                PersonChat personChat = new PersonChat();
                personChat.setTitle("等待验收");
                personChat.setChatMessage("您发布的订单已在等待验收了，请尽快查看");
                personChat.setAccount(orderDeatilsBean.getCreateUserID() + "");
                personChat.setSerialNo(orderDeatilsBean.getSerialNo());
                EventBus.getDefault().post(personChat, "SendSysMsg");

                ToastUtils.showShort("上传成功");
                EventBus.getDefault().post("刷新订单", "refresh");
                SelectOrderSettlementOpen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(1002);
        }
    }

    /**
     * For TimeLimitTier, Result1 is the tier reached; names containing "王者" get the prefix "最强" so
     * they can be compared with the order's end tier. A match shows the normal completion warning;
     * otherwise the text quotes the partial amount from Result. Confirming stores the share choice
     * and calls nextStep.
     */
    @Override
    public void complete(String tag, String json) {
        try {
            if (tag.contains("TimeLimitTier")) {
                BasicsBean3 bean3 = GsonTools.changeGsonToBean(json, BasicsBean3.class);
                if (bean3.getReturnCode() == 1) {
                    String mcontent = bean3.getResult1();
                    if (mcontent.contains("王者")) mcontent = "最强" + mcontent;
                    String content = mcontent.equals(orderDeatilsBean.getEndTier()) ?
                            "您确认完成本订单任务，并已上传完单截图了吗?若虚假提交完单，发单者有权要求赔偿!确定要提交完单？" :
                            "您尚未达到本订单指定段位，只能按照进度结算费用" + bean3.getResult() + "元。若虚假提交订单，发单者有权要求赔偿!确定要提交完单？";
                    ConfirmationDialog.build()
                            .setTitle("提示")
                            .setContent("" + content)
                            .setCancel("取消").setConfirm("确定")
                            .setSelectText("订单验收后自动分享到个人动态内")
                            .addConfirmClick((entity, position) -> {
                                IsShareTrends = entity.getResultCode();
                                nextStep();
                            })
                            .show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());

                } else {
                    ToastUtils.showShort(bean3.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String errString) {

    }


    /**
     * Listens on the tag "permission_result_tag_dlt" and acts only on results carrying this
     * screen's EventBus_Tag. A path is used when the code is 1 and isUpload is false, and it is
     * stored according to the current PAGE_TYPE.
     */
    @Subscriber(tag = "permission_result_tag" + "_dlt")
    private void permission_result(PermissionResult result) {
        if (!result.getTag().equals(EventBus_Tag)) return;
        if (result.getPermissions_recode() == 1 && !result.isUpload()) {
            showUpImg(PAGE_TYPE, result.getFilepath());
        }
    }
}
