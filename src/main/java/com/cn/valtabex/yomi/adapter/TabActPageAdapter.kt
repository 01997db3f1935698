/*
 * Binds activity cards: the start and end times and the name as text, the app_cover image, and a
 * status label whose text and card color are chosen from timeType.
 */
package com.cn.valtabex.yomi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.ActData
import com.cn.valtabex.yomi.utils.GlideUtils
import com.google.android.material.card.MaterialCardView

class TabActPageAdapter :
    BaseQuickAdapter<ActData.ActDataData?, BaseViewHolder>(R.layout.layout_act_page_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ActData.ActDataData?) {
        // start_time and end_time go into the template as they are, with no date formatting.
        holder.setText(R.id.tvTime,"活动时间：${item?.start_time} ~ ${item?.end_time}")
            .setText(R.id.tvTitle,item?.name)
        // No empty check is made on the cover URL here before it is loaded.
        GlideUtils.load(context,item?.app_cover,holder.getView(R.id.img))
        val cardView=holder.getView<MaterialCardView>(R.id.cardView)
        // timeType 0 means not started and 2 means ended, and both use grey. 1 means in progress
        // and uses red. Any other value leaves the recycled status text and card color in place.
        when(item!!.timeType ){
            // Each branch sets the text color to white along with the label, so the status text
            // keeps one color across all three states.
            0 ->{
                holder.setText(R.id.tvStatus,"未开始")
                holder.setTextColor(R.id.tvStatus,context.resources.getColor(R.color.white))
               cardView.setCardBackgroundColor(context.resources.getColor(R.color.color_7e7e7e7e))
            }
            1 ->{
                holder.setText(R.id.tvStatus,"进行中")
                holder.setTextColor(R.id.tvStatus,context.resources.getColor(R.color.white))
                cardView.setCardBackgroundColor(context.resources.getColor(R.color.appRedbg))
            }
            2 ->{
                holder.setText(R.id.tvStatus,"已结束")
                holder.setTextColor(R.id.tvStatus,context.resources.getColor(R.color.white))
                cardView.setCardBackgroundColor(context.resources.getColor(R.color.color_7e7e7e7e))
            }

        }


    }
}
