/*
 * Keeps the live-room speaker list: an abstract fragment that turns media, presenter and award
 * events from the shared router view model into local and remote speak items and places their
 * views into a container supplied by a subclass. Events reach notifyRemotePlayableChange,
 * notifyLocalPlayableChange and notifyPresenterChange. Each asks ItemPositionHelper for a list of
 * ItemActions and passes it to takeItemActions, which adds, removes or maximizes items. Most
 * observers are registered only after actionNavigateToMain reports true. Those registered with
 * observeForever are not tied to the lifecycle and are removed by hand in onDestroyView.
 * addSwitchable and removeSwitchable write the container's child count back into speakListCount.
 */
package com.baijiayun.liveuibase.panel

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.base.BaseViewModelFactory
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.ppt.PadPPTView
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper.ActionType.ADD
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper.ActionType.FULLSCREEN
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper.ActionType.REMOVE
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper.ItemAction
import com.baijiayun.liveuibase.speaklist.PlaceholderItem
import com.baijiayun.liveuibase.speaklist.SpeakItem
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.speaklist.item.LocalItem
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.utils.enableVideoPreviewBeforeClass
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.SpeakViewModel

/**
 * Subclasses supply the container through getSpeakContainer and can override the open hooks to
 * change layout params, keep-alive, ext-media handling and whether the PPT view may switch into
 * the list.
 */
abstract class BaseSpeakFragment : BasePadFragment() {
    private val TAG = "SpeakFragment"

