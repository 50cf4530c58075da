package io.dcloud.H514D19D6.activity.order.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.AddActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.order.SimilarOrderActvity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAdvAdapter;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvertisingChild;
import io.dcloud.H514D19D6.activity.user.shop.ProductListActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private String intentUrl;

    String SearchStrs;

    @ViewInject(R.id.tv_showps)
    TextView tv_showps;
    @ViewInject(R.id.tv_qrcode)
    TextView tv_qrcode;
    @ViewInject(R.id.tv_watch)
    TextView tv_watch;
    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name;
    @ViewInject(R.id.tv_surplus_time)
    TextView tv_surplus_time;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.rl_game_ac)
    RelativeLayout rl_game_ac;
    @ViewInject(R.id.tv_account)
    TextView tv_account;
    @ViewInject(R.id.tv_password)
    TextView tv_password;
    @ViewInject(R.id.tv_information1)
    TextView tv_information1;
    @ViewInject(R.id.tv_information2)
    TextView tv_information2;
    @ViewInject(R.id.tv_information3)
    TextView tv_information3;

    @ViewInject(R.id.tv_information4)
    TextView tv_information4;

    @ViewInject(R.id.tv_information5)
    TextView tv_information5;

    @ViewInject(R.id.ll_information2)
    LinearLayout ll_information2;

    @ViewInject(R.id.tv_count_title)
    TextView tv_count_title;

    @ViewInject(R.id.rl_ms)
    RelativeLayout rl_ms;

    @ViewInject(R.id.tv_ms1)
    TextView tv_ms1;
    @ViewInject(R.id.tv_ms2)
    TextView tv_ms2;
    @ViewInject(R.id.tv_ms3)
    TextView tv_ms3;
    @ViewInject(R.id.tv_ms4)
    TextView tv_ms4;

    @ViewInject(R.id.rl_information)
    RelativeLayout rl_information;

    @ViewInject(R.id.tv_bottom1)
    TextView tv_bottom1;

    @ViewInject(R.id.tv_bottom2)
    TextView tv_bottom2;
    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;

    @ViewInject(R.id.recycleview_add)
    RecyclerView recycleview_adv;

    @ViewInject(R.id.ll_details_account)
    LinearLayout ll_details_account;

    private int IsPub = 1;
    private int IsPublish;

    private OrderDeatilsBean orderDeatilsBean;
    private int AppointType;

    private List<OrderAdvertisingChild.ResultBean> advList;

    private OrderAdvAdapter advAdapter;

    private int GameID;

    private void AccountMessage(OrderDeatilsBean result) {
        boolean isMS = (GameID == 101 || GameID == 150);
        if (isMS && !TextUtils.isEmpty(result.getCurrInfo())) {

            rl_ms.setVisibility(View.VISIBLE);

            String currInfo = result.getCurrInfo();
            if(currInfo.contains("\r\n")){
                String[] split = currInfo.split("\r\n");

                // Each label is searched for in the whole of currInfo, not in its own line, so a
                // line is shown only if the label exists somewhere and there are enough
                // CRLF-separated lines. Text without CRLF leaves all four fields untouched.
                if(split.length > 3 && currInfo.contains("职业和天赋")){
                    tv_ms4.setText(split[3]);
                }

                if(split.length > 2 && currInfo.contains("种族和性别")){
                    tv_ms3.setText(split[2]);
                }

                if(split.length > 1 && currInfo.contains("阵营")){
                    tv_ms2.setText(split[1]);
                }

                if(split.length > 0 && currInfo.contains("分账号")){
                    tv_ms1.setText(split[0]);
                }
            }
        } else {
            rl_ms.setVisibility(View.GONE);
        }

        // When GamePass holds this literal it is treated as a marker rather than a password. It
        // turns on the QR hint and stops the password from counting as showable.
        final boolean isQrCode = "微信扫码".equals(result.getGamePass());
        boolean showPhone = !TextUtils.isEmpty(result.getGameMobile());
        // Account data is showable when a password exists and status is 12, or when IsPublish is 1
        // and the password is a real one, not the QR marker.
        boolean showAcc = (!TextUtils.isEmpty(result.getGamePass()) && (result.getStatus() == 12)) || (IsPublish == 1 && !TextUtils.isEmpty(result.getGamePass()) && !"微信扫码".equals(result.getGamePass()));

        tv_qrcode.setVisibility(isQrCode ? View.VISIBLE : View.GONE);
        // Phone digits are masked whenever IsPublish is 0, except in QR-code mode.
        String temp = (IsPublish == 0 && !isQrCode) ? "**********" : result.getGameMobile();
        // getZone() must be non-null. Any zone without "安卓" gets the iOS page.
        intentUrl = result.getZone().contains("安卓") ? "https://mobile.orderhub.example/Android.html" : "https://mobile.orderhub.example/IOS.html";
        tv_count_title.setText((IsPub == 3 || IsPub == 4) ? "陪练信息" : isQrCode ? "二维码登录" : "账号信息");
        tv_watch.setVisibility(isQrCode ? View.GONE : ((IsPublish == 0 && IsPub == 3) || (IsPublish == 0 && showAcc)) ? View.VISIBLE : View.GONE);
        // isShown() reads the visibility set on the line above, so these two lines must stay in
        // this order.
        if (tv_watch.isShown()) {
            tv_watch.setText((IsPub == 3 || IsPub == 4) ? "显示号主手机" : "点击显示账号密码");
        }
        tv_phone.setVisibility(showPhone ? View.VISIBLE : View.GONE);
        if (tv_phone.isShown()) {
            tv_phone.setText(new StringBuilder().append((IsPub == 3 || IsPub == 4) ? "号主手机：" : "验证手机：").append(temp).toString());
        }
        // Compares against whatever state text the view currently shows. It must already be filled
        // before this method runs.
        String orderState = tv_order_state.getText().toString();
        List<String> tempStr = Arrays.asList("已结算","协商已处理","客服已处理","客服强制撤销");
        tv_showps.setVisibility((IsPublish == 1 && !(IsPub == 3 || IsPub == 4) && showAcc && !tempStr.contains(orderState) && !isQrCode) ? View.VISIBLE : View.GONE);

        if ((IsPub == 3 || IsPub == 4 || (IsPublish == 0 && GameID == 103))) {
            rl_game_ac.setVisibility(View.GONE);
            if ((IsPub == 3 || IsPub == 4) && showPhone && IsPublish == 0) {
                tv_watch.setVisibility(View.VISIBLE);
            } else {
                tv_watch.setVisibility(View.GONE);
            }
        } else {
            // getGameAcc() and getGamePass() must be non-null here. The literal pair 111/222 hides
            // the account block exactly as showAcc == false does.
            if ((result.getGameAcc().equals("111") && result.getGamePass().equals("222")) || !showAcc) {
                rl_game_ac.setVisibility(View.GONE);
                tv_watch.setVisibility(View.GONE);
            } else {
                rl_game_ac.setVisibility(isQrCode ? View.GONE : View.VISIBLE);
                // Account and password start in plain text only when IsPublish is not 0. Otherwise
                // they are masked until watchPhone(true).
                setAccountAndPs(result, IsPublish != 0);
            }
        }
        // isShown() also checks ancestors, so this test relies on the visibility calls above
        // having already run. The container is only ever hidden here, never made visible again.
        if (!tv_game_name.isShown() && !tv_surplus_time.isShown() && !tv_phone.isShown() && !rl_game_ac.isShown()) {
            ll_details_account.setVisibility(View.GONE);
        }
        // Publisher view with status 11 hides the statistics block entirely.
        if (IsPublish == 1 && result.getStatus() == 11) {
            rl_information.setVisibility(View.GONE);
        } else {
            rl_information.setVisibility(View.VISIBLE);
            LogUtil.e("不显示：" + ((IsPublish == 1) ? "接手订单:" + result.getAcceptCount() + "单" : "发布订单:" + result.getPubCount() + "单"));
            tv_information1.setText((IsPublish == 1) ? "接手订单:" + result.getAcceptCount() + "单" : "发布订单:" + result.getPubCount() + "单");

            tv_information2.setText((IsPublish == 1) ? "协商撤单:" + result.getAcceptConsultCancel() + "单" : "客服介入率:" + result.getPubCancel());
            tv_information3.setText((IsPublish == 1) ? "介入撤单:" + result.getAcceptCancel() + "单" : "结算时间:" + result.getSettleHour() + "小时内");

            int status = result.getStatus();
            int CancelStatus = result.getCancelStatus();
            // The contact block is skipped for GameIDs 100 and 138 and for the listed
            // status/CancelStatus values. Fields keep their previous text in that case.
            if (IsPublish == 0
                    && (GameID != 100 && GameID != 138)
                    && status != 17 && CancelStatus != 12 && CancelStatus != 15 && CancelStatus != 16) {
                String QQ = result.getQQ();
                String MOBILE = result.getMobile();
                int x1 = countStr(QQ,"*",0);
                int x2 = countStr(MOBILE,"*",0);
                // Contact details appear only when both values hold fewer than three asterisks. A
                // value with three or more leaves the block hidden, but the click listeners below
                // are still attached.
                if (x1 < 3 && x2 < 3) {
                    ll_information2.setVisibility(View.VISIBLE);
                    tv_information4.setText("联系扣扣:" + QQ);
                    tv_information5.setText("联系电话:" + MOBILE);
                    Util.setTextColor(tv_information4, QQ, "#72A5FF");
                    Util.setTextColor(tv_information5, MOBILE, "#72A5FF");
                }
                if (!TextUtils.isEmpty(MOBILE)) {
                    tv_information5.setOnClickListener(new OnMultiClickListener(1000) {

                        @Override
                        public void onMultiClick(View v) {
                            MyDialogHint<Object> myDialogHint = new MyDialogHint<Object>();
                            myDialogHint.create(1, 1016, "是否呼叫：" + MOBILE, "呼叫")
                                    .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                    .show(getFragmentManager(), MyDialogHint.class.getName());

                        }
                    });
                }
                if (!TextUtils.isEmpty(QQ)) {
                    tv_information4.setOnClickListener(new OnMultiClickListener() {

                        @Override
                        public void onMultiClick(View v) {
                            Util.toQQ(getActivity(), QQ);
                        }
                    });
                }
            }
        }
    }

    // Counts the occurrences of target in str, starting from count.
    public int countStr(String str, String target, int count) {

        LogUtil.e("counter:"+count);

        if(str.contains(target)){
            int i = str.indexOf(target)+target.length();
            return countStr(str.substring(i),target,count + 1);
        }else {
            return count;
        }

    }

    /**
     * One flag drives the phone, account and password together: true reveals all three, false
     * masks all three.
     */
    private void watchPhone(boolean isFor) {
        boolean flag = isFor;
        if (flag) {
            tv_phone.setText(new StringBuilder().append((IsPub == 3 || IsPub == 4) ? "号主手机：" : "验证手机：").append(orderDeatilsBean.getGameMobile()).toString());
            Util.setTextColor(tv_phone, orderDeatilsBean.getGameMobile(), "#72A5FF");
        } else {
            tv_phone.setText(new StringBuilder().append((IsPub == 3 || IsPub == 4) ? "号主手机：" : "验证手机：").append("**********").toString());
            // Below KitKat the masked text keeps its previous color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tv_phone.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_content));
            }
        }
        setAccountAndPs(orderDeatilsBean, flag);
    }

    /**
     * Revealed text is colored from just after the full-width colon to the end. Without a colon,
     * indexOf gives -1, so the span starts at 0 and covers everything. Masked text is grey across
     * its whole length.
     */
    private void setAccountAndPs(OrderDeatilsBean result, boolean isFor) {
        tv_account.setText(getResources().getString(R.string.s_account, (isFor ? result.getGameAcc() : "**********")));
        tv_password.setText(getResources().getString(R.string.s_password, (isFor ? result.getGamePass() : "**********")));
        String accc = tv_account.getText().toString();
        String pass = tv_password.getText().toString();
        if (isFor) {
            setTextColor(tv_account, accc.indexOf("：") + 1, accc.length(), "#72A5FF");
            setTextColor(tv_password, pass.indexOf("：") + 1, pass.length(), "#72A5FF");
        } else {
            setTextColor(tv_account, 0, accc.length(), "#8f8f8f");
            setTextColor(tv_password, 0, pass.length(), "#8f8f8f");
        }
    }

    /**
     * Replaces the view's text with a spanned copy. start and end must lie within the text length,
     * and color must parse with Color.parseColor, or it throws.
     */
    private void setTextColor(TextView textView, int start, int end, String color) {
        Spannable spannable = new SpannableString(textView.getText());
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Does nothing until the order details have been loaded.
     */
    public void share() {
        if (orderDeatilsBean != null) {
            ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(),8);
        }
    }

    /**
     * The action is chosen by the button's label text, so changing a label string disables its
     * action. The "找相似" and "留言" branches read orderDeatilsBean without a null check and need it
     * loaded.
     */
    private void toNext(int type) {
        String text = (type == 1 ? tv_bottom1 : tv_bottom2).getText().toString();
        if ("找相似".equals(text)) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "similar_order");
            startActivity(new Intent(getActivity(), SimilarOrderActvity.class).putExtra("SearchStrs", SearchStrs).putExtra("GameID", GameID + "").putExtra("IsPub", IsPub).putExtra("SourceOrder", orderDeatilsBean.getTitle()));
        } else if ("留言".equals(text)) {
            RedHotMsg(2);
            MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_LeaveMessage");
            startActivityForResult(new Intent(getActivity(), OrderMessageActivity.class).putExtra("SerialNo", orderDeatilsBean.getSerialNo()).putExtra("OrderTitle", orderDeatilsBean.getTitle()), 1);
        } else if ("重发".equals(text)) {
            if (orderDeatilsBean != null) {
                AppointType = 2;
                InternalDecision();
                MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Repeat");
            }
        } else if ("分享".equals(text)) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "Orderdetails_Share");
            share();
        }
    }

    /**
     * advList starts empty, and the grid always uses two columns.
     */
    private void initAdvListView() {
        advList = new ArrayList<>();
        advAdapter = new OrderAdvAdapter(getActivity());
        recycleview_adv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recycleview_adv.setAdapter(advAdapter);
        advAdapter.setMyOnlickClick((bean, position) -> {
            DistinguishIntent(bean.getType(), bean.getValue(), bean.getTitle());
            AddStatistics(bean.getId()+"");
        });

    }

    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener;

    /**
     * Unlisted types fall through and do nothing.
     */
    private void DistinguishIntent(int type, String value, String title) {
        switch (type) {
            case 0:
                ToastUtils.showShort("请更新到最新版本后再使用此功能");
                break;
            case 1:
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(title,value)));
                break;
            case 2:
                // -1 is sent when value is empty. "abc|123" yields 123, and a plain "123" yields
                // 123. A non-numeric part throws NumberFormatException.
                int ProductSkuID = -1;
                if(!TextUtils.isEmpty(value)) {
                    if (value.contains("|")){
                        ProductSkuID = Integer.parseInt(value.substring(value.indexOf("|") + 1));
                    }else {
                        ProductSkuID = Integer.parseInt(value);
                    }
                }
                startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("ProductSkuID",ProductSkuID).putExtra("CategoryID",-1));
                break;
            case 3:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value",value).putExtra("type",3));
                break;
            case 4:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value",value).putExtra("type",4));
                break;
            case 5:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value",value).putExtra("type",5));
                break;
            case 6:
                startActivity(new Intent(getActivity(), AddActivity.class).putExtra("title",title).putExtra("body",value));
                break;
        }
    }
}
