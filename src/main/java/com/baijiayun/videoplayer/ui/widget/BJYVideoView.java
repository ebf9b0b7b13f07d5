package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.network.request.VideoQuizAnswerModel;
import com.baijiayun.playback.dataloader.PlayerDataLoader;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.bean.VideoQuizBean;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.ui.component.ComponentContainer;
import com.baijiayun.videoplayer.ui.component.ComponentManager;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Shows a player: the picture area, kept at the video's aspect ratio once its size is known, under
 * the components of a ComponentManager (by default the controller). Several views may show one
 * player in turn; a view follows the player while it is attached to a window. It also asks the
 * playback servers for the video's quizzes and sends the answers.
 */
public class BJYVideoView extends FrameLayout {

    private final View renderView;
    private final ComponentContainer componentContainer;
    /** Hears the video's quizzes that the user has not answered yet. */
    public interface OnVideoQuizListener {
        void onVideoQuizList(List<VideoQuizBean> quizzes);
    }

    private final IBJYVideoPlayer.OnPlayerStatusChangeListener statusListener = this::onPlayerStatusChange;
    private final IBJYVideoPlayer.OnPlayingTimeChangeListener timeListener = this::onPlayingTimeChange;
    private final PublishSubject<PlayerStatus> videoStatus = PublishSubject.create();
    private final PublishSubject<Integer> playingTime = PublishSubject.create();
    private IBJYVideoPlayer player;
    private Size videoSize;
    private AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    private int renderType;
    private Disposable videoInfoSubscription;
    private Disposable quizSubscription;
    private Disposable answerSubscription;
    private String quizVideoId;

    public BJYVideoView(Context context) {
        this(context, null);
    }

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        renderView = new View(context);
        renderView.setBackgroundColor(Color.DKGRAY);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        componentContainer = new ComponentContainer(context);
        addView(componentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        componentContainer.setComponentManager(new ComponentManager(context));
    }

    public void initPlayer(IBJYVideoPlayer player) {
        if (this.player != null) {
            this.player.removeOnPlayerStatusChangeListener(statusListener);
            this.player.removeOnPlayingTimeChangeListener(timeListener);
        }
        LPRxUtils.dispose(videoInfoSubscription);
        this.player = player;
        player.addOnPlayerStatusChangeListener(statusListener);
        player.addOnPlayingTimeChangeListener(timeListener);
        videoInfoSubscription = player.getLoadVideoInfoObservable().subscribe(componentContainer::dispatchVideoInfo);
        componentContainer.setPlayer(player);
    }

    /**
     * As initPlayer(player); without its components the view shows the picture alone (a playback
     * container around it carries them).
     */
    public void initPlayer(IBJYVideoPlayer player, boolean withComponents) {
        if (!withComponents) {
            componentContainer.setComponentManager(null);
        }
        initPlayer(player);
    }

    public IBJYVideoPlayer getVideoPlayer() {
        return player;
    }

    public ComponentContainer getComponentContainer() {
        return componentContainer;
    }

    public void setComponentManager(ComponentManager componentManager) {
        componentContainer.setComponentManager(componentManager);
    }

    public void setComponentEventListener(ComponentContainer.OnComponentEventListener listener) {
        componentContainer.setOnComponentEventListener(listener);
    }

    public void sendCustomEvent(int eventCode, Bundle bundle) {
        componentContainer.dispatchCustomEvent(eventCode, bundle);
    }

    public void setupOnlineVideoWithUrl(VideoItem videoItem) {
        player.setupOnlineVideoWithVideoItem(videoItem);
    }

    public void setupOnlineVideoWithId(long videoId, String token) {
        player.setupOnlineVideoWithId(videoId, token);
    }

    /** Plays a downloaded video from its file; a missing model is a playing error. */
    public void setupLocalVideoWithDownloadModel(DownloadModel model) {
        player.setupLocalVideoWithFilePath(model == null ? null : model.getVideoFilePath());
    }

    public void pause() {
        player.pause();
    }

