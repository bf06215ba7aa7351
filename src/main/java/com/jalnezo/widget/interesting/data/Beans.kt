/*
 * A BaseResp subclass that types the constellation reply's code and msg.
 */
package com.jalnezo.widget.interesting.data

import com.jalnezo.comm.widget.global.app.bean.BaseResp

class ConstellationTodayResp : BaseResp()
