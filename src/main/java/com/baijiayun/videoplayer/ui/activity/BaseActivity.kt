/*
 * Keeps isLandscape in step with the configuration and passes it to requestLayout after onCreate
 * and on each change, so subclasses override requestLayout to rearrange their views.
 * checkHorseLampConfig must run before startMarqueeTape, because it stores the text the tape
 * shows. For the notification, checkOrCreateNotificationChannel comes first. createNotification
 * then keeps a builder and a media session, which updatePlayState and updatePlayTime reuse; both
 * do nothing before it. onDestroy stops the marquee, cancels the notification and releases the
 * session.
 */
package com.baijiayun.videoplayer.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.baijiayun.videoplayer.bean.HorseLamp
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig

/**
 * Base of the player screens: follows the screen's orientation and lays the screen out for it,
 * once when created and again on each orientation change. It runs the video's marquee over
 * marqueeContainer, shows the playing notification (whose seek bar seeks through notificationSeekTo)
 * and shows and removes dialogs.
 */
open class BaseActivity : AppCompatActivity() {

    @JvmField
    protected var isLandscape = false

    /** Where the marquee runs. */
    protected var marqueeContainer: ViewGroup? = null
    /**
     * Set by checkHorseLampConfig and read when startMarqueeTape builds the tape.
     */
    private var marqueeText: String? = null
    /**
     * The running marquee animation, kept so a restart or onDestroy can cancel it.
     */
    private var marqueeAnimator: ValueAnimator? = null

