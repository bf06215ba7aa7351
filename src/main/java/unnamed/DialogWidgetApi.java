/*
 * Declares the app's main Retrofit endpoints: weather, daily content feeds, ranking and donation
 * calls, remote config, goods and payment orders, account login and binding, chat, the message
 * board and matching. Each method only maps a URL, an HTTP verb and parameters onto a call. The
 * result is delivered only through the returned Single or Observable. Every path starts with
 * /dialogwidget, and many carry a v1, v2 or v3 segment, so moving a call to another version means
 * editing its literal path.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.MessageBoardGetResp;
import com.jalnezo.comm.widget.global.app.bean.MessageBoardPickUserResp;
import com.jalnezo.comm.widget.global.app.bean.MessageBoardSendReq;
import com.jalnezo.comm.widget.global.app.bean.MuYuProvinceRankingResp;
import com.jalnezo.comm.widget.global.app.bean.MuYuRankingResp;
import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody;
import com.jalnezo.comm.widget.global.app.bean.MuyuTableRespBody;
import com.jalnezo.comm.widget.global.app.bean.New60sResp;
import com.jalnezo.comm.widget.global.app.bean.PayOrderResp;
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchGetResp;
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchPickUserResp;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;
import com.jalnezo.comm.widget.global.app.bean.TempResp;
import com.jalnezo.comm.widget.global.app.bean.WorldCupTodayResp;
import com.jalnezo.comm.widget.global.app.bean.WxScanLoginParamsResp;
import com.jalnezo.comm.widget.global.app.bean.YKWeatherCurrentRespBody;
import com.jalnezo.comm.widget.global.app.bean.YKWeatherFutureRespBody;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

/**
 * Return types differ by endpoint: some wrap the bean in ApiResponse inside an Observable, others
 * emit the bean directly from a Single, so callers unpack results differently per method. Retrofit
 * leaves out query parameters passed as null, but rejects a null path parameter. Map bodies, as in
 * fetchNewUserInfo and redeemVipCode, are serialised by the converter the Retrofit instance was
 * built with.
 */
public interface DialogWidgetApi {

    /**
     * 获取信息查询城市id
     */
    @GET("/dialogwidget/weather/v2/city")
    Observable<ApiResponse<QueryCityResp>> queryCity(@Query("name") String name);

    /**
     * 查询实时天气
     */
    @GET("/dialogwidget/weather/v1/current")
    Single<YKWeatherCurrentRespBody> currentWeather(@Query("cityid") String cityId, @Query("city") String cityName);

    /**
     * 查询未来天气
     */
    @GET("/dialogwidget/weather/v1/future")
    Single<YKWeatherFutureRespBody> futureWeather(@Query("cityid") String cityId, @Query("city") String cityName);

    /**
     * 获取今天的世界杯比赛信息
     */
    @GET("/dialogwidget/data/v1/worldcup/match/today")
    Single<WorldCupTodayResp> getWorldCupToday();

    /**
     * 获取每日60s
     */
    @GET("/dialogwidget/data/v1/new60s")
    Single<New60sResp> getNew60s();

    /**
     * 获取豆瓣电影
     */
    @GET("/dialogwidget/data/v1/doubanmov")
    Single<DoubanMovResp> getDoubanMovies();

    /**
     * 获取全网热门
     */
    @GET("/dialogwidget/data/v1/allin-hot")
    Single<AllInOneHotResp> getAllInOneHot(@Query("hots") String hots, @Query("num") int num);

    /**
     * 电子木鱼
     */
    @POST("/dialogwidget/muyu/v1/donate")
    Single<MuyuTableRespBody> donateMuYu(@Body MuyuDonateReqBody muyuDonateReqBody);

    /**
     * 获取敲木鱼排名
     */
    @GET("/dialogwidget/muyu/v2/ranking")
    Single<MuYuRankingResp> getMuYuRanking();

    /**
     * 获取省份敲木鱼排名
     */
    @GET("/dialogwidget/muyu/v1/province-ranking")
    Single<MuYuProvinceRankingResp> getMuYuProvinceRanking();

    /**
     * 获取配置
     */
    @GET("/dialogwidget/data/v1/app/config")
    Single<TempResp<RemoteConfig>> getAppConfig();

    /**
     * 获取商品列表
     */
    @GET("/dialogwidget/goods/v2/list")
    Single<GoodsListRespBody> getGoodsList();

    /**
     * 创建支付宝订单
     */
    @GET("/dialogwidget/pay/alipay/order/{type}")
    Observable<ApiResponse<PayOrderResp>> createAlipayOrder(@Path("type") String type);

