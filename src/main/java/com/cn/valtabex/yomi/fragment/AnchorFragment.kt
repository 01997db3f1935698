/*
 * Shows a header strip of top-ranked anchors and a tabbed pager with an "All" page plus one page
 * per game category. initView inflates the binding, registers on EventBus, attaches the ViewModel
 * observer through initData and then sets up both adapters. One LiveData carries two model types:
 * HomeTopModel rebuilds the tabs and pages, and RankingModel fills the header. fragmentList and
 * gameTypeTitle are shared with AnchorAdapter and changed in place before it is notified. An
 * UpDataEvent of type 1 reloads both requests, and a TableLayoutEvent of type 1 switches the host
 * activity's tab.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Activity.AnchorDetailsActivity
import com.cn.valtabex.yomi.Activity.RankingOfAnchorsActivity
import com.cn.valtabex.yomi.Activity.SearchActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.AnchorAdapter
import com.cn.valtabex.yomi.adapter.HotAnchorAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentAnchorBinding
import com.cn.valtabex.yomi.model.HomeTabModel
import com.cn.valtabex.yomi.model.HomeTopModel
import com.cn.valtabex.yomi.model.RankingModel
import com.cn.valtabex.yomi.model.event.TableLayoutEvent
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.vm.AnchorDataViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnchorFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun getInstance(): AnchorFragment {
            return AnchorFragment()
        }
    }

    private lateinit var viewBinding: LayoutFragmentAnchorBinding
    private lateinit var adapter: AnchorAdapter
    private lateinit var hotAdapter: HotAnchorAdapter
    private val fragmentList = ArrayList<Fragment>()
    private val gameTypeTitle = ArrayList<HomeTabModel>()
    /**
     * Index of the tab marked selected when tabs are rebuilt; this class never reassigns it, so
     * the "All" entry at 0 is always marked.
     */
    private var posClick = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tableLayoutEvent: TableLayoutEvent) {
        Log.e("onEventonEvent", "onEvent:${tableLayoutEvent.type}")

        // The cast requires the host to be a TabActivity, or it throws ClassCastException.
        if (tableLayoutEvent.type == 1) {
            (requireActivity() as TabActivity).setTabCurrent(1)
        }

    }

    /**
     * Lazy, so the fragment-scoped ViewModel is created on its first use in initData.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AnchorDataViewModel::class.java)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        viewBinding = LayoutFragmentAnchorBinding.inflate(inflater)
        // Registration lasts until onDestroy, so both subscribers stay active for the fragment's
        // whole lifetime.
        EventBus.getDefault().register(this)
        initData()

        // 头部列表
        hotAdapter = HotAnchorAdapter()
        viewBinding.headView.headRecyclerView.adapter = hotAdapter
        hotAdapter.addChildClickViewIds(R.id.itemView)
        hotAdapter.setOnItemChildClickListener(myItemChildClickListener)

        // The adapter gets these same list instances, so the in-place rebuild in initData reaches
        // it after notifyDataSetChanged.
        adapter = AnchorAdapter(childFragmentManager, fragmentList, gameTypeTitle)
        viewBinding.viewPager.adapter = adapter
        viewBinding.anchorTabLayout.setViewPager(viewBinding.viewPager)
        viewBinding.headView.liveText.text = requireContext().getString(R.string.OnTheAir)
        viewBinding.linSearch.setOnClickListener(myClickListener)
        viewBinding.headView.linMoreAnchors.setOnClickListener(myClickListener)
    }

    override fun layoutId(): View {
        return viewBinding.root
    }

    /**
     * Position indexes hotAdapter's data.
     */
    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(adapter, view, position)
        // Passes the tapped hot anchor's id under "anchorId" to the details screen.
        startActivity(
            Intent(
                requireActivity(),
                AnchorDetailsActivity::class.java
            ).putExtra("anchorId", hotAdapter.data[position].id)
        )

    }

    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)

        // Only the two views given myClickListener in initView are matched; other clicks are
        // ignored.
        if (view == viewBinding.headView.linMoreAnchors) {
            startActivity(Intent(requireActivity(), RankingOfAnchorsActivity::class.java))
        }else if(view == viewBinding.linSearch){
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }
    }

    private fun initData() {
        viewModel.data.observe(viewLifecycleOwner) {
            if (it is HomeTopModel) {
                // Both lists are cleared and refilled together so title i always matches page i.
                // For example, categories with cid 3 and 7 give titles All(0), A(3), B(7) and
                // pages for 0, 3, 7.
                gameTypeTitle.clear()
                fragmentList.clear()
                gameTypeTitle.add(
                    HomeTabModel(
                        requireContext().getString(R.string.hot_tab_all),
                        false,
                        0
                    )
                )

                fragmentList.add(AnchorGameFragment.newInstance(0))
                it.Cates.forEach { cate ->
                    gameTypeTitle.add(HomeTabModel(cate.name, false, cate.cid))
                    fragmentList.add(AnchorGameFragment.newInstance(cate.cid))
                }
                // Safe for index 0 because "All" is always added first.
                gameTypeTitle[posClick].isIclick = true
                // The tab strip and pager are notified only after both lists are complete.
                viewBinding.anchorTabLayout.notifyDataSetChanged()
                adapter.notifyDataSetChanged()

            } else if (it is RankingModel) {
                Log.e("hotAdapter", "hotAdapter:${it.list.size}")
                hotAdapter.setList(it.list)
            }
        }

        // Both requests run in order in one coroutine, and their results reach the screen through
        // the observer above.
        viewModel.launchUI {
            viewModel.getData()
            viewModel.getAnchorRanking()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: UpDataEvent) {

        // Other event types are ignored; type 1 repeats the same pair of loads as initData.
        if (model.type == 1) {
            viewModel.launchUI {
                viewModel.getData()
                viewModel.getAnchorRanking()
            }
        }
    }

}
