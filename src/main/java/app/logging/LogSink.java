package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Common interface for logs.
 */
public interface LogSink {
	/**
	 * @param level log priority
	 * @param tag   tag of the message, may be null
	 */
	boolean isLoggable(int level, @Nullable String tag);

	/**
	 * Called only after isLoggable returned true for the same level and tag.
	 */
	void log(int level, @Nullable String tag,
			 @NonNull String msg);
}
