package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.livecore.models.LPComponentDestroyModel
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow.OnShapeChangeModel
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

/**
 * The live room's shared state, scoped to the room activity: LiveRoomViewModel writes the room's
 * events here, the room's panels and windows read and post them.
 */
class RouterViewModel : ViewModel() {
    lateinit var liveRoom: LiveRoom

    /** A teacher's stream reached a student: the teacher is in. */
    val showPresenterIn = MutableLiveData<IMediaModel>()
    val notifyRemotePlayableChanged = MutableLiveData<IMediaModel>()

    val hasNewQa = MutableLiveData<Boolean>()
    val hasNewQaPublished = MutableLiveData<Boolean>()
    val answerStart = MutableLiveData<LPAnswerModel>()
    val actionComponentDestroy = MutableLiveData<LPComponentDestroyModel>()
    val showRollCall = MutableLiveData<Pair<Int, OnPhoneRollCallListener.RollCall>>()
    val dismissRollCall = MutableLiveData<Boolean>()
    val actionRollCallResult = MutableLiveData<LPRoomRollCallResultModel>()

    val drawColorChange = MutableLiveData<ColorSelectData?>()
    val drawGraphChange = MutableLiveData<OnShapeChangeModel?>()
    val drawWidthChange = MutableLiveData<WidthSelectData>()
    val drawTextSizeChange = MutableLiveData<Int>()
}
