/*
 * Checks MaskaRetazec masks. "5P0" left-pads with zeros to five characters, and "A3" and "X3"
 * accept three mixed characters. "#" slots are filled in order around literal characters. Null or
 * blank input gives an empty string.
 */
package sk.valrimex.jasper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MaskaRetazecTest {

	@Test
	public void padsToMask() throws Exception {
		assertEquals("00123", new MaskaRetazec("5P0").format("123"));
	}

	@Test
	public void letterCountLiteralAndBlank() throws Exception {
		assertEquals("a1b", new MaskaRetazec("A3").format("a1b"));
		assertEquals("a1b", new MaskaRetazec("X3").format("a1b"));
		assertEquals("12-34", new MaskaRetazec("##-##").format("1234"));
		assertEquals("", new MaskaRetazec("5P0").format(null));
		assertEquals("", new MaskaRetazec("5P0").format("  "));
	}

	@Test
	public void refusedValueComesBackPaddedAndIsLogged() throws Exception {
		// The log is deleted first so that only this test's refused characters are read back from
		// it.
		File log = new File("D:\\Users\\user01\\Documents\\filename.txt");
		log.delete();
		assertEquals("0012a", new MaskaRetazec("5P0").format("12a"));
		assertEquals("0012b", new MaskaRetazec("5P0").format("12b"));
		String logged = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		assertTrue(logged, logged.contains(": a") && logged.contains(": b"));
		// a log that cannot be opened does not hide the refused value
		log.delete();
		// A directory at the log path cannot be opened as a file, so this checks that format still
		// returns the padded value when logging fails.
		assertTrue(log.mkdir());
		try {
			assertEquals("0012a", new MaskaRetazec("5P0").format("12a"));
		} finally {
			log.delete();
		}
	}
}
