/*
 * Handles the result of a version lookup: it saves when the check ran, compares the returned code
 * with a fixed current code, and reports the outcome or an error through the callback.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class VersionCheckObserver implements Observer<VersionMeta> {

    public final VersionCheckHost host;
    public final VersionCheckHost.Callback callback;

    public VersionCheckObserver(VersionCheckHost host, VersionCheckHost.Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Hands the subscription to the host so it can be disposed from there.
        host.disposable = d;
    }

    @Override
    public final void onNext(VersionMeta body) {
        // 记下检查时间
        SpUtils.editor.putLong("SP_KEY_VERSION_CHECK_DATE",
                System.currentTimeMillis()).apply();
        // 当前版本号
        int vc = 331;
        // 目标版本号
        int nvc = body.getCode();
        // Only a strictly greater code counts as new: 332 gives true, 331 gives false.
        boolean hasNewVersion = nvc > vc;
        // 回调检查结果
        callback.checkNewVersionResult(hasNewVersion, body);
    }

    @Override
    public final void onError(Throwable e) {
        callback.checkNewVersionError(e);
    }

    @Override
    public final void onComplete() {

    }
}
