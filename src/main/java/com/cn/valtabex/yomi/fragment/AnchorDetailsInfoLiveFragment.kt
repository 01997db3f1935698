/*
 * Shows an anchor's live rooms in a two-column grid, loaded in one request with no paging. getData
 * stores the anchor id and asks the view model for the live list. The observer replaces the
 * adapter's contents with each HomeLiveModel it receives. Tapping an item's linItem view opens
 * DetailsActivity with that room's ids and game type.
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
import com.cn.valtabex.yomi.adapter.AnchorDetailLiveAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentItemAnchorDetailsLiveBinding
import com.cn.valtabex.yomi.model.HomeLiveModel
import com.cn.valtabex.yomi.vm.AnchorDetailsTabLiveViewModel

class AnchorDetailsInfoLiveFragment : BaseFragment() {
    private lateinit var binding: LayoutFragmentItemAnchorDetailsLiveBinding
    /**
     * Created in initView, which also registers the observer, so the adapter exists before any
     * result is applied.
     */
    private lateinit var liveAnchorAdapter: AnchorDetailLiveAdapter
    private var anchorId = 0
    private val viewModel : AnchorDetailsTabLiveViewModel by lazy {
        ViewModelProvider(this).get(AnchorDetailsTabLiveViewModel::class.java)
    }
    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentItemAnchorDetailsLiveBinding.inflate(inflater, container, false)
        // Results are delivered only while the view exists; setList swaps the whole list, so a
        // repeated getData shows only the latest reply, and an empty reply shows the no-data
        // layout.
        viewModel.data.observe(viewLifecycleOwner) {
            if (it is HomeLiveModel) {
                liveAnchorAdapter.setList(it.data)
            }
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        liveAnchorAdapter = AnchorDetailLiveAdapter()
        binding.mRecyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.mRecyclerView.adapter = liveAnchorAdapter
        liveAnchorAdapter.setEmptyView(R.layout.no_data_details)
        // Only taps on an item's linItem view are reported as child clicks to
        // myItemChildClickListener.
        liveAnchorAdapter.addChildClickViewIds(R.id.linItem)
        liveAnchorAdapter.setOnItemChildClickListener(myItemChildClickListener)
    }

    override fun layoutId(): View {
        return binding.root
    }

    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(adapter, view, position)
        val intent = Intent(activity, DetailsActivity::class.java)
        // Unlike the back-play tab, the room id and game type come from the item itself; position
        // indexes the adapter's current list.
        intent.putExtra("roomid",liveAnchorAdapter.data[position].roomid)
            .putExtra("gameType", liveAnchorAdapter.data[position].gameType)
            .putExtra("id", liveAnchorAdapter.data[position].id.toString())
        startActivity(intent)
    }

    fun getData(anchorId: Int) {
        // Each call replaces anchorId and starts a fresh request through the view model's
        // launchUI.
        this.anchorId=anchorId
        viewModel.launchUI {
            viewModel.getLiveData(anchorId)
        }
    }

    companion object {
        fun newInstance(): AnchorDetailsInfoLiveFragment {
            val args = Bundle()
            val fragment = AnchorDetailsInfoLiveFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
