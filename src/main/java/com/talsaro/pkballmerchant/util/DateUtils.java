/*
 * Static date helpers: formatting and parsing with SimpleDateFormat patterns, reading backend
 * BmobDate text, year and month boundaries, day differences, and lists of weekday names and
 * upcoming day labels. Each formatter and parser builds its own SimpleDateFormat per call, so no
 * format object is shared between threads. Text parsers return null on malformed input, and the
 * BmobDate formatters return an empty string instead of throwing.
 */
package com.talsaro.pkballmerchant.util;

import android.annotation.SuppressLint;

import cn.bmob.v3.datatype.BmobDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * <p>日期处理工具类</p>
 * 
 */
public class DateUtils {

	/**
	 * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one.
	 */
	public static String[] WEEK_NAMES = new String[] { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/**
	 * February is held as 28 days; callers add one day for leap years.
	 */
	private static int[] MONTH_DAYS = new int[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/**
	 * 获取两个日期相差的天数
	 * @return int 返回相差天数
	 */
	@SuppressWarnings("deprecation")
	public static int daysBetween(Date date1, Date date2) {
		// Day-of-year of the earlier date is subtracted from the later one, then whole year
		// lengths are added, so argument order does not change the sign and time of day is
		// ignored. Example: 2015-12-30 and 2016-01-02 give 2 − 364 = −362, plus 365 for 2015,
		// which is 3.
		int days = 0;
		try {
			Calendar cal1 = Calendar.getInstance();
			cal1.setTime(date1);
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(date2);
			int y1 = cal1.get(Calendar.YEAR);
			int y2 = cal2.get(Calendar.YEAR);

			Calendar temp;
			if (cal1.before(cal2)) {
				temp = cal1;
				days -= cal1.get(Calendar.DAY_OF_YEAR);
				days += cal2.get(Calendar.DAY_OF_YEAR);
			} else {
				temp = cal2;
				days -= cal2.get(Calendar.DAY_OF_YEAR);
				days += cal1.get(Calendar.DAY_OF_YEAR);
			}
			// temp starts at the earlier date and advances one year per pass, so getActualMaximum
			// counts 366 for each leap year crossed.
			for (int i = 0; i < Math.abs(y2 - y1); i++) {
				days += temp.getActualMaximum(Calendar.DAY_OF_YEAR);
				temp.add(Calendar.YEAR, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			days = 0;
		}
		return days;
	}

	/**
	 * 格式化Bmob日期为【yyyy-MM-dd（W）】格式
	 * @param bmobDate 需要格式化的Bmob日期对象
	 */
	public static String formatBmobDateWithWeekday(BmobDate bmobDate) { 
		StringBuilder sb = new StringBuilder();
		// Expects the "yyyy-MM-dd HH:mm:ss" text; fields are then read from the format's own
		// calendar, which parse leaves set to the parsed values.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			df.parse(bmobDate.getDate());
			Calendar calendar = df.getCalendar();

			// Example: "2016-03-05 10:00:00" becomes "2016-03-05（周六）"; if parsing fails nothing is
			// appended and the result is empty.
			sb.append(calendar.get(Calendar.YEAR) + "-");
			int month = calendar.get(Calendar.MONTH) + 1;
			if (month < 10) {
				sb.append("0" + month);
			} else {
				sb.append(month);
			}
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			if (day < 10) {
				sb.append("-0" + day);
			} else {
				sb.append("-" + day);
			}

			int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
			sb.append("（周");
			switch (weekDay) {
			case Calendar.SUNDAY:
				sb.append("日）");
				break;
			case Calendar.MONDAY:
				sb.append("一）");
				break;
			case Calendar.TUESDAY:
				sb.append("二）");
				break;
			case Calendar.WEDNESDAY:
				sb.append("三）");
				break;
			case Calendar.THURSDAY:
				sb.append("四）");
				break;
			case Calendar.FRIDAY:
				sb.append("五）");
				break;
			case Calendar.SATURDAY:
				sb.append("六）");
				break;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	/**
	 * 日期格式化为【yyyy-MM-dd HH:mm】
	 * @param date 要格式化的日期对象
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatDateTime(Date date) {
		// A null date throws from format.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(date);
	}

	/**
	 * 解析【yyyy-MM-dd HH:mm】
	 * @param dateTime 要解析的日期文本
	 */
	public static Date parseDateTime(String dateTime) {
		// Returns null on unparseable text; DateFormat.parse(String) may stop before the end of
		// the text without error.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			return format.parse(dateTime);
		} catch (ParseException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}

	/**
	 * 日期在原来的基础上加指定小时数
	 */
	public static Date addHours(Calendar calendar, int hour) {
		// Mutates and returns the caller's calendar; Calendar is lenient by default, so an hour
		// past 23 rolls into the next day, e.g. 22:00 plus 5 gives 03:00 the following day.
		if (calendar == null)
			return null;
		calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + hour);
		return calendar.getTime();
	}

	/**
	 * 日期原来的基础上加指定小时数
	 */
	public static Date addHours(Date date, int hour) {
		if (date == null)
			return null;
		// A fresh calendar is used here so the caller's Date is not changed.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return addHours(calendar, hour);
	}

	/**
	 * 判断指定的年份是否为闰年
	 * @param year 年份
	 * @return boolean 返回所指定年份的类型判断
	 */
	public static boolean isLeapYear(int year) {
		// Gregorian rule: 2016 and 2000 are leap years, 1900 is not.
		if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
			return true;
		}
		return false;
	}

	/**
	 * 获取周名称数组
	 * @return 返回周名称数组
	 */
	public static String[] getWeekNames() {
		// Rotates the names so today's comes first: on a Wednesday (DAY_OF_WEEK 4, index 3) the
		// result runs 周三 through 周二.
		Calendar calendar = new GregorianCalendar();
		int today = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		String[] weeks = new String[7];
		for (int i = 0; i < 7; i++, today++) {
			weeks[i] = WEEK_NAMES[today % 7];
		}
		return weeks;
	}

	/**
	 * 生成从现在开始到日期序列
	 * @param days 要生成日期的天数
	 * @param dates 接收日期的列表
	 * @param resFormat 日期格式（0-中国式、1-国际式）
	 * @return 返回所选格式的日期列表
	 */
	public static String[] buildNextDays(int days, @SuppressWarnings("deprecation") ArrayList<Date> dates, int resFormat) {
		// The caller's list, when given, is appended to; it receives today first and then one date
		// per label.
		if (dates == null) {
			dates = new ArrayList<Date>(days);
		}

		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int year = calendar.get(Calendar.YEAR);
		// The deprecated Date constructor takes year minus 1900 and a zero-based month, giving
		// local midnight.
		dates.add(new Date(year - 1900, month, day));

		boolean leapYear = isLeapYear(year);
		boolean isFeb = (month == Calendar.FEBRUARY);
		boolean isLeapMonth = (leapYear && isFeb);
		String[] result = new String[days];

		// totalDays is one more than the month length so that day % totalDays reaches 0 exactly
		// one day past the month's last day.
		int totalDays = 0;
		if (isLeapMonth) {
			totalDays = MONTH_DAYS[month] + 2;
		} else {
			totalDays = MONTH_DAYS[month] + 1;
		}
		// From here month is 1-based: it is the number shown in labels, and month − 1 is used to
		// build each Date.
		month++;

		// Example, 30 January in a non-leap year with days 4: totalDays 32 gives 1月30日 and 1月31日,
		// day 32 hits 0 and switches to February with totalDays 29, then 2月1日 and 2月2日.
		for (int i = 0; i < days; i++, day++) {
			int ret = day % totalDays;
			if (ret == 0) {
				// After December the count wraps to January of the next year.
				if (month == 12) {
					year++;
					month = 0;
				}
				if (isLeapYear(year) && month == Calendar.FEBRUARY) {
					// The post-increment reads the new month's length and then advances month to
					// its 1-based number.
					totalDays = MONTH_DAYS[month++] + 2;
				} else {
					totalDays = MONTH_DAYS[month++] + 1;
				}
				ret = 1;
			}
			day = ret;
			dates.add(new Date(year - 1900, month - 1, day));
			// Format 0 gives "3月5日", any other value "3-5"; neither pads with zeros.
			if (resFormat == 0) {
				result[i] = month + "月" + day + "日";
			} else {
				result[i] = month + "-" + day;
			}
		}

		return result;
	}

	/**
	 * 格式化日期为【MM-dd】格式
	 * @param bmobDate 要格式化的日期类型
	 */
	public static String formatBmobDateMonthDay(BmobDate bmobDate) {
		StringBuilder dateBuilder = new StringBuilder();
		// Same parse as formatBmobDateWithWeekday; yields "07-09" for 9 July, or an empty string
		// if parsing fails.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			df.parse(bmobDate.getDate());
			Calendar c = df.getCalendar();
			int month = c.get(Calendar.MONTH) + 1;
			if (month < 10) {
				dateBuilder.append("0" + month);
			} else {
				dateBuilder.append(month);
			}
			int day = c.get(Calendar.DAY_OF_MONTH);
			if (day < 10) {
				dateBuilder.append("-0" + day);
			} else {
				dateBuilder.append("-" + day);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateBuilder.toString();
	}

	/**
	 * 格式化日期默认为【yyyy-MM-dd】
	 * @param date 需要格式化的日期对象
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatDate(Date date) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * 返回本年度开始日期
	 * @param year 年度
	 */
	public static Date getYearStart(int year) {
		Calendar calendar = Calendar.getInstance();
		// Clearing before setting the year leaves every other field at its minimum, i.e. local
		// midnight on 1 January.
		calendar.clear();
		calendar.set(Calendar.YEAR, year);

		return calendar.getTime();
	}

	/**
	 * 解析日期文本为【yyyy-MM-dd】
	 * @param date 需要解析的日期文本
	 */
	public static Date parseDate(String date) {
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return format.parse(date);
		} catch (ParseException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}

	/**
	 * 获取从今天起七天[中国式]日期列表
	 * @return 返回日期列表
	 */
	public static String[] getNextWeekDays() {
		return buildNextDays(7, null, 0);
	}

	/**
	 * 格式化日期默认为【yyyy年MM月】
	 * @param date 需要格式化的日期对象
	 */
	@SuppressLint("SimpleDateFormat")
	public static String formatYearMonth(Date date) {
		DateFormat format = new SimpleDateFormat("yyyy年MM月");
		return format.format(date);
	}

	/**
	 * 获取当前年度开始日期
	 */
	public static Date getCurrentYearStart() {
		return getYearStart(Calendar.getInstance().get(Calendar.YEAR));
	}

	/**
	 * 返回本年度的最后一日
	 * @param year 年度
	 */
	public static Date getYearEnd(int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, year);
		// roll wraps within the same year without touching YEAR, so day 1 minus one becomes day
		// 365 or 366 of that year, still at midnight.
		calendar.roll(Calendar.DAY_OF_YEAR, -1);

		return calendar.getTime();
	}

	/**
	 * 解析Bmob的日期对象
	 * @param bmobDate 需要解析的日期对象
	 */
	public static Date parseBmobDate(BmobDate bmobDate) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// Returns null when the text does not match the pattern.
			return df.parse(bmobDate.getDate());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 格式化月份为【M】格式
	 * @param date 需要格式化的日期对象
	 */
	public static String formatMonth(Date date) {
		// "M" gives the month without padding, 1 to 12.
		DateFormat format = new SimpleDateFormat("M");
		return format.format(date);
	}

	/**
	 * 获取当前年度最后一天
	 */
	public static Date getCurrentYearEnd() {
		return getYearEnd(Calendar.getInstance().get(Calendar.YEAR));
	}

	/**
	 * 获取指定日期与现在的比较大小
	 * @return	小于0：比现在日期小，0：等于现在日期，大于0：比现在日期大
	 */
	public static int compareWithNow(Date date) {
		// Compares full instants down to milliseconds, so 0 comes back only for the exact current
		// millisecond, not for any time today.
		Calendar now = Calendar.getInstance();
		Calendar dst = Calendar.getInstance();
		dst.setTime(date);
		return dst.compareTo(now);
	}

	/**
	 * 获得当前月第一天
	 * @param date 指定日期
	 */
	public static Date getMonthStart(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.MONTH, 0);
		// Only the day is moved to 1; the input's time of day is kept.
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	/**
	 * 获得当前月最后一天
	 * @param date 指定日期
	 */
	public static Date getMonthEnd(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// getActualMaximum follows the month's real length, e.g. 29 for February 2016; time of day
		// is kept.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	/**
	 * 获取从指定年份到今年的年份列表
	 * @param from 起始年份
	 */
	public static List<String> getYears(int from) {
		List<String> years = new ArrayList<String>();
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		// Empty when from is later than the current year.
		for (int year = from; year <= thisYear; year++) {
			years.add(String.valueOf(year));
		}
		return years;
	}

	/**
	 * 获取月份列表【01】至【12】
	 */
	public static List<String> getMonths() {
		List<String> months = new ArrayList<String>();
		for (int month = 1; month <= 12; month++) {
			// Two-digit strings "01" to "12", padded the same way as the BmobDate formatters.
			months.add(month < 10 ? "0" + month : String.valueOf(month));
		}
		return months;
	}

}
