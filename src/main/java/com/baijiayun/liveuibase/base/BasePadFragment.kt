/*
 * Base for the room's panels: it inflates the layout without attaching it, then binds the
 * activity's shared view model before the subclass hooks run. The local camera and mic helpers
 * never call the recorder. Each posts a (video, audio) pair to notifyLocalPlayableChanged, reading
 * the half it leaves unchanged from the recorder's current state.
 */
package com.baijiayun.liveuibase.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * A panel of the live room. Its view comes from [getLayoutId]; once it exists, [routerViewModel]
 * (the room activity's) and [contextReference] are set, then [init] and [observeActions] run.
 */
abstract class BasePadFragment : Fragment() {
    lateinit var routerViewModel: RouterViewModel
    lateinit var contextReference: Context

    abstract fun getLayoutId(): Int

    open fun init(view: View) {}

    open fun observeActions() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lateinit fields are set here, before init, so touching them earlier, such as from
        // onCreateView, throws.
        contextReference = requireContext()
        // Scoped to the activity, so all its panels share one RouterViewModel; the factory only
        // runs when the activity has none yet.
        routerViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory { RouterViewModel() })
            .get(RouterViewModel::class.java)
        init(view)
        observeActions()
    }

    fun showToastMessage(message: String) {
        Toast.makeText(contextReference, message, Toast.LENGTH_SHORT).show()
    }

    fun showDialogFragment(fragment: DialogFragment) {
        fragment.show(childFragmentManager, fragment.javaClass.simpleName)
    }

    // This device's camera and mic: the speaker list's local item publishes what is asked here.

    fun attachLocalVideo() = publishLocal(true, recorderAudio())

    /**
     * Keeps audio as the recorder reports it: with the mic attached this posts (false, true).
     */
    fun detachLocalVideo() = publishLocal(false, recorderAudio())

    fun attachLocalAVideo() = publishLocal(true, true)

    fun detachLocalAVideo() = publishLocal(false, false)

    fun attachLocalAudio() = publishLocal(routerViewModel.liveRoom.recorder.isVideoAttached, true)

    private fun recorderAudio() = routerViewModel.liveRoom.recorder.isAudioAttached

    private fun publishLocal(video: Boolean, audio: Boolean) {
        routerViewModel.notifyLocalPlayableChanged.value = video to audio
    }
}
