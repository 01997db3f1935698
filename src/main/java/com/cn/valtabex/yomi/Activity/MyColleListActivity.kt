/*
 * Shows the user's collected entries in a list, loaded once as page 1 through the view model
 * during setup. Results arrive through the observed data LiveData: a ColleListDataModel replaces
 * the adapter's rows, and any other value broadcasts UpDataEvent(1) on EventBus instead. Taps on
 * row children come back through onDebouncedClick. The collect control asks for confirmation, then
 * uncollects the row on the server and removes it locally. A tap on the row itself opens
 * DetailsActivity for that entry.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.adapter.MyColleListAdapter
import com.cn.valtabex.yomi.databinding.ActivityMyColleListBinding
import com.cn.valtabex.yomi.model.ColleListData
import com.cn.valtabex.yomi.model.ColleListDataModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.vm.MyColleListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus

class MyColleListActivity : BaseActivity() {
    private lateinit var binding: ActivityMyColleListBinding
    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MyColleListViewModel::class.java) }
    private lateinit var adapter: MyColleListAdapter
    private var page = 1
    override fun initView() {
        // The observer uses adapter, which is only assigned further down; this works because the
        // request that feeds data is launched at the end of initView, after the adapter exists.
        viewModel.data.observe(this) {
            if (it is ColleListDataModel) {
                adapter.setList(it.list)
            }else{
                EventBus.getDefault().post(UpDataEvent(1))
            }

        }

        binding.titleLayout.imgBack.setOnClickListener { finish() }
        binding.titleLayout.tvTitle.text=getString(R.string.my_game)
        adapter = MyColleListAdapter()
        binding.mRecyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(myItemChildClickListener)
        // Only ids registered here produce child-click callbacks; onDebouncedClick acts on
        // viewCollect and itemView.
        adapter.addChildClickViewIds(R.id.viewAvatar)
        adapter.addChildClickViewIds(R.id.viewCollect)
        adapter.addChildClickViewIds(R.id.tvSubs)
        adapter.addChildClickViewIds(R.id.itemView)
        adapter.setEmptyView(R.layout.no_data)
        viewModel.launchUI {
            viewModel.getData(page)
        }
    }

    override fun layoutId(): View {
        binding = ActivityMyColleListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDebouncedClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(ad, view, position)
        when (view.id) {
            R.id.viewCollect -> {
                // The dialog's cancel button carries the "OK" label and performs the uncollect
                SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getString(R.string.uncollect))
                    .setContentText(getString(R.string.sureUncollect))
                    .setConfirmText(getString(R.string.cancel))
                    .setCancelText(getString(R.string.OK))
                    .setCancelClickListener {
                        it.dismissWithAnimation()
                        viewModel.launchUI {
                            // mySetCollect takes a list, so the single tapped row is wrapped in
                            // one; the row is dropped from the adapter only after that call
                            // returns.
                            val items = arrayListOf<ColleListData>()
                            items.add(adapter.getItem(position))

                            viewModel.mySetCollect(items)
                            adapter.removeAt(position)


                        }

                    }
                    .show()

            }
            R.id.itemView -> {
                // id is converted to a String before it is passed, while the other fields are
                // passed as stored on the row.
                val intent = Intent(this, DetailsActivity::class.java)
                    .putExtra("roomid",adapter.data[position].roomid)
                    .putExtra("gameType",adapter.data[position].gameType)
                    .putExtra("matchState",adapter.data[position].matchState)
                    .putExtra("id",adapter.data[position].id.toString())
                startActivity(intent)

            }
        }
    }

}
