/*
 * Runs each report helper once on sample input and prints what it returns, so the classes can be
 * tried without a report. The date part builds one date from a magic date and a seconds count. It
 * then turns that date back into both forms and moves it to the start of its week and its month.
 */
import java.math.BigDecimal;
import java.util.Date;

import sk.valrimex.jasper.LocalPath;
import sk.valrimex.jasper.MaskaCislo;
import sk.valrimex.jasper.MaskaRetazec;
import sk.valrimex.jasper.Math;
import sk.valrimex.util.DateUtils;

/**
 * Calls each class as a report expression would and prints what comes back. Run after the build:
 * java -cp target/classes examples/Example.java
 */
public class Example {

	public static void main(String[] args) throws Exception {
		System.out.println("LocalPath:    " + LocalPath.CREATEPATH("a/doc-firma/2024/03/scan.png"));
		System.out.println("MaskaCislo:   " + new MaskaCislo("9.2C").format(new BigDecimal("1234.5")));
		System.out.println("MaskaRetazec: " + new MaskaRetazec("5P0").format("123"));
		System.out.println("Math.max:     " + Math.max(3, 7, 5));
		System.out.println("Math.min:     " + Math.min("2.50", "1.50", "3"));

		// 3661 seconds is 1 h 1 min 1 s, so d is 2024-03-15 01:01:01.
		Date d = DateUtils.getJavaDateTime("20240315", 3661);
		System.out.println("DateUtils:    " + d);
		System.out.println("  back:       " + DateUtils.getMagicDate(d) + " " + DateUtils.getMagicTime(d));
		System.out.println("  week from:  " + DateUtils.getMagicDate(DateUtils.getBeginOfWeek(d)));
		System.out.println("  month from: " + DateUtils.getMagicDate(DateUtils.beginOfMonth(d)));
	}
}
