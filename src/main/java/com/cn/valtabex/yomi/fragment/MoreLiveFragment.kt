/*
 * Shows a paged list of live entries and opens a detail screen for a tapped entry. initView
 * inflates the binding, observes the view model's data, builds the adapter and requests the first
 * page. Later pages are requested by the adapter's load-more callback. The page counter is shared:
 * requests read it, and the observer advances it after each response.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.HomeLiveAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentLiveMoreBinding
import com.cn.valtabex.yomi.model.HomeLiveModel
import com.cn.valtabex.yomi.vm.DetailsViewModel

class MoreLiveFragment : BaseFragment() {

    /**
     * Assigned in initView, and layoutId reads it, so initView has to run before layoutId.
     */
    private lateinit var binding: LayoutFragmentLiveMoreBinding

    private val detailsViewModel: DetailsViewModel by lazy {
        ViewModelProvider(this)[DetailsViewModel::class.java]
    }

    override fun layoutId(): View {
        return binding.root
    }

    private lateinit var homeLiveAdapter: HomeLiveAdapter
    /**
     * The next page to request. It starts at 1 and only the observer increments it.
     */
    var page = 1

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentLiveMoreBinding.inflate(inflater, container, false)
        detailsViewModel.data.observe(viewLifecycleOwner) {
            LoadingLiveData.hideLoading()
            val baseResp = it as HomeLiveModel
            // Page 1 replaces the list and later pages are appended. After the first response page
            // becomes 2, so the next load-more appends page 2's items.
            if (page == 1) {
                homeLiveAdapter.setList(baseResp.data)
            } else {
                homeLiveAdapter.addData(baseResp.data)
            }
            page++
            // A page with fewer than 10 items is the last one
            if (baseResp.data.size != 10) {
                homeLiveAdapter.loadMoreModule.loadMoreEnd()
            } else {
                homeLiveAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        homeLiveAdapter = HomeLiveAdapter()
        // Taps on the linItem view inside a row are reported to myItemChildClickListener.
        homeLiveAdapter.addChildClickViewIds(R.id.linItem)
        homeLiveAdapter.setOnItemChildClickListener(myItemChildClickListener)
        binding.mRecyclerView.adapter = homeLiveAdapter
        // Each load-more request sends the current page value, which the observer has already
        // advanced.
        homeLiveAdapter.loadMoreModule.setOnLoadMoreListener {
            detailsViewModel.launchUI {
                detailsViewModel.getLiveData("0", page.toString())
            }
        }
        detailsViewModel.launchUI {
            detailsViewModel.getLiveData("0", page.toString())
        }
    }

    companion object {
        /**
         * Stores the room id in the fragment's arguments under the "roomid" key.
         */
        fun newInstance(roomid: String): MoreLiveFragment {
            val args = Bundle()
            val fragment = MoreLiveFragment()
            args.putString("roomid", roomid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(adapter, view, position)
        // Finishes the host activity, then launches DetailsActivity with the tapped row's roomid,
        // gameType and id, with id passed as a string.
        requireActivity().finish()
        Log.e("myapp", "111111111111")
        //跳转到详情
        startActivity(Intent(activity, DetailsActivity::class.java).putExtra("roomid", homeLiveAdapter.data[position].roomid).putExtra("gameType", homeLiveAdapter.data[position].gameType).putExtra("id", homeLiveAdapter.data[position].id.toString()))
    }
}
