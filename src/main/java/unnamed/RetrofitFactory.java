package unnamed;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the services on one Retrofit, whose base URL is the system property api.base.url.
 */
public final class RetrofitFactory {
    /**
     * Built once, when the class first loads; api.base.url must be set before then, and Retrofit
     * requires it to end in "/".
     */
    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "http://localhost:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();

    public static <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
