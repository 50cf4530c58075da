/*
 * Receives Xiaomi push callbacks and turns message content into either an immediate screen launch
 * or a posted notification. Pass-through and clicked messages go to showNotification, which parses
 * the JSON content, posts EventBus updates for the message views and builds an intent from its
 * type. It then launches the intent when flag is set, and otherwise posts a high-priority
 * notification. The arrival and command callbacks only record topic, alias, account and command
 * arguments in fields; the registration callback also saves the token on MIUI devices. dateToWeek
 * formats a message time into a short list label.
 */
package io.dcloud.H514D19D6.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.fragment.entity.MsgResultBean;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class MiMessageReceiver extends MiPushMessageReceiver {

	/**
	 * Holds the regId from the last successful register command; only onReceiveRegisterResult also
	 * persists it.
	 */
	private String mRegId;
	private String mMessage;
	private String mTopic;
	private String mAlias;
	private String mUserAccount;
	private String mStartTime;
	private String mEndTime;
	private String mCommand;
	private String mReason;
	private long mResultCode = -1;
	/**
	 * Set true only by onNotificationMessageClicked and never cleared in this class. While it is
	 * true, showNotification launches the intent directly instead of posting a notification.
	 */
	private boolean flag = false;

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		mMessage = message.getContent();
		// Only the first non-empty value among topic, alias and user account is recorded for each
		// message.
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		} else if (!TextUtils.isEmpty(message.getUserAccount())) {
			mUserAccount = message.getUserAccount();
		}
		// Pass-through content is shown as a notification, unless flag is already set by an
		// earlier click on this instance.
		if (!TextUtils.isEmpty(mMessage)){

			showNotification(mMessage);
		}
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		// Must be set before showNotification runs, so a click opens the target screen rather than
		// posting another notification.
		flag = true;
		mMessage = message.getContent();
		LogUtil.e("小米推送:"+mMessage);
		/**
		 * j小米推送
		 */
		if (!TextUtils.isEmpty(mMessage)){

			showNotification(mMessage);
		}
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		} else if (!TextUtils.isEmpty(message.getUserAccount())) {
			mUserAccount = message.getUserAccount();
		}

	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		// Arrival only records the content and its target fields; nothing is shown or launched
		// here.
		mMessage = message.getContent();
		
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		} else if (!TextUtils.isEmpty(message.getUserAccount())) {
			mUserAccount = message.getUserAccount();
		}

	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// Arguments may be null or shorter than expected; missing positions become null instead of
		// throwing.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		// Each command updates its field only when the result code is 0, so a failed command
		// leaves the previous value in place.
		if ("register".equals(command)) {
			if (message.getResultCode() == 0) {
				mRegId = cmdArg1;
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0) {
				mAlias = cmdArg1;
			}
		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0) {
				mAlias = cmdArg1;
			}
		} else if ("subscribe-topic".equals(command)) {
			if (message.getResultCode() == 0) {
				mTopic = cmdArg1;
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (message.getResultCode() == 0) {
				mTopic = cmdArg1;
			}
		} else if ("accept-time".equals(command)) {
			// accept-time is the only command here that reads the second argument, which it stores
			// as the end time.
			if (message.getResultCode() == 0) {
				mStartTime = cmdArg1;
				mEndTime = cmdArg2;
			}
		}
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if ("register".equals(command)) {
			if (message.getResultCode() == 0) {
				LogUtil.e("手机厂商:"+getOdm());
				// The token is saved under ClientToken only after a successful register, and only
				// when getOdm returns xiaomi, which happens when SysUtil.getName returns MIUI.
				if (getOdm().equals("xiaomi")){

					mRegId = cmdArg1;
					SPHelper.putFixedString(context,"ClientToken",mRegId);
					LogUtil.e("小米推送reg:"+mRegId);
				}
			}
		}
	}

	/**
	 * Maps the ROM name from SysUtil.getName to a vendor label, for example MIUI to xiaomi and
	 * EMUI to Huawei; unknown names come back unchanged. The labels' casing differs, so callers
	 * must compare the exact strings.
	 */
	public static String getOdm()
	{
		String odmName = SysUtil.getName();
		if(odmName.equals("MIUI")){
			return "xiaomi";
		}else if(odmName.equals("EMUI")){
			return "Huawei";
		}else if(odmName.equals("FLYME")){
			return "meizu";
		}else if(odmName.equals("OPPO")){
			return "oppo";
		}else if(odmName.equals("VIVO")){
			return "Vivo";
		}else {
			return odmName;
		}
	}

	//解析推送内容，点击时跳转，否则显示悬浮通知
	private void showNotification(String content) {
		try {

			String str;
			// Content must be a JSON object, otherwise a JSONException is caught below and nothing
			// is shown or launched. optString returns an empty string for a missing key, so an
			// absent type matches no branch.
			JSONObject jsonObject = new JSONObject(content);
			str = jsonObject.optString("content");
			// 标题
			String title = jsonObject.optString("title");
			String type = jsonObject.optString("type");
			Intent intent = new Intent();
			// The EventBus posts run during parsing, before any launch or notification, so
			// listeners update even if a later step fails.
			if (type.equals("0") || type.equals("1")) {
				intent.putExtra("type", "0");
				intent.setClass(MyApplication.getContext(), SytemsMesActivity.class);
				//通知系统消息
				EventBus.getDefault().post(Integer.valueOf(1), "ShowMsgRedHot");
				//通知下面标签,显示消息红点图标
				EventBus.getDefault().post(true, "showTabMsgs");
			}else if (type.equals("2")){
				//通知系统消息
				EventBus.getDefault().post(Integer.valueOf(0), "ShowMsgRedHot");
				//通知下面标签,显示消息红点图标
				EventBus.getDefault().post(true, "showTabMsgs");
				//订单详情
				intent.setClass(MyApplication.getContext(), MyOrderDetailAc.class);
				intent.putExtra("intentFlag", 1);
				intent.putExtra("SerialNo", jsonObject.optString("OrderNo"));
			}else if (type.equals("3")){
				intent.setClass(MyApplication.getContext(), MainActivity.class);
			}else if (type.equals("5")){
				// 订单号
				String OrderNO = jsonObject.optString("para");
				String DateTime = jsonObject.optString("time");
				String mIsPub = jsonObject.optString("ispub");
				String PhoneTrueName = jsonObject.optString("userid");
				MsgResultBean msgResultBean1 = new MsgResultBean();
				msgResultBean1.setMsg(str);
				msgResultBean1.setTitle(title);
				msgResultBean1.setSerialNo(OrderNO);
				// Turns the time field into the short list label. If the time cannot be parsed,
				// the calendar stays at the current moment and the label comes out as today's
				// hour:minute.
				String s = dateToWeek(DateTime);
				msgResultBean1.setCreateDate(s);
				// ispub must parse as an int. A NumberFormatException is caught with JSONException.
				int is = Integer.parseInt(mIsPub);
				msgResultBean1.setIsPub(is);
				//刷新消息列表Fragment,增加一条消息
				EventBus.getDefault().post(msgResultBean1, "RefreshSingleMsg");
				//通知下面标签,显示消息红点图标
				EventBus.getDefault().post(true, "showTabMsgs");
				//跳转消息详情页
				intent.setClass(MyApplication.getContext(), OrderMessageActivity.class);
				// The type extra is 2 when the push's userid equals the current user id as a
				// string, and -1 otherwise.
				intent.putExtra("OrderTitle", title).putExtra("SerialNo", OrderNO).putExtra("type", PhoneTrueName.equals("" + Util.getUserId()) ? 2 : -1).putExtra("IsPub", mIsPub);
			}else if (type.equals("6")){
				intent.setClass(MyApplication.getContext(), DoubleRowChatActivity.class);
				intent.putExtra("ChatPush",true);
			}
			// Chat pushes add SINGLE_TOP so an instance already on top is reused; every other type
			// starts in a new task that is reset if needed.
			if (type.equals("6")){
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			} else {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			}
			// On a click, the built intent is launched directly and nothing is posted; every other
			// caller takes the notification path below.
			if(flag){
				MyApplication.getContext().startActivity(intent);
			}

			if (!flag){
				String CHANNLE_ID = "dlt";
				String CHANNLE_NAME = "dltname";
				PendingIntent pendingIntent;
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
					// The numeric type doubles as the PendingIntent request code. A non-numeric
					// type throws a NumberFormatException, which is caught below, and no
					// notification appears. From Android 12 a mutability flag is required, so
					// FLAG_IMMUTABLE is used there, while older versions use FLAG_ONE_SHOT.
					pendingIntent = PendingIntent.getActivities(MyApplication.getContext(), Integer.parseInt(type), new Intent[]{intent}, PendingIntent.FLAG_IMMUTABLE);
				} else {
					pendingIntent = PendingIntent.getActivities(MyApplication.getContext(), Integer.parseInt(type), new Intent[]{intent}, PendingIntent.FLAG_ONE_SHOT);
				}
				NotificationManager notificationManager = (NotificationManager) MyApplication.getContext().getSystemService(MyApplication.getContext().NOTIFICATION_SERVICE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
					// Android 8 and later need a channel before notifying; creating an id that
					// already exists does not add a second channel.
					notificationManager.createNotificationChannel(new NotificationChannel(CHANNLE_ID, CHANNLE_NAME, NotificationManager.IMPORTANCE_HIGH));
					Notification.Builder builder = new Notification.Builder(MyApplication.getContext(), CHANNLE_ID);
					builder.setContentTitle(title)
							.setContentText(str).setTicker(title).setWhen(System.currentTimeMillis())
							.setPriority(Notification.PRIORITY_MAX).setDefaults(Notification.DEFAULT_VIBRATE).setSmallIcon(R.mipmap.app_icon)
							.setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.mipmap.app_icon_smaller)).setAutoCancel(true)
							.setFullScreenIntent(pendingIntent, true);
					notificationManager = (NotificationManager) MyApplication.getContext().getSystemService(MyApplication.getContext().NOTIFICATION_SERVICE);
					// The fixed id 18 makes each new push replace the previous notification
					// instead of stacking beside it.
					notificationManager.notify(18, builder.build());
				} else {
					// Before Android 8, NotificationCompat ignores the channel id; the full-screen
					// intent still raises the alert at maximum priority.
					Notification notification = new NotificationCompat.Builder(MyApplication.getContext(), CHANNLE_ID)
							.setContentTitle(title)
							.setContentText(str).setTicker(title).setWhen(System.currentTimeMillis())
							.setPriority(Notification.PRIORITY_MAX).setDefaults(Notification.DEFAULT_VIBRATE).setSmallIcon(R.mipmap.app_icon)
							.setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.mipmap.app_icon_smaller)).setAutoCancel(true)
							.setFullScreenIntent(pendingIntent, true).build();
					notificationManager.notify(18, notification);
				}

			}

		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}


	}



	/**
	 * 传入某个时间，返回当天的时:分、昨天、前天或日期
	 */
	public static String dateToWeek(String datetimeStr) {
		// Parses the yyyy-MM-dd HH:mm:ss format. The same day gives hour:minute without zero
		// padding, so 09:05 becomes 9:5. One or two days earlier in the same month and year gives
		// 昨天 or 前天. Anything else gives month-day, with the year in front when the years differ.
		// Days are only compared within one month, so a time from the previous month's last day,
		// read on the 1st, gets the month-day form.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 1.建立模板
		Calendar c = java.util.Calendar.getInstance(); // 2.获得一个日历
		try {
			c.setTime(sdf.parse(datetimeStr)); // sdf.parse()作用是给他一个String类型的时间，把他变成一个Data类型
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar nowCalendar = Calendar.getInstance();
		int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
		int nowMonth = nowCalendar.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		int month = c.get(Calendar.MONTH);
		// Today, yesterday and the day before also compare the year.
		boolean sameYear = nowCalendar.get(Calendar.YEAR) == c.get(Calendar.YEAR);
		if (sameYear && nowDay == day && nowMonth == month) {
			return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
		} else if (sameYear && nowDay - day == 1 && nowMonth == month) {
			return "昨天";
		} else if (sameYear && nowDay - day == 2 && nowMonth == month) {
			return "前天";
		} else {
			//取每个元素的值
			int month1 = c.get(Calendar.MONTH) ;
			int day1 = c.get(Calendar.DATE) ;
			int year1 = c.get(Calendar.YEAR) ;
			int year2 = nowCalendar.get(Calendar.YEAR);
			if (year2 == year1) {
				return (month1+1)+"-"+day1;
			} else {
				return year1+"-"+(month1+1)+"-"+day1;
			}
		}
	}


}
