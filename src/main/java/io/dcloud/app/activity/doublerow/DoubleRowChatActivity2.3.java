package io.dcloud.app.activity.doublerow;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoomUserAdapter;
import io.dcloud.H514D19D6.activity.doublerow.dialog.ChartUserInfoPop;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.doublerow.entity.UserData;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DobleRowRoomService;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.user.ReportCenterActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.dcloud.charroom.view.InputTextMsgDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;

/**
 * 语音房
 */
@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener, ResultListener {


    protected DobleRowRoomService.MyBinder binder;

    private VoiceRoomPresenter2 presenter;

    private AlertDialog lockSeatDialog;

    private String roomId = "", type = "", gameId = "", channel;

    private long stamp;

    //是否是房主
    private boolean type3;

    private List<SmallTalkData.Result> list;

    private CountDownTimer timer;


    private Intent intent;
    private String token;
    private String position = "0";

    private RoomUserAdapter adapter;

    /**
     * 退出房间提示
     */
    private void showCloseRoomDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null, false);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        TextView tvCancel = dialogView.findViewById(R.id.tv_ok);
        // The ids are crossed: tv_ok is labelled "取消" and only closes the dialog, while tv_cancel
        // is labelled "确定" and leaves the room. The click listeners below follow this crossing.
        TextView tvOk = dialogView.findViewById(R.id.tv_cancel);

        tvCancel.setText("取消");
        tvOk.setText("确定");
        tvContent.setText("确定要退出房间吗？");
        lockSeatDialog = new AlertDialog.Builder(this).create();
        lockSeatDialog.setCancelable(true);
        lockSeatDialog.setView(dialogView);
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams alertDialogParams = lockSeatDialog.getWindow().getAttributes();
        alertDialogParams.width = (int) (screenWidth * 0.80);
        lockSeatDialog.getWindow().setAttributes(alertDialogParams);

        dialogView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            Log.e("voiceRoom2", "退出点击");
            // The gift timestamp is reset to 0 before the exit request, so it does not carry over
            // into the next room.
            SPHelper.putDefaultLong(MyApplication.getContext(), "giftTime", 0);
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
            // Exit type 0 is sent to the server; the result is handled in outRoom.
            outChatRoom(0, roomId);
        });
    }


    /**
     * 退出房间
     */
    private void back() {
        // A non-owner leaves at once. Only the owner (type3) is asked to confirm first.
        if (!type3) {
            ImRoomUtils.stopSeparateDltService();
            onBackPressed();
        } else {
            showCloseRoomDialog();
        }
    }

    //获取是否是房主进入
    public void getJoinRoomStype(boolean type3) {
        this.type3 = type3;
    }

    public void setStamp(int type, long stamp) {
        this.stamp = stamp;
        RoomData.setStamp(stamp);
        EventBus.getDefault().post(type, "refrshDbrowAbout");
    }

    /**
     * 获取最新stamp后修改麦位
     *
     * @param roomId 房间id
     * @param op     1=锁定，0=开启
     * @param sort   座位编号
     */
    public void getStamp(String roomId, String op, String sort) {
        String userToken = Util.getUserToken();
        // Reads a fresh stamp before changing a seat; updateRoomPositionStatus2 runs only after
        // this succeeds. If the request fails or the body is empty, the seat change is never sent.
        Http.ChatRoomDetail(roomId, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), userToken, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    RoomDetail bean = GsonTools.changeGsonToBean(result, RoomDetail.class);
                    // Only the first room in Result is read, so an empty Result list throws here.
                    stamp = bean.getResult().get(0).getStamp();
                    RoomData.setStamp(stamp);
                    // An empty gameId falls back to 107. A non-empty gameId must be numeric or
                    // parseInt throws.
                    EventBus.getDefault().post(TextUtils.isEmpty(gameId) ? 107 : Integer.parseInt(gameId), "refrshDbrowAbout");
                    updateRoomPositionStatus2(roomId, op, sort, stamp);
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
     * 更新麦位状态
     *
     * @param mfv    房间id
     * @param op     1=锁定，0=开启
     * @param lock   座位编号
     * @param stamp  当前stamp
     */
    public void updateRoomPositionStatus2(String mfv, String op, String lock, long stamp) {
        // Room id, seat number and op are parsed as ints in that order, so non-numeric text throws
        // NumberFormatException before any request is sent.
        Http.ModifyRoomMaxValue(Integer.parseInt(mfv), Integer.parseInt(lock), Integer.parseInt(op), stamp, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排麦位控制返回:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Only ReturnCode 1 is acted on. Any other code is silently ignored and
                        // the stamp is left unchanged.
                        int ReturnCode = object.getInt("ReturnCode");
                        if (ReturnCode == 1) {
                            // On success, Result is the new stamp. It is read with getInt, so it
                            // must fit in an int.
                            DoubleRowChatActivity2.this.stamp = object.getInt("Result");
                            RoomData.setStamp(DoubleRowChatActivity2.this.stamp);
                            EventBus.getDefault().post(TextUtils.isEmpty(gameId) ? 107 : Integer.parseInt(gameId), "refrshDbrowAbout");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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
     * 关闭浮窗
     *
     * @param data 类型
     */
    @Subscriber(tag = "jumpRoomType2")
    private void ShowXf(String data) {
        // Only data "1" closes the floating window, and only while a binder is bound.
        if ("1".equals(data) && binder != null) {
            LogUtil.e("组排-关闭浮窗");
            binder.dismissFloating();
        }
    }

    //权限回调
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        // The permission bus tag is shared, so results meant for other screens are dropped by
        // comparing the simple class name.
        if (!permissionResult.getTag().equals(DoubleRowChatActivity2.class.getSimpleName())) {
            return;
        }
        LogUtil.e("EVENTBUS_TAG_DLT");
        //获取权限回调 1 成功，其余失败
        int permissions_recode = permissionResult.getPermissions_recode();
        if (permissions_recode == 1) {
            initChatRoom();
        } else {
            ToastUtils.showShort("权限获取失败！");
        }
    }

    /**
     * 订单详情
     */
    private void LevelOrderDetail(String orderId) {
        Observable.getInstance()
                .LevelOrderDetail(orderId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        try {
                            Util.dismissLoading();
                            JSONObject object = new JSONObject(json);
                            // A missing or null Result skips the login check and goes straight to
                            // bean parsing.
                            if (!object.isNull("Result")) {
                                Util.dismissLoading();
                                // A logged-out or expired session goes to login instead of opening
                                // the order page.
                                if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(DoubleRowChatActivity2.this, object.getInt("Result"));
                                    return;
                                }
                            }
                            OrderDeatilsBean bean = GsonTools.changeGsonToBean(json, OrderDeatilsBean.class);
                            Intent mIntent = new Intent();
                            mIntent.setClass(DoubleRowChatActivity2.this, MyOrderDetailAc.class);
                            mIntent.putExtra("bean", bean);
                            mIntent.putExtra("IsPublish", 0);
                            mIntent.putExtra("path", 2);
                            mIntent.putExtra("roomJumpType", "1");
                            // Request code 1 is used for the order detail screen.
                            startActivityForResult(mIntent, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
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


    /**
     * The flag is not used; opening and clearing mute both call reqmaiic.
     */
    public void openMuteLocalAudio(boolean b) {
        reqmaiic();
    }

    public void clearMuteLocalAudio(boolean b) {
        reqmaiic();
    }

    public void setSeatIsChar(boolean charStatus, int clickIndex) {
        adapter.setSeatIsChar(charStatus, clickIndex);
    }

    public String getPosition() {
        return position;
    }

    public void finishRoom2(String s) {
        // The message is ignored; this always exits with type 0.
        outRoom(0, "");
    }

    /**
     * 退出房间
     *
     * @param type 退出类型，5=跳转下一个房间
     */
    public void finishroom(int type, String msg) {
        LogUtil.e("退出房间:" + type);
        // Type 5 leaves the voice room locally and reopens the room list with tag 5 without
        // calling outRoom.
        if (type == 5) {
            presenter.leaveRoom2();
            startActivity(new Intent(this, NewDoubleRowActivity.class)
                    .putExtra("gameId", gameId).putExtra("tag", type));
            finish();
        } else {
            outRoom(type, "");
        }


    }

    public void rommDisMIss() {
        // Room type "1" keeps this screen open when the room is dismissed.
        if (type.equals("1")) {
            return;
        }
        if (null != presenter) {
            presenter.leaveRoom2();
        }
        RoomData.setRoomId("");
        // Same "type,gameId" format that outRoom posts for types 3 and 6.
        String a = "6," + gameId;
        EventBus.getDefault().post(a, "closeRoom2");
        startActivity(new Intent(this, NewDoubleRowActivity.class).putExtra("roomId2", roomId).putExtra("gameId", gameId));
        finish();
    }

    /**
     * 通知后台退出房间
     *
     * @param type 退出类型
     */
    public void outRoom(int type, String remark) {
        Observable.getInstance()
                .OutRoom3(Util.getUserId(), roomId, Integer.parseInt(gameId), channel, token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        LogUtil.e("退出房间" + type + "," + integer);
                        if (integer == 1) {
                            RoomData.setRoomId("");
                            // Type 9 only clears the stored room id and keeps this activity open.
                            if (type == 9) {
                                return;
                            }
                            if (type == 8) {
                                EventBus.getDefault().post(8, "Double");
                            }
                            // Room type "1" finishes without reopening the list or leaving the
                            // voice room here.
                            if (!DoubleRowChatActivity2.this.type.equals("1")) {
                                startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId", gameId));
                                if (presenter != null) {
                                    presenter.leaveRoom2();
                                    //隐藏浮窗
                                    binder.dismissFloating();
                                }
                            }
                            if (type == 3 || type == 6) {
                                String a = type + "," + gameId;
                                EventBus.getDefault().post(a, "closeRoom2");
                            }
                            EventBus.getDefault().post(Integer.parseInt(gameId), "refrshDbrowAbout");
                            finish();
                        } else {
                            if (presenter != null) {
                                presenter.leaveRoom2();
                            }
                            if (integer == 5) {
                                startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId", gameId));
                            }
                            EventBus.getDefault().post(Integer.parseInt(gameId), "refrshDbrowAbout");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error nothing is cleared and the activity stays open.
                        LogUtil.e("OutRoom:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //10分钟倒计时
    public void timer2() {
        // 600000 ms is 10 minutes. Ticks every 1000 ms are ignored; only onFinish acts. When it
        // fires, the list screen opens and the floating window is destroyed, but this activity is
        // not finished.
        timer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                timer.cancel();
                timer = null;
                startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId", gameId));
                if (binder != null) {
                    //结束倒计时 销毁浮窗
                    binder.destroyFloating();
                }
            }
        }.start();
    }

    public void judgeVoice() {
        if (type.equals("1")) {
            // The countdown restarts from the full 10 minutes only if one is already running. No
            // new timer is started when timer is null.
            if (timer != null) {
                timer.cancel();
                timer = null;
                timer2();
            }
        }
    }


    /**
     * 开麦位
     *
     * @param seat  座位
     * @param index 座位下标
     */
    private void showOpenSeatDialog(VoiceRoomSeat seat, int index) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null, false);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvContent.setText("是否开启座位");
        lockSeatDialog = new AlertDialog.Builder(this).create();
        lockSeatDialog.setCancelable(true);
        lockSeatDialog.setView(dialogView);
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams alertDialogParams = lockSeatDialog.getWindow().getAttributes();
        // The width is set after show(); for example, a 1080 px wide screen gives an 864 px
        // dialog.
        alertDialogParams.width = (int) (screenWidth * 0.80);
        lockSeatDialog.getWindow().setAttributes(alertDialogParams);
        // The seat is opened locally first; the server update follows once a fresh stamp arrives.
        // Op "0" means open.
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            presenter.openSeat(seat);
            // The server seat number is 1-based: index 2 is sent as "3".
            getStamp(roomId, "0", (index + 1) + "");
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
    }


    /**
     * 锁麦位
     *
     * @param seat  座位
     * @param index 座位下标
     */
    public void showLockSeatDialog(VoiceRoomSeat seat, int clickPotion, int index) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null, false);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvContent.setText("是否锁定座位");
        // lockSeatDialog is shared by all three confirmation dialogs. Each handler dismisses it
        // and sets it to null.
        lockSeatDialog = new AlertDialog.Builder(this).create();
        lockSeatDialog.setCancelable(true);
        lockSeatDialog.setView(dialogView);
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams alertDialogParams = lockSeatDialog.getWindow().getAttributes();
        alertDialogParams.width = (int) (screenWidth * 0.80);
        lockSeatDialog.getWindow().setAttributes(alertDialogParams);
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Any non-zero status means the seat is taken, so it is not locked. clickPotion is not
            // used.
            if (presenter.getSeatList().get(index).getStatus() != 0) {
                ToastUtils.showShort("已有在此座位上");
                lockSeatDialog.dismiss();
                lockSeatDialog = null;
                return;
            }
            presenter.closeSeat(seat);
            ToastUtils.showShort("座位已锁定");
            // Op "1" locks the seat; the index is converted to the 1-based seat number.
            getStamp(roomId, "1", (index + 1) + "");
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
    }


    /**
     * 显示用户信息
     *
     * @param isMainOp 是否是房主操作
     */
    private void showUserInfoPop(boolean isMainOp, List<UserData.Result> result, int id, VoiceRoomSeat seat) {
        // The list is copied before being handed to the pop. The handlers below read element 0, so
        // it must not be empty.
        ChartUserInfoPop pop = ChartUserInfoPop.create(isMainOp, new ArrayList<>(result), id, seat)
                .setmChooseListener((isMainOp1, result1, id1, seat1, pop1, tvFoucus, type1) -> {
                    // Action codes: 0 report, 1 follow, 2 unfollow, 3 kick from seat. Only kicking
                    // closes the pop.
                    switch (type1) {
                        case 0: // 进入举报页面
                            startActivity(new Intent(DoubleRowChatActivity2.this, ReportCenterActivity.class)
                                    .putExtra("userid", result1.get(0).getId() + "")
                                    .putExtra("uid", result1.get(0).getUid()));
                            break;
                        case 1: // 加关注
                            Focus("FocusNew", result1.get(0).getId() + "", tvFoucus);
                            break;
                        case 2: // 取消关注
                            Focus("CancelFocus", result1.get(0).getId() + "", tvFoucus);
                            break;
                        case 3: // 踢下麦
                            // This log reads seat1.getUser() before the presenter check, so the
                            // seat must hold a user.
                            Log.e("voiceRoom2", "踢出者id:" + seat1.getUser().userid + "," + seat1.getUser().nick + "," + seat1.getIndex() + "," + seat1.getUserid());
                            if (presenter != null) {
                                presenter.kickSeat(seat1, seat1.getAccount(), seat1.getUser().nick, seat1.getIndex());
                            }
                            pop1.dismiss();
                            break;
                    }
                });
        pop.show(getSupportFragmentManager(), "");
    }
}
