/*
 * Writes log lines to files in a directory on a background thread, handing file naming, rolling,
 * cleanup, renaming and formatting to pluggable policies. log() stamps each message with the
 * current time and queues it. A LogWorker thread, started on demand, drains the queue and calls
 * writeLog for each record. writeLog keeps the open file in the shared LogFileWriter, reopens it
 * when needed and prunes old files on each reopen. It also renames the current file when the
 * policy asks, then appends the formatted line.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class FileLogger implements Logger {
    public final String logDir;
    public final RollingPolicy rollingPolicy;
    public final CleanPolicy cleanPolicy;
    public final RenamePolicy renamePolicy;
    public final LogFormatter formatter;
    public final LogFileWriter writer = new LogFileWriter();
    public volatile LogWorker worker = new LogWorker();

    public FileLogger(Config c) {
        logDir = c.logDir;
        rollingPolicy = c.rollingPolicy;
        renamePolicy = c.renamePolicy;
        cleanPolicy = c.cleanPolicy;
        formatter = c.formatter;

        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public final void log(int level, String tag, String msg) {
        long now = System.currentTimeMillis();
        // 已经停止，启用
        synchronized (worker) {
            // The flag is checked and set under the worker's lock, so callers racing here start
            // one thread. An interrupt clears the flag, and the next call then starts a fresh
            // thread on the same queue.
            if (!worker.running) {
                new Thread(worker).start();
                worker.running = true;
            }
        }

        LogRecord lr = new LogRecord();
        // The timestamp is taken when log() is called, not when the line is written, so a backlog
        // in the queue does not shift the recorded times.
        lr.timeMillis = now;
        lr.level = level;
        lr.tag = tag;
        lr.msg = msg;
        try {
            // The queue is unbounded, so put normally returns at once and the caller does not wait
            // for file I/O.
            worker.queue.put(lr);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static final class Config {
        public String logDir;

        public RollingPolicy rollingPolicy;
        public CleanPolicy cleanPolicy;
        public RenamePolicy renamePolicy;
        public LogFormatter formatter;
    }

    public final class LogWorker implements Runnable {
        public volatile boolean running;
        public final LinkedBlockingQueue<LogRecord> queue = new LinkedBlockingQueue<>();

        @Override
        public final void run() {
            try {
                while (true) {
                    LogRecord lr = queue.take();
                    if (lr == null) {
                        return;
                    }
                    writeLog(FileLogger.this, lr.timeMillis, lr.level, lr.tag, lr.msg);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                synchronized (this) {
                    running = false;
                }
            }
        }
    }

    public static void writeLog(FileLogger logger, long now, int level, String tag, String msg) {
        // 获取策略
        RenamePolicy renamePolicy = logger.renamePolicy;

        RollingPolicy rollingPolicy = logger.rollingPolicy;

        LogFileWriter writer = logger.writer;

        // 上一次log
        String beforeName = writer.currentName;

        //  上一次log的连接是否正常
        boolean writerAvailable = writer.out != null && writer.currentFile.exists();

        File file;

        // This branch runs when nothing is open yet, when the writer was closed or its file was
        // deleted from disk, or when the rolling policy asks. Even then the file is swapped only
        // if the computed name differs or the old writer is unusable. For example, if shouldRoll()
        // is true but fileName(now) returns the open name and that file still exists, writing
        // continues in the same file.
        if (beforeName == null // 第一次 必须打开
                || !writerAvailable // 之前的连接已经失效
                || rollingPolicy.shouldRoll() // 检查滚动 是否重新开新
        ) {
            // 计算这次名字
            String newName = rollingPolicy.fileName(now);
            // A null or blank name drops this record with a warning and opens nothing.
            if (newName == null || newName.trim().isEmpty()) {
                InternalLog.INSTANCE.warn("File name should not be empty, ignore log: " + msg);
                return;
            }

            // 比较是否一致
            if (!newName.equals(beforeName) || !writerAvailable) {
                // 先关闭
                writer.close();

                // 检查清理
                File root = new File(logger.logDir);
                // Cleanup runs only when a file is being opened, after the old writer is closed,
                // and it checks every entry in the log directory. listFiles returns null if the
                // directory cannot be read.
                File[] files = root.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (logger.cleanPolicy.shouldClean(f)) {
                            f.delete();
                        }
                    }
                }

                // 重新打开这次的写入器
                if (!writer.open(newName)) {
                    // 无法打开 无法写入
                    return;
                }
                // The name is kept here because close() cleared currentName, and the rename step
                // below reopens the file by this name.
                beforeName = newName;
            }
        }

        // 尝试重命名上一个
        file = writer.currentFile;
        // Any existing file at the target name is deleted first. After the rename, a new empty
        // file is opened under the old name, so the renamed copy is set aside and later lines go
        // to the original name.
        if (renamePolicy.shouldRename(file)) {
            writer.close();

            String name = file.getName();
            String parent = file.getParent();
            File nf = new File(parent, renamePolicy.rename(name));
            if (nf.exists()) {
                nf.delete();
            }
            file.renameTo(nf);

            if (!writer.open(beforeName)) {
                // 无法打开 无法写入
                return;
            }
        }

        // 格式化写出
        String text = logger.formatter.format(now, tag, msg, level);
        // Each line is flushed at once, so it is handed to the file before the next record is
        // taken.
        try {
            BufferedWriter out = writer.out;
            out.write(text);
            out.newLine();
            out.flush();
        } catch (IOException e) {
        }
    }

    public static final class LogRecord {
        public long timeMillis;
        public int level;
        public String tag;
        public String msg;
    }

    public final class LogFileWriter {
        public String currentName;
        public File currentFile;
        public BufferedWriter out;

        /**
         * currentName is set before anything can fail. On failure, close() clears all three
         * fields, so the next writeLog sees no open file and tries again.
         */
        public final boolean open(String name) {
            currentName = name;

            currentFile = new File(logDir, name);
            if (!currentFile.exists()) {
                try {
                    File parentFile = currentFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    // 如果不存在则创建文件
                    currentFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    close();
                    return false;
                }
            }
            try {
                // Append mode keeps the earlier lines when an existing file is reopened.
                out = new BufferedWriter(new FileWriter(currentFile, true));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                close();
                return false;
            }
        }

        public final void close() {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            out = null;
            currentName = null;
            currentFile = null;
        }
    }
}
