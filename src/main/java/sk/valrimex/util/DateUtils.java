package sk.valrimex.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers on GregorianCalendar in the default time zone and locale. A "magic" date is a
 * yyyyMMdd string, and a magic time is seconds since midnight.
 */
public class DateUtils {

	/**
	 * Weekday flags start with Monday at bit 0, unlike Calendar, so combine them with "|". For
	 * example, DAY_MONDAY | DAY_FRIDAY = 17.
	 */
	public static final int DAY_MONDAY=(1<<0);
	public static final int DAY_TUESDAY=(1<<1);
	public static final int DAY_WEDNESDAY=(1<<2);
	public static final int DAY_THURSDAY=(1<<3);
	public static final int DAY_FRIDAY=(1<<4);
	public static final int DAY_SATURDAY=(1<<5);
	public static final int DAY_SUNDAY=(1<<6);
	/**
	 * Month flags equal 1 << Calendar.MONTH, because January is 0 in both. 4095 selects all twelve
	 * months.
	 */
	public static final int MONTH_JANUARY=(1<<0);
	public static final int MONTH_FEBRUARY=(1<<1);
	public static final int MONTH_MARCH=(1<<2);
	public static final int MONTH_APRIL=(1<<3);
	public static final int MONTH_MAY=(1<<4);
	public static final int MONTH_JUNE=(1<<5);
	public static final int MONTH_JULY=(1<<6);
	public static final int MONTH_AUGUST=(1<<7);
	public static final int MONTH_SEPTEMBER=(1<<8);
	public static final int MONTH_OCTOBER=(1<<9);
	public static final int MONTH_NOVEMBER=(1<<10);
	public static final int MONTH_DECEMBER=(1<<11);
	
	public static final Date START_OF_EURO;
	
	static {
		// Month 0 is January.
		START_OF_EURO = createDate(2009, 0, 1, 0, 0, 0);
	}
	
	private static final DateFormat utilDateFormatter = new SimpleDateFormat("dd-MM-yyyy");
	private static final DateFormat sqlDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
	
	private DateUtils() {
	}
	
	/**
	 * Vrati java datum, zlozene z datumu a casu
	 * 
	 * @param magicDate
	 *            Magicke datum (YYYYMMDD)
	 * @param magicTime
	 *            Magicky cas (sekundy od polnoci)
	 * @return java datum
	 */
	public static Date getJavaDateTime(String magicDate, int magicTime) throws ParseException {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// A blank value or "00000000" is replaced by the minimum date "00010101".
		Date datum = df.parse((((magicDate == null) || (magicDate.trim().length() == 0)) || (magicDate.trim().equals("00000000"))) ? "00010101" : magicDate);
		
		// Whole days are added on Calendar.DAY_OF_YEAR. For example, 90061
		// gives one day plus 3661 s, which is 01:01:01.
		if (magicTime > 86399) {
			int dni = magicTime / 86400;
			/* day = 24 * 60 * 60 */
			datum = addDate(datum, Calendar.DAY_OF_YEAR, dni);
		}
		
		// The remainder is at most 86 399 000 ms, so the int product cannot overflow. It is added
		// as plain milliseconds, so on a DST change day the wall clock is shifted.
		return new Date(datum.getTime() + ((magicTime % 86400) * 1000));
	}
	
	/**
	 * Vrati datum a cas. Y - rok; M - mesiac; D - den; H - hodiny; m - minuty; s -
	 * sekundy
	 * 
	 * magicDate - datum YYYYMMDD
	 * 
	 * magicTime - cas HHmmss
	 * 
	 * @return je zlozeny z datumu a casu
	 */
	public static Date getJavaDateTime(String magicDate, String magicTime) throws ParseException {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		// magicTime must be exactly six digits, e.g. "093000".
		return df.parse(magicDate + magicTime);
	}
	
	/**
	 * Vrati magicke datum z java dátumu
	 * 
	 * @param javaDate
	 *            což je java dátům
	 * @return vracia magicke datum
	 */
	public static String getMagicDate(Date javaDate) {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		return df.format(javaDate);
	}
	