    public void play() {
        player.play();
    }

    /** Goes to this second. */
    public void seek(int time) {
        player.seek(time);
    }

    /** Seconds. */
    public int getDuration() {
        return player.getDuration();
    }

    /** The video loaded last, or null. */
    public VideoItem getVideoInfo() {
        return player == null ? null : player.getVideoItem();
    }

    public boolean isEnablePreventScreenCapture() {
        VideoItem item = getVideoInfo();
        return item != null && item.enablePreventScreenCapture;
    }

    public Observable<PlayerStatus> getObservableVideoStatus() {
        return videoStatus;
    }

    /** The playing time in seconds. */
    public Observable<Integer> getObservablePlayingTime() {
        return playingTime;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public int getRenderType() {
        return renderType;
    }

    /** How the picture is drawn (0 a surface, 1 a texture). */
    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public void setComponentVisibility(int visibility) {
        componentContainer.setVisibility(visibility);
    }

    /** Asks for the quizzes of the video that this user has not answered yet. */
    public void initVideoQuizList(String videoId, String userNumber, String token, OnVideoQuizListener listener) {
        quizVideoId = videoId;
        LPRxUtils.dispose(quizSubscription);
        quizSubscription = new PlayerDataLoader(PBUtils.getUAString(getContext()))
                .getVideoQuizList(token, videoId, userNumber)
                .subscribe(listener::onVideoQuizList, Throwable::printStackTrace);
    }

    /** Sends an answer to a quiz of the video given to initVideoQuizList. */
    public void sendAnswer(VideoQuizAnswerModel answer) {
        LPRxUtils.dispose(answerSubscription);
        answerSubscription = new PlayerDataLoader(PBUtils.getUAString(getContext()))
                .submitQuizAnswer(quizVideoId, answer)
                .subscribe(ok -> { }, Throwable::printStackTrace);
    }

    /** Lays the picture out at this size's aspect ratio; null or an empty size fills the view. */
    public void updateVideoSize(Size size) {
        videoSize = size;
        requestLayout();
    }

    /** Called when a video is prepared, with its size (0 x 0 when unknown). */
    protected void onVideoSizeChanged(Size size) {
        updateVideoSize(size);
    }

    /** Stops and releases the player; the view shows nothing afterwards. */
    public void onDestroy() {
        LPRxUtils.dispose(videoInfoSubscription);
        LPRxUtils.dispose(quizSubscription);
        LPRxUtils.dispose(answerSubscription);
        if (player != null) {
            player.removeOnPlayerStatusChangeListener(statusListener);
            player.removeOnPlayingTimeChangeListener(timeListener);
            player.release();
            player = null;
        }
    }

    private void onPlayerStatusChange(PlayerStatus status) {
        if (status == PlayerStatus.STATE_PREPARED) {
            onVideoSizeChanged(new Size(player.getVideoWidth(), player.getVideoHeight()));
        }
        componentContainer.dispatchPlayerStatusChange(status);
        videoStatus.onNext(status);
    }

    private void onPlayingTimeChange(int time, int duration) {
        componentContainer.dispatchPlayingTime(time);
        playingTime.onNext(time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null) {
            player.removeOnPlayerStatusChangeListener(statusListener);
            player.addOnPlayerStatusChangeListener(statusListener);
            player.removeOnPlayingTimeChangeListener(timeListener);
            player.addOnPlayingTimeChangeListener(timeListener);
            componentContainer.dispatchPlayerStatusChange(player.getPlayerStatus());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            player.removeOnPlayerStatusChangeListener(statusListener);
            player.removeOnPlayingTimeChangeListener(timeListener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoSize == null || videoSize.getWidth() <= 0 || videoSize.getHeight() <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if ((long) width * videoSize.getHeight() > (long) height * videoSize.getWidth()) {
            width = height * videoSize.getWidth() / videoSize.getHeight();
        } else {
            height = width * videoSize.getHeight() / videoSize.getWidth();
        }
        renderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
