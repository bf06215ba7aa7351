package unnamed;

/**
 * Turns one log record into the single line FileLogger writes.
 */
public interface LogFormatter {
    /**
     * 将日志信息格式化为字符串
     *
     * @param timeMillis 日志时间 毫秒
     * @param tag        日志tag
     * @param msg        日志内容
     * @param level      日志等级
     */
    String format(long timeMillis, String tag, String msg, int level);
}
