// Stand-in for the ABSSolute string helpers (outside code of the maker; not available). Blank test and locale time patterns.
package obvatia.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ABSStringUtils {

	private ABSStringUtils() {
	}

	/** True for null, "" and text of blanks only. */
	public static boolean isEmpty(String text) {
		return text == null || text.isBlank();
	}

	public static String getTimePattern(Locale locale) {
		return ((SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, locale)).toPattern();
	}

	public static String getDateTimePattern(Locale locale) {
		return ((SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale)).toPattern();
	}
}
