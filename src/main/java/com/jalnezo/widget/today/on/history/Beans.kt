/*
 * A BaseResp subclass that types the today-on-history reply's code and msg.
 */
package com.jalnezo.widget.today.on.history

import com.jalnezo.comm.widget.global.app.bean.BaseResp

class TodayOnHistoryResp : BaseResp()
