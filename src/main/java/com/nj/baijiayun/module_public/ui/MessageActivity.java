/*
 * Shows the list of message categories. processLogic asks the presenter for them, and the
 * presenter delivers them through setMessageClassify, which refills the list that the adapter also
 * holds and redraws it. Tapping a row opens the message detail page for that category's type and
 * name. It also marks the row as read in the local bean, which hides its new-message dot.
 */
package com.nj.baijiayun.module_public.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.MessageClassifyBean;
import com.nj.baijiayun.module_public.mvp.contract.MessageContract;
import com.nj.baijiayun.module_public.util.ClickUtil;
import com.nj.baijiayun.refresh.recycleview.RecyclerDivider;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/public/message")
public class MessageActivity extends BaseAppActivity<MessageContract.Presenter> implements MessageContract.MessageView {

    private NxRefreshView refreshView;

    /**
     * The adapter holds this same list instance, so updates must change its contents in place
     * rather than assign a new list.
     */
    private List<MessageClassifyBean> classifyList;

    private ClassifyAdapter adapter;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_confirm_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("消息通知");
        refreshView = findViewById(R.id.refreshLayout);
        classifyList = new ArrayList<>();
        adapter = new ClassifyAdapter(this, classifyList);
        refreshView.setAdapter(adapter);
        // Rows are separated by a 1-unit divider, with no divider after the last row.
        refreshView.getRecyclerView().addItemDecoration(RecyclerDivider.create().setHeight(1).setShowLastLine(false));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getMessageClassify();
    }

    @Override
    protected void registerListener() {

    }

    @Override
    public void setMessageClassify(List<MessageClassifyBean> messageClassifies) {
        // Clearing first makes each delivery replace the list instead of adding to it. An empty
        // list leaves no rows.
        classifyList.clear();
        classifyList.addAll(messageClassifies);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoDataView() {
        super.showNoDataView();
    }

    /**
     * A static nested class, so it keeps its own Context for inflating rows and loading images.
     */
    static class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ClassifyViewHolder> {

        private List<MessageClassifyBean> classifies;

        private Context context;

        public ClassifyAdapter(Context context, List<MessageClassifyBean> classifies) {
            this.context = context;
            this.classifies = classifies;
        }

        @Override
        public void onBindViewHolder(@NonNull final ClassifyAdapter.ClassifyViewHolder holder, final int position) {
            final MessageClassifyBean classify = classifies.get(position);
            // The placeholder drawable is set as the background, and the remote image then loads
            // with the same placeholder.
            holder.iconView.setBackgroundResource(R.drawable.public_ic_course_message);
            holder.contentView.setText(classify.getTitle());
            holder.titleView.setText(classify.getMsg_config_type_name());
            // The dot shows only when is_read equals 1. Any other value, including the 2 set on
            // click, hides it.
            if (classify.getIs_read() == 1) {
                holder.newMessageDot.setVisibility(View.VISIBLE);
            } else {
                holder.newMessageDot.setVisibility(View.GONE);
            }

            ImageLoader.with(context)
                    .options()
                    .placeholder(R.drawable.public_ic_course_message)
                    .load(classify.getMsg_config_img_url())
                    .into(holder.iconView);

            holder.itemLayout.setOnClickListener(view -> {
                // Quick repeated taps return early so the detail page is not opened twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/public/message_detail")
                        .withInt("message_config_type", classify.getMsg_config_type())
                        .withString("messageTitle", classify.getMsg_config_type_name())
                        .navigation();
                // This changes only the local bean, and notifyItemChanged then rebinds the row
                // without its dot. The position is the one captured when the row was bound.
                classify.setIs_read(2);
                notifyItemChanged(position);
            });
        }

        @NonNull
        @Override
        public ClassifyAdapter.ClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.public_item_message_classify, parent, false);
            return new ClassifyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return classifies.size();
        }

        static class ClassifyViewHolder extends RecyclerView.ViewHolder {

            private ImageView iconView;

            private TextView titleView;

            private TextView contentView;

            private View newMessageDot;

            private RelativeLayout itemLayout;

            public ClassifyViewHolder(@NonNull View itemView) {
                super(itemView);

                iconView = itemView.findViewById(R.id.img_message_classify);
                titleView = itemView.findViewById(R.id.tv_message_classify_title);
                contentView = itemView.findViewById(R.id.tv_message_classify_content);
                newMessageDot = itemView.findViewById(R.id.v_new_message);
                itemLayout = itemView.findViewById(R.id.rl_message);
            }
        }
    }
}