	/**
	 * Vrati magicky cas z java dátumu
	 * 
	 * @param javaDate
	 *            což je java dátům
	 * @return magcky cas
	 */
	public static int getMagicTime(Date javaDate) {
		Date d = DateUtils.getDateOnly(javaDate);
		/*
		 * aby sa vratil cez int korektny vysledok isiel som cez sekundy nie
		 * milisekundy. pretoze int (2^32) odpoveda zhruba 24 dnom v milosekundach aj
		 * pomocou dlhych cisiel
		 */
		return (int) ((javaDate.getTime() - d.getTime()) / 1000);
	}
	
	/**
	 * Vrati magicky cas z java datumu vo formate stringu (cislice zleva vynechane)
	 * 
	 * @param javaDate
	 *            Což je java datum
	 * @return vracia cas ako string(cislice zlava vynechane)
	 */
	public static String getMagicTimeStr(Date javaDate) {
		SimpleDateFormat tf = new SimpleDateFormat("HHmmss");
		return tf.format(javaDate);
	}
	
	/**
	 * Vrati cas na zaciatku tyzdna
	 * 
	 * @param date
	 *            Datum
	 * @return zaciatok tyzdna(pondelok)
	 */
	public static Date getBeginOfWeek(Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		
		// Stepping back from Sunday keeps the result on the preceding Monday whichever day the
		// locale starts its week on. The time of day is kept.
		if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
			c.add(Calendar.DAY_OF_YEAR, -1);
		
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		return c.getTime();
	}
	
	/**
	 * Vrati cislo dna v datume
	 * 
	 * @param date
	 *            Date.
	 * @return Number dna v datume.
	 */
	public static int getDayOfMonth(Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		
		return c.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Vrati datum bez casu
	 * 
	 * @param date
	 *            Datum
	 * @return datum bez casu
	 */
	public static Date getDateOnly(Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		c.set(GregorianCalendar.HOUR_OF_DAY, 0);
		c.set(GregorianCalendar.MINUTE, 0);
		c.set(GregorianCalendar.SECOND, 0);
		c.set(GregorianCalendar.MILLISECOND, 0);
		return c.getTime();
	}
	
	/**
	 * Vrati datum na zaciatku mesiaca
	 * 
	 * @param date
	 *            Datum
	 * @return Datum na zaciatku mesiaca
	 */
	public static Date beginOfMonth(Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		// clear drops the time, so the result is midnight on day 1.
		c.clear();
		
		c.set(year, month, 1);
		
		return c.getTime();
	}
	
	/**
	 * Skontroluje, ci je datum na zaciatku mesiaca
	 * 
	 * @param date
	 *            Datum
	 * @return True, ak je datum na zaciatku mesiaca
	 */
	public static boolean isBeginOfMonth(Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		return day == 1;
	}
	
	/**
	 * Vrati datum na konci mesaca
	 * 
	 * @param date
	 *            Datum
	 * @return Datum na konci mesaca
	 */
	public static Date endOfMonth(Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		
		// Read before clear, which discards the date.
		int monthDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		
		c.clear();
		
		// The result is midnight at the start of the last day, not its end.
		c.set(year, month, monthDays);
		
		return c.getTime();
	}
	
	/**
	 * Skontroluje, ci je datum na konci mesiaca
	 * 
	 * @param date
	 *            Datum
	 * @return True, ak je datum na konci mesiaca
	 */
	public static boolean isEndOfMonth(Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		
		int day = c.get(Calendar.DAY_OF_MONTH);
		int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		
		return day == maxDay;
	}
	
	/**
	 * Vrati rok datumu
	 * 
	 * @param date
	 *            Datum
	 * @return Rok datumu
	 */
	public static long year(Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		
		return c.get(Calendar.YEAR);
	}
	
	/**
	 * Vrati cas bez datumu v milisekundach.
	 * 
	 * @param date
	 *            Datum
	 * @return Cas
	 */
	public static long getTimeOnly(Date date) {
		// Milliseconds since local midnight.
		Date datum = getDateOnly(date);
		return date.getTime() - datum.getTime();
	}
	
	/**
	 * Prida k zadanemu datumu hodnotu amount v poli field.
	 * 
	 * @param date
	 *            Datum
	 * @param field
	 *            Field
	 * @param amount
	 *            Amount
	 * @return Upraveny datum
	 */
	public static Date addDate(Date date, int field, int amount) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		
		// field is a Calendar constant. amount may be negative.
		c.add(field, amount);
		
		return c.getTime();
	}
	
