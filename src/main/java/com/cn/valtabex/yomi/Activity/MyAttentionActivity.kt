/*
 * Shows the anchors the user follows: a header row of anchors, then their live rooms and up to
 * four replays in one list. Refresh and each resume reset page and the shared mList, then ask the
 * view model for the followed-anchor data and for replays. Both answers come through one LiveData,
 * and the observer sends each one by type to its handler. setLiveUserData fills the header and
 * appends converted live rows plus marker rows to mList, and setPlatData appends replays and hands
 * the whole list to the adapter.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.AttentionAdapter
import com.cn.valtabex.yomi.adapter.MyAttentionHeadLiveAdapter
import com.cn.valtabex.yomi.databinding.ActivityMyAttentionBinding
import com.cn.valtabex.yomi.databinding.LayoutMyAttentionRecyHeadBinding
import com.cn.valtabex.yomi.model.HomeLiveData
import com.cn.valtabex.yomi.model.HomeLiveModel
import com.cn.valtabex.yomi.model.MyAttentionData
import com.cn.valtabex.yomi.vm.MyAttentionViewModel

class MyAttentionActivity : BaseActivity() {
    private lateinit var binding: ActivityMyAttentionBinding
    private val viewmodel: MyAttentionViewModel by lazy {
        ViewModelProvider(this)[MyAttentionViewModel::class.java]
    }
    private lateinit var headUserLiveAdapter: MyAttentionHeadLiveAdapter
    private lateinit var homeLiveAdapter: AttentionAdapter
    /**
     * Header view of the main list; it is inflated in initView and later read for the live count
     * and for click matching.
     */
    private lateinit var Headbinding: LayoutMyAttentionRecyHeadBinding
    override fun initView() {
        binding.titleLayout.tvTitle.text = getString(R.string.my_attention)
        binding.titleLayout.imgBack.setOnClickListener {
            finish()
        }
        // Uses the same reset sequence as onResume.
        binding.refreshLayout.setOnRefreshListener {
            viewmodel.launchUI {
                page = 1
                mList.clear()
                viewmodel.getMyAnchorFocusData()
                viewmodel.getPlayBackData(page)
            }
        }
        homeLiveAdapter = AttentionAdapter()
        headUserLiveAdapter = MyAttentionHeadLiveAdapter()

        // Inflated with the list as parent but not attached (false), so the adapter can add it as
        // its header.
        Headbinding =
            LayoutMyAttentionRecyHeadBinding.inflate(LayoutInflater.from(this), binding.mRecyclerView, false)
        homeLiveAdapter.addHeaderView(Headbinding.root)//添加头部局
        Headbinding.tvMore.setOnClickListener(myClickListener)
        Headbinding.headRecyclerView.adapter = headUserLiveAdapter
        // Both adapters share one child-click listener; the view ids itemView and linItem tell
        // them apart in onDebouncedClick.
        headUserLiveAdapter.addChildClickViewIds(R.id.itemView)
        headUserLiveAdapter.setOnItemChildClickListener(myItemChildClickListener)
        binding.mRecyclerView.adapter = homeLiveAdapter
        homeLiveAdapter.addChildClickViewIds(R.id.linItem)
        homeLiveAdapter.setOnItemChildClickListener(myItemChildClickListener)

        // One LiveData carries both response types; any other type is ignored.
        viewmodel.dataPlayback.observe(this) {
            when (it) {
                is HomeLiveModel -> {
                    setPlatData(it)
                }

                is MyAttentionData -> {
                    setLiveUserData(it)
                }

                else -> {

                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        viewmodel.launchUI {
            // Each resume loads the list again, as a refresh does: the replays go after the live
            // entries, so they are asked for once these are in.
            page = 1
            mList.clear()
            viewmodel.getMyAnchorFocusData()
            viewmodel.getPlayBackData(page)
        }
    }

    /**
     * Shared by both handlers and cleared only by refresh and resume, so each load starts from an
     * empty list.
     */
    val mList: MutableList<HomeLiveData> = mutableListOf()
    private fun setLiveUserData(userData: MyAttentionData) {
        headUserLiveAdapter.setList(userData.Nives)
        // Only the header list decides the empty state: with no followed anchors the list is
        // hidden, and the method stops before adding any live rows or marker rows.
        if (userData.Nives.isEmpty()) {
            binding.linNoData.relNoDataRoot.visibility = View.VISIBLE
            binding.mRecyclerView.visibility = View.GONE
            return
        } else {
            binding.linNoData.relNoDataRoot.visibility = View.GONE
            binding.mRecyclerView.visibility = View.VISIBLE
        }
        // Each live entry becomes a HomeLiveData with gameType 1, an empty mark and the anchor id
        // as a string.
        for (live in userData.Lives) {
            val data =
            HomeLiveData().apply {
                home_team = live.home_team
                away_team = live.away_team
                tags = live.tags
                anchor = live.anchor.id.toString()
                anchorName = live.anchorName
                mark = ""
                avatarIcon = live.avatar
                icon = live.icon
                gameType = 1
                sort = live.sort
                id = live.id
                game_form = live.game_form
                game_title = live.game_title
            }
            mList.add(data)

        }

        // Pads an odd count with an isShow -1 row, then appends rows with isShow 3 and 5; for
        // example, 3 live rows give 3 + 1 + 2 = 6 entries, and 2 give 4. With no live rows,
        // nothing is added.
        val i: Int = mList.size
        if (i != 0) {
            val data = HomeLiveData()
            val data2 = HomeLiveData()
            data.isShow = 3
            data2.isShow = 5
            if (i % 2 == 1) {
                val data3 = HomeLiveData()
                data3.isShow = -1
                mList.add(data3)
            }
            mList.add(data)
            mList.add(data2)
        }
        if (userData.Lives.isEmpty()) {
            Headbinding.linLiveText.visibility = View.GONE
        } else {
            Headbinding.linLiveText.visibility = View.VISIBLE
            Headbinding.tvLiveText.text = "正在直播 (${userData.Lives.size})"
        }

    }

    var page = 1
    /**
     * Stops the refresh spinner, appends the replays after whatever live rows are already in
     * mList, and pushes the list to the adapter.
     */
    private fun setPlatData(homeLiveModel: HomeLiveModel) {
        binding.refreshLayout.setRefreshing(false)
        // At most four replays are appended; for example, 7 items add only the first 4.
        if (homeLiveModel.data.size > 4) {
            mList.addAll(homeLiveModel.data.take(4))
        } else {
            mList.addAll(homeLiveModel.data)
        }
        // This is the only place the main list is given to the adapter, so live rows only show
        // once replay data has arrived.
        homeLiveAdapter.setList(mList)
    }


    /**
     * Assigns binding, which initView reads, so this must run before it.
     */
    override fun layoutId(): View {
        binding = ActivityMyAttentionBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The only view matched here is the header's more link, which opens the anchor ranking screen.
     */
    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        when (view) {
            Headbinding.tvMore -> {
                startActivity(Intent(this, RankingOfAnchorsActivity::class.java))
            }

        }
    }

    /**
     * position indexes the data of whichever adapter owns the clicked view id.
     */
    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(adapter, view, position)
        when (view.id) {
            R.id.itemView -> {
                startActivity(
                    Intent(
                        this,
                        AnchorDetailsActivity::class.java
                    ).putExtra(
                        "anchorId",
                        headUserLiveAdapter.data[position].id
                    )
                )
            }

            // Opens the room screen with roomid and gameType as they are, and with id sent as a
            // string.
            R.id.linItem -> {
                startActivity(
                    Intent(
                        this,
                        DetailsActivity::class.java
                    ).putExtra(
                        "roomid",
                        homeLiveAdapter.data[position].roomid
                    ).putExtra(
                        "gameType",
                        homeLiveAdapter.data[position].gameType
                    ).putExtra(
                        "id",
                        homeLiveAdapter.data[position].id.toString()
                    )
                )
            }
        }
    }

}
