/*
 * Static helpers that format and parse dates, count seconds to or between instants, and build
 * display text for relative times and last-update labels. The formatting helpers route through
 * format, which falls back to the pattern yyyy-MM-dd HH:mm:ss when given no formatter. Methods
 * that need the current time read the clock on each call. No formatter is kept in a static field.
 */
package com.renledex.introduction.application.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

	/**
	 * Bit flags: each value is a distinct power of two from 1 to 32, so they can be combined with
	 * | and tested with &.
	 */
	public static final int MODE_EIGHT = 1 << 3;
	public static final int MODE_FOUR = 1 << 2;
	public static final int MODE_NONE = 0;
	public static final int MODE_ONE = 1 << 0;
	public static final int MODE_SIXTEEN = 1 << 4;
	public static final int MODE_THIRTYTWO = 1 << 5;
	public static final int MODE_TWO = 1 << 1;

	public static String now(){
		return formatNow(new SimpleDateFormat("yyyyMMddHHmmss"));
	}
	
	public static String formatNow(SimpleDateFormat sdf){
		return format(sdf,new Date());
	}



	public static String formatTimestamp(String timestamp, String formatPattern) {
		if (TextUtils.isEmpty(timestamp)) {
			return "";
		} else {
			// Shorter values are taken as seconds and padded to milliseconds, so a 10-digit value
			// gains three zeros. Non-digit text makes Long.parseLong throw NumberFormatException.
			if (timestamp.length() < 13) {
				timestamp = timestamp + "000";
			}

			if (TextUtils.isEmpty(formatPattern)) {
				formatPattern = "yyyy-MM-dd HH:mm:ss";
			}

			return format(new SimpleDateFormat(formatPattern), new Date(Long.parseLong(timestamp)));
		}
	}

	public static String format(SimpleDateFormat sdf, Date date) {
		if (sdf == null) {
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
		// A null date gives null, not an empty string.
		return date == null ? null : sdf.format(date);
	}

	public static Date parse(SimpleDateFormat sdf, String str) {
		Date date = null;
		try {
			if (!TextUtils.isEmpty(str)) {
		if (sdf == null) {
					sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				}
				date = sdf.parse(str);
			}
			// Returns null for empty input, and also for text the formatter cannot parse, since
			// the ParseException is swallowed.
			return date;
		} catch (ParseException e) {
		}
		return date;
	}

	public static int secondsBetween(Date begin, Date end) {
		// The result is positive when begin is after end. Fractions round up, so 1500 ms gives 2
		// and -1500 ms gives -1.
		return (int) Math.ceil((begin.getTime() - end.getTime()) / 1000.0);

	}

	public static int currentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int currentMonth() {
		// Calendar months are zero-based, so January is 0.
		return Calendar.getInstance().get(Calendar.MONTH);
	}

	public static int currentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int secondsUntil(long time) {
		// Rounds up like secondsBetween. A time in the past gives zero or a negative count.
		return (int) Math.ceil((time - Calendar.getInstance().getTime().getTime()) / 1000.0);
	}

	public static String[] lastWeekDates() {
		Calendar calendar = Calendar.getInstance();
		long current = calendar.getTime().getTime();
		// DAY_OF_WEEK is 1 for Sunday, so subtracting (dayOfWeek - 1) days moves back to the
		// Sunday of the current week at the same time of day. On a Wednesday that is 3 days, or
		// 259,200,000 ms.
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		Date zero = new Date();
		zero.setTime(current - (dayOfWeek - 1) * 24 * 3600 * 1000);
		String[] dates = new String[7];
		calendar.setTime(zero);
		for (int i = 0; i < 7; i++) {
			// The month is incremented because Calendar months start at 0. No zero padding is
			// applied, so single-digit months and days stay one digit.
			dates[i] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
			calendar.setTime(new Date(calendar.getTime().getTime() + (24 * 3600 * 1000)));
		}
		return dates;
	}

	public static boolean isNightTime() {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// True from 23:00 through 03:59.
		return hour >= 23 || hour < 4;
	}

	public static Date addDays(Date date, int num) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_YEAR, num);
		return calendar.getTime();
	}

	private static long timeZoneOffset() {
		return TimeZone.getDefault().getRawOffset() - TimeZone.getTimeZone("PRC").getRawOffset();
	}

	public static String formatRelative(Date date, String format) {
		if(date == null) {
			return "";
		} else {
			// The absolute value makes future dates read the same as past ones.
			long delta = Math.abs(System.currentTimeMillis() - date.getTime());
			if (delta < 60000L) {
				return "刚刚";
			} else {
				long amount;
				if (delta >= 60000L && delta < 3600000L) {
					// Whole minutes, rounded down: 150,000 ms gives 2 minutes.
					amount = delta / 60000L;
					return amount + "分钟前";
				} else {
					if (delta >= 3600000L && delta < 86400000L) {
						amount = delta / 3600000L;
						return amount + "小时前";
					}else {
						// A gap of one day or more shows the calendar date in a year-month-day
						// Chinese pattern.
						return format(new SimpleDateFormat("yyyy年MM月dd日"), date);
					}

				}
			}
		}

	}

	@SuppressLint("SimpleDateFormat")
	public static String lastUpdateText(long lastUpdateTime) {
		String text;
		// A zero or negative time gets a fixed fallback message.
		if (lastUpdateTime <= 0L) {
			text = "我也不知道你啥时候更新的！";
		} else {
			Calendar cal = Calendar.getInstance();
			Calendar oldCal = Calendar.getInstance();
			oldCal.setTimeInMillis(lastUpdateTime);
			// The same day shows only the time. The same year adds month and day. Other years show
			// the full date.
			if (oldCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && oldCal.get(Calendar.MONTH) == cal.get(Calendar.MONTH) && oldCal.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
				text = "上次更新时间:" + (new SimpleDateFormat("HH:mm:ss")).format(oldCal.getTime());
			} else if (oldCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
				text = "上次更新时间:" + (new SimpleDateFormat("MM/dd HH:mm")).format(oldCal.getTime());
			} else {
				text = "上次更新时间:" + (new SimpleDateFormat("yyyy/MM/dd HH:mm")).format(oldCal.getTime());
			}
		}

		return text;
	}
	/**
	 * 格式化当前日期为字符串
	 *
	 * @param pattern
	 *            日期表达式
	 * @return 日期字符串
	 */
	public static String formatCurrent(String pattern){
		Date current=new Date();
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern, Locale.getDefault());
		return simpleDateFormat.format(current);
	}
	public static String currentDateTime(){
		return formatCurrent("yyyy-MM-dd  HH:mm:ss");
	}

	/**
	 * 数字前方补0
	 * @param value  10
	 * @param length 4
     * @return 0010
     */
	public static String padNumber(int value,int length){
		// For value 10 and length 4, the format is %04d. A value with more digits than length is
		// printed in full.
		return String.format("%0"+length+"d",value);
	}

}
