package unnamed;

public interface Logger {
    /**
     * level is an android.util.Log level; DefaultLogFormatter accepts only 2 to 7.
     */
    void log(int level, String tag, String msg);
}
