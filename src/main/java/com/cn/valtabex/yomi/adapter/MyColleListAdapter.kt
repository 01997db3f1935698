/*
 * Binds ColleListData entries into a paged list of matches. Each row gets a header with the time,
 * a mark tag tinted from a six-shape cycle and a status text, then the team names and one anchor
 * avatar. The status text is set in two passes: first from gameType and matchState, then
 * overwritten by the live text when islive is 1, which also starts the MyLineThrobView.
 */
package com.cn.valtabex.yomi.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.MyLineThrobView
import com.cn.valtabex.yomi.model.ColleListData
import com.cn.valtabex.yomi.utils.DateUtils
import com.cn.valtabex.yomi.utils.GlideUtils

class MyColleListAdapter :
    BaseQuickAdapter<ColleListData, BaseViewHolder>(R.layout.layout_my_colle_list_recy_item_view),
    LoadMoreModule {

    /**
     * Holds six tag backgrounds, indexed in convert by list position modulo 6. The modulus and the
     * list size must stay equal, or the index runs past the end.
     */
    private val shapeList: MutableList<Int> = ArrayList()

    init {
        shapeList.add(R.drawable.shape_schedule_1)
        shapeList.add(R.drawable.shape_schedule_2)
        shapeList.add(R.drawable.shape_schedule_3)
        shapeList.add(R.drawable.shape_schedule_4)
        shapeList.add(R.drawable.shape_schedule_5)
        shapeList.add(R.drawable.shape_schedule_6)
    }

    override fun convert(helper: BaseViewHolder, item: ColleListData) {
        //  赛程头部
        val scheduleHeaderTitle = helper.getView<TextView>(R.id.schedule_header_title)
        val scheduleHeaderTime = helper.getView<TextView>(R.id.schedule_header_time)
        val scheduleHeaderBegin = helper.getView<TextView>(R.id.schedule_header_begin)

        // 主客队
        val listCollect = helper.getView<ImageView>(R.id.schedule_list_collect)
        val listTeam1 = helper.getView<TextView>(R.id.schedule_list_team1)
        val listTeam2 = helper.getView<TextView>(R.id.schedule_list_team2)

        // 直播背景
        val playBackgroundImg1 = helper.getView<ImageView>(R.id.imgAvatar1)
        val playBackgroundImg2 = helper.getView<ImageView>(R.id.imgAvatar2)
        val playBackgroundImg3 = helper.getView<ImageView>(R.id.imgAvatar3)
        val moveView = helper.getView<MyLineThrobView>(R.id.myLineLive)

        // Every row gets the same selected star, whatever the item holds.
        listCollect.setImageDrawable(context.getDrawable(R.mipmap.select_star))
        scheduleHeaderTime.text = DateUtils.toStrMMDD_HHMM(item.team_time)   // 时间
        scheduleHeaderTitle.text = item.mark                               // 标签

        // A null or empty mark hides the tag view entirely.
        helper.setGone(R.id.schedule_header_title,TextUtils.isEmpty(item.mark))

        // 赛事标签背景
        scheduleHeaderTitle.background = context.getDrawable(shapeList[getItemPosition(item) % 6])

        // A matchState other than 1, 2 or 3 leaves the header text and colour as the reused row
        // had them. Every branch hides tvSubs.
        if (item.gameType == 1) {
            when (item.matchState) {            // 当前时间的 比赛状态（1:进行中 2.未开始 3.已结束）
                1 -> {
                    scheduleHeaderBegin.text = context.getString(R.string.UnderWay)            // 进行中
                    scheduleHeaderBegin.setTextColor(context.getColor(R.color.AppBack))
                    helper.setGone(R.id.tvSubs,true)
                }
                2 -> {
                    scheduleHeaderBegin.text = context.getString(R.string.Nostatr)              // 未开始
                    scheduleHeaderBegin.setTextColor(context.getColor(R.color.color_FF323233))
                    helper.setGone(R.id.tvSubs,true)
                }
                3 -> {
                    scheduleHeaderBegin.text = context.getString(R.string.AlreadyEnded)        // 已结束
                    scheduleHeaderBegin.setTextColor(context.getColor(R.color.Red))
                    helper.setGone(R.id.tvSubs,true)
                }
            }
        } else {
            scheduleHeaderBegin.text = context.getString(R.string.playBack)                         // 回放
            scheduleHeaderBegin.setTextColor(context.getColor(R.color.ps_color_ff572e))
            helper.setGone(R.id.tvSubs,true)
        }
        // This runs after the state branch, so a live item shows the live text in red whatever its
        // gameType or matchState. Non-live rows stop the throb view so that a reused row does not
        // keep animating.
        if (item.islive == 1) {        // 0: 不在播，1在播
            moveView.visibility = View.VISIBLE
            helper.setGone(R.id.tvSubs,true)
            scheduleHeaderBegin.text = context.getString(R.string.liveBroadcast)                 // 直播中
            scheduleHeaderBegin.setTextColor(context.getColor(R.color.Red))
            moveView.setBackColorViewRed()
            moveView.start()
        } else {
            moveView.visibility = View.GONE
            moveView.stop()
        }
        listTeam1.text = item.home_team
        listTeam2.text = item.away_team
        // All three avatar views are hidden and then only the first is shown, so each row shows
        // one avatar, taken from Anchors.
        playBackgroundImg1.visibility = View.GONE
        playBackgroundImg2.visibility = View.GONE
        playBackgroundImg3.visibility = View.GONE
        playBackgroundImg1.visibility = View.VISIBLE
        GlideUtils.loadRoundHead(context, item.Anchors.avatar, playBackgroundImg1)   // 主播头像
    }
}
