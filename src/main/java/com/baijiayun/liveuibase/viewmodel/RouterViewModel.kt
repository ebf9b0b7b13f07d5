package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.OnPhoneRollCallListener
import com.baijiayun.livecore.models.LPAnswerModel
import com.baijiayun.livecore.models.LPComponentDestroyModel
import com.baijiayun.livecore.models.LPInteractionAwardModel
import com.baijiayun.livecore.models.LPRoomRollCallResultModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow.OnShapeChangeModel
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

/**
 * The live room's shared state, scoped to the room activity: LiveRoomViewModel writes the room's
 * events here, the room's panels and windows read and post them.
 */
class RouterViewModel : ViewModel() {
    lateinit var liveRoom: LiveRoom

    val isLiveRoomInitialized: Boolean
        get() = ::liveRoom.isInitialized

    /** What the main video area shows now. */
    var mainVideoItem: Switchable? = null

    /** Award counts by user number. */
    val awardRecord = HashMap<String, LPInteractionAwardModel.AwardUser>()

    private val classStarted = MutableLiveData<Boolean>()

    fun isClassStarted(): MutableLiveData<Boolean> = classStarted

    /** The room is entered and its panels are in place: they start following the room. */
    val actionNavigateToMain = MutableLiveData<Boolean>()
    val actionRequestActiveUser = MutableLiveData<Unit>()

    /** The users publishing when asked for ([actionRequestActiveUser]); none: the teacher is not in. */
    val actionPresenterIn = MutableLiveData<List<IMediaModel>>()

    /** A teacher's stream reached a student: the teacher is in. */
    val showPresenterIn = MutableLiveData<IMediaModel>()
    val notifyRemotePlayableChanged = MutableLiveData<IMediaModel>()
    /** The presenter's user id (empty: no one) and media. */
    val notifyPresenterChange = MutableLiveData<Pair<String, IMediaModel>>()
    val notifyMixModePresenterChange = MutableLiveData<IUserModel>()
    val classEnd = MutableLiveData<Unit>()
    val kickOut = MutableLiveData<Unit>()
    val notifyAward = MutableLiveData<LPInteractionAwardModel>()
    /** Name of the awarded user and the award, for the award's animation. */
    val action2Award = MutableLiveData<Pair<String, LPInteractionAwardModel>>()

    // This device's camera and mic: asked for (action...) and as the speaker list publishes them.
    val actionAttachLocalVideo = MutableLiveData<Boolean>()
    val actionAttachLocalAVideo = MutableLiveData<Boolean>()
    val actionAttachLocalAudio = MutableLiveData<Unit>()
    val notifyLocalPlayableChanged = MutableLiveData<Pair<Boolean, Boolean>>()
    val notifyLocalVideoChanged = MutableLiveData<Boolean>()
    val broadcastStatus = MutableLiveData<Boolean>()
    val screenShareEndBackstage = MutableLiveData<Unit>()

    // Moves between the main video area, the speaker list and max or full screen.
    val switch2MainVideo = MutableLiveData<Switchable>()
    val removeMainVideo = MutableLiveData<Switchable>()
    val switch2SpeakList = MutableLiveData<Switchable>()
    val switch2MaxScreen = MutableLiveData<Switchable>()
    val actionAutoMainVideo2FullScreen = MutableLiveData<Boolean>()
    val notifyCloseRemoteVideo = MutableLiveData<RemoteItem>()
    val speakListCount = MutableLiveData<Int>()

    val pptViewData = MutableLiveData<PPTView>()
    /** A teacher's second camera shown in the courseware's place: user id and its item. */
    val extCameraData = MutableLiveData<Pair<String?, Switchable?>>()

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
