package com.jalnezo.widget.today.on.history

import unnamed.u13d
import unnamed.uf8b

interface TodayOnHistoryAPI {
    @u13d(value = "/dialogwidget/juhe/today_on_history")
    fun todayOnHistory(): uf8b<TodayOnHistoryResp>?

    companion object  {
        // by lazy builds the instance once, on first access, thread-safely by default.
        @JvmStatic
        val api: TodayOnHistoryAPI by lazy { TodayOnHistoryApiInitializer() }
    }
}
