// Stands in for the data loader of the vendor's playback SDK (com.baijiayun.playback.dataloader): a
// video's comments and quizzes, asked of the playback servers' stand-in, PlaybackStore. Each answer
// comes on subscribing; a refused request ends in an error with the server's message.
package com.baijiayun.playback.dataloader;

import com.baijiayun.network.request.VideoQuizAnswerModel;
import com.baijiayun.playback.bean.models.LPCommentDataModel;
import com.baijiayun.videoplayer.bean.VideoQuizBean;

import java.util.List;

import io.reactivex.Observable;

public class PlayerDataLoader {

    private final String userAgent;

    public PlayerDataLoader(String userAgent) {
        this.userAgent = userAgent;
    }

    /** One page (from 1) of the video's comments, newest first. auth is "Bearer {video token}". */
    public Observable<LPCommentDataModel> getVideoCommentList(String auth, String videoId, int page, int pageSize) {
        return Observable.fromCallable(() -> PlaybackStore.get().comments(auth, videoId, page, pageSize));
    }

    public Observable<Boolean> postComment(String auth, String videoId, String comment, String avatar) {
        return Observable.fromCallable(() -> PlaybackStore.get().addComment(auth, videoId, comment, avatar));
    }

    public Observable<Boolean> likeComment(String auth, String videoId, String commentId, boolean isLike) {
        return Observable.fromCallable(() -> PlaybackStore.get().like(auth, videoId, commentId, isLike));
    }

    public Observable<Boolean> deleteComment(String auth, String videoId, String commentId) {
        return Observable.fromCallable(() -> PlaybackStore.get().delete(auth, videoId, commentId));
    }

    /** The quizzes of the video that this user has not answered yet. */
    public Observable<List<VideoQuizBean>> getVideoQuizList(String token, String videoId, String userNumber) {
        return Observable.fromCallable(() -> PlaybackStore.get().quizzes(token, videoId, userNumber));
    }

    public Observable<Boolean> submitQuizAnswer(String videoId, VideoQuizAnswerModel answer) {
        return Observable.fromCallable(() -> PlaybackStore.get().answer(videoId, answer));
    }
}
