/*
 * Shows a schedule screen with a row of category tabs, a row of seven dates starting today, and a
 * list of matches for the chosen date and category. The chosen date is kept as seconds in
 * clickTime and the chosen category id in clickId. Tab and date clicks change these values and
 * then ask ScheduleViewModel for a new list. Results arrive through viewModel.data, and
 * setViewModelData decides what to update by the runtime type of the value. EventBus events of
 * type 1 and 3 trigger reloads from outside, and the collect, subscribe and avatar buttons open
 * popups over a row.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Activity.AnchorDetailsActivity
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.xpopup.XpopuScheduleAvatarView
import com.cn.valtabex.yomi.View.xpopup.XpopuScheduleCollectView
import com.cn.valtabex.yomi.View.xpopup.XpopuScheduleSubsView
import com.cn.valtabex.yomi.adapter.ScheduleDateAdapter
import com.cn.valtabex.yomi.adapter.ScheduleListAdapter
import com.cn.valtabex.yomi.adapter.ScheduleTopAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentScheduleBinding
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.HomeTabModel
import com.cn.valtabex.yomi.model.HomeTopModel
import com.cn.valtabex.yomi.model.ScheDuleAnchor
import com.cn.valtabex.yomi.model.ScheDuleData
import com.cn.valtabex.yomi.model.ScheduleDateModel
import com.cn.valtabex.yomi.model.ScheduleModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.DateUtils
import com.cn.valtabex.yomi.utils.UIUtils
import com.cn.valtabex.yomi.vm.ScheduleViewModel
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class ScheduleFragment : BaseFragment() {

    /**
     * Backing list for the tab row. Once categories load, index 0 holds the all tab, and
     * onDebouncedClick reads this list by adapter position.
     */
    private val tabList = ArrayList<HomeTabModel>()
    /**
     * Holds seven dates, today first. The same list is given to ScheduleDateAdapter and passed
     * again with setList after each change, so its positions match the adapter's.
     */
    private val dateList = ArrayList<ScheduleDateModel>()
    private lateinit var adapter: ScheduleListAdapter
    private lateinit var scheduleTopAdapter: ScheduleTopAdapter
    private lateinit var scheduleDateAdapter: ScheduleDateAdapter
    private lateinit var xPopup: XpopuScheduleAvatarView
    private lateinit var xPopupSubs: XpopuScheduleSubsView
    private lateinit var xPopupCollect: XpopuScheduleCollectView
    private lateinit var binding: LayoutFragmentScheduleBinding
    /**
     * Epoch seconds of the moment the date row was built for the selected day, not its midnight;
     * sent to getList together with clickId.
     */
    private var clickTime = 0
    /**
     * Selected category id as a string; "0" is the all tab.
     */
    private var clickId = "0"
    /**
     * matchState of the row whose avatar was last tapped; passed on when the anchor popup opens a
     * live match.
     */
    private var matchState = 0
    private var gameType = 0

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: ScheduleViewModel by lazy {
        ViewModelProvider(this).get(ScheduleViewModel::class.java)
    }

    companion object {
        private const val TAG = "ScheduleFragment"

        @JvmStatic
        fun getInstance() = ScheduleFragment()
    }

    /**
     * Reads binding, which is lateinit and only assigned in initView, so this must not run before
     * initView.
     */
    override fun layoutId(): View {
        return binding.root
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentScheduleBinding.inflate(inflater, container, false)
        // Runs later on the view's message queue and sets the top strip's height to the status bar
        // height.
        binding.topBgView.post {
            val layoutParams = binding.topBgView.layoutParams
            layoutParams.height = UIUtils.getStatusHeight(activity)
            binding.topBgView.layoutParams = layoutParams
        }
        // Registered here and unregistered in onDestroyView; the two must stay paired.
        EventBus.getDefault().register(this)

        // Each emission hides the loading indicator, whether or not one was shown, then hands the
        // value to setViewModelData.
        viewModel.data.observe(viewLifecycleOwner) {
            LoadingLiveData.hideLoading()
            setViewModelData(it)
        }

        // Order matters: initDateAdapter fills dateList, and the first getList below reads
        // dateList at index 0.
        initTopAdapter()
        initDateAdapter()
        initGameListAdapter()
        initRefreshLayout()

        // Initial load: the tabs, then today's list for the all category.
        viewModel.launchUI {
            viewModel.getData()
            viewModel.getList(dateList[0].time, "0")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: UpDataEvent) {
        // Type 1 reloads the tabs and the list of the current day and category. Type 3 reloads the
        // current day and category. Type 2 is posted by this fragment and is not handled here.
        if (model.type == 1) {
            viewModel.launchUI {
                viewModel.getData()
                viewModel.getList(clickTime, clickId)
            }
        } else if (model.type == 3) {
            viewModel.launchUI {
                viewModel.getList(clickTime, clickId)
            }
        }
    }

    /**
     * Shows the loading indicator, which the data observer hides, and reloads the list for the
     * current date and category.
     */
    private fun getData() {
        viewModel.launchUI {
            LoadingLiveData.showLoading("")
            viewModel.getList(clickTime, clickId)
        }
    }

    /**
     * Branches are tried in order, so a value that matches an earlier type never reaches the
     * BaseModel branch. Whatever arrives, including null, ends with the refresh spinner cleared.
     */
    private fun setViewModelData(model: Any?) {
        if (model is HomeTopModel) {
            tabList.clear()
            tabList.add(HomeTabModel(getString(R.string.hot_tab_all), false, 0))
            model.Cates.forEach { tabList.add(HomeTabModel(it.name, false, it.cid)) }
            // The tab of the chosen category is marked; the "all" tab has id 0, which matches the
            // initial clickId of "0".
            tabList.forEach { it.setIclick(it.getId().toString() == clickId) }
            scheduleTopAdapter.setList(tabList)
        } else if (model is ScheduleModel) {
            adapter.setList(model.list)
            // The first row with matchState 1 becomes the scroll target. If there is no such row,
            // the row whose time is closest to now is used.
            var closestTimeIndex: Int? = model.list.indexOfFirst { it.matchState == 1 }
            closestTimeIndex = if (closestTimeIndex != -1) closestTimeIndex
                ?: 0 else getClosestTimeIndex(model.list)
            Log.e("closestTimeIndex", "closestTimeIndex:" + closestTimeIndex)
            // 滚动到最接近的时间点
            if (closestTimeIndex != null && closestTimeIndex != 0) {
                binding.gameRecyclerView.scrollToPosition(model.list.size - 1)
                binding.gameRecyclerView.postDelayed({
                    binding.gameRecyclerView.smoothScrollToPosition(closestTimeIndex!!)
                }, 1000)
            }
        } else if (model is BaseModel) {
            // A plain BaseModel posts a type 2 event, which this fragment ignores. It also rebinds
            // the rows already held, which shows the anchorList edits written by the popups.
            EventBus.getDefault().post(UpDataEvent(2))
            adapter.setList(adapter.data)
        }
        binding.scheduleRefreshLayout.isRefreshing = false
    }

    /**
     * Compares only the hour and minute of the day and ignores the date. Example: rows 09:00,
     * 14:30 and 20:00 at 13:50 give 540, 870 and 1200 against 830, distances 290, 40 and 370, so
     * the result is index 1. Ties go to the earlier row because minByOrNull keeps the first
     * minimum. Empty input gives null.
     */
    fun getClosestTimeIndex(timeList: List<ScheDuleData>): Int? {
        if (timeList.isEmpty()) {
            return null
        }
        val now = Calendar.getInstance()
        val currentMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)

        // 提取每个时间字符串中的小时和分钟，并将其转换为分钟数
        val timeMinutes = timeList.map { data ->
            val timeParts = data.team_hour.split(":")
            timeParts[0].toInt() * 60 + timeParts[1].toInt()
        }

        // 找到与当前时间最接近的时间索引
        return timeMinutes.withIndex().minByOrNull { Math.abs(it.value - currentMinutes) }?.index
    }

    private fun initTopAdapter() {
        scheduleTopAdapter = ScheduleTopAdapter()
        binding.tabRecyclerView.also {
            it.adapter = scheduleTopAdapter
        }
        // The ids registered on all three adapters are the ones onDebouncedClick matches by view
        // id; every adapter uses the same myItemChildClickListener.
        scheduleTopAdapter.addChildClickViewIds(R.id.schedule_top_item)
        scheduleTopAdapter.setOnItemChildClickListener(myItemChildClickListener)
    }

    private fun initDateAdapter() {
        scheduleDateAdapter = ScheduleDateAdapter(dateList, activity)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.TimeRecyclerView.layoutManager = layoutManager
        binding.TimeRecyclerView.adapter = scheduleDateAdapter
        scheduleDateAdapter.addChildClickViewIds(R.id.schedule_date_item)
        scheduleDateAdapter.setOnItemChildClickListener(myItemChildClickListener)

        // Today is the current moment, and each later date adds whole days in milliseconds.
        // 24*60*60*1000*6 is 518,400,000, computed as Int and below Int.MAX_VALUE, before it is
        // added to the Long.
        val date = Date().time
        dateList.clear()
        val dataDate = getDataDate(date, true)
        // Only the first date is flagged as today, and it starts selected.
        dataDate.setToday(true)
        dateList.add(dataDate)
        clickTime = dateList[0].time

        for (i in 1..6) {
            dateList.add(getDataDate(date + 24 * 60 * 60 * 1000 * i, false))
        }
        scheduleDateAdapter.setList(dateList)
    }

    /**
     * Builds one date cell: the week label and date text from DateUtils, the time truncated to
     * whole seconds as an Int, and the selected flag.
     */
    private fun getDataDate(time: Long, isClick: Boolean): ScheduleDateModel {
        return ScheduleDateModel(
            DateUtils.getWeekOfDate(time),
            DateUtils.timestampToDate(time),
            (time / 1000).toInt(),
            isClick
        )
    }

    private fun initGameListAdapter() {
        adapter = ScheduleListAdapter()
        adapter.setOnItemChildClickListener(myItemChildClickListener)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.gameRecyclerView.layoutManager = layoutManager
        binding.gameRecyclerView.adapter = adapter

        // These three ids are the row buttons handled in onDebouncedClick; an empty list shows the
        // no_data layout.
        adapter.addChildClickViewIds(R.id.viewAvatar)
        adapter.addChildClickViewIds(R.id.viewCollect)
        adapter.addChildClickViewIds(R.id.tvSubs)
        adapter.setEmptyView(R.layout.no_data)
    }

    private fun initRefreshLayout() {
        // Pull to refresh rebuilds the dates from the current moment, so the selection returns to
        // today while clickId keeps the chosen category. Both tabs and list are reloaded, and the
        // spinner is cleared once a result reaches setViewModelData.
        binding.scheduleRefreshLayout.setOnRefreshListener {
            val date = Date().time
            dateList.clear()
            val dataDate = getDataDate(date, true)
            dataDate.setToday(true)
            dateList.add(dataDate)
            clickTime = dateList[0].time

            for (i in 1..6) {
                dateList.add(getDataDate(date + 24 * 60 * 60 * 1000 * i, false))
            }
            scheduleDateAdapter.setList(dateList)
            viewModel.launchUI {
                viewModel.getData()
                viewModel.getList(clickTime, clickId)
            }
        }
    }


    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(adapter, view, position)
        when (view.id) {
            R.id.viewCollect -> {
                // Collect and subscribe need a logged-in user; otherwise the login screen opens
                // and no popup is shown.
                if (!Constants.isLogin) {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    return
                }
                showPopuCollect(position)
            }
            R.id.tvSubs -> {
                if (!Constants.isLogin) {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    return
                }
                showPopuSubs(position)
            }
            R.id.viewAvatar -> {
                // matchState is stored before the popup opens because the anchor click callback
                // reads it later.
                val adapter = adapter as ScheduleListAdapter
                matchState = adapter.data[position].matchState
                showPopuAnchor(adapter.data[position].anchorList)
            }
            R.id.schedule_date_item -> {
                val clicked: ScheduleDateModel = dateList[position]
                // The clicked date is marked selected and all others are cleared. Then clickTime
                // moves to that date and getData reloads with the loading indicator shown.
                dateList.forEach { it.setIsSelected(it == clicked) }
                clickTime = dateList[position].time
                scheduleDateAdapter.setList(dateList)
                getData()
            }
            R.id.schedule_top_item -> {
                val clicked: HomeTabModel = tabList[position]
                tabList.forEach { it.setIclick(it == clicked) }
                // The all tab yields "0", matching the initial clickId.
                clickId = tabList[position].getId().toString()
                Log.e("schedule_top_item", "schedule_top_item:" + clickId)
                scheduleTopAdapter.setList(tabList)
                getData()
            }
        }
    }


    /**
     * The callback dismisses through the xPopupCollect field, which by then holds the instance
     * returned by asCustom below. The new anchor list goes to the view model and is also written
     * into the row at once, so the row updates without waiting for a reload.
     */
    private fun showPopuCollect(position: Int) {
        xPopupCollect = XpopuScheduleCollectView(requireActivity(), adapter.data[position],
            object : XpopuScheduleCollectView.MyCallback {
                override fun onCallback(list: List<ScheDuleAnchor>) {
                    xPopupCollect.dismiss()
                    viewModel.launchUI {
                        viewModel.mySetCollect(list)
                    }
                    adapter.data[position].anchorList = list
                    adapter.notifyItemChanged(position)
                }
            })
        xPopupCollect = XPopup.Builder(activity).moveUpToKeyboard(false)
            .isDestroyOnDismiss(true).isThreeDrag(false).enableDrag(false)
            .isViewMode(true).asCustom(xPopupCollect) as XpopuScheduleCollectView
        xPopupCollect.show()
    }

    /**
     * Works like showPopuCollect but sends the list through mySetSubs.
     */
    private fun showPopuSubs(position: Int) {
        xPopupSubs = XpopuScheduleSubsView(requireActivity(), adapter.data[position],
            object : XpopuScheduleSubsView.MyCallback {
                override fun onCallback(list: List<ScheDuleAnchor>) {
                    xPopupSubs.dismiss()
                    viewModel.launchUI {
                        viewModel.mySetSubs(list)
                    }
                    adapter.data[position].anchorList = list
                    adapter.notifyItemChanged(position)
                }
            })
        xPopupSubs = XPopup.Builder(activity).moveUpToKeyboard(false)
            .isDestroyOnDismiss(true).isThreeDrag(false).enableDrag(false)
            .isViewMode(true).asCustom(xPopupSubs) as XpopuScheduleSubsView
        xPopupSubs.show()
    }

    /**
     * A live anchor (islive 1) opens the match details with gameType 1, the stored matchState and
     * the anchor's gameid; any other anchor opens its own details page by its id.
     */
    private fun showPopuAnchor(anchorList: List<ScheDuleAnchor>) {
        xPopup = XpopuScheduleAvatarView(requireActivity(), anchorList) { _, _, position ->
            if (anchorList[position].islive == 1) {
                startActivity(Intent(requireActivity(), DetailsActivity::class.java)
                        .putExtra("gameType", 1)
                        .putExtra("matchState", matchState)
                        .putExtra("id", anchorList[position].gameid.toString()))
            } else {
                startActivity(Intent(requireActivity(), AnchorDetailsActivity::class.java)
                        .putExtra("anchorId", anchorList[position].id))
            }
        }
        XPopup.Builder(activity).moveUpToKeyboard(false)
            .isDestroyOnDismiss(true).isThreeDrag(false).enableDrag(false)
            .isViewMode(true).asCustom(xPopup).show()
    }
}
