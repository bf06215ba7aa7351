package unnamed;

import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import io.reactivex.rxjava3.disposables.Disposable;

public final class VersionCheckHost {
    public Disposable disposable;

    public interface Callback {
        void checkNewVersionResult(boolean hasNewVersion, VersionMeta meta);

        void checkNewVersionError(Throwable e);
    }
}
