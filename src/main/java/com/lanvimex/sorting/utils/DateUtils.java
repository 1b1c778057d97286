package com.lanvimex.sorting.utils;

import android.text.TextUtils;

import com.lanvimex.base_ui.utils.LogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    public static final String DEFAULT_DATE = "yyyy-MM-dd";
    public static final String DEFAULT_DATE_MM = "yyyy-MM-dd HH:mm";
    public static final String DEFAULT_DATE_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Captured once at class load. Later changes to the device time zone are not seen by
     * getDateFormat, while the methods that build their own SimpleDateFormat use the zone current
     * at call time.
     */
    private static final TimeZone DEFAULT_TIMEZONE = TimeZone.getDefault();

    // 缓存周名称，避免每次都创建新数组
    private static final String[] dayNames = {
            "星期日",
            "星期一",
            "星期二",
            "星期三",
            "星期四",
            "星期五",
            "星期六"
    };

    /**
     * 获取当前日期，格式为 "yyyy-MM-dd"。
     *
     * @return 当前日期字符串
     */
    public static String getCurrentDate() {
        return formatToStr(new Date(), DEFAULT_DATE);
    }

    /**
     * 获取当前日期，根据指定的格式返回日期字符串。
     *
     * @param format 日期格式
     * @return 当前日期字符串
     */
    public static String getCurrentDate(String format) {
        return formatToStr(new Date(), format);
    }

    /**
     * 将毫秒数转换为指定格式的日期字符串。
     *
     * @param millis 毫秒数
     * @param format 日期格式
     * @return 格式化后的日期字符串
     */
    public static String formatToStr(long millis, String format) {
        return formatToStr(new Date(millis), format);
    }

    /**
     * 将 Date 对象转换为指定格式的日期字符串。
     *
     * @param date   日期对象
     * @param format 日期格式
     * @return 格式化后的日期字符串
     */
    public static String formatToStr(Date date, String format) {
        return getDateFormat(format).format(date);
    }

    /**
     * 获取指定格式的 DateFormat 对象。
     *
     * @param format 日期格式
     * @return 格式化器
     */
    private static DateFormat getDateFormat(String format) {
        // A new SimpleDateFormat is built per call because instances are not thread-safe. Sharing
        // one across threads can produce wrong output.
        DateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(DEFAULT_TIMEZONE); // 设置默认时区
        return sdf;
    }

    /**
     * 将字符串日期格式转换为指定格式。
     *
     * @param source 原始日期字符串（格式：yyyy-MM-dd HH:mm:ss）
     * @param format 目标日期格式
     * @return 转换后的日期字符串
     */
    public static String formatStringDate(String source, String format) {
        // The source must match yyyy-MM-dd HH:mm:ss. A date-only source fails to parse, and any
        // parse failure yields "" rather than throwing.
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_SS);
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        try {
            Date date = sdf.parse(source);
            return format1.format(date); // 格式化为指定格式
        } catch (ParseException e) {
            // 处理异常
            LogUtil.exception(e);
            return "";
        }
    }

    /**
     * 获取当前时间。
     *
     * @return 当前时间的 Date 对象
     */
    public static Date getCurrentTime() {
        return new Date();
    }

    /**
     * 格式化时间对象为指定格式的字符串。
     *
     * @param date   时间对象
     * @param format 时间格式
     * @return 格式化后的时间字符串
     */
    public static String formatTime(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 将时间字符串解析为 Date 对象。
     *
     * @param time   时间字符串
     * @param format 时间格式
     * @return 解析后的 Date 对象
     */
    public static Date parseTime(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            // 处理异常
            LogUtil.exception(e);
            // On a parse failure the current time is returned, so callers cannot tell bad input
            // from "now". Methods built on this inherit that behavior.
            return new Date();
        }
    }

    /**
     * 计算两个时间之间的差值，支持不同的时间单位。
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param unit      时间单位（小时、分钟、秒）
     * @return 时间差值
     */
    public static long getTimeDifference(Date startTime, Date endTime, TimeUnit unit) {
        // Negative when endTime precedes startTime. TimeUnit.convert truncates toward zero, e.g.
        // 90000 ms in MINUTES gives 1.
        long diffInMillis = endTime.getTime() - startTime.getTime();
        return unit.convert(diffInMillis, TimeUnit.MILLISECONDS); // 转换为指定单位
    }

    /**
     * 判断指定时间是否在某个时间范围内。
     *
     * @param givenTime 给定的时间
     * @param startTime 范围开始时间
     * @param endTime   范围结束时间
     * @return 时间是否在范围内
     */
    public static boolean isInTimeRange(Date givenTime, Date startTime, Date endTime) {
        // Both bounds are exclusive: a time equal to startTime or endTime gives false.
        return givenTime.after(startTime) && givenTime.before(endTime);
    }

    /**
     * 判断是否是闰年。
     *
     * @param year 年份
     * @return 是否为闰年
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: 1900 is not a leap year, 2000 is.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * 获取日期的年份。
     *
     * @param date 日期对象
     * @return 年份
     */
    public static int getYearFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取日期的月份。
     *
     * @param date 日期对象
     * @return 月份
     */
    public static int getMonthFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 1-based here, unlike getDateFromCalendar, which returns Calendar's 0-based month.
        return calendar.get(Calendar.MONTH) + 1; // Calendar.MONTH 从 0 开始
    }

    /**
     * 获取日期的星期几。
     *
     * @param date 日期对象
     * @return 星期几的数字表示 (1-7)
     */
    public static int getWeekdayFromDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar constants run from 1 (Sunday) to 7 (Saturday); subtract 1 to index dayNames.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取指定日期偏移若干天后的日期
     *
     * @param date 日期对象，传 null 则默认是今天
     * @param day  偏移的天数
     * @return 偏移后的日期
     */
    public static Date nextDay(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Adding to DAY_OF_YEAR rolls across month and year boundaries; a negative day moves
        // backwards.
        calendar.add(Calendar.DAY_OF_YEAR, day);
        return calendar.getTime();
    }

    /**
     * 获取当前日期的前一天
     *
     * @param format 日期格式
     * @return 指定格式的前一天日期字符串
     */
    public static String beforeDay(String format) {
        return formatToStr(nextDay(new Date(), -1), format);
    }

    /**
     * 获取当前日期的后一天
     *
     * @return 格式为 "yyyy-MM-dd" 的明天日期字符串
     */
    public static String afterDay() {
        return formatToStr(nextDay(new Date(), 1), DEFAULT_DATE);
    }

    /**
     * 将日期字符串转换为毫秒数。
     *
     * @param date 日期字符串（格式：yyyy-MM-dd）
     * @return 毫秒数，若解析失败则返回默认值 1514736000000L
     */
    public static long convertDateToMillis(String date) {
        // Returned unchanged when the string cannot be parsed, so callers get this fixed instant
        // instead of an error.
        long result = 1514736000000L;
        try {
            Date date1 = getDateFormat(DEFAULT_DATE).parse(date);
            if (date1 != null) {
                result = date1.getTime();
            }
        } catch (ParseException e) {
            LogUtil.exception(e);
        }
        return result;
    }

    /**
     * 将毫秒数转换为指定格式的日期字符串。
     *
     * @param millis 毫秒数
     * @return 格式为 yyyy-MM-dd 的日期字符串
     */
    public static String convertMillisToDate(long millis) {
        return convertMillisToDateFormat(millis, DEFAULT_DATE);
    }

    /**
     * 将毫秒数转换为指定格式的日期字符串。
     *
     * @param millis 毫秒数
     * @param format 日期格式
     * @return 格式化后的日期字符串
     */
    public static String convertMillisToDateFormat(long millis, String format) {
        // Uses the JVM's current default zone and locale, not DEFAULT_TIMEZONE.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(millis));
    }

    /**
     * 从字符串日期中提取年、月、日。
     *
     * @param dateString 日期字符串
     * @param format     日期格式
     * @return 返回年、月、日，返回数组格式为 {year, month, dayOfMonth}
     */
    public static int[] getDateFromCalendar(String dateString, String format) {
        Date date = parseTime(dateString, format);
        int[] result = new int[3];

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        result[0] = calendar.get(Calendar.YEAR);
        // Month is 0-based here (January = 0). A bad dateString yields today's fields because
        // parseTime falls back to now.
        result[1] = calendar.get(Calendar.MONTH);
        result[2] = calendar.get(Calendar.DAY_OF_MONTH);

        return result;
    }

    /**
     * 获取两个日期之间的所有日期。
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 日期集合
     */
    public static List<String> getBetweenDates(String startDate, String endDate) {
        List<String> dateContainer = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE);
            // An empty bound means now, including the time of day, while parsed bounds sit at
            // midnight. Thus an empty end still includes today, but an empty start with today as
            // end gives an empty list.
            Date start = TextUtils.isEmpty(startDate) ? new Date() : sdf.parse(startDate);
            Date end = TextUtils.isEmpty(endDate) ? new Date() : sdf.parse(endDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(end);

            // The end date is included. A start after the end gives an empty list, and a parse
            // failure also returns an empty list because parsing happens before the loop.
            while (calendar.before(endCalendar) || calendar.equals(endCalendar)) {
                dateContainer.add(sdf.format(calendar.getTime()));
                calendar.add(Calendar.DAY_OF_YEAR, 1); // 增加一天
            }
        } catch (ParseException e) {
            LogUtil.exception(e); // 错误处理
        }
        return dateContainer;
    }

    /**
     * 判断第一个日期是否晚于第二个日期。
     *
     * @param date1 第一个日期
     * @param date2 第二个日期
     * @return 第一个日期是否晚于第二个日期
     */
    public static boolean isBeforeDate(String date1, String date2) {
        Date d1 = parseTime(date1, DEFAULT_DATE);
        Date d2 = parseTime(date2, DEFAULT_DATE);
        // True only when date1 is strictly later than date2; equal dates give false.
        return d1.getTime() > d2.getTime();
    }

    /**
     * 判断第一个日期是否晚于第二个日期。
     *
     * @param date1  第一个日期
     * @param date2  第二个日期
     * @param format 日期格式
     * @return 第一个日期是否晚于第二个日期
     */
    public static boolean isBeforeDate(String date1, String date2, String format) {
        Date d1 = parseTime(date1, format);
        Date d2 = parseTime(date2, format);
        return d1.getTime() > d2.getTime();
    }

    /**
     * 判断第一个时间是否晚于第二个时间。
     *
     * @param time1 第一个时间（格式：HH:mm）
     * @param time2 第二个时间（格式：HH:mm）
     * @return 第一个时间是否晚于第二个时间
     */
    public static boolean isBeforeTime(String time1, String time2) {
        // Expects "H:mm". Without a colon this throws ArrayIndexOutOfBoundsException, and
        // non-digit parts throw NumberFormatException. The result is true only when time1 is
        // strictly later.
        String[] time1Arr = time1.split(":");
        int hour1 = Integer.parseInt(time1Arr[0]); // 第一个时间小时
        int minute1 = Integer.parseInt(time1Arr[1]); // 第一个时间分钟

        String[] time2Arr = time2.split(":");
        int hour2 = Integer.parseInt(time2Arr[0]); // 第二个时间小时
        int minute2 = Integer.parseInt(time2Arr[1]); // 第二个时间分钟

        if (hour1 > hour2) {
            return true;
        } else return hour1 == hour2 && minute1 > minute2;
    }

    /**
     * 补齐数字前面的零。
     *
     * @param time 要补齐的数字
     * @return 补齐后的字符串
     */
    public static String repairZero(int time) {
        // Pads a single digit only: 5 becomes "05" and 12 stays "12".
        return (time < 10 ? "0" : "") + time;
    }
}