    /**
     * Created on the first createNotification and reused by later calls; released in onDestroy.
     */
    private var mediaSession: MediaSession? = null
    /**
     * Kept so updatePlayState can swap the action and post again; being non-null also tells
     * onDestroy there is a notification to cancel.
     */
    private var notificationBuilder: Notification.Builder? = null
    /**
     * Whether the pause image was last shown; updatePlayTime reports PLAYING or PAUSED from it.
     */
    private var notificationPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the first requestLayout, in onPostCreate, matches the starting orientation.
        isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after the whole of onCreate, including a subclass's setContentView, so overrides of
        // requestLayout can find their views.
        requestLayout(isLandscape)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        requestLayout(isLandscape)
    }

    /** Landscape plays full screen, without the status bar. */
    protected open fun requestLayout(landscape: Boolean) {
        if (landscape) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /** Takes the marquee's text from the video's setting (a text, or the user's name); true when there is one. */
    protected fun HorseLamp?.checkHorseLampConfig(config: VideoPlayerConfig): Boolean {
        // No setting gives no text; TYPE_USER_NAME takes the viewer's name from config, and any
        // other type takes its own value.
        marqueeText = when {
            this == null -> null
            type == HorseLamp.TYPE_USER_NAME -> config.userName
            else -> value
        }
        // Empty text counts as none, so callers can skip starting the marquee.
        return !marqueeText.isNullOrEmpty()
    }

    /** Runs the marquee's text across marqueeContainer, again and again. */
    protected fun startMarqueeTape() {
        // Without a container there is nowhere to run, so nothing starts.
        val container = marqueeContainer ?: return
        // Stops the previous loop so two animators don't move tapes at once.
        marqueeAnimator?.cancel()
        val tape = TextView(this).apply {
            id = R.id.bjy_marquee_tape
            text = marqueeText
            setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.pb_marquee_color))
        }
        // Removes the earlier tape by its id before the new one is added, so repeated calls leave
        // one tape in the container.
        container.findViewById<TextView>(R.id.bjy_marquee_tape)?.let { container.removeView(it) }
        container.addView(tape, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Waits for a layout pass, since tape.width is 0 until the new tape has been measured.
        container.post {
            // Slides from just past the right edge to fully off the left. With a 1000 px container
            // and a 200 px tape, translationX runs from 1000 to -200 over 10 seconds, then starts
            // again.
            marqueeAnimator = ObjectAnimator.ofFloat(tape, "translationX", container.width.toFloat(), -tape.width.toFloat()).apply {
                duration = 10000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    protected fun checkOrCreateNotificationChannel() {
        // Notification channels exist only from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager().createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.bjy_player_notification_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    /**
     * Shows the playing notification (times in milliseconds): a tap opens target, its seek bar
     * seeks through notificationSeekTo.
     */
    protected fun createNotification(
        title: String?, content: String?, duration: Long, currentPlayTime: Long,
        largeIcon: Int, smallIcon: Int, @DrawableRes playImage: Int, target: Class<out Activity>
    ) {
        // Made once; later calls reuse the session and its seek callback, which hands the position
        // to notificationSeekTo.
        val session = mediaSession ?: MediaSession(this, CHANNEL_ID).also {
            it.setCallback(object : MediaSession.Callback() {
                override fun onSeekTo(pos: Long) = notificationSeekTo(pos)
            })
            it.isActive = true
            mediaSession = it
        }
        // The duration in the metadata gives the notification's seek bar its length.
        session.setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
            .putLong(MediaMetadata.METADATA_KEY_DURATION, duration).build())
        // The constructor that takes a channel id exists only from O; older versions use the one
        // without it.
        val builder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this, CHANNEL_ID) else Notification.Builder(this))
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(content)
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(this, 0,
                Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE))
            .setStyle(Notification.MediaStyle().setMediaSession(session.sessionToken))
        // 0 means no large icon, as in NotificationConfig.largeIcon.
        if (largeIcon != 0) builder.setLargeIcon(BitmapFactory.decodeResource(resources, largeIcon))
        notificationBuilder = builder
        // The builder is stored first because updatePlayState returns early without it.
        // updatePlayState posts the notification and sets the playing flag, which updatePlayTime
        // then reads.
        updatePlayState(playImage)
        updatePlayTime(currentPlayTime, duration)
    }

    /** Shows the play or pause image (the pause image while playing). */
    protected fun updatePlayState(@DrawableRes playImage: Int) {
        val builder = notificationBuilder ?: return
        // Playing is inferred from the image: only the pause drawable counts as playing, and any
        // other resource shows the play label.
        notificationPlaying = playImage == R.drawable.bjplayer_ic_notification_pause
        @Suppress("DEPRECATION")
        builder.setActions(Notification.Action.Builder(playImage,
            getString(if (notificationPlaying) R.string.bjy_player_pause else R.string.bjy_player_play), null).build())
        // Posting with the same id replaces the earlier notification instead of adding another.
        notificationManager().notify(NOTIFICATION_ID, builder.build())
    }

    /** Moves the notification's seek bar (milliseconds). */
    protected fun updatePlayTime(currentPlayTime: Long, duration: Long) {
        // The position is capped at the duration, so 95000 ms of a 90000 ms video reports 90000.
        // Speed 1 lets the system move the bar forward itself while playing.
        mediaSession?.setPlaybackState(PlaybackState.Builder()
            .setActions(PlaybackState.ACTION_SEEK_TO)
            .setState(if (notificationPlaying) PlaybackState.STATE_PLAYING else PlaybackState.STATE_PAUSED,
                currentPlayTime.coerceAtMost(duration), 1f)
            .build())
    }

    /** The notification's seek bar was moved to this time (milliseconds). */
    open fun notificationSeekTo(timeMillis: Long) {
    }

    protected fun showDialogFragment(fragment: DialogFragment?) {
        // Skips a fragment that is already added, so a second call does not add it twice.
        if (fragment == null || fragment.isAdded) return
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing; the
        // change may be lost if the state is restored.
        supportFragmentManager.beginTransaction().add(fragment, fragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    protected fun removeFragment(fragment: Fragment?) {
        if (fragment == null) return
        supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        marqueeAnimator?.cancel()
        // Cancels only a notification that createNotification made.
        if (notificationBuilder != null) {
            notificationManager().cancel(NOTIFICATION_ID)
        }
        mediaSession?.release()
    }

    private fun notificationManager() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        private const val CHANNEL_ID = "bjy_player"
        private const val NOTIFICATION_ID = 0x6a79
    }
}
