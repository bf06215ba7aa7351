/*
 * Empty BaseResp subclasses that give the check-in replies their own types.
 */
package com.jalnezo.widget.check.`in`.data.bean

import com.jalnezo.comm.widget.global.app.bean.BaseResp

class CheckInAddResp : BaseResp()
class CheckInClickResp : BaseResp()
class CheckInDownloadReps : BaseResp()
class CheckInFinishResp : BaseResp()
