package unnamed;

import java.io.File;

/**
 * Deletes a file last modified longer ago than the age limit.
 */
public final class AgeCleanPolicy implements CleanPolicy {
    public final long maxAgeMillis;

    public AgeCleanPolicy(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean shouldClean(File file) {
        // A missing file has lastModified 0 and counts as expired; an age of exactly the limit is
        // kept.
        return System.currentTimeMillis() - file.lastModified() > maxAgeMillis;
    }
}
