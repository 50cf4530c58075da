/*
 * Keeps at most one floating view for a voice room on screen. A show call builds the view with the
 * host picture from RoomData, the caller's shutdown listener and a click action that enters the
 * room. dismissFloating removes the view, and destroyFloating also leaves the chat room. Both show
 * overloads check the shared view reference.
 */
package io.dcloud.H514D19D6.activity.doublerow.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.view.DobleRowFloatingView;

import org.xutils.common.util.LogUtil;

public class DoubleRowFloatingManager extends DbRowBaseServiceManager {

    private DobleRowFloatingView rowFloatingView;
    private NERtcVoiceRoom voiceRoom;
    private int type = 1;
    private Class<? extends Activity> startClass;

    public void setData(Class<? extends Activity> startClass) {
        this.startClass = startClass;
    }

    public void showDobleRowFloating(Context context, Class<? extends Activity> startClass, View.OnClickListener listener){
        this.voiceRoom = NERtcVoiceRoom.sharedInstance(context);
        type = 1;
        // The voice room and type are set before this guard, so a repeat call while the view is up
        // only updates them and keeps the existing view and its listener.
        if (rowFloatingView!=null)
            return;
        rowFloatingView = new DobleRowFloatingView(context);
        rowFloatingView.setRoomInfoModel(RoomData.getFzPic());
        rowFloatingView.setShutdownListener(listener);
        rowFloatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("组排-点击进入房间");
                DbRowRoomUtil.enterRoom(MyApplication.getContext());
            }
        });
        rowFloatingView.show();
    }

    public void showDobleRowFloating(Context context, View.OnClickListener listener){
        this.voiceRoom = NERtcVoiceRoom.sharedInstance(context);
        type = 1;
        if (rowFloatingView!=null)
            return;
        rowFloatingView = new DobleRowFloatingView(context);
        rowFloatingView.setRoomInfoModel(RoomData.getFzPic());
        rowFloatingView.setShutdownListener(listener);
        rowFloatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("组排-点击进入房间");
                DbRowRoomUtil.enterRoom(MyApplication.getContext());
            }
        });
        rowFloatingView.show();
    }

    public void dismissFloating(){
        if (rowFloatingView!=null){

            LogUtil.e("组排-关闭浮窗"+(rowFloatingView!=null));
            rowFloatingView.dismiss();
            // Clearing the reference lets the next show call build a fresh view.
            rowFloatingView = null;
        }

    }
    public void destroyFloating(){
        // The view is removed before the chat room is left.
        dismissFloating();
        DbRowRoomUtil.outChatRoom();
    }
}
