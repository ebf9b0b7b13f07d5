/*
 * Hosts a pager with two tabs whose pages are both PPTOutlineFragment: page 0 is created with
 * isOutline true and page 1 with false. The pager adapter uses the child fragment manager, so the
 * pages are nested in this fragment, and it takes each tab title from string resources. The tab
 * strip is styled and then linked to the pager, which gives one tab per page.
 */
package com.baijiayun.videoplayer.ui.playback.ppt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbFragmentPptTripleBinding

class PPTTripleFragment : Fragment() {
    private var _binding: BjyPbFragmentPptTripleBinding? = null
    private val binding: BjyPbFragmentPptTripleBinding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BjyPbFragmentPptTripleBinding.bind(inflater.inflate(R.layout.bjy_pb_fragment_ppt_triple, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // childFragmentManager ties the pages to this fragment's lifecycle, and getItem runs only
        // when the manager has no fragment for that position yet.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return 2
            }

            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    PPTOutlineFragment.newInstance(true)
                } else {
                    PPTOutlineFragment.newInstance(false)
                }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return getString(if (position == 0) R.string.bjy_player_video_ppt_outline else R.string.bjy_player_video_ppt_preview)
            }
        }
        // The first color is for unselected tab text and the second is for the selected tab, which
        // matches the indicator color set below.
        binding.tab.setTabTextColors(ContextCompat.getColor(view.context, R.color.pb_main_color), ContextCompat.getColor(view.context, R.color.pb_product_color))
        binding.tab.setSelectedTabIndicatorColor(ContextCompat.getColor(view.context, R.color.pb_product_color))
        // Runs after the adapter is set, so the tabs are built from getCount and getPageTitle.
        binding.tab.setupWithViewPager(binding.viewPager)
    }

    companion object {
        fun newInstance(): PPTTripleFragment {
            val args = Bundle()
            val fragment = PPTTripleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
