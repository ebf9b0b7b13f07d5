/*
 * Presenter for one video's comment list. It fetches pages of comments through PlayerDataLoader,
 * passing the login token as a bearer header. It keeps them in one in-memory list that the view
 * reads through getComments, and it applies delete, like and send results to that list before
 * telling the view what to redraw. Each action disposes its own previous request first, so only
 * the latest call of that kind can report back; subscribe starts with a refresh and unSubscribe
 * cancels all four kinds of request.
 */
package com.baijiayun.videoplayer.ui.videoplayer

import com.baijiayun.playback.bean.models.LPCommentDataModel
import com.baijiayun.playback.bean.models.imodels.IExpressionModel
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.playback.util.LPRxUtils
import com.baijiayun.playback.util.PBUtils
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener
import io.reactivex.disposables.Disposable

class CommentPresenter(
        val view: CommentContract.View,
        val videoId:String,
        private val loginToken:String,
        var avatar:String? = null
):CommentContract.Presenter {
    /**
     * Built on first use, with a user-agent string taken from the view's context.
     */
    private val playerDataLoader: PlayerDataLoader by lazy { PlayerDataLoader(PBUtils.getUAString(view.getViewContext())) }
    private var disposeOfGetComments: Disposable? = null
    private var disposeOfSendComment: Disposable? = null
    private var disposeOfDeleteComment: Disposable? = null
    private var disposeOfLikeComment: Disposable? = null
    private var expressions: List<IExpressionModel>? = null
    private var hasMore = false
    /**
     * The last page whose comments arrived, except that a refresh sets it back to 1 before its
     * response.
     */
    private var page = 1
    private val PAGE_SIZE = 10
    private var comments = arrayListOf<LPCommentDataModel.LPCommentItemModel>()


    override fun deleteComment(commentId: String?, position: Int) {
        LPRxUtils.dispose(disposeOfDeleteComment)
        disposeOfDeleteComment = playerDataLoader
                .deleteComment("Bearer $loginToken", videoId, commentId)
                .subscribe({ data ->
                    if (data && comments.size > position){
                        comments.removeAt(position)
                        // When the last comment is removed, the whole list is redrawn rather than
                        // animating a single removal.
                        if (comments.size == 0)
                            view.updateList()
                        else
                            view.updateDelete(position)
                    }
                },
                        { view.showMessage(it.message) })

    }

    override fun destroy() {

    }

    override fun hasMore(): Boolean = hasMore

    override fun getExpressions(): List<IExpressionModel>? = expressions

    override fun likeComment(commentId: String?, isLike:Boolean, position: Int) {
        LPRxUtils.dispose(disposeOfLikeComment)
        disposeOfLikeComment = playerDataLoader
                .likeComment("Bearer $loginToken", videoId, commentId, isLike)
                .subscribe({ data ->
                    if (data && comments.size > position){
                        // The item is changed in place, so the view only needs to rebind that row.
                        comments[position].isLike = isLike
                        view.updateLike(position)
                    }
                 },
                        { view.showMessage(it.message) })
    }

    override fun loadMoreComments() {
        // The page advances only when its comments arrive, so a failed load asks for the same page
        // again; the total check compares against all items up to and including this page.
        val nextPage = page + 1
        // This shares its disposable with refreshComments, so a refresh cancels a pending
        // load-more and the reverse.
        LPRxUtils.dispose(disposeOfGetComments)
        disposeOfGetComments = playerDataLoader
                .getVideoCommentList("Bearer $loginToken", videoId, nextPage, PAGE_SIZE)
                .subscribe({ data ->
                    page = nextPage
                    // With a total of 25, page 2 covers 20 items and hasMore stays true; page 3
                    // covers 30 items, so hasMore becomes false.
                    if (data.total <= page * PAGE_SIZE)
                        hasMore = false
                    if (data.comments.isNotEmpty()) {
                        comments.addAll(data.comments)
                        view.updateList()
                    }
                },
                        { view.showMessage(it.message) })
    }

    override fun refreshComments() {
        // hasMore is set to true without looking at the total; only a later load-more can turn it
        // off.
        page = 1
        hasMore = true
        view.updateView()
        LPRxUtils.dispose(disposeOfGetComments)
        disposeOfGetComments = playerDataLoader
                .getVideoCommentList("Bearer $loginToken", videoId, page, PAGE_SIZE)
                .subscribe({ data ->
                    comments.clear()
                    comments.addAll(data.comments)
                    view.updateList()
                },
                        { view.showMessage(it.message) })
    }

    override fun sendComment(comment: String) {
        LPRxUtils.dispose(disposeOfSendComment)
        disposeOfSendComment = playerDataLoader
                .postComment("Bearer $loginToken", videoId, comment, avatar)
                .subscribe({ data ->
                    if(data)
                        // After a successful post, comments reload from page 1 so the new comment
                        // shows in the order the server returns.
                        refreshComments()
                },
                        { view.showMessage(it.message) })


    }

    override fun getComments(): ArrayList<LPCommentDataModel.LPCommentItemModel> = comments


    override fun setRouter(pbRoomRouterListener: PBRoomRouterListener?) {}

    override fun subscribe() {
        refreshComments()
    }

    override fun unSubscribe() {
        // Cancelling here stops late responses from calling back into a view that is going away.
        LPRxUtils.dispose(disposeOfGetComments)
        LPRxUtils.dispose(disposeOfSendComment)
        LPRxUtils.dispose(disposeOfLikeComment)
        LPRxUtils.dispose(disposeOfDeleteComment)
    }

}
