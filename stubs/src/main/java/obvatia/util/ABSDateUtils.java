// Stand-in for the ABSSolute date helpers (outside code of the maker; not available). Day comparison, the "no date" maximum, date numbers, locale patterns.
package obvatia.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

public final class ABSDateUtils {

	/** The date the server stores for "no date". */
	private static final LocalDate ABS_MAX_DATE = LocalDate.of(9999, 12, 31);

	private ABSDateUtils() {
	}

	/** Compares the days of two dates (time ignored); null is before every date. */
	public static int compareSQLDates(Date first, Date second) {
		if (first == null || second == null) {
			return first == second ? 0 : first == null ? -1 : 1;
		}
		return toLocalDate(first).compareTo(toLocalDate(second));
	}

	public static java.sql.Date getABSMaxDate() {
		return java.sql.Date.valueOf(ABS_MAX_DATE);
	}

	/** The day as the number yyyyMMdd, e.g. 20240115. */
	public static long fromDateToLong(Date date) {
		LocalDate day = toLocalDate(date);
		return day.getYear() * 10000L + day.getMonthValue() * 100L + day.getDayOfMonth();
	}

	public static String getDatePattern(Locale locale) {
		return ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale)).toPattern();
	}

	private static LocalDate toLocalDate(Date date) {
		return date instanceof java.sql.Date ? ((java.sql.Date) date).toLocalDate() : new java.sql.Date(date.getTime()).toLocalDate();
	}
}
