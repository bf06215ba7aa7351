/*
 * Declares one GET endpoint that sends a sign name and a type as query parameters, with a shared
 * instance created on first use of the holder.
 */
package unnamed;

import com.jalnezo.widget.interesting.data.ConstellationTodayResp;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConstellationApi {
    @GET("/dialogwidget/juhe/constellation")
    Single<ConstellationTodayResp> getConstellationToday(@Query("consName") String consName, @Query("type") String type);

    final class ConstellationApiHolder {
        public static final ConstellationApi api = RetrofitFactory.create(ConstellationApi.class);
    }
}
