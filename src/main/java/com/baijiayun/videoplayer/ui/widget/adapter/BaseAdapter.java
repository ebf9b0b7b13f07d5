package com.baijiayun.videoplayer.ui.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.bean.keyframe.KeyFrameBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A player list (key frames...) that is given its items and the playing time.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<? extends KeyFrameBean> list = new ArrayList<>();

    public abstract void setData(List<? extends KeyFrameBean> list);

    /** The playing time, in seconds. */
    public abstract void update(int offset);
}
