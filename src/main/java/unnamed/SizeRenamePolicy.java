package unnamed;

import java.io.File;

/**
 * Moves a file that has reached the size limit aside, to its name plus ".1".
 */
public final class SizeRenamePolicy implements RenamePolicy {
    public final long maxBytes;

    public SizeRenamePolicy(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public boolean shouldRename(File file) {
        // Reaching the limit exactly counts, so a file of exactly 1 MiB is moved aside.
        return file.length() >= maxBytes;
    }

    @Override
    public String rename(String name) {
        // The suffix is fixed: today.log always becomes today.log.1.
        return name + ".1";
    }
}
