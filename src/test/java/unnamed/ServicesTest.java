/*
 * Checks each service method's request mapping by comparing the reply's msg with the expected
 * request line. WidgetBackendStub answers code 200 with the method, raw path, raw query and body.
 * Because the forms are raw, percent-escapes appear exactly as sent, such as %20 for a space or
 * %2F for a slash inside a path value. One echoes overload handles Single calls returning BaseResp
 * subtypes; the other handles Observable calls returning ApiResponse.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.app.bean.CheckInAddV2Req;
import com.jalnezo.comm.widget.global.app.bean.CheckInEditV2Req;
import com.jalnezo.comm.widget.global.app.bean.MessageBoardSendReq;
import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody;
import com.jalnezo.widget.today.on.history.TodayOnHistoryAPI;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Each service call against the widget backend's stand-in, which echoes the request it received.
 */
public final class ServicesTest {
    private static DialogWidgetApi api;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called first so api.base.url is set before RetrofitFactory's static Retrofit reads it;
        // later calls from other test classes reuse the same server.
        WidgetBackendStub.shared();
        api = RetrofitFactory.create(DialogWidgetApi.class);
    }

    private static void echoes(String request, Single<? extends BaseResp> call) {
        // Blocks until the single reply arrives; an HTTP or decoding failure is thrown here and
        // fails the test.
        BaseResp reply = call.blockingGet();
        // Every echo reply carries 200; only GET on the version path is answered with a different
        // body.
        assertEquals(200, reply.getCode());
        assertEquals(request, reply.getMsg());
    }

    private static void echoes(String request, Observable<? extends ApiResponse<?>> call) {
        ApiResponse<?> reply = call.blockingFirst();
        assertEquals(200, reply.code);
        assertEquals(request, reply.msg);
    }

    @Test
    public void weather() {
        echoes("GET /dialogwidget/weather/v2/city?name=Beijing", api.queryCity("Beijing"));
        echoes("GET /dialogwidget/weather/v1/current?cityid=101010100&city=Beijing",
                api.currentWeather("101010100", "Beijing"));
        echoes("GET /dialogwidget/weather/v1/future?cityid=101010100&city=Beijing",
                api.futureWeather("101010100", "Beijing"));
    }

    @Test
    public void dailyContent() {
        echoes("GET /dialogwidget/data/v1/worldcup/match/today", api.getWorldCupToday());
        echoes("GET /dialogwidget/data/v1/new60s", api.getNew60s());
        echoes("GET /dialogwidget/data/v1/doubanmov", api.getDoubanMovies());
        // The int count travels as its decimal text, 10, after the hots parameter.
        echoes("GET /dialogwidget/data/v1/allin-hot?hots=weibo&num=10", api.getAllInOneHot("weibo", 10));
        echoes("GET /dialogwidget/juhe/constellation?consName=aries&type=today",
                ConstellationApi.ConstellationApiHolder.api.getConstellationToday("aries", "today"));
        echoes("GET /dialogwidget/juhe/today_on_history", TodayOnHistoryAPI.getApi().todayOnHistory());
    }

    @Test
    public void woodenFish() {
        // Request bodies go through Gson, so the echo ends with the JSON object after a space.
        echoes("POST /dialogwidget/muyu/v1/donate {\"count\":3}", api.donateMuYu(new MuyuDonateReqBody(3)));
        echoes("GET /dialogwidget/muyu/v2/ranking", api.getMuYuRanking());
        echoes("GET /dialogwidget/muyu/v1/province-ranking", api.getMuYuProvinceRanking());
    }

    @Test
    public void configGoodsAndPayOrders() {
        echoes("GET /dialogwidget/data/v1/app/config", api.getAppConfig());
        echoes("GET /dialogwidget/goods/v2/list", api.getGoodsList());
        // The plan name goes into the path, not the query.
        echoes("GET /dialogwidget/pay/alipay/order/month", api.createAlipayOrder("month"));
        echoes("GET /dialogwidget/wx/pay/order/year", api.createWxPayOrder("year"));
    }

    @Test
    public void accountAndSignIn() {
        // A Map body is serialized as a JSON object with one entry per key.
        echoes("POST /dialogwidget/user/v3/new-info {\"device\":\"d1\"}", api.fetchNewUserInfo(Map.of("device", "d1")));
        // Retrofit encodes the space as %20, and the server echoes the raw query, so the escape
        // stays visible.
        echoes("PUT /dialogwidget/user/nick?nick=Li%20Lei", api.updateNick("Li Lei"));
        echoes("POST /dialogwidget/vip/code {\"code\":\"VIP1\"}", api.redeemVipCode(Map.of("code", "VIP1")));
        echoes("GET /dialogwidget/user/login/log", api.getLoginLog());
        // Sent as GET with no body, so nothing follows the path.
        echoes("GET /dialogwidget/user/del/account", api.deleteAccount());
        echoes("GET /dialogwidget/user/login/send-code?type=login&zone=86&phone=13800000000",
                api.sendVerifyCode("login", "86", "13800000000"));
        // A POST that carries its data in the query and sends no body, so the echo ends with the
        // query.
        echoes("POST /dialogwidget/user/bind/v3/phone/verify-code?zone=86&phone=13800000000&code=1234",
                api.verifyBindPhoneCode("86", "13800000000", "1234"));
        echoes("POST /dialogwidget/user/login/v3/verify-code?zone=86&phone=13800000000&code=1234",
                api.verifyLoginCode("86", "13800000000", "1234"));
        echoes("GET /dialogwidget/user/login/v3/wx/scan-params?app=widget", api.getWxScanLoginParams("widget"));
        echoes("GET /dialogwidget/user/bind/v3/wx/c1?app=widget", api.bindWx("c1", "widget"));
        echoes("GET /dialogwidget/user/login/v3/wx-scan/c2?app=widget", api.loginWxScan("c2", "widget"));
        echoes("GET /dialogwidget/user/login/v3/wx/c3?app=widget", api.loginWx("c3", "widget"));
    }

    @Test
    public void chatMessageBoardAndRedHeartMatch() {
        echoes("POST /dialogwidget/chat-sse/send {\"msg\":\"hi\"}", api.sendChatMessage(new ChatSendMsgBody("hi")));
        echoes("POST /dialogwidget/message-board/send {\"content\":\"hello\"}",
                api.sendMessageBoard(new MessageBoardSendReq("hello")));
        echoes("GET /dialogwidget/message-board/get", api.getMessageBoard());
        // A POST with no body; the id appears only as the last path segment.
        echoes("POST /dialogwidget/message-board/pick/2", api.pickMessageBoardUser("2"));
        echoes("GET /dialogwidget/red-heart-match/get?clickCount=5", api.getRedHeartMatch(5));
        echoes("POST /dialogwidget/red-heart-match/pick/3", api.pickRedHeartMatchUser("3"));
    }

    @Test
    public void checkInPlans() {
        CheckInApi checkIn = CheckInApi.CheckInApiHolder.api;
        // The long date appears in the path as its decimal digits, followed by the plan id.
        echoes("POST /dialogwidget/check_in/click/20260101/p1", checkIn.clickCheckIn(20260101L, "p1"));
        echoes("GET /dialogwidget/check_in/finish/p1", checkIn.finishCheckIn("p1"));
        // The server echoes any method name, so DELETE shows up as sent.
        echoes("DELETE /dialogwidget/check_in/del/p1", checkIn.deleteCheckIn("p1"));
        // This call puts date and title in the path; the v2 call below sends the same data as a
        // JSON body instead.
        echoes("POST /dialogwidget/check_in/add/20260101/run", checkIn.addCheckIn(20260101L, "run"));
        echoes("POST /dialogwidget/check_in/v2/add {\"date\":20260101,\"title\":\"run\"}",
                checkIn.addCheckInV2(new CheckInAddV2Req(20260101L, "run")));
        echoes("POST /dialogwidget/check_in/edit/title/p1/swim", checkIn.editCheckInTitle("p1", "swim"));
        echoes("POST /dialogwidget/check_in/v2/edit {\"itemId\":\"p1\",\"newTitle\":\"swim\"}",
                checkIn.editCheckInV2(new CheckInEditV2Req("p1", "swim")));
        echoes("POST /dialogwidget/check_in/replacement/20260101/p1", checkIn.replaceCheckIn(20260101L, "p1"));
        echoes("GET /dialogwidget/check_in/download", checkIn.downloadCheckIn());
    }

    @Test
    public void slashesStayInOneSegmentAndNullQueriesAreLeftOut() {
        // A slash inside a path value is encoded as %2F, so it stays one segment instead of adding
        // a path level.
        echoes("POST /dialogwidget/check_in/add/20260101/read%2Fwrite",
                CheckInApi.CheckInApiHolder.api.addCheckIn(20260101L, "read/write"));
        echoes("GET /dialogwidget/user/login/v3/wx/a%2Fb?app=widget", api.loginWx("a/b", "widget"));
        // A null query value leaves its parameter out entirely, so type is missing and no trailing
        // & appears.
        echoes("GET /dialogwidget/juhe/constellation?consName=aries",
                ConstellationApi.ConstellationApiHolder.api.getConstellationToday("aries", null));
    }
}
