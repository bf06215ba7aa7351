/*
 * Each print shows the msg of one reply, which the local server builds from the request's method,
 * path, query and body. blockingGet and blockingFirst finish each call before the next print.
 * Calling shared() first sets api.base.url before RetrofitFactory builds any service. stop()
 * closes the server at the end.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody;
import com.jalnezo.widget.today.on.history.TodayOnHistoryAPI;

/**
 * The README's example: one call of each service job against the widget backend's stand-in, printing each
 * decoded reply.
 */
public final class ServicesExample {
    public static void main(String[] args) throws Exception {
        WidgetBackendStub stub = WidgetBackendStub.shared();
        DialogWidgetApi api = RetrofitFactory.create(DialogWidgetApi.class);
        System.out.println("weather:       " + api.currentWeather("101010100", "Beijing").blockingGet().getMsg());
        System.out.println("daily:         " + ConstellationApi.ConstellationApiHolder.api
                .getConstellationToday("aries", "today").blockingGet().getMsg());
        System.out.println("history:       " + TodayOnHistoryAPI.getApi().todayOnHistory().blockingGet().getMsg());
        System.out.println("wooden fish:   " + api.donateMuYu(new MuyuDonateReqBody(3)).blockingGet().getMsg());
        System.out.println("goods:         " + api.getGoodsList().blockingGet().getMsg());
        // updateNick returns an Observable of ApiResponse, so its reply is read with blockingFirst
        // and the public msg field.
        System.out.println("account:       " + api.updateNick("Li Lei").blockingFirst().msg);
        System.out.println("message board: " + api.pickMessageBoardUser("2").blockingGet().getMsg());
        System.out.println("check-in:      " + CheckInApi.CheckInApiHolder.api
                .addCheckIn(1767225600000L, "run 5 km").blockingGet().getMsg());
        stub.stop();
    }
}
