package com.jalnezo.widget.today.on.history

import com.jalnezo.comm.widget.global.app.bean.BaseResp
import unnamed.RetrofitFactory

class TodayOnHistoryResp : BaseResp()

fun TodayOnHistoryApiInitializer(): TodayOnHistoryAPI = RetrofitFactory.create(TodayOnHistoryAPI::class.java)
