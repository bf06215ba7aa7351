/*
 * Declares the check-in HTTP endpoints as a Retrofit interface and exposes one shared
 * implementation through a nested holder. Every call returns an RxJava Single or Observable, so a
 * result or error reaches the caller only through a subscriber.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.CheckInAddV2Req;
import com.jalnezo.comm.widget.global.app.bean.CheckInEditV2Req;
import com.jalnezo.widget.check.in.data.bean.CheckInAddResp;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.jalnezo.widget.check.in.data.bean.CheckInDownloadReps;
import com.jalnezo.widget.check.in.data.bean.CheckInFinishResp;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Endpoints come in two shapes: older calls carry their values in URL path segments, while the v2
 * add and edit calls send a request body. Results are either wrapped in ApiResponse inside an
 * Observable or returned as a bare bean from a Single.
 */
public interface CheckInApi {

    /**
     * 打卡
     */
    @POST("/dialogwidget/check_in/click/{date}/{itemId}")
    Observable<ApiResponse<CheckInClickResp>> clickCheckIn(@Path("date") long date, @Path("itemId") String id);

    /**
     * 今日打卡完成
     */
    @GET("/dialogwidget/check_in/finish/{itemId}")
    Observable<ApiResponse<CheckInFinishResp>> finishCheckIn(@Path("itemId") String id);

    /**
     * 删除
     */
    @DELETE("/dialogwidget/check_in/del/{itemId}")
    Single<BaseResp> deleteCheckIn(@Path("itemId") String id);

    /**
     * 添加打卡计划
     */
    @POST("/dialogwidget/check_in/add/{date}/{title}")
    Single<CheckInAddResp> addCheckIn(@Path("date") long date, @Path("title") String title);

    /**
     * The whole request object goes in the body, so the title is not URL-encoded into a path
     * segment as it is in addCheckIn.
     */
    @POST("/dialogwidget/check_in/v2/add")
    Single<CheckInAddResp> addCheckInV2(@Body CheckInAddV2Req req);

    /**
     * 修改计划
     */
    @POST("/dialogwidget/check_in/edit/title/{itemId}/{newTitle}")
    Observable<ApiResponse<BaseResp>> editCheckInTitle(@Path("itemId") String itemId, @Path("newTitle") String newTitle);

    @POST("/dialogwidget/check_in/v2/edit")
    Single<BaseResp> editCheckInV2(@Body CheckInEditV2Req req);

    /**
     * 补签
     */
    @POST("/dialogwidget/check_in/replacement/{date}/{itemId}")
    Observable<ApiResponse<CheckInClickResp>> replaceCheckIn(@Path("date") long date, @Path("itemId") String id);

    /**
     * 下载打卡
     */
    @GET("/dialogwidget/check_in/download")
    Single<CheckInDownloadReps> downloadCheckIn();

    final class CheckInApiHolder {
        /**
         * Java initialises a nested class only when it is first used, so this instance is built on
         * the first access to CheckInApiHolder.api and every caller shares it.
         */
        public static final CheckInApi api = RetrofitFactory.create(CheckInApi.class);
    }
}
