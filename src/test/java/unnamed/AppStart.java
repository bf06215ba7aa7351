package unnamed;

import android.app.AlertDialog;
import android.widget.Button;
import com.jalnezo.widget.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches MainActivity under Robolectric against the widget backend's stand-in,
 * offering -Dlatest.version.code (default 332), and prints what the screen shows and the log file's lines.
 * Surefire's default includes leave it out; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppStart {
    @Test
    public void start() throws Exception {
        WidgetBackendStub.shared();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File log = new File(activity.getFilesDir(), "log/" + new DailyRollingPolicy().fileName(System.currentTimeMillis()));
        // The callback logs first and then shows any dialog, so once a line is on disk the screen
        // has settled.
        VersionCheckTest.idleUntil(() -> !FileLoggerTest.lines(log).isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            Button ok = dialog.findViewById(R.id.okBtn);
            System.out.println("Screen: dialog \"" + shadowOf(dialog).getTitle() + "\" with button \"" + ok.getText() + "\"");
        } else {
            System.out.println("Screen: no dialog shown");
        }
        System.out.println("Log " + log.getName() + ":");
        FileLoggerTest.lines(log).forEach(line -> System.out.println("  " + line));
    }
}
