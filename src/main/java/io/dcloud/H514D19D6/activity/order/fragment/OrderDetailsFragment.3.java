package io.dcloud.H514D19D6.activity.order.fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceApplyAc;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceDeatilsAc;
import io.dcloud.H514D19D6.activity.user.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.help.InsuranceCusService;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.FullyLinearLayoutManager;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 订单详情
 *
 */
@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * IsPublish comes from the arguments (0 or 1 per this comment); IsPub is overwritten from the
     * order in setDetails, and values 3 and 4 switch labels and hide controls.
     */
    private int IsPublish = 0,IsPub=1;//0为接手的订单，1为发布的订单
    //订单的path
    private int path;
    private OrderDeatilsBean orderDeatilsBean;
    private String[] statusArr;
    private String[] cancelstatus_arr;
    private int GameID;//游戏id

    @ViewInject(R.id.rl_order_details)
    RelativeLayout rl_order_details;//订单详情外层布局
    @ViewInject(R.id.tv_zhiding)
    TextView tv_zhiding;//置顶的标识
    @ViewInject(R.id.tv_game_name)
    TextView tv_game_name;//代练的昵称
    @ViewInject(R.id.tv_game_message)
    TextView tv_game_message;
    @ViewInject(R.id.tv_order_state)
    TextView tv_order_state;//订单的状态
    @ViewInject(R.id.tv_release_time)
    TextView tv_release_time;//发布时间
    @ViewInject(R.id.tv_take_time)
    TextView tv_take_time;//接收时间
    @ViewInject(R.id.tv_surplus_time)
    TextView tv_surplus_time;//剩余时间
    @ViewInject(R.id.tv_complete_time)
    TextView tv_complete_time;//完成时间
    @ViewInject(R.id.tv_details_number)
    TextView tv_details_number;//订单编号
    @ViewInject(R.id.tv_details_area)
    TextView tv_details_area;//游戏区服
    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit;//代练时限
    @ViewInject(R.id.tv_security_price)
    TextView tv_security_price;//安全保证金
    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price;//效率保证金
    @ViewInject(R.id.tv_price)
    TextView tv_price;//价格
    @ViewInject(R.id.tv_push_hint)
    TextView tv_push_hint;//加价提示文字
    @ViewInject(R.id.ll_details_requirement)
    LinearLayout ll_details_requirement;//订单要求的外层布局
    @ViewInject(R.id.tv_requirement)
    TextView tv_requirement;//订单的要求
    @ViewInject(R.id.tv_requirement_title)
    TextView tv_requirement_title;//订单要求的title
    @ViewInject(R.id.ll_details_game_message)
    LinearLayout ll_details_game_message;//游戏信息
    @ViewInject(R.id.rl_content)
    RelativeLayout rl_content;//相似订单的布局
    @ViewInject(R.id.rl_insurance)
    RelativeLayout rl_insurance;//立即代练险布局
    @ViewInject(R.id.txt_insurance_price)
    TextView txt_insurance_price;//保费
    @ViewInject(R.id.txt_insurance_sn)
    TextView txt_insurance_sn;//保单号
    @ViewInject(R.id.txt_insurance_state)
    TextView txt_insurance_state;//账号保障中
    @ViewInject(R.id.txt_insurance_time)
    TextView txt_insurance_time;//距保障结束
    @ViewInject(R.id.txt_modify_price)
    TextView txt_modify_price;//修改保费
    @ViewInject(R.id.txt_lifeClaim)
    TextView txt_lifeClaim;//代练安全险说明
    @ViewInject(R.id.line3)
    View line3;//修改保费和申请退保中间的线

    private FullyLinearLayoutManager mLayoutManager;//线性布局管理器

    @ViewInject(R.id.tv_state1)
    TextView tv_state1;//订单状态第一条
    @ViewInject(R.id.tv_state2)
    TextView tv_state2;//订单状态第二条
    @ViewInject(R.id.tv_state3)
    TextView tv_state3;//订单状态第三条
    int Status1;
    int Status2;
    int Status3;

    @ViewInject(R.id.rl_message)
    RelativeLayout rl_message;//订单信息

    @ViewInject(R.id.iv_taker_level)
    ImageView iv_taker_level;//接手代练等级
    @ViewInject(R.id.takers_mask)
    View takers_mask;//接手代练等级下的线

    @ViewInject(R.id.tv_follow)
    TextView tv_follow;//找相似/重发订单按钮

    @ViewInject(R.id.ll_find_rank)
    LinearLayout ll_find_rank;//查询排名

    @ViewInject(R.id.ll_fillin_money)
    LinearLayout ll_fillin_money;//补单

    private int userid;//用户id

    private int modifyInsuarancePrice;
    private String ps;

    public Handler mHandler;


    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        userid = Util.getUserId();
        // getArguments() must be non-null and carry "bean"; "IsPublish" and "path" fall back to 0
        // when absent.
        orderDeatilsBean = (OrderDeatilsBean) getArguments().getSerializable("bean");
        IsPublish = getArguments().getInt("IsPublish", 0);
        path = getArguments().getInt("path",0);
        statusArr = getResources().getStringArray(R.array.status_arr);
        cancelstatus_arr=getResources().getStringArray(R.array.cancelstatus_arr);
        mLayoutManager = new FullyLinearLayoutManager(MyApplication.getInstance());
        // Status1..Status3 are read when the click happens, not when the listener is attached, so
        // later assignments are honoured.
        tv_state1.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                Statushandling(Status1);//状态点击事件
            }
        });
        tv_state2.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                Statushandling(Status2);//状态点击事件
            }
        });
        tv_state3.setOnClickListener(new OnMultiClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                Statushandling(Status3);//状态点击事件
            }
        });
        initRefreshLayout();//初始化刷新控件
        initAdvListView();//广告位
    }

    @Override
    protected void onLazyLoadOnce() {
        // Uses the xUtils task controller, so the detail binding and the follow-up requests run
        // after the views bound in initView exist.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                setDetails(orderDeatilsBean);
                LevelOrderProgressList(orderDeatilsBean.getSerialNo());//获取订单进度
                GetSysParam();
                GetOrderAdvertising(orderDeatilsBean.getGameID(), IsPublish, orderDeatilsBean.getStatus());
            }
        });
    }

    /**
     * 加载立即代练界面内容
     *
     * @param orderDeatilsBean 订单详情
     */
    public void setDetails(final OrderDeatilsBean orderDeatilsBean) {
        // A null order leaves every view untouched, including the loading indicator dismissed at
        // the end of this block.
        if (orderDeatilsBean != null) {
            GameID = orderDeatilsBean.getGameID();
            IsPub=orderDeatilsBean.getIsPub();
            setInsurance(orderDeatilsBean);
            setOrderTitle(orderDeatilsBean.getTitle());
            // This label follows the IsPublish argument, while most other checks below also use
            // IsPub from the order.
            tv_follow.setText(IsPublish==0?"找相似":"重发订单");
            if (!TextUtils.isEmpty(orderDeatilsBean.getUpPriceTip())) {
                tv_push_hint.setText(orderDeatilsBean.getUpPriceTip());
                tv_push_hint.setVisibility(View.VISIBLE);
            } else {
                tv_push_hint.setVisibility(View.GONE);
                tv_push_hint.setText("");
            }
            tv_details_number.setText(getString(R.string.order_serialno, orderDeatilsBean.getSerialNo()));
            tv_details_area.setText(new Util().DistrictTransformation(orderDeatilsBean.getGame(),
                    orderDeatilsBean.getZone(),
                    orderDeatilsBean.getServer()));
            tv_details_time_limit.setText(String.valueOf(orderDeatilsBean.getTimeLimit()));
            tv_security_price.setText(String.valueOf(orderDeatilsBean.getEnsure1()));
            tv_efficiency_price.setText(String.valueOf(orderDeatilsBean.getEnsure2()));
            tv_price.setText(String.valueOf(orderDeatilsBean.getPrice()));

            tv_requirement.setText(orderDeatilsBean.getRequire());
            tv_requirement_title.setText(orderDeatilsBean.getIsPub()==3?"订单要求":"代练要求");
            boolean showMsg = false;
            // showMsg true means the game info block is hidden, not shown.
            if (GameID==101||GameID==150) {//这两个游戏不显示游戏信息
                showMsg = true;
            }
            tv_game_message.setText(orderDeatilsBean.getCurrInfo());
            ll_details_requirement.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getRequire()) ? View.GONE : View.VISIBLE);
            ll_details_game_message.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getCurrInfo())
                    || showMsg ? View.GONE : View.VISIBLE);
            int status = orderDeatilsBean.getStatus();
            // Status codes start at 10, so status 12 reads statusArr[2]. Status 16 switches to
            // cancelstatus_arr with the same offset, so cancel status 15 reads
            // cancelstatus_arr[5]. Both codes must fall inside their arrays.
            tv_order_state.setText(status == 16 ? cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10] : statusArr[status - 10]);
            rl_order_details.setVisibility(View.VISIBLE);
            // These visibilities are set first; the branch below can still hide the completion
            // time.
            tv_release_time.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getCreateDate()) ? View.GONE : View.VISIBLE);
            tv_complete_time.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getEndDate()) ? View.GONE : View.VISIBLE);
            tv_take_time.setVisibility(TextUtils.isEmpty(orderDeatilsBean.getStartDate()) ? View.GONE : View.VISIBLE);
            tv_release_time.setText("发布时间：" + orderDeatilsBean.getCreateDate());
            tv_take_time.setText("接手时间：" + orderDeatilsBean.getStartDate());
            rl_message.setVisibility(status == 11 ? View.GONE : View.VISIBLE);
            // && binds tighter than ||, so status 17 counts as finished on its own. Status 16
            // counts only with cancel status 12, 15 or 16.
            if (status == 16 && (orderDeatilsBean.getCancelStatus() == 12
                    || orderDeatilsBean.getCancelStatus() == 15 || orderDeatilsBean.getCancelStatus() == 16)
                    || status==17) {
                tv_complete_time.setText("完成时间：" + orderDeatilsBean.getEndDate());
                tv_surplus_time.setVisibility(View.GONE);
                tv_game_name.setVisibility(View.GONE);
            } else {
                tv_complete_time.setVisibility(View.GONE);
                tv_game_name.setVisibility(View.VISIBLE);
                tv_game_name.setText(IsPub==3||IsPub==4? getResources().getString(R.string.s_pei_game_actor, orderDeatilsBean.getActor()) : getResources().getString(R.string.s_game_actor, orderDeatilsBean.getActor()));
                // For status 11 the remaining-time view is not touched and keeps its previous
                // visibility.
                if (status != 11) {
                    tv_surplus_time.setVisibility(View.VISIBLE);
                    tv_surplus_time.setText(getResources().getString(R.string.s_leavetime, orderDeatilsBean.getLeaveTime()));
                }
            }
            tv_zhiding.setVisibility(status != 11 && IsPublish == 1&&IsPub!=3  ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the row's space. Rank lookup appears only for games
            // 107 and 100, status 12, on taken orders outside path 1, and never for IsPub 3 or 4.
            ll_find_rank.setVisibility(IsPub == 3||IsPub==4?
                    View.INVISIBLE:(((GameID == 107 || GameID == 100) && status == 12 && IsPublish != 1&&path!=1) ?
                    View.VISIBLE : View.INVISIBLE));
            // Top-up is offered only on published orders in status 12, 13 or 14.
            ll_fillin_money.setVisibility((status == 12 || status == 13 || status == 14)&& IsPublish == 1? View.VISIBLE : View.GONE);
            setCreaeType(orderDeatilsBean);//发布类型
            setLeftBottom(status, orderDeatilsBean);//订单状态
            StatusSorting(orderDeatilsBean);//状态整理
            Reminder(status);
            showFirstPhoto(status, orderDeatilsBean.getCancelStatus());
            // This and the level lookup below use the field orderDeatilsBean, not the parameter.
            AccountMessage(this.orderDeatilsBean);
            boolean showLevel = IsPublish == 1 && status != 11;
            if (showLevel) {
                int acceptPowerLevel = this.orderDeatilsBean.getAcceptPowerLevel();
                iv_taker_level.setVisibility(View.VISIBLE);
                takers_mask.setVisibility(View.VISIBLE);
                // Level 0 maps to icon 1 and level 1 to icon 2; every other value shows icon 3.
                iv_taker_level.setImageResource(acceptPowerLevel == 0 ? R.mipmap.icon_takers_level_1 :
                        acceptPowerLevel == 1 ? R.mipmap.icon_takers_level_2 : R.mipmap.icon_takers_level_3);
            } else {
                iv_taker_level.setVisibility(View.GONE);
                takers_mask.setVisibility(View.GONE);
            }
            rl_content.setVisibility(View.VISIBLE);//相似订单的视图
            //按游戏选择相似订单的关键字
            String[] keyword = null;
            if (GameID == 107) {
                keyword = Util.keyWord107;
            } else if (GameID == 100) {
                keyword = Util.keyWord100;
            } else if (GameID == 121) {
                keyword = Util.keyWord121;
            } else if (GameID == 124) {
                keyword = Util.keyWord124;
            } else if (GameID == 125) {
                keyword = Util.keyWord125;
            }else if(GameID==126){
                keyword = Util.keyWord126;
            }
            SimilarOrder(keyword, orderDeatilsBean.getTitle());
            setFollowTxt(orderDeatilsBean);

            Util.dismissLoading();
            addTipView();
        }

    }

    /**
     * 立即代练险的业务逻辑
     *
     * @param orderDeatilsBean 订单详情
     */
    private void setInsurance(final OrderDeatilsBean orderDeatilsBean) {

        // The insurance block appears only on published orders with a nonzero premium.
        if (orderDeatilsBean.getInsurance() == 0 || IsPublish != 1) {
            rl_insurance.setVisibility(View.GONE);
        } else {
            rl_insurance.setVisibility(View.VISIBLE);
            // Premium 5 with a max claim of 1000 reads "5元(最高赔付1000元)".
            txt_insurance_price.setText("" + orderDeatilsBean.getInsurance() + "元(最高赔付" + orderDeatilsBean.getMaxClaimAmount() + "元)");
            txt_insurance_sn.setText(orderDeatilsBean.getPolicySerialNo());//保单号
            String policyStatus = orderDeatilsBean.getPolicyStatus();
            // equals is called on policyStatus, claimState, IsShowCancelInsurance and ClaimIsRead,
            // so the order must supply them non-null. Policy codes other than "10" to "13" show
            // blank.
            txt_insurance_state.setText(policyStatus.equals("10") ? "账号保障中" :
                    policyStatus.equals("11") ? "理赔申请中" :
                            policyStatus.equals("12") ? "已理赔" :
                                    policyStatus.equals("13") ? "账号保障结束" : "");
            // An empty value leaves the earlier text in place.
            if (!TextUtils.isEmpty(orderDeatilsBean.getLeavePolicy()))
                txt_insurance_time.setText(orderDeatilsBean.getLeavePolicy());
            String claimState = orderDeatilsBean.getClaimState();
            int status = orderDeatilsBean.getStatus();
            // Status 11 offers surrender. Otherwise claim state "0" or "1" opens the claim details
            // and anything else opens a new claim. The button is hidden once the policy is "13".
            txt_modify_price.setText(status == 11 ? "申请退保" : (claimState.equals("0") || claimState.equals("1")) ? "查看理赔详情" : "申请理赔");
            txt_modify_price.setVisibility(policyStatus.equals("13") ? View.GONE : View.VISIBLE);
            line3.setVisibility(orderDeatilsBean.getIsShowCancelInsurance().equals("1") ? View.VISIBLE : View.GONE);
            // The claim result dialog appears only while the result ("1" or "2") is still unread.
            if ((claimState.equals("1") || claimState.equals("2")) && orderDeatilsBean.getClaimIsRead().equals("0"))
                showInsuranceDialog(2, orderDeatilsBean);//理赔结果未读时显示弹窗
            txt_lifeClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), BaseWebActivity.class)
                            .putExtra("bean", new WebBean("代练安全险","https://m.orderhost.example/lifeSafety.html" )));
                }
            });
            txt_modify_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status and claim state are read again at click time from the same bean.
                    // Index 3 is the surrender confirmation; index 2 is the claim flow.
                    int index = orderDeatilsBean.getStatus() == 11 ? 3 : 2;
                    if (index == 2) {
                        String claimState = orderDeatilsBean.getClaimState();
                        if (claimState.equals("0") || claimState.equals("1"))
                            startActivity(new Intent(getActivity(), InsuranceDeatilsAc.class).putExtra("bean", orderDeatilsBean));
                        else {
                            //先判断是否有实名认证
                            if (Util.getHaveRealName().equals("1"))
                                startActivity(new Intent(getActivity(), InsuranceApplyAc.class).putExtra("bean", orderDeatilsBean));
                            else
                                getUserInfoList(2);//实名认证
                        }
                    } else {
                        showInsuranceDialog(1, orderDeatilsBean);
                    }

                }
            });
            txt_surrender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), InsuranceCusService.class));
                }
            });
        }


    }

    /**
     * 判断余额是否充足
     *
     * @param userInfoListBean 用户信息
     */
    private void judBalance(UserInfoListBean userInfoListBean) {
        // Available balance is total minus frozen, e.g. 20.5 - 5.0 = 15.5.
        float balance = userInfoListBean.getSumBal() - userInfoListBean.getFreezeBal();
        // Equal amounts count as enough, e.g. balance 5.0 against premium 5.
        if (balance - modifyInsuarancePrice >= 0.00f) {
            //余额充足
            //先判断是否设置了支付密码
            if (Util.getHavePayPass().equals("0")) {
                // Both dialog paths send message 1000 before showing, so mHandler must be assigned
                // before this runs.
                mHandler.sendEmptyMessage(1000);
                new MyDialogHint<>().create(1,
                        1018,
                        "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int requestCode, Object object) {
                                startActivity(new Intent(getActivity(),
                                        SetPayPsActivity.class));
                            }

                            @Override
                            public void dialogCancel(int requestCode, Object object) {

                            }
                        }).show(getFragmentManager(), MyDialogHint.class.getName());
            } else {
                // The new premium goes as a string and also multiplied by 10, e.g. 5 becomes "5"
                // and "50".
                LifeInsuranceModify(3,
                        orderDeatilsBean.getPolicySerialNo(),
                        modifyInsuarancePrice + "",
                        (modifyInsuarancePrice*10) + "",
                        ps, orderDeatilsBean.getPolicyStamp() + "");
            }


        } else {
            mHandler.sendEmptyMessage(1000);
            // The shortfall is rounded to the nearest integer, halves to even, with a floor of 1.
            // Premium 5 against balance 4.7 gives 0.3, then 0, then 1; against balance 2.4 it
            // gives 2.6, then 3.
            int price = (int) Math.rint(modifyInsuarancePrice - balance);
            if (price == 0) price = 1;
            //余额不足
            new MyDialogHint<>()
                    .create(3,
                            price,
                            1000,
                            getResources().getString(R.string.hint_recharge_receipt),
                            "知道了",
                            "去充值")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int requestCode, Object object) {
                            // Request code 259 marks the result as coming back from recharge.
                            startActivityForResult(new Intent(getActivity(),
                                    RechargeActivity.class), 259);
                        }

                        @Override
                        public void dialogCancel(int requestCode, Object object) {

                        }
                    })
                    .show(getFragmentManager(), MyDialogHint.class.getName());
        }
    }

}
