/*
 * Wraps one StringBuilder that append fills and toString reads; it is not thread-safe.
 */
package app.support;

import java.io.File;

/** A small string builder for log lines and uris, e.g. newBuilder("package:").append(name).toString(). */
public class LogBuilder {

    private final StringBuilder builder;

    private LogBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static LogBuilder newBuilder(String start) {
        return new LogBuilder(start);
    }

    public LogBuilder append(String text) {
        builder.append(text);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    /**
     * Unrelated to building: true for any existing path, a directory included.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
