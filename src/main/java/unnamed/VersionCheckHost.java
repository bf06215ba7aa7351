/*
 * Starts the version request and passes VersionCheckObserver both this host and the Callback. The
 * tests show that the observer fills the public disposable field and reports either a boolean with
 * the VersionMeta or the Throwable. MainActivity disposes that field in onDestroy.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class VersionCheckHost {
    public Disposable disposable;

    /**
     * Asks the backend on an io thread and reports to the callback on the main thread.
     */
    public void checkNewVersion(Callback callback) {
        VersionApi.VersionApiHolder.api.checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(new VersionCheckObserver(this, callback));
    }

    public interface Callback {
        void checkNewVersionResult(boolean hasNewVersion, VersionMeta meta);

        void checkNewVersionError(Throwable e);
    }
}
