/*
 * Binds a schedule list in which items of type -1 are date headers. Every other item is a match
 * card with a time, two team icons and names, and a reservation button. Headers and cards share
 * one layout, and each bind switches between linTime and itemView. The adapter supports loading
 * more pages.
 */
package com.cn.valtabex.yomi.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.PreviewModel
import com.cn.valtabex.yomi.utils.DateUtils
import com.cn.valtabex.yomi.utils.GlideUtils
import com.google.android.material.button.MaterialButton

class DetaisAchonAdapter :  BaseQuickAdapter<PreviewModel.Preview.PreviewItem, BaseViewHolder>(
    R.layout.layout_home_details_anchor_recly_item),LoadMoreModule {
    /**
     * Uses the default addLoadMoreModule from the LoadMoreModule interface instead of building a
     * module directly.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super<LoadMoreModule>.addLoadMoreModule(adapter)
    }

    override fun convert(helper: BaseViewHolder, item: PreviewModel.Preview.PreviewItem) {
        // Type -1 is a date header: the date row is shown, the card is hidden, and date fills
        // tvTime.
        when(item.type){
            -1 -> {
                helper.setGone(R.id.linTime, false)
                helper.setGone(R.id.itemView, true)

                helper.setText(R.id.tvTime, item!!.date)
            }
            else ->{
                // Any other type is a match card. datetime must not be null here, because the !!
                // below throws otherwise.
                helper.setGone(R.id.linTime, true)
                helper.setGone(R.id.itemView, false)

                helper.setText(R.id.tvTime1, DateUtils.toDateStrHHMM(item!!.datetime!!))
                GlideUtils.load(context, item!!.home_icon, helper?.getView<ImageView>(R.id.img1))
                GlideUtils.load(context, item!!.away_icon, helper?.getView<ImageView>(R.id.img2))
                helper.setText(R.id.tvName1, item.home_team)
                helper.setText(R.id.tvName2, item.away_team)

                // The button's text, stroke and text colour are reset on every bind, so a recycled
                // card never shows another match's reservation state.
                val mButton = helper.getView<MaterialButton>(R.id.mButton)
                // is_order 0 shows the red 预约 label. Any other value shows the grey 已预约 label.
                // Stroke and text colour are set together in each branch.
                when(item.is_order){
                    0->{
                        mButton.setText("预约")
                        mButton.setStrokeColorResource(R.color.appRedbg)
                        mButton.setTextColor(context.resources.getColor(R.color.appRedbg))
                    }
                    else ->{
                        mButton.setText("已预约")
                        mButton.setStrokeColorResource(R.color.color_999999)
                        mButton.setTextColor(context.resources.getColor(R.color.color_999999))
                    }
                }
            }
        }
    }
}
