/*
 * Runs the pad's main video area, which has a video container for the current main item (with any
 * PPT view kept underneath it) and a placeholder container that shows presenter status.
 * observeActions registers one observer; once navigation to the main screen reports true,
 * initSuccess subscribes to the presenter, class-state, switch and full-screen streams. Those
 * callbacks move views through addSwitchable and removeSwitchable and rewrite the placeholder's
 * icon, text and speaker name. hasInitLocal makes attachLocalAVideo run once per class, and
 * onDestroyView unregisters every forever observer added here.
 */
package com.baijiayun.liveuibase.panel

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.speaklist.PlaceholderItem
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent

/**
 * Pad端主视频区
 * 播放器统一加入的容器
 */
open class BaseMainVideoFragment : BasePadFragment() {

    companion object {
        fun newInstance(): BaseMainVideoFragment {
            return BaseMainVideoFragment()
        }
    }

    /**
     * Set to true just before attachLocalAVideo by whichever observer first sees that the class
     * has started and the current user is presenter. It is cleared in showClassEnd so the next
     * class attaches again.
     */
    private var hasInitLocal = false

    private val TAG = "BaseMainVideoFragment"

    val videoContainer: FrameLayout by lazy {
        requireView().findViewById<FrameLayout>(R.id.videoContainer)
    }

    protected val placeholderContainer: FrameLayout by lazy {
        requireView().findViewById<FrameLayout>(R.id.placeHolderContainer)
    }

    protected val menuTimeTv: TextView by lazy {
        requireView().findViewById<TextView>(R.id.time_tv)
    }

    private val liveRoom: LiveRoom by lazy { routerViewModel.liveRoom }

    /**
     * Creating this item also adds it through addSwitchable, which puts its view into
     * placeholderContainer and may make it mainVideoItem. observeActions reads
     * placeholderItem.view, so creation happens there at the latest.
     */
    val placeholderItem: PlaceholderItem by lazy {
        PlaceholderItem(placeholderContainer, routerViewModel).also { addSwitchable(it) }
    }

    /**
     * The observers are kept in lazy fields so the same instance given to observeForever can be
     * passed to removeObserver in onDestroyView.
     */
    private val navigateToMainObserver by lazy {
        Observer<Boolean> {
            if (it == true) {
                initSuccess()
            }
        }
    }

    private val removeMainVideoObserver by lazy {
        Observer<Switchable> {
            it?.run { removeSwitchable(this) }
        }
    }

    private val switch2MainVideoObserver by lazy {
        Observer<Switchable> {
            if (it != null) {
                // The view is detached from its current parent first, because addView throws
                // IllegalStateException for a view that already has a parent.
                it.removeSwitchableFromParent()
                addSwitchable(it)
            }
        }
    }


    private val classEndObserver by lazy {
        Observer<Unit> {
            showClassEnd()
        }
    }

    /**
     * When no main item is set, the placeholder is switched to full screen in its place.
     */
    private val autoSwitch2FullScreen by lazy {
        Observer<Boolean> {
            if (it) {
                (routerViewModel.mainVideoItem ?: placeholderItem).switchToFullScreen(true)
            }
        }
    }


    private fun initSuccess() {
        // These three use observe(this), so they are tied to the fragment's lifecycle, unlike the
        // observeForever ones below, which need manual removal.
        routerViewModel.actionPresenterIn.observe(this) { userList ->
            if (routerViewModel.isClassStarted().value == true
                    && isPresenter()
                    && !hasInitLocal) {
                hasInitLocal = true
                attachLocalAVideo()
            }

            // The presenter sees their own camera-closed state. Other users see the leave state
            // when the presenter list is null or empty.
            if (isPresenter()) {
                showLocalStatus()
            } else {
                showRemoteStatus(userList == null || userList.isEmpty())
            }
        }

        routerViewModel.showPresenterIn.observe(this) {
            if (it != null) {
                showRemoteStatus(false)
            }
        }

        routerViewModel.isClassStarted().observe(this) {
            if (it == true && isPresenter() && hasInitLocal.not()) {
                hasInitLocal = true
                attachLocalAVideo()
            }
        }
        routerViewModel.classEnd.observeForever(classEndObserver)
        routerViewModel.switch2MainVideo.observeForever(switch2MainVideoObserver)
        routerViewModel.removeMainVideo.observeForever(removeMainVideoObserver)
        routerViewModel.actionAutoMainVideo2FullScreen.observeForever(autoSwitch2FullScreen)
    }


    /**
     * Compares the current user with the speak queue's presenter.
     */
    private fun isPresenter(): Boolean {
        return routerViewModel.liveRoom.speakQueueVM.isPresenterUser(routerViewModel.liveRoom.currentUser)
    }

    /**
     * Only a real main item is removed; the placeholder stays. If the item is a LifecycleObserver,
     * it is also removed from lifecycle.
     */
    private fun resetViews() {
        //重置视频 或PPT容器
        if (routerViewModel.mainVideoItem?.isPlaceholderItem() != true) {
            routerViewModel.mainVideoItem?.run {
                removeSwitchable(this)
                (this as? LifecycleObserver)?.run {
                    lifecycle.removeObserver(this)
                }
            }
        }
    }

    private fun showClassEnd() {
        // Acts only when the room reports that the class is not started, so a classEnd event
        // during a running class changes nothing.
        if (routerViewModel.liveRoom.isClassStarted().not()) {
            showRemoteStatus(false)
            resetViews()
            hasInitLocal = false
        }

    }

