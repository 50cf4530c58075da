/*
 * Converts between date-time strings, `Date` objects and epoch numbers, and builds display text
 * such as relative-day labels, weekday names and clock or duration strings. Most methods build a
 * fresh `SimpleDateFormat` per call in the default time zone; the exceptions force GMT+8 or UTC.
 * Three `ThreadLocal` formatters are shared: `toDate` parses with `dateFormater`, and `isToday`
 * and `getFormateTime` build on `toDate`. Parsing helpers try patterns in a fixed order:
 * `cmTimeFormat` and `cmTimeFormat3` fall back to `cmTimeFormat2`, and `getStrYM` relies on
 * `cmTimeFormatDate`. Methods taking a `long` expect seconds or milliseconds depending on the
 * method, so check which before calling.
 */
package com.jalrifen.jcroom.utlis;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {


    // 比较两个时间是否在同一年同一月
    public static boolean equalsDate(Date source,Date target)
    {
        // Only year and month are compared and the day is ignored, so the 1st and the 31st of one
        // month give true, while the same month in different years gives false.
        boolean isequal = false;
        Calendar cas = Calendar.getInstance();
        cas.setTime(source);

        Calendar cat = Calendar.getInstance();
        cat.setTime(target);


        if (cas.get(Calendar.YEAR) == cat.get(Calendar.YEAR)) {
            if (cas.get(Calendar.MONTH) == cat.get(Calendar.MONTH)) {
                isequal = true;
            }
        }
        return isequal;

    }

    /**
     * The argument is added to the current month, so a negative value moves back in time: -3 gives
     * three months ago. `Calendar.add` clamps the day, so the 31st minus one month lands on the
     * 30th of a 30-day month.
     */
    public static Date getBeforeDate(int month){

        Date date =new Date();
        Calendar cal =Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH,month);
        return cal.getTime();
    }

    public static String getStrNowDate(){
        Date t=new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(t);
    }
    public static String getStrDate(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    public static String cmTimeFormat(String time){
        // Accepts only input with a `T` separator and milliseconds, and drops the seconds on
        // output: `...T08:05:09.123` becomes `... 08:05`.
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date day = null;
        String timer = null;
        try {
            day = df1.parse(time);
            timer =new SimpleDateFormat("yyyy-MM-dd HH:mm").format(day);
            return timer==null?"":timer;
        } catch (ParseException e) {
            e.printStackTrace();
            // On failure the same string is retried without milliseconds; `cmTimeFormat2` returns
            // "" if that also fails.
            return cmTimeFormat2(time);
        }

    }

    public static String cmTimeFormat4(String time){
        // Same input pattern as `cmTimeFormat`, but only the date part is kept and there is no
        // fallback, so unparseable input gives "".
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date day = null;
        String timer = null;
        try {
            day = df1.parse(time);
            timer =new SimpleDateFormat("yyyy-MM-dd").format(day);
            return timer==null?"":timer;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    public static String cmTimeFormat3(String time){
        // Parses and formats with the same two-digit-year pattern, so a match comes back
        // normalised, with single digits padded to two. A non-matching string is tried as
        // `yyyy-MM-dd'T'HH:mm:ss` via `cmTimeFormat2`.
        DateFormat df1 = new SimpleDateFormat("yy-MM-dd");
        Date day = null;
        String timer = null;
        try {
            day = df1.parse(time);
            timer =new SimpleDateFormat("yy-MM-dd").format(day);
            return timer==null?"":timer;
        } catch (ParseException e) {
            e.printStackTrace();
            return cmTimeFormat2(time);
        }
    }

    public static Date cmTimeFormatDate(String time)
    {
        // Tries three patterns in order: `T` with milliseconds, then space-separated without
        // milliseconds, then space-separated with milliseconds. Returns null when none of them
        // parses.
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date day = null;
        try {
            day = df1.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                day = df1.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
                df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                try {
                    day = df1.parse(time);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return day;
    }

    public static int[] getMMDDArr(String time)
    {
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        int[] arr = null;
        Date day = null;
        try {
            day = df1.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                day = df1.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
                df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                try {
                    day = df1.parse(time);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // `arr` stays null if no pattern matched, so callers must check for null. `Calendar.MONTH`
        // is zero-based, hence the +1: a March date gives {3, day}.
        if(day != null)
        {
            Calendar cat = Calendar.getInstance();
            cat.setTime(day);
            arr = new int[2];
            arr[0] = cat.get(Calendar.MONTH)+1;
            arr[1] = cat.get(Calendar.DATE);
        }
        return arr;
    }

    public static String cmTimeFormat2(String time){
        // Any parse failure leaves `timer` null, which is turned into "" on return.
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date day = null;
        String timer = null;
        try {
            day = df1.parse(time);
            timer =new SimpleDateFormat("yyyy-MM-dd HH:mm").format(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timer==null?"":timer;
    }
    public static String getStrzwNowDate(){
        Date t=new Date();
        // Year and month with the Chinese year and month characters, for the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(t);
    }

    public static String getStrYM(String time){
        Date date = cmTimeFormatDate(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        // If cmTimeFormatDate matches none of its formats, date is null and "" is returned.
        if (date == null) return "";
        return sdf.format(date);
    }

    public static String getSNowDate(){
        Date t=new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(t);
    }

    public static String getStringDateSecond() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;

    }
    public static String getNowDate(){
        Date t = new Date();
        // Compact 14-digit stamp from year down to seconds, with no separators.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(t);
    }

    public static String getNowDate_yyyyMMdd(){
        Date t = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(t);
    }

    public static String getStringNowDate()
    {
        Date t = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        return sdf.format(t);
    }

    public static long getSecondsFromDate()
    {
        // Formats now as `yyyyMM` and parses it back, which drops everything below the month. The
        // result is the epoch seconds of local midnight on the 1st of the current month. Returns 0
        // on parse failure.
        String str = getStringNowDate();
        if(str == null || str.trim().equals("")) return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        try {
            java.util.Date date = sdf.parse(str);
            return date.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isToday(String time) {
        Date date= toDate(time);
        boolean isToday = false;
        Date today=new Date();
        if (date != null) {

            // Both dates are reduced to `yyyy-MM-dd` text, so any time on the current local day
            // matches. A string `toDate` cannot parse leaves `date` null and gives false.
            if (dateFormater2.get().format(today).equals(
                    dateFormater2.get().format(date))) {
                isToday = true;
            }
        }
        return isToday;
    }

    /**
     * `SimpleDateFormat` is not thread-safe, so each thread gets its own instance through
     * `ThreadLocal`. This one is used by `toDate`.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Per-thread date-only formatter, used by `isToday` to compare calendar days.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    public static String getFormateTime(String time) {

        Date date = toDate(time);

        // toDate returns null for a time not in yyyy-MM-dd HH:mm:ss, and "" is returned.
        if (date == null) return "";
        return dateFormater3.get().format(date);

    }

    /**
     * Accepts only `yyyy-MM-dd HH:mm:ss` and returns null on a `ParseException` instead of
     * printing a trace.
     */
    public static Date toDate(String sdate) {
        try {
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }
    public static long getSecondsFromDate(String str)
    {
        if(str == null || str.trim().equals("")) return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The string is read as GMT+8 whatever the device zone is, so the same text gives the same
        // epoch value everywhere.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            java.util.Date date = sdf.parse(str);
            // Integer division drops the milliseconds. Blank input and parse failure both give 0.
            return date.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static long getSecondsFromDate2(String str)
    {
        if(str == null || str.trim().equals("")) return 0;
        // Same as `getSecondsFromDate(String)`, but for the `T` form with milliseconds, which are
        // truncated away.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            java.util.Date date = sdf.parse(str);
            return date.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static long getTimeMill(String str)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            java.util.Date date = sdf.parse(str);
            // Milliseconds rather than seconds, read in the default zone. Any exception, including
            // a parse failure, gives -1.
            return date.getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 将秒级时间戳格式化为 yyyy-MM-dd
     */
    public static String getStringNowDate(long time)
    {
        // The argument is in seconds and is scaled to milliseconds in `long` arithmetic, so large
        // values do not overflow `int`.
        Date t = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(t);
    }
    /**
     * 将秒级时间戳格式化为 HH:mm
     */
    public static String getAppointTime(long time)
    {
        Date t = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(t);
    }

    public static String ConMillisecond(long millisecond) {
        Date t = new Date(millisecond);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(t);
    }
    public static String generateTime(long time) {
        // Input is milliseconds and no field is zero-padded: 3725000 gives 3725 s, so hours 1,
        // minutes 2, seconds 5, and the text "1:2:5". Below one hour the hours part is left out,
        // as in "2:5".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? hours + ":" + minutes + ":" + seconds : minutes
                + ":" + seconds;
    }
    /**
     * 获取剩余时间文字
     */
    public static String getResidueTime(long time)
    {
        // Formats the seconds as a point in time in the default zone, so only minutes and seconds
        // are shown. In a zone with a whole-hour offset, 3725 shows "02:05" because the hour is
        // dropped.
        Date t = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(t);
    }
    /**
     * 将毫秒时间格式化为 HH:mm:ss
     */
    public static String getHmsTimes(long time)
    {
        // Treats the milliseconds as an epoch instant and shows its local clock time, not an
        // elapsed duration.
        Date t = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(t);
    }

    public static String getStringNowYear(long time)
    {
        Date t = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(t);
    }

    public static String getStringMMdd(long time)
    {
        Date t = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(t);
    }

    public static String getStringHHmm(long time) {
        Date t = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(t);
    }
    public static String getStringNowMin(long time) {
        Date t = new Date(time * 1000);
        // Two-digit month of the instant given in seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(t);
    }

    public static String getTimes(long time) {
        Date t = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(t);
    }

    public static String getTimess(long time){
        // `time` is in minutes. For 1500, the days part is 1500/1440 = 1, giving "01天". The
        // instant 1500 minutes after the epoch shows 01时00分 in UTC, for "01天01时00分". UTC keeps the
        // hours from shifting, and hours wrap at 24 because whole days go to the prefix.
        Date t = new Date(time*60L*1000);
        SimpleDateFormat sdf = new SimpleDateFormat("HH时mm分");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return String.format("%02d天", time / (24 * 60)) + sdf.format(t);
    }

    public static String getStringNowDate2(Date t) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(t);
    }

    public static String getPictureDate() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date());
    }

    /**
     * Per-thread time-only formatter used by `getFormateTime`.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater3 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm:ss");
        }
    };



    public static String getTimeForShow(int time) {

        // Input is seconds. For 3725, minute starts at 62, which splits into hour 1 and minute 2,
        // so the result is "1:02:05". Hours are not padded; minutes and seconds always have two
        // digits.
        int second = time % 60;
        int minute = time / 60;
        int hour = 0;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return String.format("%1$01d:%2$02d:%3$02d", hour, minute, second);
    }

    /**
     * 根据需求修改样式
     *
     * @param millTime 输入的毫秒时间
     * @param showTime true表示时分 false表示日期
     * @return 组合形成的字符串
     */
    public static String getTimeShowString(long millTime, boolean showTime) {
        Date inputDate = new Date(millTime);
        Date now = new Date();

        //获取今天凌晨的时间（标准）
        Calendar today = Calendar.getInstance();
        // Today's local midnight is the boundary. Yesterday and the day before are found by
        // subtracting fixed 24-hour spans from it.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Date todayDate = today.getTime();
        //获取昨天
        Date yesterdayDate = new Date(todayDate.getTime() - (24 * 3600 * 1000));
        //获取前天
        Date qiantianDate = new Date(yesterdayDate.getTime() - (24 * 3600 * 1000));

        String dateText = "";

        // Checked from the newest bucket to the oldest. Any instant at or after today's midnight,
        // including a future one, counts as 今天.
        if (inputDate.before(todayDate)) {
            if (inputDate.before(yesterdayDate)) {
                if (inputDate.before(qiantianDate)) {
                    // Older than the day before yesterday: a weekday name if it falls in the same
                    // week as now, otherwise the full date.
                    if (isSameWeekDates(inputDate, now)) {
                        dateText = getWeekOfDate(inputDate);
                    } else {
                        dateText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(inputDate);
                    }
                } else {
                    dateText = "前天";
                }
            } else {
                dateText = "昨天";
            }
        } else {
            dateText = "今天";
        }
        String timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(inputDate);
        // With `showTime`, past days show only their label, and today shows a period word plus a
        // 12-hour clock from `getTodayTimeBucket`. Without it, the label is followed by a 24-hour
        // `HH:mm`.
        if (showTime) {
            if (inputDate.before(todayDate)) {
                return dateText;
            } else {
                return getTodayTimeBucket(inputDate);
            }
        }
        return dateText + " " + timeText;
    }

    /**
     * 获取星期的名称
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // `DAY_OF_WEEK` runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array, whose first entry is Sunday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    /**
     * 判断两个日期是否是同一周
     */
    public static boolean isSameWeekDates(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (subYear == 0) {
            // Same year needs the same week number, and months less than 11 apart. This keeps an
            // early-January day from matching a late-December day whose week number has wrapped to
            // week 1.
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)
                    && Math.abs(cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH)) < 11) {
                return true;
            }
        } else if (1 == subYear && 11 == cal2.get(Calendar.MONTH)) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (-1 == subYear && 11 == cal1.get(Calendar.MONTH)) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取今天时间段标识
     *
     * @param today 今天的日期
     * @return 组合形成的字符串
     */
    public static String getTodayTimeBucket(Date today) {
        Calendar cr = Calendar.getInstance();
        cr.setTime(today);
        // `KK` gives hours 0–11 and `hh` gives 1–12. So 00:30 shows as "凌晨 00:30", and 12:15 uses
        // `hh` to show as "下午 12:15" rather than "00:15".
        SimpleDateFormat zeroFormatter = new SimpleDateFormat("KK:mm", Locale.getDefault());
        SimpleDateFormat normalFormatter = new SimpleDateFormat("hh:mm", Locale.getDefault());
        int hour = cr.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 5) {
            return "凌晨 " + zeroFormatter.format(today);
        } else if (hour >= 5 && hour < 12) {
            return "上午 " + zeroFormatter.format(today);
        } else if (hour >= 12 && hour < 18) {
            return "下午 " + normalFormatter.format(today);
        } else if (hour >= 18 && hour < 24) {
            return "晚上 " + normalFormatter.format(today);
        }
        return "";

    }

    //输入秒数，转化成 MM:SS 形式
    //最大显示99，
    public static String getMMSSTime(int time) {
        long min = time / 60;
        long second = time % 60;
        // Minutes are capped at 99 and both parts are padded to two digits: 605 gives "10:05", and
        // 6000 or more gives "99" for the minutes.
        String minStr = min > 99 ? "99" : min == 0 ? "00" : (min > 0 && min < 10) ? "0" + min : min + "";
        String secStr = second != 0 ? (second > 0 && second < 10) ? "0" + second : second + "" : "00";
        return minStr + ":" + secStr;
    }

    //获取月、日、年数字
    public static int[] getYYYYMMDDArr(String time)
    {
        // Uses the same three-pattern fallback as `cmTimeFormatDate`. The result is ordered month
        // (one-based), day, year, or null when nothing parses.
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date day = null;
        try {
            day = df1.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                day = df1.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
                df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                try {
                    day = df1.parse(time);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
        }
        int[] arr = null;
        if(day != null)
        {
            Calendar cat = Calendar.getInstance();
            cat.setTime(day);
            arr = new int[3];
            arr[0] = cat.get(Calendar.MONTH)+1;
            arr[1] = cat.get(Calendar.DATE);
            arr[2] = cat.get(Calendar.YEAR);
        }
        return arr;
    }

}
