/*
 * Shows a paged list of information items of one `type`, fetched from `BaseUrl.Infomation` 20 at a
 * time, with a banner header above the list. Pull-to-refresh, load-more and `refresh()` all run
 * `getData`, which calls `infomationData`. Each response writes into the shared `list` and
 * advances `page`, and the adapter is then handed that list. On the first page, when more than
 * five items arrive, the first five move into the banner. Tapping an item that has a URL opens it
 * in `EasyFloatWebViewActivity`.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Activity.EasyFloatWebViewActivity
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.ErrorSubscriber
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.ImageTitleAdapter
import com.cn.valtabex.yomi.adapter.NewsAdapter
import com.cn.valtabex.yomi.databinding.FragmentNewsBinding
import com.cn.valtabex.yomi.databinding.LayoutBannerViewHeadBinding
import com.cn.valtabex.yomi.model.HomeBannerModel
import com.cn.valtabex.yomi.model.InfomationModel
import com.cn.valtabex.yomi.model.ListRecommendModelData
import com.cn.valtabex.yomi.model.NewsRecyclerViewItemModel
import com.cn.valtabex.yomi.model.RecommendModel
import com.cn.valtabex.yomi.utils.DateUtils
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import com.youth.banner.indicator.CircleIndicator
import rxhttp.RxHttp

class NewsFragment : BaseFragment() {
    private lateinit var binding: FragmentNewsBinding
    private lateinit var bindingHead: LayoutBannerViewHeadBinding
    /**
     * Read from the arguments under `ARG_TYPE` and sent as the "type" query parameter; it stays 0
     * when the fragment has no arguments.
     */
    private var type = 0
    private lateinit var newsAdapter: NewsAdapter
    /**
     * Shared backing list for the adapter: a first-page response clears it first, and later pages
     * append to it.
     */
    private val list: MutableList<NewsRecyclerViewItemModel> = ArrayList()
    /**
     * Next page to request. It is reset to 1 on refresh and raised only after a successful
     * response, so a retry after an error asks for the same page again.
     */
    private var page = 1
    /**
     * Banner items, rebuilt only when a first-page response arrives.
     */
    private val imgs = ArrayList<HomeBannerModel>()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        if (arguments != null) {
            type = requireArguments().getInt(ARG_TYPE)
        }

        binding = FragmentNewsBinding.inflate(inflater)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            getData() // 调用加载数据的方法
        }
        newsAdapter = NewsAdapter(list, 1, activity)
        // Load-more reuses the current `page`, which already points past the last page that
        // loaded.
        newsAdapter.loadMoreModule.setOnLoadMoreListener {
            getData() // 调用加载更多数据的方法
        }
        // 创建垂直的 LinearLayoutManager
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.newsRecyclerView.layoutManager = manager
        binding.newsRecyclerView.adapter = newsAdapter

        // The header is inflated against the RecyclerView for its layout params but not attached,
        // because `addHeaderView` attaches it.
        bindingHead = LayoutBannerViewHeadBinding.inflate(LayoutInflater.from(requireContext()),binding.newsRecyclerView,false)
        newsAdapter.addHeaderView(bindingHead.root)

        newsAdapter.addChildClickViewIds(R.id.itemView) // 添加子视图的点击事件
        newsAdapter.setOnItemChildClickListener(myItemChildClickListener)
        // Initial load, with `page` still at 1.
        getData()
    }
    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(adapter, view, position)
        // `TextUtils.isEmpty` is true for both null and "", so items without a URL ignore the tap.
        if (!TextUtils.isEmpty(newsAdapter.data.get(position).url)){
            val intent = Intent(activity, EasyFloatWebViewActivity::class.java)
            startActivity(intent.putExtra("url", newsAdapter.data.get(position).url))
        }
    }

    override fun layoutId(): View {
        // This reads the lateinit `binding`, so `initView` must have run first.
        return binding.root
    }

    private fun getData(){
        infomationData()
    }
    /**
     * Same flow as `infomationData`, but against `BaseUrl.recommend`, without a type and without
     * the banner step.
     */
    private fun recommendData(){
        RxHttp.get(BaseUrl.recommend)
            .add("page",page)
            .add("size","20")
            .toObservableResponseParser(RecommendModel::class.java)
            .to<ObservableLife<RecommendModel>>(RxLife.toMain(this))!!
            .subscribe(object : ErrorSubscriber<RecommendModel>() {
                override fun onNext(recommendModel: RecommendModel) {
                    if (page==1) list.clear()
                    list.addAll(recommendModel.list.map { convertToNewsRecyclerViewItemModel(it) })
                    // `page` advances even when the page came back empty.
                    page++
                    newsAdapter.setList(list)
                    // An empty page ends load-more. Any other page re-arms it.
                    if (recommendModel.list.isEmpty()) {
                        newsAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        newsAdapter.loadMoreModule.loadMoreComplete()
                    }
                    binding.refreshLayout.isRefreshing = false // 完成刷新
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.e(TAG, "onError: $e")
                    newsAdapter.loadMoreModule.loadMoreFail()
                    binding.refreshLayout.isRefreshing = false // 完成刷新
                }
            })
    }
