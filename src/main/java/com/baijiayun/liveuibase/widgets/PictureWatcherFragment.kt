/*
 * Full-window picture viewer. Each page of a ViewPager is an ImageView created on demand, loaded
 * by Glide from the matching URL, and closes the dialog when tapped. A label shows the 1-based
 * position out of the total. It is updated by the page listener and also set once directly for the
 * start page. The dialog window is stretched to full size once it exists.
 */
package com.baijiayun.liveuibase.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baijiayun.liveuibase.R
import com.bumptech.glide.Glide

/**
 * Shows the pictures at [urls] over the whole window, from the one at [index]; swiping goes
 * through them and a tap closes it. [option] is false at every call here and switches nothing.
 */
class PictureWatcherFragment(
    private val urls: List<String>,
    private val index: Int,
    private val option: Boolean
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme and only removes the title.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bjy_base_fragment_picture_watcher, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val indexTv = view.findViewById<TextView>(R.id.picture_watcher_index)
        val pager = view.findViewById<ViewPager>(R.id.picture_watcher_pager)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size

            // instantiateItem returns the page view itself as its key, so a page matches by
            // identity.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                ImageView(container.context).also {
                    // This variant does not throw if the fragment's state has already been saved
                    // when the tap arrives.
                    it.setOnClickListener { dismissAllowingStateLoss() }
                    // Binding Glide to the ImageView ties the load to that view's lifecycle.
                    Glide.with(it).load(urls[position]).into(it)
                    container.addView(it)
                }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // Pages that scroll out of the pager's range are removed and are recreated by
                // instantiateItem when needed.
                container.removeView(item as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Positions are 0-based, so the third of five pictures formats as 3 and 5.
                indexTv.text = getString(R.string.bjy_base_picture_index, position + 1, urls.size)
            }
        })
        pager.currentItem = index
        // The label is set here because onPageSelected does not fire when the start index is 0,
        // which is no change.
        indexTv.text = getString(R.string.bjy_base_picture_index, index + 1, urls.size)
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart because the dialog's window exists by then, and without
        // this the dialog would wrap its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
