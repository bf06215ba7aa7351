package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One file per day, named yyyy-MM-dd.log. FileLogger itself compares the name with the open one.
 */
public final class DailyRollingPolicy implements RollingPolicy {
    @Override
    public boolean shouldRoll() {
        // Always true: a change of the day's name alone starts a new file.
        return true;
    }

    @Override
    public String fileName(long timeMillis) {
        // Formats in the default time zone, so the day turns at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis)) + ".log";
    }
}
