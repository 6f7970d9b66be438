/*
 * Turns a letter-and-digit mask into DecimalFormat settings once, in the constructor. Every format
 * overload converts its argument to BigDecimal and passes it through one path: it drops the sign
 * unless negatives are allowed, blanks zero if asked, then formats with a comma for decimals and a
 * dot for grouping.
 */
package sk.valrimex.jasper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaskaCislo {

	/**
	 * Only the first match is used. For "N10.2C", group 1 is 10 and group 3 is 2, and only one
	 * fraction digit is captured.
	 */
	private static Pattern placesPattern = Pattern.compile("(\\d+)(\\.(\\d))?");
	
	private String maska;
	private DecimalFormat decimalFormat;
	private boolean allowedNegativeNumbers;
	private boolean useDecimalSeparator;
	private boolean useGroupingSeparator;
	private boolean hideZero;
	private int nonDecimalPlaces;
	private int decimalPlaces;
	
	public MaskaCislo(String maska) {
		this.maska = maska;
		
		processMaska();
	}
	
	private void processMaska() {
		// Each flag depends only on whether its letter appears anywhere in the mask.
		allowedNegativeNumbers = maska.contains("N");
		hideZero = maska.contains("Z");
		useGroupingSeparator = maska.contains("C");
		useDecimalSeparator = maska.contains(".");
		
		Matcher m = placesPattern.matcher(maska);

		// A mask with no digits leaves both counts at 0, so "." alone gives no fraction digits.
		if (m.find()) {
			nonDecimalPlaces = Integer.parseInt(m.group(1));
			decimalPlaces = (m.group(3) != null) ? Integer.parseInt(m.group(3)) : 0;
		}
		
		//Nastavenie formatu podla masky
		decimalFormat = new DecimalFormat("");
		
		if (useGroupingSeparator) {
			decimalFormat.setGroupingUsed(true);
			decimalFormat.setGroupingSize(3);
		} else {
			decimalFormat.setGroupingUsed(false);
		}
		
		if (useDecimalSeparator) {
			decimalFormat.setMinimumFractionDigits(decimalPlaces);
			decimalFormat.setMaximumFractionDigits(decimalPlaces);
		} else {
			// Without a dot, values are rounded to whole numbers in DecimalFormat's default
			// HALF_EVEN mode, so 2.5 prints as 2.
			decimalFormat.setMaximumFractionDigits(0);
		}
		
		decimalFormat.setMinimumIntegerDigits(1);
		
		// For example, mask "C12.2" formats 1234.5 as "1.234,50".
		DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
		symbols.setDecimalSeparator(',');
		symbols.setGroupingSeparator('.');
		
		decimalFormat.setDecimalFormatSymbols(symbols);
	}
	
	public String format(BigDecimal cislo) {
		if (!allowedNegativeNumbers)
			cislo = cislo.abs();
		
		// compareTo ignores scale, so 0.00 is blanked just like 0.
		if ((cislo.compareTo(BigDecimal.ZERO) == 0) && hideZero)
			return "";
		
		return decimalFormat.format(cislo); 
	}
	
	public String format(int cislo) {
		return format(new BigDecimal(cislo));
	}
	
	public String format(long cislo) {
		return format(new BigDecimal(cislo));
	}
	
	public String format(double cislo) {
		// new BigDecimal(double) keeps the exact binary value of the double. The fraction-digit
		// rounding then decides what is shown.
		return format(new BigDecimal(cislo));
	}
	
	public String format(float cislo) {
		return format(new BigDecimal(cislo));
	}
	
	public String format(String cislo) {
		// A non-numeric string throws NumberFormatException.
		return format(new BigDecimal(cislo));
	}
}
