/*
 * Converts date-time text between fixed SimpleDateFormat patterns, turns text into Date values and
 * epoch seconds or milliseconds, formats timestamps back to text, and builds relative display
 * labels and hour-slot lists for a time picker. Most string converters parse with one pattern and,
 * on ParseException, print the stack trace and then either fall back to a sibling method with a
 * looser pattern or return a fixed default such as the empty string, null, 0 or -1. Wall-clock
 * values use the default time zone, except in the methods that set GMT+8 explicitly. The picker
 * methods read the current hour. getEndTimeEntity combines getEndDays, getEndTodayHours and
 * getEndTomrrowTimes, and getDeleteTimeEntity uses getDeleteTadys to choose between today and
 * tomorrow before filling a CustomTimeEntity. The three ThreadLocal formatters are the only static
 * state; every other formatter is created inside the method that uses it.
 */
package io.dcloud.H514D19D6.utils;

import io.dcloud.H514D19D6.activity.release.entity.CustomTimeEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.xutils.common.util.LogUtil;

public class TimeUtil {

    /**
     * Per-thread formatter for "yyyy-MM-dd HH:mm:ss", read only by toDate. A SimpleDateFormat
     * keeps parse and format state inside the instance, so initialValue gives each thread its own
     * instance rather than sharing one.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    /**
     * Per-thread "yyyy-MM-dd" formatter, used only by isToday, which formats both dates through it
     * so that only the calendar day is compared.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    /**
     * Per-thread "HH:mm:ss" formatter, used only by getFormateTime.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater3 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm:ss");
        }
    };

    /**
     * 判断两个日期是否为同年同月
     */
    public static boolean equalsDate(Date day1, Date day2) {
        // Only YEAR and MONTH are compared, both read in the default zone. The day and time are
        // ignored, so the first and last moments of the same month give true.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(day1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(day2);
        boolean isSameYear = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
        boolean isSameMonth = c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
        return isSameYear && isSameMonth;
    }

