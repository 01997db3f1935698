/*
 * Shows a paged list of rooms that can be filtered by category tab and an optional keyword, loaded
 * through MoreReplaysViewModel. initView reads the intent extras, wires two adapters and observes
 * two LiveData streams: dataPlayback fills the room list, and data rebuilds the category tabs.
 * Refresh, load-more and tab clicks all call getPlayBackData with whatever the shared page, cid,
 * keyword and type fields hold at that moment. Tapping a room opens DetailsActivity with that
 * room's identifiers.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.HomeLiveAdapter
import com.cn.valtabex.yomi.adapter.MoreReplaysTabAdapter
import com.cn.valtabex.yomi.databinding.ActivityMoreReplaysBinding
import com.cn.valtabex.yomi.model.HomeTabModel
import com.cn.valtabex.yomi.vm.MoreReplaysViewModel

class MoreReplaysActivity : BaseActivity() {
    private lateinit var binding: ActivityMoreReplaysBinding
    /**
     * Next page to request. 1 means the response replaces the list instead of appending to it.
     * Refresh and tab changes reset it to 1.
     */
    var page = 1
    /**
     * Category id sent with each request. The default "0" matches the id of the leading "all" tab.
     */
    var cid = "0"
    /**
     * 1 selects the popularReplay title, and any other value selects the literal title. start
     * never adds a "type" extra, so that path always leaves it at 1.
     */
    var type = 1
    var keyword: String? = null

    companion object {
        const val TAG = "MoreReplaysActivity"
        /**
         * Only the keyword is passed. A null keyword yields a null extra, and getStringExtra then
         * returns null.
         */
        fun start(context: Context, keyword: String?) {
            val intent = Intent(context, MoreReplaysActivity::class.java)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[MoreReplaysViewModel::class.java]
    }
    private val tabList = mutableListOf<HomeTabModel>()
    private var homeTabAdapter: MoreReplaysTabAdapter? = null

    private lateinit var homeLiveAdapter: HomeLiveAdapter


    override fun initView() {
        type = intent.getIntExtra("type", 1)
        keyword = intent.getStringExtra("keyword")
        homeTabAdapter = MoreReplaysTabAdapter(tabList, this)
        homeTabAdapter?.addChildClickViewIds(R.id.linItem)
        binding.tabRecyclerView.adapter = homeTabAdapter
        homeTabAdapter?.setOnItemChildClickListener(myItemChildClickListener)
        Log.d(TAG, "initView: $keyword")

        viewModel.dataPlayback.observe(this) {
            binding.refreshLayout.isRefreshing = false
            // For example, a refresh resets page to 1, so the list is replaced and page becomes 2
            // for the next load-more.
            if (page == 1) {
                homeLiveAdapter.setList(it.data)
            } else {
                homeLiveAdapter.addData(it.data)
            }
            // page now points at the next page to request
            page++
            if (it.data.size != 20) {
                homeLiveAdapter.loadMoreModule.loadMoreEnd()
            } else {
                homeLiveAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        // Placeholder "all" tab so the tab list is not empty before categories arrive.
        tabList.clear()
        tabList.add(HomeTabModel(getString(R.string.hot_tab_all), false, 0))
        viewModel.data.observe(this) {
            Log.e("homeTopViewModel", "homeTopViewModel：" + it.Cates.size)
            binding.refreshLayout.isRefreshing = false

            tabList.clear()
            tabList.add(HomeTabModel(getString(R.string.hot_tab_all), false, 0))
            it.Cates.forEach { category ->
                tabList.add(HomeTabModel(category.name, false, category.cid))
            }
            // The list is rebuilt on each emission, so the selection goes back to the "all" tab.
            tabList[0].isIclick = true
            homeTabAdapter?.setList(tabList)
        }

        binding.titleLayout.tvTitle.text =
                if (type == 1) getString(R.string.popularReplay) else "热门直播"
        binding.titleLayout.imgBack.setOnClickListener { finish() }

        // Created after the observers are registered but before the first request is launched
        // below.
        homeLiveAdapter = HomeLiveAdapter()
        binding.mRecyclerView.adapter = homeLiveAdapter
        homeLiveAdapter.setEmptyView(R.layout.no_data)

        homeLiveAdapter.addChildClickViewIds(R.id.linItem)
        homeLiveAdapter.setOnItemChildClickListener(myItemChildClickListener)
        // Uses page as already advanced by the dataPlayback observer.
        homeLiveAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.launchUI { viewModel.getPlayBackData(cid, page, keyword, type) }
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.launchUI {
                page = 1
                viewModel.getPlayBackData(cid, page, keyword, type)
            }
        }
        // The initial load fetches page 1 of the rooms and then the categories.
        viewModel.launchUI {
            viewModel.getPlayBackData(cid, page, keyword, type)
            viewModel.getData()
        }
    }

    override fun layoutId(): View {
        binding = ActivityMoreReplaysBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDebouncedClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(ad, view, position)
        // Matches the clicked adapter against the two fields by equality to decide which list was
        // tapped.
        when (ad) {
            homeTabAdapter -> {
                val model = tabList[position]
                // Keeps a single selection by marking only the tapped model.
                tabList.forEach {
                    it.isIclick = it == model
                }
                homeTabAdapter?.setList(tabList)
                viewModel.launchUI {
                    // cid and page are set inside the launched block, just before the request that
                    // uses them.
                    cid = model.id.toString()
                    page = 1
                    viewModel.getPlayBackData(cid, page, keyword, type)
                }
            }
            homeLiveAdapter -> {
                val intent = Intent(this, DetailsActivity::class.java)
                // The id is sent as a string, while roomid and gameType keep their own types.
                intent.putExtra("roomid", homeLiveAdapter.data[position].roomid)
                        .putExtra("gameType", homeLiveAdapter.data[position].gameType)
                        .putExtra("id", homeLiveAdapter.data[position].id.toString())
                startActivity(intent)
            }
        }
    }
}
