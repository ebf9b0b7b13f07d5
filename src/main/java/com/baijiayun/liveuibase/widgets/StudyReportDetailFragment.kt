package com.baijiayun.liveuibase.widgets

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.baijiayun.livecore.ppt.BJWebViewImpl
import com.baijiayun.livecore.utils.LPJsonUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.FragmentLayoutWhiteStudyReportDetailBinding

/**
 * Shows a study report page in a web view; the toolbar flags must be set before the view is
 * created, because they are read only in init.
 */
class StudyReportDetailFragment : BasePadFragment() {
    companion object {
        private const val REPORT_URL = "report_url"
        private const val REPORT_NO = "report_no"
        /**
         * Stores both values in the fragment arguments, and init reads them back from there;
         * either may be null.
         */
        fun newInstance(reportUrl: String?, reportNumber: String?): StudyReportDetailFragment {
            val args = Bundle()
            args.putString(REPORT_URL, reportUrl)
            args.putString(REPORT_NO, reportNumber)
            val fragment = StudyReportDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Name under which the JSObj bridge is exposed to the page's JavaScript.
     */
    private val WINDOW_NAME = "bjlapp"
    private var binding: FragmentLayoutWhiteStudyReportDetailBinding? = null
    private var reportUrl: String? = null
    private var reportNumber: String? = null
    private var isShowToolBar = false
    private var isPad = false
    private var showBlackboardImageListener: ShowBlackboardImageListener? = null

    interface ShowBlackboardImageListener {
        fun requestImageAndShow(reportNumber: String?)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_white_study_report_detail
    }

    /**
     * Joins the extra parameters with '&', so a?id=5 becomes a?id=5&is_webview=1&argType=1; a null
     * reportUrl gives null.
     */
    private val appendAppFieldUrl: String?
        get() = if (null == reportUrl) null else "$reportUrl&is_webview=1&argType=1"

    override fun init(view: View) {
        // Read again on every init, so values set by updateReportUrl are replaced by the arguments
        // if the view is recreated.
        reportUrl = arguments?.getString(REPORT_URL)
        reportNumber = arguments?.getString(REPORT_NO)
        binding = FragmentLayoutWhiteStudyReportDetailBinding.bind(view)
        binding?.let {
            if (isShowToolBar) {
                it.toolbarBackIv.visibility = View.VISIBLE
                it.toolbarBackIv.setOnClickListener { activity?.finish() }
                it.toolbarTitleTv.visibility = View.VISIBLE
                // On pad the title is only centered vertically; otherwise it is centered both
                // ways.
                it.toolbarTitleTv.gravity = if (isPad) Gravity.CENTER_VERTICAL else Gravity.CENTER
            } else {
                it.toolbarBackIv.visibility = View.GONE
                it.toolbarTitleTv.visibility = View.GONE
            }
        }
        binding?.detailWebView?.apply {
            // The page asks the app to show the blackboard image of this report
            enableJavaScript(JSObj { data: String? ->
                data?.let {
                    val previewImage = LPJsonUtils.toJsonObject(it)["preview_blackboard_img"]
                    // The image is requested only when the JSON has preview_blackboard_img equal
                    // to 1; a missing key gives null and nothing happens.
                    if (previewImage != null && previewImage.asInt == 1) {
                        // Nothing happens if no listener was set; the current reportNumber is
                        // passed, which updateReportUrl may have changed.
                        showBlackboardImageListener?.requestImageAndShow(reportNumber)
                    }
                }
            }, WINDOW_NAME)
            enableCache()
            // Compatibility mode lets a secure page load some insecure content instead of blocking
            // all of it.
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            setWebViewClient(object : BJWebViewImpl.BJWebViewClient() {})
            loadUrl(appendAppFieldUrl)
        }

    }

    fun setIsPad(isPad: Boolean) {
        this.isPad = isPad
    }

    fun setIsShowToolbar(isShowToolBar: Boolean) {
        this.isShowToolBar = isShowToolBar
    }

    fun setShowImageListener(listener: ShowBlackboardImageListener) {
        showBlackboardImageListener = listener
    }

    /**
     * Returns false while no view is bound, so a host can send back presses to the page history
     * first and fall back otherwise.
     */
    fun canGoBack(): Boolean {
        return binding?.detailWebView?.canGoBack() ?: false
    }

    fun goBack() {
        binding?.detailWebView?.goBack()
    }

    fun updateReportUrl(url: String, reportNumber: String) {
        reportUrl = url
        this.reportNumber = reportNumber
        // Before init no web view exists, so only the fields change, and init then overwrites them
        // from the arguments.
        if (binding?.detailWebView != null) {
            binding!!.detailWebView.clearHistory()
            binding!!.detailWebView.loadUrl(appendAppFieldUrl)
        }
    }

    override fun onDestroy() {
        // Destroys the web view before the fragment finishes its own teardown.
        if (binding != null) binding!!.detailWebView.destroy()
        super.onDestroy()
    }
}
