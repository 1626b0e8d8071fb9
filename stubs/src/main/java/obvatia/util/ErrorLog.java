// Stand-in for the ABSSolute error log (outside code of the maker; not available). Appends errors with their stack traces to one log file.
package obvatia.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;

import org.apache.logging.log4j.LogManager;

public class ErrorLog {

	private final Path file;

	/** file null: errors go to log4j. */
	public ErrorLog(Path file) {
		this.file = file;
	}

	public synchronized void log(String message, Throwable ex) {
		if (file != null) {
			StringWriter text = new StringWriter();
			text.append(LocalDateTime.now() + " ERROR " + message + System.lineSeparator());
			if (ex != null) {
				ex.printStackTrace(new PrintWriter(text));
			}
			try {
				Files.writeString(file, text.toString(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				return;
			} catch (IOException e) {
				// the file cannot be written: log4j gets the error below
			}
		}
		LogManager.getLogger(ErrorLog.class).error(message, ex);
	}
}
