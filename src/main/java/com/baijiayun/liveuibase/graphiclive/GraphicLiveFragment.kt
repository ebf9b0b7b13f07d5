/*
 * Shows the host's graphic live feed, which is text posts with images, in one RecyclerView. The
 * view switches between a linear post list and a three-column grid of every image, sorted by
 * createTime with newest or oldest first. Content comes from liveEEVM in four ways: a first page-0
 * request, load-more requests for lower page numbers, pushed new and deleted messages, and config
 * changes that reload the host avatar. Each path stores its data in lpDataModel and goes through
 * updateDataModel, which re-renders using the current order and layout flags. The render methods
 * reuse the adapter already set when it matches the layout.
 */
package com.baijiayun.liveuibase.graphiclive

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.baijiayun.livecore.models.graphiclive.LPGraphicDeleteMessageModel
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.BjyBaseFragmentGraphicLiveBinding
import com.baijiayun.liveuibase.databinding.BjyBaseItemGridGraphicContentBinding
import com.baijiayun.liveuibase.databinding.BjyBaseItemLinearGraphicContentBinding
import com.baijiayun.liveuibase.widgets.PictureWatcherFragment
import com.google.android.flexbox.FlexboxLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

class GraphicLiveFragment :BasePadFragment() {
    /**
     * Set in init and cleared in onDestroyView. UI updates go through binding?.run, so callbacks
     * that arrive after the view is gone change nothing.
     */
    var binding: BjyBaseFragmentGraphicLiveBinding ?=null
    /**
     * Holds the in-flight page request. requestData disposes it before starting another, so only
     * the latest response is applied.
     */
    private var disposeOfRequestContentList: Disposable ?=null
    /**
     * Holds the current content and page number. It is created by a page-0 response or the first
     * pushed message, extended by load-more responses, and edited by push and delete events.
     * onDestroyView does not clear it, so a recreated view renders it at once in init.
     */
    private var lpDataModel: LPGraphicLiveDataModel ?=null
    /**
     * The avatar shown on every linear row. It is the default avatar resource until the host
     * avatar bitmap loads, and then that bitmap.
     */
    lateinit var defaultDrawable:Drawable
    /**
     * Page number of the first response. Only written here, and reset to 0 with the view.
     */
    private var maxPage = 0
    /**
     * True means newest first, sorted by descending createTime.
     */
    private var isReverseOrder = true //默认逆序
    /**
     * True means the linear adapter with text and images. False means the grid of image URLs.
     */
    private var isLinear = true //默认为图文混排
    var disposableOfConfigChange:Disposable ?=null
    var disposableOfNewMessage:Disposable ?=null
    var disposableOfDeleteMessage:Disposable ?=null
    /**
     * Parses createTime for every sort. Each createTime must match this pattern, because
     * SimpleDateFormat.parse throws ParseException otherwise. This one non-thread-safe formatter
     * is shared by the click listeners and the main-thread subscriptions.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    override fun getLayoutId(): Int {
        return R.layout.bjy_base_fragment_graphic_live
    }

    override fun init(view: View) {
        binding = BjyBaseFragmentGraphicLiveBinding.bind(view)
        // Must be assigned before updateAvatarDrawable or any render reads it. The !! relies on
        // the bundled default avatar resource.
        defaultDrawable = ContextCompat.getDrawable(contextReference,R.drawable.bjy_base_ic_live_default_avatar)!!
        updateAvatarDrawable()

        binding?.run{
            // The view method runs before the flag flips. With isReverseOrder true, the list is
            // shown oldest first and the flag becomes false, so afterwards the flag names the
            // order on screen.
            sequenceIv.setOnClickListener {
                if (isReverseOrder){
                    updateOrderView(lpDataModel?.list)
                } else {
                    updateReverseOrderView(lpDataModel?.list)
                }
                isReverseOrder = !isReverseOrder
            }

            // The list is sorted by the current order before the layout switch.
            // updateGridImageView and updateLinearGraphicView build a fresh adapter from the list
            // exactly as given and do not sort it.
            placeIv.setOnClickListener {
                val list = if (isReverseOrder) lpDataModel?.list?.sortedByDescending{ simpleDateFormat.parse(it.createTime)!!.time
                } else {
                    lpDataModel?.list?.sortedBy { simpleDateFormat.parse(it.createTime)!!.time
                    }
                }
                if (isLinear){
                    updateGridImageView(list)
                } else {
                    updateLinearGraphicView(list)
                }
                isLinear = !isLinear
            }

            // The first render uses whatever lpDataModel holds. On a first open that is nothing,
            // so the empty state shows and load-more stays off until data arrives.
            if (isReverseOrder){
                updateReverseOrderView(lpDataModel?.list)
            }else{
                updateOrderView(lpDataModel?.list)
            }

            // The page-0 request is posted so it runs on the main thread after the recycler's
            // pending layout pass.
            graphicContentRecycler.post {
               requestData()
            }
            // Only load-more is used; pull-to-refresh is disabled.
            smartRefreshLayout.setEnableRefresh(false)
            smartRefreshLayout.setOnLoadMoreListener {
                lpDataModel?.run {
                    // Pages count down toward older content. Each load-more asks for page - 1, and
                    // page 1 is the last one. Load-more stays disabled until
                    // updateViewHasDataOrNot turns it back on after the response renders a
                    // non-empty list, or the request fails.
                    val newPage = page
                    // At page 1 nothing older remains, so the load is finished as failed and a
                    // toast is shown. A later non-empty render, such as a pushed message or an
                    // order or layout toggle, turns load-more on again.
                    if (newPage == 1){
                        showToastMessage("无法加载更多")
                        smartRefreshLayout.finishLoadMore(false)
                    }else{
                        // A non-zero page makes requestData append to lpDataModel instead of
                        // replacing it.
                        requestData(newPage - 1)
                    }
                    smartRefreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }

    /**
     * Loads the host avatar as a bitmap, then refreshes the content. On success the bitmap
     * replaces defaultDrawable first, so the re-render shows it. Called from init and on each
     * config change.
     */
    private fun updateAvatarDrawable(){
        Glide.with(contextReference).asBitmap().load(routerViewModel.liveRoom.liveEEVM.graphicConfig.hostAvatarUrl).into(object : SimpleTarget<Bitmap?>() {
            // On failure, the content refreshes only when errorDrawable is null, and the previous
            // avatar stays.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (errorDrawable == null){
                    updateDataWhetherLoadSuccessful()
                }
            }
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                defaultDrawable = BitmapDrawable(contextReference.resources, resource)
                updateDataWhetherLoadSuccessful()
            }

