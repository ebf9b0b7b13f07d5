/*
 * Builds the download screen's list: an optional header row summarising videos still downloading,
 * then one row per course that has downloaded videos. setData compares the incoming
 * VideoWrapperBean with the data already held. applyData then either rebuilds the folder wrappers
 * and refreshes every row, or only swaps the downloading list and redraws the header. While the
 * header shows, folder index equals adapter position minus one, which getWrapperAt undoes.
 * setSelectMode hides the header and shows checkboxes, and checkAll, toggleChecked,
 * getCheckedItems and deleteChecked work on folderWrappers together with the course-to-videos map.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadVideo;
import com.nj.baijiayun.downloader.utils.SizeFormatter;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.bean.CheckableWrapper;
import com.nj.baijiayun.module_download.bean.VideoWrapperBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 视频下载列表
 */
public class VideoDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first setData; when non-empty and select mode is off, this list drives the
     * header row at position 0.
     */
    private List<DownloadVideo> downloadingItems; //downloading items
    /**
     * Maps each downloaded course to its videos; folderWrappers holds one wrapper per key, and
     * each folder row looks up its video list here by the wrapper's course.
     */
    private Map<DownloadCourse, List<DownloadVideo>> downloadedItems;

    /**
     * Folder rows in the map's keySet order; this list holds each folder's checked state, and an
     * index into it equals adapter position minus one while the header row is shown.
     */
    private List<CheckableWrapper<DownloadCourse>> folderWrappers = new ArrayList<>(); //folder collection
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * While true, the header row is hidden and each folder shows its checkbox.
     */
    private boolean selectMode = false;
    ItemActionListener itemActionListener;
    protected FolderClickListener folderClickListener;
    private SelectionChangedListener selectionChangedListener;
    private DownloadingClickListener downloadingClickListener;

    public VideoDownloadAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Maps the clicked adapter position back to a folder through getWrapperAt, which removes
        // the header offset, and passes the course name as the action string.
        this.folderClickListener = new FolderClickListener() {
            @Override
            public void onFolderItemClick(int position, View v) {
                if (itemActionListener != null) {
                    DownloadCourse course = getWrapperAt(position).getItem();
                    itemActionListener.onItemAction(course.getCourseName(), position);
                }
            }
        };
    }


    public void setSelectionChangedListener(SelectionChangedListener selectionChangedListener) {
        this.selectionChangedListener = selectionChangedListener;
    }

    @Override
    public int getItemCount() {
        // Header row plus one row per folder: with 2 videos downloading and 3 courses done this is
        // 4, and 3 in select mode, where the header is dropped.
        int extraCount = 0;
        if (hasDownloadingFolder()) {
            extraCount = 1;
        }
        return extraCount + folderWrappers.size();
    }

    // 1: downloading folder header, 2: downloaded course folder
    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while hasDownloadingFolder is true.
        if (position == 0 && hasDownloadingFolder()) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            DownloadingViewHolder h = (DownloadingViewHolder) holder;
            // hasDownloadingFolder guarantees at least one element, so get(0) works; the first
            // downloading video's course is shown as the latest course.
            DownloadVideo downloadingItem = downloadingItems.get(0);
            h.lastCourseText.setText(downloadingItem.getCourse().getCourseName());
            h.progressBar.setProgress(computeProgress(downloadingItems));
            h.countText.setText(context.getString(R.string.download_count_format, downloadingItems.size()));
            h.speedText.setText(context.getString(R.string.download_speed_format,
                    sumDownloadSpeed(downloadingItems)));
            return;
        }
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        CheckableWrapper<DownloadCourse> wrapper = getWrapperAt(position);
        if (selectMode) {
            folderViewHolder.selectBox.setVisibility(View.VISIBLE);
            folderViewHolder.selectBox.setChecked(wrapper.isChecked());
        } else {
            folderViewHolder.selectBox.setVisibility(View.GONE);
        }
        DownloadCourse item = wrapper.getItem();
        folderViewHolder.folderNameText.setText(item.getCourseName());

        // A course with no list in the map shows a count of 0 and a size summed over nothing.
        List<DownloadVideo> downloadVideos = downloadedItems.get(item);
        int folderCount = downloadVideos == null ? 0 : downloadVideos.size();
        folderViewHolder.folderDescText.setText(context.getString(R.string.download_folder_desc_format, folderCount, sumDownloadedSize(downloadVideos)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The click listener is captured when the holder is created, so
            // setDownloadingClickListener only affects holders created afterwards.
            return new DownloadingViewHolder(inflater.inflate(R.layout.download_recycler_item_downloading_folder, null), downloadingClickListener);
        }
        return new FolderViewHolder(inflater.inflate(R.layout.download_recycler_item_video_folder, null), folderClickListener,
                (buttonView, isChecked) -> {
                    // Checkboxes are shown and set only in select mode, where there is no header
                    // row, so the adapter position is used directly as the folder index. A
                    // negative position skips the update, but the selection listener still runs.
                    FolderViewHolder viewHolder = (FolderViewHolder) buttonView.getTag();
                    int position = viewHolder.getAdapterPosition();
                    if (position >= 0) {
                        folderWrappers.get(position).setChecked(isChecked);
                    }
                    if (selectionChangedListener != null) {
                        selectionChangedListener.onSelectionChanged(isAllChecked(isChecked));
                    }
                });
    }

    /**
     * Adds the total sizes of a course's videos before formatting; a null list gives the formatted
     * size of 0.
     */
    private String sumDownloadedSize(List<DownloadVideo> downloadVideos) {
        long sum = 0;
        if (downloadVideos != null) {
            for (DownloadVideo downloadVideo : downloadVideos) {
                sum = sum + downloadVideo.getTotalSize();
            }
        }
        return SizeFormatter.formatSize(sum);
    }

    /**
     * Per-item speeds are added and formatted by the same size formatter; the caller places the
     * result into the speed string.
     */
    private String sumDownloadSpeed(List<DownloadVideo> downloadingItems) {
        long total = 0;
        for (DownloadVideo item : downloadingItems) {
            total += item.getDownloadSpeed();
        }
        return SizeFormatter.formatSize(total);
    }

    /**
     * Unchecking one box always means not all are checked, so the scan runs only after a check,
     * and then every folder must be checked to return true.
     */
    private boolean isAllChecked(boolean isSelected) {
        if (!isSelected) {
            return false;
        }
        for (CheckableWrapper<DownloadCourse> wrapper : folderWrappers) {
            if (!wrapper.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Select mode hides the header, which also lowers getItemCount by one and removes the offset
     * in getWrapperAt.
     */
    private boolean hasDownloadingFolder() {
        return downloadingItems != null && downloadingItems.size() > 0 && !selectMode;
    }

    private CheckableWrapper<DownloadCourse> getWrapperAt(int index) {
        // With the header shown, adapter position 1 maps to folder 0; without it, positions and
        // indexes match.
        int realPosition = hasDownloadingFolder() ? index - 1 : index;
        return folderWrappers.get(realPosition);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Progress is downloaded bytes over total bytes across all in-flight videos, as a percentage:
     * 50 of 200 gives 25. A zero total returns 0 instead of dividing by zero.
     */
    private int computeProgress(List<DownloadVideo> downloadingItems) {
        long totalSize = 0;
        long downloadedSize = 0;
        for (DownloadVideo item : downloadingItems) {
            totalSize += item.getTotalSize();
            downloadedSize += item.getDownloadedSize();
        }
        if (totalSize == 0) {
            return 0;
        }
        return (int) ((downloadedSize * 100) / totalSize);
    }

    /**
     * Removing through the iterator allows deletion while walking the list, and each checked
     * course is dropped from both the map and the folder list. Returns true when no folders
     * remain, for example after checking and deleting all of them.
     */
    public boolean deleteChecked() {
        Iterator<CheckableWrapper<DownloadCourse>> it = folderWrappers.iterator();
        while (it.hasNext()) {
            CheckableWrapper<DownloadCourse> itemCheckableWrapper = it.next();
            if (itemCheckableWrapper.isChecked()) {
                downloadedItems.remove(itemCheckableWrapper.getItem());
                it.remove();
            }
        }
        notifyDataSetChanged();
        return folderWrappers.isEmpty();
    }

    public void setData(VideoWrapperBean wrapperBean) {
        // A first call, or any change in either item count, forces a rebuild; when changed is
        // false applyData only refreshes the downloading header.
        boolean changed = false;
        Map<DownloadCourse, List<DownloadVideo>> downloadedItems = wrapperBean.getDownloadedItems();
        if (downloadingItems == null || this.downloadedItems == null
                || downloadingItems.size() != wrapperBean.getDownloadingItems().size()
                || downloadedItems.size() != this.downloadedItems.size()) {
            changed = true;
        } else {
            // Equal counts can still hide a change. With old {A: 2 videos, B: 1} and new {A: 2, C:
            // 1}, C has no old list, so the data is rebuilt. When nothing differs, the existing
            // wrappers keep their checked states.
            for (DownloadCourse course : downloadedItems.keySet()) {
                List<DownloadVideo> oldVideos = this.downloadedItems.get(course);
                if (oldVideos == null || oldVideos.size() != downloadedItems.get(course).size()) {
                    changed = true;
                    break;
                }
            }
        }

        applyData(wrapperBean, changed);

    }

    private void applyData(VideoWrapperBean wrapperBean, boolean changed) {
        if (changed) {
            // A rebuild replaces both collections and creates fresh unchecked wrappers, so any
            // selection is lost and the whole list is refreshed.
            downloadingItems = wrapperBean.getDownloadingItems();
            downloadedItems = wrapperBean.getDownloadedItems();
            folderWrappers.clear();
            if (downloadedItems != null) {
                for (DownloadCourse course : downloadedItems.keySet()) {
                    folderWrappers.add(wrapItem(course));
                }
            }
            notifyDataSetChanged();
        } else {
            // Only the downloading list is swapped. downloadedItems keeps the old map, so folder
            // rows go on reading the old lists while only the header row, if shown, is redrawn.
            downloadingItems = wrapperBean.getDownloadingItems();
            if (hasDownloadingFolder()) {
                notifyItemChanged(0);
            }
        }
    }


    /**
     * Sets every folder to the same state and reports that state as the select-all result without
     * rescanning.
     */
    public void checkAll(boolean isCheckAll) {
        for (CheckableWrapper<DownloadCourse> wrapper : folderWrappers) {
            wrapper.setChecked(isCheckAll);
        }
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(isCheckAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects the videos of every checked course into one new list; checked courses with no entry
     * in the map add nothing.
     */
    public List<DownloadVideo> getCheckedItems() {
        List<DownloadVideo> items = new ArrayList<>();
        for (CheckableWrapper<DownloadCourse> wrapper : folderWrappers) {
            if (wrapper.isChecked()) {
                DownloadCourse course = wrapper.getItem();
                List<DownloadVideo> downloadVideos = downloadedItems.get(course);
                if (downloadVideos != null) {
                    items.addAll(downloadVideos);
                }
            }
        }
        return items;
    }

    protected <T> CheckableWrapper<T> wrapItem(T item) {
        CheckableWrapper<T> wrapper = new CheckableWrapper<>();
        wrapper.setChecked(false);
        wrapper.setItem(item);
        return wrapper;
    }

    /**
     * Takes a folder index, which equals the adapter position only while the header row is hidden,
     * as it is in select mode.
     */
    public void toggleChecked(int position) {
        CheckableWrapper<DownloadCourse> wrapper = folderWrappers.get(position);
        wrapper.setChecked(!wrapper.isChecked());
        notifyItemChanged(position);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setDownloadingClickListener(DownloadingClickListener downloadingClickListener) {
        this.downloadingClickListener = downloadingClickListener;
    }

    public interface DownloadingClickListener {
        void onDownloadingClick();
    }

    public interface ItemActionListener {
        void onItemAction(String action, int position);
    }

    public interface SelectionChangedListener {
        void onSelectionChanged(boolean isSelectedAll);
    }


    /**
     * Tags both the row and its checkbox with the holder, so FolderClickListener and the
     * checked-change listener can recover its adapter position from the clicked view.
     */
    private static class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView folderIcon;
        TextView folderNameText;
        TextView folderDescText;
        CheckBox selectBox;

        public FolderViewHolder(View itemView, FolderClickListener listener,
                                CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
            super(itemView);
            itemView.setTag(this);
            itemView.setOnClickListener(listener);
            folderIcon = itemView.findViewById(R.id.iv_course);
            folderNameText = itemView.findViewById(R.id.tv_course_name);
            folderDescText = itemView.findViewById(R.id.tv_course_desc);
            selectBox = itemView.findViewById(R.id.cb_delete);
            selectBox.setTag(this);
            selectBox.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    class DownloadingViewHolder extends RecyclerView.ViewHolder {
        TextView countText;
        TextView lastCourseText;
        TextView speedText;
        ProgressBar progressBar;

        public DownloadingViewHolder(View itemView, DownloadingClickListener listener) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_download_count);
            lastCourseText = itemView.findViewById(R.id.tv_last_course);
            speedText = itemView.findViewById(R.id.tv_download_speed);
            progressBar = itemView.findViewById(R.id.pb_download);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative position means the holder is not currently bound to a row, so the
                    // click is dropped.
                    int pos = getAdapterPosition();
                    if (pos >= 0 && listener != null) {
                        listener.onDownloadingClick();
                    }
                }
            });
        }
    }

    /**
     * Reads the holder from the clicked view's tag; a missing tag or a negative adapter position
     * stops the click before it reaches onFolderItemClick.
     */
    protected abstract static class FolderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) v.getTag();
            if (viewHolder == null) return;
            int pos = viewHolder.getAdapterPosition();
            if (pos >= 0) {
                onFolderItemClick(pos, v);
            }
        }

        public abstract void onFolderItemClick(int pos, View v);
    }


}
