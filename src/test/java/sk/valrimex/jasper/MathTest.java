/*
 * Checks that Math.max and Math.min pick the extreme argument for BigDecimal, Integer, Float,
 * Double and numeric String varargs. Strings are compared by numeric value and come back
 * unchanged, so "1.50" beats "1.2" and keeps its zero. An empty array throws
 * ArrayIndexOutOfBoundsException and a non-numeric string throws NumberFormatException.
 */
package sk.valrimex.jasper;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class MathTest {

	@Test
	public void maxOfEachType() {
		assertEquals(new BigDecimal("2.5"), Math.max(new BigDecimal("1"), new BigDecimal("2.5"), new BigDecimal("-3")));
		assertEquals(Integer.valueOf(7), Math.max(3, 7, 5));
		assertEquals(Float.valueOf(2.5f), Math.max(1f, 2.5f));
		assertEquals(Double.valueOf(-1d), Math.max(-2d, -1d));
		assertEquals("1.50", Math.max("1.50", "-3", "1.2"));
	}

	@Test
	public void minOfEachType() {
		assertEquals(new BigDecimal("-3"), Math.min(new BigDecimal("1"), new BigDecimal("2.5"), new BigDecimal("-3")));
		assertEquals(Integer.valueOf(3), Math.min(3, 7, 5));
		assertEquals(Float.valueOf(1f), Math.min(1f, 2.5f));
		assertEquals(Double.valueOf(-2d), Math.min(-2d, -1d));
		assertEquals("1.50", Math.min("1.50", "3", "1.7"));
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void noArgumentThrows() {
		Math.max(new Integer[0]);
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumberStringThrows() {
		Math.min("1", "abc");
	}
}