    @SuppressLint("SetTextI18n")
    private fun showLocalStatus() {
        placeholderItem.view.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_camera_mute)
        placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text = getString(R.string.pad_camera_closed)
        val customizeTeacherLabel = if (TextUtils.isEmpty(liveRoom.customizeTeacherLabel)) {
            getString(R.string.live_teacher_hint)
        } else {
            "(${liveRoom.customizeTeacherLabel})"
        }
        placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).text = "${liveRoom.currentUser.name}${customizeTeacherLabel}"
        placeholderItem.view.visibility = View.VISIBLE
    }

    /**
     * Either flag selects the leave icon and text; otherwise the camera-muted pair is used. The
     * name is the presenter's name plus a role label. For a Teacher named Amy with custom label
     * Tutor this gives "Amy(Tutor)", and with no label it uses the default hint. Other user types
     * get the bare name.
     */
    private fun showRemoteStatus(isLeave: Boolean, forceLeave: Boolean? = false) {
        if (isLeave || forceLeave == true) {
            placeholderItem.view.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_leave)
            placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text = getString(R.string.base_live_leave_room_teacher)
        } else {
            placeholderItem.view.findViewById<ImageView>(R.id.item_status_placeholder_iv).setImageResource(R.drawable.base_ic_video_camera_mute)
            placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text = getString(R.string.pad_camera_closed)
        }
        val user = liveRoom.presenterUser
        var speakerName = ""
        if (user != null) {
            var roleLabel: String? = ""
            if (user.type == LPConstants.LPUserType.Teacher) {
                roleLabel = liveRoom.customizeTeacherLabel.let { label ->
                    if (TextUtils.isEmpty(label)) {
                        context?.getString(R.string.live_teacher_hint)
                    } else {
                        "($label)"
                    }
                }
            }
            if (user.type == LPConstants.LPUserType.Assistant) {
                roleLabel = liveRoom.customizeAssistantLabel.let { label ->
                    if (TextUtils.isEmpty(label)) {
                        context?.getString(R.string.live_assistant_hint)
                    } else {
                        "($label)"
                    }
                }
            }
            speakerName = user.name + roleLabel
        }
        placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).text = if (liveRoom.presenterUser == null) {
            ""
        } else {
            speakerName
        }
        placeholderItem.view.visibility = View.VISIBLE

        placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).visibility = View.VISIBLE

        //清除页面展示
        if (isLeave) {
            placeholderItem.view.findViewById<TextView>(R.id.item_local_speaker_name).text = ""
            resetViews()
        }
    }

    /**
     * This is an empty hook here; subclasses decide how a switchable leaves the containers.
     */
    open fun removeSwitchable(switchable: Switchable) {


    }


    /**
     * A placeholder always goes into placeholderContainer, but becomes mainVideoItem only while
     * videoContainer is empty. A MainItem or PPT replaces the contents of videoContainer. If a
     * PPTView was present, it is re-added first so it sits beneath the new view. For example,
     * [PPT, old video] plus a new MainItem becomes [PPT, new video]. Only a MainItem updates
     * mainVideoItem. Other types are ignored.
     */
    open fun addSwitchable(switchable: Switchable) {
        if (switchable.isPlaceholderItem()) {
            placeholderContainer.addView(switchable.view)
            if (videoContainer.childCount != 0) {
                return
            }
            //videoContainer中无数据时才会把占位图设置为MainVideoItem
            routerViewModel.mainVideoItem = switchable
        } else if (switchable.switchableType == SwitchableType.MainItem
                || switchable.switchableType == SwitchableType.PPT) {
            var hasPPT = false
            for (i in 0 until videoContainer.childCount) {
                if (videoContainer.getChildAt(i) is PPTView) {
                    hasPPT = true
                    break
                }
            }
            videoContainer.removeAllViews()
            if (hasPPT) {
                // This expects pptViewData to hold a non-null View whenever a PPTView was found;
                // otherwise the cast fails.
                videoContainer.addView(routerViewModel.pptViewData.value as View)
            }
            videoContainer.addView(switchable.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (switchable.switchableType == SwitchableType.MainItem) {
                routerViewModel.mainVideoItem = switchable
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_fragment_pad_main_video
    }

    override fun observeActions() {
        // Leave text is shown until navigation completes and the real state is known.
        placeholderItem.view.findViewById<TextView>(R.id.item_status_placeholder_tv).text = getString(R.string.base_live_leave_room_teacher)
        routerViewModel.actionNavigateToMain.observeForever(navigateToMainObserver)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered with observe(this) end with the lifecycle; the forever ones must be
        // removed here.
        placeholderItem.onRemove()
        routerViewModel.actionNavigateToMain.removeObserver(navigateToMainObserver)
        routerViewModel.classEnd.removeObserver(classEndObserver)
        routerViewModel.removeMainVideo.removeObserver(removeMainVideoObserver)
        routerViewModel.switch2MainVideo.removeObserver(switch2MainVideoObserver)
        routerViewModel.actionAutoMainVideo2FullScreen.removeObserver(autoSwitch2FullScreen)
    }

    fun showPresenterLeave() {
        // An empty presenter id means nobody presents, so leave status is forced and the main item
        // is cleared. Otherwise the class-end path runs, which only acts when the class is not
        // started.
        if (TextUtils.isEmpty(routerViewModel.liveRoom.speakQueueVM.presenter)) {
            showRemoteStatus(true, true)
        } else {
            showClassEnd()
        }
    }
}
