/*
 * Runs a foreground Android service that puts the current user into the shared voice room and
 * keeps a persistent notification up while they are in it. A start intent whose "type" extra
 * equals ROOM_ENTER carries the room id, the anchor flag and the notification text into exitRoom.
 * exitRoom fetches the shared NERtcVoiceRoom on first use, registers its leave listener once and
 * enters the room. That listener either re-enters the room or, on a non-zero code, posts an event
 * and stops the service. onDestroy then releases the seat, the audio and the room.
 */
package io.dcloud.charroom.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import com.jc.jclog.JcLog;
import com.lzf.easyfloat.EasyFloat;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;
import com.netease.yunxin.nertc.nertcvoiceroom.model.interfaces.LeaveChanneListener;
import com.netease.yunxin.nertc.nertcvoiceroom.model.ktv.MusicSing;
import com.jalrifen.jcroom.utlis.GradeUtils;

import io.dcloud.H514D19D6.R;

import java.util.List;

import org.simple.eventbus.EventBus;

public class RoomServices extends Service {
    /**
     * Value of the "type" extra that onStartCommand matches to trigger room entry; any other value
     * is only logged.
     */
    public static String ROOM_ENTER = "room_enter";

    private NotificationManager notificationManager;
    private String roomid;
    /**
     * Created on the first exitRoom call and kept for the service's lifetime; onDestroy tears it
     * down only when it is non-null, so a service that never received ROOM_ENTER leaves the room
     * untouched.
     */
    protected NERtcVoiceRoom voiceRoom;
    private boolean isExtra = false;
    /**
     * Notification body text, replaced by the "content" extra on each ROOM_ENTER start; it becomes
     * null when that extra is absent.
     */
    private String content = "";


    @Override
    public void onCreate() {
        JcLog.rm_d("room services oncreate");
    }

    /**
     * Builds the foreground notification from the current content. On Android O and later it
     * targets channel "dlt", which showNotification creates before posting, so the two ids must
     * stay equal.
     */
    private Notification getNotification() {
        Notification.Builder notificationBuilder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(getString(org.litepal.R.string.app_name))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon_smaller))
                .setContentText(content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId("dlt");
        }
        Notification notification = notificationBuilder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action
        // while the service runs.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every call; creating a channel whose id already exists does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("dlt",
                    "dltname",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Id 1 is reused on every call, so each new entry replaces the same notification instead
        // of stacking another.
        startForeground(1, getNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a system restart of the service, skips room entry and falls through
        // to the default return.
        if (intent != null) {
            String type = intent.getStringExtra("type");
            JcLog.rm_d("room services onStartCommand " + type);
            if (ROOM_ENTER.equals(type)) {
                String roomid = intent.getStringExtra("roomid");
                boolean isanchor = intent.getBooleanExtra("isanchor", false);
                content=intent.getStringExtra("content");
                exitRoom(roomid, isanchor);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Enters the voice room, as anchor when isanchor is true, after putting the service in the
     * foreground. The listener is attached only when voiceRoom is first created, so its handler
     * keeps the roomid and isanchor of that first call even when later calls pass other values.
     */
    public void exitRoom(final String roomid, final boolean isanchor) {
        if (voiceRoom == null) {
            voiceRoom = NERtcVoiceRoom.sharedInstance(this);
            voiceRoom.setLeaveChanneListener(new LeaveChanneListener() {
                @Override
                public void onLeaveChannel(int islea) {
                    JcLog.rm_d("room services  voiceRoom onLeaveChannel:" + roomid + "~!~~islea:" + islea);
                    // Code 0 repeats the entry steps below: it dismisses the floating window
                    // tagged "char", shows the notification again and re-enters. Any other code
                    // posts an EventBus event tagged "enterRoom" and stops the service, which
                    // leads to onDestroy.
                    if (islea == 0) {
                        EasyFloat.dismiss("char", false);
                        showNotification();
                        isExtra = true;
                        voiceRoom.enterRoom(isanchor);
                    } else {
                        EventBus.getDefault().post("enterRoom", "enterRoom");
                        stopSelf();
                    }
                }

                @Override
                public void onUserJoined(long uid) {

                }

                @Override
                public void onUserLeave(long uid, int code) {

                }

                @Override
                public void onRoomUser(List<ChatRoomMember> members) {

                }


            });
        }
        JcLog.rm_d("room services  exitRoom:" + roomid + "~!~~isanchor:" + isanchor);
        showNotification();
        isExtra = true;
        voiceRoom.enterRoom(isanchor);
        this.roomid = roomid;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        JcLog.rm_d("room services  onDestroy");
        if (voiceRoom != null) {
            isExtra = false;
            // Teardown order: the seat is released through MusicSing for the current account, then
            // ear monitoring is turned off and local audio stopped before the room is left.
            MusicSing.shareInstance().leaveSet(new VoiceRoomUser(GradeUtils.getAccountId(), GradeUtils.getUserID(), "", "", 0), true);
            voiceRoom.enableEarback(false);
            voiceRoom.stopLocalAudio();
            // The listener is detached before leaveRoom, so the exitRoom handler, which could
            // re-enter the room or stop the service, is no longer registered while leaving.
            voiceRoom.setLeaveChanneListener(null);
            voiceRoom.leaveRoom();
            EasyFloat.dismiss("char", false);
        }
    }
}
