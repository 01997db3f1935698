/*
 * Shows the user's appointments as a paged list and lets them cancel one or open its details. Page
 * loads and cancellations share the view model's single data stream, so initView picks the branch
 * by the type of each emitted value. A MyAppointmentModel page is appended through setData, which
 * advances page and closes load-more when the page is short. A BaseModel is taken as a finished
 * cancellation: it removes the row saved in pos and posts UpDataEvent(1). Child clicks reaching
 * onDebouncedClick either open a cancel dialog (tvSub) or start DetailsActivity.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.MyAppointmentAdapter
import com.cn.valtabex.yomi.databinding.ActivityMyAppointmentBinding
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.MyAppointmentList
import com.cn.valtabex.yomi.model.MyAppointmentModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.vm.MyAppointmentViewModel
import org.greenrobot.eventbus.EventBus

class MyAppointmentActivity : BaseActivity() {
    lateinit var adapter: MyAppointmentAdapter
    private lateinit var binding : ActivityMyAppointmentBinding
    private val viewModel: MyAppointmentViewModel by lazy { ViewModelProvider(this).get(
        MyAppointmentViewModel::class.java) }
    var page = 1;
    /**
     * Row waiting to be cancelled; it stays -1 until a cancel is confirmed and must be set before
     * the BaseModel response arrives.
     */
    private var  pos:Int = -1
    override fun initView() {
        // The MyAppointmentModel branch is tested first, so it wins for any value that matches
        // both types.
        viewModel.data.observe(this){
            when (it) {
                is MyAppointmentModel -> {
                    setData(it.list)
                }

                is BaseModel -> {
                    LoadingLiveData.hideLoading()
                    // Removes by the saved position, not by id.
                    adapter.removeAt(pos)
                    EventBus.getDefault().post(UpDataEvent(1))
                }
            }
        }
        binding.titleLayout.tvTitle.text = getString(R.string.my_reserve)
        binding.titleLayout.imgBack.setOnClickListener { finish() }
        adapter = MyAppointmentAdapter()
        binding.mRecyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.tvSub)
        adapter.addChildClickViewIds(R.id.tvLive)
        adapter.setOnItemChildClickListener(myItemChildClickListener)
        adapter.setEmptyView(R.layout.no_data)
        // Requests the current page; page only advances in setData, so two requests before a
        // response ask for the same page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.launchUI {
                viewModel.getData(page)
            }
        }
        viewModel.launchUI {
            viewModel.getData(page)
        }

    }



    private fun setData(list: List<MyAppointmentList>) {
        // Starting at 1, a first page of 20 items leaves page at 2, which the next load-more
        // fetches.
        page++
        adapter.addData(list)
        // A page holds 20 items; a shorter one means there is nothing more to load
        if(list.size!=20){
            adapter.loadMoreModule.loadMoreEnd(false)
        }else{
            adapter.loadMoreModule.loadMoreComplete()
        }

    }

    override fun layoutId(): View {
        // binding is assigned only here, and initView reads it.
        binding = ActivityMyAppointmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDebouncedClick(
        ad: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        super.onDebouncedClick(ad, view, position)
        if(view.id==R.id.tvSub){
            SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.cancelAnAppointment))
                .setContentText(getString(R.string.sureCancleAppointment))
                .setConfirmText(getString(R.string.cancel))
                .setCancelText(getString(R.string.OK))
                .setCancelClickListener {
                    it.dismissWithAnimation()
                    pos = position
                    viewModel.launchUI {
                        LoadingLiveData.showLoading(getString(R.string.cancleing))
                        val id = adapter.getItem(position).id
                        viewModel.setOrder(0, id)
                    }
                }
                .show()
        }else{
            startActivity(
                Intent(this, DetailsActivity::class.java)
                    .putExtra("roomid",adapter.data[position].roomid)
                    .putExtra("gameType", 1)
                    .putExtra("id",adapter.data[position].id.toString()))
        }
    }
}
