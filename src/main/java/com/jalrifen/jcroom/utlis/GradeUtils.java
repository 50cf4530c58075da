/*
 * Static helpers for the signed-in user. They read account fields through DemoCache and levels
 * from default preferences. They also pull level, user id and robot flag out of a chat-room
 * member's extension map and turn level numbers into mipmap resource ids by name. Two helpers
 * convert between the local user id and the IM account id by adding or stripping a seven-character
 * prefix.
 */
package com.jalrifen.jcroom.utlis;

import io.dcloud.H514D19D6.utils.SPHelper;
import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.jalrifen.jcroom.action.DemoCache;

import java.util.Calendar;
import java.util.Map;

public class GradeUtils {
    /**
     * True from 22:00 through 05:59 local time: hour 23 or 3 gives true, hour 6 or 21 gives false.
     */
    public static boolean isTeenageTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return (hour >= (22) || hour < (6));
    }

    //获取自己的等级
    public static int getGrade() {

        // The stored level is text defaulting to "0"; parseInt throws NumberFormatException if the
        // stored text is not an integer.
        return Integer.valueOf(Integer.parseInt(SPHelper.getDefaultString(DemoCache.getContext().getApplicationContext(), "userLevel", "0")));
    }
    //获取自己的人气等级
    public static int getPopGrade() {

        return Integer.valueOf(Integer.parseInt(SPHelper.getDefaultString(DemoCache.getContext(), "userPopLevel", "0")));
    }
    //获取等级
    public static int getGrade(ChatRoomMember member) {
        if (member==null){
            return 0;
        }
        Map<String, Object> extension = member.getExtension();
        if (extension == null || extension.get("userLevel") == null) {
            return 0;
        }
        // A null member, extension or "userLevel" entry, or a non-numeric entry, gives 0.
        try {
            return Integer.valueOf(Integer.parseInt((String) extension.get("userLevel")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getUserId(ChatRoomMember member) {
        if (member == null) {
            return "";
        }
        Map<String, Object> extension = member.getExtension();
        if (extension != null) {
            // Map.get gives null when the key is absent, so a member whose extension lacks
            // "userId" yields null here, not "".
            String number= (String) extension.get("userId");
            return number;
        }
        return "";
    }
    public static int getGradeImageId(Context context, String level) {
        if (context==null){
            return 0;
        }
        // getIdentifier returns 0 when no mipmap has that name. For example, level "5" looks up
        // "ic_room_cfdj_lv5" in the app's own package.
        return Integer.valueOf(context.getResources().getIdentifier("ic_room_cfdj_lv" + level, "mipmap",
                context.getApplicationInfo().packageName));
    }
    public static int getGradeImageId(Context context, int level) {
        if (context==null){
            return 0;
        }
        return Integer.valueOf(context.getResources().getIdentifier("ic_room_cfdj_lv" + level, "mipmap",
                context.getApplicationInfo().packageName));
    }
    public static int getPopGradeImageId(Context context, int level) {
        if (context==null){
            return 0;
        }
        return Integer.valueOf(context.getResources().getIdentifier("ic_room_pop_lv" + level, "mipmap",
                context.getApplicationInfo().packageName));
    }
    public static int getPopGradeImageId(Context context, String level) {
        if (context==null){
            return 0;
        }
        return Integer.valueOf(context.getResources().getIdentifier("ic_room_pop_lv" + level, "mipmap",
                context.getApplicationInfo().packageName));
    }
    public static String getjxUserid(ChatRoomMember member) {
        // String concatenation turns any stored value, including numbers, into text, unlike the
        // cast in getUserId.
        if (member.getExtension() != null && member.getExtension().containsKey("userId")) {
            return "" + member.getExtension().get("userId");
        }
        return "";
    }

    /**
     * Returns the id whenever it is non-empty and falls back to the nickname only when the id is
     * empty.
     */
    public static String getNickName(String id, String nickName) {
        if (TextUtils.isEmpty(id)) {
            return nickName;
        }
        return id;
    }


    /**
     * Prefers the account nickname and falls back to the user id when the nickname is empty.
     */
    public static String getName() {  //获取用户Name，优先昵称，其次ID
        String nickName = DemoCache.getAccountInfo().getNickname();
        if (TextUtils.isEmpty(nickName)) {
            return DemoCache.getUserID();
        }
        return nickName;
    }

    public static int getEnableNewUseGuide() {
        return DemoCache.getAccountInfo().getEnableNewUseGuide();
    }

    public static int getSex() {
        return DemoCache.getAccountInfo().getSex();
    }

    public static boolean isVip() {
        // Only a value of exactly 1 counts as VIP; 0, 2 or any other value gives false.
        return DemoCache.getAccountInfo().getVip() == 1;
    }

    public static int getVipGrade() {
        return DemoCache.getAccountInfo().getVipGrade();
    }

    public static String getVipCode() {
        return DemoCache.getAccountInfo().getVipCode();
    }

    public static boolean isNickEmpty() {
        String nickname = DemoCache.getAccountInfo().getNickname();
        return TextUtils.isEmpty(nickname);
    }

    public static String getImHeadurl() {
        return DemoCache.getAccountInfo().getIconUrl();
    }

    public static String getUserID() {
        return DemoCache.getUserID();
    }

    public static int getIntUserID() {
        int userId = 0;
        // Gives 0 when the cached id is null, empty or not a valid int.
        try {
            userId = Integer.parseInt(DemoCache.getUserID());
        } catch (Exception e) {
        }
        return userId;
    }

    public static String getAccountId() {
        return DemoCache.getAccountInfo().getWangYiAccId();
    }

    public static String getBindMobile() {
        return DemoCache.getAccountInfo().getBindMobile();
    }

    public static String getUserToken() {
        return DemoCache.getAccountInfo().getToken();
    }

    public static String getTeenageStatus() {
        return DemoCache.getAccountInfo().getTeenageStatus();
    }

    public static int getNoDisturb() {
        return DemoCache.getAccountInfo().getNoDisturb();
    }

    public static String getWyUserToken() {
        return DemoCache.getAccountInfo().getWangYiToken();
    }

    public static String AccountIdToUserid(String wangYiAccId) {//网易IMid转本地Userid
        if (TextUtils.isEmpty(wangYiAccId)) {
            return "";
        }
        // Drops the first seven characters: "9999999123" becomes "123", which reverses
        // useridIdToAccountId. Ids of seven characters or fewer come back unchanged.
        if (wangYiAccId.length() > 7) {
            return wangYiAccId.substring(7);
        }
        return wangYiAccId;
    }
    //获取是不是机器人
    public static int getIsRobot(ChatRoomMember member){
        if (member==null){
            return 0;
        }
        int IsRobot=0;
        Map<String,Object> extension= member.getExtension();
        if (extension!=null){
            try {
                // The value is read through toString, so it may be a number or text. A value that
                // does not parse is logged and leaves the result at 0.
                if (extension.containsKey("IsRobot")){
                    if (extension.get("IsRobot")!=null){
                        IsRobot=Integer.parseInt(extension.get("IsRobot").toString());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return IsRobot;
    }
    public static String useridIdToAccountId(String userid) {//本地id转网易IMid
        return "9999999" + userid;
    }
}
