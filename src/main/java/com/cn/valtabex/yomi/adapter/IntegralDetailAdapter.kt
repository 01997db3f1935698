/*
 * Binds IntegralDetailListModel records into a paged points history: a description, a formatted
 * time, a language-dependent icon and a signed, coloured point amount.
 */
package com.cn.valtabex.yomi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.IntegralDetailListModel
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.DateUtils

class IntegralDetailAdapter : BaseQuickAdapter<IntegralDetailListModel, BaseViewHolder>(R.layout.layout_integral_detail_relcy_item), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: IntegralDetailListModel) {
        helper.setText(R.id.integral_detail_type, item.desc)
                .setText(R.id.tvTime, DateUtils.toStrTime(item.addtime))
        // Only these four Constants.AppLanguage values set the icon. Any other value leaves the
        // image as the layout or the reused row had it.
        when (Constants.AppLanguage) {
            "zh-CN" -> helper.setImageDrawable(R.id.img, context.getDrawable(R.mipmap.integral_detail_item_img))
            "zh-EN" -> helper.setImageDrawable(R.id.img, context.getDrawable(R.mipmap.img_integral_details_icon_en))
            "zh-TH" -> helper.setImageDrawable(R.id.img, context.getDrawable(R.mipmap.img_integral_details_icon_th))
            "zh-YN" -> helper.setImageDrawable(R.id.img, context.getDrawable(R.mipmap.img_integral_details_icon_vi))
        }
        // Positive amounts get a leading plus in one colour. Zero and negative amounts keep their
        // own form in red, so 5 shows "+5", 0 shows "0" and -3 shows "-3".
        if (item.point > 0) {
            helper.setText(R.id.tvPoint, "+" + item.point)
            helper.setTextColor(R.id.tvPoint, context.getColor(R.color.color_00A6E2))
        }else{
            helper.setText(R.id.tvPoint, item.point.toString())
            helper.setTextColor(R.id.tvPoint, context.getColor(R.color.AppRed))
        }
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }
}
