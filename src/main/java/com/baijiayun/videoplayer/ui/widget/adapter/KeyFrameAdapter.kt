/*
 * Shows key frames (time, description and thumbnail) in a RecyclerView and highlights the row
 * whose time the playback offset has reached. setData casts each item to
 * KeyFrameModel.KeyFrameInfo, turns its "h:m:s" offset into seconds and builds a seconds-to-index
 * map that also sets the starting highlight. update(offset) then finds the last entry at or before
 * the offset, rebinds the old and new rows, and scrolls to the new one if bindRecycler was called.
 * Each row binds its time, a description collapsed when it wraps past two lines, a rounded Glide
 * thumbnail and a click that hands the item to the optional action.
 */
package com.baijiayun.videoplayer.ui.widget.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.playback.util.DisplayUtils
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameBean
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbPlayerItemKeyFrameBinding
import com.baijiayun.videoplayer.ui.utils.drawable.DrawableBuilder
import com.baijiayun.videoplayer.ui.utils.drawable.StateListDrawableBuilder

class KeyFrameAdapter(private val context: Context, private var currentOffset: Int, private val action: ((KeyFrameModel.KeyFrameInfo) -> Unit)? = null) : BaseAdapter<KeyFrameAdapter.KeyFrameViewHolder>() {

