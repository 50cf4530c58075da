/*
 * Receives Meizu push callbacks: registration stores the returned push id under the ClientToken
 * key, and a notification tap parses the message content as JSON and opens the screen its type
 * field names. getDAta maps type to a target activity and, for some types, posts EventBus events
 * that refresh message badges or a single message entry before starting the activity from the
 * application context. dateToWeek turns the message time into the short label carried by the
 * refreshed entry. The other status callbacks only log or do nothing.
 */
package io.dcloud.H514D19D6.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.fragment.entity.MsgResultBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class MyPushMsgReceiver extends MeiZuPushReceiver {

    /**
     * 注册回调，保存返回的 PushId
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {

        LogUtil.e("魅族推送消息回调:"+registerStatus.code+","+registerStatus.getMessage()+","+registerStatus.getPushId());

        // Stored whatever registerStatus.code says, so each registration callback replaces the
        // earlier ClientToken value.
        SPHelper.putFixedString(context,"ClientToken",registerStatus.getPushId());
    }

    /**
     * 推送开关状态回调
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

        LogUtil.e("魅族打开推送消息回调:"+pushSwitchStatus.message);
    }

    /**
     * 订阅标签回调
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    /**
     * 订阅别名回调
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    /**
     * 反注册回调
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }


    /**
     * 通知到达回调
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }


    /**
     * 通知点击回调，解析消息内容并跳转
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        String data = mzPushMessage.getContent();
        // Null or empty content is ignored, so no parsing or navigation happens.
        if (!TextUtils.isEmpty(data)) {
            getDAta(data);
        }
    }

    /**
     * Any exception from parsing, number conversion or the activity start is swallowed by the
     * catch, so a malformed push does nothing visible; events posted before the failure stay
     * posted.
     */
    private void getDAta(String stringExtra) {
        try {
            JSONObject jsonObject = new JSONObject(stringExtra);
            // optString returns an empty string for a missing key, so an absent type matches no
            // branch instead of throwing.
            String content=jsonObject.optString("content");
            String title=jsonObject.optString("title");

            String type=jsonObject.optString("type");
            Intent intent=new Intent();
            // Types "0" and "1" both open the system-message list and post 1 to ShowMsgRedHot,
            // while type "2" posts 0 to it; both post true to showTabMsgs.
            if(type.equals("0")||type.equals("1")){
                intent .putExtra("type","0");
                intent .setClass( MyApplication.getContext(), SytemsMesActivity.class);
                EventBus.getDefault().post(1,"ShowMsgRedHot");
                EventBus.getDefault().post(true,"showTabMsgs");

            }else if (type.equals("2")){//跳转订单详情
                EventBus.getDefault().post(0,"ShowMsgRedHot");
                EventBus.getDefault().post(true,"showTabMsgs");
                intent.setClass( MyApplication.getContext(), MyOrderDetailAc.class);
                intent .putExtra("intentFlag",1);
                // The order number comes from the OrderNo key, not SerialNo.
                intent .putExtra("SerialNo",jsonObject.optString("OrderNo"));
            }else if (type.equals("3")){
                intent.setClass( MyApplication.getContext(), MainActivity.class);
            }else if (type.equals("5")){
                String para =jsonObject.optString("para");
                String time =jsonObject.optString("time");
                String ispub =jsonObject.optString("ispub");
                String userid =jsonObject.optString("userid");
                MsgResultBean msgResultBean=new MsgResultBean();
                msgResultBean.setMsg(content);
                msgResultBean.setTitle(title);
                msgResultBean.setSerialNo(para);
                msgResultBean.setCreateDate(dateToWeek(time));
                // parseInt throws NumberFormatException for an empty or non-numeric ispub; this
                // happens before any event is posted, and the outer catch then drops the whole
                // push.
                msgResultBean.setIsPub(Integer.parseInt(ispub));
                EventBus.getDefault().post(msgResultBean,"RefreshSingleMsg");
                EventBus.getDefault().post(true,"showTabMsgs");
                intent.setClass( MyApplication.getContext(), OrderMessageActivity.class);

                // The type extra is 2 when the message userid equals the signed-in user id as text
                // and -1 otherwise; IsPub is passed on as the raw string.
                intent.putExtra("OrderTitle", title)
                        .putExtra("SerialNo", para)
                        .putExtra("type", userid.equals("" + Util.getUserId()) ? 2 : -1)
                        .putExtra("IsPub", ispub);
            }else if (type.equals("6")){//跳转聊天页

                intent .setClass( MyApplication.getContext(), DoubleRowChatActivity.class);
                intent.putExtra("ChatPush",true);
            }

    // Chat pushes add SINGLE_TOP so a chat screen already on top is reused; other types add
    // RESET_TASK_IF_NEEDED. For a type matching no branch the intent reaches startActivity with no
    // class set.
    if(type.equals("6")){
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                |Intent.FLAG_ACTIVITY_SINGLE_TOP)
                ;
    }else {
        intent  .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                |Intent. FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) ;
    }

                MyApplication.getContext().startActivity(intent);

        } catch (Exception e) {
            // 推送内容无法解析或跳转失败时忽略
        }
    }

    /**
     * Parses datetime with the pattern yyyy-MM-dd HH:mm:ss in the default time zone and returns a
     * label relative to now: time of day for today, 昨天 or 前天 for one or two days earlier,
     * month-day within the current year, and year-month-day otherwise.
     */
    public static String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        try {
            // 指定一个日期
            cal.setTime(f.parse(datetime));
        } catch (ParseException e) {
            // On a parse failure cal keeps the current time from getInstance, so the method takes
            // the today branch and returns the current time of day.
            e.printStackTrace();
        } // 设置当前时间,月份是从0月开始计算

        Calendar cal0 = Calendar.getInstance();
        int nowDay = cal0.get(Calendar.DAY_OF_MONTH);
        int nowMonth = cal0.get(Calendar.MONTH);

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        boolean sameYear = cal0.get(Calendar.YEAR) == cal.get(Calendar.YEAR);

        if (sameYear && nowDay == day && nowMonth == month) {
            // Only the minute is zero-padded, so 9 hours 5 minutes gives "9:05".
            int minute = cal.get(Calendar.MINUTE);
            return "" + cal.get(Calendar.HOUR_OF_DAY) + ":"
                    + (minute < 10 ? "0" + minute : "" + minute);
        } else {
            // Only days of month are subtracted, so hours play no part: a message sent late
            // yesterday and read just after midnight is still 昨天. A day later in the month than
            // today gives a negative i and reaches the date branch.
            int i = nowDay - day;
            // The "yesterday" and "day before" labels apply only within the same month and year.
            // The 1st versus the 31st of the previous month falls through to the date branch.
            if (i == 1 && nowMonth == month && sameYear) {
                return  "昨天";
            } else if (i == 2 && nowMonth == month && sameYear) {
                return  "前天";
            } else {

                int month2 = cal.get(Calendar.MONTH);
                int day2 = cal.get(Calendar.DAY_OF_MONTH);
                int year = cal.get(Calendar.YEAR);

                int year0 = cal0.get(Calendar.YEAR);

                if (year0 == year) {
                    // Calendar months are 0-based, hence the + 1, which is summed as an int before
                    // concatenation because evaluation runs left to right; month index 2, day 7
                    // prints as "3-7", with no zero-padding.
                    return  month2 + 1 + "-" + day2;
                } else {
                    return   year + "-" + (month2 + 1) + "-" + day2;
                }
            }
        }
    }

}
