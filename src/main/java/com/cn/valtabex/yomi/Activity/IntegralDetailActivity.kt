/*
 * Shows a paged list in a RecyclerView with load-more scrolling. Each page fetched by the view
 * model arrives through its LiveData, and the observer appends it, advances the page counter and
 * tells the load-more module whether more pages remain. initView issues the first request, and the
 * load-more listener issues later ones with the current page.
 */
package com.cn.valtabex.yomi.Activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.IntegralDetailAdapter
import com.cn.valtabex.yomi.databinding.ActivityIntegralDetailBinding
import com.cn.valtabex.yomi.vm.IntegralDetailViewModel

//积分详情
class IntegralDetailActivity: BaseActivity() {

    private lateinit var binding: ActivityIntegralDetailBinding
    private val viewModel by lazy {
        ViewModelProvider(this).get(IntegralDetailViewModel::class.java)
    }

    private lateinit var adapter:IntegralDetailAdapter
    /**
     * Next page to request. It moves forward only when a result arrives, so once page 1 has loaded
     * it becomes 2.
     */
    var page = 1

    override fun layoutId(): View {
        binding = ActivityIntegralDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {

        adapter = IntegralDetailAdapter()
        binding.myRecyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.no_data)

        binding.titleLayout.navigationTitle.text = getString(R.string.integral_detail_navigation)
        binding.titleLayout.navigationBarBack.setOnClickListener {
            finish()
        }

        viewModel.data.observe(this){

            // The counter is advanced before the size check, so even a short last page moves it
            // forward.
            page += 1

            adapter.addData(it.list)
            // a page with fewer than 20 items is the last one
            if (it.list.size < 20){
                adapter.loadMoreModule.loadMoreEnd()
            }else{
                adapter.loadMoreModule.loadMoreComplete()
            }

        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.launchUI {
                viewModel.getData(page)
            }
        }

        viewModel.launchUI {
            viewModel.getData(page)
        }

    }
}
