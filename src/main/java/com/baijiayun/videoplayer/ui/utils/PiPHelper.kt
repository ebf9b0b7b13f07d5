/*
 * Moves a player's video view between its place in the activity's layout and a system floating
 * window, so playback can continue while the activity is stopped. The host calls onStop with the
 * view to float, onResume to put it back, onActivityResult to forward the overlay permission
 * result, and onDestroy to tear down. onStop either asks for overlay permission through a dialog
 * or calls min, which saves the view's parent, index and layout params as view tags, moves the
 * view into the window and shows the window. max reads those tags to restore the view. The
 * window's controls drive the same player, and a once-per-second tick hides them after a period
 * without touch.
 */
package com.baijiayun.videoplayer.ui.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baijiayun.BJYPlayerSDK
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.player.PlayerStatus
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutPipBinding
import com.baijiayun.videoplayer.ui.utils.drawable.DrawableBuilder
import com.baijiayun.videoplayer.ui.widget.BJYVideoView
import com.baijiayun.videoplayer.ui.widget.FloatingView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Suppresses the lint warning for the root touch listener below, which never calls performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class PiPHelper(
    private val activity: AppCompatActivity,
    private val player: IBJYVideoPlayer
) {
    /**
     * Lazy, so the system service is only looked up when the back button is first used.
     */
    private val am: ActivityManager by lazy {
        activity.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
    }

    private lateinit var floatingView: FloatingView
    /**
     * Set by onStop; it is the view that min and max move.
     */
    private var videoView: View? = null
    private lateinit var binding: BjyPbLayoutPipBinding
    /**
     * Guards min and max so that repeated onStop or onResume calls do not move the view twice.
     */
    private var isInPiP = false
    private var disposeOfAutoHide: Disposable? = null

    /**
     * Counts one-second ticks while floating; reset by any touch on the window root.
     */
    private var noTouchTime = 0

    private var isClearScreen = false

    init {
        val rootView = View.inflate(activity, R.layout.bjy_pb_layout_pip, null)
        floatingView = FloatingView(activity.applicationContext, rootView)
        floatingView.setBackground(
            DrawableBuilder()
                .solidColor(ContextCompat.getColor(activity, R.color.pb_half_black))
                .cornerRadius(Utils.dip2px(activity, 10f)).build()
        )
        Utils.setRoundCorner(floatingView, Utils.dip2px(activity, 10f))
        binding = BjyPbLayoutPipBinding.bind(rootView)
        // Closing pauses playback and then returns the view to the activity through onResume, even
        // while the activity is in the background.
        binding.closeIv.setOnClickListener {
            player.pause()
            onResume()
        }
        binding.backIv.setOnClickListener {
            // Brings the activity's task forward by two routes: the ActivityManager call, then the
            // matching AppTask. Afterwards onResume restores the view.
            am.moveTaskToFront(
                activity.taskId,
                ActivityManager.MOVE_TASK_WITH_HOME
            )
            for (appTask in am.appTasks) {
                if (appTask.taskInfo.id == activity.taskId) {
                    appTask.moveToFront()
                    break
                }
            }
            onResume()
        }
        binding.playIv.setOnClickListener {
            // A selected icon means paused, so a tap flips the state and records in
            // isPlayingWhenPause whether min should resume playback next time.
            binding.playIv.isSelected = !binding.playIv.isSelected
            if (binding.playIv.isSelected) {
                player.pause()
                player.isPlayingWhenPause = false
            } else {
                player.play()
                player.isPlayingWhenPause = true
            }
        }
        binding.playerSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the time listener below also sets progress, and seeking on
                // that would feed back into the player.
                if (fromUser) {
                    player.seek(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        player.addOnPlayingTimeChangeListener { time, max -> binding.playerSeekBar.progress = time }
        player.addOnPlayerStatusChangeListener { status ->
            Log.d(TAG, status.name)
            // Any status other than STARTED, including buffering or end, shows the paused icon;
            // STARTED clears it again.
            binding.playIv.isSelected = status != PlayerStatus.STATE_STARTED
        }
        // Hide the controls after AUTO_HIDE_TIME seconds without touch while floating
        disposeOfAutoHide = Observable.interval(1, TimeUnit.SECONDS)
            .filter { isInPiP }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only counts while floating, because of the filter above. For example, with
                // AUTO_HIDE_TIME = 6, the sixth untouched tick hides the controls. isClearScreen
                // stops the hide being repeated on later ticks.
                noTouchTime++
                if (!isClearScreen && noTouchTime >= AUTO_HIDE_TIME) {
                    clearScreen(true)
                }
            }
        binding.root.setOnTouchListener { v, event ->
            clearScreen(false)
            noTouchTime = 0
            // Returning false leaves the event unconsumed, so the root's other touch handling
            // still runs.
            false
        }
    }

    private fun clearScreen(clear: Boolean) {
        isClearScreen = clear
        val visibility = if (clear) View.GONE else View.VISIBLE
        binding.playIv.visibility = visibility
        binding.closeIv.visibility = visibility
        binding.backIv.visibility = visibility
        binding.playerSeekBar.visibility = visibility
    }

    /**
     * Detaches the view from the floating container, then re-inserts it at its saved index with
     * its saved params. If min found no parent, the tags are absent, so the view stays detached.
     */
    private fun max(videoView: View?) {
        if (isInPiP && videoView != null) {
            isInPiP = false
            removeViewFromParent(videoView)
            // These tags are written by min. For example, a view that was child 1 of its parent
            // goes back at index 1.
            val indexOfParent = videoView.getTag(R.id.pip_index_of_parent)
            val parent = videoView.getTag(R.id.pip_parent)
            val oldLayoutParams = videoView.getTag(R.id.pip_child_params)
            if (parent != null && parent is ViewGroup && indexOfParent is Int && oldLayoutParams is ViewGroup.LayoutParams) {
                parent.addView(
                    videoView,
                    indexOfParent,
                    oldLayoutParams
                )
            }
            if (videoView is BJYVideoView) {
                videoView.setComponentVisibility(View.VISIBLE)
            }
        }
    }

    private fun min(videoView: View?) {
        if (!isInPiP && videoView != null) {
            isInPiP = true
            // Resumes playback only if the user had not paused it, and sets the icon to match.
            if (player.isPlayingWhenPause) {
                player.play()
                binding.playIv.isSelected = false
            } else {
                binding.playIv.isSelected = true
            }
            // Max and progress come from the same player values that the time listener updates, so
            // the bar stays in one unit.
            binding.playerSeekBar.max = player.duration
            binding.playerSeekBar.progress = player.currentPosition
            val videoViewParent =
                    if (videoView.getParent() is View) videoView.getParent() as ViewGroup else null
            if (videoViewParent != null) {
                var index = videoViewParent.indexOfChild(videoView)
                // Tags are saved only when the parent really lists the view, which keeps max from
                // restoring into a parent that does not hold it.
                if (index != -1) {
                    videoView.setTag(R.id.pip_index_of_parent, index)
                    videoView.setTag(R.id.pip_parent, videoViewParent)
                    videoView.setTag(R.id.pip_child_params, videoView.getLayoutParams())
                    videoViewParent.removeView(videoView)
                }
            }
            // Clears the container so it holds only the view being floated.
            binding.videoContainer.removeAllViews()
            binding.videoContainer.addView(
                videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (videoView is BJYVideoView) {
                videoView.setComponentVisibility(
                    View.GONE
                )
            }
            showFloatingView()
        }
    }

    private var dialog: AlertDialog? = null
    private var isDialogShowing = false

    private fun openOverlayDialog() {
        // The dialog is built once and reused. isDialogShowing stops a second show until the
        // dismiss listener clears it.
        if (isDialogShowing) return
        if (dialog == null) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(activity.getString(R.string.bjy_player_floating_window_tip))
            builder.setNegativeButton(
                activity.getString(R.string.bjy_player_open_later),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                    // Declining clears the SDK-wide supportPiP flag.
                    BJYPlayerSDK.supportPiP = false
                })
            builder.setPositiveButton(activity.getString(R.string.bjy_player_open_now),
                DialogInterface.OnClickListener { dialog, which ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(activity)) {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${activity.packageName}")
                            )
                            // The result comes back through the host's onActivityResult, which
                            // must forward it here with this request code.
                            activity.startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
                        }
                    }
                })
            builder.setOnDismissListener {
                isDialogShowing = false
            }
            dialog = builder.create()
        }
        isDialogShowing = true
        dialog?.show()
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            // Dismisses the dialog and shows a toast if the permission is still missing. It does
            // not enter floating mode itself.
            dialog?.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(activity)) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.bjy_player_floating_window_permission_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    private fun removeViewFromParent(view: View?) {
        val parent = view?.parent ?: return
        (parent as ViewGroup).removeView(view)
    }

    private fun requestDrawOverLays() {
        //启动画中画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            openOverlayDialog()
        } else {
            min(videoView)
        }
    }

    private fun showFloatingView() {
        if (!floatingView.isShown) {
            // A 224×126 dp window, which is 16:9.
            val width = Utils.dip2px(activity, 224f)
            val height = Utils.dip2px(activity, 126f)
            // Uses the shorter screen side, so the offset does not depend on orientation. For
            // example, a shorter side of 1080 with 212 dp converting to 636 gives xOff = 444.
            val xOff = Math.min(
                Utils.getScreenWidth(activity),
                Utils.getScreenHeight(activity)
            ) - Utils.dip2px(activity, 212f)
            val yOff = 0

            floatingView.show(width, height, xOff, yOff)
        }
    }

    fun onDestroy() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        dialog?.dismiss()
        // Stops the auto-hide tick. It would otherwise keep running after the activity is gone.
        disposeOfAutoHide?.dispose()
    }

    fun onResume() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
        // Dismissing the window before max means the view is detached from a window that is no
        // longer shown before it is re-parented.
        max(videoView)
    }

    fun onStop(view: View) {
        videoView = view
        requestDrawOverLays()
    }

    companion object {
        const val TAG = "PiPHelper"
        /**
         * The request code used to match the overlay settings result in onActivityResult.
         */
        const val OVERLAY_PERMISSION_REQ_CODE = 66
        /**
         * Seconds without touch before the controls hide. It is compared against noTouchTime.
         */
        const val AUTO_HIDE_TIME = 6L
    }

}
