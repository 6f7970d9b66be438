package sk.valrimex.jasper;

import java.math.BigDecimal;

/**
 * Math functions.
 */
public class Math {

	/**
	 * Max value.
	 * 
	 * @param numbers
	 *            Numbers.
	 * @return Max value.
	 */
	public static BigDecimal max(BigDecimal... numbers) {
		// The cast holds because the result is always one of the inputs.
		return (BigDecimal) max((Number[]) numbers);
	}

	/**
	 * Max value.
	 * 
	 * @param numbers
	 *            Integers.
	 * 
	 * @return Max value.
	 */
	public static Integer max(Integer... numbers) {
		return (Integer) max((Number[]) numbers);
	}

	/**
	 * Max value.
	 * 
	 * @param numbers
	 *            Floats.
	 * 
	 * @return Max value.
	 */
	public static Float max(Float... numbers) {
		return (Float) max((Number[]) numbers);
	}

	/**
	 * Max value.
	 * 
	 * @param numbers
	 *            Doubles.
	 * 
	 * @return Max value.
	 */
	public static Double max(Double... numbers) {
		return (Double) max((Number[]) numbers);
	}

	/**
	 * Max value.
	 * 
	 * @param numbers
	 *            Number strings.
	 * @return Max value.
	 */
	public static String max(String... numbers) {
		// Strings are parsed as BigDecimal. toString keeps the scale ("1.50") but may use exponent
		// form ("1E+3").
		BigDecimal maxDecimal = (BigDecimal) max((Number[]) createDecimalsFromStrings(numbers));
		return maxDecimal.toString();
	}

	/**
	 * Min value.
	 * 
	 * @param numbers
	 *            Numbers.
	 * @return Min value.
	 */
	public static BigDecimal min(BigDecimal... numbers) {
		return (BigDecimal) min((Number[]) numbers);
	}

	/**
	 * Min value.
	 * 
	 * @param numbers
	 *            Integers.
	 * 
	 * @return Min value.
	 */
	public static Integer min(Integer... numbers) {
		return (Integer) min((Number[]) numbers);
	}

	/**
	 * Min value.
	 * 
	 * @param numbers
	 *            Floats.
	 * 
	 * @return Min value.
	 */
	public static Float min(Float... numbers) {
		return (Float) min((Number[]) numbers);
	}

	/**
	 * Min value.
	 * 
	 * @param numbers
	 *            Doubles.
	 * 
	 * @return Min value.
	 */
	public static Double min(Double... numbers) {
		return (Double) min((Number[]) numbers);
	}

	/**
	 * Min value.
	 * 
	 * @param numbers
	 *            Number strings.
	 * @return Min value.
	 */
	public static String min(String... numbers) {
		BigDecimal minDecimal = (BigDecimal) min((Number[]) createDecimalsFromStrings(numbers));
		return minDecimal.toString();
	}

	/**
	 * Calculate minimum.
	 * 
	 * @param numbers
	 *            Numbers.
	 * @return Min value.
	 */
	private static Number min(Number... numbers) {
		// Seeds with the first element, so an empty array throws ArrayIndexOutOfBoundsException. A
		// null element throws NullPointerException.
		Number min = numbers[0];
		for (Number n : numbers) {
			// Comparison goes through doubleValue. On a tie the later element wins, so 1.0 versus
			// 1.00 returns whichever comes last.
			min = (min.doubleValue() < n.doubleValue()) ? min : n;
		}
		return min;
	}

	/**
	 * Calculate max.
	 * 
	 * @param numbers
	 *            Numbers.
	 * @return Max value.
	 */
	private static Number max(Number... numbers) {
		Number max = numbers[0];
		for (Number n : numbers) {
			// Same rules as min: comparison by double value, and the later element wins ties.
			max = (max.doubleValue() > n.doubleValue()) ? max : n;
		}
		return max;
	}

	/**
	 * Create decimals from strings.
	 * 
	 * @param numbers
	 *            Number strings.
	 * @return Decimals.
	 */
	private static BigDecimal[] createDecimalsFromStrings(String... numbers) {
		BigDecimal[] decimals = new BigDecimal[numbers.length];
		for (int i = 0; i < numbers.length; i++) {
			// A non-numeric string throws NumberFormatException.
			decimals[i] = new BigDecimal(numbers[i]);
		}
		return decimals;
	}
}
