/*
 * Shows the login details and contacts of one order passed in through the intent, and lets the
 * user copy fields, call or text a number, change the password, or for QR-code logins view a group
 * QR code or open a WeChat mini program. initView reads the OrderDeatilsBean and IsPublish extras.
 * It sets each row's visibility from the order's status, IsPub and password text, and starts the
 * requests whose callbacks fill the message text and the group views. Myclick dispatches taps; a
 * confirmed password change goes through LevelOrderModifySpecial, which on success checks for a
 * studio order and may post an edit message on the event bus. Saving the QR image may detour
 * through a permission activity whose result returns as an event, so registration in initView must
 * pair with unregistration in onDestroy.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.release.entity.KillOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.MessageData;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WXGroupSettingEntity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WxGroupInfoBean;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.activity.video.NewpVideoListActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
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
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *新大厅  查看账号
 */
@ContentView(R.layout.ac_new_see_account)
public class NewSeeAccountAc extends BaseActivity {
    /**
     * Copied from the order in initView; only games 101 and 150 can show the sub-account block,
     * and the value also goes into the QR-login help link.
     */
    private int gameID;
    @ViewInject(R.id.rl_game_ac)
    LinearLayout rl_game_ac;
    @ViewInject(R.id.rl_game_password)
    LinearLayout rl_game_password;
    @ViewInject(R.id.rl_qrcode)
    LinearLayout rl_qrcode;
    @ViewInject(R.id.tv_account)
    TextView tv_account;
    @ViewInject(R.id.tv_password)
    TextView tv_password;

    @ViewInject(R.id.rl_game_time)
    LinearLayout rl_game_time;
    @ViewInject(R.id.tv_surplus_time)
    TextView tv_surplus_time;
    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name;

