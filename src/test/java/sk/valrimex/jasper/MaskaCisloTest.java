package sk.valrimex.jasper;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class MaskaCisloTest {

	@Test
	public void formatsByMask() {
		assertEquals("1.234,50", new MaskaCislo("9.2C").format(1234.5));
	}

	@Test
	public void signZeroAndRounding() {
		assertEquals("5,00", new MaskaCislo("9.2").format(-5));
		assertEquals("-5,00", new MaskaCislo("N9.2").format(-5));
		assertEquals("0,00", new MaskaCislo("9.2").format(0));
		assertEquals("", new MaskaCislo("Z9.2").format(0));
		assertEquals("", new MaskaCislo("Z9.2").format(new BigDecimal("0.00")));
		// without "." the value is rounded to a whole number, and without C not grouped
		assertEquals("1235", new MaskaCislo("9").format("1234.6"));
		// an exact half way value is rounded as written, not as its nearest double
		assertEquals("2,68", new MaskaCislo("9.2").format("2.675"));
	}

	@Test(expected = NumberFormatException.class)
	public void commaStringThrows() {
		new MaskaCislo("9.2").format("1,5");
	}
}
