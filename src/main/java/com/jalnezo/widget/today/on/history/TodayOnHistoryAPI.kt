/*
 * Declares a Retrofit GET endpoint whose response arrives as an RxJava Single, plus one lazily
 * created shared client instance.
 */
package com.jalnezo.widget.today.on.history

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import unnamed.RetrofitFactory

interface TodayOnHistoryAPI {
    @GET(value = "/dialogwidget/juhe/today_on_history")
    fun todayOnHistory(): Single<TodayOnHistoryResp>?

    companion object  {
        // Created on first access and then reused; JvmStatic lets Java callers reach it as a
        // static getter.
        @JvmStatic
        val api: TodayOnHistoryAPI by lazy { RetrofitFactory.create(TodayOnHistoryAPI::class.java) }
    }
}
