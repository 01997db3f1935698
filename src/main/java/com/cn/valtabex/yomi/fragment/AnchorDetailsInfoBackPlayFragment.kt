/*
 * Shows an anchor's back-play items in a two-column grid, loaded page by page. getData stores the
 * anchor id and requests the current page. The view model posts each reply to its data LiveData,
 * and the observer appends it to the adapter, advances page and tells the load-more module whether
 * more remain. Scrolling to the end requests the next page with the stored id, and tapping an item
 * opens DetailsActivity.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.AnchorDetailBackPlayAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentItemAnchorDetailsLiveBinding
import com.cn.valtabex.yomi.model.AnchorDetailsBackPlayRecyModel
import com.cn.valtabex.yomi.vm.AnchorDetailsTabBackPalyViewModel

/**
 * Instances are made through newInstance, or by the fragment manager when it restores one; the
 * anchor id arrives later through getData, not through arguments.
 */
class AnchorDetailsInfoBackPlayFragment : BaseFragment() {
    /**
     * Assigned only in initView, so layoutId reads it safely only after initView has run.
     */
    private lateinit var binding: LayoutFragmentItemAnchorDetailsLiveBinding
    private var backPlayAdapter: AnchorDetailBackPlayAdapter? = null
    /**
     * Filled by getData; the load-more listener reads it so that later pages ask for the same
     * anchor.
     */
    private var anchorId = 0
    /**
     * Next page to request; it advances only when an AnchorDetailsBackPlayRecyModel arrives, so a
     * request that posts anything else asks for the same page again.
     */
    private var page = 1
    private val viewModel : AnchorDetailsTabBackPalyViewModel by lazy {
        ViewModelProvider(this).get(AnchorDetailsTabBackPalyViewModel::class.java)
    }
    override fun layoutId(): View {
        return binding.root
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentItemAnchorDetailsLiveBinding.inflate(inflater, container, false)
        // Bound to the view's lifecycle, so replies are delivered only while the view exists.
        viewModel.data.observe(viewLifecycleOwner) {
            if (it is AnchorDetailsBackPlayRecyModel) {
                // Example: with page 1 and 20 items returned, page becomes 2 and loading stays
                // open; a later reply of 7 items makes page 3 and ends loading.
                page++
                backPlayAdapter!!.addData(it.data)
                // A page with fewer than 20 items is the last one
                if ((it.data.size!=20)) {
                    backPlayAdapter!!.loadMoreModule.loadMoreEnd()
                }else{
                    backPlayAdapter!!.loadMoreModule.loadMoreComplete()
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        backPlayAdapter = AnchorDetailBackPlayAdapter()
        binding.mRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.mRecyclerView.adapter = backPlayAdapter
        backPlayAdapter!!.setEmptyView(R.layout.no_data_details)
        // Fires when the grid reaches its end while loading is still open, reusing anchorId and
        // the page already advanced by the observer.
        backPlayAdapter!!.loadMoreModule.setOnLoadMoreListener {
            viewModel.launchUI {
                viewModel.getBackPlayData(anchorId,page)
            }
        }
        backPlayAdapter!!.addChildClickViewIds(R.id.linItem)
        backPlayAdapter!!.setOnItemChildClickListener(myItemChildClickListener)
    }

    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(adapter, view, position)
        val intent = Intent(activity, DetailsActivity::class.java)
        // Both roomid and id come from the item's id, the first in its own type and the second as
        // a string; gameType is fixed at 2 for back-play.
        intent.putExtra("roomid",backPlayAdapter!!.data[position].id)
            .putExtra("gameType", 2)
            .putExtra("id", backPlayAdapter!!.data[position].id.toString())
        startActivity(intent)
    }

    fun getData(anchorId: Int) {
        this.anchorId=anchorId
        viewModel.launchUI {
            viewModel.getBackPlayData(anchorId,page)
        }
    }

    companion object {
        fun newInstance(): AnchorDetailsInfoBackPlayFragment {
            val args = Bundle()
            val fragment = AnchorDetailsInfoBackPlayFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
