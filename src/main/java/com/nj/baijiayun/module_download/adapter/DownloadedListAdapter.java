/*
 * Shows finished downloads in a list with optional delete checkboxes, built on
 * CommonDownloadAdapter, which supplies selectMode, the inflater, the item store and the listeners
 * used here. addCompletedItems keeps only videos whose status is 1 and stores them as unchecked
 * wrappers, and onBindItem fills each row from its wrapper. Each row's checkbox reports to the
 * shared checkedChangeListener, while a long press goes to itemLongClickListener together with the
 * row's item.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.realmbean.DownloadVideo;
import com.nj.baijiayun.module_common.utils.FormatUtils;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.bean.CheckableWrapper;
import com.nj.baijiayun.module_download.utils.DownloadIconUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadedListAdapter extends CommonDownloadAdapter<DownloadedListAdapter.DownloadedViewHolder> {


    public DownloadedListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(DownloadedViewHolder holder, CheckableWrapper<DownloadVideo> item, int position) {
        // Holders are reused, so the box's visibility and checked state are set from the wrapper
        // on every bind rather than left over from a previous row.
        if (selectMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(item.isChecked());
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        DownloadVideo video = item.getItem();
        holder.nameText.setText(video.getFileName());
        holder.typeIcon.setImageResource(DownloadIconUtils.getIconResId(item.getItem().getFileType()));
        holder.timeText.setText(FormatUtils.formatTime(video.getDownloadTime()));
    }

    /**
     * Only videos with download status 1 are kept: for three videos with statuses 1, 0 and 1, two
     * wrappers reach addAll, and needNotify is passed on as given.
     */
    public void addCompletedItems(List<DownloadVideo> items, boolean needNotify) {
        List<CheckableWrapper<DownloadVideo>> wrappers = new ArrayList<>();
        for (DownloadVideo e : items) {
            // only finished downloads are listed here
            if (e.getDownloadStatus() == 1) {
                wrappers.add(wrapItem(e));
            }
        }
        addAll(wrappers, needNotify);
    }

    @Override
    protected DownloadedViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {

        final DownloadedViewHolder completedViewHolder = new DownloadedViewHolder(inflater.inflate(R.layout.download_recycler_item_video_item, null), checkedChangeListener);
        //long press
        completedViewHolder.itemView.setOnLongClickListener(v -> {
            // getAdapterPosition is negative while the holder has no valid position. The long
            // press is then still reported as handled by returning true, as it is when no listener
            // is set.
            int pos = completedViewHolder.getAdapterPosition();
            if (pos >= 0 && itemLongClickListener != null) {
                return itemLongClickListener.onItemLongClick(pos, v, getItem(pos));
            }
            return true;
        });
        return completedViewHolder;
    }

    @Override
    protected <T> CheckableWrapper<T> wrapItem(T item) {
        // Every wrapper starts unchecked, so newly added rows never join an existing selection.
        CheckableWrapper<T> wrapper = new CheckableWrapper<>();
        wrapper.setChecked(false);
        wrapper.setItem(item);
        return wrapper;
    }

    public static class DownloadedViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView typeIcon;
        TextView nameText;
        TextView timeText;

        public DownloadedViewHolder(View itemView, CompoundButton.OnCheckedChangeListener listener) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_delete);
            typeIcon = itemView.findViewById(R.id.iv_type);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_download_time);
            // The tag lets the single shared listener find which holder, and so which row, a
            // checkbox belongs to.
            checkBox.setTag(this);
            checkBox.setOnCheckedChangeListener(listener);
        }

    }
}
