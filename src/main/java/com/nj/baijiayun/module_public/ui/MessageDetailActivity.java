/*
 * Shows a paged list of the messages for one message type, whose type and title arrive as intent
 * extras. processLogic requests the first page with isRefresh true, and each load-more requests
 * the next page with false, while pull-to-refresh is turned off. The presenter delivers each page
 * through setMessageDetailList and ends the loading state through loadFinish. Tapping a message
 * navigates according to its extras, and a jump to home also closes this screen and the message
 * list.
 */
package com.nj.baijiayun.module_public.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.helper.RefreshHelper;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.MessageNavigator;
import com.nj.baijiayun.module_public.bean.MessageDetailBean;
import com.nj.baijiayun.module_public.mvp.contract.MessageDetailContract;
import com.nj.baijiayun.module_public.util.ClickUtil;
import com.nj.baijiayun.refresh.recycleview.RecyclerDivider;
import com.nj.baijiayun.refresh.smartrv.NxRefreshLayout;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;
import com.nj.baijiayun.refresh.smartrv.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/public/message_detail")
public class MessageDetailActivity extends BaseAppActivity<MessageDetailContract.Presenter> implements MessageDetailContract.MessageDetailView {

    private String messageTitle;

    private NxRefreshView refreshView;

    private List<MessageDetailBean> detailList;

    private DetailAdapter adapter;

    /**
     * Defaults to 0 when the extra is absent. The same value is sent with every page request.
     */
    private int messageConfigType;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_message_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        messageConfigType = getIntent().getIntExtra("message_config_type", 0);
        messageTitle = getIntent().getStringExtra("messageTitle");
        setPageTitle(messageTitle);
        refreshView = findViewById(R.id.refreshLayout);
        detailList = new ArrayList<>();
        adapter = new DetailAdapter(this, detailList);
        refreshView.setAdapter(adapter);
        refreshView.getRecyclerView().addItemDecoration(RecyclerDivider.create().setHeight(1).setShowLastLine(false));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getMessageDetail(true, messageConfigType);
    }

    @Override
    protected void registerListener() {
        refreshView.setEnableLoadMore(true);
        // Refresh is disabled, so the onRefresh callback below never needs to do anything.
        refreshView.setEnableRefresh(false);
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(NxRefreshLayout nxRefreshLayout) {

            }

            @Override
            public void onLoadMore(NxRefreshLayout nxRefreshLayout) {
                mPresenter.getMessageDetail(false, messageConfigType);
            }
        });
    }

    @Override
    public void setMessageDetailList(List<MessageDetailBean> messageDetails, boolean isRefresh) {
        // Load-more is turned back on with each delivered page.
        refreshView.setEnableLoadMore(true);
        // A refresh replaces the rows, and a load-more appends them. For example, 10 rows plus a
        // page of 10 gives 20.
        if (isRefresh) {
            detailList.clear();
            detailList.addAll(messageDetails);
        } else {
            detailList.addAll(messageDetails);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFinish(boolean haveMore) {
        // RefreshHelper ends the loading state and uses haveMore to decide whether further pages
        // can be loaded.
        RefreshHelper.finishLoad(haveMore, refreshView);
    }

    /**
     * An inner class rather than a static one, so a click handler can call
     * MessageDetailActivity.this.finish().
     */
    class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {

        private List<MessageDetailBean> details;

        private Context context;

        public DetailAdapter(Context context, List<MessageDetailBean> details) {
            this.context = context;
            this.details = details;
        }

        @Override
        public void onBindViewHolder(@NonNull final DetailViewHolder holder, final int position) {
            final MessageDetailBean messageDetail = details.get(position);
            holder.dateView.setText(messageDetail.getCreated_time());
            // The content and the highlight text are joined into one HTML string, and the
            // highlight is wrapped in a font tag so it appears in a separate color after a gap.
            // Any markup inside the content is also parsed as HTML.
            Spanned spanned = Html.fromHtml(messageDetail.getContent() + "      <font color= #F43939>" + messageDetail.getHighlight_char() + "</font>");
            holder.contentView.setText(spanned);
            holder.itemLayout.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // MessageNavigator chooses the target screen from the message's extras, including
                // its jump type.
                MessageNavigator.navigate(context, messageDetail.getExtras());
                // For a jump to home, this screen and MessageActivity are closed so they do not
                // stay on the back stack under the home screen.
                if (messageDetail.getExtras().getJump_type() == MessageNavigator.JUMP_HOME) {
                    MessageDetailActivity.this.finish();
                    com.nj.baijiayun.basic.manager.AppManager.getAppManager().finishActivity(MessageActivity.class);
                }
            });
        }

        @NonNull
        @Override
        public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.public_item_message_detail, parent, false);
            return new DetailViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return details.size();
        }

        class DetailViewHolder extends RecyclerView.ViewHolder {

            private TextView dateView;

            private TextView contentView;

            private RelativeLayout itemLayout;

            public DetailViewHolder(@NonNull View itemView) {
                super(itemView);
                dateView = itemView.findViewById(R.id.tv_date);
                contentView = itemView.findViewById(R.id.tv_message_detail);
                itemLayout = itemView.findViewById(R.id.rl_message_detail);
            }
        }
    }
}
