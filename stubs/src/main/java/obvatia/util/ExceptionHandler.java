// Stand-in for the ABSSolute server-side exception handler (outside code of the maker; not available). Logs exceptions to the error log file.
package obvatia.util;

import java.nio.file.Path;
import java.time.LocalDate;

public final class ExceptionHandler {

	/** Working mode of a server without a console: exceptions go only to the log. */
	private static final int MODE_SERVER = 1;

	private static volatile ErrorLog errorLog = new ErrorLog(null);
	private static volatile int workingMode;

	private ExceptionHandler() {
	}

	/** The log file is folder + name (+ "_" + today's date when dated) + ".log". */
	public static void setLogFileName(String folder, String name, boolean dated) {
		errorLog = new ErrorLog(Path.of(folder, name + (dated ? "_" + LocalDate.now() : "") + ".log"));
	}

	public static void setWorkingMode(int mode) {
		workingMode = mode;
	}

	public static ErrorLog getErrorLog() {
		return errorLog;
	}

	/** Logs the exception; outside the server mode it is printed on the console too. */
	public static void handle(Exception ex) {
		errorLog.log(ex.getMessage(), ex);
		if (workingMode != MODE_SERVER) {
			ex.printStackTrace();
		}
	}

	public static void handleWithLogOnly(Exception ex, String message) {
		errorLog.log(message, ex);
	}
}
