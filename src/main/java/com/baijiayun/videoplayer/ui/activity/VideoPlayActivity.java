/*
 * Sets up the player first, then the comment list, whose adapter reads straight from the
 * presenter's list. The presenter reports back through the CommentContract.View methods, which
 * notify the adapter and refresh the load-more and empty views. Taps on send and load-more go to
 * the presenter, and subscribe starts loading only after every view has been found. On destroy the
 * presenter is unsubscribed and destroyed before the video view is.
 */
package com.baijiayun.videoplayer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.playback.bean.models.LPCommentDataModel;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.videoplayer.CommentContract;
import com.baijiayun.videoplayer.ui.videoplayer.CommentPresenter;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;

/**
 * The video page: plays a video by its id and token (extras videoId, token, videoPlayerConfig) over
 * its comments, which load ten at a time and can be sent, liked and deleted. Back closes it.
 */
public class VideoPlayActivity extends BaseActivity implements CommentContract.View {

    public static final String VIDEO_ID = "videoId";
    public static final String TOKEN = "token";
    public static final String CONFIG = "videoPlayerConfig";

    private BJYVideoView videoView;
    private CommentContract.Presenter presenter;
    /**
     * Created with the activity, before presenter exists; getItemCount reports 0 until then.
     */
    private final CommentAdapter adapter = new CommentAdapter();
    private View loadMore;
    private View empty;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_pb_activity_video_play);
        long videoId = getIntent().getLongExtra(VIDEO_ID, 0);
        String token = getIntent().getStringExtra(TOKEN);
        Object extra = getIntent().getSerializableExtra(CONFIG);
        // Falls back to a default config when the extra is missing or of another type.
        VideoPlayerConfig config = extra instanceof VideoPlayerConfig ? (VideoPlayerConfig) extra : new VideoPlayerConfig();
        videoView = findViewById(R.id.video_view);
        videoView.initPlayer(new VideoPlayerFactory.Builder()
                .setSupportBackgroundAudio(config.supportBackgroundAudio)
                .setSupportLooping(config.supportLooping)
                .setSupportBreakPointPlay(config.supportBreakPointPlay)
                .setContext(this)
                .setUserInfo(config.userName, config.userId)
                .setLifecycle(getLifecycle())
                .build());
        // -80007 is the controller's back event.
        videoView.setComponentEventListener((eventCode, bundle) -> {
            if (eventCode == -80007) {
                finish();
            }
        });
        // Loading starts through the video view, which already holds the player.
        videoView.setupOnlineVideoWithId(videoId, token);

        RecyclerView list = findViewById(R.id.comment_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        loadMore = findViewById(R.id.comment_load_more);
        empty = findViewById(R.id.comment_empty);
        input = findViewById(R.id.comment_input);
        // A null token is passed as an empty string.
        presenter = new CommentPresenter(this, String.valueOf(videoId), token == null ? "" : token, null);
        loadMore.setOnClickListener(v -> presenter.loadMoreComments());
        findViewById(R.id.comment_send).setOnClickListener(v -> presenter.sendComment(input.getText().toString()));
        // Called last, once every view the callbacks touch has been found.
        presenter.subscribe();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void updateList() {
        adapter.notifyDataSetChanged();
        // Asked after the list is redrawn: load-more shows only while the presenter has more, and
        // the empty view shows only when there are no comments.
        loadMore.setVisibility(presenter.hasMore() ? View.VISIBLE : View.GONE);
        empty.setVisibility(presenter.getComments().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateDelete(int position) {
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void updateLike(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A refresh starts: the input is done with. */
    @Override
    public void updateView() {
        input.setText(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unSubscribe();
        presenter.destroy();
        videoView.onDestroy();
    }

    private class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // presenter is still null when setAdapter runs in onCreate, so the count is 0 until it
            // is created.
            return presenter == null ? 0 : presenter.getComments().size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; binding
            // looks up the row's views by id each time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bjy_pb_item_comment, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LPCommentDataModel.LPCommentItemModel item = presenter.getComments().get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.comment_name)).setText(item.userName);
            ((TextView) row.findViewById(R.id.comment_content)).setText(item.content);
            TextView like = row.findViewById(R.id.comment_like);
            like.setText(item.isLike ? R.string.bjy_pb_comment_liked : R.string.bjy_pb_comment_like);
            like.setSelected(item.isLike);
            // getAdapterPosition is read when tapped, not when bound, so the index stays right
            // after rows above are removed. A like asks for the opposite of the current state.
            like.setOnClickListener(v -> presenter.likeComment(item.id, !item.isLike, holder.getAdapterPosition()));
            row.findViewById(R.id.comment_delete).setOnClickListener(v ->
                    presenter.deleteComment(item.id, holder.getAdapterPosition()));
        }
    }
}
