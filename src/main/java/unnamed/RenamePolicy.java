/*
 * Decides when a log file is moved aside and what name it gets.
 */
package unnamed;

import java.io.File;

public interface RenamePolicy {
    boolean shouldRename(File file);

    String rename(String name);
}
