/*
 * Collects a refund request for an insurance order and submits it. The order's GameID, SerialNo,
 * Status and price arrive as intent extras in initView. The user picks one of a fixed set of
 * reasons through a dialog and types an explanation. Submit checks both, then posts them with the
 * user id and a seconds timestamp to the refund endpoint. A reply with ReturnCode 1 shows the
 * server message, broadcasts an EventBus event tagged "refreshttb" and closes the screen; any
 * other code only shows the message.
 */
package io.dcloud.H514D19D6.activity.Insurance;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.Reasons;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.RevokeReasonDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_apply_refund)
public class ApplyRefundAc extends BaseActivity {

    /**
     * Position of the chosen reason in reasons, or -1 while nothing is chosen; it is handed to the
     * dialog each time it opens.
     */
    private int indexs = -1;
    /**
     * Stays empty until a reason is picked in the dialog, and submit refuses to send while it is
     * empty.
     */
    private String reason = "";
    private String comment = "";

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.et_comment)
    EditText et_comment;
    @ViewInject(R.id.txt_price)
    TextView txt_price;
    @ViewInject(R.id.txt_reason)
    TextView txt_reason;

    /**
     * Filled by getReasons from initView; each entry uses the same text as key and value, and the
     * value is what is shown and sent.
     */
    List<Reasons> reasons = new ArrayList<>();


    private String GameID;
    private String SerialNo;
    private int Status;
    private double price;


    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("申请退款");
        // Extras that are not supplied leave GameID and SerialNo null, Status 0 and price 0.0.
        GameID = getIntent().getStringExtra("GameID");
        SerialNo = getIntent().getStringExtra("SerialNo");
        Status = getIntent().getIntExtra("Status", 0);
        price = getIntent().getDoubleExtra("price", 0.0);

        // The price is appended using Java's default double formatting, so 12 shows as "12.0"
        // after the currency sign and colon.
        txt_price.setText(Html.fromHtml("&yen").toString() + ":" + price);
        getReasons();
    }

    private void getReasons() {
        reasons.add(new Reasons("价格有点贵", "价格有点贵"));
        reasons.add(new Reasons("订单选择错误", "订单选择错误"));
        reasons.add(new Reasons("保障时长选择错误", "保障时长选择错误"));
        reasons.add(new Reasons("暂时不需要了", "暂时不需要了"));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event({R.id.ll_left, R.id.txt_choice, R.id.txt_submit})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.txt_choice:
                new RevokeReasonDialog().create(reasons, indexs).setmChooseListener(new RevokeReasonDialog.ChooseClickListener() {
                    @Override
                    public void click(int pos) {
                        // A position of -1 is ignored, so the previous choice and reason stay as
                        // they were.
                        if (pos == -1) return;
                        indexs = pos;
                        txt_reason.setText(reasons.get(pos).getValue());
                        // The reason is read back from the label, so the submitted text is exactly
                        // what the user sees.
                        reason = txt_reason.getText().toString();
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            case R.id.txt_submit:
                comment = et_comment.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showShort("请填写退款说明");
                    return;
                }
                // Rejects a comment made only of spaces, which the isEmpty check above lets
                // through.
                if (comment.trim().length() == 0) {
                    ToastUtils.showShort("请填写退款说明");
                    return;
                }
                // A reason must also be chosen before the request is sent.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort("请填写退款说明");
                    return;
                }
                InsuranceList();
                break;
        }
    }


    //提交网络退保申请
    private void InsuranceList() {
        // The loading dialog opened here is closed in GetHttp's onNext or onError.
        Util.showDialog(getSupportFragmentManager());
        // Keys and strlist values are paired by position, so both lists must stay in the same
        // order.
        String[] str = new String[]{"UserID", "GameID", "SerialNo", "Reason", "Comment", "TimeStamp"};
        List<String> strlist = new ArrayList<>();
        strlist.add("" + Util.getUserId());
        strlist.add(GameID);
        strlist.add(SerialNo);
        strlist.add(reason);
        strlist.add(comment);
        // The current time is formatted as a string and converted back to seconds for the
        // TimeStamp parameter.
        strlist.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        ApplyRefundAc.this.GetHttp("revision/InsuranceCancelApply", str, strlist);
    }


    public void GetHttp(String URL, String[] str, List<String> strlist) {
        // The request is disposed if the activity is destroyed. It runs on the io scheduler, and
        // its callbacks run on the main thread so they can touch views.
        Observable.getInstance().PostJsonHttp(URL, str, strlist).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                Util.dismissLoading();
                // An empty body only closes the loading dialog; the user sees no message.
                if (s.isEmpty()) return;
                BasicsBean basicsBean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                if (basicsBean.getReturnCode() == 1) {
                    ToastUtils.showShort(basicsBean.getMessage());
                    // Listeners on this tag refresh the insurance detail before this screen
                    // closes.
                    EventBus.getDefault().post("刷新通通保详情","refreshttb");
                    onBackPressed();
                } else {
                    ToastUtils.showShort(basicsBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures only close the loading dialog; no message is shown.
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
