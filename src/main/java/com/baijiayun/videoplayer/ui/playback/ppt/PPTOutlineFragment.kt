/*
 * Shows a list of entries from the playback view model shared with the activity, in one of two
 * modes chosen by a boolean argument. newInstance stores that flag in the arguments. onViewCreated
 * reads it, builds the adapter with its negation, and makes a tapped entry seek playback. Two
 * LiveData observers bound to the view's lifecycle feed the adapter: one replaces its data, and
 * the other marks the entry for the current playing time.
 */
package com.baijiayun.videoplayer.ui.playback.ppt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.playback.util.DisplayUtils
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbFragmentPptOutlineBinding
import com.baijiayun.videoplayer.ui.playback.viewsupport.LinearLayoutWrapManager
import com.baijiayun.videoplayer.ui.utils.BaseViewModelFactory
import com.baijiayun.videoplayer.ui.viewmodel.VideoPlayTripleViewModel

class PPTOutlineFragment : Fragment() {
    private var _binding: BjyPbFragmentPptOutlineBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, so only use
     * it while the view exists.
     */
    private val binding get() = checkNotNull(_binding)

    // Shared with the host activity so all pages observe the same playback state
    private val viewModel by lazy {
        // activity!! throws if the fragment is detached when this is first read, which here
        // happens in onViewCreated.
        ViewModelProvider(activity!!, BaseViewModelFactory { VideoPlayTripleViewModel() })
                .get(VideoPlayTripleViewModel::class.java)
    }

    private var adapter: PPTOutlineAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BjyPbFragmentPptOutlineBinding.bind(
                layoutInflater.inflate(R.layout.bjy_pb_fragment_ppt_outline, container, false))
        return binding.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy after the
        // view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key falls back to false, the non-outline mode.
        val isOutline = arguments?.getBoolean(IS_OUTLINE, false) ?: false

        adapter = PPTOutlineAdapter(!isOutline)
        adapter?.setListener {
            viewModel.seek(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutWrapManager(view.context)
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(DisplayUtils.dip2px(view.context, 12f)))
        binding.recyclerView.adapter = adapter

        // Null emissions are skipped, so the adapter keeps its last data until a non-null value
        // arrives.
        viewModel.tripartiteScreenLiveData.observe(viewLifecycleOwner) { screen ->
            screen?.also {
                adapter?.setData(it)
            }
        }

        viewModel.playingTimeLiveData.observe(viewLifecycleOwner) { time ->
            time?.also {
                adapter?.setChecked(it)
            }

        }
    }

    companion object {
        const val IS_OUTLINE = "is_outline"
        fun newInstance(isOutline: Boolean): PPTOutlineFragment {
            val arguments = Bundle()
            arguments.putBoolean(IS_OUTLINE, isOutline)
            val fragment = PPTOutlineFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
