package io.dcloud.H514D19D6.activity.order.fragment;

import android.text.Html;
import android.text.TextUtils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderProgressList;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_orderdetailsfragment)
public class OrderDetailsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private String TAG = OrderDetailsFragment.class.getSimpleName();
    private String[] cancelstatus_arr;
    private String[] statusArr;
    private OrderDeatilsBean orderDeatilsBean;
    /**
     * Default channel value of 1. The hint-type choice in LevelOrderMessageAdd reads it.
     */
    private int IsPub = 1;
    private ShareDialog.ChooseClickListener chooseClickListener;
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener;
    boolean modifyPsSucces;
    private boolean RefreshList;
    int hintDiatype;
    private LevelOrderProgressList photoBean;

    /**
     * Reports an order abnormality of the given type. On Result 1 it marks the list for refresh
     * and reloads this view.
     */
    private void LevelOrderAbnormal(String OrderNo, String Type, String Msg) {
        Http.LevelOrderAbnormal(OrderNo, Type, Msg, new Callback.CommonCallback<String>() {
            // onSuccess only stores the body and onFinished parses it; hasError keeps a failed
            // call from being parsed, since onFinished runs after onError too.
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                // Result 1 refreshes and then still reaches the Err toast below.
                                // Only the two login-expiry codes return early, and any other
                                // Result just shows Err.
                                if (jsonObject.getInt("Result") == 1) {
                                    RefreshList = true;
                                    refresh();
                                } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                    return;
                                }
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }

        });
    }

    /**
     * Deletes the order with a reason and leaves the screen when Result is 1.
     */
    private void LevelOrderDelSelf(String OrderNo, String Desc) {
        Http.LevelOrderDelSelf(OrderNo, Desc, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;

                    LogUtil.e(TAG + "\t" + result);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getInt("Result") == 1) {
                                    RefreshList = true;
                                    // RefreshList is set before leaving, so the screen shown next
                                    // can tell a delete happened.
                                    getActivity().onBackPressed();
                                } else if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                                    return;
                                }
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }

        });
    }
    /**
     * Sends a change of one order field from Source to Target. On Result 1 it shows Err and then
     * reloads.
     */
    private void LevelOrderModifySpecial(String OrderNo, final String Kind, String Source, String Target) {
        Http.LevelOrderModifySpecial(OrderNo, Kind, Source, Target, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
                if (Kind.equals("2")) {
                    modifyPsSucces = true;
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success and error alike, so for Kind "2" the flag ends up
                // true whatever the outcome.
                if (Kind.equals("2")) {
                    modifyPsSucces = true;
                }
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (!object.isNull("Result")) {
                                if (object.getInt("Result") == 1) {
                                    ToastUtils.showShort(object.getString("Err"));
                                    refresh();
                                } else if (object.getInt("Result") == Constants.LOGIN_OUT || object.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), object.getInt("Result"));
                                } else if (object.getInt("Result")==-3) {
                                    (new MyDialogHint<>().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码")).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getFragmentManager(), MyDialogHint.class.getName());
                                } else {
                                    ToastUtils.showShort(object.getString("Err"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    /**
     * Loads the order's progress list into photoBean. The loading indicator is closed on both
     * error and finish.
     */
    private void LevelOrderProgressList(String OrderNo) {
        Http.LevelOrderProgressList(OrderNo, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(OrderPhotoFragment.class.getSimpleName() + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) {
                    HttpException httpEx = (HttpException) ex;
                    httpEx.getCode();
                    httpEx.getMessage();
                    httpEx.getResult();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws when the key is absent, and the catch leaves
                            // photoBean as it was. Only a non-empty list replaces it, parsed from
                            // the whole response.
                            if (!TextUtils.isEmpty(jsonObject.getString("LevelOrderProgressList"))) {
                                photoBean = GsonTools.changeGsonToBean(result, LevelOrderProgressList.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }
    private ShareOrderBean shareOrderBean;

    /**
     * Only the error paths give feedback; a successful response is just logged.
     */
    public void ShareOrderClick() {
        Http.ShareOrderClick(new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts a message on the order. On Result 1 it shows the matching hint dialog.
     */
    private void LevelOrderMessageAdd(String OrderNo, String Content) {
        Http.LevelOrderMessageAdd(OrderNo, Content, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                // Every failure, whatever its kind, gives the same toast.
                ToastUtils.showShort("显示失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result")) {
                                if (jsonObject.getInt("Result") == 1) {
                                    // Needs orderDeatilsBean to be loaded. A zone containing the
                                    // WeChat word picks the WeChat hint text and an empty first
                                    // line.
                                    boolean isWxType = orderDeatilsBean.getZone().contains("微信");
                                    (new MyDialogHint<>().create(
                                            isWxType ? "" : "若提示登录密码错误，请多次尝试手动输入",
                                            1,
                                            hintDiatype = IsPub == 3 || IsPub == 4 ? 6 : 7,
                                            getString(IsPub == 3 || IsPub == 4 ? R.string.hint_type_6 : isWxType ? R.string.hint_type_8 : R.string.hint_type_7)
                                            , "-1", "知道了"
                                    )).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                        @Override
                                        public void dialogconfirm(int requestCode, Object obj) {
                                            // Confirming the dialog starts the 30-unit phone-watch
                                            // timer.
                                            timerForWatchPhone(30);
                                        }

                                        @Override
                                        public void dialogCancel(int requestCode, Object obj) {

                                        }
                                    }).show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                                }
                            } else {
                                // Shown only when Result is missing; a present Result other than 1
                                // does nothing.
                                ToastUtils.showShort("显示失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches share data for the order. shareCheck 8 shows the channel chooser; any other value is
     * passed straight to toShare.
     */
    public void ShareOrder(final String orderNo, int isPub, final int shareCheck) {
        // The loading dialog opened here is closed in both onError and onFinished, so it is closed
        // on every path that completes.
        Util.showDialog(getFragmentManager());
        Http.getShareOrder(orderNo, isPub, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode"))
                                if (jsonObject.getString("ReturnCode").equals("1")) {
                                    // An empty Result array ends silently: the loading dialog is
                                    // gone and no message is shown.
                                    if (jsonObject.getJSONArray("Result").length() > 0) {
                                        shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                        // 8 opens the channel chooser, any other value shares directly
                                        if (shareCheck == 8) {
                                            (ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1)
                                                    .setmChooseListener(chooseClickListener))
                                                    .show(getFragmentManager(), ShareDialog.class.getName());
                                        } else {
                                            toShare(shareCheck);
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
            }
        });
    }

    /**
     * Fetches share data and copies a text summary of the order to the clipboard. It needs
     * orderDeatilsBean, statusArr and cancelstatus_arr to be set before the response arrives.
     */
    public void CopyShareContent(final String orderNo, int isPub) {
        Util.showDialog(getFragmentManager());
        Http.getShareOrder(orderNo, isPub, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String TaskData) {
                if (TaskData != null) {
                    result = TaskData;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("ReturnCode"))
                                if (jsonObject.getString("ReturnCode").equals("1")) {
                                    if (jsonObject.getJSONArray("Result").length() > 0) {
                                        shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                                        // IsPub 1, then 0 or 4, then 2 each get their own label;
                                        // every other value, 3 included, falls through to the last
                                        // label. This reads the loaded order's IsPub, not the
                                        // isPub argument.
                                        String channel = orderDeatilsBean.getIsPub() == 1 ? "公共频道" : orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4 ? "内部频道" : orderDeatilsBean.getIsPub() == 2 ? "优选频道" : "陪练频道";
                                        String status;
                                        // 16 is the cancelled state, which has its own status texts
                                        if (orderDeatilsBean.getStatus() == 16) {
                                            // Status codes start at 10, so each array is indexed
                                            // by code minus 10; cancel status 12 reads
                                            // cancelstatus_arr[2]. A code below 10 or past the
                                            // array's end throws, which the generic catch
                                            // swallows, so nothing is copied and no toast appears.
                                            status = cancelstatus_arr[orderDeatilsBean.getCancelStatus() - 10];
                                        } else {
                                            // Same offset for ordinary states: status 13 reads
                                            // statusArr[3]. Both arrays must be filled before this
                                            // runs.
                                            status = statusArr[orderDeatilsBean.getStatus() - 10];
                                        }
                                        Util.setClipboard(
                                                getActivity(),
                                                orderDeatilsBean.getGame()
                                                        + "/" + orderDeatilsBean.getZone()
                                                        + "/" + orderDeatilsBean.getServer()
                                                        + "\n" + orderDeatilsBean.getSerialNo()
                                                        + "\n" + channel + ":" + status
                                                        + "\n订单任务:" + orderDeatilsBean.getTitle()
                                                        + "\n订单价格:" + orderDeatilsBean.getPrice() + "元\n"+shareOrderBean.getLink()
                                                        + "\n点击链接或复制这条信息"
                                                        + Html.fromHtml("&yen")+ shareOrderBean.getLink().substring(shareOrderBean.getLink().lastIndexOf("/") +1, shareOrderBean.getLink().length())+Html.fromHtml("&yen").toString()
                                                        + "打开【代练通】即可查看"
                                        );
                                        ToastUtils.showShort(R.string.copy_success);
                                    }
                                }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
