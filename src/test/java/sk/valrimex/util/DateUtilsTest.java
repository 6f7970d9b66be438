/*
 * Checks DateUtils against fixed dates built from a magic date (yyyyMMdd text) and a magic time
 * (seconds after midnight), mostly Friday 2024-03-15 01:01:01. Dates are both built and printed in
 * the JVM default time zone, so the expected texts are wall-clock times. The last test runs the
 * SQL date round trip on two threads at once and collects their failures.
 */
package sk.valrimex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class DateUtilsTest {

	// Friday 2024-03-15 01:01:01
	private static Date friday() throws ParseException {
		return at("20240315", 3661);
	}

	private static Date at(String magicDate, int magicTime) throws ParseException {
		return DateUtils.getJavaDateTime(magicDate, magicTime);
	}

	/**
	 * Prints down to milliseconds, so the tests also show that no stray milliseconds are left
	 * behind.
	 */
	private static String text(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date);
	}

	@Test
	public void magicDatesAndTimes() throws ParseException {
		assertEquals("2024-03-15 01:01:01.000", text(friday()));
		// 90061 seconds is one day plus 3661, so the time rolls over into the next day at
		// 01:01:01.
		assertEquals("2024-03-16 01:01:01.000", text(at("20240315", 90061)));
		// A blank or all-zero magic date yields 0001-01-01, the same value as getMinDate.
		assertEquals("0001-01-01 00:00:00.000", text(at(" ", 0)));
		assertEquals("0001-01-01 00:00:00.000", text(at("00000000", 0)));
		// The text form of the time is HHmmss.
		assertEquals("2024-03-15 09:30:00.000", text(DateUtils.getJavaDateTime("20240315", "093000")));
		assertEquals("20240315", DateUtils.getMagicDate(friday()));
		assertEquals(3661, DateUtils.getMagicTime(friday()));
		assertEquals("010101", DateUtils.getMagicTimeStr(friday()));
		assertEquals("0001-01-01 00:00:00.000", text(DateUtils.getMinDate()));
		assertEquals("2999-12-31 00:00:00.000", text(DateUtils.getMaxDate()));
	}

	@Test
	public void weeks() throws ParseException {
		// Weeks run Monday to Sunday: Sunday the 17th still maps back to Monday the 11th, and the
		// time of day is kept.
		assertEquals("2024-03-11 01:01:01.000", text(DateUtils.getBeginOfWeek(friday())));
		assertEquals("2024-03-11 01:01:01.000", text(DateUtils.getBeginOfWeek(at("20240317", 3661))));
		assertEquals("2024-03-17 01:01:01.000", text(DateUtils.getEndOfWeek(friday())));
		assertEquals("20240311", DateUtils.getBeginOfWeekStr(2024, 3, 15));
		assertEquals("20240317", DateUtils.getEndOfWeekStr(2024, 3, 15));
		assertEquals(11, DateUtils.getWeek(2024, 3, 15));
	}

	@Test
	public void months() throws ParseException {
		// Month starts and ends come back at midnight; February gives the 29th in 2024 and the
		// 28th in 2023.
		assertEquals("2024-03-01 00:00:00.000", text(DateUtils.beginOfMonth(friday())));
		assertEquals("2024-02-29 00:00:00.000", text(DateUtils.endOfMonth(at("20240210", 3661))));
		assertEquals("2023-02-28 00:00:00.000", text(DateUtils.endOfMonth(at("20230210", 0))));
		assertTrue(DateUtils.isBeginOfMonth(at("20240301", 3661)));
		assertFalse(DateUtils.isBeginOfMonth(friday()));
		assertTrue(DateUtils.isEndOfMonth(at("20240229", 3661)));
		assertFalse(DateUtils.isEndOfMonth(at("20240228", 3661)));
	}

	@Test
	public void partsAndArithmetic() throws ParseException {
		assertEquals(15, DateUtils.getDayOfMonth(friday()));
		assertEquals("2024-03-15 00:00:00.000", text(DateUtils.getDateOnly(friday())));
		// 3661 seconds after midnight is 3661000 milliseconds.
		assertEquals(3661000L, DateUtils.getTimeOnly(friday()));
		assertEquals(2024L, DateUtils.year(friday()));
		// 15 minus 20 days crosses into the 29-day February of 2024 and lands on the 24th.
		assertEquals("2024-02-24 01:01:01.000", text(DateUtils.addDate(friday(), Calendar.DAY_OF_MONTH, -20)));
		assertEquals("2024-04-15 01:01:01.000", text(DateUtils.addDate(friday(), Calendar.MONTH, 1)));
		// the month is zero-based
		SimpleDateFormat seconds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		assertEquals("2024-03-15 01:01:01", seconds.format(DateUtils.createDate(2024, 2, 15, 1, 1, 1)));
		// Month 1 is February; day 30 runs past the 29th and rolls over to 1 March.
		assertEquals("2024-03-01 10:00:00", seconds.format(DateUtils.createDate(2024, 1, 30, 10, 0, 0)));
		assertEquals("2024-03-15 01:01:01", seconds.format(DateUtils.createTimestamp(2024, 2, 15, 1, 1, 1)));
		assertEquals("2009-01-01 00:00:00", seconds.format(DateUtils.START_OF_EURO));
	}

	@Test
	public void comparisons() throws ParseException {
		// 80000 seconds is 22:13:20 on the same day, so only the date is compared; two nulls match
		// and a single null does not.
		assertTrue(DateUtils.checkSameDay(friday(), at("20240315", 80000)));
		assertFalse(DateUtils.checkSameDay(friday(), at("20240316", 3661)));
		assertTrue(DateUtils.checkSameDay(null, null));
		assertFalse(DateUtils.checkSameDay(friday(), null));
		// March 2023 matches March 2024, so the year is not part of the comparison.
		assertTrue(DateUtils.checkSameMonth(friday(), at("20230301", 0)));
		assertFalse(DateUtils.checkSameMonth(friday(), at("20240415", 3661)));
		assertFalse(DateUtils.checkSameMonth(null, friday()));
	}

	@Test
	public void dayAndMonthFlags() throws ParseException {
		// The DAY_ and MONTH_ constants are bit flags OR-ed into one mask. Friday passes
		// Monday|Friday and Saturday the 16th does not.
		assertTrue(DateUtils.checkValidDay(DateUtils.DAY_MONDAY | DateUtils.DAY_FRIDAY, friday()));
		assertFalse(DateUtils.checkValidDay(DateUtils.DAY_MONDAY | DateUtils.DAY_FRIDAY, at("20240316", 0)));
		assertTrue(DateUtils.checkValidMonth(DateUtils.MONTH_MARCH | DateUtils.MONTH_MAY, friday()));
		assertFalse(DateUtils.checkValidMonth(DateUtils.MONTH_MARCH | DateUtils.MONTH_MAY, at("20240415", 0)));
	}

	@Test
	public void text() throws ParseException {
		assertEquals("15.03.2024 01:01", DateUtils.getDateString(friday(), "dd.MM.yyyy HH:mm"));
		// The hours are not wrapped at 24, so 90061 gives 25 hours. calculateTime drops whole days
		// and gives 1:01:01.
		assertEquals("25:01:01", DateUtils.getHoursStringFromMagicTime(90061));
		assertEquals("1:01:01", DateUtils.calculateTime(90061));
		// getHour takes epoch milliseconds and prints the hour without a leading zero.
		assertEquals("1:01", DateUtils.getHour(friday().getTime()));
		assertEquals("13:45", DateUtils.getHour(at("20240315", 13 * 3600 + 45 * 60).getTime()));
	}

	@Test
	public void dayCounts() throws ParseException {
		Date monday = at("20240311", 3661);
		Date nextMonday = at("20240318", 3661);
		// The result is the first date minus the second in whole days. Sunday 00:01:01 against
		// Friday 01:01:01 is 1 day 23 hours and gives 1, so part days are dropped.
		assertEquals(-2, DateUtils.daysBetween(friday(), at("20240317", 3661)));
		assertEquals(1, DateUtils.daysBetween(at("20240317", 61), friday()));
		// the hour lost to summer time still leaves whole days
		assertEquals(31, DateUtils.daysBetween(at("20240401", 0), at("20240301", 0)));
		// Weekdays are counted the same way whatever the argument order: Friday to Monday is 1 and
		// a full week is 5.
		assertEquals(1, DateUtils.workingDaysBetween(friday(), nextMonday));
		assertEquals(5, DateUtils.workingDaysBetween(monday, nextMonday));
		assertEquals(5, DateUtils.workingDaysBetween(nextMonday, monday));
		assertEquals(0, DateUtils.workingDaysBetween(friday(), friday()));
	}

	@Test
	public void sqlDates() throws ParseException {
		// Both conversions drop the time and leave midnight.
		java.sql.Date sqlDate = DateUtils.utilDateToSqlDate(friday());
		assertEquals("2024-03-15 00:00:00.000", text(sqlDate));
		assertEquals("2024-03-15 00:00:00.000", text(DateUtils.sqlDateToutilDate(new java.sql.Date(friday().getTime()))));
	}

	@Test
	public void sqlDatesFromTwoThreads() throws Exception {
		final java.sql.Date sqlDate = DateUtils.utilDateToSqlDate(friday());
		// A failed assertion on the other thread would not fail the test by itself, so every
		// thread's errors are collected here.
		final List<Throwable> errors = new CopyOnWriteArrayList<>();
		Runnable convert = new Runnable() {
			public void run() {
				try {
					for (int i = 0; i < 20000; i++) {
						assertEquals(sqlDate, DateUtils.utilDateToSqlDate(DateUtils.sqlDateToutilDate(sqlDate)));
					}
				} catch (Throwable e) {
					errors.add(e);
				}
			}
		};
		Thread other = new Thread(convert);
		other.start();
		// The current thread does the same loop while the other runs, and join waits before the
		// list is read.
		convert.run();
		other.join();
		// Comparing the text form puts any collected errors into the failure message.
		assertEquals("[]", errors.toString());
	}
}
