/*
 * Runs the after-sale request screen for a trusteeship order: the user picks a reason, enters a
 * refund amount capped at the order price, may add supplement text and up to five images, then
 * confirms in a dialog. Images are sent for upload through PermissionImgUtil, and each result
 * comes back as an EventBus event filtered by EventBus_Tag and is queued on mHandler. The handler
 * collects the returned URLs and calls TGOrderCancel once it holds one URL per picked image. The
 * state shared along this path is imgList with its leading "-1" placeholder, UpServiceUrls, reason
 * and InputContent. A -2 reply to the cancel request opens a wrong-password dialog whose buttons
 * feed back into listener.
 */
package io.dcloud.H514D19D6.activity.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.Reasons;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.AddImgAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.adapter.AfterSaleResonAdapter;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TGOrderAddBean;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 申请售后
 */

@ContentView(R.layout.actiivty_apply_after_sale)
public class ApplyAftersaleAc extends BaseActivity implements TextWatcher {
    /**
     * Order serial number from the intent; sent with both the cancel request and the
     * OrderOperating request.
     */
    private String SerialNo = "";
    /**
     * Intent value, -1 when absent; a value of 10 removes one entry from the reason list in
     * getReasons.
     */
    private int Status;
    /**
     * Upper limit for the amount field. With the default of 0, typing "5" is reset to "0" by
     * afterTextChanged.
     */
    private int price = 0;
    private int action = 0;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.iv_add)
    ImageView iv_add;
    @ViewInject(R.id.tv_add_img)
    TextView tv_add_img;
    private AddImgAdapter addImgAdapter;
    @ViewInject(R.id.recyAddImg)
    RecyclerView recyAddImg;
    @ViewInject(R.id.iv_img)
    ImageView iv_img;
    /**
     * Index 0 always holds the "-1" placeholder for the add tile, and picked file paths follow it,
     * so the number of real images is size() - 1.
     */
    private List<String> imgList = new ArrayList<>();
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_hint1)
    TextView tv_hint1;
    @ViewInject(R.id.tv_fill_in_all)
    TextView tv_fill_in_all;
    @ViewInject(R.id.et1)
    EditText et1;
    @ViewInject(R.id.et3)
    EditText et3;
    /**
     * Created while the activity is constructed, so it runs on that thread's looper and handles
     * upload results one at a time, in order.
     */
    private Handler mHandler = new MyHandler();
    @ViewInject(R.id.txt_submit)
    TextView txt_submit;
    /**
     * Stays empty until a reason row is tapped; the submit click refuses to go on while it is
     * empty.
     */
    private String reason = "";
    private OSSClient oss;
    private List<OSSAsyncTask> tasks = new ArrayList<>();
    /**
     * Cleared before every submit so URLs from a failed or earlier attempt are not counted toward
     * the next one.
     */
    private List<String> UpServiceUrls = new ArrayList<>();
    List<Reasons> reasons = new ArrayList<>();
    /**
     * Text returned by the last confirming dialog; TGOrderCancel sends it as the PayPass value.
     */
    String InputContent = "";
    /**
     * Shared by the wrong-password dialog (index 2001) and the password input dialog it reopens
     * (index 2), so a new password goes back through the same upload-or-submit path.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int index, String content) {
            if (index == 2) {
                InputContent = content;
                UpServiceUrls.clear();
                // A size of 1 or less means only the placeholder is present, so no upload is
                // needed.
                if (imgList.size() <= 1) {
                    TGOrderCancel();
                } else {
                    List<String> urls = new ArrayList<>();
                    for (String url : imgList) {
                        if (!url.equals("-1")) {
                            urls.add(url);
                        }
                    }
                    // The tag makes OSSonSuccess ignore upload results meant for other screens.
                    PermissionImgUtil.build().GetSTS(new GetSTSParams().setObjectkey_type(2).setUrls(urls).setTag(EventBus_Tag));
                }
            } else if (index == 2001) {
                startActivity(new Intent(ApplyAftersaleAc.this, ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int index, String content) {
            // The cancel button of the 2001 dialog reopens the password input dialog rather than
            // closing the flow.
            if (index == 2001) {
                new MyDialogHint<String>().create(2, 2, "请输入支付密码提交申请", InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, Util.getUserInfoList().getNoDigitalPass(), true).setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed for the @Subscriber methods to receive events; onDestroy unregisters it.
        org.simple.eventbus.EventBus.getDefault().register(this);
        tv_title.setText("申请售后");
        SerialNo = getIntent().getStringExtra("SerialNo");
        Status = getIntent().getIntExtra("Status", -1);
        price = getIntent().getIntExtra("price", 0);
        tv_hint1.setText("最多" + price + "元，订单结束后返回到代练通余额");
        // Both fields share this watcher, so each edit to either field runs the et3 byte-length
        // check and the et1 amount check.
        et1.addTextChangedListener(this);
        et3.addTextChangedListener(this);
        getReasons();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyAddImg.setLayoutManager(new GridLayoutManager(this, 3));
        addImgAdapter = new AddImgAdapter(this);
        // The placeholder goes in before setLists so the add tile is shown at the first position.
        imgList.add("-1");
        recyAddImg.setAdapter(addImgAdapter);
        addImgAdapter.setLists(imgList, null);
        // Tapping the add tile starts the picker flow under EventBus_Tag; chosen files come back
        // in permission_result.
        addImgAdapter.setKeyClick((v, pos) -> PermissionImgUtil.build().toPermissionsTransferAc(this, EventBus_Tag));
        AfterSaleResonAdapter adapter = new AfterSaleResonAdapter(this, Status);
        recyclerView.setAdapter(adapter);
        State<Integer> state = new State<>();
        // Position -1 means no reason is selected yet.
        state.setPos(-1);
        adapter.setLists(reasons, state);
        // Stores the chosen row and its value and then redraws the list so the selection shows.
        adapter.setKeyWordClick((t, pos) -> {
            state.setPos(pos);
            reason = t.getValue();
            adapter.notifyDataSetChanged();
        });

        // This second click target in a reason row sends OrderOperating instead of selecting the
        // reason.
        adapter.setKeyClick((v, pos) -> {
            OrderOperating();
        });

        txt_submit.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请选择售后原因");
                    return;
                }
                // The reason value "其它" also needs supplement text before the request can go out.
                if (reason.equals("其它") && TextUtils.isEmpty(et3.getText().toString().trim())) {
                    ToastUtils.showShort("请填写补充原因");
                    return;
                }
                if (TextUtils.isEmpty(et1.getText().toString().trim())) {
                    ToastUtils.showShort("请填写撤单金额");
                    return;
                }
                String monery = et1.getText().toString().trim();
                new MyDialogHint<String>().create(2, "申请售后订单后请及时上号并修改登录密码，以避免造成不必要的损失", true).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                    @Override
                    public void dialogconfirm(int index, String content) {
                        InputContent = content;
                        UpServiceUrls.clear();
                        // Same upload-or-submit branch as in listener, so both entry points build
                        // the request the same way.
                        if (imgList.size() <= 1) {
                            //不需要上传图片
                            TGOrderCancel();
                        } else {
                            List<String> urls = new ArrayList<>();
                            for (String url : imgList) {
                                if (!url.equals("-1")) {
                                    urls.add(url);
                                }
                            }
                            PermissionImgUtil.build().GetSTS(new GetSTSParams().setObjectkey_type(2).setUrls(urls).setTag(EventBus_Tag));
                        }

                    }

                    @Override
                    public void dialogCancel(int index, String content) {

                    }
                }).show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Order matters because adapter positions map straight onto this list. With Status 10 the
     * second entry is skipped, which leaves 3 reasons instead of 4.
     */
    private void getReasons() {
        reasons.add(new Reasons("我不想打了", "我不想打了"));
        LogUtil.e("status:" + Status);
        if (Status != 10) {
            reasons.add(new Reasons("代练战绩不理想", "代练战绩不理想", "如果您不满意现在的代练，请点击更换代练，我们将在第一时间处理"));
        }
        reasons.add(new Reasons("代练联系我私下交易", "代练联系我私下交易"));
        reasons.add(new Reasons("其它", "其它"));
    }

    @Event({R.id.ll_left, R.id.tv_fill_in_all})
    private void MyOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_fill_in_all:
                // Fills the amount with the full order price, the largest value afterTextChanged
                // accepts.
                et1.setText("" + price + "");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int num = 0;
        String content = et3.getText().toString().trim();
        int a = 0;
        for (int i = 0; i < content.length(); i++) {
            int b = content.substring(i, i + 1).getBytes().length;
            a += b;
            if (a > REQ_MAX_BYTE_LENGTH) {
                num = i;
                break;
            }
        }
        if (a > REQ_MAX_BYTE_LENGTH) {
            et3.setText(s.subSequence(0, num));
            et3.setSelection(et3.getText().toString().length());
            ToastUtils.showShort("撤销原因最多不能超过200个字符！");
        }
    }

    /**
     * Limit in encoded bytes, not chars; 600 bytes holds 200 three-byte chars.
     */
    int REQ_MAX_BYTE_LENGTH = 600;

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(et1.getText().toString())) {
            float num;
            try {
                num = Float.parseFloat(et1.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            if (num > price) {
                ToastUtils.showShort("输入金额不能超过订单价格");
                et1.setText("" + price + "");
                et1.setSelection(et1.getText().length());
            }
            if (num == 0 && et1.getText().length() > 1) {
                et1.setText("0");
                et1.setSelection(et1.getText().length());
            }
        }
    }

    private void TGOrderCancel() {
        // Joins the uploaded URLs with commas, for example [a, b] gives "a,b"; with no images it
        // stays empty.
        String yt = "";
        if (UpServiceUrls.size() > 0) {
            for (String url : UpServiceUrls) {
                if ("".equals(yt)) {
                    yt = url;
                } else {
                    yt += "," + url;
                }
            }
        }
        // Keys and values pair up by index, so the value list must be filled in exactly this
        // order.
        String[] key = {"UserID", "SerialNo", "Flag", "PayLevelBal", "RepEnsureBal", "Comment", "PayPass", "ImgUrl", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(SerialNo);
        value.add("0");
        value.add(et1.getText().toString().trim());
        value.add("0");
        String comment = et3.getText().toString().trim();
        // The comment is sent as the reason alone, or as reason#text when supplement text is
        // present, for example "其它#text".
        value.add(reason + (comment.isEmpty() ? "" : "#" + comment));
        value.add(InputContent);
        value.add(yt);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(1, "escrowBilling/TGOrderCancel", key, value);
    }


    //订单操作请求
    private void OrderOperating() {
        // The loading dialog opened here is closed in GetHttp's onNext or onError.
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "SerialNo", "Kind", "Val", "PayPass", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(SerialNo);
        value.add("4");
        value.add("1");
        value.add("1");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(2, "escrowBilling/OrderOperating", key, value);
    }

    /**
     * pos tells the requests apart: 1 is the cancel request and 2 is OrderOperating. Only pos 1
     * reacts to result -2 by offering a password retry. The call runs on the io scheduler,
     * delivers on the main thread, and stops delivering once the activity is destroyed.
     */
    public void GetHttp(int pos, String url, String[] key, List<String> value) {
        Observable.getInstance().GetHttp(url, key, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        Util.dismissLoading();
                        TGOrderAddBean data = GsonTools.changeGsonToBean(json, TGOrderAddBean.class);
                        // Success needs both ReturnCode 1 and a first result of 1. When ReturnCode
                        // is 1 but the result list is empty or null, nothing is shown.
                        if (data.getReturnCode() == 1) {
                            if (data.getResult() != null && data.getResult().size() > 0) {
                                int result = data.getResult().get(0).getResult();
                                if (result == 1) {
                                    // The tagged refresh event goes out before the screen closes,
                                    // so any listener for it can reload the order list.
                                    org.simple.eventbus.EventBus.getDefault().post("RefrshTrusteeshipa", "RefrshTrusteeshipa");
                                    onBackPressed();
                                    ToastUtils.showShort(data.getMessage());
                                } else if (result == -2) {
                                    if (pos == 1) {
                                        new MyDialogHint<String>().create(6, -1, 2001, "支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                    }
                                } else {
                                    ToastUtils.showShort(data.getResult().get(0).getErr());
                                }
                            }
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the loading dialog and show a message.
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Message 1001 adds one uploaded URL and submits when the count reaches imgList.size() - 1.
     * With 3 images the list size is 4, so the third URL triggers TGOrderCancel. Message 1002
     * drops all collected URLs and cancels pending tasks.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    Bundle bundle = msg.getData();
                    UpServiceUrls.add(bundle.getString("url"));
                    if (UpServiceUrls.size() == imgList.size() - 1) {
                        TGOrderCancel();
                    }
                    break;
                case 1002:
                    UpServiceUrls.clear();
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


    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult result) {
        if (!result.getTag().equals(EventBus_Tag)) return;
        if (!result.isResult()) {
            mHandler.sendEmptyMessage(1002);
            return;
        }
        Message mes = new Message();
        Bundle data = new Bundle();
        data.putString("url", result.getUrl());
        mes.setData(data);
        mes.what = 1001;
        mHandler.sendMessageDelayed(mes, 0);
    }


    /**
     * 选择图片后加入列表
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        // Adds the path only when the permission code is 1 and the event is not an upload result.
        // At size 6 (placeholder plus five images) the add tile is hidden.
        if (!result.getTag().equals(EventBus_Tag)) return;
        if (result.getPermissions_recode() == 1 && !result.isUpload()) {
            imgList.add(result.getFilepath());
            if (imgList.size() == 6) {
                addImgAdapter.showAddView(false);
            }
            addImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages stops an upload result from firing TGOrderCancel after the
        // screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Not a compile-time constant, so it is set after the fields above it. It is read only inside
     * methods that run after construction.
     */
    private final String EventBus_Tag = ApplyAftersaleAc.class.getSimpleName();
}
