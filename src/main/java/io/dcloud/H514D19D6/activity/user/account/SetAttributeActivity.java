/*
 * Lets the user edit one account attribute (nickname, phone number or QQ number) described by an
 * AccountAttributeBean from the intent. In rename mode (intent "type" 1) it also shows how many
 * renames are left and sells rename cards. Each confirmed edit is checked locally, then sent: a
 * nickname through SetUserInfoRZ and PostHttp, a phone or QQ number through UserInfoUpdate. On
 * success both post an "UpdateList" event and leave the screen. Buying runs from GetCardSetting
 * through complete() and isshowcard() to judBalance(), with or without the showcarpup() prompt,
 * then the pay dialog, then a BuyCard3 or BuyAndRename request whose answer in complete() reloads
 * the count. The network callbacks fill the fields numCount, mallId, haveCard, nameCard, pageType
 * and NewUserPrice, which later steps read.
 */
package io.dcloud.H514D19D6.activity.user.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.account.bean.UserImgBean;
import io.dcloud.H514D19D6.activity.user.account.pup.SetVipDialog;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.vip.entity.CardSetingEntity;
import io.dcloud.H514D19D6.activity.vip.entity.MyCardListEntity;
import io.dcloud.H514D19D6.bean.RenameData;
import io.dcloud.H514D19D6.entity.AccountAttributeBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.H514D19D6.wight.XEditText;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 设置昵称、手机号、QQ等账户属性
 */
