package unnamed;

/**
 * Names the file that FileLogger writes into.
 */
public interface RollingPolicy {
    boolean shouldRoll();

    /**
     * Gives the file name for a record stamped at timeMillis.
     */
    String fileName(long timeMillis);
}