    /**
     * 创建微信支付订单
     */
    @GET("/dialogwidget/wx/pay/order/{type}")
    Observable<ApiResponse<PayOrderResp>> createWxPayOrder(@Path("type") String type);

    /**
     * 获取新用户信息
     */
    @POST("/dialogwidget/user/v3/new-info")
    Single<LoginResp> fetchNewUserInfo(@Body Map<String, String> params);

    /**
     * The new nickname is sent as a query parameter on a PUT with no body, so it is URL-encoded
     * into the request URL rather than sent as form data.
     */
    @PUT("/dialogwidget/user/nick")
    Observable<ApiResponse<BaseResp>> updateNick(@Query("nick") String nick);

    /**
     * 验证vip
     */
    @POST("/dialogwidget/vip/code")
    Observable<ApiResponse<BaseResp>> redeemVipCode(@Body Map<String, String> formBody);

    /**
     * 聊天
     */
    @POST("/dialogwidget/chat-sse/send")
    Observable<ApiResponse<BaseResp>> sendChatMessage(@Body ChatSendMsgBody sendMsgBody);

    /**
     * 获取登录日志
     */
    @GET("/dialogwidget/user/login/log")
    Single<LoginLogResp> getLoginLog();

    /**
     * 注销
     */
    @GET("/dialogwidget/user/del/account")
    Observable<ApiResponse<BaseResp>> deleteAccount();

    /**
     * 获取短信验证码
     */
    @GET("/dialogwidget/user/login/send-code")
    Single<SendVerifyCodeResp> sendVerifyCode(@Query("type") String type, @Query("zone") String zone, @Query("phone") String phone);

    /**
     * 绑定手机号验证码
     */
    @POST("/dialogwidget/user/bind/v3/phone/verify-code")
    Observable<ApiResponse<LoginResp>> verifyBindPhoneCode(@Query("zone") String zone, @Query("phone") String phone, @Query("code") String code);

    /**
     * 登录验证码
     */
    @POST("/dialogwidget/user/login/v3/verify-code")
    Observable<ApiResponse<LoginResp>> verifyLoginCode(@Query("zone") String zone, @Query("phone") String phone, @Query("code") String code);

    /**
     * scan login
     */
    @GET("/dialogwidget/user/login/v3/wx/scan-params")
    Single<WxScanLoginParamsResp> getWxScanLoginParams(@Query("app") String app);

    /**
     * 绑定微信号
     */
    @GET("/dialogwidget/user/bind/v3/wx/{code}")
    Observable<ApiResponse<LoginResp>> bindWx(@Path("code") String code, @Query("app") String app);

    /**
     * Exchanges a code from a scan-based login for a LoginResp; the code is a path segment and app
     * a query value, the same shape as the other login and bind calls.
     */
    @GET("/dialogwidget/user/login/v3/wx-scan/{code}")
    Observable<ApiResponse<LoginResp>> loginWxScan(@Path("code") String code, @Query("app") String app);

    /**
     * Same parameters and result as loginWxScan; the two calls differ only in the URL segment.
     */
    @GET("/dialogwidget/user/login/v3/wx/{code}")
    Observable<ApiResponse<LoginResp>> loginWx(@Path("code") String code, @Query("app") String app);

    /**
     * 留言板
     */
    @POST("/dialogwidget/message-board/send")
    Single<MessageBoardGetResp> sendMessageBoard(@Body MessageBoardSendReq messageBoardSendReq);


    /**
     * Takes no parameters and returns the same MessageBoardGetResp type as sendMessageBoard, so
     * one result handler can serve both calls.
     */
    @GET("/dialogwidget/message-board/get")
    Single<MessageBoardGetResp> getMessageBoard();

    @POST("/dialogwidget/message-board/pick/{user-num}")
    Single<MessageBoardPickUserResp> pickMessageBoardUser(@Path("user-num") String userNum);

    /**
     * 红心匹配
     */
    @GET("/dialogwidget/red-heart-match/get")
    Single<RedHeartMatchGetResp> getRedHeartMatch(@Query("clickCount") int clickCount);

    /**
     * Mirrors pickMessageBoardUser for the matching feature: a POST without a body whose only
     * input is the user number in the path.
     */
    @POST("/dialogwidget/red-heart-match/pick/{user-num}")
    Single<RedHeartMatchPickUserResp> pickRedHeartMatchUser(@Path("user-num") String userNum);

}
