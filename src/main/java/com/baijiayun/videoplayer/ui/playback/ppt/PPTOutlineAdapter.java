/*
 * Shows a video's PPT pages as RecyclerView rows, either as outline text or, in a preview mode
 * fixed at construction, as a page label with its image loaded by Glide. setData supplies the
 * pages, setChecked moves the highlight by rebinding just the old and new rows, and each bound row
 * reports its page's time to the listener on tap.
 */
package com.baijiayun.videoplayer.ui.playback.ppt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.bean.TripartiteScreen;
import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.databinding.BjyPbItemOutlineTripleBinding;
import com.baijiayun.videoplayer.ui.utils.PPTUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a video's PPT in the order shown: their outline text, or (as a preview) their
 * pictures. The page shown at the playing time is marked; a tap reports the second it was shown at.
 */
public class PPTOutlineAdapter extends RecyclerView.Adapter<PPTOutlineAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int time);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final BjyPbItemOutlineTripleBinding binding;

        Holder(BjyPbItemOutlineTripleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final boolean preview;
    private TripartiteScreen screen;
    private List<TripartiteScreen.Content> pages = new ArrayList<>();
    /**
     * Position of the highlighted row; -1 means none, so setChecked skips notifying an old row in
     * that case.
     */
    private int checked = -1;
    private OnItemClickListener listener;

    public PPTOutlineAdapter(boolean preview) {
        this.preview = preview;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(TripartiteScreen screen) {
        this.screen = screen;
        // The adapter keeps the screen's own content list, not a copy; the screen is kept too
        // because preview image URLs come from its ppt fields.
        pages = screen.txt.content;
        notifyDataSetChanged();
    }

    /** Marks the page shown at this second. */
    public void setChecked(int time) {
        // findIndexWithTimes returns 0 for an empty list, so without this check row 0 would be
        // notified though no rows exist.
        if (pages.isEmpty()) {
            return;
        }
        int index = PPTUtils.findIndexWithTimes(pages, time);
        // Example: page times 0, 30, 90 and time 45 give index 1; from -1 only row 1 rebinds, and
        // a later time 100 gives index 2, rebinding rows 1 and 2.
        if (index != checked) {
            int old = checked;
            checked = index;
            if (old != -1) {
                notifyItemChanged(old);
            }
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(BjyPbItemOutlineTripleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TripartiteScreen.Content page = pages.get(position);
        BjyPbItemOutlineTripleBinding binding = holder.binding;
        binding.getRoot().setSelected(position == checked);
        binding.playStatusIv.setVisibility(position == checked ? View.VISIBLE : View.INVISIBLE);
        binding.contentTv.setText(preview
                ? binding.getRoot().getContext().getString(R.string.bjy_pb_ppt_page, page.page) : page.text);
        binding.playContentIv.setVisibility(preview ? View.VISIBLE : View.GONE);
        if (preview) {
            // The image address is the ppt base URL, then fid, sn and page number joined by
            // underscores, ending in .png.
            Glide.with(binding.playContentIv).load(screen.ppt.url.baseUrl + "/" + screen.ppt.fid + "_" + screen.ppt.sn
                    + "_" + page.page + ".png").into(binding.playContentIv);
        }
        // The listener is read at tap time, so setting it after rows are bound still works; each
        // rebind replaces the handler.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(page.time);
            }
        });
    }
}
