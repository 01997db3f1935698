/*
 * Shows a two-column grid of live items that the view model loads for the type number given at
 * creation, and opens a details screen when an item is tapped. newInstance stores that number in
 * the arguments. initView reads it, inflates the layout, observes the view model's data and loads
 * once, and pull-to-refresh repeats the same load. Each HomeLiveModel result replaces the
 * adapter's list and stops the refresh spinner. layoutId returns the binding's root, so it depends
 * on initView having run first.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.HomeLiveAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentItemAnchorBinding
import com.cn.valtabex.yomi.model.HomeLiveData
import com.cn.valtabex.yomi.model.HomeLiveModel
import com.cn.valtabex.yomi.vm.AnchorDataViewModel

class AnchorGameFragment : BaseFragment() {

    var type = 0

    private lateinit var binding: LayoutFragmentItemAnchorBinding

    /**
     * Created on first access and scoped to this fragment, so the observer and both load calls
     * share one view model instance.
     */
    private val viewModel: AnchorDataViewModel by lazy {
        ViewModelProvider(this).get(AnchorDataViewModel::class.java)
    }

    private lateinit var liveAnchorAdapter: HomeLiveAdapter
    companion object{
        fun newInstance(type: Int): AnchorGameFragment {
            val fragment = AnchorGameFragment()
            val args = Bundle()
            args.putInt("type", type) // Ensure the key matches the one used in requireArguments().getInt
            fragment.arguments = args
            return fragment
        }
    }
    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentItemAnchorBinding.inflate(inflater, container, false)
        // Throws if the fragment was built without arguments, so create it through newInstance.
        type = requireArguments().getInt("type")
        // Results of any other type are ignored, which leaves the list and the spinner as they
        // were.
        viewModel.data.observe(viewLifecycleOwner, Observer {
            when (it) {
                is HomeLiveModel -> {
                    liveAnchorAdapter.setList(it.data)
                    binding.refreshLayout.isRefreshing = false
                }
                else -> {

                }
            }
        })

        // Each pull sends the same type as text, e.g. 3 becomes "3", so a refresh repeats the
        // first request.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.launchUI {
                viewModel.getLiveData(type.toString())
            }
        }

        //liveAnchor
        LinearLayoutManager(activity).also { it.orientation = RecyclerView.HORIZONTAL }
        liveAnchorAdapter = HomeLiveAdapter()
        binding.anchorRecyclerViewGame.layoutManager =
            GridLayoutManager(
                activity, 2
            )
        binding.anchorRecyclerViewGame.adapter = liveAnchorAdapter

        liveAnchorAdapter.addChildClickViewIds(R.id.linItem)
        liveAnchorAdapter.setOnItemChildClickListener(myItemChildClickListener)
        liveAnchorAdapter.setEmptyView(R.layout.no_data)


        viewModel.launchUI {

            viewModel.getLiveData(type.toString())
        }
    }

    /**
     * Reads id, gameType and roomid from the item at the tapped position, and sends id as a
     * string.
     */
    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(adapter, view, position)
        startActivity(
            Intent(activity, DetailsActivity::class.java).putExtra(
                "id",
                liveAnchorAdapter.data[position].id.toString()
            ).putExtra("gameType",liveAnchorAdapter.data[position].gameType)
                .putExtra("roomid", liveAnchorAdapter.data[position].roomid)
        )
    }

    override fun layoutId(): View {
        return binding.root
    }
}
