package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.NewSeeAccountAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.BountyDetailsAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.BountyForeignDetailsAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.PayPresenters;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.BountyPop;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.BountyEntity;
import io.dcloud.H514D19D6.activity.share.SemActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalScrollBarColorDecoration;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_my_ordetails)
public class MyOrdetailsFragment extends NewBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, IimLoginView {
    /**
     * Holds the accepting user's id as text, set by addMember on non-internal channels.
     */
    private String MembersID;
    private String[] cancelstatus_arr;
    private String[] statusArr;
    private ShareOrderBean shareOrderBean;
    @ViewInject(R.id.rl_bounty)
    RelativeLayout rl_bounty;
    @ViewInject(R.id.recy_bounty)
    RecyclerView recy_bounty;
    //悬赏详情
    private List<BountyEntity.ResultDTO.RewardOrderModelListDTO> allBountyModels;
    @ViewInject(R.id.ll_bounty_hint)
    LinearLayout ll_bounty_hint;
    private int IsPub = 1;//1、公共频道，2、优选频道，0\4、内部频道
    private int IsPublish = 0;
    /**
     * Starting price handed to the bounty popup. It is replaced after a confirmed payment.
     */
    private int bountyPrice = 0;
    private OrderDeatilsBean orderDeatilsBean;
    private boolean isStudioOrder;
    /**
     * Filled lazily by setCusBountyModel. Set it to null to force a fresh lookup.
     */
    public BountyEntity.ResultDTO.RewardOrderModelListDTO cusBountyModel;
    public List<BountyEntity.ResultDTO.RewardOrderModelListDTO> otherBountyModels;
    /**
     * Forwards the channel picked in the share sheet to toShare.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int shareCheck) {
            toShare(shareCheck);
        }
    };

    /**
     * When is is true and resultList has items, the server's bounty details are shown read-only.
     * Otherwise the local bounty models are shown, and a tap opens the bounty popup only when
     * IsPublish is 1.
     */
    private void setBountyView(boolean is, List<BountyDetail2.Result> resultList) {
        rl_bounty.setVisibility(View.VISIBLE);
        // The hint row is shown only for published orders.
        ll_bounty_hint.setVisibility(IsPublish == 1 ? View.VISIBLE : View.GONE);
        LinearLayoutManager mGridLayoutManager = new GridLayoutManager(MyApplication.getContext(), 2);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,
                false);
        boolean isNotEmpty = resultList != null && resultList.size() > 0;
        if (is && isNotEmpty) {
            // More than two entries scroll horizontally with a colored scrollbar. Two or fewer go
            // in a two-column grid with a 15mm gap.
            recy_bounty.setLayoutManager((resultList.size() > 2) ? mLinearLayoutManager : mGridLayoutManager);
            if (resultList.size() > 2) {
                recy_bounty.addItemDecoration(new HorizontalItemDecoration(15));
                recy_bounty.addItemDecoration(new HorizontalScrollBarColorDecoration(requireActivity(), 6.0f, 66f, 28f,
                        0xFFDEDEDF, 0xFFBBBBBD));
            } else {
                recy_bounty.addItemDecoration(new GridDividerItemDecoration(2, AutoSizeUtils.mm2px(requireActivity(),
                        15f), 0, 0));
            }
            BountyForeignDetailsAdapter mAdapter = new BountyForeignDetailsAdapter(requireActivity());
            recy_bounty.setAdapter(mAdapter);
            mAdapter.setLists(resultList, null);
        } else {
            List<BountyEntity.ResultDTO.RewardOrderModelListDTO> btyList = getIsBuyBtyList();
            // In the published case the layout is chosen by the count of all bounty models, not
            // btyList. allBountyModels must be non-null here when IsPublish is 1.
            boolean isList = IsPublish == 1 ? allBountyModels.size() > 2 : btyList.size() > 2;
            recy_bounty.setLayoutManager(isList ? mLinearLayoutManager : mGridLayoutManager);
            if (isList) {
                recy_bounty.addItemDecoration(new HorizontalItemDecoration(15));
                recy_bounty.addItemDecoration(new HorizontalScrollBarColorDecoration(requireActivity(), 6.0f, 66f, 28f,
                        0xFFDEDEDF, 0xFFBBBBBD));
            } else {
                recy_bounty.addItemDecoration(new GridDividerItemDecoration(2, AutoSizeUtils.mm2px(getContext(),
                        15f), 0, 0));
            }
            BountyDetailsAdapter mAdapter = new BountyDetailsAdapter(requireActivity());
            recy_bounty.setAdapter(mAdapter);
            mAdapter.setItemClick((dto, position) -> {
                if (IsPublish == 1) {
                    showBountyPop();
                }
            });
            if (IsPublish == 1) {
                mAdapter.setLists(compareBountyModels(), null);
            } else {
                mAdapter.setLists(btyList, null);
            }
        }
    }

    private List<BountyEntity.ResultDTO.RewardOrderModelListDTO> compareBountyModels() {
        List<BountyEntity.ResultDTO.RewardOrderModelListDTO> lists = new ArrayList<>();
        if (allBountyModels != null && allBountyModels.size() > 0) {
            lists.addAll(allBountyModels);
            // Sorting a copy leaves allBountyModels in its own order. isAdd entries come first,
            // and the stable sort keeps the original order inside each group. A null or empty
            // source gives an empty list.
            Collections.sort(lists, (o1, o2) -> Boolean.compare(o2.isAdd(), o1.isAdd()));
        }
        return lists;
    }

    private void setCusBountyModel() {
        // Filled only once, from the first model with RewardMode 14. Later changes to
        // allBountyModels are not picked up unless cusBountyModel is reset to null.
        if (allBountyModels != null && allBountyModels.size() > 0 && cusBountyModel == null) {
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO orderModel : allBountyModels) {
                if (orderModel.getRewardMode() == 14) {
                    cusBountyModel = orderModel;
                    break;
                }
            }
        }
    }

    private void setOtherBountyModels() {
        // Built only once, while otherBountyModels is null. With no source models it stays null
        // and is passed to the popup as null.
        if (allBountyModels != null && allBountyModels.size() > 0 && otherBountyModels == null) {
            otherBountyModels = new ArrayList<>();
            for (BountyEntity.ResultDTO.RewardOrderModelListDTO orderModel : allBountyModels) {
                if (orderModel.getRewardMode() != 14) {
                    otherBountyModels.add(orderModel);
                }
            }
        }
    }

    //显示订单悬赏弹窗
    public void showBountyPop() {
        // The popup opens only for status 11 or 12. Any other status returns without feedback.
        if (orderDeatilsBean.getStatus() != 11 && orderDeatilsBean.getStatus() != 12) return;
        setCusBountyModel();
        setOtherBountyModels();
        BountyPop.build().setPrice(bountyPrice)
                .setOrderDeatilsBean(orderDeatilsBean)
                .setCusBountyModel(cusBountyModel)
                .setOtherBountyModels(otherBountyModels)
                .setConfirmClick((integerIntegerMap, chargeBAL, price) -> {
                    PayPresenters.build().setActivity(getActivity())
                            .setFragmentManager(getAppFragmentManager())
                            .setPayResultListener((PayPresenters.PayResultListener<String>) (resultCode, payWd) -> {
                                // Result 1 sends the user to set a pay password, and 2 opens
                                // recharge with request code 259. Only 3 submits the bounty
                                // change.
                                if (resultCode == 1) {
                                    Intent intent = new Intent(getActivity(), SetPayPsActivity.class);
                                    startActivity(intent);
                                } else if (resultCode == 2) {
                                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                                    startActivityForResult(intent, 259);
                                } else if (resultCode == 3) {
                                    // Stored before the request is sent, so the next popup starts
                                    // from this price whatever the request returns.
                                    bountyPrice = price;
                                    httpPresemters.ModifyRewardBatch(orderDeatilsBean.getSerialNo(),
                                            integerIntegerMap, chargeBAL, payWd);
                                }
                            })
                            .judBalance(integerIntegerMap, chargeBAL);
                })
                .show(getAppFragmentManager(), "BountyPop");
    }

    /*************************************
     * http模块
     **********************************/
    private HTTPPresenters httpPresemters;

    //获取定制工作室订单始终方单
    private void isStudioOrder(String SerialNo, int IsPub) {
        String osn = SerialNo;
        LogUtil.e("工作室:" + osn);
        Http.isStudioOrder(osn, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("工作室订单:" + result);
                // TextUtils.isEmpty already returns true for null, so the first test adds nothing.
                if (result == null || TextUtils.isEmpty(result)) return;
                try {
                    JSONObject object = new JSONObject(result);
                    // Only ReturnCode 1 updates isStudioOrder. Other codes keep the previous
                    // value. The IsPub parameter here shadows the field of the same name.
                    if (object.getInt("ReturnCode") == 1) {
                        isStudioOrder = object.getBoolean("Result");
                        if (isStudioOrder) {
                            getUserInfoBySerialNo(SerialNo, IsPub);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void ShareOrder(String OrderSerialNo, int ShareChannel, int action) {
        Util.showDialog(getFragmentManager());
        Http.getShareOrder(OrderSerialNo, ShareChannel, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            // getString turns a numeric ReturnCode into text, so both 1 and "1"
                            // match.
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                // Only the first Result entry is used. An empty array ends here
                                // with no toast.
                                if (jsonObject.getJSONArray("Result").length() > 0) {
                                    shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                    // Action 8 opens the share sheet, with type 2 when the share
                                    // status is 0 and 1 otherwise. Action 9 copies the text. Any
                                    // other action is passed to toShare as the channel.
                                    if (action == 8) {
                                        ShareDialog
                                                .create(shareOrderBean.getStatus() == 0 ? 2 : 1)
                                                .setmChooseListener(chooseClickListener)
                                                .show(getFragmentManager(), ShareDialog.class.getName());
                                    } else if (action == 9) {
                                        Util.setClipboard(getActivity(), getShareOrderContent());
                                        ToastUtils.showShort("复制到粘贴板成功");

                                    } else {
                                        toShare(action);
                                    }

                                }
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

    public void CopyShareContent(String OrderSerialNo, int ShareChannel) {
        Util.showDialog(getFragmentManager());
        Http.getShareOrder(OrderSerialNo, ShareChannel, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                if (jsonObject.getJSONArray("Result").length() > 0) {
                                    shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                    String Pdao;
                                    // Channel labels follow the IsPub codes: 1 public, 0 or 4
                                    // internal, 2 preferred. Any other value gets the sparring
                                    // label.
                                    if (orderDeatilsBean.getIsPub() == 1) {
                                        Pdao = "公共频道";
                                    } else if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) {
                                        Pdao = "内部频道";
                                    } else if (orderDeatilsBean.getIsPub() == 2) {
                                        Pdao = "优选频道";
                                    } else {
                                        Pdao = "陪练频道";
                                    }
                                    String status = "";
                                    if (orderDeatilsBean.getStatus() == 20)
                                        status = "快速退款中";
                                    else if (orderDeatilsBean.getStatus() == 16)
                                        status = cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10];
                                    else
                                        status = statusArr[orderDeatilsBean.getStatus() - 10];
                                    String content =
                                            orderDeatilsBean.getGame() + "/" + orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer() + "\n" + orderDeatilsBean.getSerialNo() + "\n" +
                                                    Pdao + ":" + status + "\n" +
                                                    "订单任务:" + orderDeatilsBean.getTitle() + "\n" +
                                                    "订单价格:" + orderDeatilsBean.getPrice() + "元" + "\n" +
                                                    shareOrderBean.getLink() + "\n" +
                                                    "点击链接或复制这条信息" +
                                                    Html.fromHtml("&yen") + shareOrderBean.getLink()
                                                    .substring(shareOrderBean.getLink().lastIndexOf("/") + 1,
                                                            shareOrderBean.getLink().length()) +
                                                    Html.fromHtml("&yen").toString() +
                                                    "打开【代练通】即可查看";
                                    Util.setClipboard(getActivity(), content);
                                    ToastUtils.showShort("复制到粘贴板成功");
                                }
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

    public void ShareOrderClick() {
        // The reply is only logged and never acted on.
        Http.ShareOrderClick(new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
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
            }
        });
    }

    private void LevelOrderMessageAdd(String OrderSerialNo, String Content) {
        Http.LevelOrderMessageAdd(OrderSerialNo, Content, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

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
                ToastUtils.showShort("显示失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            // Only Result 1 opens the account page, passing the order and
                            // IsPublish. Other values do nothing, and a missing or null Result
                            // shows the failure toast.
                            if (object.getInt("Result") == 1) {
                                Intent intent = new Intent(getActivity()
                                        , NewSeeAccountAc.class);
                                intent.putExtra("orderDeatilsBean", orderDeatilsBean);
                                intent.putExtra("IsPublish", IsPublish);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showShort("显示失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void getExtensionDatas() {
        Intent intent = new Intent(getActivity(), SemActivity.class);
        startActivity(intent);
    }

    /**
     * Set to 4 only on the internal-channel branch of addMember, before LevelOrderRightInfo runs.
     */
    private int AppointType = 0;

    //添加工作室成员
    private void addMember(String memberSerialNo, String orderSerialNo) {
        Observable.getInstance().AddMember
                (memberSerialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull String result) {
                        // An empty reply leaves the dialog up until onComplete dismisses it.
                        if (TextUtils.isEmpty(result)) return;
                        try {
                            JSONObject object = new JSONObject(result);
                            int resultCode = object.getInt("Result");
                            // Result 1 and -2 both count as success, so an already-added member
                            // continues the flow.
                            if (resultCode == 1 || resultCode == -2) {
                                //成功
                                if (IsPub == 0 || IsPub == 4) {
                                    AppointType = 4;
                                    LevelOrderRightInfo(orderSerialNo);
                                } else {
                                    MembersID = orderDeatilsBean.getAcceptUserID() + "";
                                    getFollowInvoiceBean();
                                }
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort("指定发单失败");
                            }
                        } catch (JSONException e) {
                            Util.dismissLoading();
                            ToastUtils.showShort("指定发单失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("指定发单失败");
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after a successful onNext, so the loading dialog is closed on
                        // every path except an early exit before completion.
                        Util.dismissLoading();
                    }
                });
    }

}
