/*
 * Data classes for the widget backend's JSON. Reply types inherit the code and msg fields of
 * BaseResp, and TempResp adds a typed data payload. Request classes hold the fields that Gson
 * turns into request bodies; for example, MuyuDonateReqBody(3) becomes {"count":3}.
 */
package com.jalnezo.comm.widget.global.app.bean

/**
 * What every reply of the widget backend carries.
 */
open class BaseResp {
    var code: Int = 0
    var msg: String? = null
}

class TempResp<T> : BaseResp() {
    var data: T? = null
}

class RemoteConfig

/**
 * The default for its only parameter gives the class a no-arg constructor, so Gson fills code from
 * the reply's code field, such as 332 from the echo server.
 */
class VersionMeta(val code: Int = 0)

class AllInOneHotResp : BaseResp()
class DoubanMovResp : BaseResp()
class GoodsListRespBody : BaseResp()
class LoginLogResp : BaseResp()
class LoginResp : BaseResp()
class MessageBoardGetResp : BaseResp()
class MessageBoardPickUserResp : BaseResp()
class MuYuProvinceRankingResp : BaseResp()
class MuYuRankingResp : BaseResp()
class MuyuTableRespBody : BaseResp()
class New60sResp : BaseResp()
class PayOrderResp : BaseResp()
class QueryCityResp : BaseResp()
class RedHeartMatchGetResp : BaseResp()
class RedHeartMatchPickUserResp : BaseResp()
class SendVerifyCodeResp : BaseResp()
class WorldCupTodayResp : BaseResp()
class WxScanLoginParamsResp : BaseResp()
class YKWeatherCurrentRespBody : BaseResp()
class YKWeatherFutureRespBody : BaseResp()

class CheckInAddV2Req(val date: Long, val title: String)
class CheckInEditV2Req(val itemId: String, val newTitle: String)
class ChatSendMsgBody(val msg: String)
class MuyuDonateReqBody(val count: Int)
class MessageBoardSendReq(val content: String)