    /**
     * Read from the intent in initView and used by almost every method and callback; showph and
     * the dialog listener do nothing when it is null.
     */
    private OrderDeatilsBean orderDeatilsBean;
    @ViewInject(R.id.rl_game_phone)
    LinearLayout rl_game_phone;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.tv_phone_title)
    TextView tv_phone_title;

    /**
     * Built at the end of initView from GameID, Zone and Server query values, and opened in
     * BaseWebActivity when the QR-login help row is tapped.
     */
    private String intentUrl = "";// 跳转url
    @ViewInject(R.id.mess_tv)
    TextView mess_tv;
    /**
     * Copied from the order's IsPub in initView; values 3 and 4 switch the title, the credential
     * rows and the QR rows to the companion-info layout.
     */
    private int IsPub = 1;

    /**
     * Set once in initView; when true the password row opens the change dialog instead of copying
     * the password.
     */
    private boolean issetpa;// 是否设置密码

    @ViewInject(R.id.tv_ms1)
    TextView tv_ms1;
    @ViewInject(R.id.tv_ms2)
    TextView tv_ms2;
    @ViewInject(R.id.tv_ms3)
    TextView tv_ms3;
    @ViewInject(R.id.tv_ms4)
    TextView tv_ms4;
    @ViewInject(R.id.rl_ms)
    LinearLayout rl_ms;
    @ViewInject(R.id.tv_t1_ms1)
    TextView tv_t1_ms1;
    @ViewInject(R.id.tv_t1_ms2)
    TextView tv_t1_ms2;
    @ViewInject(R.id.tv_t1_ms3)
    TextView tv_t1_ms3;
    @ViewInject(R.id.tv_t1_ms4)
    TextView tv_t1_ms4;

    @ViewInject(R.id.rl_release_contact)
    LinearLayout rl_release_contact;
    @ViewInject(R.id.tv_contact)
    TextView tv_contact;

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.rl_qrcode2)
    LinearLayout rl_qrcode2;

    @ViewInject(R.id.iv_phone)
    ImageView iv_phone;
    @ViewInject(R.id.iv_contact)
    ImageView iv_contact;
    @ViewInject(R.id.iv_password)
    ImageView iv_password;
    @ViewInject(R.id.ll_wx_group)
    LinearLayout ll_wx_group;// 微信群
    @ViewInject(R.id.img_wxgroup_qrcode)
    ImageView img_wxgroup_qrcode;

    @ViewInject(R.id.ll_to_miniapp)
    LinearLayout ll_to_miniapp;// 跳小程序入口
    @ViewInject(R.id.ll_wx_qrcode)
    LinearLayout ll_wx_qrcode;// 二维码

    /**
     * Filled from the group-info response and read by both save paths, the button and the
     * permission-granted event; before that response it keeps its initial value.
     */
    private String qrcodeUrl = "";// 二维码链接


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sent with the permission request and compared in permission_result, so permission results
     * meant for other screens are ignored.
     */
    private String EventBus_Tag = NewSeeAccountAc.class.getSimpleName();
    private PermissionsChecker mPermissionsChecker;// 权限检查对象
    /**
     * xUtils binds clicks on every listed id to this method; an id added to the switch must also
     * be added to this list or it never reaches the method.
     */
    @Event({R.id.ll_left, R.id.tv_ms_layout_1, R.id.tv_ms_layout_2, R.id.tv_ms_layout_3, R.id.tv_ms_layout_4,
            R.id.rl_game_ac, R.id.rl_game_name, R.id.rl_game_password, R.id.rl_game_phone, R.id.rl_release_contact,
            R.id.ll_qrcode_click, R.id.rl_qrcode2,
            R.id.txt_cache_qrcode, R.id.txt_to_miniapp})
    private void Myclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.txt_to_miniapp:// 跳转小程序
                // The mini-program path comes from the group settings response, so a tap before
                // that response arrives does nothing.
                if (wxGroupSettingModel != null) {
                    toWXApplet(wxGroupSettingModel.getProgramUrl());
                }
                break;
            case R.id.txt_cache_qrcode:// 保存二维码图片
                // Runtime storage permission is only checked on Android 6.0 and later; older
                // versions save straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // The request is asynchronous; saving continues in permission_result when
                        // the result event with EventBus_Tag comes back.
                        PermissionImgUtil.build().toPermissionsTransferAc(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EventBus_Tag);
                    } else {
                        saveImgs(qrcodeUrl);
                    }
                } else {
                    saveImgs(qrcodeUrl);
                }

                break;
            case R.id.ll_qrcode_click:
                startActivity(new Intent(NewSeeAccountAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("如何用二维码登录", intentUrl)));
                break;
            case R.id.rl_game_ac:
                Util.setClipboard(this, ""+tv_account.getText().toString());
                ToastUtils.showShort("游戏账号复制成功！");
                break;
            case R.id.rl_game_name:
                Util.setClipboard(this, ""+tv_game_name.getText().toString());
                ToastUtils.showShort("游戏角色名复制成功！");
                break;
            case R.id.rl_game_password:
                // Only publishers of editable orders get the dialog (see where issetpa is set);
                // everyone else copies the shown password.
                if (issetpa) {
                    UserAction(UAParms.Menu_Release, UAParms.Action_Release4);

                    // The dialog is created with type 1004, which rechargeOnclickListener checks
                    // before changing the password.
                    MyDialogHint<String> stringMyDialogHint = new MyDialogHint<>();
                    stringMyDialogHint.create(2, 1004, getString(R.string.hint_type1004), "请输入修改密码", "请输入修改密码",
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, false)
                            .setMyDialogHintOnclickListener(rechargeOnclickListener)
                            .show(getAppFragmentManager(), MyDialogHint.class.getName());
                } else {
                    Util.setClipboard(this, ""+tv_password.getText().toString());
                    ToastUtils.showShort("游戏密码复制成功！");
                }
                break;
            case R.id.rl_game_phone:// 号主联系方式
                // Numbers that pass the cellphone check open the copy, call or SMS chooser; other
                // contact text is copied directly.
                if (Util.isCellphone("" + tv_phone.getText().toString())) {
                    showph(R.id.rl_game_phone);
                    return;
                } else {
                    Util.setClipboard(this, "" + tv_phone.getText().toString());
                    ToastUtils.showShort("号主联系方式复制成功！");
                }
                break;
            case R.id.rl_release_contact:// 发单者联系方式
                // Same rule as the owner's phone row, but showph will use the publisher's mobile
                // because of the id passed.
                if (Util.isCellphone("" + tv_contact.getText().toString())) {
                    showph(R.id.rl_release_contact);
                } else {
                    Util.setClipboard(this, "" + tv_contact.getText().toString());
                    ToastUtils.showShort("发单者联系方式复制成功！");
                }
                break;

            case R.id.tv_ms_layout_1:
                Util.setClipboard(this, ""+tv_ms1.getText().toString());
                ToastUtils.showShort("分账号复制成功！");
                break;
            case R.id.tv_ms_layout_2:
                Util.setClipboard(this, ""+tv_ms2.getText().toString());
                ToastUtils.showShort("阵营复制成功！");
                break;
            case R.id.tv_ms_layout_3:
                Util.setClipboard(this, ""+tv_ms3.getText().toString());
                ToastUtils.showShort("种族和性别复制成功！");
                break;
            case R.id.tv_ms_layout_4:
                Util.setClipboard(this, ""+tv_ms4.getText().toString());
                ToastUtils.showShort("职业和天赋复制成功！");
                break;
            // Publishers (IsPublish 1) go to customer service with DisplayType "1"; anyone else
            // goes to the video list.
            case R.id.rl_qrcode2:
            case 32:
                if (IsPublish == 1) {
                    startActivity(new Intent(this, MyCusService.class).putExtra("ordepos", 1).putExtra("DisplayType", "1"));
                } else {
                    startActivity(new Intent(this, NewpVideoListActivity.class));
                }
                break;
        }
    }

    /**
     * Offers copy and call, plus SMS only when the order has IsApp 1 and the viewer is not the
     * publisher; for example IsApp 1 with IsPublish 0 gives three options, and option 2 opens the
     * paid SMS confirmation.
     */
    private void showph(int id) {
        if (orderDeatilsBean != null) {
            FragmentImgDialog.create(1,
                    orderDeatilsBean.getIsApp() == 1 && IsPublish == 0 ?
                            new String[]{"复制", "拨打号码", "发送短信"} :
                            new String[]{"复制", "拨打号码"}
                    )
                    .setmChooseListener((option, k) -> {
                        // The number is chosen by which row was tapped: the owner's game mobile
                        // for the phone row, the publisher's mobile for the contact row.
                        String tel = "" + (id == R.id.rl_game_phone ? orderDeatilsBean.getGameMobile() : orderDeatilsBean.getMobile());
                        if (option == 0) {
                            Util.setClipboard(NewSeeAccountAc.this, tel);
                            ToastUtils.showShort("复制到粘贴板成功");
                        } else if (option == 1) {
                            Util.getInstance().CallPhone(NewSeeAccountAc.this, tel);
                        } else if (option == 2) {
                            new PayDialogManage()
                                    .showDefaultPayDialog(getAppFragmentManager(),
                                            Arrays.asList("短信0.1元/条，若长时间无回应，建议您拨打号主电话"
                                                    , "。"
                                            ),
                                            "短信内容:您的代练订单登录遇到问题，请您查看订单留言尽快处理\n"
                                                    + "短信0.1元/条，若长时间无回应，建议您拨打号主电话",
                                            (entity, which) -> {
                                                // Only the dialog's confirm button (which == 1)
                                                // sends the SMS, with the text returned by the
                                                // dialog as the message.
                                                if (which == 1) http_SendAliMsg(orderDeatilsBean.getSerialNo(), tel, entity.getResult());
                                            });
                        }
                    })
                    .show(getSupportFragmentManager(), "pics");
        }
    }

    /**
     * 发送短信
     */
    private final String Action_SendAliMsg = "share/SendAliMsg";
    /**
     * Sends serial number, mobile and message to share/SendAliMsg, tied to compositeDisposable;
     * the server's message is shown as a toast, and a reply that fails to parse shows nothing.
     */
    private void http_SendAliMsg(String serialNo, String mobile, String Msg) {
        NewObservable.getInstance().GetHttp_Other(new NewResultListener<ObsResultBean>() {
            @Override
            public void complete(ObsResultBean bean) {
                try {
                    BasicsBean basicsBean = GsonTools.changeGsonToBean(bean.getResult(), BasicsBean.class);
                    ToastUtils.showShort(basicsBean.getMessage());
                } catch (Exception e) {
                    ;
                }
            }

            @Override
            public void error(ObsResultBean bean) {
            }
        }, compositeDisposable, HttpMapUtils.getInstance().SendAliMsg(serialNo, mobile, Msg),
                ObsResultBean.build().setAction(Action_SendAliMsg)
        );
    }

    /**
     * 监听弹框
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        // Only type 1004, the change-password dialog, acts: it sends Kind "2" with the typed text
        // as the new value.
        @Override
        public void dialogconfirm(int Type, String note) {
            if (orderDeatilsBean == null) {
                return;
            }
            if (Type == 1004) {
                LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "2", note, "", "");
            }
        }

        @Override
        public void dialogCancel(int Type, String note) {
        }
    };

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the @Subscriber method stops receiving
        // events once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Read from the intent in initView; 1 means the viewer published the order and controls
     * password editing, phone visibility and the request Type.
     */
    private int IsPublish = 0;// 是否是发布订单
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mPermissionsChecker = new PermissionsChecker(this);
        // The extra must be present; the next line and the rest of initView dereference the bean
        // directly.
        orderDeatilsBean = (OrderDeatilsBean) getIntent().getSerializableExtra("orderDeatilsBean");
        gameID = orderDeatilsBean.getGameID();
        IsPublish = getIntent().getIntExtra("IsPublish", 0);// 是否是发布订单?
        // LevelType2 为 21 时去掉剩余时间
        if (Objects.equals(orderDeatilsBean.getLevelType2(), "21")) {
            rl_game_time.setVisibility(View.GONE);
        }

        // Either of the two password markers means the account is logged in by scanning, which
        // hides the account and password rows later on.
        boolean isWxLogin = "微信扫码".equals(orderDeatilsBean.getGamePass()) || "二维码登录".equals(orderDeatilsBean.getGamePass());

        IsPub = orderDeatilsBean.getIsPub();
        String title = "账号密码登录";
        // IsPub 3 or 4 always uses the companion-info title; otherwise the title follows the
        // scan-login check.
        if (IsPub == 3 || IsPub == 4) {
            title = "陪练信息";
        } else {
            title = isWxLogin ? "扫码上号" : "账号密码登录";
        }
        tv_title.setText(title);
        // (密码不为空 && 订单状态为12) || (是发单时 && 密码不为空 && 非微信扫码)
        boolean isConfig = (!TextUtils.isEmpty(orderDeatilsBean.getGamePass()) && orderDeatilsBean.getStatus() == 12) ||
                (IsPublish == 1 && !TextUtils.isEmpty(orderDeatilsBean.getGamePass()) && !"微信扫码".equals(orderDeatilsBean.getGamePass()));

        // 查询订单的具体内容
        SelectOrderCozyContent();

        // 101 和 150 之外的游戏,或这个值为空时,隐藏分账号信息
        if ((gameID != 101 && gameID != 150) || TextUtils.isEmpty(orderDeatilsBean.getCurrInfo())) {
            rl_ms.setVisibility(View.GONE);
        } else {
            rl_ms.setVisibility(View.VISIBLE);
            // CurrInfo is expected as CRLF-separated "label:value" lines: sub-account, camp, race
            // and gender, then class and talent. Each keyword is searched in the whole text, not
            // in its own line.
            String msg = orderDeatilsBean.getCurrInfo();
            try {
                // Example: "分账号:a1\r\n阵营:b2" splits into two lines, so tv_t1_ms1/tv_ms1 get
                // "分账号:"/"a1" and tv_t1_ms2/tv_ms2 get "阵营:"/"b2", while the index-2 and index-3
                // checks fail on length.
                if (msg.contains("\r\n")) {
                    String[] msg_split = msg.split("\r\n");
                    // A matched line without a colon makes index 1 throw, which the catch below
                    // turns into hiding the whole block.
                    if (msg_split.length > 3 && msg.contains("职业和天赋")) {
                        String[] msg_split3 = msg_split[3].split(":");
                        tv_t1_ms4.setText(msg_split3[0] + ":");
                        tv_ms4.setText(msg_split3[1]);
                    }
                    if (msg_split.length > 2 && msg.contains("种族和性别")) {
                        String[] msg_split2 = msg_split[2].split(":");
                        tv_t1_ms3.setText(msg_split2[0] + ":");
                        tv_ms3.setText(msg_split2[1]);
                    }
                    if (msg_split.length > 1 && msg.contains("阵营")) {
                        String[] msg_split1 = msg_split[1].split(":");
                        tv_t1_ms2.setText(msg_split1[0] + ":");
                        tv_ms2.setText(msg_split1[1]);
                    }
                    if (msg_split.length > 0 && msg.contains("分账号")) {
                        String[] msg_split0 = msg_split[0].split(":");
                        tv_t1_ms1.setText(msg_split0[0] + ":");
                        tv_ms1.setText(msg_split0[1]);
                    }
                }
            } catch (Exception e) {
                rl_ms.setVisibility(View.GONE);// 这个很重要，解析异常时要隐藏
            }
        }
        // 复制游戏账号密码
        if (IsPub == 3 || IsPub == 4) {
            if (!TextUtils.isEmpty(orderDeatilsBean.getGameAcc()) && !TextUtils.isEmpty(orderDeatilsBean.getGamePass())) {

                // IsApp 0 together with APPID 1 hides the credentials even when both are filled
                // in.
                if (orderDeatilsBean.getIsApp() == 0 && orderDeatilsBean.getAPPID() == 1) {
                    rl_game_ac.setVisibility(View.GONE);
                    rl_game_password.setVisibility(View.GONE);
                } else {
                    rl_game_ac.setVisibility(View.VISIBLE);
                    rl_game_password.setVisibility(View.VISIBLE);
                    tv_account.setText(orderDeatilsBean.getGameAcc());
                    tv_password.setText(orderDeatilsBean.getGamePass());
                }

            } else {
                rl_game_ac.setVisibility(View.GONE);
                rl_game_password.setVisibility(View.GONE);
            }
        } else {
            // This exact account and password pair hides both rows, whatever the other flags say.
            if (orderDeatilsBean.getGameAcc().equals("111") && orderDeatilsBean.getGamePass().equals("222")) {
                rl_game_ac.setVisibility(View.GONE);
                rl_game_password.setVisibility(View.GONE);
            } else {
                // 没有账号密码时隐藏
                if (!isConfig) {
                    rl_game_ac.setVisibility(View.GONE);
                    rl_game_password.setVisibility(View.GONE);
                } else {
                    // Even when configured, scan-login orders keep both rows hidden; only the text
                    // is filled.
                    rl_game_ac.setVisibility(!isWxLogin ? View.VISIBLE : View.GONE);
                    rl_game_password.setVisibility(!isWxLogin ? View.VISIBLE : View.GONE);
                    tv_account.setText(orderDeatilsBean.getGameAcc());
                    tv_password.setText(orderDeatilsBean.getGamePass());
                }
            }
        }

        // Editing requires a publisher, IsPub not 3 or 4, a configured password, status not 17 or
        // 18, and no scan login. Status 16 blocks it only with cancel status 12, 15 or 16: status
        // 16 with cancel status 13 allows editing, with 15 it does not.
        if (IsPublish == 1 && IsPub != 3 && IsPub != 4 && isConfig && orderDeatilsBean.getStatus() != 17 && orderDeatilsBean.getStatus() != 18
                && (orderDeatilsBean.getStatus() != 16 || orderDeatilsBean.getCancelStatus() != 12)
                && (orderDeatilsBean.getStatus() != 16 || orderDeatilsBean.getCancelStatus() != 15)
                && (orderDeatilsBean.getStatus() != 16 || orderDeatilsBean.getCancelStatus() != 16)
                && !isWxLogin
        ) {
            issetpa = true;// 可设置密码
            // The icon tells the user whether a tap edits (ic4) or copies (ic1) the password.
            iv_password.setImageResource(R.mipmap.new_see_account_ic4);
        } else {
            issetpa = false;
            iv_password.setImageResource(R.mipmap.new_see_account_ic1);
        }

        // 游戏角色名
        tv_game_name.setText("" + orderDeatilsBean.getActor());

        // 按订单状态显示剩余时间
        if (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19) {
            // Statuses 11 and 19 show not started, 17 and 18 show ended, and any other status
            // shows LeaveTime followed by the hours unit.
            tv_surplus_time.setText("订单未开始");
        } else if (orderDeatilsBean.getStatus() == 18 || orderDeatilsBean.getStatus() == 17) {
            tv_surplus_time.setText("订单已结束");
        } else {
            tv_surplus_time.setText(orderDeatilsBean.getLeaveTime() + "小时");
        }

        // 号主电话
        boolean isDisplay = true;// 默认是显示的
        if (!TextUtils.isEmpty(orderDeatilsBean.getGameMobile()) && "0000".equals(orderDeatilsBean.getGameMobile())) {
            isDisplay = false;
        }
        // The owner's phone row is hidden only when a non-publisher views an order whose status is
        // not 12.
        isDisplay = !(IsPublish == 0 && orderDeatilsBean.getStatus() != 12);
        rl_game_phone.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        if (rl_game_phone.getVisibility() == View.VISIBLE) {
            tv_phone.setText("" + orderDeatilsBean.getGameMobile());
            // The icon follows the same cellphone check Myclick uses, so it shows whether a tap
            // will open the call chooser or just copy.
            if (Util.isCellphone(orderDeatilsBean.getGameMobile())) {
                iv_phone.setImageResource(R.mipmap.new_see_account_ic2);
            } else {
                iv_phone.setImageResource(R.mipmap.new_see_account_ic1);
            }
        }

        // 发单者联系方式
        if (TextUtils.isEmpty(orderDeatilsBean.getMobile())) {
            rl_release_contact.setVisibility(View.GONE);
        } else {
            rl_release_contact.setVisibility(View.VISIBLE);
            tv_contact.setText(orderDeatilsBean.getMobile());
            if (Util.isCellphone(orderDeatilsBean.getMobile())) {
                iv_contact.setImageResource(R.mipmap.new_see_account_ic2);
            } else {
                iv_contact.setImageResource(R.mipmap.new_see_account_ic1);
            }
        }

        // 二维码登陆
        if (IsPub == 3 || IsPub == 4) {
            // Companion orders show neither QR row; scan logins show the QR help row, and all
            // others show the second row that leads to customer service or videos.
            rl_qrcode.setVisibility(View.GONE);
            rl_qrcode2.setVisibility(View.GONE);
        } else if (isWxLogin) {
            rl_qrcode.setVisibility(View.VISIBLE);
            rl_qrcode2.setVisibility(View.GONE);
        } else {
            rl_qrcode.setVisibility(View.GONE);
            rl_qrcode2.setVisibility(View.VISIBLE);
        }


        // 如果是二维码上号,从服务器拿具体的界面
        if (orderDeatilsBean.getGamePass().equals("二维码登录")) {
            //获取微信群开关
            GetWXGroupSetting(orderDeatilsBean.getGameID() + "");
            // Both group requests share resultListener, which tells the replies apart by action;
            // either successful reply makes the group block visible.
            GetWXGroupInfoBySerialNo(orderDeatilsBean.getSerialNo());

            // These override the phone and contact visibility chosen above, so QR-code orders
            // never show contact rows.
            rl_release_contact.setVisibility(View.GONE);
            rl_game_phone.setVisibility(View.GONE);

        } else {
            // For any other password text the group block stays hidden, since neither group
            // request is sent.
            ll_wx_group.setVisibility(View.GONE);
        }
        // 提前拼接好二维码跳转的链接
        StringBuilder stringBuilder = new StringBuilder();
        // The host and path are fixed; only the query part depends on the order.
        stringBuilder.append("https://qrlogin.example/?");
        stringBuilder.append("GameID=").append(gameID);
        // Zone text containing the Android label gives "Android", anything else "IOS"; containing
        // "QQ" gives Server=QQ, else "weixin". Example: a zone of "安卓QQ" yields
        // Zone=Android&Server=QQ.
        stringBuilder.append("&Zone=")
                .append(orderDeatilsBean.getZone().contains("安卓") ? "Android" : "IOS");
        stringBuilder.append("&Server=")
                .append(orderDeatilsBean.getZone().contains("QQ") ? "QQ" : "weixin");
        intentUrl = stringBuilder.toString();
    }

    /**
     * 查询订单的具体内容
     */
    private void SelectOrderCozyContent() {
        // Keys and values go as two parallel lists whose order must match: UserId, Type
        // (IsPublish) and the current time in seconds; the reply sets mess_tv in processResults.
        String Parameter1 = "UserId";
        String Parameter2 = "Type";
        String Parameter3 = "TimeStamp";

        String Action = "revision/SelectOrderCozyContent";

        String[] KJobtest = new String[]{Parameter1, Parameter2, Parameter3};
        List<String> KJobSelectValuetest = new ArrayList<>();

        KJobSelectValuetest.add(Util.getUserId() + "");//0 用户id
        KJobSelectValuetest.add("" + IsPublish);//1 是否是发布订单
        KJobSelectValuetest.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));//2 时间戳
        GetHttp(Action, KJobtest, KJobSelectValuetest);

    }


    /**
     * 发送 请求
     *
     * @param Action
     */
    public void GetHttp(final String Action, String[] KJobtest, List<String> KJobSelectValuetest) {
        // The request runs on the IO scheduler, is observed on the main thread and is dropped when
        // the activity is destroyed; empty replies are skipped and errors only dismiss the loading
        // indicator.
        Observable.getInstance().GetHttp(Action, KJobtest, KJobSelectValuetest).compose(bindUntilEvent(ActivityEvent.DESTROY))// 网络请求绑定到Activity生命周期
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        Util.dismissLoading();
                        if (!value.isEmpty())
                            processResults(value, Action);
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
     * 处理请求返回的结果
     *
     * @param result
     */
    private void processResults(String result, String Action) {
        // Only ReturnCode 1 changes the screen, writing Result.Comment into mess_tv; other codes
        // are ignored, and malformed JSON shows a network-data toast.
        try {
            JSONObject jb = new JSONObject(result);
            switch (jb.getInt("ReturnCode")) {
                case 1:
                    mess_tv.setText("" + jb.getJSONObject("Result").getString("Comment"));
                    break;
            }
        } catch (Exception e) {
            ToastUtils.showShort("网络数据异常");
            LogUtil.e("处理数据异常：" + e.getMessage());
        }
    }

    /**
     * @param SerialNo 订单编号
     * @param Kind     修改类型
     * @param Val      修改后的值
     */
    private void LevelOrderModifySpecial(final String SerialNo, final String Kind, final String Val, String StageInfo, final String 修改Kind) {

        // onSuccess only stores the reply and onError only sets a flag; the handling runs in
        // onFinished, which runs after either, so it happens once and only when no error occurred.
        Http.LevelOrderModifySpecial(SerialNo, Kind, Val, StageInfo, new org.xutils.common.Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            // Result 1 means success; in both cases the server's Err text is shown
                            // as the toast.
                            if (obj.getInt("Result") != 1) {
                                ToastUtils.showShort(obj.getString("Err"));
                            } else {
                                // Kind "0" or "1" also records a user action; the only caller here
                                // passes "2".
                                if (Kind.equals("0") || Kind.equals("1")) {
                                    NewSeeAccountAc.this.UserAction(UAParms.Menu_Release, UAParms.Action_Release9);
                                }
                                ToastUtils.showShort(obj.getString("Err"));
                                // After success: check whether a studio took the order (type 1
                                // means edit), ask other screens to refresh, and show the new
                                // password without reloading.
                                isStudioOrder(orderDeatilsBean.getSerialNo(), 1);
                                EventBus.getDefault().post("刷新订单", "refresh");
                                tv_password.setText("" + Val);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Holds the last studio check result; only a true value leads to fetching studio info.
     */
    private boolean isStudioOrder;

    /**
     * 判断是否为工作室订单
     *
     * @param SerialNo 订单编号
     */
    private void isStudioOrder(final String SerialNo, int type) {
        LogUtil.e("工作室:" + SerialNo);
        // Only ReturnCode 1 with a true Result goes on to fetch studio details and build the edit
        // message.
        Http.isStudioOrder(SerialNo, new org.xutils.common.Callback.CommonCallback<String>() { //判断是否为工作室订单
            @Override
            public void onSuccess(String result) {
                LogUtil.e("工作室订单:" + result);
                if (result != null && !TextUtils.isEmpty(result)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        int retCode = jsonObject.getInt("ReturnCode");
                        if (retCode == 1) {
                            isStudioOrder = jsonObject.getBoolean("Result");
                            if (isStudioOrder)
                                getUserInfoBySerialNo(SerialNo, type);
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

    private MessageData messageData;// 消息内容声明

    /**
     * 根据订单编号获取工作室信息
     *
     * @param SerialNo 订单编号
     */
    private void getUserInfoBySerialNo(String SerialNo, int type) {
        // Builds the chat message from the first entry of the reply, filling creator, acceptor,
        // order and price fields plus fixed mode and type codes.
        Http.GetUserInfoBySerialNo(SerialNo, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null && !TextUtils.isEmpty(result)) {
                    LogUtil.e("工作室信息:" + result);
                    KillOrderBean bean = GsonTools.changeGsonToBean(result, KillOrderBean.class);
                    List<KillOrderBean.ResultBean> Result = bean.getResult();

                    messageData = new MessageData();
                    messageData.setKillCreatUserId(Result.get(0).getUserID() + "");
                    messageData.setKillAcceptCount(Result.get(0).getAcceptCount() + "");
                    messageData.setKillCreatUserImg(Result.get(0).getCreateUserImg());
                    messageData.setKillGradle(Result.get(0).getScore() + "");
                    messageData.setKillLevel(Result.get(0).getPowerLevel());
                    messageData.setKillName(Result.get(0).getNickName());
                    messageData.setKillPic(Result.get(0).getHeadPortrait());
                    messageData.setKillZone(Result.get(0).getZone());
                    messageData.setKillUserId(Result.get(0).getAcceptUserID() + "");
                    messageData.setKillCreatUserName(Result.get(0).getCreateUserName());
                    messageData.setSerialNo(orderDeatilsBean.getSerialNo());
                    messageData.setServerName(Result.get(0).getServerName());
                    messageData.setTitle(Result.get(0).getTitle());
                    messageData.setChatMode("1");
                    messageData.setChatType("2");
                    messageData.setGameImg("");
                    messageData.setMsgType("10");
                    messageData.setInGoodPrice(Result.get(0).getInGoodPrice() + "");
                    messageData.setIsPub("0");
                    messageData.setMsgInfo2("");
                    // For any type other than 0 the message is posted with tag "AddOrder", the way
                    // the edit reaches the chat side.
                    if (type == 0) {//type == 0为删除订单
                        messageData.setMsg("删除订单");
                        messageData.setMsgInfo("用户已删除订单88888");
                    } else {
                        messageData.setMsg("编辑订单");
                        messageData.setMsgInfo("用户已编辑订单88888");
                        EventBus.getDefault().post(messageData, "AddOrder");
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

    /*----------------------------- 获取微信群设置 ---------------------------*/
    // 获取微信群接口
    private final String Action_GetWXGroupSetting = "WeChat/GetWXGroupSetting";

    private WXGroupSettingEntity.ResultBean wxGroupSettingModel;

    //获取微信群设置
    private void GetWXGroupSetting(String GameId) {
        // Setting type 3 is requested for companion orders (IsPub 3 or 4), type 1 for all others;
        // the reply decides between the mini-program entry and the QR image.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().GetWXGroupSetting(orderDeatilsBean.getIsPub() == 3 || orderDeatilsBean.getIsPub() == 4 ? 3 : 1, GameId),
                ObsResultBean.build()
                        .setAction(Action_GetWXGroupSetting)
                        .setTestingEnvironment(true));
    }

    // 根据订单号查询关联的二维码
    private final String Action_GetWXGroupInfoBySerialNo = "WeChat/GetWXGroupInfoBySerialNo";

    private void GetWXGroupInfoBySerialNo(String SerialNo) {
        // Looks up the group QR code tied to this order's serial number; the reply fills qrcodeUrl
        // and the image.
        NewObservable.getInstance().GetHttp_Other(resultListener, compositeDisposable,
                HttpMapUtils.getInstance().currencyUserIDMaps("SerialNo", SerialNo),
                ObsResultBean.build()
                        .setAction(Action_GetWXGroupInfoBySerialNo)
                        .setTestingEnvironment(true));
    }

    /**
     * Routes both group replies by action. The info reply takes the first QR code, shows the block
     * and loads the image; the settings reply stores the first entry and shows the mini-program
     * entry when SwitchProgram is 1, otherwise the QR image.
     */
    NewResultListener resultListener = new NewResultListener<ObsResultBean>() {
        @Override
        public void complete(ObsResultBean bean) {
            try {
                if (bean.getAction().equals(Action_GetWXGroupInfoBySerialNo)) {
                    WxGroupInfoBean wxGroupInfoBean = GsonTools.changeGsonToBean(bean.getResult(), WxGroupInfoBean.class);
                    // Both branches need ReturnCode 1 and a non-empty list before reading element
                    // 0; otherwise the views stay as initView left them.
                    if (wxGroupInfoBean.getReturnCode() == 1 && !wxGroupInfoBean.getResult().isEmpty()) {
                        qrcodeUrl = wxGroupInfoBean.getResult().get(0).getQRCode();
                        ll_wx_group.setVisibility(View.VISIBLE);
                        LoadLocalImageUtil.getInstance().setAcUrlImg(NewSeeAccountAc.this, img_wxgroup_qrcode, qrcodeUrl);
                    }
                } else if (bean.getAction().equals(Action_GetWXGroupSetting)) {
                    WXGroupSettingEntity groupSettingEntity = GsonTools.changeGsonToBean(bean.getResult(), WXGroupSettingEntity.class);
                    if (groupSettingEntity.getReturnCode() == 1 && !groupSettingEntity.getResult().isEmpty()) {
                        wxGroupSettingModel = groupSettingEntity.getResult().get(0);
                        ll_wx_group.setVisibility(View.VISIBLE);
                        if (wxGroupSettingModel.getSwitchProgram() == 1) {
                            ll_to_miniapp.setVisibility(View.VISIBLE);
                            ll_wx_qrcode.setVisibility(View.GONE);
                        } else {
                            ll_to_miniapp.setVisibility(View.GONE);
                            ll_wx_qrcode.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void error(ObsResultBean bean) {
        }
    };

    /**
     * 权限有无处理事件
     *
     * @param result
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        // Results for other tags belong to other screens and are ignored.
        if (!result.getTag().equals(EventBus_Tag)) {
            return;
        }

        // Permissions_recode 1 means storage access was granted, so the save the button started
        // goes ahead with the current qrcodeUrl.
        if (result.getPermissions_recode() == 1) {// 有权限
            saveImgs(qrcodeUrl);
        } else {
            ToastUtils.showShort("权限无法获取，保存失败!");
        }
    }

    /**
     * 跳转微信小程序
     *
     * @param _weChatId 要跳转的页面路径
     */
    public void toWXApplet(String _weChatId) {
        // Stops with a toast when WeChat is not installed; otherwise it opens the mini program
        // named by its original id in CommonCode at the given path.
        IWXAPI api = WXAPIFactory.createWXAPI(this, CommonCode.wx_tdd_appid);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信,无法跳转");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = CommonCode.wx_tdd_org_appid; // 填小程序原始id
        req.path = _weChatId;////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = 0;// 打开正式版
        api.sendReq(req);
    }

    /**
     * 保存图片到相册
     *
     * @param Imgurl
     */
    private void saveImgs(String Imgurl) {
        // Universal Image Loader fetches the image (from its cache when possible) and calls back
        // on completion, saving the bitmap to the gallery and reporting success or failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().loadImage(Imgurl, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        boolean isSaveSuccess = BitmapUtil.saveImageToGallery(NewSeeAccountAc.this, loadedImage);
                        ToastUtils.showShort(isSaveSuccess ? "保存成功" : "保存失败");
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        // The failure toast is posted through xUtils' task manager rather than
                        // shown directly from the loader callback.
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("保存失败");
                            }
                        });
                    }
                });
            }
        }).start();
    }

}