            fun updateDataWhetherLoadSuccessful(){
                // Does nothing unless the graphic config status is 1 and lpDataModel exists. A
                // non-empty list is re-rendered so rows pick up the new avatar. An empty or null
                // list triggers a fresh page-0 request.
                if (routerViewModel.liveRoom.liveEEVM.graphicConfig.status == 1){
                    lpDataModel?.run {
                        if (!list.isNullOrEmpty()) {
                            updateDataModel(this, null)
                        } else {
                            requestData()
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows the model. Only [newModels], the entries just received, have their HTML content decoded:
     * the others were decoded when they arrived.
     */
    private fun updateDataModel(lpDataModel: LPGraphicLiveDataModel, newModels: List<LPGraphicLiveContentModel>?){
        this.lpDataModel = lpDataModel
        newModels?.run {
            // The plain text from Html.fromHtml(...).toString() overwrites content in the model
            // itself. That is why entries already shown are left out.
            forEach { model ->
                model.content = Html.fromHtml(model.content).toString()
            }
        }
        // Each render sorts a copy, so the stored list keeps arrival order: pushed items at index
        // 0 and load-more pages appended.
        if (isReverseOrder){
            updateReverseOrderView(this.lpDataModel?.list)
        } else {
            updateOrderView(this.lpDataModel?.list)
        }
    }

    /**
     * 选择图片视图
     */
    private fun updateGridImageView(list: List<LPGraphicLiveContentModel>?) {
        binding?.run {
            placeIv.setImageDrawable(ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_nine_grid))
            placeTv.text = getString(R.string.bjy_base_graphic_live_grid_layout)
            // For a null or empty list the lambda never runs, which makes list!! below hold; the
            // empty state shows instead.
            val isEmpty = list.isNullOrEmpty()
            updateViewHasDataOrNot(isEmpty){
                // A new adapter is built on every call. It holds the flattened URLs of all entries
                // in the given order, three per row.
                graphicContentRecycler.adapter = GraphicLiveGridAdapter(contextReference, getImageUrls(list!!))
                graphicContentRecycler.layoutManager = GridLayoutManager(contextReference, 3)
            }
        }
    }

    /**
     * The host's nickname, or the default publisher label when the room sets none.
     */
    private fun publisherName(): String {
        val nickname = routerViewModel.liveRoom.liveEEVM.graphicConfig.hostNickname
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the label.
        return if (TextUtils.isEmpty(nickname)) getString(R.string.bjy_base_graphic_live_item_publisher) else nickname
    }

    /**
     * 选择文字视图（logo、文字、图片）
     */
    private fun updateLinearGraphicView(list: List<LPGraphicLiveContentModel>?) {
        binding?.run {
            placeIv.setImageDrawable(ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_linear_layout))
            placeTv.text = getString(R.string.bjy_base_graphic_live_linear_layout)
            val isEmpty = list.isNullOrEmpty()
            updateViewHasDataOrNot(isEmpty){
                // Builds a new adapter with the current host name and avatar. The reorder methods
                // instead reuse an existing linear adapter through setContentModels.
                graphicContentRecycler.adapter = GraphicLiveLinearAdapter(contextReference, publisherName(),defaultDrawable, list!!)
                graphicContentRecycler.layoutManager = LinearLayoutManager(contextReference)
            }
        }
    }

    /**
     * 更新顺序视图
     */
    private fun updateOrderView(list: List<LPGraphicLiveContentModel>?){
        binding?.run {
            sequenceIv.setImageDrawable(ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_order))
            sequenceTv.text = getString(R.string.bjy_base_graphic_live_order)
            val isEmpty = list.isNullOrEmpty()
            updateViewHasDataOrNot(isEmpty){
               // Sorts ascending by parsed createTime into a new list. sortedBy is stable, so
               // entries created in the same second keep their stored order.
               val sortList = list!!.sortedBy {
                   simpleDateFormat.parse(it.createTime)!!.time }

                // The recycler only gets the two adapter types defined in this class. So a
                // non-null adapter that is not the grid one is the linear one, and the cast holds.
                // A null adapter, or the other type, means a new adapter is built.
                if (isLinear){
                    if (graphicContentRecycler.adapter != null && graphicContentRecycler.adapter !is GraphicLiveGridAdapter){
                        (graphicContentRecycler.adapter as GraphicLiveLinearAdapter).setContentModels(sortList,publisherName(),defaultDrawable)
                    }else{
                        updateLinearGraphicView(sortList)
                    }
                } else {
                    // Same choice for the grid. For example, sorted entries holding [a, b] and [c]
                    // give setUrls the list [a, b, c].
                    if (graphicContentRecycler.adapter != null && graphicContentRecycler.adapter !is GraphicLiveLinearAdapter){
                        (graphicContentRecycler.adapter as GraphicLiveGridAdapter).setUrls(getImageUrls(sortList))
                    }else{
                        updateGridImageView(sortList)
                    }
                }
            }
        }
    }

    /**
     * 更新逆序视图
     */
    private fun updateReverseOrderView(list: List<LPGraphicLiveContentModel>?){
        binding?.run {
            // Mirrors updateOrderView with newest first; only the header and the sort direction
            // differ.
            sequenceIv.setImageDrawable(ContextCompat.getDrawable(contextReference, R.drawable.bjy_base_ic_reverse_order))
            sequenceTv.text = getString(R.string.bjy_base_graphic_live_reverse_order)
            val isEmpty = list.isNullOrEmpty()
            updateViewHasDataOrNot(isEmpty){
                val sortList = list!!.sortedByDescending {
                    simpleDateFormat.parse(it.createTime)!!.time }
                if (isLinear){
                    if (graphicContentRecycler.adapter != null && graphicContentRecycler.adapter !is GraphicLiveGridAdapter){
                        (graphicContentRecycler.adapter as GraphicLiveLinearAdapter).setContentModels(sortList,publisherName(),defaultDrawable)
                    }else{
                        updateLinearGraphicView(sortList)
                    }
                } else {
                    if (graphicContentRecycler.adapter != null && graphicContentRecycler.adapter !is GraphicLiveLinearAdapter){
                        (graphicContentRecycler.adapter as GraphicLiveGridAdapter).setUrls(getImageUrls(sortList))
                    }else{
                        updateGridImageView(sortList)
                    }
                }
            }
        }
    }

    /**
     * 根据是否有数据更新视图
     */
    private inline fun updateViewHasDataOrNot(isEmpty:Boolean , funWhenNotEmpty:()-> Unit = {}){
        binding?.run {
            // When empty, the recycler is hidden, the no-content image and text show, and
            // load-more is turned off.
            if (isEmpty){
                graphicContentRecycler.visibility = View.GONE
                graphicNoContentIv.visibility = View.VISIBLE
                graphicNoContentTv.visibility = View.VISIBLE
                smartRefreshLayout.setEnableLoadMore(false)
            }else{
                graphicContentRecycler.visibility = View.VISIBLE
                graphicNoContentIv.visibility = View.GONE
                graphicNoContentTv.visibility = View.GONE
                // Load-more is enabled only after the adapter is set. Every non-empty render
                // enables it, even after page 1 has been reached.
                funWhenNotEmpty()
                smartRefreshLayout.setEnableLoadMore(true)
            }
        }
    }

    /**
     * Flattens each entry's imageUrls in list order. For example, entries with [a, b], [] and [c]
     * give [a, b, c], and grid positions index this flat list.
     */
    private fun getImageUrls(list: List<LPGraphicLiveContentModel>): List<String> {
        val urls = arrayListOf<String>()
        list.forEach {
            urls.addAll(it.imageUrls)
        }
        return urls
    }

    /**
     * Page 0 asks for the first page and replaces lpDataModel; any other page is appended to the
     * current model. The previous request is disposed first, so a still-pending response from it
     * is never applied.
     */
    private fun requestData(page: Int = 0){
        disposeOfRequestContentList?.dispose()
        disposeOfRequestContentList = routerViewModel.liveRoom.liveEEVM.requestGraphicLiveData(page).observeOn(AndroidSchedulers.mainThread()).subscribe({ it: LPGraphicLiveDataModel ->
            binding?.smartRefreshLayout?.finishLoadMore(true)
            if (page == 0){
                // The response's page becomes the model's page, which the load-more listener
                // counts down from. If each response carries the page it was asked for, a first
                // response with page 3 leads to requests for 2, then 1, then the toast.
                maxPage = it.page
                updateDataModel(it, it.list)
            }else{
                // A load-more response that arrives while lpDataModel is null is dropped.
                // Otherwise its entries are appended, the model takes the response's page, and
                // only those entries are decoded.
                lpDataModel?.run {
                    this.page = it.page
                    // The model's list can be null, so it is created before appending.
                    if (list == null) {
                        list = ArrayList()
                    }
                    list.addAll(it.list)
                    updateDataModel(this, it.list)
                }
            }
        }) {
            // A failed page-0 request leaves load-more as the last render set it.
            it.printStackTrace()
            showToastMessage("加载失败")
            binding?.smartRefreshLayout?.finishLoadMore(false)
            // A failed load-more turns load-more back on, so the user can try that page again.
            if (page != 0) {
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
            }
        }
    }

    override fun observeActions() {
        super.observeActions()
        // Writes the new config into roomInfo, then reloads the avatar and refreshes the content.
        // The empty error handler here, as in the two subscriptions below, lets an error end the
        // subscription silently.
        disposableOfConfigChange = routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveConfigChange.observeOn(AndroidSchedulers.mainThread()).subscribe({ newConfig: LPGraphicLiveConfigModel? ->
            //更新roomInfo配置
            routerViewModel.liveRoom.roomInfo.graphicLiveConfig = newConfig
            updateAvatarDrawable()
        }) { }
        disposableOfNewMessage = routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveNewMessage.observeOn(AndroidSchedulers.mainThread()).subscribe({ newMessage: LPGraphicLiveContentModel? ->
            if (lpDataModel == null) {
                lpDataModel = LPGraphicLiveDataModel()
                lpDataModel!!.page = 1
            }
            if (lpDataModel!!.list == null) {
                lpDataModel!!.list = ArrayList()
            }
            // Inserted at index 0, though display order still comes from sorting by createTime.
            // Only this message is passed on for HTML decoding.
            lpDataModel!!.list.add(0, newMessage)
            updateDataModel(lpDataModel!!, listOfNotNull(newMessage))
        }) { }
        disposableOfDeleteMessage = routerViewModel.liveRoom.liveEEVM.observableOfGraphicLiveDeleteMessage.observeOn(AndroidSchedulers.mainThread()).subscribe({ deleteMessageModel: LPGraphicDeleteMessageModel? ->
            if (lpDataModel != null && (lpDataModel!!.list == null || lpDataModel!!.list.isNotEmpty())) {
                val list = lpDataModel!!.list
                // Only the first entry with a matching graphicId is removed. With no match, the
                // list is unchanged but still re-rendered, and nothing is decoded.
                val deletedItem = list?.find { lpGraphicLiveContentModel: LPGraphicLiveContentModel ->
                    lpGraphicLiveContentModel.graphicId == deleteMessageModel!!.graphicId
                }
                if (deletedItem != null) list.remove(deletedItem)
                updateDataModel(lpDataModel!!, null)
            }
        }) { }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // All four subscriptions are disposed with the view. The order and layout flags return to
        // their defaults, so a recreated view starts newest first in linear layout.
        LPRxUtils.dispose(disposeOfRequestContentList)
        LPRxUtils.dispose(disposableOfConfigChange)
        LPRxUtils.dispose(disposableOfNewMessage)
        LPRxUtils.dispose(disposableOfDeleteMessage)
        isLinear = true
        isReverseOrder = true
        maxPage = 0
        binding = null
    }
    /**
     * Shows one row per entry: host avatar and name, time, plain-text content and square
     * thumbnails. Host data is held rather than read at bind time, so a changed avatar or name
     * shows only after setContentModels.
     */
    inner class GraphicLiveLinearAdapter(private val context: Context, private var hostNickname: String,private var hostAvatar: Drawable, private var list:List<LPGraphicLiveContentModel>) : RecyclerView.Adapter<GraphicLiveLinearAdapter.GraphicViewHolder>() {

        /**
         * Loaded once per adapter and used as both the Glide placeholder and the error image.
         */
        private val placeHolderDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.common_crop_image_placeholder)

        /**
         * Swaps the list and host data, then rebinds every row through notifyDataSetChanged.
         */
        fun setContentModels(models:List<LPGraphicLiveContentModel>,name: String, avatar: Drawable){
            list = models
            hostNickname = name
            hostAvatar = avatar
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: GraphicViewHolder, position: Int) {
            val item = list[position]
            holder.binding.run {
                itemPublisherAvatar.setImageDrawable(hostAvatar)
                itemPublisherName.text = hostNickname
                itemPublishTime.text = item.createTime
                itemPublishContent.text = item.content
                // Rows are recycled, so the previous entry's thumbnails are removed before this
                // entry's are added.
                flexboxLayout.removeAllViews()
                if (!item.imageUrls.isNullOrEmpty()){
                    (0 until item.imageUrls.size).forEach{
                        // Inflated with no parent, so the layout's own size attributes are
                        // dropped; the explicit LayoutParams below set the size instead.
                        val imageView = LayoutInflater.from(context).inflate(R.layout.bjy_base_item_grid_graphic_content,null) as ImageFilterView
                        val options = RequestOptions()
                            .placeholder(placeHolderDrawable)
                            .error(placeHolderDrawable)
                        Glide.with(context).load(item.imageUrls[it]).apply(options).into(imageView)
                        // it is the image's index within this entry, so the viewer opens on the
                        // tapped image among this entry's images only.
                        imageView.setOnClickListener { _ ->
                            showDialogFragment(
                                PictureWatcherFragment(
                                    item.imageUrls,
                                    it,
                                    false
                                )
                            )
                        }
                        val width =
                            context.resources.getDimension(R.dimen.bjy_base_graphic_pic_side)
                                .toInt()
                        val height = width
                        val flexBoxLp = FlexboxLayout.LayoutParams(width, height)
                        // Groups thumbnails three at a time: indexes 0–2 get order 1, 3–5 get
                        // order 2, and 6–8 get order 3.
                        flexBoxLp.order = it / 3 + 1
                        flexboxLayout.addView(imageView, flexBoxLp)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                GraphicViewHolder {
            // Inflated against parent without attaching, so the RecyclerView supplies the row's
            // layout params.
            val binding = BjyBaseItemLinearGraphicContentBinding.bind(LayoutInflater.from(context)
                .inflate(R.layout.bjy_base_item_linear_graphic_content, parent, false)
            )
            return GraphicViewHolder(binding)
        }

        inner class GraphicViewHolder(val binding: BjyBaseItemLinearGraphicContentBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Shows a grid of the image URLs from all entries, as flattened by getImageUrls.
     */
    inner class GraphicLiveGridAdapter(private val context: Context, private var list:List<String>) : RecyclerView.Adapter<GraphicLiveGridAdapter.GridViewHolder>() {

        fun setUrls(urls:List<String>){
            list = urls
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
            // position is fixed at bind time, while list is read when tapped. setUrls rebinds
            // every item, so both match, and the viewer opens over all images at that index.
            holder.itemView.setOnClickListener {
                showDialogFragment(
                    PictureWatcherFragment(
                        list,
                        position,
                        false
                    )
                )
            }
            // Unlike the linear rows, no placeholder or error image is set here.
            Glide.with(context).load(list[position]).into(holder.binding.itemGraphicIv)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                GridViewHolder { val binding = BjyBaseItemGridGraphicContentBinding.bind(LayoutInflater.from(context)
                .inflate(R.layout.bjy_base_item_grid_graphic_content, parent, false)
            )
            return GridViewHolder(binding)
        }

        inner class GridViewHolder(val binding: BjyBaseItemGridGraphicContentBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
