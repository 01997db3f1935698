/*
 * Shows the activity list loaded by ActivityPageViewModel, marks each entry as upcoming, running
 * or ended, and opens an entry according to its type when tapped. initView wires everything up: it
 * registers with EventBus, inflates the binding that layoutId later returns, routes the view
 * model's data into the adapter and requests the first load. Pull-to-refresh and an UpDataEvent of
 * type 7 both call getData again, and the result arrives through the same observer. The EventBus
 * registration made in initView is undone in onDestroyView.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.Activity.EasyFloatWebViewActivity
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.adapter.TabActPageAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentActPageBinding
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.UIUtils
import com.cn.valtabex.yomi.vm.ActivityPageViewModel
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityPageFragment : BaseFragment(){

    private lateinit var viewBinding: LayoutFragmentActPageBinding
    private lateinit var adapter : TabActPageAdapter

    val viewModel: ActivityPageViewModel by lazy {
        ViewModelProvider(this).get(ActivityPageViewModel::class.java)
    }

    /**
     * Returns 0 before the start day, 1 from the start day through the end day inclusive, and 2
     * after the end day; both strings are parsed with the yyyy.MM.dd pattern.
     */
    fun checkDateRange(startDateStr: String, endDateStr: String) : Int {
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        val startDate = sdf.parse(startDateStr)
        val endDate = sdf.parse(endDateStr)
        // Formatting and re-parsing today drops the time of day. On the end day itself,
        // currentDate therefore equals endDate, is not after it, and the result is 1.
        val currentDate = sdf.parse(sdf.format(Date()))

        if (currentDate.before(startDate)) {
            // 当前日期早于起始日期
            return 0
        } else if (currentDate.after(endDate)) {
            // 当前日期晚于结束日期
            return 2
        } else {
            // 当前日期在范围内
            return 1
        }

    }

    override fun layoutId(): View {
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: UpDataEvent) {
        if (model.type == 7) {
            viewModel.launchUI {
                viewModel.getData()
            }
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        EventBus.getDefault().register(this)
        viewBinding = LayoutFragmentActPageBinding.inflate(inflater)

        // Sizes the top background to the status bar height, deferred with post so it runs once
        // the view is in place.
        viewBinding.topBgView.post {
            val params = viewBinding.topBgView.layoutParams
            params.height = UIUtils.getStatusHeight(activity)
            viewBinding.topBgView.layoutParams = params
        }

        viewModel.data.observe(viewLifecycleOwner) {

            with(viewBinding.swipeRefreshLayout) {
                isRefreshing = false
            }

            // Each entry's timeType is recomputed from its start and end times before the list
            // reaches the adapter, so every refresh re-evaluates the status against today.
            with(it.list) {
                this?.forEach {
                    it?.timeType = checkDateRange(it?.start_time!!, it?.end_time!!)
                }
                adapter.setList(this)
            }
        }

        adapter = TabActPageAdapter()
        viewBinding.mRecyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.itemView)
        adapter.setOnItemChildClickListener(myItemChildClickListener)
        viewModel.launchUI { viewModel.getData() }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.launchUI { viewModel.getData() }
        }
    }

    override fun onDebouncedClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(ad, view, position)
        // Dispatches on the tapped entry's type: 4 switches TabActivity to tab 3, 3 previews
        // h5_detail_pic full screen, 2 opens url through the system, 1 opens url in the in-app web
        // view, and other types do nothing.
        when (adapter.data[position]!!.type) {
            4 -> {
                (requireActivity() as TabActivity).setTabCurrent(3)
            }
            3 -> { //大图
                ImagePreview.getInstance().setContext(requireActivity()).setIndex(0).setImage(adapter.data[position]!!.h5_detail_pic!!).start()
            }
            2 -> { //链接
                val url = adapter.data[position]!!.url
                // An empty or null url leaves the tap with no effect.
                if (TextUtils.isEmpty(url)) return
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // If no installed app handles the URI, the url opens in EasyFloatWebViewActivity instead.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                } else {
                    startActivity(Intent(requireActivity(), EasyFloatWebViewActivity::class.java).putExtra("url", url))
                }
            }
            1 -> { //链接
                // Type 1 needs a logged-in user; otherwise the login screen opens and the link is
                // not shown.
                if (!Constants.isLogin) {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    return
                }
                startActivity(Intent(requireActivity(), EasyFloatWebViewActivity::class.java).putExtra("url", adapter.data[position]!!.url))
            }
            else -> {}
        }
    }

    companion object {
        /**
         * The getter builds a new fragment on each access rather than returning a shared one.
         */
        @JvmStatic
        val instance: ActivityPageFragment
            get() = ActivityPageFragment()
    }

}
