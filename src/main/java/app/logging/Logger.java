package app.logging;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Logger {

    @NonNull
    public static LogDispatcher debug = new LogDispatcher();

    public static void debug(@NonNull String fmt,
                             @Nullable Object... args) {
        LogDispatcher dispatcher = debug;
        // Holding the dispatcher lock keeps reading the thread's tag and printing the message
        // together.
        synchronized (dispatcher) {
            // A tag set for this thread applies to the next message only, so it is consumed here.
            String tag = dispatcher.tag.get();
            if (tag != null) {
                dispatcher.tag.remove();
            }
            // The format is applied only when arguments are given, so a message with a literal %
            // and no arguments passes through as is.
            dispatcher.println(Log.DEBUG, tag, args.length != 0 ? String.format(fmt, args) : fmt, null);
        }
    }
}
