package unnamed

/**
 * Reports FileLogger's own problems, which cannot go into its files.
 */
object InternalLog {
    fun warn(msg: String) {
        // Goes to System.err, where FileLoggerTest reads warnings such as "ignore log: dropped".
        System.err.println("W/FileLogger: $msg")
    }
}
