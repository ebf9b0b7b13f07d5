/*
 * Plays one video in a landscape three-pane screen: the player on the left, a slide image at the
 * top right, and a PPTTripleFragment at the bottom right. onCreate runs initView, which reads the
 * intent extras into the config, id and token. It then runs initObserver and initPlayer, which
 * builds the player from those values and loads an online or downloaded source. The player's
 * status and time streams drive the quiz dialogs and the background-audio notification. The view
 * model's playing time picks which slide image to load, and a switch button swaps the video and
 * the slide between the large and small panes.
 */
package com.baijiayun.videoplayer.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.baijiayun.BJYPlayerSDK
import com.baijiayun.download.DownloadModel
import com.bumptech.glide.Glide
import com.baijiayun.network.request.VideoQuizAnswerModel
import com.baijiayun.playback.util.LPRxUtils
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.VideoPlayerFactory
import com.baijiayun.videoplayer.event.BundlePool
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.render.AspectRatio
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig
import com.baijiayun.videoplayer.ui.databinding.BjyPbAcitivityVideoPlayTripleBinding
import com.baijiayun.videoplayer.ui.playback.ppt.PPTTripleFragment
import com.baijiayun.videoplayer.ui.utils.BaseViewModelFactory
import com.baijiayun.videoplayer.ui.utils.findIndexWithTimes
import com.baijiayun.videoplayer.ui.utils.PiPHelper
import com.baijiayun.videoplayer.ui.utils.Utils
import com.baijiayun.videoplayer.ui.viewmodel.VideoPlayTripleViewModel
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import com.baijiayun.videoplayer.ui.widget.VideoQuizDialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VideoPlayTripleActivity : BaseActivity() {

    /**
     * Both are read from the intent in initView. They stay at 0 and empty when the extras are
     * missing.
     */
    private var videoId: Long = 0
    private var token: String = ""

    /**
     * Built in initPlayer. Later code unwraps it with !!, so it must not be used before initPlayer
     * runs.
     */
    private var bjyVideoPlayer: IBJYVideoPlayer? = null
    private var videoQuizDialogFragment: VideoQuizDialogFragment? = null
    private var videoPlayerConfig: VideoPlayerConfig = VideoPlayerConfig()

    private var pipHelper: PiPHelper? = null

    /**
     * Created on first use with a fit-parent aspect ratio. The same instance moves between the
     * left and right containers.
     */
    private val videoView: BJYVideoView by lazy {
        BJYVideoView(this).apply {
            aspectRatio = AspectRatio.AspectRatio_FIT_PARENT
            renderType = 1
        }
    }

    private var subscriptionOfVideoPrepare: Disposable? = null
    private var subscriptionOfPlayingTime: Disposable? = null

    /**
     * Obtained through ViewModelProvider, so the same view model is returned for this activity
     * across configuration changes.
     */
    private val viewModel: VideoPlayTripleViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { VideoPlayTripleViewModel() })
            .get(VideoPlayTripleViewModel::class.java)
    }

    /**
     * Index of the slide currently shown. It starts at -1 so the first index found always triggers
     * a load.
     */
    private var selectIndex: Int = -1

    /**
     * Set in onCreate and cleared in onDestroy. The binding getter throws outside that window.
     */
    private var _binding: BjyPbAcitivityVideoPlayTripleBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Image view that shows the current slide page.
     */
    private val ppt by lazy { AppCompatImageView(this) }

    /**
     * True while the slide image occupies the large left pane.
     */
    private var isPPTInMaxScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BjyPbAcitivityVideoPlayTripleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must come before initPlayer, because initPlayer reads the config, videoId and
        // token that initView fills in.
        initView()
        initObserver()
        initPlayer()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun initObserver() {
        subscriptionOfVideoPrepare = videoView.observableVideoStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it!!) {
                    PlayerStatus.STATE_PREPARED -> {
                        // Unwraps bjyVideoPlayer, relying on initPlayer having built it before a
                        // prepared status is delivered.
                        if (bjyVideoPlayer!!.horseLamp.checkHorseLampConfig(videoPlayerConfig)) {
                            startMarqueeTape()
                        }
                        if (videoView.isEnablePreventScreenCapture) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        }
                        if (videoPlayerConfig.supportBackgroundAudio) {
                            // The duration is multiplied by 1000 to get milliseconds, so 90
                            // becomes 90000. It falls back to 1000 when the video info or its
                            // duration is null.
                            val duration = videoView.videoInfo?.duration?.times(1000L) ?: 1000L
                            createNotification(
                                title = videoView.videoInfo?.videoTitle,
                                content = videoPlayerConfig.notification.contentString,
                                duration = duration,
                                currentPlayTime = 0L,
                                largeIcon = videoPlayerConfig.notification.largeIcon,
                                smallIcon = videoPlayerConfig.notification.smallIcon,
                                playImage = R.drawable.bjplayer_ic_notification_pause,
                                target = VideoPlayTripleActivity::class.java,
                            )
                        }
                    }
                    PlayerStatus.STATE_STARTED -> {
                        if (videoPlayerConfig.supportBackgroundAudio) {
                            updatePlayState(R.drawable.bjplayer_ic_notification_pause)
                        }
                    }
                    PlayerStatus.STATE_PLAYBACK_COMPLETED -> {
                        // On completion the notification progress is reset to 0 against the full
                        // length. For example, a duration of 120 gives 0 of 120000 ms.
                        updatePlayTime(0, videoView.duration * 1000L)
                        if (videoPlayerConfig.supportBackgroundAudio) {
                            updatePlayState(R.drawable.bjplayer_ic_notification_play)
                        }
                    }
                    else -> {
                        if (videoPlayerConfig.supportBackgroundAudio) {
                            updatePlayState(R.drawable.bjplayer_ic_notification_play)
                        }
                    }
                }
            }

        subscriptionOfPlayingTime = videoView.observablePlayingTime
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The time is handled in the same unit as duration: it is compared with duration
                // and multiplied by 1000 for the notification.
                val time = it.toInt()
                if (videoQuizDialogFragment != null) {
                    // isShowTime returns -1 when no quiz is due. Otherwise the returned value is
                    // used as the seek position, and the video is paused before the dialog opens.
                    val index = videoQuizDialogFragment!!.isShowTime(time)
                    if (index != -1) {
                        videoView.pause()
                        videoView.seek(index)
                        videoQuizDialogFragment!!.updateViewBeforeShow()
                        showDialogFragment(videoQuizDialogFragment)
                    }
                }
                if (videoPlayerConfig.supportBackgroundAudio) {
                    // Reaching the end resets the notification progress to 0, matching the
                    // completion branch.
                    if (time == videoView.duration) {
                        updatePlayTime(0, videoView.duration * 1000L)
                    } else {
                        updatePlayTime(time * 1000L, videoView.duration * 1000L)
                    }
                }
            }

        viewModel.playingTimeLiveData.observe(this) { time ->
            time?.let {
                // 根据播放时间查找对应页的 ppt 图片
                if (viewModel.tripartiteScreenLiveData.value?.txt?.content?.isNotEmpty() == true) {
                    val tripartiteScreen = viewModel.tripartiteScreenLiveData.value!!
                    val list = tripartiteScreen.txt.content
                    val index = list.findIndexWithTimes(time)
                    // The image is reloaded only when the index changes, not on every time tick.
                    if (index != selectIndex) {
                        selectIndex = index
                        // The URL has the form baseUrl/fid_sn_page.png; page 3 of the list yields
                        // baseUrl/fid_sn_3.png.
                        val url = "${tripartiteScreen.ppt.url.baseUrl}/${tripartiteScreen.ppt.fid}_${tripartiteScreen.ppt.sn}_${list[selectIndex].page}.png"
                        Glide.with(this).load(url).into(ppt)
                    }
                }
            }
        }
    }

    private fun initPlayer() {
        // Each builder option comes from videoPlayerConfig, which is why initView must already
        // have replaced the default config.
        bjyVideoPlayer = VideoPlayerFactory.Builder()
            .setSupportBackgroundAudio(videoPlayerConfig.supportBackgroundAudio)
            .setSupportLooping(videoPlayerConfig.supportLooping)
            .setSupportBreakPointPlay(videoPlayerConfig.supportBreakPointPlay)
            .setContext(this)
            .setUserInfo(videoPlayerConfig.userName, videoPlayerConfig.userId)
            .setLifecycle(lifecycle).build()
        // The player is passed to the view model before the video view and the left container
        // receive it.
        viewModel.subscribe(bjyVideoPlayer!!)
        videoView.initPlayer(bjyVideoPlayer, false)
        binding.leftContainer.attachVideoPlayer(bjyVideoPlayer)
        binding.leftContainer.addCubChangeListener()
        // Quizzes are requested with the video id as text, the user id and the token. An empty
        // result leaves the dialog unset.
        videoView.initVideoQuizList(
            videoId.toString(), videoPlayerConfig.userId,
            token
        ) { values ->
            if (values.isEmpty()) return@initVideoQuizList
            // The dialog is created only once, but its quiz map is refilled on each callback.
            if (videoQuizDialogFragment == null) videoQuizDialogFragment =
                VideoQuizDialogFragment(object : VideoQuizDialogFragment.SubmitClickListener {
                    // Stamps the answer with the token and user identity, sends it, closes the
                    // dialog and resumes playback.
                    override fun skip(videoQuizAnswerModel: VideoQuizAnswerModel) {
                        videoQuizAnswerModel.token = token
                        videoQuizAnswerModel.userName = videoPlayerConfig.userName
                        videoQuizAnswerModel.userNumber = videoPlayerConfig.userId
                        videoView.sendAnswer(videoQuizAnswerModel)
                        videoQuizDialogFragment!!.dismiss()
                        videoView.play()
                    }

                    // Closes the dialog and seeks first if the index is not -1, then resumes
                    // playback.
                    override fun finish(index: Int) {
                        videoQuizDialogFragment!!.dismiss()
                        if (index != -1) videoView.seek(index)
                        videoView.play()
                    }

                    // Sends the answer without closing the dialog or resuming playback.
                    override fun commit(videoQuizAnswerModel: VideoQuizAnswerModel) {
                        videoQuizAnswerModel.userNumber = videoPlayerConfig.userId
                        videoQuizAnswerModel.userName = videoPlayerConfig.userName
                        videoQuizAnswerModel.token = token
                        videoView.sendAnswer(videoQuizAnswerModel)
                    }
                })
            videoQuizDialogFragment!!.initQuizMap(values)
        }
        //左侧视频播放控制组件
        binding.leftContainer.setComponentEventListener { event, _ ->
            when (event) {
                -80007 -> finish()
            }
        }
        if (intent.getBooleanExtra("isOffline", false)) {
            // The nullable cast yields null when the extra is absent. A value of any other type
            // would throw a ClassCastException here.
            val downloadModel = intent.getSerializableExtra("videoDownloadModel") as DownloadModel?
            videoView.setupLocalVideoWithDownloadModel(downloadModel)
        } else {
            videoView.setupOnlineVideoWithId(videoId, token)
        }
        // These custom events are sent after the source is set up. Toggle-screen is always sent
        // with false, whatever the config says.
        setSeekEnable(videoPlayerConfig.supportSeek)
        setToggleScreenEnable()
        setToggleScreen()
        setVideoRateEnable(videoPlayerConfig.supportVideoRate)
    }

    private fun initView() {
        // 跑马灯容器
        marqueeContainer = binding.videoRootContainer
        // At start, the video fills the left container and the slide image fills the top-right
        // container.
        binding.leftContainer.addPPTView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        binding.rightTopContainer.addView(ppt, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        binding.switchIv.setOnClickListener {
            isPPTInMaxScreen = !isPPTInMaxScreen
            // Both views are detached first, because Android rejects adding a view that still has
            // a parent.
            Utils.removeViewFromParent(ppt)
            Utils.removeViewFromParent(videoView)
            val max = if (isPPTInMaxScreen) ppt else videoView
            val min = if (isPPTInMaxScreen) videoView else ppt
            binding.leftContainer.addPPTView(max, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            binding.rightTopContainer.addView(min, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // commitNow attaches the fragment synchronously, before the rest of the setup runs.
        supportFragmentManager.beginTransaction()
            .replace(binding.rightBottomContainer.id, PPTTripleFragment.newInstance())
            .commitNow()
        val serializableExtra = intent.getSerializableExtra("videoPlayerConfig")
        // The default config is kept unless the extra is actually a VideoPlayerConfig.
        if (serializableExtra is VideoPlayerConfig) {
            videoPlayerConfig = serializableExtra
        }
        videoId = intent.getLongExtra("videoId", 0)
        token = intent.getStringExtra("token") ?: ""
        // 支持后台播放才创建通知栏通知，即自定义通知栏
        if (videoPlayerConfig.supportBackgroundAudio) {
            // The notification channel is created only when background audio is enabled, since
            // only then are notifications posted.
            checkOrCreateNotificationChannel()
        }
    }

    override fun onResume() {
        super.onResume()
        // This does nothing until showPiP has created the helper.
        pipHelper?.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Picture-in-picture is attempted only when the activity is stopped without finishing, so
        // back or finish() skips it.
        if (!isFinishing) {
            showPiP()
        }
    }

    private fun showPiP() {
        // The SDK flag gates the feature. The helper is created lazily, once, with the already
        // built player.
        if (!BJYPlayerSDK.supportPiP) return
        if (pipHelper == null) {
            pipHelper = PiPHelper(this, bjyVideoPlayer!!)
        }
        pipHelper?.onStop(videoView)
    }

    override fun notificationSeekTo(timeMillis: Long) {
        // Notification times are in milliseconds and the container seeks in whole seconds, so
        // 65500 becomes 65.
        binding.leftContainer.seek(timeMillis.toInt() / 1000)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the helper can react to its own requests.
        pipHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back closes the activity directly.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The container and helper are released, then both subscriptions are disposed so no
        // callback touches the views after this point.
        binding.leftContainer.onDestroy()
        pipHelper?.onDestroy()
        LPRxUtils.dispose(subscriptionOfVideoPrepare)
        LPRxUtils.dispose(subscriptionOfPlayingTime)
        // The dialog is removed only if it is still attached, and its reference is dropped.
        if (videoQuizDialogFragment?.isAdded == true) {
            removeFragment(videoQuizDialogFragment)
        }
        videoQuizDialogFragment = null
        // The binding is cleared last, because the calls above still go through binding.
        _binding = null
    }

    private fun setSeekEnable(enable: Boolean) {
        // Custom event -80035, with the flag under the "bool_data" key.
        binding.leftContainer.sendCustomEvent(
            -80035, Bundle().apply {
                putBoolean("bool_data", enable)
            }
        )
    }

    private fun setToggleScreen() {
        // This one takes its bundle from BundlePool.obtain(true) instead of building a new Bundle.
        binding.leftContainer.sendCustomEvent(
            -80006, BundlePool.obtain(
                true
            )
        )
    }

    private fun setToggleScreenEnable() {
        // Custom event -80036, with a fixed false value.
        binding.leftContainer.sendCustomEvent(
            -80036, Bundle().apply {
                putBoolean("bool_data", false)
            }
        )
    }

    private fun setVideoRateEnable(enable: Boolean) {
        // Custom event -80038, carrying the video-rate setting from the config.
        binding.leftContainer.sendCustomEvent(
            -80038, Bundle().apply {
                putBoolean("bool_data", enable)
            }
        )
    }
}
