package com.baijiayun.videoplayer.ui.videoplayer;

import android.content.Context;

import com.baijiayun.playback.bean.models.LPCommentDataModel;
import com.baijiayun.playback.bean.models.imodels.IExpressionModel;
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A video's comment list: the screen showing it and the presenter loading and changing it.
 */
public interface CommentContract {

    interface View {
        Context getViewContext();

        /** The list changed as a whole (refreshed, a page added, emptied). */
        void updateList();

        void updateDelete(int position);

        void updateLike(int position);

        void showMessage(String message);

        /** A refresh starts. */
        void updateView();
    }

    interface Presenter {
        void subscribe();

        void unSubscribe();

        void destroy();

        void setRouter(PBRoomRouterListener pbRoomRouterListener);

        void refreshComments();

        void loadMoreComments();

        boolean hasMore();

        void sendComment(String comment);

        void likeComment(String commentId, boolean isLike, int position);

        void deleteComment(String commentId, int position);

        ArrayList<LPCommentDataModel.LPCommentItemModel> getComments();

        List<IExpressionModel> getExpressions();
    }
}