fun convertToNewsRecyclerViewItemModel(news: ListRecommendModelData): NewsRecyclerViewItemModel {
    // The image field is left as "" and the tag is wrapped in brackets, so tag "A" becomes "[A]".
    val strTime = DateUtils.toStrTime(news.addtime)
    val tagText = "[${news.tag}]"
    return NewsRecyclerViewItemModel(
        news.title,
        strTime,
        "",
        tagText,
        news.url
    )
}
    override fun onPause() {
        super.onPause()

    }
    private fun infomationData(){
        RxHttp.get(BaseUrl.Infomation)
            .add("page",page)
            .add("type",type)
            .add("size","20")
            .toObservableResponseParser(InfomationModel::class.java)
            .to<ObservableLife<InfomationModel>>(RxLife.toMain(this))!!
            .subscribe(object : ErrorSubscriber<InfomationModel>() {
                override fun onNext(infomationModel: InfomationModel) {
                    Log.e(TAG, "onNext recommend: ${infomationModel.total}")
                    val infoList = infomationModel.list
                    if (page==1) list.clear()
                    for (model in infoList){
                        // Each item gets the fixed tag text "[]" and uses `icon` as its image.
                        list.add(NewsRecyclerViewItemModel(model.title, DateUtils.toStrTime(model.addtime),model.icon,"[]", model.url))
                    }
if (page==1){
    imgs.clear()
    // 第一页超过 5 条时，把前 5 条移到轮播图
    if (list.size>5){
        for (i in 0..4) {
            // Removing index 0 five times takes the first five items in their original order.
            val item = list.removeAt(0)
            imgs.add(HomeBannerModel(item.url, item.newsImage, item.title))
        }
        bindingHead.banner.visibility = View.VISIBLE
        // A copy, so the next first-page `imgs.clear()` does not change what the banner adapter
        // holds.
        val bannerList = imgs.toList()
        bindingHead.banner.apply {
            addBannerLifecycleObserver(requireActivity())
            setIndicator(CircleIndicator(requireActivity()))
            setAdapter(ImageTitleAdapter(bannerList, requireActivity()))
        }
    }else{
        bindingHead.banner.visibility = View.GONE
    }
}
                    page++
                    newsAdapter.setList(list)
                    // The end of the list is judged from the raw response, so moving items into
                    // the banner does not affect it.
                    if (infoList.isEmpty()) {
                        newsAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        newsAdapter.loadMoreModule.loadMoreComplete()
                    }
                    binding.refreshLayout.isRefreshing = false // 完成刷新
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.e(TAG, "onError: $e")
                    // `list` and `page` are left as they were. The failed load-more state lets the
                    // user retry.
                    newsAdapter.loadMoreModule.loadMoreFail()
                    binding.refreshLayout.isRefreshing = false // 完成刷新
                }
            })
    }
    companion object {
        private const val TAG="NewsFragment"
        private const val ARG_TYPE = "param1"
        /**
         * Stores `type` in the arguments, where `initView` reads it back.
         */
        fun newInstance(type: Int): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reloads from page 1. The refresh spinner is not started here, but whichever callback runs
     * will stop it.
     */
    fun refresh() {
        page = 1
        getData()
    }
}
