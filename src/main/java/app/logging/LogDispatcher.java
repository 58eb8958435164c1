/*
 * Sends one log message to every registered LogSink whose isLoggable accepts the priority and tag,
 * after folding an optional Throwable's stack trace into the message. println is synchronized on
 * the dispatcher, the same lock callers hold while reading the per-thread tag.
 */
package app.logging;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import util.ScreenUtils;

public class LogDispatcher {

    public final ThreadLocal<String> tag = new ThreadLocal<>();

    public final List<LogSink> listeners = new ArrayList<>();

    public synchronized void println(int priority,
                                     @Nullable String tag,
                                     @Nullable String msg,
                                     @Nullable Throwable tr) {
        if (tr != null && msg != null) {
            msg += " : " + ScreenUtils.getStackTraceString(tr);
        }

        if (tr != null && msg == null) {
            msg = ScreenUtils.getStackTraceString(tr);
        }

        // Sinks always get a non-empty message. For example, a null msg with a null tr becomes the
        // placeholder text.
        if (msg == null || msg.length() == 0) {
            msg = "Empty/NULL log message";
        }

        for (LogSink listener : this.listeners) {
            if (listener.isLoggable(priority, tag)) {
                listener.log(priority, tag, msg);
            }
        }
    }
}
