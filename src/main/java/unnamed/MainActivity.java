/*
 * Start-up activity. onCreate binds the preferences editor, builds a FileLogger from logConfig
 * under filesDir/log, and then starts the version check with itself as the callback. Each result
 * or error is written through that logger at INFO or ERROR level, and a reported new version opens
 * VersionDialog. onDestroy disposes the subscription kept on the host.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;

import java.io.File;

/**
 * The app's start: sets up the preferences and the file logger, then checks for a new version.
 */
public final class MainActivity extends Activity implements VersionCheckHost.Callback {
    public final VersionCheckHost host = new VersionCheckHost();
    public FileLogger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils.init(this);
        // The logger is assigned before the check starts, so the callbacks find it set: they are
        // posted to the main looper and therefore run only after onCreate returns.
        logger = new FileLogger(logConfig(new File(getFilesDir(), "log")));
        host.checkNewVersion(this);
    }

    /**
     * The app's logging: one file a day, moved aside at 1 MiB, deleted after 7 days.
     */
    public static FileLogger.Config logConfig(File logDir) {
        FileLogger.Config config = new FileLogger.Config();
        config.logDir = logDir.getPath();
        config.rollingPolicy = new DailyRollingPolicy();
        config.renamePolicy = new SizeRenamePolicy(1024 * 1024);
        // Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000; the 7L makes the product a
        // long.
        config.cleanPolicy = new AgeCleanPolicy(7L * 24 * 60 * 60 * 1000);
        config.formatter = new DefaultLogFormatter();
        return config;
    }

    @Override
    public void checkNewVersionResult(boolean hasNewVersion, VersionMeta meta) {
        logger.log(Log.INFO, "VersionCheck", "hasNewVersion=" + hasNewVersion + " code=" + meta.getCode());
        if (hasNewVersion) {
            new VersionDialog(this, new DialogArgs()).alertDialog.show();
        }
    }

    @Override
    public void checkNewVersionError(Throwable e) {
        logger.log(Log.ERROR, "VersionCheck", "version check failed: " + e);
    }

    @Override
    protected void onDestroy() {
        if (host.disposable != null) {
            host.disposable.dispose();
        }
        super.onDestroy();
    }
}
