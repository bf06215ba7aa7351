package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes "yyyy-MM-dd HH:mm:ss.SSS L/tag: msg", L the letter of Android's log level (V D I W E A for 2 to 7).
 */
public final class DefaultLogFormatter implements LogFormatter {
    @Override
    public String format(long timeMillis, String tag, String msg, int level) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
        // level must be 2 to 7, else charAt throws; Log.VERBOSE (2) gives V and Log.ASSERT (7)
        // gives A.
        return time + " " + "VDIWEA".charAt(level - 2) + "/" + tag + ": " + msg;
    }
}
