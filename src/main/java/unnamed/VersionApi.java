/*
 * Retrofit interface for the version endpoint. Its nested holder creates the service through
 * RetrofitFactory's shared Retrofit when the holder is first touched.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

public interface VersionApi {
    /**
     * The latest version that the backend offers.
     */
    @GET("/dialogwidget/data/v1/app/version")
    Observable<VersionMeta> checkVersion();

    final class VersionApiHolder {
        public static final VersionApi api = RetrofitFactory.create(VersionApi.class);
    }
}
