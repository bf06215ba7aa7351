/*
 * Robolectric tests of the version flow. One test makes a real request to the local server, which
 * offers 332. Another feeds the observer a 331 reply and then an error directly. The rest cover
 * the dialog's OK button and a full MainActivity start that must show the dialog and write the
 * result to the day's log. Results sent to the main looper are awaited by idling the looper inside
 * a poll.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import io.reactivex.rxjava3.core.Observable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check, its dialog and the app's start, against the stand-in offering 332.
 */
@RunWith(RobolectricTestRunner.class)
public final class VersionCheckTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file that SpUtils.init edits: it is named after the package, and mode 0
     * is MODE_PRIVATE.
     */
    private final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);

    static final class Result implements VersionCheckHost.Callback {
        Boolean hasNewVersion;
        VersionMeta meta;
        Throwable error;

        @Override
        public void checkNewVersionResult(boolean hasNewVersion, VersionMeta meta) {
            this.hasNewVersion = hasNewVersion;
            this.meta = meta;
        }

        @Override
        public void checkNewVersionError(Throwable e) {
            error = e;
        }
    }

    /**
     * Runs what the main looper is given until done, or fails after five seconds.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        FileLoggerTest.waitFor(() -> {
            // Runs the main looper's queued tasks each round, because the check posts its result
            // there through a Handler.
            shadowOf(Looper.getMainLooper()).idle();
            return done.getAsBoolean();
        });
    }

    @Before
    public void startBackend() throws IOException {
        WidgetBackendStub.shared();
        // The editor is static, so it is rebound to each test's application before use.
        SpUtils.init(context);
    }

    @Test
    public void aNewerServerCodeIsReportedAndTheCheckDateStored() throws Exception {
        Result result = new Result();
        new VersionCheckHost().checkNewVersion(result);
        // Polls until the callback fires; hasNewVersion stays null until then.
        idleUntil(() -> result.hasNewVersion != null);
        assertTrue(result.hasNewVersion);
        // 332 is the server's default offered code; the next test treats 331 as no new version, so
        // 332 counts as newer here.
        assertEquals(332, result.meta.getCode());
        assertTrue(prefs.getLong("SP_KEY_VERSION_CHECK_DATE", 0) > 0);
    }

    @Test
    public void theSameCodeIsNoNewVersionAndAFailureReachesTheCallback() {
        VersionCheckHost host = new VersionCheckHost();
        Result result = new Result();
        // Observable.just emits on this thread during subscribe, so the callback has already run
        // when subscribe returns and no idling is needed.
        Observable.just(new VersionMeta(331)).subscribe(new VersionCheckObserver(host, result));
        assertFalse(result.hasNewVersion);
        assertTrue(host.disposable.isDisposed());

        Result failed = new Result();
        IOException error = new IOException("offline");
        Observable.<VersionMeta>error(error).subscribe(new VersionCheckObserver(host, failed));
        assertSame(error, failed.error);
        assertNull(failed.hasNewVersion);
    }

    @Test
    public void okStoresTheVersionCodeAndClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VersionDialog dialog = new VersionDialog(activity, new DialogArgs());
        dialog.alertDialog.show();
        // performClick runs the listener at once; the test then expects 331 stored under
        // version_code and the dialog dismissed.
        dialog.binding.okBtn.performClick();
        assertEquals(331, prefs.getInt("version_code", 0));
        assertFalse(dialog.alertDialog.isShowing());
    }

    @Test
    public void theAppShowsTheDialogForANewVersionAndLogsTheResult() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File log = new File(activity.getFilesDir(), "log/" + new DailyRollingPolicy().fileName(System.currentTimeMillis()));
        // Waits for both the dialog and a first log line, because one result triggers both.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !FileLoggerTest.lines(log).isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(com.jalnezo.widget.R.string.version_dialog_title), shadowOf(dialog).getTitle());
        // INFO prints as I, and the line carries the flag and the code 332 from MainActivity's
        // message.
        assertTrue(FileLoggerTest.lines(log).get(0).endsWith(" I/VersionCheck: hasNewVersion=true code=332"));
    }
}
