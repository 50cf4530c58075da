package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAdvAdapter;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvertisingChild;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.interfaces.IimLoginView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {

    private int GameID;

    private AddPresenters addPresemter;

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;

    private BGANormalRefreshViewHolder refreshViewHolder;

    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name;

    @ViewInject(R.id.tv_surplus_time)
    TextView tv_surplus_time;

    @ViewInject(R.id.tv_account)
    TextView tv_account;

    @ViewInject(R.id.txt_see_phone)
    TextView txt_see_phone;

    @ViewInject(R.id.rl_game_ac)
    RelativeLayout rl_game_ac;


    @ViewInject(R.id.tv_password)
    TextView tv_password;

    @ViewInject(R.id.tv_phone)
    TextView tv_phone;

    @ViewInject(R.id.tv_watch)
    TextView tv_watch;

    @ViewInject(R.id.tv_showps)
    TextView tv_showps;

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

    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;

    @ViewInject(R.id.ll_information2)
    LinearLayout ll_information2;

    @ViewInject(R.id.ll_details_account)
    LinearLayout ll_details_account;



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

    @ViewInject(R.id.rl_qrcode)
    RelativeLayout rl_qrcode;



    @ViewInject(R.id.tv_count_title)
    TextView tv_count_title;





    @ViewInject(R.id.recycleview_add)
    RecyclerView recycleview_adv;

    private OrderDeatilsBean orderDeatilsBean;


    private String intentUrl = "";


    private int IsPub = 1;
    private int IsPublish = 0;


    private OrderAdvAdapter advAdapter;
    private List<OrderAdvertisingChild.ResultBean> advList;
    private int AdvPageSize = 20,AdvPageIndex = 1,AdvRecount = 0;
    String OrderAdvertisingID = "";

    /**数据源转化界面**/
    private void AccountMessage(OrderDeatilsBean orderDeatilsBean) {
        //显示命盘信息

        int GameIDZ = GameID == 101 || GameID == 150? 1 : 0;

        if(GameIDZ==1 && !TextUtils.isEmpty(orderDeatilsBean.getCurrInfo())){

            rl_ms.setVisibility(View.VISIBLE);//显示命盘信息版块

            String CurrInfo = orderDeatilsBean.getCurrInfo();


            if (CurrInfo.contains("\r\n")){

                String[] CurrInfos = CurrInfo.split("\r\n");//数据源去掉换行转化数组 进行取值

                // Each field is taken by its position among the CRLF-separated lines. The keyword
                // is checked against the whole text, not that line, and the length check keeps the
                // index in range.
                if (CurrInfos.length > 3 && CurrInfo.contains("职业和天赋")){
                    tv_ms4.setText( CurrInfos[3]);
                }

                if (CurrInfos.length > 2 && CurrInfo.contains("种族和性别")){
                    tv_ms3.setText( CurrInfos[2]);
                }

                if (CurrInfos.length > 1 && CurrInfo.contains("阵营")){
                    tv_ms2.setText( CurrInfos[1]);
                }

                if (CurrInfos.length > 0 && CurrInfo.contains("分账号")){
                    tv_ms1.setText( CurrInfos[0]);
                }


            }



        }else{
            rl_ms.setVisibility(View.GONE);//隐藏命盘信息
        }

        boolean isPhone = "微信扫码".equals(orderDeatilsBean.getGamePass());
        int status = this.orderDeatilsBean.getStatus();
        boolean  watch = !TextUtils.isEmpty(orderDeatilsBean.getGameMobile()) && !"0000".equals(orderDeatilsBean.getGameMobile());
        // For the non-publisher side, phone visibility depends only on status 12 and replaces the
        // mobile-number check above.
        if (IsPublish == 0){
            watch = status == 12;
        }
        // Credentials can be viewed either in status 12 with a password present, or by the
        // publisher when the password is not the scan-login marker.
        boolean is_show_watch = (!TextUtils.isEmpty(orderDeatilsBean.getGamePass()) && orderDeatilsBean.getStatus() == 12) || (IsPublish == 1 && !TextUtils.isEmpty(orderDeatilsBean.getGamePass()) && !"微信扫码".equals(orderDeatilsBean.getGamePass()));
        rl_qrcode.setVisibility(isPhone && IsPub!=3 && IsPub!=4 ? View.VISIBLE : View.GONE);//显示二维码


        String gameMobile = orderDeatilsBean.getGameMobile();
        if (gameMobile.length() >= 4 && IsPublish == 0 && !"0000".equals(gameMobile)) {
            // Masks the middle digits when the viewer is not the publisher. For example,
            // "13812345678" becomes "138****5678". The placeholder "0000" and numbers shorter than
            // 4 characters are left as they are.
            gameMobile = gameMobile.substring(0, 3) + "****" + gameMobile.substring(gameMobile.length() - 4);
        }

        // Zone is "Android" only when the zone text contains "安卓", otherwise "IOS". Server is "QQ"
        // only when it contains "QQ", otherwise "weixin".
        intentUrl = "https://weixin.orders.example/?" +
                "GameID=" + GameID +
                "&Zone=" + (orderDeatilsBean.getZone().contains("安卓") ? "Android" : "IOS") + "&" +
                "Server=" + (orderDeatilsBean.getZone().contains("QQ") ? "QQ" : "weixin");
        //没有二维码就显示账号密码



        tv_count_title.setText(IsPub==3 || IsPub==4 ? "陪练信息" : isPhone ? "二维码登录" : "账号信息");//根据条件改标题
        tv_watch.setVisibility(!isPhone && (IsPublish == 0 && IsPub == 3 || (IsPublish == 0 && is_show_watch)) ? View.VISIBLE : View.GONE);
        if (tv_watch.isShown())
            tv_watch.setText(IsPub==3 || IsPub==4 ? "查看号主手机" : "查看账号密码");

        tv_phone.setVisibility(watch ? View.VISIBLE : View.GONE);//显示手机号码
        txt_see_phone.setVisibility(isPhone && this.orderDeatilsBean.getStatus() != 20 && watch && IsPublish == 0 ? View.VISIBLE : View.GONE);

        if (tv_phone.isShown()) {

            tv_phone.setText((IsPub==3 || IsPub==4 ? "号主手机：" : "验证手机：") + gameMobile);//手机号码
            if (IsPublish == 0 && isPhone) {

                Util.setTextColor(tv_phone, gameMobile, "#72A5FF");
            }

        }

        List<String> strings = Arrays.asList("已结算", "协商已处理", "仲裁已处理", "客服强制撤销");


        /**账号密码是否显示 **/
        tv_showps.setVisibility(IsPublish == 1 && IsPub!=3 && IsPub!=4 && is_show_watch && !strings.contains(tv_order_state.getText().toString()) && !isPhone ? View.VISIBLE : View.GONE);//查看账密

        if ((IsPub == 3 || IsPub == 4)) {
            rl_game_ac.setVisibility(View.GONE);
            tv_watch.setVisibility(watch && (IsPub == 3 || IsPub == 4) && IsPublish == 0 ? View.VISIBLE : View.GONE);

        } else if (orderDeatilsBean.getGameAcc().equals("111") && orderDeatilsBean.getGamePass().equals("222") || !is_show_watch) {
            rl_game_ac.setVisibility(View.GONE);
            tv_watch.setVisibility(View.GONE);
        } else {
            rl_game_ac.setVisibility(isPhone ? View.GONE : View.VISIBLE);
            setAccountAndPs(orderDeatilsBean, IsPublish != 0);

        }

        tv_watch.setVisibility(View.GONE);
        tv_phone.setVisibility(View.GONE);
        rl_game_ac.setVisibility(View.GONE);
        txt_see_phone.setVisibility(View.GONE);//查看手机隐藏


        ll_details_account.setVisibility(View.GONE);

        if (!tv_game_name.isShown() && !tv_surplus_time.isShown() && !tv_phone.isShown() && !rl_game_ac.isShown()) {
            ll_details_account.setVisibility(View.GONE);
        }

        if (IsPublish == 1 && (orderDeatilsBean.getStatus() == 11 || orderDeatilsBean.getStatus() == 19)) {
            rl_information.setVisibility(View.GONE);
        } else {
            rl_information.setVisibility(View.VISIBLE);
            LogUtil.e("不显示：" + (IsPublish == 1 ? "接手订单:" + orderDeatilsBean.getAcceptCount() + "单" : "发布订单:" + orderDeatilsBean.getPubCount() + "单"));
            tv_information1.setText(IsPublish == 1 ? "接手订单:" + orderDeatilsBean.getAcceptCount() + "单" : "发布订单:" + orderDeatilsBean.getPubCount() + "单");
            tv_information2.setText(IsPublish == 1 ? "协商撤单:" + orderDeatilsBean.getAcceptConsultCancel() + "单" : "仲裁介入率:" + orderDeatilsBean.getPubCancel());

            tv_information3.setText(IsPublish == 1 ? "介入撤单:" + orderDeatilsBean.getAcceptCancel() + "单" : "结算时间:" + orderDeatilsBean.getSettleHour() + "小时内");

            int status1 = orderDeatilsBean.getStatus();
            int CancelStatus = orderDeatilsBean.getCancelStatus();



            // The contact block applies only to the non-publisher side, and is skipped for games
            // 100 and 138, status 17, and cancel states 12, 15 and 16.
            if (IsPublish == 0 && GameID!=100 && GameID!=138 && status1!=17 && CancelStatus!=12 && CancelStatus!=15 && CancelStatus!=16){
                String QQ = orderDeatilsBean.getQQ() ;
                String MOBILE = orderDeatilsBean.getMobile();
                int qqXing = countStr(QQ, "*"  , 0);
                int moXing = countStr(MOBILE,"*" ,0);

                // Contact details are shown only when both values contain fewer than 3 asterisks.
                // For example, "138****5678" holds 4 and stays hidden.
                if (qqXing<3 && moXing<3){
                    ll_information2.setVisibility(View.VISIBLE);
                    tv_information4.setText("联系扣扣:"+ QQ);
                    tv_information5.setText("联系电话:" + MOBILE);

                    Util.setTextColor(tv_information4, QQ,"#72A5FF");
                    Util.setTextColor(tv_information5, MOBILE,"#72A5FF");
                }

                if (!TextUtils.isEmpty(MOBILE)) {
                    tv_information5.setOnClickListener(new OnMultiClickListener(1000) {
                        @Override
                        public void onMultiClick(View v) {
                            new MyDialogHint<>().create(1, 1016, "是否呼叫：" + MOBILE, "呼叫").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());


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

    /**
     * 统计 ch 在 full 中出现的次数，从 i 开始累加
     */
    public int countStr(String full, String ch ,  int i) {
        // Each call drops everything up to and including the first match and adds one to i. So
        // countStr("1**2*", "*", 0) returns 3.
        if (full.contains(ch)) {
            i ++;
            //截取第一次出现 ch 之后的字符串
            full = full.substring(full.indexOf(ch) + ch.length() ,full.length());
            //递归统计剩余部分
            return countStr(full,ch , i);
        }
        return i;
    }

    /**
     * A true flag shows the full phone number in the highlight colour. A false flag shows ten
     * asterisks in the content colour. Account and password follow the same flag.
     */
    private void watchPhone(boolean b) {
        if (b) {
            tv_phone.setText(IsPub==3 || IsPub==4 ? "号主手机：" + orderDeatilsBean.getGameMobile() : "验证手机：" + orderDeatilsBean.getGameMobile());
            Util.setTextColor(tv_phone, orderDeatilsBean.getGameMobile(), "#72A5FF");
        } else {
            tv_phone.setText((IsPub==3 || IsPub==4 ? "号主手机：" : "验证手机：") + "**********");
            tv_phone.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color_content));
        }
        setAccountAndPs(orderDeatilsBean, b);
    }

    private void setAccountAndPs(OrderDeatilsBean orderDeatilsBean, boolean b) {
        tv_account.setText(MyApplication.getContext().getResources().getString(R.string.s_account, b ? orderDeatilsBean.getGameAcc() : "**********"));
        tv_password.setText(MyApplication.getContext().getResources().getString(R.string.s_password, b ? orderDeatilsBean.getGamePass() : "**********"));

        String replace = tv_account.getText().toString();
        String replace1 = tv_password.getText().toString();
        if (b) {
            // Colour starts just after the first full-width colon, so the label keeps its normal
            // colour. If there is no colon, indexOf gives -1 and the whole text is coloured from
            // 0.
            setTextColor(tv_account, replace.indexOf("：") + 1, replace.length(), "#72A5FF");
            setTextColor(tv_password, replace1.indexOf("：") + 1, replace1.length(), "#72A5FF");

        } else {
            setTextColor(tv_account, 0, replace.length(), "#8f8f8f");
            setTextColor(tv_password, 0, replace1.length(), "#8f8f8f");
        }
    }

    /**
     * Wraps the current text and colours [start, end). Both bounds must lie within the text
     * length.
     */
    private void setTextColor(TextView textView, int start, int end, String cl) {
        Spannable spannable = new SpannableString(textView.getText());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(cl));
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }


    public void share(int type) {
        // Does nothing until order details have been loaded.
        if (orderDeatilsBean != null) {
            ShareOrder(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getIsPub(), type);
        }
    }

    private void initAdvListView() {
        advList = new ArrayList<>();
        advAdapter = new OrderAdvAdapter(getActivity());
        // Adverts are laid out in two columns.
        recycleview_adv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleview_adv.setAdapter(advAdapter);
        advAdapter.setMyOnlickClick((bean, position) -> {
            AddStatistics(bean.getId()+"");
            //点击广告跳转
            addPresemter.DistinguishIntent(bean.getType(),bean.getValue(),bean.getTitle());

        });
    }

    private void setAdvChildList(OrderAdvertisingChild orderAdvertisingChild) {
        // The total advert count arrives as a numeric string in the message field. An empty
        // message is read as 0, which blocks any further page loads.
        AdvRecount = orderAdvertisingChild.getMessage().isEmpty() ? 0 : Integer.parseInt(orderAdvertisingChild.getMessage());
        if (!orderAdvertisingChild.getResult().isEmpty()) {
            // Page 1 replaces the list and ends the pull-down spinner. Later pages append to the
            // same list and end the load-more spinner, so the index must already be advanced
            // before the request.
            if (AdvPageIndex == 1) {
                advList = orderAdvertisingChild.getResult();
                advAdapter.setLists(advList, null);
                mRefreshLayout.endRefreshing();
            } else {
                advList.addAll(orderAdvertisingChild.getResult());
                advAdapter.notifyDataSetChanged();
                mRefreshLayout.endLoadingMore();
            }
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {

        mRefreshLayout.setDelegate(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(mApp, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The built-in load-more footer is hidden, but load-more callbacks still arrive.
        mRefreshLayout.setIsShowLoadingMoreView(false);


    }

    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh ends at once; only load-more fetches advert pages.
        refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!OrderAdvertisingID.isEmpty()) {//广告有数据进行请求
            // More pages are requested only while the rows loaded so far are fewer than the total
            // count. For example, with 20 per page and a total of 45, page 2 loads at index 1 (20
            // < 45) and page 3 at index 2 (40 < 45). At index 3, 60 ≥ 45 stops it.
            if (AdvRecount != 0 && AdvPageIndex * AdvPageSize < AdvRecount) {

                AdvPageIndex = AdvPageIndex + 1;

                try {
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Util.showDialog(getFragmentManager());
                GetOrderAdvertisingChild(1, AdvPageIndex, AdvPageSize, OrderAdvertisingID);
                return true;
            } else {
                mRefreshLayout.endLoadingMore();
            }
        } else {
            refreshLayout.endLoadingMore();
        }

        return true;
    }


}
