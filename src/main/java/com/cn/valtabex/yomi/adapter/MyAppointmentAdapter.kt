/*
 * Binds MyAppointmentList entries into a paged list of booked matches, with team icons, the
 * anchor's round avatar and nickname, tags, date and kick-off time.
 */
package com.cn.valtabex.yomi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.MyAppointmentList
import com.cn.valtabex.yomi.utils.DateUtils
import com.cn.valtabex.yomi.utils.GlideUtils

class MyAppointmentAdapter :
    BaseQuickAdapter<MyAppointmentList, BaseViewHolder>(R.layout.layout_my_appointment_recy_item_view),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyAppointmentList) {
        GlideUtils.load(context,item.home_icon,holder.getView(R.id.imgIcon1))
        GlideUtils.load(context,item.away_icon,holder.getView(R.id.imgIcon2))
        GlideUtils.loadRoundHead100(context,item.Anchor.avatar,holder.getView(R.id.imgUserHead))
        // Exactly one of tvSub and tvLive stays visible. An islive of 1 hides tvSub and shows
        // tvLive, and every other value does the reverse.
        holder.setGone(R.id.tvSub,item.islive == 1)
        holder.setGone(R.id.tvLive,item.islive != 1)
        // Keeps the first five characters, so "20:30:00" becomes "20:30". A team_hour shorter than
        // five characters makes substring throw.
        val time = item.team_hour.substring(0,5)
        holder.setText(R.id.tvTime,time)
            .setText(R.id.tvName2,item.away_team)
            .setText(R.id.tvName1,item.home_team)
            .setText(R.id.tvDate, DateUtils.getAppointmentDate(item.datetime))
            .setText(R.id.tvUserNmae, item.Anchor.nickname)
            .setText(R.id.tvTag, item.tags)
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }
}
