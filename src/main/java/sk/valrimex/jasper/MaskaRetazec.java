/*
 * Wraps a Swing MaskFormatter built from a compact mask. The constructor first rewrites the mask
 * through parsujMasku, which may also set placeHolder and prefix. The placeholder is applied only
 * after that. format pads short input on the left when prefix is set, fills the mask, and trims
 * the result. Parse errors are appended to a log file and printed.
 */
package sk.valrimex.jasper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.MaskFormatter;

public class MaskaRetazec {

	String maska;
	MaskFormatter novy_format;
	boolean prefix = false;
	/**
	 * The value (char) 0 means no placeholder; only the P form of the mask sets one.
	 */
	char placeHolder = (char) 0;

	public MaskaRetazec(String Maska) throws IOException {

		try {
			// parsujMasku must run before the placeholder check below, because it is what sets
			// placeHolder and prefix.
			novy_format = new MaskFormatter(parsujMasku(Maska));
			if (placeHolder != (char) 0) {
				novy_format.setPlaceholderCharacter(placeHolder);
			}
			// The input holds only the characters for the mask's slots, and the formatter inserts
			// the literals. For example, "##-##" with "1234" gives "12-34".
			novy_format.setValueContainsLiteralCharacters(false);
		} catch (ParseException e) {

			File logFile = new File("D:\\Users\\user01\\Documents\\filename.txt");
			try {
				BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true));
				writer.append(' ');
				writer.append(e.getMessage());

				writer.close();
			} catch (IOException logError) {
				// The log is best effort: without its folder the error below is still reported.
				System.out.println(logError.toString());
			}

			System.out.println("Chyba pri parsovaní: " + e.toString());

		}

	}

	public String format(String retazec) throws IOException {
		if (retazec == null) {
			return "";
		} else if (retazec.trim().length() < 1) {
			return "";

		} else if (prefix && retazec.trim().length() < novy_format.getMask().length()) {
			// With mask "5P0", which becomes "#####" with placeholder '0', the input "42" is
			// padded to "00042".
			retazec = repeat(String.valueOf(placeHolder), (novy_format.getMask().length() - retazec.trim().length()))
					+ retazec;
		}

		try {
			return novy_format.valueToString(retazec).trim();
		} catch (ParseException e) {

			File logFile = new File("D:\\Users\\user01\\Documents\\filename.txt");
			try {
				BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true));
				writer.append(' ');
				writer.append(e.getMessage());

				writer.close();
			} catch (IOException logError) {
				// The log is best effort: without its folder the error below is still reported.
				System.out.println(logError.toString());
			}

			System.out.println(e.toString());

			// On failure the input is returned unformatted, including any padding added above.
			return retazec;

		}
	}

	public String parsujMasku(String maska) {

		if ((maska == null) || (maska.trim().length() <= 0)) {
			return maska;
		}

		// X is mapped to A, MaskFormatter's letter-or-digit slot.
		maska = maska.replaceAll("X", "A");

		if (maska.contains("P") && (maska.length() >= 3)) {
			// This is the form count, P, placeholder, as in "6P0". It turns into "######" with '0'
			// as placeholder, and everything else in the mask is discarded.
			Pattern vzorka = Pattern.compile("(\\d+)(P)(\\w)"); // vytvorime
																// vzorec

			Matcher m = vzorka.matcher(maska); // vytvorime Matcher

			if (m.find()) {

				int cislo = Integer.valueOf(m.group(1));
				placeHolder = m.group(3).charAt(0);
				maska = repeat("#", cislo);
				prefix = true;

			} else {
				System.out.println("Maska obsahuje pismeno P ale nieje to vo formate d+Pw,použije sa pôvodná maska.");
			}

		} else {
			// The first letter or digit followed by a count is expanded: "U4" becomes "UUUU". Any
			// other text is discarded, and with no match the mask is kept as is.
			Pattern vzorka = Pattern.compile("(\\w)(\\d+)"); // vytvorime
			// vzorec

			Matcher m = vzorka.matcher(maska); // vytvorime Matcher

			if (m.find()) {

				int cislo = Integer.valueOf(m.group(2));
				maska = repeat(m.group(1), cislo);
			}

		}

		return maska;

	}

	public static String repeat(String str, int opakovani) {
		// This fills a char array of NULs and replaces each with str. A count of 0 gives "", and a
		// negative count throws NegativeArraySizeException.
		return new String(new char[opakovani]).replace("\0", str);
	}

}