    /**
     * 得到几个月前的时间
     */
    public static Date getBeforeDate(int month) {
        // A negative month gives an earlier date and a positive one a later date. Calendar.add
        // clamps the day, so going one month back from the 31st of March lands on the last day of
        // February.
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.MONTH, month);
        return calendar.getTime();
    }

    /**
     * 得到当前日期"yyyy-MM-dd"
     */
    public static String getStrNowDate() {
        // Formats the current instant in the default zone with a fresh formatter, independent of
        // the thread-local ones.
        Date now = new Date();
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return sdFormatter.format(now);
    }

    /**
     * 将Date型时间转成"yyyy-MM-dd"
     */
    public static String getStrDate(Date strDate) {
        // Only the calendar day of the given instant in the default zone is kept; the time part is
        // dropped.
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return sdFormatter.format(strDate);

    }

    /**
     * 将时间字符串转成"yyyy-MM-dd"，无法解析时返回空串
     */
    public static String getStrDate2(String strDate) {
        // cmTimeFormatDate tries the ISO form with millis and then two space-separated forms, so
        // "yyyy-MM-dd HH:mm:ss" text is accepted here too. If all of them fail, the result is the
        // empty string.
        Date date = cmTimeFormatDate(strDate);
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return sdFormatter.format(date);
    }

    /**
     * 字符串格式yyyy-MM-dd HH:mm:ss转为M月d日
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormats(String time) {
        // Unparsable text leaves str null, prints the stack trace and returns the empty string.
        // The output has no year and no padding, so an input on the 5th of March gives "3月5日".
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("M月d日");

            str = sf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (str == null) return "";
        return str;
    }

    /**
     * 字符串格式yyyy-MM-dd HH:mm:ss转为"yyyy-MM-d"
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat33(String time) {
        // The output pads the month to two digits but leaves the day unpadded, so an input on the
        // 5th of March ends in "-03-5".
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-d");

            str = sf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (str == null) return "";
        return str;
    }

    /**
     * 字符串格式yyyy-MM-dd'T'HH:mm:ss.SSS转为yyyy-MM-dd HH:mm（带秒的）
     *
     * @param timess 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat(String timess) {
        // The input needs the 'T' separator and a fractional part. A value without millis fails
        // here and goes to cmTimeFormat2, which reads it without millis. Both ISO forms therefore
        // end as yyyy-MM-dd HH:mm, and any other text ends as the empty string.
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS");
        String str = null;
        try {
            Date date = sdFormatter.parse(timess);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            str = sf.format(date);
            if (str == null) {
                str = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            str = cmTimeFormat2(timess);
        }
        return str;
    }

    /**
     * 字符串格式yyyy-MM-dd' T 'HH:mm:ss.转为yyyy-MM-dd HH:mm:ss
     *
     * @param timess 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormatsss(String timess) {
        // Reads ISO text without millis. Because parse only needs a matching prefix, any trailing
        // fractional part is ignored. cmTimeFormat2 reads the same pattern, so text rejected here
        // ends as the empty string.
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String str = null;
        try {
            Date date = sdFormatter.parse(timess);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            str = sf.format(date);
            if (str == null) {
                str = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            str = cmTimeFormat2(timess);
        }
        return str;
    }

    /**
     * 字符串从timeSource格式转为timeDest格式
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat(String time, String timeSource,
                                      String timeDest) {
        // timeSource and timeDest are SimpleDateFormat patterns compiled on every call. An illegal
        // pattern throws IllegalArgumentException, which the ParseException handler does not
        // catch.
        SimpleDateFormat sdFormatter = new SimpleDateFormat(timeSource);
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat(timeDest);

            str = sf.format(date);
            if (str == null) {
                str = "";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            // The fallback ignores both given patterns. It succeeds only for yyyy-MM-dd'T'HH:mm:ss
            // text, returning yyyy-MM-dd HH:mm, and otherwise returns the empty string.
            str = cmTimeFormat2(time);
        }
        return str;
    }

    /**
     * 字符串格式yyyy-MM-dd' T 'HH:mm:ss.SSS转为yyyy.MM.dd
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat3(String time) {
        // Same two-step parse as cmTimeFormat: the millis form is tried first, then cmTimeFormat4
        // handles ISO text without millis. Both give yyyy.MM.dd, and any other text gives the
        // empty string.
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS");
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");

            str = sf.format(date);
            if (str == null) {
                str = "";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            str = cmTimeFormat4(time);
        }
        return str;
    }

    /**
     * 字符串格式yyyy-MM-dd' T 'HH:mm:ss.SSS转为yyyy.MM.dd HH:mm
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat5(String time) {
        // Mirrors cmTimeFormat3 but keeps the hour and minute. The fallback cmTimeFormat6 produces
        // the same yyyy.MM.dd HH:mm shape for ISO text without millis.
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS");
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd HH:mm");

            str = sf.format(date);
            if (str == null) {
                str = "";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            str = cmTimeFormat6(time);
        }
        return str;
    }

    /**
     * 字符串格式yyyyMMdd转为MM.dd
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat7(String time) {
        // Compact yyyyMMdd input becomes zero-padded MM.dd, so a value ending in 0305 gives
        // "03.05". cmTimeFormat8 uses the same input pattern, so text that fails here ends as the
        // empty string.
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyyMMdd");
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("MM.dd");

            str = sf.format(date);
            if (str == null) {
                str = "";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            str = cmTimeFormat8(time);
        }

        return str;
    }

    /**
     * Tries three patterns in order, printing each failure's stack trace, and returns null only
     * when all three fail. Because a matching prefix is enough to parse, space-separated text with
     * a fractional part is taken by the second pattern and loses its millis.
     */
    public static Date cmTimeFormatDate(String time) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;
        try {
            date = sdFormatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = sFormatter.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
                SimpleDateFormat fFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                try {
                    date = fFormatter.parse(time);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return date;
    }

    /**
     * Same chain as cmTimeFormatDate, but the first pattern has no millis. Since a matching prefix
     * suffices, ISO text with a fractional part is still accepted by that first pattern, with the
     * millis dropped.
     */
    public static Date cmTimeFormatDates(String time) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = sdFormatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = sFormatter.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
                SimpleDateFormat fFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                try {
                    date = fFormatter.parse(time);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return date;
    }

    /**
     * 字符串格式yyyy-MM-dd T HH:mm:ss 转为Date
     *
     * @param time 时间
     * @return Date 格式化后的时间
     */
    public static Date cmTimeFormatDatess(String time) {
        // Single-pattern variant: any text that does not start with ISO date and time joined by
        // 'T' returns null after printing the stack trace.
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = sdFormatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Only the time of day is read. The date fields keep SimpleDateFormat's epoch-day default, so
     * only the clock part of the result carries information.
     */
    public static Date cmTimeFormatDatesss(String time) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat("HH:mm:ss");
        Date date = null;
        try {
            date = sdFormatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Tries timeFirst, then timeSecond, printing each failure's stack trace. Returns null when
     * nothing parses.
     */
    public static Date cmTimeFormatDate(String timeFirst, String timeSecond,
                                        String time) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat(timeFirst);
        Date date = null;
        try {
            date = sdFormatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sFormatter = new SimpleDateFormat(timeSecond);

            try {
                date = sFormatter.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
                SimpleDateFormat fFormatter = new SimpleDateFormat(
                        timeSecond);

                try {
                    date = fFormatter.parse(time);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return date;
    }

    /**
     * Reads a yyyy-MM-dd prefix and ignores any trailing time text. The result is midnight of that
     * day in the default zone, or null if the text does not parse.
     */
    public static Date timeFormatDate(String time) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdFormatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sFormatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = sFormatter.parse(time);
            } catch (ParseException e1) {
                e1.printStackTrace();
                SimpleDateFormat fFormatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    date = fFormatter.parse(time);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return date;
    }

    /**
     * 字符串格式yyyy-MM-dd' T 'HH:mm:ss.SSS转为int[] index=MM,int[]
     * index2=dd;
     *
     * @param timess 时间
     * @return int[] 月份和日期，无法解析时为null
     */
    public static int[] getMMDDArr(String timess) {
        // Uses the same three-pattern fallback as cmTimeFormatDate, then reads the month and day
        // from a Calendar in the default zone.
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date = null;
        int[] str = null;
        try {
            date = sdFormatter.parse(timess);
        } catch (ParseException e) {
            e.printStackTrace();
            SimpleDateFormat sFormatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");

            try {
                date = sFormatter.parse(timess);
            } catch (ParseException e1) {
                e1.printStackTrace();
                SimpleDateFormat fFormatter = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss.SSS");

                try {
                    date = fFormatter.parse(timess);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
            }

        }
        // A null date means every pattern failed. str then stays null, and newchartimer checks for
        // that.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            str = new int[2];
            str[0] = calendar.get(Calendar.MONTH) + 1; // 获取月份，0表示1月份
            str[1] = calendar.get(Calendar.DATE); // 获取日期
        }
        return str;
    }

    /**
     * 字符串格式yyyy-MM-dd' T 'HH:mm:ss转为yyyy-MM-dd HH:mm
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat2(String time) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            str = sf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (str == null) return "";
        return str;
    }

    /**
     * 字符串格式yyyy-MM-dd' T 'HH:mm:ss转为yyyy.MM.dd
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat4(String time) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
            str = sf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (str == null) return "";
        return str;

    }

    /**
     * 字符串格式yyyy-MM-dd' T 'HH:mm:ss转为yyyy.MM.dd HH:mm
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat6(String time) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd HH:mm");

            str = sf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (str == null) return "";
        return str;

    }

    /**
     * 字符串格式yyyyMMdd转为MM.dd
     *
     * @param time 时间
     * @return String 格式化后的时间
     */
    public static String cmTimeFormat8(String time) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat(
                "yyyyMMdd");
        String str = null;
        try {
            Date date = sdFormatter.parse(time);
            SimpleDateFormat sf = new SimpleDateFormat("MM.dd");

            str = sf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (str == null) return "";
        return str;

    }

    /**
     * 得到当前日期"yyyy年MM月"
     */
    public static String getStrzwNowDate() {
        Date now = new Date();
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy年MM月");
        return sdFormatter.format(now);
    }

    /**
     * Gives the same text as getStringDateSecond: the current local time as yyyy-MM-dd HH:mm:ss.
     */
    public static String getSNowDate() {
        Date dNow = new Date();     //当前时间
        //用来格式化时间的类
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //将最终时间格式化输出
        String defaultStartDate = sdf.format(dNow);
        return defaultStartDate;
    }

    public static String getStringDateSecond() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(date);
    }

    /**
     * Formats now in the default zone and then reads that wall-clock text as GMT+8 before dividing
     * the millis by 1000. The result equals the current epoch second when the default zone is
     * GMT+8; in any other zone it differs by the offset between the two zones. The value is
     * returned as a decimal string.
     */
    public static String getTimeStamp() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String time = dateFormat.format(date);
        if (time == null || time.trim().equals("")) {
            return "0";
        }
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            Date date2 = dateFormat.parse(time);
            long timeStr = date2.getTime() / 1000;
            return timeStr + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 将日期转化成字符串
     *
     * @param date 要转化的日期
     * @return 转化后的字符串格式
     */
    public static String getStringNowDate2(Date date) {
        // Keeps only the calendar day of date in the default zone.
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return sdFormatter.format(date);
    }

    /**
     * @return 当前日期和时间格式：20110602093011
     */
    public static String getNowDate() {
        Date now = new Date();
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdFormatter.format(now);
    }


    /**
     * @return 当前日期格式：20110602
     */
    public static String getNowDate_yyyyMMdd() {
        Date now = new Date();
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMdd");
        return sdFormatter.format(now);
    }

    /**
     * Current month and day, both zero-padded, with 月 and 日 suffixes. getDeleteTadys and
     * convertDate produce and compare this same shape.
     */
    public static String getNowDate3() {
        Date now = new Date();
        SimpleDateFormat sdFormatter = new SimpleDateFormat("MM月dd日");
        return sdFormatter.format(now);
    }

    /**
     * 得到距今天flag天的日期"MM月dd日"
     *
     * @param flag 相对今天的天数，负数为之前
     */
    public static String convertDate(int flag) {
        // Adding to DAY_OF_YEAR carries across month and year ends, so flag -1 on the first day of
        // a year gives 12月31日.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_YEAR, flag);
        String dateStr = sdf.format(now.getTime());
        return dateStr;
    }


    /**
     * The earliest selectable end time is the current hour plus four. From 20 o'clock on, that
     * hour is 24 or more, so only the tomorrow label is offered; at 19:40 startTime is 23 and both
     * labels come back.
     */
    public static String[] getEndDays() {

        Date now = new Date();
        LogUtil.e("当前时间：" + now.getHours());
        int startTime = now.getHours() + 4;
        LogUtil.e("开始时间" + startTime);
        if (startTime > 23) {
            return new String[]{"明天"};
        }
        return new String[]{"今天", "明天"};
    }

    /**
     * 明天24小时时间段的数据
     *
     * @return
     */
    public static String[] getEndTomrrowTimes() {
        // Produces 24 labels, 00:00 and then 01:00 through 23:00, by stepping one hour at a time
        // from today's midnight. The first entry is added as a literal because the "kk" pattern
        // counts hours 1-24 and prints midnight as 24:00.
        List<String> times = new ArrayList<>();
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.getDefault());
        now.setHours(0);
        now.setMinutes(0);
        now.setSeconds(0);
        times.add("00:00");
        for (int i = 0; i < 23; i++) {
            now.setTime(now.getTime() + 60 * 60 * 1000);
            times.add(sdf.format(now));
        }
        LogUtil.e("终止时间-明天-" + times.toString());
        return times.toArray(new String[]{});
    }

    /**
     * 今天小时数据
     */

    public static String[] getEndTodayHours() {
        // Returns null when the earliest hour, the current hour plus four, is past 23; this
        // matches getEndDays offering only tomorrow. Otherwise the list runs from that hour
        // through 23:00, so at 15:10 it is 19:00, 20:00, 21:00, 22:00 and 23:00.
        List<String> times = new ArrayList<>();
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.getDefault());
        LogUtil.e("当前时间：" + now.getHours());
        int startTime = now.getHours() + 4;
        LogUtil.e("开始时间：" + startTime);
        if (startTime > 23) {
            return null;
        }
        now.setHours(startTime);
        now.setMinutes(0);
        now.setSeconds(0);

        // "kk" prints midnight as 24:00, and this replacement keeps every label in 00:00 form.
        times.add(sdf.format(now).equals("24:00") ? "00:00" : sdf.format(now));
        // count is the number of whole hours after the first label up to 23. At startTime 23 it is
        // 0, and the list holds a single label.
        int count = 23 - startTime > 0 ? 23 - startTime : 0;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                now.setTime(now.getTime() + 60 * 60 * 1000);
                String dateItem = sdf.format(now);
                dateItem = dateItem.equals("24:00") ? "00:00" : dateItem;
                times.add(dateItem);
            }
        }
        String[] result = times.toArray(new String[]{});
        LogUtil.e("终止时间-今天-" + times.toString());
        return result;
    }

    /**
     * 根据结束时间得到距离当前小时数
     *
     * @param endDateStr
     * @return
     */
    public static String getSucOrderHintTime(String endDateStr) {
        // The end text is read with the pattern below and only its hour is used. The result is the
        // end hour minus the current hour plus one, so an end at 18:30 with now at 15:05 gives
        // "4". Any failure, including unparsable text, returns "1".
        String defaultHint = "1";
        try {
            SimpleDateFormat fm1 = new SimpleDateFormat("yyyy-MM月dd日 HH:mm");
            Date endDate = fm1.parse(endDateStr);
            Date now = new Date();
            LogUtil.e("删除时间 当前时间：" + now.getHours());
            int startTime = now.getHours();
            int leftTime = endDate.getHours() - startTime;
            return "" + (leftTime + 1);
        } catch (Exception e) {
            return defaultHint;
        }
    }

    /**
     * 终止日期"MM月dd日"是今天则返回"今天"，否则返回"明天"
     */
    public static String getDeleteTadys(String endDateStr) {
        // Only an exact match with today's MM月dd日 text gives 今天. Every other string gives 明天,
        // whatever day it names.
        String result = "";
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        String nowDate = sdf.format(now);
        LogUtil.e("今天日期=" + nowDate + "-终止时间日期=" + endDateStr);
        if (nowDate.equals(endDateStr)) {
            result = "今天";
        } else {
            result = "明天";
        }
        return result;
    }

    /**
     * 终止时间选择数据，从当前时间推4小时开始
     *
     * @return
     */
    public static CustomTimeEntity getEndTimeEntity() {
        // Two labels mean today still has slots. Today's list then comes from getEndTodayHours,
        // and tomorrow's full 24-hour list comes from getEndTomrrowTimes.
        String[] days = getEndDays();
        if (days.length == 2) {
            String[] todaTimes = getEndTodayHours();
            String[] tomrTimes = getEndTomrrowTimes();
            CustomTimeEntity entity = new CustomTimeEntity()
                    .setLeftDatas(days)
                    .setTodayDatas(todaTimes)
                    .setTomorDatas(tomrTimes);
            return entity;
        } else {
            //明天 今天已经不能了
            Date now = new Date();
            LogUtil.e("当前时间：" + now.getHours());
            // In this branch the current hour is 20 to 23, so the start carried over to tomorrow
            // is 0 to 3. At 21:15, for example, tomorrow's list runs from 01:00 to 23:00.
            int startTime = now.getHours() + 4 - 24;
            LogUtil.e("终止时间-开始时间=" + startTime);

            List<String> times = new ArrayList<>();
            SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.getDefault());

            now.setHours(startTime);
            now.setMinutes(0);
            now.setSeconds(0);
            // At startTime 0, "kk" prints 24:00, which is replaced with 00:00.
            times.add(sdf.format(now).equals("24:00") ? "00:00" : sdf.format(now));
            // Adds one label per hour until startTime reaches 23, so the list ends at 23:00.
            while (startTime < 23) {
                now.setTime(now.getTime() + 60 * 60 * 1000);
                times.add(sdf.format(now));
                startTime = startTime + 1;
            }

            LogUtil.e("终止时间-明天-" + times.toString());
            // This branch sets no today data, only the single tomorrow label and its hours.
            CustomTimeEntity entity = new CustomTimeEntity()
                    .setLeftDatas(days)
                    .setTomorDatas(times.toArray(new String[]{}));
            return entity;
        }
    }

    /**
     * 在当前时间基础上推1小时作为删除的开始时间和终止时间之间进行过滤
     */

    public static CustomTimeEntity getDeleteTimeEntity(String orderEndDate, String orderEndTime) {
        try {
            // orderEndDate and orderEndTime are joined and prefixed with the current year before
            // parsing, so they must read like MM月dd日 and HH:mm to match the pattern below. Any
            // failure anywhere in the method makes it return null.
            String endTimes = orderEndDate + " " + orderEndTime;
            List<String> tomrTimes = new ArrayList<>();
            List<String> todaTimes = new ArrayList<>();
            Date now = new Date();
            LogUtil.e("删除时间 当前时间：" + now.getHours());
            // Deletion slots start one hour after the current hour.
            int startTime = now.getHours() + 1;
            LogUtil.e("删除时间 开始时间：" + startTime);
            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy");
            String endYear = sdFormat.format(new Date());
            SimpleDateFormat endFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            Date endDate = endFormat.parse(endYear + "年" + endTimes);
            Date endDates = new Date(endDate.getTime());
            // The last slot is two hours before the end hour, so an end of 20:00 gives endTime 18.
            int endTime = endDates.getHours() - 2;
            LogUtil.e("删除时间 结束时间endHour=" + endTime);

            CustomTimeEntity entity = new CustomTimeEntity();
            // getDeleteTadys picks the branch. An end date equal to today's MM月dd日 allows only
            // today; any other text is treated as tomorrow.
            String dayString = getDeleteTadys(orderEndDate);
            if (dayString.equals("今天")) {
                //只能今天
                entity.setLeftDatas(new String[]{"今天"});
                now.setHours(startTime);
                now.setMinutes(0);
                now.setSeconds(0);

                SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.getDefault());
                todaTimes.add(sdf.format(now).equals("24:00") ? "00:00" : sdf.format(now));
                // Slots run from startTime through endTime inclusive: with now at 14:20 and an end
                // at 20:00, the list is 15:00, 16:00, 17:00 and 18:00. When startTime is already
                // at or past endTime, only the first slot is added.
                while (startTime < endTime) {
                    startTime = startTime + 1;
                    now.setTime(now.getTime() + 60 * 60 * 1000);
                    String dateItem = sdf.format(now);
                    dateItem = dateItem.equals("24:00") ? "00:00" : dateItem;
                    todaTimes.add(dateItem);
                }
                entity.setTodayDatas(todaTimes.toArray(new String[]{}));
                return entity;
            } else {
                //终止日期为明天
                if (startTime < 24) {
                    //今天和明天都可以
                    entity.setLeftDatas(new String[]{"今天", "明天"});

                    now.setHours(startTime);
                    now.setMinutes(0);
                    now.setSeconds(0);

                    SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.getDefault());
                    todaTimes.add(sdf.format(now).equals("24:00") ? "00:00" : sdf.format(now));

                    // With the end tomorrow, today's list runs from startTime through 23:00. Each
                    // pass advances the clock and startTime together by one hour.
                    startTime = startTime + 1;
                    if (startTime < 24) {
                        while (startTime < 24) {

                            now.setTime(now.getTime() + 60 * 60 * 1000);
                            String dateItem = sdf.format(now);
                            dateItem = dateItem.equals("24:00") ? "00:00" : dateItem;
                            todaTimes.add(dateItem);
                            startTime = startTime + 1;
                        }
                    }
                    entity.setTodayDatas(todaTimes.toArray(new String[]{}));

                    //明天小时数据
                    now.setHours(0);
                    now.setMinutes(0);
                    now.setSeconds(0);

                    // Tomorrow's list is 00:00 followed by endTime more hours, so an end at 10:00
                    // gives endTime 8 and nine labels, 00:00 to 08:00. An end hour of 2 or less
                    // leaves only 00:00. Only the clock text is used, so the date that now has
                    // reached does not matter.
                    tomrTimes.add("00:00");
                    for (int i = 0; i < endTime; i++) {
                        now.setTime(now.getTime() + 60 * 60 * 1000);
                        tomrTimes.add(sdf.format(now));
                    }
                    entity.setTomorDatas(tomrTimes.toArray(new String[]{}));
                    return entity;
                } else {
                    //只有明天可以
                    entity.setLeftDatas(new String[]{"明天"});
                    // Reached when the current hour is 23, so no slot fits today. Tomorrow's list
                    // is built the same way as in the branch above.
                    SimpleDateFormat sdf = new SimpleDateFormat("kk:mm", Locale.getDefault());

                    now.setHours(startTime);
                    now.setMinutes(0);
                    now.setSeconds(0);
                    tomrTimes.add("00:00");
                    for (int i = 0; i < endTime; i++) {
                        now.setTime(now.getTime() + 60 * 60 * 1000);
                        tomrTimes.add(sdf.format(now));
                    }
                    LogUtil.e("明天日期-" + tomrTimes.toString());
                    entity.setTomorDatas(tomrTimes.toArray(new String[]{}));
                    return entity;
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 得到当前年月"yyyyMM"
     */
    public static String getStringNowDate() {
        // Current year and month only. getSecondsFromDate() parses this back to reach the start of
        // the month.
        Date now = new Date();
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMM");
        return sdFormatter.format(now);
    }

    /**
     * Formats now as yyyyMM and parses it back in the default zone, which gives midnight on the
     * first day of the current month. The result is that instant in epoch seconds.
     */
    public static long getSecondsFromDate() {
        String time = getStringNowDate();
        if (time == null || time.trim().equals("")) {
            return 0;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        try {
            Date date2 = dateFormat.parse(time);
            return date2.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 判断是否今天(2015-12-31 11:11:11)
     *
     * @param sdate
     * @return
     */
    public static boolean isToday(String sdate) {
        boolean b = false;
        // toDate only accepts text starting with yyyy-MM-dd HH:mm:ss and gives null otherwise,
        // which leaves the result false.
        Date time = toDate(sdate);
        Date today = new Date();
        if (time != null) {
            String nowDate = dateFormater2.get().format(today);
            String timeDate = dateFormater2.get().format(time);
            if (nowDate.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * 将时间字符串转成"HH:mm:ss"
     */
    public static String getFormateTime(String sdate) {

        // Text that toDate rejects gives the empty string. Otherwise only the clock part is kept,
        // on a 24-hour HH:mm:ss clock.
        Date time = toDate(sdate);
        if (time == null) {
            return "";
        }
        return dateFormater3.get().format(time);
    }

    /**
     * Helper for nextMonthDate that builds a new formatter on each call.
     */
    private static String format(Date date, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(date);
    }

    //日期加一个月
    public static String nextMonthDate(Date date) {
        String res = "";
        // Year, month and day are read as text and parsed back to int so that the next month can
        // be built by hand. December rolls over to January of the next year.
        String yearVal = format(date, "yyyy");
        String monthVal = format(date, "MM");
        String dayVal = format(date, "dd");
        int year = Integer.parseInt(yearVal);
        int month = Integer.parseInt(monthVal);
        int day = Integer.parseInt(dayVal);
        month += 1;
        if (month > 12) {
            month = 1;
            year += 1;
        }
        res = appendDate(year, month, day);
        // appendDate can produce a day the target month does not have, and the strict isValidDate
        // check rejects it.
        boolean isValidDate = isValidDate(res);
        if (!isValidDate) {//不符合，由于某些月份不足30天
            // Calendar MONTH is 0-based, so setting the 1-based next-month number selects the
            // month after it, and DATE 0 then steps back to the last day of the intended month.
            // For example, 31 January gives February 31, which is rejected, and the result becomes
            // the last day of February.
            Calendar gc = Calendar.getInstance();
            gc.setTime(date);
            gc.set(Calendar.YEAR, year);
            gc.set(Calendar.MONTH, month);
            gc.set(Calendar.DATE, 0);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            res = df.format(gc.getTime());
        }
        System.out.println("下月日期：" + res);
        return res;
    }

    public static String getNextWeekDate(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date);
        cal2.setTime(date);
        int day_week = cal1.get(Calendar.DAY_OF_WEEK) - 1;// 得到当前日期是这一周是第几天 周从周一开始算
        // DAY_OF_WEEK is 1 for Sunday, so Sunday becomes 0 above and is mapped to 7 here. That
        // gives Monday 1 through Sunday 7.
        if (day_week <= 0) {
            day_week = 7;
        }

        // cal1 moves 8 - day_week days to the next Monday, and cal2 moves 14 - day_week days to
        // the Sunday after it; a Wednesday (3) moves 5 and 11 days. The two dates are returned
        // joined by a comma.
        int j = 7 - day_week;
        cal1.add(Calendar.DAY_OF_MONTH, 7 - day_week + 1);
        cal2.add(Calendar.DAY_OF_MONTH, 7 + j);
        return sf.format(cal1.getTime()) + "," + sf.format(cal2.getTime());
    }

    /**
     * 拼接为"yyyy-MM-dd"格式的日期
     *
     * @param year  年份
     * @param month 月份
     * @param day   日
     */
    public static String appendDate(int year, int month, int day) {
        // Months and days below 10 get a leading zero, so month 3 and day 7 become 03 and 07. The
        // year is written as it is.
        StringBuilder sb = new StringBuilder();
        sb.append(year + "-").append(month > 9 ? month : "0" + month
        ).append("-").append(day > 9 ? day : "0" + day);
        return sb.toString();
    }


    /**
     * 验证日期是否有效
     *
     * @param date 日期
     * @return
     */
    public static boolean isValidDate(String date) {
        // Lenient parsing is turned off, so an out-of-range day or month throws instead of rolling
        // over. Parse still only needs a matching prefix, so trailing text after a valid date
        // passes.
        boolean flag = true;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 严格校验，不自动进位
        sdf.setLenient(false);
        try {
            sdf.parse(date);
        } catch (ParseException e) {
            flag = false;
        }
        return flag;
    }

    public static String getPictureDate() {
        Date now = new Date();
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdFormatter.format(now);
    }

    //将时间字符串转成为Date型  类型"2017-04-25 23:00:00"
    public static Date toDate(String sdate) {
        try {
            // Only ParseException is caught, so text that does not start with yyyy-MM-dd HH:mm:ss
            // gives null.
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @param time 时间
     * @return String 将2011-08-06 12:10:61 格式的时间转换成时间戳，单位（秒）
     */
    public static long getSecondsFromDate(String time) {// String转换为long的时间戳，把String转化为data，再把date转为long
        // Null or blank text returns 0 before any parsing.
        if (time == null || time.trim().equals("")) {
            return 0;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The text is read as GMT+8 wall-clock time whatever the device zone, so "1970-01-01
        // 08:00:00" gives 0.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            Date date2 = dateFormat.parse(time);
            long timeStr = date2.getTime() / 1000;
            return timeStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as getSecondsFromDate(String), but for ISO text with the 'T' separator and millis. The
     * millis are dropped by the integer division.
     */
    public static long getSecondsFromDate2(String time) {// String转换为long的时间戳，把String转化为data，再把date转为long
        if (time == null || time.trim().equals("")) {
            return 0;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            Date date2 = dateFormat.parse(time);
            long timeStr = date2.getTime() / 1000;
            return timeStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取yyyy-MM-dd HH:mm:ss时间的毫秒时间戳，失败返回-1
     *
     * @param time
     * @return
     */
    public static long getTimeMill(String time) {
        // Parsed in the default zone. Any exception, including one from null input, returns -1.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (Exception exp) {
            return -1;
        }
    }

    /**
     * 传入创建时间，初始为时间戳
     *
     * @param createTime 时间戳（秒）
     * @return String 将时间戳转换成字符串
     */
    public static String getStringNowDate(long createTime) {
        // createTime is in seconds and is scaled to millis before building the Date; the day is
        // then taken in the default zone.
        Date currentTime = new Date(createTime * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 传入创建时间，初始为时间戳
     *
     * @param createTime 时间戳（秒）
     * @return String 将时间戳转换成字符串
     */
    public static String getAppointTime(long createTime) {
        // The seconds are scaled to millis, and only the local hour and minute are kept.
        Date currentTime = new Date(createTime * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 将时间戳转换成"HH:mm"
     *
     * @param createTime 时间戳（毫秒）
     * @return String 将时间戳转换成字符串
     */
    public static String ConMillisecond(long createTime) {
        // Unlike getAppointTime, createTime here is already in milliseconds.
        Date currentTime = new Date(createTime);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 把毫秒转换成：1:20:30这里格式
     *
     * @param timeMs
     * @return
     */
    public static String generateTime(long timeMs) {
        // Fields are not zero-padded, and the hours are left out when they are zero: 3725000 ms
        // gives "1:2:5" and 65000 ms gives "1:5".
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? (hours + ":" + minutes + ":" + seconds) : (minutes + ":" + seconds);
    }

    /**
     * 将时间戳（秒）转换成"mm:ss"
     */
    public static String getResidueTime(long createTime) {
        // Only the minute-of-hour and second of the instant are printed, so hours are lost: 3725
        // seconds gives "02:05" in a zone whose offset is a whole number of hours.
        Date currentTime = new Date(createTime * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 传入创建时间，初始为时间戳
     *
     * @param createTime 时间戳（毫秒）
     * @return String 将时间戳转换成字符串
     */
    public static String getHmsTimes(long createTime) {

        // Milliseconds in; the output is a 24-hour clock in the default zone.
        Date currentTime = new Date(createTime);

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    /**
     * 传入创建时间，初始为时间戳
     *
     * @param createTime 时间戳（秒）
     * @return String 将时间戳转换成字符串
     */
    public static String getStringNowYear(long createTime) {
        // Seconds in; the four-digit year of that instant in the default zone comes out.
        Date currentTime = new Date(createTime * 1000);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    /**
     * 传入创建时间，初始为时间戳
     *
     * @param createTime 时间戳（秒）
     * @return String 将时间戳转换成字符串
     */
    public static String getStringMMdd(long createTime) {
        Date currentTime = new Date(createTime * 1000);

        // Prints HH:mm, the same pattern as getStringHHmm and getAppointTime.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    /**
     * 传入给定时间，初始为时间戳
     *
     * @param createTime 时间戳（秒）
     * @return String 将时间戳转换成字符串
     */
    public static String getStringHHmm(long createTime) {
        Date currentTime = new Date(createTime * 1000);

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    /**
     * 传入创建时间，初始为时间戳
     *
     * @param createTime 时间戳（秒）
     * @return String 将时间戳转换成字符串
     */
    public static String getStringNowMin(long createTime) {
        Date currentTime = new Date(createTime * 1000);

        // Prints the two-digit month of the instant.
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    /**
     * 传入创建时间戳转换为yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    public static String getTimes(long createTime) {
        // Takes milliseconds, unlike getStringNowDate(long), which takes seconds.
        Date currentTime = new Date(createTime);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    /**
     * 将分钟数作为时间戳转换成"dd天HH时mm分"
     */
    public static String getTimess(long createTime) {
        // The minute count is treated as an offset from the epoch and printed as the day-of-month,
        // hour and minute of that instant in the default zone.
        Date currentTime = new Date(createTime * 60 * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("dd天HH时mm分");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    /**
     * time is in seconds. Minutes above 59 are carried into hours, and minutes and seconds are
     * zero-padded: 3725 gives "1:02:05" and 125 gives "0:02:05".
     */
    public static String getTimeForShow(int time) {
        int second = time % 60;
        int outTime = (time) / 60;
        int hour = 0;
        if (outTime >= 60) {
            hour = outTime / 60;
            outTime = outTime % 60;
        }
        return String.format("%1$01d:%2$02d:%3$02d", hour, outTime, second);
    }


    /**
     * 将输入日期转成今天、昨天、前天表示，其余原样返回
     *
     * @param date "yyyy-MM-dd"
     * @return
     */
    public static String dateToWeek(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Indexes 0, 1 and 2 stand for zero, one and two days back from today.
        String weekDays[] = {"今天", "昨天", "前天"};
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DATE);//这个月的这一天
        int month = now.get(Calendar.MONTH) + 1;//这个月是多少
        int date1 = c.get(Calendar.DATE);//输入月的这一天
        int month2 = c.get(Calendar.MONTH) + 1;//输入月是多少
        // Year, month and day are compared, so "昨天" and "前天" need both dates in the same month.
        // Other inputs are returned unchanged.
        if (month == month2 && now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            // If today is the 15th and the input is the 13th of the same month, the result is 前天.
            // A gap larger than two days keeps the input text unchanged.
            if (day == date1) {
                date = weekDays[0];
            } else if (day - date1 == 1) {
                date = weekDays[1];
            } else if (day - date1 == 2) {
                date = weekDays[2];
            }
        }
        return date;
    }

    /**
     * 判断某个时间到当前时间的跨度
     *
     * @param milTime
     * @return 今天 昨天 前天 星期一 ... 星期日 2015-12-31
     */
    public static String getTimeShowString(long milTime, boolean isBucket) {
        // Labels come from comparing against local midnight and two 24-hour steps back from it.
        // Any time at or after today's midnight counts as today, future times included.
        Date dateTime = new Date(milTime);
        Date nowTime = new Date();
        //当天的开始时间  实现方式有DataTime  或者根据日期规则
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        Date todayDateTime = todayStart.getTime();
        Date yesterdayDateTime = new Date(todayDateTime.getTime() - 24 * 60 * 60 * 1000);
        Date beyesterDateTime = new Date(yesterdayDateTime.getTime() - 24 * 60 * 60 * 1000);

        String result = "";
        if (!dateTime.before(todayDateTime)) {
            //匹配今天
            result = "今天";
        } else if (!dateTime.before(yesterdayDateTime)) {
            //匹配昨天
            result = "昨天";
        } else if (!dateTime.before(beyesterDateTime)) {
            //匹配前天
            result = "前天";
        } else if (isSameWeekDates(dateTime, nowTime)) {
            //匹配本周
            result = getWeekOfDate(dateTime);
        } else {
            // Reached for times before the day before yesterday that fall outside the current
            // week; these get the full yyyy-MM-dd.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            result = sdf.format(dateTime);
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // With isBucket set, today's times get getTodayTimeBucket's period label and clock, while
        // earlier days return only their day label. Without it, HH:mm is appended to every label.
        if (isBucket) {
            return !dateTime.before(todayDateTime) ? getTodayTimeBucket(dateTime) : result;
        } else {
            String time = timeFormat.format(dateTime);
            result += " " + time;
            return result;
        }
    }

    /**
     * 判断某个时间到当前时间的跨度
     *
     * @param time yyyy-MM-dd HH:mm:ss
     * @return 今天 昨天 前天 星期一 ... 星期日 2015-12-31
     */
    public static String getTimeShowString(String time, boolean isBucket) {
        // Same bucketing as the long overload, after parsing yyyy-MM-dd HH:mm:ss in the default
        // zone. Any exception, a parse failure included, returns the empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateTime;
        try {
            dateTime = format.parse(time);
            Date nowTime = new Date();
            //当天的开始时间  实现方式有DataTime  或者根据日期规则
            Calendar todayStart = Calendar.getInstance();
            todayStart.set(Calendar.HOUR_OF_DAY, 0);
            todayStart.set(Calendar.MINUTE, 0);
            todayStart.set(Calendar.SECOND, 0);
            todayStart.set(Calendar.MILLISECOND, 0);
            Date todayDateTime = todayStart.getTime();
            Date yesterdayDateTime = new Date(todayDateTime.getTime() - 24 * 60 * 60 * 1000);
            Date beyesterDateTime = new Date(yesterdayDateTime.getTime() - 24 * 60 * 60 * 1000);

            String result = "";
            if (!dateTime.before(todayDateTime)) {
                //匹配今天
                result = "今天";
            } else if (!dateTime.before(yesterdayDateTime)) {
                //匹配昨天
                result = "昨天";
            } else if (!dateTime.before(beyesterDateTime)) {
                //匹配前天
                result = "前天";
            } else if (isSameWeekDates(dateTime, nowTime)) {
                //匹配本周
                result = getWeekOfDate(dateTime);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                result = sdf.format(dateTime);
            }
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            if (isBucket) {
                return !dateTime.before(todayDateTime) ? getTodayTimeBucket(dateTime) : result;
            } else {
                String nowTime2 = timeFormat.format(dateTime);
                result += " " + nowTime2;
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getWeekOfDate(Date dt) {
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives an index from 0 to 6 into this
        // Sunday-first array.
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    public static boolean isSameWeekDates(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // subYear is positive when date1 is in the later year. The two cross-year branches let a
        // December date share week 1 of the following year.
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (0 == subYear) {
            // WEEK_OF_YEAR follows the default locale's first day of week. Late December days that
            // share a week with 1 January report week 1, so a January and a December date of the
            // same year are never taken as the same week.
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)
                    && Math.abs(cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH)) < 11)
                return true;
        } else if (1 == subYear && 11 == cal2.get(Calendar.MONTH)) {
            // 如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (-1 == subYear && 11 == cal1.get(Calendar.MONTH)) {
            // Mirror of the branch above, with date1 in December and date2 in the next year.
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }
        return false;
    }

    /**
     * 获取当天的时间段
     *
     * @param dateTime
     * @return
     */
    public static String getTodayTimeBucket(Date dateTime) {
        // Periods are chosen by the 24-hour value: 0-4, 5-11, 12-17 and 18-23. The first two print
        // with KK (0-11) and the last two with hh (1-12), so 00:30 prints as 00:30 and 13:05 as
        // 01:05 after its period label.
        Calendar now = Calendar.getInstance();
        now.setTime(dateTime);
        SimpleDateFormat timeFormat = new SimpleDateFormat("KK:mm", Locale.getDefault());
        SimpleDateFormat timeFormat2 = new SimpleDateFormat("hh:mm", Locale.getDefault());
        int nowHour = now.get(Calendar.HOUR_OF_DAY);
        if (nowHour >= 0 && nowHour < 5) {
            String nowTime = timeFormat.format(dateTime);
            return "凌晨 " + nowTime;
        } else if (nowHour >= 5 && nowHour < 12) {
            String nowTime = timeFormat.format(dateTime);
            return "上午 " + nowTime;
        } else if (nowHour >= 12 && nowHour < 18) {
            String nowTime = timeFormat2.format(dateTime);
            return "下午 " + nowTime;
        } else if (nowHour >= 18 && nowHour < 24) {
            String nowTime = timeFormat2.format(dateTime);
            return "晚上 " + nowTime;
        } else {
            return "";
        }
    }

    /**
     * 秒数转为"mm:ss"，分钟最多显示99
     *
     * @param time
     * @return
     */
    public static String getMMSSTime(int time) {
        String mmStr = "", ssStr = "";
        // hh holds whole minutes and ss the leftover seconds. Minutes above 99 are capped at "99",
        // and values under 10 get a leading zero: 605 seconds gives "10:05" and 6005 gives
        // "99:05".
        long hh = time / 60;
        long ss = time % 60;
        if (hh > 99) {
            mmStr = "99";
        } else if (hh == 0) {
            mmStr = "00";
        } else if (hh > 0 && hh < 10) {
            mmStr = "0" + hh;
        } else {
            mmStr = hh + "";
        }
        if (ss == 0) {
            ssStr = "00";
        } else if (ss > 0 && ss < 10) {
            ssStr = "0" + ss;
        } else {
            ssStr = ss + "";
        }
        return mmStr + ":" + ssStr;
    }

    /**
     * 月份格式化为"yyyy年MM月"
     *
     * @param time
     * @return
     */
    public static String getStrYM(String time) {
        // Accepts the same three input forms as cmTimeFormatDate; unparsable text gives the empty
        // string.
        Date date = cmTimeFormatDate(time);
        if (date == null) {
            return "";
        }
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月");
        String dateStr = sf.format(date);
        return dateStr;
    }

    /**
     * 格式化vip到期时间
     *
     * @param time
     * @return
     */
    public static String getVipEnd(String time) {
        // Input goes through cmTimeFormatDates, so ISO text with or without millis and the two
        // space-separated forms all come back as yyyy-MM-dd HH:mm:ss.
        Date date = cmTimeFormatDates(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = sf.format(date);
        return str;
    }

    /**
     * 格式化vip到期时间
     *
     * @param time
     * @return
     */
    public static String getVipCardDate(String time) {
        // Same parsing as getVipEnd, but only the day is kept.
        Date date = cmTimeFormatDates(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sf.format(date);
        return str;
    }

    /**
     * 格式化vip时间为"yyyy.MM.dd"
     *
     * @param time
     * @return
     */
    public static String getVipCardDate2(String time) {
        // Unlike getVipCardDate, the input must be ISO text with the 'T' separator, because it is
        // parsed by cmTimeFormatDatess.
        Date date = cmTimeFormatDatess(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        String str = sf.format(date);
        return str;
    }

    /**
     * 格式化为"HH:mm:ss"
     *
     * @param time
     * @return
     */
    public static String getQuickTimeDate(String time) {
        // The round trip through a lenient HH:mm:ss parse normalises the clock text: 25:00:00
        // rolls over and prints as 01:00:00.
        Date date = cmTimeFormatDatesss(time);
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");
        String str = sf.format(date);
        return str;
    }

    /**
     * Milliseconds in the default zone. Any failure, including null input, returns 0.
     */
    public static long Date2ms(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format.parse(dateTime).getTime();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * time is a minute count. Its absolute value is split into hours, held in esDay, and leftover
     * minutes, so 135 and -135 both give 2 and 15.
     */
    public static String getVipHours(int time) {
        int estimS = Math.abs(time);
        int esDay = (int) Math.floor(estimS / 60);
        int eMins = estimS - esDay * 60;
        return "预计" + esDay + "小时" + eMins + "分内处理";
    }

    /**
     * 转为"MM月dd日 HH:mm"，非今年时带年份，解析失败原样返回
     *
     * @param time
     * @return
     */
    public static String formatTimeToYearMonthDayHour(String time) {
        // The year is dropped only when the date falls in the current year, as checked by
        // isCurrentYear. Text that fails to parse is returned unchanged.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = inputFormat.parse(time);
            SimpleDateFormat outputFormat;
            if (isCurrentYear(date)) {
                outputFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
            } else {
                outputFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
            }
            return outputFormat.format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Compares the calendar years of date and now in the default zone.
     */
    private static boolean isCurrentYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar now = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR);
    }

    /**
     * Builds a relative label from the seconds elapsed since the parsed time. Under a minute, zero
     * and negative values (future times) all give 刚刚. Next come whole minutes, then whole hours,
     * and a day or more gives zero-padded MM-dd from getMMDDArr. Unparsable text also gives 刚刚.
     */
    public static String newchartimer(String timer) {
        String result;
        int[] mmdd;
        Date date;
        date = cmTimeFormatDate(timer);
        if (date != null) {
            long timeStamp = date.getTime();
            long currentTime = System.currentTimeMillis();
            long time = (currentTime - timeStamp) / 1000;//转换成秒
            if (time > 0) {
                if (time < 60) {
                    result = "刚刚";
                } else if (time >= 60 && time < 3600) {
                    // Integer division truncates, so 119 seconds reports 1分钟前 and 7300 seconds
                    // later reports 2小时前.
                    result = (time / 60) + "分钟前";
                } else if (time < 86400 && time >= 3600) {
                    result = (time / 3600) + "小时前";
                } else if (time >= 86400) {
                    mmdd = getMMDDArr(timer);
                    if (mmdd != null) {
                        String mm, dd;
                        if (mmdd[0] < 10) {
                            mm = "0" + mmdd[0];
                        } else {
                            mm = "" + mmdd[0];
                        }
                        if (mmdd[1] < 10) {
                            dd = "0" + mmdd[1];
                        } else {
                            dd = "" + mmdd[1];
                        }
                        result = mm + "-" + dd;
                    } else {
                        result = "刚刚";
                    }
                } else {
                    result = "刚刚";
                }
            } else {
                result = "刚刚";
            }
        } else {
            result = "刚刚";
        }

        return result;
    }
}
