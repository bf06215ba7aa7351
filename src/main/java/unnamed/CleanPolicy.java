/*
 * Decides for one log file whether cleanup deletes it; true means delete.
 */
package unnamed;

import java.io.File;

public interface CleanPolicy {
    boolean shouldClean(File file);
}
