/*
 * Shows per-role SMS notification switches built from a settings bean passed in the intent, and
 * saves each change with one request that posts the whole bean. A tap in click records the row
 * index, its head text and a JSON copy of the bean. For switch rows it then changes the bean,
 * sometimes after a pay-password, balance or server pop-up check, and calls UserSetting.
 * UserSetting's callback uses the recorded row to relabel it, or restores the copy on failure. The
 * role code type chooses the rows built in setData and the bean fields each head text flips. For
 * role 0 a listener-based pair of requests loads and saves the games that get SMS pushes, with
 * results arriving in complete.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.GameCheckDialog;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.adapter.MulitTypeAdapter;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.MulityEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserSmsGameSetEntity;
import io.dcloud.H514D19D6.bean.AutoHighPreice;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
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
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_msgpush_set)
public class MsgPushSetActitvity extends BaseActivity implements NewResultListener<ObsResultBean> {
    @ViewInject(R.id.tv_title)
    TextView textView;
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;
    /**
     * Role code from the intent, default 0. Every branch tests 0 and 1 explicitly and treats any
     * other value as the third role, so a value such as 5 behaves like 2.
     */
    private int type;
    /**
     * New 0/1 value of the sub-switch flipped by the latest tap. UserSetting's success path labels
     * the tapped row 开启 when it is 1 and clears the label when it is 0.
     */
    int end;
    MulitTypeAdapter adapter;
    /**
     * When true, setData taps row 0 (短信提醒) right away for roles 1 and 2, so the confirm flow opens
     * as the screen appears.
     */
    private boolean showPayDialog;
    UserPushSetEntity.ResultBean resultBean;
    List<MulityEntity> list;
    /**
     * Seeded from SmsAcceptTotal == 1 and flipped after each successful acceptor 短信提醒 save. It
     * steers the 短信提醒 branch in click and the value showMydialog writes.
     */
    private boolean isClose;
    /**
     * Master switch of the current role as last confirmed. setData seeds it from the bean, and
     * only a successful 短信提醒 save flips it. adapter.setTotal receives headSwitch == 1.
     */
    int headSwitch;
    /**
     * Index into list that UserSetting's callback relabels. It stays -1 until the first tap, so
     * each path into UserSetting has to start in click.
     */
    int clickPos = -1;
    /**
     * Head text of the last tapped row. The callback compares it with 短信提醒 to choose between the
     * master label and the sub-switch label.
     */
    String clickHint;
    // The bean as it was before the latest tap toggled it, put back when that save fails.
    String savedBean;
    /**
     * Set after any successful save, so onDestroy knows to ask for the settings to be reloaded.
     */
    boolean refresh = false;
    private String defaultStr1 = "接单提醒：\n【云帆】您的账号代练员已开始上号代练，请确保密码正确。代练期间请不要随意登录游戏，勿私下与打手交易。感谢您对本店的支持，祝您游戏愉快！";
    private String defaultStr2 = "订单提醒：\n【云帆】您有订单出现异常，请您及时联系本店，勿私下与打手交易。感谢您对本店的支持，祝您游戏愉快！";
    private String defaultStr3 = "订单提醒：\n【云帆】您有订单出现异常，请您及时联系本店，勿私下与打手交易。感谢您对本店的支持，祝您游戏愉快！";
    private String defaultStr4 = "完单提醒：\n【云帆】您的账号已代练完成，请尽快上号验收并修改密码。感谢您对本店的支持，祝您游戏愉快！";
    private String defaultStr5 = "我是商家：【云帆】您有订单出现异常，请您及时联系本店，勿私下与打手交易。感谢您对本店的支持，祝您游戏愉快！";

    private int isPublish = 0;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets the @Subscriber method refreshList receive events, and onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        adapter = new MulitTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // setData reads every row's state from resultBean, so the screen expects this extra.
        // isClose is derived here only when the extra is present.
        if (getIntent().getSerializableExtra("resultBean") != null) {
            resultBean = (UserPushSetEntity.ResultBean) getIntent().getSerializableExtra("resultBean");
            isClose = resultBean.getSmsAcceptTotal()==1;
        }
        type = getIntent().getIntExtra("type", 0);
        showPayDialog = getIntent().getBooleanExtra("showPayDialog", false);
        textView.setText(type == 0 ? "我是商家" : (type == 1) ? "我是号主" : "我是代练");
        // Runs after resultBean and type are set, because it reads both to build the rows.
        setData(type);
        // Each adapter tap goes to click with the row entity and its position.
        adapter.setOnClick((entity, position) -> click(entity, position));
        ll_left.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Dispatches on the tapped row's head text. Navigation rows open another screen. The games row
     * opens a picker. 短信提醒 runs checks and a confirm dialog. Every other switch row flips one bean
     * field and saves.
     */
    private void click(MulityEntity entity, int position) {
        clickHint = entity.getHead();
        clickPos = position;
        // The Gson string is a separate value, so later setter calls on resultBean don't alter
        // this copy.
        savedBean = GsonTools.createGsonString(resultBean);
        // Matched with contains rather than equals, so any head text that includes this phrase
        // opens the signature screen.
        if (clickHint.contains("自定义短信落款")) {
            startActivity(new Intent(MsgPushSetActitvity.this, MsgCgConfigSmsTailActitvity.class).putExtra("layottype", type).putExtra("custom", 0).putExtra("resultBean", resultBean));
        } else if (clickHint.equals("营销短信代发")) {
            startActivity(new Intent(MsgPushSetActitvity.this, MsgSmsPushSetAcitivity.class).putExtra("resultBean", resultBean));
        } else if (clickHint.equals("开启短信推送的游戏")) {
            GameCheckDialog dialog = new GameCheckDialog();
            // Built from userCheckModels, the list last loaded by http_GetUserSmsGameSetting. It
            // is empty until that load succeeds.
            dialog.build(userCheckModels);
            dialog.setGameOnClick(new MyClickListener<List<ItemEntity>>() {
                @Override
                public void onClick(List<ItemEntity> mItemEntities, int type) {
                    // This type parameter shadows the activity's role field. A value of 0 from the
                    // picker sends "0" as the game setting.
                    if (type == 0) {
                        http_SetUserSmsGameSetting("0");
                    } else {
                        // An empty selection sends nothing.
                        if (mItemEntities == null || mItemEntities.isEmpty()) return;
                        StringBuilder ids = new StringBuilder();
                        for (ItemEntity entity : mItemEntities) {
                            String gameId = entity.getmGameID();
                            LogUtil.e("选中游戏：" + gameId);
                            // Joins the ids with commas, for example games 12 and 35 give "12,35".
                            if (ids.length() > 0) ids.append(",");
                            ids.append(gameId);
                        }
                        String idStr = ids.toString();
                        http_SetUserSmsGameSetting(idStr);
                    }
                }
            });
            dialog.show(getAppFragmentManager(), GameCheckDialog.class.getSimpleName());

        } else if (clickHint.equals("短信接收号码")) {
            startActivity(new Intent(MsgPushSetActitvity.this, MsgCgConfigActitvity.class).putExtra("layottype", type).putExtra("resultBean", resultBean));
        } else if (clickHint.equals("短信模板内容")) {
            startActivity(new Intent(MsgPushSetActitvity.this, MsgTemplateActitvity.class).putExtra("layottype", type));
        } else if (clickHint.equals("短信提醒")) {
            // If the acceptor switch is on and the role is the acceptor, a server check decides
            // whether the auto-accept warning shows before turning it off. For other roles the
            // flow continues to the pay-password check.
            if (isClose) {
                if(type == 2){
                    selectUserAutomaticAcceptHighPrice2("");
                    return;
                }
            }else {
                // This runs only when the acceptor master switch is off and auto-accept is on.
                // Available funds are SumBal minus FreezeBal, so 10 and 10 give 0, which blocks
                // turning it on.
                if (resultBean.getSmsAcceptTotal() == 0 && type == 2 && resultBean.getSmsAcceptAutomaticAccept() == 1) {
                    if (Util.getUserInfoList().getSumBal() - Util.getUserInfoList().getFreezeBal() <= 0) {
                        ToastUtils.showShort("可用资金不足，请先充值再开启短信提醒");
                        return;
                    }
                }
            }
            // A value of "0" means no pay password exists, so the user is offered the setup screen
            // and nothing is saved.
            if (Util.getHavePayPass().equals("0")) {
                new MyDialogHint().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int request, Object bundle) {
                        startActivity(new Intent(MsgPushSetActitvity.this, SetPayPsActivity.class));
                    }

                    @Override
                    public void dialogCancel(int request, Object bundle) {

                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                return;
            }
            // The hint is 关闭 when the current role's master switch is 1. For the acceptor role
            // that switch is SmsAcceptTotal. Otherwise it is 开通.
            int roleTotal = type == 0 ? resultBean.getSmsHostTotal()
                    : type == 1 ? resultBean.getSmsPubTotal() : resultBean.getSmsAcceptTotal();
            String hint = roleTotal != 1 ? "开通" : "关闭";
            // The wording names the role (0, 1, other) and the per-message price. On confirm, the
            // dialog's string is passed to UserSetting as PayPass.
            new MyDialogHint().create(2, (type == 0 ? "号主" : (type == 1) ? "发单者" : "接单者") + "短信提醒，为按条计费业务（0.1元/条），确认现在" + hint + "短信提醒吗？", true).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {

                @Override
                public void dialogconfirm(int requestCode, String o) {
                    // The role's master field is flipped on the bean before the request, and
                    // savedBean holds the earlier value in case the save fails.
                    if (type == 0) {
                        resultBean.setSmsHostTotal(resultBean.getSmsHostTotal() == 1 ? 0 : 1);
                    } else if (type == 1) {
                        resultBean.setSmsPubTotal(resultBean.getSmsPubTotal() == 1 ? 0 : 1);
                    } else {
                        resultBean.setSmsAcceptTotal(resultBean.getSmsAcceptTotal() == 1 ? 0 : 1);
                    }
                    // Swicth 1 marks a master-switch save, which UserSetting's success path uses
                    // for the acceptor's isClose handling.
                    UserSetting(o, resultBean, 1);
                }

                @Override
                public void dialogCancel(int requestCode, String o) {
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            // Each sub-switch maps to a different bean field per role. For example, 订单接手 with type
            // 0 and SmsHostAccept 1 gives end 0, and the row label is cleared once the save
            // succeeds.
            if (clickHint.equals("订单接手")) {
                if (type == 0) {
                    end = (resultBean.getSmsHostAccept() == 1) ? 0 : 1;
                    resultBean.setSmsHostAccept(end);
                } else {
                    end = (resultBean.getSmsPubAccept() == 1) ? 0 : 1;
                    resultBean.setSmsPubAccept(end);
                }
            } else if (clickHint.equals("等待验收")) {
                if (type == 0) {
                    end = (resultBean.getSmsHostSettle() == 1) ? 0 : 1;
                    resultBean.setSmsHostSettle(end);
                } else {
                    end = (resultBean.getSmsPubOver() == 1) ? 0 : 1;
                    resultBean.setSmsPubOver(end);
                }
            } else if (clickHint.equals("订单异常")) {
                if (type == 0) {
                    end = (resultBean.getSmsHostAbnormal() == 1) ? 0 : 1;
                    resultBean.setSmsHostAbnormal(end);
                } else {
                    end = (resultBean.getSmsPubAbnormal() == 1) ? 0 : 1;
                    resultBean.setSmsPubAbnormal(end);
                }
            } else if (clickHint.equals("订单撤销")) {
                if (type == 0) {
                    end = (resultBean.getSmsHostCancel() == 1) ? 0 : 1;
                    resultBean.setSmsHostCancel(end);
                } else if (type == 1) {
                    end = (resultBean.getSmsPubCancel() == 1) ? 0 : 1;
                    resultBean.setSmsPubCancel(end);
                } else {
                    end = (resultBean.getSmsAcceptCancel() == 1) ? 0 : 1;
                    resultBean.setSmsAcceptCancel(end);
                }
            } else if (clickHint.equals("仲裁介入")) {
                // Role 1 uses the publisher field here, and every other role uses the acceptor
                // field.
                if (type == 1) {
                    end = (resultBean.getSmsPubArbitration() == 1) ? 0 : 1;
                    resultBean.setSmsPubArbitration(end);
                } else {
                    end = (resultBean.getSmsAcceptArbitrationl() == 1) ? 0 : 1;
                    resultBean.setSmsAcceptArbitrationl(end);
                }
            } else if (clickHint.equals("指定订单")) {
                end = (resultBean.getSmsAcceptAppoint() == 1) ? 0 : 1;
                resultBean.setSmsAcceptAppoint(end);
            } else if (clickHint.equals("订单验收")) {
                end = (resultBean.getSmsAcceptSettle() == 1) ? 0 : 1;
                resultBean.setSmsAcceptSettle(end);
            } else if (clickHint.equals("订单锁定")) {
                end = (resultBean.getSmsAcceptLock() == 1) ? 0 : 1;
                resultBean.setSmsAcceptLock(end);
            } else if (clickHint.equals("快速退款")) {
                // Only roles 0 and 1 flip a field here. For any other role, end keeps its earlier
                // value and the bean is saved unchanged.
                if (type == 0) {
                    end = (resultBean.getSmsHostAiRefund() == 1) ? 0 : 1;
                    resultBean.setSmsHostAiRefund(end);
                } else if (type == 1) {
                    end = (resultBean.getSmsPubAiRefund() == 1) ? 0 : 1;
                    resultBean.setSmsPubAiRefund(end);
                }
            } else if (clickHint.equals("自动接单")) {
				LogUtil.e("短信提醒:"+resultBean.getSmsAcceptTotal()+","+resultBean.getSmsAcceptAutomaticAccept());
                // If auto-accept is on while the acceptor master switch is on, the server decides
                // whether the warning dialog shows first. If it is on while the master switch is
                // off, it is turned off directly. If it is off, it is turned on only when
                // available funds are above 0.
                if (resultBean.getSmsAcceptAutomaticAccept() == 1) {
                    if (resultBean.getSmsAcceptTotal() == 1) {
                        selectUserAutomaticAcceptHighPrice("");
                        return;
                    } else {
                        end = (resultBean.getSmsAcceptAutomaticAccept() == 1) ? 0 : 1;
                        resultBean.setSmsAcceptAutomaticAccept(end);
                        UserSetting("",resultBean,0);
                        return;
                    }
                } else {
                    if (Util.getUserInfoList().getSumBal() - Util.getUserInfoList().getFreezeBal() <= 0) {
                        ToastUtils.showShort("可用资金不足，请先充值再开启短信提醒");
                        return;
                    }
                    end = (resultBean.getSmsAcceptAutomaticAccept() == 1) ? 0 : 1;
                    resultBean.setSmsAcceptAutomaticAccept(end);
                    UserSetting("",resultBean,0);
                    return;
                }

            }
            // Reached by every sub-switch branch that doesn't return early. It posts the changed
            // bean with Swicth 0.
            UserSetting("", resultBean, 0);
        }
    }

    /**
     * 自动接单开通检测
     *
     * @param s
     */
    private void selectUserAutomaticAcceptHighPrice(String s) {
        // Acts only on a non-empty response with returnCode 1, and then reads the first result
        // entry. popUpType 1 shows the warning dialog, and any other value turns auto-accept off
        // immediately. Errors and cancellation do nothing.
        Http.selectUserAutomaticAcceptHighPrice(s, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AutoHighPreice preice = GsonTools.changeGsonToBean(result, AutoHighPreice.class);
                    int returnCode = preice.getReturnCode();
                    if (returnCode == 1) {
                        int popUpType = preice.getResult().get(0).getPopUpType();
                        if (popUpType == 1) {
                            showDialog2(1);
                        }else {
                            end = (resultBean.getSmsAcceptAutomaticAccept() == 1) ? 0 : 1;
                            resultBean.setSmsAcceptAutomaticAccept(end);
                            UserSetting("",resultBean,0);
                        }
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
     * Confirms turning the acceptor master switch off, then saves with Swicth 1 so the success
     * path also reports popUpType 0 and flips isClose.
     */
    private void showMydialog() {
        new MyDialogHint().create(2, (type == 0 ? "号主" : (type == 1) ? "发单者" : "接单者") + "短信提醒，为按条计费业务（0.1元/条），确认关闭短信提醒吗？", true).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {

            @Override
            public void dialogconfirm(int requestCode, String o) {
                // Both callers reach this only while isClose is true, so the field is set to 0.
                resultBean.setSmsAcceptTotal(isClose ? 0 : 1);
                UserSetting(o, resultBean, 1);
            }

            @Override
            public void dialogCancel(int requestCode, String o) {

            }
        }).show(getSupportFragmentManager(), "");
    }


    /**
     * 关闭自动接单弹窗选择
     *
     * @param s
     */
    private void selectUserAutomaticAcceptHighPrice2(String s) {
        // Same server check as selectUserAutomaticAcceptHighPrice, but both outcomes lead to
        // showMydialog. With popUpType 1 the warning dialog comes first, and any other value goes
        // straight to it. A failed request shows nothing.
        Http.selectUserAutomaticAcceptHighPrice(s, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AutoHighPreice preice = GsonTools.changeGsonToBean(result, AutoHighPreice.class);
                    int returnCode = preice.getReturnCode();
                    if (returnCode == 1) {
                        int popUpType = preice.getResult().get(0).getPopUpType();
                        if (popUpType == 1) {
                            showDialog2(2);
                        }else {
                            showMydialog();
                        }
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
     * 更新自动接单弹窗结果
     *
     * @param s
     * @param popUpType
     */
    private void updateAutomaticAccept(String s, int popUpType) {
        // Sends the user id, "-1", the pop-up type and s. The response is only logged and nothing
        // on screen changes.
        Http.updateAutomaticAccept(Util.getUserId(), "-1", popUpType, s, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
				LogUtil.e("自动:"+result);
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
     * @param types 1需要更新
     */
    private void showDialog2(final int types) {
        // The rl_cancel container only dismisses, and the rl_delete container carries the action.
        // types 1 turns auto-accept off and saves, and any other value moves on to the
        // master-switch confirm dialog.
        final View view1 = getLayoutInflater().inflate(R.layout.dialog_agent_delete, null);
        TextView tvContent = view1.findViewById(R.id.tv_content);
        TextView tvCancel = view1.findViewById(R.id.tv_cancel);
        TextView tvOk = view1.findViewById(R.id.tv_ok);
        tvOk.setText("取消");
        tvCancel.setText("关闭");
        tvOk.setTextColor(getResources().getColor(R.color.color_999));
        tvCancel.setTextColor(getResources().getColor(R.color.text_color_price));
        tvContent.setText("系统正在为您自动接单，关闭短信提醒后系统会自动停止接单，确定要关闭吗？");
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(view1);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        //获取屏幕的高宽
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //dialog宽度为屏幕宽度的80%
        params.width = (int) (width * 0.8);
        dialog.getWindow().setAttributes(params);
        view1.findViewById(R.id.rl_cancel).setOnClickListener(view -> dialog.dismiss());
        view1.findViewById(R.id.rl_delete).setOnClickListener(V -> {
            if (types == 1) {//更新状态
                //更新状态，并关闭自动接单
                updateAutomaticAccept("", 0);
                end = (resultBean.getSmsAcceptAutomaticAccept() == 1) ? 0 : 1;
                resultBean.setSmsAcceptAutomaticAccept(end);
                UserSetting("",resultBean,0);
            } else {
                showMydialog();
            }
            dialog.dismiss();
        });
    }


    private String getStatus(String status) {
        // Maps the signature status to a label. "0" or "3" gives 审核中, "1" gives 审核成功, "2" gives
        // 审核失败, and anything else, null included, gives 去设置.
        return "0".equals(status) || "3".equals(status) ? "审核中" : "1".equals(status) ? "审核成功" : "2".equals(status) ? "审核失败" : "去设置";
    }

    private int Msgtype(String status, String Swicth) {
        return Swicth.equals("1") && (status != null && !"".equals(status) && !status.equals("null")) ? 2 : 1;
    }

    /**
     * Rebuilds list for the role, then sets the adapter's master-switch state from headSwitch. Row
     * order matters, because refreshList and handleUserSmsGameSettingResult address rows by index.
     */
    private void setData(int type) {
        list = new ArrayList<>();
        if (type == 0) {
            txt_hint.setText("收费规则：按条计费（0.1元/条）每70字计费一条，不足70字也算一条（含短信头）"+
               "\n 开通权益：发单者所发订单被接单，订单异常、订单撤销、等待验收号主会收到短信推送。"+
                    " 我们是根据登录验证手机来推送短信的");
            Util.setTextColor(txt_hint,"登录验证手机","#E86161");
            // Role 0 keeps the games row at index 0, which handleUserSmsGameSettingResult relabels
            // once the game list loads.
            list.add(new MulityEntity(1, 1, "开启短信推送的游戏", "去设置"));
            isPublish = SPHelper.getDefaultInt(MyApplication.getContext(), "GAME_TYPE", 0);
            list.add(new MulityEntity(1, 1, "营销短信代发", ""));
            // The master row shows no label when the switch is 1 and 开启立即生效 otherwise.
            // UserSetting's success path uses the same pair.
            int resMob = (resultBean.getSmsHostTotal()==1) ? 1 : 0;
            headSwitch = resultBean.getSmsHostTotal();
            list.add(new MulityEntity(2, 1, "短信提醒",  resMob == 1 ? "" : "开启立即生效"));
            list.add(new MulityEntity(2, 2, "订单接手", resultBean.getSmsHostAccept() == 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "订单异常", resultBean.getSmsHostAbnormal() == 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "订单撤销", resultBean.getSmsHostCancel() == 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "等待验收", resultBean.getSmsHostSettle() == 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "快速退款", resultBean.getSmsHostAiRefund() == 1 ? "开启" : ""));
            String status = resultBean.getSmsHostTailStatus();
            list.add(new MulityEntity(1, 1, "自定义短信落款", getStatus(status)));

        } else if (type == 1) {
            txt_hint.setText("收费规则：按条计费（0.1元/条）每70字计费一条，不足70字也算一条（含短信头）\n开通权益：您所发的订单被接单、完单、异常、仲裁时，将会收到短信提醒。");
            int resMob = (resultBean.getSmsPubTotal()==1) ? 1 : 0;
            headSwitch = resultBean.getSmsPubTotal();
            list.add(new MulityEntity(2, 1, "短信提醒",  resMob == 1 ? "" : "开启立即生效"));
            list.add(new MulityEntity(2, 2, "订单接手", resultBean.getSmsPubAccept()== 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "等待验收", resultBean.getSmsPubOver()== 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "订单异常", resultBean.getSmsPubAbnormal()== 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "订单撤销", resultBean.getSmsPubCancel()== 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "仲裁介入", resultBean.getSmsPubArbitration()== 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "快速退款", resultBean.getSmsPubAiRefund() == 1 ? "开启" : ""));
            // A null, "null" or empty stored mobile falls back to the bound mobile for display.
            list.add(new MulityEntity(1, 1, "短信接收号码", resultBean.getSmsPubMobile() == null || resultBean.getSmsPubMobile().equals("null") || "".equals(resultBean.getSmsPubMobile()) ? Util.getBindMobile() : resultBean.getSmsPubMobile()));
            list.add(new MulityEntity(1, 1, "短信模板内容", ""));
        } else {
            txt_hint.setText("收费规则：按条计费（0.1元/条）每70字计费一条，不足70字也算一条（含短信头）\n开通权益：在发单者结算、锁定、撤销、仲裁以及指定订单时，您将会收到短信提醒。");
            int Swicth = resultBean.getSmsAcceptTotal();
            headSwitch = resultBean.getSmsAcceptTotal();
            list.add(new MulityEntity(2, 1, "短信提醒",Swicth == 1 ? "" : "开启立即生效"));
            list.add(new MulityEntity(2, 2, "订单验收",resultBean.getSmsAcceptSettle() == 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "订单锁定",resultBean.getSmsAcceptLock() == 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "订单撤销",resultBean.getSmsAcceptCancel() == 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "仲裁介入",resultBean.getSmsAcceptArbitrationl() == 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "指定订单",resultBean.getSmsAcceptAppoint() == 1 ? "开启" : ""));
            list.add(new MulityEntity(2, 2, "自动接单",resultBean.getSmsAcceptAutomaticAccept() == 1 ? "开启" : ""));
            list.add(new MulityEntity(1, 1, "短信接收号码", resultBean.getSmsAcceptMobile() == null || resultBean.getSmsAcceptMobile().equals("null") || "".equals(resultBean.getSmsAcceptMobile()) ? Util.getBindMobile() : resultBean.getSmsAcceptMobile()));
            list.add(new MulityEntity(1, 1, "短信模板内容",""));
        }
        // Must run after headSwitch is assigned in the role branch above.
        adapter.setTotal(headSwitch == 1);
        adapter.setLists(list, null);
        // Role 0's row 0 is the games picker, so the automatic tap applies only to roles 1 and 2.
        if (showPayDialog) {
            if (type == 1) {
                click(list.get(0), 0);
            } else if (type == 2) {
                click(list.get(0), 0);
            }
        }
        // Only role 0 shows the games row, so only role 0 loads the game list.
        if (type == 0) {
            //商家
            http_GetUserSmsGameSetting();
        }


    }

    /**
     * Replaces the bean from an event. For roles 1 and 2, index 7 is the 短信接收号码 row; role 0's
     * nine rows hold no template statuses to refresh.
     */
    @Subscriber(tag = "refreshList")
    private void refreshList(UserPushSetEntity.ResultBean resultBean) {
        this.resultBean = resultBean;
        if (type == 1) {
            // The row's label is replaced with the stored mobile as it arrives, without the
            // bound-mobile fallback that setData applies.
            list.get(7).setEnd(resultBean.getSmsPubMobile());
        } else if (type != 0) {
            list.get(7).setEnd(resultBean.getSmsAcceptMobile());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Posts the whole bean as 27 keys and 27 values in matching order, so adding a field means
     * adding to both arrays at the same position. Swicth is 1 for master-switch saves and 0 for
     * all others.
     */
    public void UserSetting(String pass, UserPushSetEntity.ResultBean resultBean, int Swicth) {
        // The loading dialog is closed in onError or onComplete.
        Util.showDialog(getSupportFragmentManager());
        String[] str = {"UserID", "PayPass", "SmsHost",
                "SmsPubTotal", "SmsPubAccept", "SmsPubOver", "SmsPubAbnormal", "SmsPubCancel",
                "SmsPubArbitration", "SmsAcceptTotal", "SmsAcceptSettle",
                "SmsAcceptLock", "SmsAcceptCancel", "SmsAcceptArbitrationl",
                "Swicth", "SmsAcceptAppoint", "SmsHostTotal", "SmsHostAccept",
                "SmsHostAbnormal", "SmsHostCancel", "SmsHostSettle", "SmsAcceptAutomaticAccept", "SmsPubAiRefund", "SmsHostAiRefund",
                "Version", "OS", "TimeStamp"};
        List<String> data = new ArrayList<>();
        data.add(Util.getUserId() + "");
        data.add(pass);
        data.add(resultBean.getSmsHost() + "");
        data.add(resultBean.getSmsPubTotal() + "");
        data.add(resultBean.getSmsPubAccept() + "");
        data.add(resultBean.getSmsPubOver() + "");
        data.add(resultBean.getSmsPubAbnormal() + "");
        data.add(resultBean.getSmsPubCancel() + "");
        data.add(resultBean.getSmsPubArbitration() + "");
        data.add(resultBean.getSmsAcceptTotal() + "");
        data.add(resultBean.getSmsAcceptSettle() + "");
        data.add(resultBean.getSmsAcceptLock() + "");
        data.add(resultBean.getSmsAcceptCancel() + "");
        data.add(resultBean.getSmsAcceptArbitrationl() + "");
        data.add(Swicth + "");
        data.add(resultBean.getSmsAcceptAppoint() + "");
        data.add(resultBean.getSmsHostTotal() + "");
        data.add(resultBean.getSmsHostAccept() + "");
        data.add(resultBean.getSmsHostAbnormal() + "");
        data.add(resultBean.getSmsHostCancel() + "");
        data.add(resultBean.getSmsHostSettle() + "");
        data.add(resultBean.getSmsAcceptAutomaticAccept() + "");
        data.add(resultBean.getSmsPubAiRefund() + "");
        data.add(resultBean.getSmsHostAiRefund() + "");
        data.add(Util.getVersionName(this));
        data.add("Android");
        // TimeStamp is the current time converted to seconds.
        data.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent drops the response once the activity is destroyed. The request runs on
        // the io scheduler and its callbacks run on the main thread.
        Observable.getInstance().PostJsonHttp("share/UserSetting1New", str, data).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                        if (bean.getReturnCode() == 1) {
                            if (clickHint.equals("短信提醒")) {
                                // headSwitch is flipped only after the server accepts, so a failed
                                // save leaves the label and adapter state as they were.
                                headSwitch = (headSwitch == 1) ? 0 : 1;
                                list.get(clickPos).setEnd(headSwitch == 1 ? "" : "开启立即生效");
                                // isClose tracks the acceptor master switch and is flipped after
                                // every successful acceptor 短信提醒 change. When it was on and this
                                // was a master-switch request (Swicth 1), popUpType 0 is also
                                // reported to the server.
                                if (type != 0 && type != 1) {
                                    if (isClose && Swicth == 1) {
                                        updateAutomaticAccept("", 0);
                                    }
                                    isClose = !isClose;
                                }
                            } else {
                                // Relabels the tapped sub-switch from end, which click or a dialog
                                // set for this request.
                                list.get(clickPos).setEnd(end == 1 ? "开启" : "");
                            }
                            adapter.setTotal(headSwitch == 1);
                            adapter.notifyDataSetChanged();
                            // After this, onDestroy posts GetUserSetting.
                            refresh = true;
                            ToastUtils.showShort("设置成功");
                            // Records a user action for each role, with role 0, role 1 and any
                            // other role each using their own constant.
                            if (type == 0) {
                                UserAction(UAParms.Menu_Mes, UAParms.Action_Mes5);
                            } else if (type == 1) {
                                UserAction(UAParms.Menu_Mes, UAParms.Action_Mes6);
                            } else {
                                UserAction(UAParms.Menu_Mes, UAParms.Action_Mes7);
                            }
                            if(clickHint.equals("短信提醒") && headSwitch == 1){
                                UserInfoListBean byd = Util.getUserInfoList();
                                // After the master switch is turned on, funds below 0.1, the
                                // per-message price, give a warning but leave the switch on. For
                                // example, SumBal 5.05 and FreezeBal 5 leave 0.05.
                                if (byd.getSumBal() - byd.getFreezeBal() < 0.1){
                                    ToastUtils.showLong("可用资金不足，将无法接收短信，待账户有可用资金后，短信将正常发送");
                                }
                            }

                        } else {
                            // Restores the bean to its state before the tap, so the next save
                            // doesn't post the rejected value. The list labels were never changed.
                            MsgPushSetActitvity.this.resultBean = GsonTools.changeGsonToBean(savedBean, UserPushSetEntity.ResultBean.class);
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is closed on error or completion. A returnCode other
                        // than 1 shows the server message; both put back the bean from before the tap.
                        Util.dismissLoading();
                        MsgPushSetActitvity.this.resultBean = GsonTools.changeGsonToBean(savedBean, UserPushSetEntity.ResultBean.class);
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks listeners of GetUserSetting to reload, but only when at least one save succeeded on
        // this screen.
        if (refresh) {
            EventBus.getDefault().post("", "GetUserSetting");
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /***************************************  短信游戏功能接口   *****************************************************/

    private final String Action_GetUserSmsGameSetting = "share/GetUserSmsGameSetting";

    private void http_GetUserSmsGameSetting() {
        // A GET whose result comes back through complete with this action, or through error.
        NewObservable.getInstance().GetHttp_Other(MsgPushSetActitvity.this, compositeDisposable, HttpMapUtils.getInstance().GetUserSmsGameSetting(), ObsResultBean.build().setAction(Action_GetUserSmsGameSetting));
    }

    private final String Action_SetUserSmsGameSetting = "share/SetUserSmsGameSetting";

    private void http_SetUserSmsGameSetting(String gameId) {
        // A POST whose result goes to handleUserSetUserGameSettingResult, which reloads the list
        // on success.
        NewObservable.getInstance().PostHttp_Other(MsgPushSetActitvity.this, compositeDisposable, HttpMapUtils.getInstance().SetUserSmsGameSetting(gameId), ObsResultBean.build().setAction(Action_SetUserSmsGameSetting));
    }

    /**
     * Games already chosen for SMS push. It starts empty and is replaced only by a successful
     * non-empty load.
     */
    List<UserSmsGameSetEntity.ResultBean> userCheckModels = new ArrayList<>();

    @Override
    public void complete(ObsResultBean result) {
        // Any exception while parsing or handling, including a null action in the switch, is
        // caught and only printed.
        try {
            String action = result.getAction();
            switch (action) {
                case Action_SetUserSmsGameSetting://设置使用游戏，需要重新返回查询列表
                    handleUserSetUserGameSettingResult(result);
                    break;
                case Action_GetUserSmsGameSetting:
                    handleUserSmsGameSettingResult(result);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(ObsResultBean error) {

    }

    private void handleUserSmsGameSettingResult(ObsResultBean result) {
        UserSmsGameSetEntity entity = GsonTools.changeGsonToBean(result.getResult(), UserSmsGameSetEntity.class);
        // A failed or empty load leaves both userCheckModels and row 0's label unchanged.
        if (entity.getReturnCode() == 1 && entity.getResult() != null && !entity.getResult().isEmpty()) {
            userCheckModels = entity.getResult();
            if (!userCheckModels.isEmpty()) {
                int size = userCheckModels.size();
                if (size == 1) {
                    // A single entry with GameID 0 means every game is chosen. Otherwise the label
                    // counts entries, for example three entries give 已选择3个游戏.
                    if (userCheckModels.get(0).getGameID() == 0)
                        list.get(0).setEnd("已选择全部游戏");
                    else
                        list.get(0).setEnd("已选择" + size + "个游戏");
                } else {
                    list.get(0).setEnd("已选择" + size + "个游戏");
                }
            } else {
                list.get(0).setEnd("去设置");
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void handleUserSetUserGameSettingResult(ObsResultBean result) {
        BasicsBean bean = GsonTools.changeGsonToBean(result.getResult(), BasicsBean.class);
        // On success the list is fetched again, so row 0's label and the picker's data match what
        // the server saved. Any server message is shown either way.
        if (bean.getReturnCode() == 1) {
            http_GetUserSmsGameSetting();
        }
        if (!TextUtils.isEmpty(bean.getMessage())) ToastUtils.showShort(bean.getMessage());
    }


}
