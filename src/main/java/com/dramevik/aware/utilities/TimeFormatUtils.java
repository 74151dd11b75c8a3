/*
 * Converts between date strings, epoch seconds and display text for message lists. Most methods
 * take seconds and multiply by 1000 before building a Date, while dateMinuteToMillis and
 * getCurrentTimeMillis work in milliseconds. Each method builds its own SimpleDateFormat with the
 * default locale and time zone, so results follow the device settings. Parsing methods catch their
 * exceptions and fall back to 0, null or the current time, and the display methods pick a relative
 * label, a month-day text or a full date by comparing against the current clock.
 */
package com.dramevik.aware.utilities;

import android.text.TextUtils;

import com.dramevik.aware.network.model.MessageEntity;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间格式处理工具
 */

public class TimeFormatUtils {

    public static SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.CHINA);
    public static SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);
    /**
     * Computed once when the class loads, so these two strings keep that moment rather than the
     * time they are read.
     */
    public static String nowDateTime = sdf.format(new Date());
    public static String nowDate = sdf_date.format(new Date());
    public final static String STR_YYYY_MM_DD = "yyyy-MM-dd";
    public final static String STR_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public final static String STR_YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public final static String STR_ERROR = "error";
    public final static String HH_MM = "HH:mm";
    public final static String MM_DD_HH_MM = "MM-dd HH:mm";
    public final static String MM_DD = "MM-dd";
    public final static String MM_SS = "mm:ss";

    /**
     * 获取当前的时间戳（以毫秒为单位）
     */
    public static long getCurrentTimeMillis() {
        long time = System.currentTimeMillis();
        return time;
    }

    /**
     * Null or empty input gives null, but text that fails to parse gives a new Date for the
     * current moment.
     */
    public static Date longStrToDate(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    STR_YYYY_MM_DD_HH_MM_SS);
            Date date = format.parse(str);
            return date;
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return new Date();
    }

    /**
     * 将字符串转为时间戳
     */
    public static Long dateTimeToSeconds(String date_str) {
        // Any exception from parsing leaves 0; "2014-04-13 15:04" fails here because the pattern
        // also needs seconds.
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(STR_YYYY_MM_DD_HH_MM_SS);
            time = sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 将字符串转为时间戳
     */
    public static Long dateMinuteToSeconds(String date_str) {
        // DateFormat.parse(String) may stop before the end of the text, so "2014-04-13 15:04:04"
        // still parses here and the trailing ":04" is ignored.
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(STR_YYYY_MM_DD_HH_MM);
            time = sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 将字符串转为时间戳
     */
    public static Long dateToSeconds(String date_str) {
        // A date-only pattern, so the result is midnight of that day in the default time zone.
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(STR_YYYY_MM_DD);
            time = sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 将字符串转为时间戳（毫秒）
     */
    public static Long dateMinuteToMillis(String date_str) {
        // Keeps milliseconds, so for the same string the result is 1000 times what
        // dateMinuteToSeconds returns.
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(STR_YYYY_MM_DD_HH_MM);
            time = sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 将 String 型格式化,比如想要将2014-04-13 15:04:04格式的数据,变成10位的时间戳
     */
    public static Integer stringToTimestamp(String time) {
        // Timestamp.valueOf needs "yyyy-[m]m-[d]d hh:mm:ss[.f...]" and throws otherwise; the
        // seconds are cast to int.
        int times = 0;
        try {
            Timestamp ts = Timestamp.valueOf(time);
            times = (int) (ts.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is the failure marker, so a time exactly at the epoch also prints this message.
        if (times == 0)
            System.out.println("String转10位时间戳失败");
        return times;
    }

    /**
     * 按秒判断两个时间是否是同一天
     */
    public static boolean isSameDate(long t1, long t2) {
        // Compares calendar days, not a 24-hour span: 23:59 and 00:01 two minutes later give
        // false.
        SimpleDateFormat sdf = new SimpleDateFormat(STR_YYYY_MM_DD);
        return sdf.format(new Date(t1 * 1000)).equals(sdf.format(new Date(t2 * 1000)));
    }

    public static String handleDate(long time) {

        Date date = new Date(time * 1000);

        if (isToday(time)) {

            return new SimpleDateFormat("HH:mm").format(date);

        }

        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");

        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        String month = monthFormat.format(date);

        String day = dayFormat.format(date);

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

        String year = yearFormat.format(date);

        String currentYear = yearFormat.format(new Date().getTime());

        if (year.equals(currentYear)) {

            // Integer.parseInt drops the padding, so "04" and "07" give "4月7日 09:30" rather than
            // "04月07日".
            return Integer.parseInt(month)
                    + "月"
                    + Integer.parseInt(day)
                    + "日"
                    + " "
                    + timeFormat.format(date);

        }

        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);

    }


    public static String handleDateMessage(long time) {

        Date date = new Date(time * 1000);

        long nowTime = new Date().getTime();

        // Whole 24-hour spans since the message, not calendar days: sent at 23:00 yesterday and
        // read at 08:00, 32400 / 86400 = 0, so neither label matches and the month-day text is
        // used.
        long elapsedSeconds = (nowTime - date.getTime()) / 1000;

        if (isToday(time)) {

            return new SimpleDateFormat("HH:mm").format(date);

        } else if (elapsedSeconds / 86400 == 1) {

            return "昨天";

        } else if (elapsedSeconds / 86400 == 2) {

            return "前天";

        }


        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

        String month = monthFormat.format(date);

        String day = dayFormat.format(date);

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

        String year = yearFormat.format(date);

        String currentYear = yearFormat.format(new Date().getTime());

        if (year.equals(currentYear)) {

            return Integer.parseInt(month) + "月" + Integer.parseInt(day) + "日";

        }

        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);

    }

    public static boolean isToday(long time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String givenDate = sdf.format(new Date(time * 1000)); // 传入时间的日期

        String today = sdf.format(new Date()); // 当前日期

        return givenDate.equals(today);

    }

    /**
     * These wrappers pass seconds to toDate with a fixed pattern; MM_SS formats the minute and
     * second fields of an absolute time, not a duration.
     */
    public static String toDateTime(long startTime) {
        return toDate(startTime, HH_MM);
    }

    public static String toDateMinute(long startTime){
        return toDate(startTime, MM_DD_HH_MM);
    }

    public static String toDateMonth(long startTime) {
        return toDate(startTime, MM_DD);
    }

    public static String toDateSeconds(long startTime) {
        return toDate(startTime, MM_SS);
    }

    /**
     * 将时间戳转为字符串
     */
    public static String toDate(long cc_time, String type) {
        String re_StrTime = "";
        // 0 means no time and gives an empty string instead of the epoch date.
        if (cc_time == 0) {
            return re_StrTime;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        re_StrTime = sdf.format(new Date(cc_time * 1000L));

        return re_StrTime;
    }

    /**
     * Sorts in place, newest sendTime first; Collections.sort is stable, so equal times keep their
     * order.
     */
    public static void sorTime(List<MessageEntity> list) {
        Collections.sort(list, (object1, object2) -> {
            try {
                Date date1 = new Date(object1.sendTime * 1000L);
                Date date2 = new Date(object2.sendTime * 1000L);
                if (date1.getTime() > date2.getTime()) {
                    return -1;
                } else if (date1.getTime() < date2.getTime()) {
                    return 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        });
    }


    /**
     * Checked in order: under 60 s "刚刚", under an hour whole minutes, under a day whole hours,
     * then 1 and 2 full days, then whole days below 30. E.g. 5400 s gives 5400 / 3600 = "1小时";
     * 259200 s gives "3天"; a future date has negative elapsed time and gives "刚刚".
     */
    public static String getShowTime(Date date) {

        long nowTime = new Date().getTime();

        long elapsedSeconds = (nowTime - date.getTime()) / 1000;

        if (elapsedSeconds < 60) {

            return "刚刚";

        } else if (elapsedSeconds < 60 * 60) {

            return elapsedSeconds / 60 + "分钟";

        } else if (elapsedSeconds < 60 * 60 * 24) {

            return elapsedSeconds / (60 * 60) + "小时";

        } else if (elapsedSeconds / 86400 == 1) {

            return "昨天";

        } else if (elapsedSeconds / 86400 == 2) {

            return "前天";

        } else if (elapsedSeconds < 60 * 60 * 24 * 30) {

            return elapsedSeconds / (60 * 60 * 24) + "天";

        }

        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

        String month = monthFormat.format(date);

        String day = dayFormat.format(date);

        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

        String year = yearFormat.format(date);

        String currentYear = yearFormat.format(new Date().getTime());

        if (year.equals(currentYear)) {

            return Integer.parseInt(month) + "月" + Integer.parseInt(day) + "日";

        }

        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);

    }


    /**
     * Returns 1 only when both dates are given and nowTime is more than 172800000 ms (2 days)
     * after endTime; exactly 2 days, an earlier nowTime or null gives 0.
     */
    public static int compareTwoDay(Date nowTime, Date endTime) {

        if (nowTime != null && endTime != null) {

            long elapsedMillis = nowTime.getTime() - endTime.getTime();

            if (elapsedMillis > new BigDecimal(1000 * 60 * 60 * 24).multiply(new BigDecimal(2)).longValue()) {

                return 1;

            }

        }

        return 0;

    }


}