    /**
     * Built with a factory bound to routerViewModel and scoped to this fragment; subscribe is only
     * called from navigateToMainObserver.
     */
    private val speakViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            SpeakViewModel(routerViewModel)
        }).get(SpeakViewModel::class.java)
    }

    /**
     * Holds the speak items and their positions. Every add, remove and fullscreen decision comes
     * from its process* methods as a list of ItemActions.
     */
    protected val positionHelper by lazy {
        ItemPositionHelper()
    }

    /**
     * Video and audio attachment of the local recorder, saved when a broadcast starts for a
     * teacher or assistant. Null means nothing is saved, so a later false status does not touch
     * the local item.
     */
    private var beforeAVStatus: Pair<Boolean, Boolean>? = null

    private val liveRoom by lazy {
        routerViewModel.liveRoom
    }

    /**
     * After a kick-out, detaches every speak item that is a LifecycleObserver from this fragment's
     * lifecycle. The items stay in the helper and their views stay in place. Null values are
     * skipped.
     */
    private val kickOutObserver by lazy {
        Observer<Unit> {
            it ?: return@Observer
            positionHelper.speakItems.forEach { item ->
                if (item is LifecycleObserver) {
                    lifecycle.removeObserver(item)
                }
            }

        }
    }

    /**
     * When screen sharing ends in the background, resets the stop state of the current user's
     * item. This only happens if the item found under the user id is a LocalItem.
     */
    private val screenShareEndBackstageObserver by lazy {
        Observer<Unit> {
            it ?: return@Observer
            val item =
                positionHelper.getSpeakItemByIdentity(liveRoom.currentUser.userId)
            if (item is LocalItem) {
                item.resetOnStopState()
            }
        }
    }
    /**
     * The gate for the rest of the setup. Only a true value runs initSuccess, which registers the
     * event observers, and then starts the speak view model.
     */
    private val navigateToMainObserver by lazy {
        Observer<Boolean> {
            if (it == true) {
                initSuccess()
                speakViewModel.subscribe()
            }
        }
    }

    private val remotePlayableObserver by lazy {
        Observer<IMediaModel> {
            notifyRemotePlayableChange(it)
        }
    }

    private val presenterChangeObserver by lazy {
        Observer<Pair<String, IMediaModel>> {
            notifyPresenterChange(it)
        }
    }

    private val classEndObserver by lazy {
        Observer<Unit> {
            showClassEnd()
        }
    }

    /**
     * Resolved once, on first use, so getSpeakContainer must be able to return the container by
     * the time any item or count is handled.
     */
    private val container by lazy {
        getSpeakContainer()
    }

    /**
     * Once a PPT view exists, and the host is a LiveRoomBaseActivity, and the subclass allows it,
     * the helper gets the router so the PPT can take part in list switching. A null PPT view
     * changes nothing.
     */
    private val pptViewObserver by lazy {
        Observer<PPTView?> {
            if (it != null && activity is LiveRoomBaseActivity && enablePPTSwitchSpeakList()) {
                positionHelper.setRouterListener(routerViewModel)
            }
        }
    }

    /**
     * Handles an item switched back into the list. It is first detached from its current parent,
     * then reinserted at the helper's switch-back position. A LocalItem returns only while the
     * camera is attached. A RemoteItem returns only if it has audio or video or is keep-alive.
     * Otherwise the item stays detached.
     */
    private val switch2SpeakObserver by lazy {
        Observer<Switchable?> { switchable ->
            if (switchable == null || context == null) {
                return@Observer
            }
            removeSwitchableFromParent(switchable)
            val position = positionHelper.getItemSwitchBackPosition(switchable)
            if (switchable is LocalItem) {
                if (routerViewModel.liveRoom.recorder.isVideoAttached) {
                    addSwitchable(switchable, position, false)
                }
            } else if (switchable is RemoteItem) {
                if (switchable.hasAudio() || switchable.hasVideo() || switchable.isKeepAlive) {
                    addSwitchable(switchable, position, false)
                }
            } else {
                addSwitchable(switchable, position, false)
            }
        }
    }

    /**
     * Example: a teacher has video on and audio off when a broadcast starts. (true, false) is
     * saved and the local item is turned off. When the status turns false,
     * notifyLocalPlayableChange(true, false) restores it and the saved pair is cleared.
     */
    private val broadcastStatusObserver by lazy {
        Observer<Boolean> {
            if (it && routerViewModel.liveRoom.isTeacherOrAssistant) {
                beforeAVStatus = Pair(routerViewModel.liveRoom.recorder.isVideoAttached,
                        routerViewModel.liveRoom.recorder.isAudioAttached)
                notifyLocalPlayableChange(false, false)
            } else if (beforeAVStatus != null) {
                beforeAVStatus?.let { pair ->
                    notifyLocalPlayableChange(pair.first, pair.second)
                }
                beforeAVStatus = null
            }
        }
    }

    open fun enablePPTSwitchSpeakList(): Boolean {
        return true
    }

    abstract fun getSpeakContainer(): ViewGroup

    /**
     * Used by addView for every child put into the container; by default each child wraps its
     * content.
     */
    open fun getSpeakLayoutParams(): ViewGroup.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * pair.first is matched against user ids. An empty id means there is no presenter. In that
     * case the helper processes null, and if the PPT is replaced by an external camera that has a
     * non-empty owner id and an item, closeExtMedia hands the PPT area back. Otherwise the
     * existing item is used, or a new one is created: a remote item for another user, a local one
     * for the current user. The resulting actions run with checkPresenter set to true.
     */
    open fun notifyPresenterChange(pair: Pair<String, IMediaModel>?) {
        pair ?: return
        val userNumber = pair.first
        val itemList = when {
            TextUtils.isEmpty(userNumber) -> {
                positionHelper.processPresenterChangeItemActions(null).also {
                    val pptView = routerViewModel.pptViewData.value
                    if (pptView is PadPPTView && pptView.closeByExtCamera) {
                        val extCamera = routerViewModel.extCameraData.value
                        if (extCamera?.second != null && extCamera.first?.isNotEmpty() == true) {
                            closeExtMedia()
                        }
                    }
                }
            }
            else -> {
                val item = positionHelper.getSpeakItemByIdentity(userNumber)
                when {
                    // If the room is not initialized, createRemotePlayableItem returns null, and
                    // that null is passed to the helper as is.
                    item == null && routerViewModel.liveRoom.currentUser.userId != userNumber -> {
                        val presenterItem = createRemotePlayableItem(pair.second)
                        positionHelper.processPresenterChangeItemActions(presenterItem)
                    }
                    item == null && routerViewModel.liveRoom.currentUser.userId == userNumber -> {
                        // A null local item leaves itemList null, so no actions run. For a new
                        // local presenter, the playable state is refreshed after the helper has
                        // computed its actions.
                        val presenterItem = createLocalPlayableItem()
                        presenterItem?.let {
                            val actionList = positionHelper.processUnActiveLocalPresenterItemActions(it)
                            presenterItem.refreshPlayable()
                            actionList
                        }
                    }
                    else -> {
                        positionHelper.processPresenterChangeItemActions(item)
                    }
                }
            }
        }
        // Actions run first so any local item being added is already in its container before its
        // video is invalidated.
        itemList?.also {
            takeItemActions(itemList, true)
            //本地主讲音视频发生变化
            itemList.forEach {
                if (it.action == ADD && it.speakItem is LocalItem) {
                    it.speakItem.invalidVideo()
                }
            }
        }

    }

    /**
     * Hands the PPT area back from the external camera: the PPT is closed if it was not already,
     * the flag is reset, and the PPT syncs with the camera item. The camera item's view is then
     * detached and, for a remote item, its stream stops. The cast expects pptViewData to hold a
     * PadPPTView; the caller checks this first.
     */
    private fun closeExtMedia() {
        (routerViewModel.extCameraData.value)?.second?.also { item ->
            (routerViewModel.pptViewData.value as PadPPTView).also {
                if (!it.closeByExtCamera) {
                    it.closePPTbyExtCamera()
                }
                it.setCloseByExtCamera(false)
                it.syncPPTExtCamera(item)
            }
            removeSwitchableFromParent(item)
            if (item is RemoteItem) {
                item.stopStreaming()
            }
        }
    }

    /**
     * Returns null until the live room is initialized. Otherwise the item is bound to the
     * container, seeded with the current user's award count and the forceKeepAlive hook, and
     * observed by this fragment's lifecycle; itemOnRemove undoes that registration.
     */
    protected fun createLocalPlayableItem(): LocalItem? {
        return if (routerViewModel.isLiveRoomInitialized) {
            LocalItem(
                container,
                routerViewModel
            ).apply {
                notifyAwardChange(
                    getAwardCount(
                        liveRoom.currentUser.number
                    )
                )
                setForceKeepAlive(forceKeepAlive())
                lifecycle.addObserver(this)
            }
        } else {
            null
        }
    }

    /**
     * Looks up the award record by user number. A user with no record yields 0.
     */
    private fun getAwardCount(userNumber: String): Int = routerViewModel.awardRecord[userNumber]?.count
            ?: 0

    open fun forceKeepAlive(): Boolean = false

    /**
     * Same rules as createLocalPlayableItem, with the award count taken from the media model's
     * user number.
     */
    protected fun createRemotePlayableItem(iMediaModel: IMediaModel): RemoteItem? {
            return if (routerViewModel.isLiveRoomInitialized) {
                RemoteItem(container, iMediaModel, routerViewModel).apply {
                    notifyAwardChange(getAwardCount(iMediaModel.user.number))
                    lifecycle.addObserver(this)
                }
            } else {
                null
            }
    }

    /**
     * Warm-up video is ignored while pre-class preview is enabled. For a non-mixed stream,
     * audio-only Media and ExtMedia streams are played straight through the player, with no list
     * item. A teacher's ext streams in a double-camera template without PPT alongside go to
     * handleExtMedia. Every other stream is looked up or created under its identity, given the new
     * model and refreshed. Its layout actions run unless the user closed its video, except when it
     * had neither audio nor video.
     */
    open fun notifyRemotePlayableChange(mediaModel: IMediaModel?) {
        mediaModel ?: return
        var itemIdentity = mediaModel.user.userId
        if (mediaModel.isWarmingUpVideo && enableVideoPreviewBeforeClass(routerViewModel)) {
            return
        }
        val isMixedStream = mediaModel.isMixedStream
        if (!isMixedStream) {
            if (!mediaModel.isVideoOn && (mediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtMedia ||
                        mediaModel.mediaSourceType == LPConstants.MediaSourceType.Media)) {
                // Audio is played without a view. The media id is remembered, and the method
                // returns before any item work.
                if (mediaModel.isAudioOn) {
                    routerViewModel.liveRoom.player.playAudio(mediaModel.mediaId)
                    audioMediaId = mediaModel.mediaId
                    return
                } else if (mediaModel.mediaId == audioMediaId) {
                    routerViewModel.liveRoom.player.playAVClose(mediaModel.mediaId)
                }
            }
            val isDoubleCameraTemplate =
                routerViewModel.liveRoom.templateType == LPConstants.TemplateType.DOUBLE_CAMERA
            val enableDoubleWithPPT =
                routerViewModel.liveRoom.partnerConfig.enableShowPPTWithAssistCameraOn
            val isDoubleCameraAssistant =
                isDoubleCameraTemplate && !enableDoubleWithPPT && mediaModel.user.type == LPConstants.LPUserType.Teacher
            val isExtMedia =
                mediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtCamera || mediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtScreenShare || mediaModel.mediaSourceType == LPConstants.MediaSourceType.ExtMedia
            if (supportExtMedia() && isDoubleCameraAssistant && isExtMedia) {
                handleExtMedia(mediaModel)
                return
            } else {
                // 辅助媒体流使用独立的标识
                if (isExtMedia) {
                    // An ext stream gets its own item. Example: user id "42" with an ext camera
                    // becomes "42_1", separate from the item keyed "42".
                    itemIdentity = mediaModel.user.userId + "_1"
                }
            }
        }
        val remoteItem = positionHelper.getSpeakItemByIdentity(itemIdentity)
        LPLogger.d(
            TAG,
            "remotePlayable identity=$itemIdentity, item is null, ${remoteItem == null}, ${mediaModel.user.name}--${mediaModel.mediaId}--${mediaModel.isVideoOn}--${mediaModel.isAudioOn}"
        )
        // The helper's item for this identity is cast to RemoteItem. A null result, either because
        // nothing is found or because the room is not initialized, skips the update.
        val item = (remoteItem ?: createRemotePlayableItem(mediaModel)) as RemoteItem?
        item?.also {
            it.setMediaModel(mediaModel)
            // Read after setMediaModel but before refreshPlayable, so it reflects the item's state
            // at that moment.
            val pausedState = !it.hasAudio() && !it.hasVideo()
            it.refreshPlayable()
            if (!it.isVideoClosedByUser || pausedState) {
                takeItemActions(positionHelper.processItemActions(it), true)
            }
        }
    }

    open fun supportExtMedia(): Boolean = true

    /**
     * A null isAudioOn means the recorder's current audio state decides, and the no-argument
     * refresh is used. A missing item is created only if video or audio is on. Example: video
     * false, audio null, recorder audio attached: hasAudio is true, so an item is created if none
     * exists. Actions run without the presenter check.
     */
    open fun notifyLocalPlayableChange(isVideoOn: Boolean, isAudioOn: Boolean? = null) {
        val item =
            (positionHelper.getSpeakItemByIdentity(routerViewModel.liveRoom.currentUser.userId))
        val hasAudio = isAudioOn ?: liveRoom.recorder.isAudioAttached
        var localItem: LocalItem? = null
        if (item == null && (isVideoOn || hasAudio)) {
            localItem = createLocalPlayableItem()
        }
        (localItem ?: item)?.also {
            if (it is LocalItem) {
                it.setShouldStreamVideo(isVideoOn)
                if (isAudioOn == null) {
                    it.refreshPlayable()
                } else {
                    it.refreshPlayable(isVideoOn, isAudioOn)
                }
                takeItemActions(positionHelper.processItemActions(it))
            }
        }

    }

    /**
     * The stored ext camera item is reused when it belongs to the same user. Otherwise the
     * previous item is detached and a new one is created and stored; the !! requires an
     * initialized room. With video on, the item takes the PPT's place unless the PPT is already
     * replaced. With video off, the PPT is restored and the item's view is detached. Both cases
     * end by applying the new model.
     */
    private fun handleExtMedia(remotePlayable: IMediaModel) {
        val pptView = routerViewModel.pptViewData.value as PadPPTView
        val extCamera = if (remotePlayable.user.userId == routerViewModel.extCameraData.value?.first) {
            routerViewModel.extCameraData.value?.second
        } else {
            routerViewModel.extCameraData.value?.second?.also {
                removeSwitchableFromParent(it)
            }
            createRemotePlayableItem(remotePlayable)!!.also {
                routerViewModel.extCameraData.value = Pair(remotePlayable.user.userId, it)
            }
        } as RemoteItem
        if (remotePlayable.isVideoOn) {
            if (!pptView.closeByExtCamera) {
                extCamera.setVideoCloseByUser(false)
                extCamera.syncPPTExtCamera(pptView)
                pptView.closePPTbyExtCamera()
            }
        } else {
            if (!pptView.closeByExtCamera) {
                pptView.closePPTbyExtCamera()
            }
            pptView.setCloseByExtCamera(false)
            pptView.syncPPTExtCamera(extCamera)
            removeSwitchableFromParent(extCamera)
        }
        extCamera.setMediaModel(remotePlayable)
        extCamera.refreshPlayable()
    }

    /**
     * Media id of the stream last played as audio-only. It is compared when that stream later
     * reports its audio off.
     */
    private var audioMediaId = ""
    /**
     * Only resets the count here. Observers are registered in observeActions and, after
     * navigation, in initSuccess.
     */
    override fun init(view: View) {
        routerViewModel.speakListCount.value = 0
    }

    /**
     * Observers registered with observe(this) are removed when the lifecycle ends. The four
     * registered with observeForever here (remote playable, presenter, switch-back, and class end
     * with its neighbours) are removed in onDestroyView.
     */
    open fun initSuccess() {
        routerViewModel.actionRequestActiveUser.observe(this, Observer {
            it ?: return@Observer
            routerViewModel.liveRoom.speakQueueVM.requestActiveUsers()
        })

        routerViewModel.notifyRemotePlayableChanged.observeForever(remotePlayableObserver)

        routerViewModel.notifyPresenterChange.observeForever(presenterChangeObserver)
        routerViewModel.actionAttachLocalVideo.observe(this, Observer {
            it ?: return@Observer
            if (it) {
                attachLocalVideo()
            } else {
                detachLocalVideo()
            }
        })

        routerViewModel.actionAttachLocalAVideo.observe(this, Observer {
            it ?: return@Observer
            if (it) {
                attachLocalAVideo()
            } else {
                detachLocalAVideo()
            }
        })

        routerViewModel.notifyLocalPlayableChanged.observe(this, Observer {
            it ?: return@Observer
            notifyLocalPlayableChange(it.first, it.second)
        })

        routerViewModel.notifyLocalVideoChanged.observe(this, Observer {
            it ?: return@Observer
            notifyLocalPlayableChange(it)
        })

        routerViewModel.actionAttachLocalAudio.observe(this, Observer {
            it ?: return@Observer
            attachLocalAudio()
        })

        routerViewModel.switch2SpeakList.observeForever(switch2SpeakObserver)

        // Any item other than a speak item being maximized can change the container's children, so
        // the count is refreshed.
        routerViewModel.switch2MaxScreen.observe(this, Observer {
            it ?: return@Observer
            if (it.switchableType != SwitchableType.SpeakItem) {
                routerViewModel.speakListCount.value = container.childCount
            }
        })
        routerViewModel.notifyCloseRemoteVideo.observe(this, Observer {
            it ?: return@Observer
            closeRemoteVideo(it)
        })
        routerViewModel.notifyAward.observe(this, Observer {
            it ?: return@Observer
            // A cached award snapshot updates the count of every visible item whose user number
            // appears in it. A live award with a target other than "-1" updates that target.
            if (it.isFromCache && it.value.recordAward != null) {
                it.value.recordAward.forEach { pair ->
                    positionHelper.getPlayableItemByUserNumber(pair.key)
                        ?.also { item ->
                            item.notifyAwardChange(pair.value.count)
                        }
                }
            } else if (it.value.to != "-1") {
                val localItem = positionHelper.getPlayableItemByUserNumber(it.value.to)
                val awardInfo = it.value.recordAward?.get(it.value.to)
                if (localItem == null) {
                    val toNumber = it.value.to
                    val awardUser: IUserModel? = getUser(toNumber)

                    // When no item exists, a teacher or assistant ignores awards for users who
                    // cannot be found.
                    if (awardUser == null && routerViewModel.liveRoom.isTeacherOrAssistant) {
                        return@Observer
                    }

                    // Shown when group-only publishing is off, or when the awarded user is in the
                    // current user's group.
                    val enableShowReward = !routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish() || awardUser?.group == routerViewModel.liveRoom.currentUser.group
                    if (!enableShowReward) {
                        return@Observer
                    }
                    // The name falls back from the user model to the award record and then to an
                    // empty string, and is passed through getEncodePhoneNumber.
                    routerViewModel.action2Award.value =
                        CommonUtils.getEncodePhoneNumber(awardUser?.name
                            ?: awardInfo?.name
                            ?: ""
                        ) to it
                } else {
                    val enableShowReward = !routerViewModel.liveRoom.onlineUserVM.enableMyGroupUsersPublish() || localItem.user?.group == routerViewModel.liveRoom.currentUser.group
                    if (!enableShowReward) {
                        return@Observer
                    }
                    localItem.notifyAwardChange(awardInfo?.count ?: 0)
                    routerViewModel.action2Award.value =
                        CommonUtils.getEncodePhoneNumber(localItem.user.name) to it
                }
            }
        })

        // In mix mode the mixed stream's item is stored under identity "-1". It takes the
        // presenter's name and type; a null name leaves it unchanged.
        routerViewModel.notifyMixModePresenterChange.observe(this, Observer {
            it ?: return@Observer
            //不是混合模式，直接忽略
            if (!routerViewModel.liveRoom.speakQueueVM.isMixModeOn) return@Observer
            val item = positionHelper.getSpeakItemByIdentity("-1")
            if (item is RemoteItem) {
                item.refreshUserName(it.name ?: return@Observer, it.type)
            }
        })

        routerViewModel.classEnd.observeForever(classEndObserver)
        routerViewModel.kickOut.observeForever(kickOutObserver)
        routerViewModel.screenShareEndBackstage.observeForever(screenShareEndBackstageObserver)
        routerViewModel.broadcastStatus.observeForever(broadcastStatusObserver)
    }

    /**
     * These two observers are registered before initSuccess because navigation triggers it and the
     * PPT view can appear at any time.
     */
    override fun observeActions() {
        super.observeActions()
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)
        routerViewModel.pptViewData.observeForever(pptViewObserver)
    }

    private fun closeRemoteVideo(remoteItem: RemoteItem) {
        takeItemActions(positionHelper.processUserCloseAction(remoteItem))
    }

    /**
     * Main items are not put in the container. They replace the router's main video item, and a
     * placeholder there is removed first. With checkPresenter set and close-old-presenter enabled,
     * if the current main item is the local user, local audio and video are detached before the
     * replacement. Every other switchable goes into the container at the given index.
     */
    open fun addSwitchable(switchable: Switchable, index: Int = -1, checkPresenter: Boolean = false) {
        if (switchable.switchableType == SwitchableType.MainItem) {
            if (routerViewModel.mainVideoItem?.isPlaceholderItem == true) {
                (routerViewModel.mainVideoItem as PlaceholderItem).onRemove()
            }
            if (checkPresenter && routerViewModel.liveRoom.speakQueueVM.isCloseOldPresenterMedia
                    && TextUtils.equals(routerViewModel.mainVideoItem?.identity, routerViewModel.liveRoom.currentUser.userId)
            ) {
                detachLocalAVideo()
            }
            switchable.replaceVideoSync(routerViewModel.mainVideoItem)
        } else {
            // Every switchable that is not a main item must already have a view.
            addView(switchable.view!!, index, switchable)
        }
        routerViewModel.speakListCount.value = container.childCount
    }

    /**
     * A view that is not in the container is shown elsewhere, so it is detached from its parent
     * and reported through removeMainVideo. Otherwise it is simply removed from the container.
     */
    open fun removeSwitchable(switchable: Switchable) {
        if (container.indexOfChild(switchable.view) == -1) {
            removeSwitchableFromParent(switchable)
            routerViewModel.removeMainVideo.value = switchable
        } else {
            container.removeView(switchable.view)
        }
        routerViewModel.speakListCount.value = container.childCount
    }

    /**
     * The current user is matched by number directly; every other user is looked up in the online
     * user list.
     */
    open fun getUser(userNumber: String): IUserModel? {
        return if (liveRoom.currentUser.number == userNumber) {
            liveRoom.currentUser
        } else {
            liveRoom.onlineUserVM.getUserByNumber(userNumber)
        }
    }

    /**
     * An index of -1 appends the child. Any other index moves one slot earlier while the PPT holds
     * the main screen or is replaced by an external camera, then is capped at the child count.
     * Example: index 3, PPT on main, one child: 3 becomes 2, which is capped to 1. Index 0 with
     * PPT becomes -1, which ViewGroup.addView treats as the end.
     */
    open fun addView(child: View, index: Int = -1, switchable: Switchable) {
        when (index) {
            -1 -> {
                container.addView(child, getSpeakLayoutParams())
            }
            else -> {
                // 主画面被课件占用时，插入位置前移一位
                var insertPosition = index
                val pptView = routerViewModel.pptViewData.value
                if (pptView is PadPPTView &&
                    (pptView.pptStatus == SwitchableStatus.MainVideo
                            || pptView.closeByExtCamera)) {
                    insertPosition -= 1
                }
                insertPosition = if (container.childCount < insertPosition) {
                    container.childCount
                } else {
                    insertPosition
                }
                container.addView(child, insertPosition, getSpeakLayoutParams())
            }
        }
    }

    /**
     * Clears the helper and the container together so they stay in step.
     */
    open fun showClassEnd() {
        positionHelper.removeAllItem()
        container.removeAllViews()
        routerViewModel.speakListCount.value = 0
    }


    /**
     * Removes only the observers registered with observeForever; lifecycle-bound ones end with the
     * lifecycle. The root is cast to ViewGroup and emptied.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        routerViewModel.kickOut.removeObserver(kickOutObserver)
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        routerViewModel.notifyRemotePlayableChanged.removeObserver(remotePlayableObserver)
        routerViewModel.notifyPresenterChange.removeObserver(presenterChangeObserver)
        routerViewModel.classEnd.removeObserver(classEndObserver)
        routerViewModel.pptViewData.removeObserver(pptViewObserver)
        routerViewModel.switch2SpeakList.removeObserver(switch2SpeakObserver)
        routerViewModel.screenShareEndBackstage.removeObserver(screenShareEndBackstageObserver)
        routerViewModel.broadcastStatus.removeObserver(broadcastStatusObserver)
        (view as ViewGroup).removeAllViews()
    }

    /**
     * Actions run in list order. ADD detaches the item from any parent and inserts it at the Int
     * index carried in value. REMOVE releases the item. FULLSCREEN maximizes it. Any other action
     * is ignored.
     */
    open fun takeItemActions(actions: List<ItemAction>?, checkPresenter: Boolean = false) {
        actions ?: return
        actions.forEach { itemAction ->
            when (itemAction.action) {
                ADD -> {
                    // 0. 移除旧的布局
                    val switchable = itemAction.speakItem
                    removeSwitchableFromParent(switchable)
                    addSwitchable(
                        switchable,
                        itemAction.value as Int,
                        checkPresenter
                    )
                }
                REMOVE -> {
                    // 0. 释放各种资源
                    itemOnRemove(itemAction)
                }
                FULLSCREEN -> {
                    itemAction.speakItem.switchToMaxScreen()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Releases a local or remote item's resources before its view is removed.
     */
    private fun itemOnRemove(itemAction: ItemAction) {
        // 0. 释放各种资源
        if (itemAction.speakItem is LocalItem) {
            itemAction.speakItem.onRemove()
        } else if (itemAction.speakItem is RemoteItem) {
            itemAction.speakItem.onRemove()
        }
        if (itemAction.speakItem is LifecycleObserver) {
            // The lifecycle observer is dropped only once the helper no longer tracks the item, so
            // an item it still holds keeps receiving lifecycle events.
            if (!positionHelper.speakItems.contains(itemAction.speakItem)) {
                lifecycle.removeObserver(itemAction.speakItem as LifecycleObserver)
            }
        }
        removeSwitchable(itemAction.speakItem)
    }


}