	/**
	 * Vytvori datum z polozky
	 * 
	 * @param year
	 *            rok
	 * @param month
	 *            mesiac
	 * @param day
	 *            den
	 * @param hour
	 *            hodina
	 * @param minute
	 *            minuty
	 * @param second
	 *            sekundy
	 * @return Datum
	 */
	public static Date createDate(int year, int month, int day, int hour, int minute, int second) {
		// Month is zero-based. Milliseconds are 0. Out-of-range values roll over, because the
		// calendar is lenient.
		GregorianCalendar c = new GregorianCalendar();
		
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, second);
		c.set(Calendar.MILLISECOND, 0);
		
		return c.getTime();
	}
	
	public static Timestamp createTimestamp(int year, int month, int day, int hour, int minute, int second) {
		GregorianCalendar c = new GregorianCalendar();
		
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, second);
		c.set(Calendar.MILLISECOND, 0);
		
		return new Timestamp(c.getTime().getTime());
	}
	
	/**
	 * Kontroluje, ci zadane datumy su v ten isty den.
	 * 
	 * @param date1
	 *            Datum1
	 * @param date2
	 *            Datum2
	 * @return True, ak su datumy v ten isti den.
	 */
	public static boolean checkSameDay(Date date1, Date date2) {
		// Two nulls count as the same day.
		if ((date1 == null) && (date2 == null))
			return true;
		else if ((date1 == null) || (date2 == null))
			return false;
		
		return getDateOnly(date1).equals(getDateOnly(date2));
	}
	
	/**
	 * Kontroluje, ci zadane datumy su v ten isty mesiac.
	 * 
	 * @param date1
	 *            Datum1
	 * @param date2
	 *            Datum2
	 * @return True, ak su datumy v ten isti mesiac.
	 */
	public static boolean checkSameMonth(Date date1, Date date2) {
		if ((date1 == null) && (date2 == null))
			return true;
		else if ((date1 == null) || (date2 == null))
			return false;
		
		GregorianCalendar c1 = new GregorianCalendar();
		c1.setTime(date1);
		
		int month1 = c1.get(Calendar.MONTH);
		
		GregorianCalendar c2 = new GregorianCalendar();
		c2.setTime(date2);
		
		int month2 = c2.get(Calendar.MONTH);
		
		// Only the month number is compared, so the same month in different years gives true.
		return month1 == month2;
	}
	
	/**
	 * Kontroluje, ci je datum v korektnom dni zadanom v bitovom formate.
	 * 
	 * @param days
	 *            Bitovy format(one hot) so zadanymi dnami
	 * @param checkDate
	 *            Datum
	 * @return True, ak je datum v korektnom dni
	 */
	public static boolean checkValidDay(int days, Date checkDate) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(checkDate);
		
		int day = c.get(Calendar.DAY_OF_WEEK);
		
		switch (day) {
			case Calendar.SUNDAY:
				return (days & DateUtils.DAY_SUNDAY) > 0;
			case Calendar.MONDAY:
				return (days & DateUtils.DAY_MONDAY) > 0;
			case Calendar.TUESDAY:
				return (days & DateUtils.DAY_TUESDAY) > 0;
			case Calendar.WEDNESDAY:
				return (days & DateUtils.DAY_WEDNESDAY) > 0;
			case Calendar.THURSDAY:
				return (days & DateUtils.DAY_THURSDAY) > 0;
			case Calendar.FRIDAY:
				return (days & DateUtils.DAY_FRIDAY) > 0;
			case Calendar.SATURDAY:
				return (days & DateUtils.DAY_SATURDAY) > 0;
		}
		
		return false;
	}
	
	/**
	 * Kontroluje, ci je datum v korektnom mesiaci zadanom v bitovom formate.
	 * 
	 * @param months
	 *            Bitovy format(one hot) so zadanymi mesiacmi
	 * @param checkDate
	 *            Datum
	 * @return True, ak je datum v korektnom mesiaci
	 */
	public static boolean checkValidMonth(int months, Date checkDate) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(checkDate);
		
		int month = c.get(Calendar.MONTH);
		
		switch (month) {
			case Calendar.JANUARY:
				return (months & DateUtils.MONTH_JANUARY) > 0;
			case Calendar.FEBRUARY:
				return (months & DateUtils.MONTH_FEBRUARY) > 0;
			case Calendar.MARCH:
				return (months & DateUtils.MONTH_MARCH) > 0;
			case Calendar.APRIL:
				return (months & DateUtils.MONTH_APRIL) > 0;
			case Calendar.MAY:
				return (months & DateUtils.MONTH_MAY) > 0;
			case Calendar.JUNE:
				return (months & DateUtils.MONTH_JUNE) > 0;
			case Calendar.JULY:
				return (months & DateUtils.MONTH_JULY) > 0;
			case Calendar.AUGUST:
				return (months & DateUtils.MONTH_AUGUST) > 0;
			case Calendar.SEPTEMBER:
				return (months & DateUtils.MONTH_SEPTEMBER) > 0;
			case Calendar.OCTOBER:
				return (months & DateUtils.MONTH_OCTOBER) > 0;
			case Calendar.NOVEMBER:
				return (months & DateUtils.MONTH_NOVEMBER) > 0;
			case Calendar.DECEMBER:
				return (months & DateUtils.MONTH_DECEMBER) > 0;
		}
		
		return false;
	}
	
	/**
	 * Vrati datum v stringu v presnom formate
	 * 
	 * @param javaDate
	 *            Datum
	 * @param pattern
	 *            Format datumu
	 * @return String s datumom
	 */
	public static String getDateString(Date javaDate, String pattern) {
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		return df.format(javaDate);
	}
	
	/**
	 * Vrati pocet dni medzi dvoma datumami
	 * 
	 * @param date1
	 *            Datum1
	 * @param date2
	 *            Datum2
	 * @return Pocet dni medzi datumami
	 */
	public static int daysBetween(Date date1, Date date2) {
		// The difference is date1 minus date2 on the local clock, so a summer time change does not
		// cut a day. It is truncated toward zero: 47 hours gives 1, and an earlier date1 gives a
		// negative result.
		TimeZone zone = TimeZone.getDefault();
		return (int) (((date1.getTime() + zone.getOffset(date1.getTime())) - (date2.getTime() + zone.getOffset(date2.getTime()))) / (1000 * 60 * 60 * 24));
	}
	
	/**
	 * Convertor util.Date na sql.Date
	 * 
	 * @throws ParseException
	 */
	public static synchronized java.sql.Date utilDateToSqlDate(java.util.Date uDate) throws ParseException {
		// Going through a yyyy-MM-dd string drops the time of day.
		return java.sql.Date.valueOf(sqlDateFormatter.format(uDate));
	}
	
	/**
	 * Convertor sql.Date na util.Date
	 * 
	 * @throws ParseException
	 */
	public static synchronized java.util.Date sqlDateToutilDate(java.sql.Date sDate) throws ParseException {
		// Round trip through dd-MM-yyyy, so the result is local midnight.
		return utilDateFormatter.parse(utilDateFormatter.format(sDate));
	}
	
	/**
	 * Vrati maximalny datum
	 * 
	 * @return Maximalny datum
	 */
	public static Date getMaxDate() throws ParseException {
		return getJavaDateTime("29991231", 0);
	}
	
	/**
	 * Vrati minimalny datum
	 * 
	 * @return Minimalny datum
	 */
	public static Date getMinDate() throws ParseException {
		return getJavaDateTime("00010101", 0);
	}
	
	/**
	 * Vrati cas v string formete.
	 * 
	 * @param seconds
	 *            Cas v sekundach.
	 * @return Cas v string formete.
	 */
	public static String getHoursStringFromMagicTime(long seconds) {
		// Hours do not wrap: 90061 gives "25:01:01".
		long h = seconds / 3600;
		long m = (seconds % 3600) / 60;
		long s = seconds % 60;
		
		return "" + h + ":" + (m > 9 ? m : "0" + m) + ":"
				+ (s > 9 ? s : "0" + s);
	}
	
	/**
	 * Vypocita cas.
	 * 
	 * @param seconds
	 *            Cas v sekundach.
	 * @return Vypocitany cas.
	 */
	public static String calculateTime(long seconds) {
		long h;
		long m;
		long s;
		// Whole days are dropped: 90061 gives "1:01:01".
		int day = (int) TimeUnit.SECONDS.toDays(seconds);
		
		h = TimeUnit.SECONDS.toHours(seconds) - (day * 24);
		m = TimeUnit.SECONDS.toMinutes(seconds)
				- (TimeUnit.SECONDS.toHours(seconds) * 60);
		s = TimeUnit.SECONDS.toSeconds(seconds)
				- (TimeUnit.SECONDS.toMinutes(seconds) * 60);
		
		
		return "" + h + ":" + (m > 9 ? m : "0" + m) + ":"
				+ (s > 9 ? s : "0" + s);
	}
	
	/**
	 * Return H:MM
	 */
	public static String getHour(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		String times = "" + hour;
		if (minute < 10) {
			times += ":0" + minute;
		} else {
			times += ":" + minute;
		}
		return times;
	}
	
	/**
	 * Vrati z daneho datumu cislo tyzdna v danom roku
	 * 
	 * @param year
	 *            Rok
	 * @param month
	 *            Mesiac
	 * @param day
	 *            Den
	 * @return Cislo tyzdna.
	 */
	public static int getWeek(int year, int month, int day) {
		// Month is 1-based here, unlike createDate. The week number depends on the locale's week
		// rules.
		GregorianCalendar c = new GregorianCalendar();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month - 1);
		c.set(Calendar.DAY_OF_MONTH, day);
		System.out.println("datum = " + c.getTime().toString());
		return c.get(Calendar.WEEK_OF_YEAR);
	}
	
	/**
	 * Vrati prvy den v tyzdni v ktorom sa nachadza dany datum
	 * 
	 * @param year
	 *            Rok
	 * @param month
	 *            Mesiac
	 * @param day
	 *            Den
	 * @return Prvy den v tyzdni, v ktorom sa nachadza dany datum
	 */
	public static String getBeginOfWeekStr(int year, int month, int day) {
		GregorianCalendar c = new GregorianCalendar();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month - 1);
		c.set(Calendar.DAY_OF_MONTH, day);
		
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		c.setTime(getBeginOfWeek(c.getTime()));
		return df.format(c.getTime());
	}
	
	/**
	 * Vrati koniec (nedelu) tyzdna, v ktorom sa nachadza dany datum
	 * 
	 * @param date
	 *            Datum tyzdna
	 * @return Koniec tyzdna
	 */
	public static Date getEndOfWeek(Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		// The result depends on the locale. With a Monday start this is the following Sunday; with
		// a Sunday start it is the preceding one.
		c.set(GregorianCalendar.DAY_OF_WEEK, Calendar.SUNDAY);
		return c.getTime();
	}
	
	/**
	 * Vrati koniec (nedelu) tyzdna, v ktorom sa nachadza dany datum vo formate String
	 * 
	 * @param year
	 *            Rok
	 * @param month
	 *            Mesiac
	 * @param day
	 *            Den
	 * @return Koniec tyzdna
	 */
	public static String getEndOfWeekStr(int year, int month, int day) {
		GregorianCalendar c = new GregorianCalendar();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month - 1);
		c.set(Calendar.DAY_OF_MONTH, day);
		c.setTime(getEndOfWeek(c.getTime()));
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		
		return df.format(c.getTime());
	}
	
	/**
	 * Counts weekdays after the earlier date up to and including the later one; argument order
	 * does not matter. Friday to the next Monday at the same time gives 1.
	 */
	public static int workingDaysBetween(final Date date1, final Date date2) {
		// define the first date and second dates
		
		Calendar startCalendar = Calendar.getInstance();
		startCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		startCalendar.setTime(date1);
		
		Calendar endCalendar = Calendar.getInstance();
		endCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		endCalendar.setTime(date2);
		
		int workDays = 0;
		
		// No days between the same dates
		if (startCalendar.getTimeInMillis() == endCalendar.getTimeInMillis()) {
			
			return 0;
			
		}
		
		// Exchange start and end dates if start date is greater than end date
		if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
			
			startCalendar.setTime(date2);
			endCalendar.setTime(date1);
			
		}
		
		// Count the days that are not saturday or sunday
		do {
			
			// go to next day
			startCalendar.add(Calendar.DATE, 1);
			
			// check if it is sunday or a saturday
			if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
				// In a do-while, continue still checks the loop condition, so weekend steps can
				// end the loop.
				continue;
			}
			
			// increase working days count
			workDays++;
			
		} while (startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis());
		
		return workDays;
		
	}
}
