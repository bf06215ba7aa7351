/*
 * Tests FileLogger as MainActivity.logConfig sets it up in a temporary folder. The cases cover
 * line format and the daily file name, a record timed yesterday landing in yesterday's file, and a
 * full file moved aside while only files past seven days are deleted. The last case drops a record
 * whose file name is blank and warns on stderr. Records passed to log are awaited with waitFor,
 * while writeLog is checked at once.
 */
package unnamed;

import android.util.Log;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public final class FileLoggerTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final String today = new DailyRollingPolicy().fileName(System.currentTimeMillis());

    /**
     * Waits until done, or fails after five seconds.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms make the five seconds; the loop stops early as soon as done is true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> lines(File file) {
        try {
            return Files.readAllLines(file.toPath());
        } catch (IOException e) {
            // A missing or unreadable file reads as no lines, so polls may call this before the
            // file exists.
            return List.of();
        }
    }

    @Test
    public void recordsLandFormattedInTheDaysFile() throws Exception {
        FileLogger logger = new FileLogger(MainActivity.logConfig(folder.getRoot()));
        logger.log(Log.VERBOSE, "Net", "first");
        logger.log(Log.ASSERT, "Net", "second");
        File file = new File(folder.getRoot(), today);
        waitFor(() -> lines(file).size() == 2);
        assertTrue(lines(file).get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} V/Net: first"));
        assertTrue(lines(file).get(1).endsWith(" A/Net: second"));
    }

    @Test
    public void aRecordWrittenAfterMidnightLandsInItsOwnDaysFile() {
        long yesterday = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
        // writeLog takes the record's time explicitly, so the file name follows that time rather
        // than the moment of writing; the line is read right away.
        FileLogger.writeLog(new FileLogger(MainActivity.logConfig(folder.getRoot())), yesterday, Log.INFO, "Net", "late");
        String name = new DailyRollingPolicy().fileName(yesterday);
        assertTrue(lines(new File(folder.getRoot(), name)).get(0).endsWith(" I/Net: late"));
    }

    @Test
    public void aFullFileIsMovedAsideAndExpiredFilesAreCleaned() throws Exception {
        File file = new File(folder.getRoot(), today);
        // Exactly 1 MiB, the configured limit. SizeRenamePolicy renames at length >= maxBytes, so
        // this file already counts as full.
        byte[] full = new byte[1024 * 1024];
        Files.write(file.toPath(), full);
        File expired = folder.newFile("expired.log");
        // Eight days old is past the seven-day limit; the six-day-old file below is within it and
        // must survive.
        expired.setLastModified(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        File recent = folder.newFile("recent.log");
        recent.setLastModified(System.currentTimeMillis() - 6L * 24 * 60 * 60 * 1000);

        new FileLogger(MainActivity.logConfig(folder.getRoot())).log(Log.WARN, "Disk", "after the limit");
        waitFor(() -> lines(file).size() == 1 && lines(file).get(0).endsWith(" W/Disk: after the limit"));
        assertArrayEquals(full, Files.readAllBytes(new File(folder.getRoot(), today + ".1").toPath()));
        assertFalse(expired.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void aBlankFileNameDropsTheRecordWithAWarning() throws Exception {
        FileLogger.Config config = MainActivity.logConfig(folder.getRoot());
        config.rollingPolicy = new RollingPolicy() {
            @Override
            public boolean shouldRoll() {
                return true;
            }

            @Override
            public String fileName(long timeMillis) {
                return " ";
            }
        };
        PrintStream err = System.err;
        ByteArrayOutputStream warnings = new ByteArrayOutputStream();
        // InternalLog prints to System.err, so swapping in this stream captures the warning;
        // autoflush makes each println visible to the poll.
        System.setErr(new PrintStream(warnings, true));
        try {
            new FileLogger(config).log(Log.INFO, "Tag", "dropped");
            waitFor(() -> warnings.toString().contains("ignore log: dropped"));
        } finally {
            // Restored in finally, so a timeout does not leave stderr redirected for later tests.
            System.setErr(err);
        }
        // Not even the day's file may be created when the name is blank.
        assertEquals(0, folder.getRoot().list().length);
    }
}
