/*
 * Checks that CREATEPATH drops the first segment, strips "doc-" from the second and adds "-img",
 * puts "/mnt" in front, and throws below three segments.
 */
package sk.valrimex.jasper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LocalPathTest {

	@Test
	public void createsMountPath() {
		assertEquals("/mnt/x-img/y/z/w", LocalPath.CREATEPATH("a/doc-x/y/z/w"));
		// segment 1 without "doc-" just gets "-img"; trailing slashes go
		assertEquals("/mnt/x-img/y", LocalPath.CREATEPATH("a/x/y"));
		assertEquals("/mnt/x-img/y/z", LocalPath.CREATEPATH("a/x/y/z/"));
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void fewerThanThreeSegmentsThrow() {
		LocalPath.CREATEPATH("a/x");
	}
}