    class KeyFrameViewHolder(val binding: BjyPbPlayerItemKeyFrameBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            val radius = DisplayUtils.dip2px(binding.root.context, 4F)
            // The selected state draws a different fill from the normal state, and both have 4dp
            // corners, so setting root.isSelected in onBindViewHolder is what shows the highlight.
            binding.root.background = StateListDrawableBuilder()
                    .normal(DrawableBuilder()
                            .solidColor(Color.parseColor("#1AC7D0E6"))
                            .cornerRadius(radius)
                            .build())
                    .selected(DrawableBuilder()
                            .solidColor(Color.parseColor("#FF1E5EFF"))
                            .cornerRadius(radius)
                            .build())
                    .build()
        }
    }

    /**
     * Maps seconds to list index. mutableMapOf keeps insertion order, so the early return in
     * findRangePosition depends on the list being in ascending time order. When two items share a
     * time, the key keeps its first place in that order but holds the later index.
     */
    private val map = mutableMapOf<Int, Int>()

    private var recycler: RecyclerView? = null

    /**
     * Index of the highlighted row, or -1 when no row's time is at or before the offset.
     */
    private var lastPosition = -1

    /**
     * Characters on the first line of the most recently measured long description; 6 is used until
     * a row is measured.
     */
    private var firstLineCount = 6

    private fun convertOffset2PositionMap() {
        map.clear()
        list.forEachIndexed { index, item ->
            val keyFrameInfo = item as KeyFrameModel.KeyFrameInfo
            val second = timeToSecond(keyFrameInfo.timeOffset)
            map[second] = index
            if (second <= currentOffset) {
                lastPosition = index
            }
        }
    }

    /**
     * With map {0→0, 60→1, 125→2} and currentOffset 90, this returns 1; with an offset before the
     * first entry it returns -1.
     */
    private fun findRangePosition(): Int {
        var last = -1
        map.forEach { (offset, position) ->
            if (offset > currentOffset) {
                return last
            } else {
                last = position
            }
        }
        return last
    }

    /**
     * "01:02:05" gives 3600 + 120 + 5 = 3725. The string needs three numeric parts: fewer throws
     * IndexOutOfBoundsException, and a non-number throws NumberFormatException.
     */
    private fun timeToSecond(time: String): Int {
        val parts = time.split(":")
        return parts[0].toInt() * 3600 +
                parts[1].toInt() * 60 +
                parts[2].toInt()
    }

    /**
     * Without this call, update still moves the highlight but never scrolls.
     */
    fun bindRecycler(recyclerView: RecyclerView) {
        this.recycler = recyclerView
    }

    override fun getItemCount() = list.size

    /**
     * Every item must be a KeyFrameModel.KeyFrameInfo or the cast in convertOffset2PositionMap
     * throws; the map is rebuilt before the full rebind.
     */
    override fun setData(list: List<KeyFrameBean>?) {
        this.list = list
        convertOffset2PositionMap()
        notifyDataSetChanged()
    }

    /**
     * The offset is in seconds, the same unit as the map keys. Nothing is rebound while the offset
     * stays within the same key frame's range.
     */
    override fun update(offset: Int) {
        currentOffset = offset
        val currentPosition = findRangePosition()
        if (currentPosition != lastPosition) {
            notifyItemChanged(lastPosition)
            lastPosition = currentPosition
            notifyItemChanged(currentPosition)
            recycler?.layoutManager?.scrollToPosition(lastPosition)
        }
    }

    override fun onBindViewHolder(holder: KeyFrameViewHolder, position: Int) {
        val keyFrameInfo = list[position] as KeyFrameModel.KeyFrameInfo
        holder.binding.let {
            it.root.isSelected = lastPosition == position
            it.keyframeTimeTv.text = keyFrameInfo.timeOffset
            it.keyFrameNameTv.text = keyFrameInfo.description
            // The TextView has no layout until it is measured, so the line count is read after the
            // layout pass.
            it.keyFrameNameTv.post {
                it.keyFrameNameTv.layout?.let { layout ->
                    // Long descriptions are collapsed to about two lines; tapping the text toggles the full text
                    if (layout.lineCount > 2) {
                        val start = layout.getLineStart(0)
                        // This field is shared by every row, so the most recently measured row
                        // sets it; the cut length below is taken from it at once.
                        firstLineCount = layout.getLineEnd(0) - start
                        if (firstLineCount > keyFrameInfo.description.length) {
                            firstLineCount = keyFrameInfo.description.length
                        }
                        // Keeps firstLineCount * 2 - 1 characters, at most the whole description;
                        // with 12 characters on the first line that is 23. The click listener
                        // keeps this row's cut length.
                        val collapsedLength = minOf(firstLineCount * 2 - 1, keyFrameInfo.description.length)
                        it.keyFrameNameTv.text = keyFrameInfo.description.substring(0, collapsedLength)
                        it.openName.visibility = View.VISIBLE
                        it.openName.rotation = -90f
                        it.openName.isSelected = false
                        it.keyFrameNameTv.setOnClickListener { _ ->
                            if (it.openName.isSelected) {
                                it.keyFrameNameTv.text = keyFrameInfo.description.substring(0, collapsedLength)
                                it.openName.rotation = -90f
                                it.openName.isSelected = false
                            } else {
                                it.keyFrameNameTv.text = keyFrameInfo.description.substring(0, keyFrameInfo.description.length)
                                it.openName.rotation = 90f
                                it.openName.isSelected = true
                            }
                        }
                    } else {
                        it.openName.visibility = View.GONE
                        // A recycled row must not keep the earlier description's toggle.
                        it.keyFrameNameTv.setOnClickListener(null)
                        it.keyFrameNameTv.isClickable = false
                    }
                }
            }
            // The thumbnail loads asynchronously into the row's ImageView with 4dp rounded
            // corners.
            Glide.with(context)
                    .load(keyFrameInfo.imageUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtils.dip2px(context, 4F))))
                    .into(it.keyFrameImageIv)
            // A tap anywhere on the row passes its item to action; with no action set, the tap
            // does nothing.
            holder.binding.root.setOnClickListener {
                action?.invoke(keyFrameInfo)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyFrameViewHolder {
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // adds the view itself.
        val binding = BjyPbPlayerItemKeyFrameBinding.bind(LayoutInflater.from(context).inflate(R.layout.bjy_pb_player_item_key_frame, parent, false))
        return KeyFrameViewHolder(binding)
    }

}
