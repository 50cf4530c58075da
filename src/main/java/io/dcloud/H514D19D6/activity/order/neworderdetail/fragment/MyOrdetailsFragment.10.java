package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.activity.release.entity.KillOrderBean;
import io.dcloud.H514D19D6.activity.release.entity.MessageData;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Detail screen for one order: deleting it, changing it in place, notifying the acceptor, and the
 * bounty status row.
 */
@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {
    private OrderDeatilsBean orderDeatilsBean;


    /**
     * Read by setBountyStatus: 1 can show "查看截图", 0 always shows "上传截图", and any other value falls
     * to "未完成".
     */
    private int IsPublish = 0;
    private int bountyPrice = 0;//全部已购悬赏金额

    private boolean isStudioOrder;
    private MessageData messageData;

    @ViewInject(R.id.rl_bounty)
    RelativeLayout rl_bounty;
    @ViewInject(R.id.txt_bounty_state)
    TextView txt_bounty_state;
    @ViewInject(R.id.iv_state)
    ImageView iv_state;

    private HashMap<Integer, String> bountyState = new HashMap<>();//悬赏状态

    private String bountyStatusHint = "";

    /**
     * Set to true only after a delete succeeds, just before the screen is closed.
     */
    private boolean RefreshList = false;//列表是否刷新


    //删除/作废订单，等级接单
    private void LevelOrderDelSelf(String SerialNo, String Cause) {
        // The response is only kept in onSuccess and parsed in onFinished, which runs after either
        // success or error; hasError stops a failed call from being parsed.
        Http.LevelOrderDelSelf(SerialNo, Cause, new Callback.CommonCallback<String>() {
            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e("删除订单1:" + result);
                    LogUtil.e(TAG + "\t" + result);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

                if (!hasError && result != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == 1) {//操作成功
                                // messageData is the "删除订单" message built by getUserInfoBySerialNo
                                // with type 0, which builds it without posting, so it is posted
                                // only once the delete has succeeded.
                                if (isStudioOrder) {
                                    EventBus.getDefault().post(messageData, "AddOrder");//发给系统消息
                                }
                                RefreshList = true;
                                // There is no return here, so the server's Err text is still shown
                                // as a toast after the screen is closed.
                                getActivity().onBackPressed();
                            } else if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), object.getInt("Result"));
                                // Return so the login redirect is not followed by an Err toast.
                                return;
                            }
                            ToastUtils.showShort(object.getString("Err"));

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

    //查询等级接单详情
    private void getUserInfoBySerialNo(String SerialNo, int type) {
        Http.GetUserInfoBySerialNo(SerialNo, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // TextUtils.isEmpty already treats null as empty, so a null result never reaches
                // the parser.
                if (result != null && !TextUtils.isEmpty(result)) {
                    LogUtil.e("工作室信息:" + result);
                    // Only the first entry is used. An empty Result list throws
                    // IndexOutOfBoundsException here and no message is built.
                    List<KillOrderBean.ResultBean> result1 = GsonTools.changeGsonToBean(result, KillOrderBean.class).getResult();
                    messageData = new MessageData();
                    messageData.setKillCreatUserId(result1.get(0).getUserID() + "");
                    messageData.setKillAcceptCount(result1.get(0).getAcceptCount() + "");
                    messageData.setKillCreatUserImg(result1.get(0).getCreateUserImg());
                    messageData.setKillGradle(result1.get(0).getScore() + "");
                    messageData.setKillLevel(result1.get(0).getPowerLevel());
                    messageData.setKillName(result1.get(0).getNickName());
                    messageData.setKillPic(result1.get(0).getHeadPortrait());
                    messageData.setKillZone(result1.get(0).getZone());
                    messageData.setKillUserId(result1.get(0).getAcceptUserID() + "");
                    messageData.setKillCreatUserName(result1.get(0).getCreateUserName());
                    messageData.setSerialNo(orderDeatilsBean.getSerialNo());
                    messageData.setServerName(result1.get(0).getServerName());
                    messageData.setTitle(result1.get(0).getTitle());
                    messageData.setChatMode("1");
                    messageData.setChatType("2");
                    messageData.setGameImg("");
                    messageData.setMsgType("10");//通知发布方
                    messageData.setInGoodPrice(result1.get(0).getInGoodPrice() + "");
                    messageData.setIsPub("0");
                    messageData.setMsgInfo2("");


                    // Type 0 only prepares the delete message for LevelOrderDelSelf to post. Any
                    // other type is an edit and is posted at once.
                    if (type == 0) {
                        messageData.setMsg("删除订单");
                        messageData.setMsgInfo("用户已删除订单88888");

                    } else {
                        messageData.setMsg("编辑订单");
                        messageData.setMsgInfo("用户已编辑订单88888");
                        EventBus.getDefault().post(messageData, "AddOrder");//发给系统消息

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

    //修改订单
    boolean modifyPsSucces = true;

    private void LevelOrderModifySpecial(String SerialNo, final String Type, String remark, String password, final String addTime) {
        Http.LevelOrderModifySpecial(SerialNo, Type, remark, password, new Callback.CommonCallback<String>() {
            private boolean hasError = false;
            private String result = null;


            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any transport error sets hasError, so onFinished skips parsing. For Type "2" it
                // also sets modifyPsSucces back to true.
                hasError = true;
                if (Type.equals("2")) {
                    modifyPsSucces = true;
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

                if (!hasError && result != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == 1) {//操作成功
                                if (Type.equals("0") || Type.equals("1")) {//编辑成功
                                    UserAction(UAParms.Menu_Release, UAParms.Action_Release9);
                                }
                                ToastUtils.showShort(object.getString("Err"));
                                // The follow-up call passes addTime as the remark with Type "1"
                                // and an empty addTime, so this chain goes only one level deep. It
                                // starts before refresh(), and a successful second call refreshes
                                // again.
                                if (!TextUtils.isEmpty(addTime)) {//加价的同时加时
                                    LevelOrderModifySpecial(orderDeatilsBean.getSerialNo(), "1", addTime, "", "");//加钱同时加工时
                                }
                                isStudioOrder(orderDeatilsBean.getSerialNo(), 1);//1:编辑订单


                                refresh();

                            } else if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), object.getInt("Result"));
                            } else if (object.getInt("Result") == -3) {
                                new MyDialogHint<>()
                                        .create(6, 2001, "支付密码不正确", "重新输入", "忘记密码")
                                        .setMyDialogHintOnclickListener(rechargeOnclickListener)
                                        .show(getFragmentManager(), MyDialogHint.class.getName());
                            } else
                                ToastUtils.showShort(object.getString("Err"));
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
     * 调用im接口，向订单接单方发送消息
     *
     * @param str
     */
    private void sendSysMsg(String str, String hour, int type) {
        // type 1 reads str as hours, type 0 reads str as an amount, and any other type uses hour
        // for the hours and str for the amount.
        PersonChat personChat = new PersonChat();
        if (type == 1) {
            personChat.setTitle("补时");
            personChat.setChatMessage("您接手的订单已补时" + str + "小时");
        } else if (type == 0) {
            personChat.setTitle("补款");
            personChat.setChatMessage("您接手的订单已补款" + str + "元");
        } else {
            personChat.setTitle("补款补时");
            personChat.setChatMessage("您接手的订单已补时" + hour + "小时并加款" + str + "元");
        }
        // The message goes to the order's acceptor. It is posted with the "SendSysMsg" tag, so
        // only subscribers to that tag receive it.
        personChat.setAccount(orderDeatilsBean.getAcceptUserID() + "");
        personChat.setSerialNo(orderDeatilsBean.getSerialNo());
        EventBus.getDefault().post(personChat, "SendSysMsg");
    }

    /**
     * Codes 10–19 map to status labels. put overwrites the same keys, so calling this on every
     * refresh leaves ten entries.
     */
    private void creatBountState() {

        bountyState.put(10, "未完成");
        bountyState.put(11, "审核中");
        bountyState.put(12, "已通过");
        bountyState.put(13, "未通过");
        bountyState.put(14, "未通过异常");
        bountyState.put(15, "客服介入中");
        bountyState.put(16, "客服已通过");
        bountyState.put(17, "客服未通过");
        bountyState.put(18, "待付款");
        bountyState.put(19, "已结束");


    }

    private void justBountyDatas(List<BountyDetail2.Result> results) {
        // Observable.just rejects a null item, so results must be non-null. The null check in
        // onNext only covers an empty list.
        io.reactivex.Observable.just(results)
                .map(s -> {
                    boolean listIsNull = setPurchasedCheck(results);
                    return listIsNull;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so this subscription is disposed along with the fragment's others.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean listIsNull) {
                        boolean hasValue = false;
                        if (results != null && results.size() > 0) hasValue = true;
                        // setPurchasedCheck returns true whenever results is empty, so the row is
                        // hidden exactly when there are no results.
                        if (listIsNull && !hasValue) {//没有待处理与分数表
                            rl_bounty.setVisibility(View.GONE);
                        } else {
                            creatBountState();
                            setBountyStatus(results);
                            setBountyView(listIsNull, results);

                        }
                    }

                    // Errors thrown in setPurchasedCheck end here silently, and the bounty row
                    // keeps its previous state.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 设置悬赏状态&&显示状态
     *
     * @param datas
     */
    private void setBountyStatus(List<BountyDetail2.Result> datas) {
        // Any entry whose status is not 10 ("未完成") or 18 ("待付款") counts as progressed. An empty
        // list leaves this false.
        boolean isCompleted = false;//悬赏状态
        for (BountyDetail2.Result result : datas) {
            if (!(result.getStatus() == 10 || result.getStatus() == 18)) {
                isCompleted = true;
                break;
            }
        }

        // The IsPublish == 1 branch needs a progressed entry. Otherwise 1 falls through to "未完成",
        // while 0 gives "上传截图" regardless of status.
        if (isCompleted && IsPublish == 1) {
            bountyStatusHint = "查看截图";
        } else if (IsPublish == 0) {
            bountyStatusHint = "上传截图";
        } else {
            bountyStatusHint = "未完成";

        }
        txt_bounty_state.setText(bountyStatusHint);
        // Only "未完成" is grey (#8f8f8f) with the arrow hidden. The other two hints are blue and
        // show it.
        iv_state.setVisibility(bountyStatusHint.equals("未完成") ? View.GONE : View.VISIBLE);
        txt_bounty_state.setTextColor(bountyStatusHint.equals("未完成") ? Color.parseColor("#8f8f8f") : Color.parseColor("#5190FF"));

    }

    private BountyEntity.ResultDTO bountySetModel;
    private List<BountyEntity.ResultDTO.RewardOrderModelListDTO> allBountyModels;

    //悬赏
    private boolean setPurchasedCheck(List<BountyDetail2.Result> results) {
        allBountyModels = new ArrayList<>();
        boolean listIsNull; //悬赏列表是否非空
        boolean bountySetIsNull; //悬赏设置是否非空

        boolean isPurchased;
        // Despite the names, listIsNull and bountySetIsNull are true when their list has at least
        // one entry.
        listIsNull = !(results == null || results.size() <= 0);
        bountySetIsNull = !(bountySetModel.getRewardOrderModelList() == null || bountySetModel.getRewardOrderModelList().size() <= 0);

        // Returns true, which the caller reads as "nothing to show", when either the results or
        // the reward-model list is null or empty.
        if (!listIsNull || !bountySetIsNull) {//设置列表、公示列表任一为空
            return true;
        }
        for (BountyDetail2.Result result : results) {//悬赏视图，遍历悬赏分数表results
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO model : bountySetModel.getRewardOrderModelList()) {
                if (result.getOrderType() == model.getRewardMode()) {//订单Type匹配
                    isPurchased = true;
                    break;
                }
            }
            return true;
        }

        allBountyModels = new ArrayList<>();

        allBountyModels.addAll(bountySetModel.getRewardOrderModelList());

        for (BountyDetail2.Result result : results) {//先遍历分数表找OrderType类型 相同的
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO model : allBountyModels) {
                if (result.getOrderType() == model.getRewardMode()) {//订单Type匹配

                    model.setIscheck(true);
                    model.setBuy(true);
                    model.setAdd(true);//添加
                    if (result.getOrderType() == 14) {
                        model.setIsNeedImg(result.getIsNeedImg());
                        model.setCusContent(result.getTitle());
                        model.setTitle("自定义赏金");
                        double price = result.getPrice();
                        bountyPrice += (int) price;
                        model.getRewardOrderModelNumberList().get(0).setRewardPrice(price);
                    } else {
                        for (BountyEntity.ResultDTO.RewardOrderModelListDTO.RewardOrderModelNumberListDTO modelNumberListDTO : model.getRewardOrderModelNumberList()) {
                            if (result.getRateNum() == modelNumberListDTO.getSessionNumber()) {
                                model.setCheckPos(model.getRewardOrderModelNumberList().indexOf(modelNumberListDTO));
                                modelNumberListDTO.setRewardPrice(result.getPrice());
                                double price = modelNumberListDTO.getRewardPrice();
                                bountyPrice += (int) price;
                            }
                        }
                    }

                }

            }
        }
        LogUtil.e("已购赏金金额：" + bountyPrice);
        return false;
    }

    /**
     * 获取已购悬赏列表
     */
    private List<BountyEntity.ResultDTO.RewardOrderModelListDTO> getIsBuyBtyList() {
        // A new list is built on each call, so adding to or removing from it leaves
        // allBountyModels unchanged. It is empty when allBountyModels is null or empty.
        List<BountyEntity.ResultDTO.RewardOrderModelListDTO> isBuyBtyList = new ArrayList<>();
        if (allBountyModels != null && allBountyModels.size() > 0)
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO model : allBountyModels) {
                if (model.isBuy()) {
                    isBuyBtyList.add(model);
                }
            }
        return isBuyBtyList;
    }


}