@ContentView(R.layout.activity_set_attribute)
public class SetAttributeActivity extends BaseActivity implements TextWatcher, ResultListener {
    @ViewInject(R.id.tv_title)
    TextView title;
    /**
     * The attribute being edited; its getType() chooses the input filters and the update request
     * (2 nickname, 3 phone, 4 QQ, 1 does nothing).
     */
    private AccountAttributeBean bean;
    @ViewInject(R.id.et_content)
    XEditText et_content;
    @ViewInject(R.id.ll_10)
    LinearLayout ll10;
    @ViewInject(R.id.tv_more_num)
    TextView tvMoreNum;
    @ViewInject(R.id.tv_num2)
    TextView tvNum2;
    private AlertDialog dialog;
    /**
     * Intent extra "type", -1 when absent; 1 turns on rename-card mode, which is separate from
     * bean.getType().
     */
    private int type;
    /**
     * Renames left, set by getRenameNum(); while it is 0, confirming in rename mode only shows a
     * toast.
     */
    private int numCount;
    @ViewInject(R.id.view5)
    View view5;
    /**
     * Card id sent by specialMallUse(); it changes only when the server reports a positive rename
     * count.
     */
    private int mallId = 0;
    /**
     * Set to true when the card list holds a card of type 7; judBalance() then applies a 3-yuan
     * member deduction to the bundle purchase.
     */
    private boolean haveCard = false;
    /**
     * Card setting with CardType 2, taken from the GetCardSetting reply; it is null until then,
     * and showcarpup() and judBalance() read it.
     */
    CardSetingEntity.ResultDTO nameCard;
    /**
     * Limit in bytes, not characters, checked by afterTextChanged().
     */
    int MAX_BYTE_LENGTH = 30;//编辑框可输入的最大字节数
    /**
     * Card period chosen in SetVipDialog: 2 is shown as a season card, 1 as a month card, any
     * other value as a week card.
     */
    int pageType = 0;
    List<RenameData.ResultBean1> resultBean1s;
    @ViewInject(R.id.tv_head) TextView tv_head;
    /**
     * Price returned by SetVipDialog, added to the card price in judBalance(1).
     */
    Integer NewUserPrice = 0;//新用户折扣
    private HTTPPresenters httpPresemters;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passing this activity as the ResultListener routes every presenter reply to complete()
        // or error().
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
        bean = (AccountAttributeBean) getIntent().getSerializableExtra("bean");
        // With no "type" extra the value is -1, so the rename views are hidden.
        type = getIntent().getIntExtra("type", -1);
        if (type== 1) {
            getRenameNum();
        } else {
            view5.setVisibility(View.GONE);
            ll10.setVisibility(View.GONE);
        }
        // The reply arrives in complete() under "vip/MyCardList" and sets haveCard before any
        // purchase is priced.
        httpPresemters.MyCardList("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after initView on the first start, so the count is requested
        // twice then; afterwards it is reloaded each time the screen comes back to the front.
        if (type == 1) {
            getRenameNum();
        } else {
            view5.setVisibility(View.GONE);
            ll10.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (null != bean) {
            tv_head.setText(bean.getHead());
            et_content.setHint(bean.getHit());
            et_content.setText(bean.getContent());
            et_content.requestFocus();
            // Places the cursor after any prefilled text so typing continues at the end.
            et_content.setSelection(et_content.getText().toString().length());//将光标移至文字末尾
            if (!TextUtils.isEmpty(bean.getContent())) {
                et_content.setText(bean.getContent());
                Selection.setSelection(et_content.getText(), et_content.getText().length());
            }
            title.setText(bean.getTitle());
            if (bean.getType() == 3) {//手机号
                et_content.setTelFilter();
            }
            if (bean.getType() == 4) {//QQ
                // QQ numbers accept digits only and at most 11 characters, which matches the 5 to
                // 11 check made on confirm.
                et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_content.setMaxLengthFilter(11);
            }//去掉空格
            if (bean.getType() == 2) {
                // Space and line break are handed, with a limit of 10, to the editor's own input
                // filter for nicknames.
                String[] strings = new String[]{" ", "\n"};
                et_content.setMaxInputFilter(strings, 10);
            }
        }
    }

    /**
     * One handler for several views; it compares v.getId() against R.id values, so a click whose
     * id matches none of those branches does nothing.
     */
    @Event({2131363805, 2131367111, 2131366198, 2131366661, 2131363574})
    private void setPayPsOnclick(View v) {
        if (v.getId() == R.id.ll_left) {
            onBackPressed();
        }
        if (v.getId() == R.id.ll_10) {
            if (resultBean1s != null && (!resultBean1s.isEmpty())) {
                new RenamingRecordPopup().build(this.resultBean1s).show(getSupportFragmentManager(), "");
            } else {
                ToastUtils.showShort("无改名卡记录");
            }
        }
        if (v.getId() == R.id.tv_confirm) {
            // Surrounding spaces are dropped before checking, so input that is only spaces counts
            // as empty and is ignored without a message.
            String trim = et_content.getText().toString().trim();
            // Rename mode always goes through the confirmation dialog first, and only when at
            // least one rename is left.
            if (type==1) {
                if (numCount == 0) {
                    ToastUtils.showShort("您的可改名次数为0，请先购买改名卡");
                } else if (!TextUtils.isEmpty(trim)) {
                    alertDialog(trim);
                }
            } else {
                if (bean != null) {
                    if (!TextUtils.isEmpty(trim)) {
                        int length = trim.length();
                        LogUtil.e("length=" + length);
                        switch (bean.getType()) {
                            case 1:
                                break;
                            case 2:/*昵称*/
                                SetUserInfoRZ(trim);
                                break;
                            case 3:/*手机号*/
                                // Example: "1381234" has 7 characters and gets the toast;
                                // "13812345678" has 11 and is sent as the Mobile argument.
                                if (length >= 8 && length <= 11) {
                                    UserInfoUpdate("", "", "", trim, "-1", "-1", "", "", "");
                                } else {
                                    ToastUtils.showShort("请输入长度为8-11位的手机号码");
                                }
                                break;
                            case 4:/*qq号*/
                                if (length < 5 || length > 11) {
                                    ToastUtils.showShort("请输入长度为5-11位的QQ号码");
                                } else {
                                    UserInfoUpdate("", "", trim, "", "-1", "-1", "", "", "");
                                }
                                break;
                        }
                    }
                }
            }
        }
        if(v.getId() == R.id.tv_more_num) {//充值改名卡
            // The loading dialog is closed by complete() or error() once the card settings reply
            // arrives.
            Util.showDialog(getSupportFragmentManager());
            httpPresemters.GetCardSetting();
        }
    }

    private void alertDialog(String trim) {
        View v = getLayoutInflater().inflate(R.layout.dialog_rename, null);
        dialog = new AlertDialog.Builder(this).create();
        // The dialog cannot be cancelled, so only its two buttons close it; OK does not close it
        // itself, and the result handlers either leave the screen or dismiss it.
        dialog.setCancelable(false);
        dialog.setView(v);
        dialog.show();
        TextView tv_rename = v.findViewById(R.id.tv_rename);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_ok = v.findViewById(R.id.tv_ok);

        tv_rename.setText(trim);
        /*取消*/
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /*确定*/
        tv_ok.setOnClickListener(v1 -> {
            // Repeats the confirm-time checks by bean type on the value captured when the dialog
            // opened.
            if (bean != null) {
                switch (bean.getType()) {
                    case 1:
                        break;
                    case 2:/*昵称*/
                        LogUtil.e("length=" + trim);
                        SetUserInfoRZ(trim);
                        break;
                    case 3:/*手机号*/
                        if (trim.length() >= 8 && trim.length() <= 11) {
                            UserInfoUpdate("", "", "", trim, "-1", "-1", "", "", "");
                        } else {
                            ToastUtils.showShort("请输入长度为8-11位的手机号码");
                        }
                        break;
                    case 4:/*qq号*/
                        if (trim.length() < 5 || trim.length() > 11) {
                            ToastUtils.showShort("请输入长度为5-11位的QQ号码");
                        } else {
                            UserInfoUpdate("", "", trim, "", "-1", "-1", "", "", "");
                        }
                        break;
                }
            }
        });
    }

    /**
     * The arguments go to Http.UserInfoUpdate by position; callers fill only the field being
     * changed, pass "-1" for uSign and sex, and leave the rest empty.
     */
    private void UserInfoUpdate(String NickName, String iconUrl, String QQ, String Mobile, String uSign, String sex, String birthday, String address, String remark) {
        Util.showDialog(getSupportFragmentManager());
        Http.UserInfoUpdate(NickName, iconUrl, QQ,
                Mobile, uSign, sex, birthday, address,
                remark, new Callback.CommonCallback<String>() {
                    String result;
                    boolean hasError = false;

                    // Only keeps the body; parsing waits for onFinished, which runs after success,
                    // error or cancel alike.
                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            LogUtil.e("改名返回:" + result);
                            this.result = result;
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Util.dismissLoading();
                        // Makes onFinished skip parsing after a failed request.
                        hasError = true;
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onFinished() {
                        Util.dismissLoading();
                        if (!hasError && result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (!jsonObject.isNull("Result")) {
                                    // This local shadows the callback's result string; Result 1
                                    // means success, and any other value shows the server's "Err"
                                    // text.
                                    int result = jsonObject.getInt("Result");
                                    if (result == 1) {
                                        int type = 0;
                                        if (!TextUtils.isEmpty(NickName)) {
                                            type = 2;
                                        }
                                        if (!TextUtils.isEmpty(QQ)) {
                                            type = 4;
                                        }
                                        // The later checks win, so a call that sets a Mobile
                                        // reports type 3 even if a QQ is also set; a QQ-only
                                        // update such as "12345" posts "4&&12345", with the
                                        // editor's text rather than the trimmed value.
                                        if (!TextUtils.isEmpty(Mobile)) {
                                            type = 3;
                                        }
                                        /*通知列表刷新*/
                                        EventBus.getDefault().post(type + "&&" + et_content.getText().toString(), "UpdateList");
                                        // Leaving right after the toast returns the user to the
                                        // screen that received the UpdateList event.
                                        ToastUtils.showShort("设置成功");

                                        /*设置成功后立即退出*/
                                        onBackPressed();
                                    } else {
                                        ToastUtils.showShort(jsonObject.getString("Err"));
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
     * Reports to the server that the rename card with mallId was used; the answer is only logged,
     * and errors or unreadable replies are ignored.
     */
    private void specialMallUse() {
        Http.specialMallUse(mallId, new Callback.CommonCallback<String>() {
            String result;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e("改名卡3" + result);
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
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            LogUtil.e("改名卡设置成功");
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Calling setText with the spaces removed runs this watcher again, but the second pass
        // finds no space and stops.
        if (et_content.getText().toString().contains(" ")) {
            et_content.setText(et_content.getText().toString().replace(" ", ""));
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Counts bytes with the platform default charset (UTF-8 on Android), so a Chinese
        // character counts 3 and an ASCII letter 1.
        String temp = et_content.getText().toString().trim();
        int selectionEnd = 0;
        int count = 0;
        // selectionEnd is overwritten for every character past the limit, so it ends at the last
        // index, not the first one over.
        for (int i = 0; i < temp.length(); i++) {
            //遍历所有编辑框内容 并处理为字节 进行判断
            String s1 = temp.substring(i, i + 1);
            count = count + s1.getBytes().length;
            if (count > MAX_BYTE_LENGTH) {
                selectionEnd = i;
            }
        }
        // Example: 12 Chinese characters are 36 bytes; selectionEnd becomes 11, cutting to 11
        // characters (33 bytes); setText runs this method again, which cuts to 10 characters (30
        // bytes) and stops. Each pass removes one character until the text fits.
        if (count > MAX_BYTE_LENGTH) {
            et_content.setText(s.subSequence(0, selectionEnd));
            et_content.setSelection(et_content.getText().toString().length());//将光标移至文字末尾
        }
    }

    private void getRenameNum() {
        // onCache returns false, so cached data is not used.
        Http.getRenameNum(new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("改名卡：" + result);
                if (result != null && !result.equals("")) {
                    RenameData json = GsonTools.changeGsonToBean(result, RenameData.class);
                    if (json.getResult1() != null) {
                        // The record list is replaced only by a non-empty one, so an earlier list
                        // stays when the server returns none.
                        if(json.getResult1().size() >0){
                            resultBean1s = json.getResult1();

                        }
                    }
                    /*判断是否有改名卡*/
                    if (json.getResult().get(0).getRenameNumber() <= 0) {
                        // A count of zero or less leaves mallId at its previous value.
                        numCount = 0;
                        tvNum2.setText("0");
                    } else {
                        mallId = json.getResult().get(0).getMallId();
                        numCount = json.getResult().get(0).getRenameNumber();
                        tvNum2.setText(numCount + "");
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
     * Keys and values pair up by position: user id, the new nickname, then empty icon, sign and
     * sex.
     */
    public void SetUserInfoRZ(String name) {
        Util.showDialog(getSupportFragmentManager());
        String url = "User/" + "SetUserInfoRZ";
        String[] key = {"UserID", "NickName", "IconUrl", "uSign", "Sex"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(name);
        list.add("");
        list.add("");
        list.add("");
        PostHttp(name, url, key, list);
    }


    public void PostHttp(String nickName, String url, String[] key, List<String> v) {
        // bindUntilEvent(DESTROY) drops the reply if the activity is destroyed first; the request
        // runs on the io scheduler and the reply is handled on the main thread so it can touch
        // views.
        Observable.getInstance().newPostHttp(url, key, v)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            UserImgBean bean1 = GsonTools.changeGsonToBean(s, UserImgBean.class);
                            // Tag 1 means the rename was accepted. In rename-card mode, after the
                            // list event is posted, specialMallUse() records one rename card as
                            // used.
                            if (bean1.getTag() == 1) {
                                // type is 2 whenever a nickname was given, otherwise 0.
                                int type = 0;
                                if (!TextUtils.isEmpty(nickName)) {
                                    type = 2;
                                }
                                /*通知列表刷新，并使用改名卡*/
                                EventBus.getDefault().post(type + "&&" + et_content.getText().toString(), "UpdateList");
                                if (SetAttributeActivity.this.type == 1) {
                                    specialMallUse();
                                }
                                ToastUtils.showShort("设置成功");
                                onBackPressed();
                            } else {
                                // On a rejected rename the non-cancellable confirmation dialog has
                                // to be closed here, or the user could not leave it.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtils.showShort(bean1.getMessage());
                            }
                        } catch (Exception e) {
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
    //--------------------充值改名卡
    public void showcarpup() {
        // Prompt shown only to users who are not members: the cancel button buys at the original
        // price through judBalance(2), and the confirm button opens SetVipDialog, whose success
        // saves pageType and NewUserPrice and calls judBalance(1).
        String p = PriceTextUtil.getInstance().formatPrice(nameCard.getOriginalPrice(), 1);

        ConfirmationDialog.build()
                .setTitle("提示")
                .setContent("您将支付" + p + "元购买改名卡")
                .setSubContent("开通会员，可享低价购买及其他更多权益")
                .setCancel("原价购买")
                .setConfirm("开通会员")
                .setCancelColor(Color.parseColor("#FF565656"))
                .setConfirmColor(Color.parseColor("#FF5190FF"))
                .addConfirmClick((dialog1, which) -> SetVipDialog.create().setHaveVipCard(haveCard).setSuccListener(new SetVipDialog.SuccListener() {
                    @Override
                    public void succe(int i, Integer price) {
                        pageType = i;
                        NewUserPrice = price;
                        judBalance(1);
                    }
                }).show(getSupportFragmentManager(), ""))
                .addCancelClick((dialog1, which) -> judBalance(2))
                .show(getAppFragmentManager(), "vipNameCard");
    }

    /**
     * type is 1 for membership plus card, 2 for the original price and 3 for the member price; it
     * shadows the field of the same name.
     */
    final void judBalance(int type) {
        //余额
        UserInfoListBean info = Util.getUserInfoList();
        // Spendable balance is the total balance minus the frozen part.
        float v1 = info.getSumBal() - info.getFreezeBal();
        double price;
        if (type == 2) {
            price = nameCard.getOriginalPrice();
        } else if (type == 3) {
            price = nameCard.getPrice();
        } else {
            price = NewUserPrice + nameCard.getPrice();
        }
        //会员减免
        int Vipcard = 0;
        if (haveCard && type != 2 && type != 3) {
            Vipcard = 3;
        }
        String txt = "";//追加文字
        if (v1 - price - Vipcard < 0) {
            // Example for type 2: balance 10 and price 12 give 10 - 12 - 0 < 0, ceil(2) = 2, so
            // the message asks for 2 yuan; a result of 0 is raised to 1.
            int i = ((int) Math.ceil(price - v1));
            if (i == 0) {
                i = 1;
            }
            ConfirmationDialog.build()
                    .setContent("可用资金不足，请充值" + (i - Vipcard) + "元")
                    .setConfirm("去充值")
                    .setCancel("知道了")
                    .addContentKeys(Arrays.asList(i + ""), 0xFFE86161)
                    .addConfirmClick((dialog1, which) -> {
                        startActivity(new Intent(this, RechargeActivity.class));
                    })
                    .show(getAppFragmentManager(), "");
        } else {//余额足够
            if (haveCard) {
                txt = "，使用会员立减金," + "实付" + (price - 3) + "元";
            }
            String txtpr;
            List<String> setp = new ArrayList<>();
            // Types 2 and 3 show one price line; type 1 lists the membership price, the card price
            // and, with a member card, the amount actually paid.
            if (type == 2) {
                txtpr = "您将支付" + price + "元购买改名卡";
                setp.add(price + "元");
            } else if (type == 3) {
                txtpr = "您将支付" + price + "元购买改名卡";
                setp.add(price + "元");
            } else {
                txtpr = "您将支付" + NewUserPrice + "元获得会员卡"
                        + (pageType == 2 ? "季卡" : (pageType == 1 ? "月卡" : "周卡"))
                        + "权益，并支付" + nameCard.getPrice() + "元购买改名卡" + txt;
                setp.add(NewUserPrice + "元");
                setp.add(nameCard.getPrice() + "元");
                if (haveCard) {
                    setp.add("实付" + (price - 3) + "元");
                }
            }
            new PayDialogManage()
                    .showDefaultPayDialog(getAppFragmentManager(), setp, txtpr, new PayDialogManage.IPayFor() {
                        @Override
                        public void PayForSuccess(PayDgResultEntity entity, int code) {
                            // Only code 1 starts the purchase; the payment result from the dialog
                            // goes with the request.
                            if (code == 1) {
                                Util.showDialog(getAppFragmentManager());
                                if (type == 2) {/*原价购买*/
                                    httpPresemters.BuyCard3("0", entity.getResult());
                                } else if (type == 3) {/*会员价购买*/
                                    httpPresemters.BuyCard3("1", entity.getResult());
                                } else {
                                    // pageType maps to the card code: 2 gives "11", 1 gives "1"
                                    // and any other value gives "3".
                                    httpPresemters.BuyAndRename(pageType == 2 ? "11" : (pageType == 1 ? "1" : "3"), entity.getResult(), "0", "", 9);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Dispatches presenter replies by request name; the loading dialog is closed first for every
     * reply, and any exception is caught and printed.
     */
    @Override
    public void complete(String code, String result) {
        try {
            Util.dismissLoading();
            if (code.contains("GetCardSetting")) {
                CardSetingEntity cardSetingEntity = GsonTools.changeGsonToBean(result, CardSetingEntity.class);
                if (cardSetingEntity.getReturnCode() == 1) {
                    // Takes the first card with CardType 2 as the rename card and starts the
                    // purchase flow; if there is none, nothing else happens.
                    for (CardSetingEntity.ResultDTO n : cardSetingEntity.getResult()) {
                        if (n.getCardType() == 2) {
                            nameCard = n;
                            isshowcard();
                            break;
                        }
                    }
                }
            } else if (code.equals("vip/MyCardList")) {
                MyCardListEntity p = GsonTools.changeGsonToBean(result, MyCardListEntity.class);
                if (p.getReturnCode() == 1 && p.getResult() != null && (!p.getResult().isEmpty())) {
                    for (MyCardListEntity.ResultDTO r : p.getResult()) {
                        if (r.getCardType() == 7) {
                            haveCard = true;
                            break;
                        }
                    }
                }
            } else if (code.equals("vip/BuyCard3")) {
                // The rename count is reloaded and the server message shown whatever the return
                // code is.
                BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                getRenameNum();
                ToastUtils.showShort(basicsBean.getMessage());
            }else if(code.equals("vip/BuyAndRename")){
                BasicsBean basicsBean2 = GsonTools.changeGsonToBean(result, BasicsBean.class);
                // Only a successful bundle purchase triggers the user-info refresh event and
                // reloads the count.
                if (basicsBean2.getReturnCode()==1){
                    EventBus.getDefault().post(true, "getUserInfo");//刷新
                    getRenameNum();//刷新
                }
                ToastUtils.showShort(basicsBean2.getMessage());
            }
        } catch (Exception e) {
            Util.dismissLoading();
            e.printStackTrace();
        }
    }

    public void isshowcard() {
        // Users with IsVip 1 skip the prompt and go straight to the member-price path,
        // judBalance(3).
        if (Util.getUserInfoList().getIsVip() == 1) {
            //会员直接按会员价购买
            judBalance(3);
        } else {
            //没会员的
            showcarpup();
        }

    }

    /**
     * Closes the loading dialog any presenter request opened; nothing else is reported.
     */
    @Override
    public void error(String error) {
        Util.dismissLoading();
    }
}
