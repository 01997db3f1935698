/*
 * Binds RankingListModel entries into a list of anchors. It shows the nickname and hands the
 * avatar and the live flag to a MyLiveHeadView.
 */
package com.cn.valtabex.yomi.adapter

import android.util.Log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.MyLiveHeadView
import com.cn.valtabex.yomi.model.RankingListModel

class HotAnchorAdapter : BaseQuickAdapter<RankingListModel, BaseViewHolder>(R.layout.layout_hot_anchor_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RankingListModel) {
        holder.setText(R.id.hot_anchor_name, item.nickname)
        var exposureHeadView = holder.getView<MyLiveHeadView>(R.id.imgHead)
        exposureHeadView.setImg(item.avatar, context)
        // Writes the isLive value to the log at error level on every bind.
        Log.e("convert", "convert:" + item.isLive)
        // Only isLive equal to 1 counts as live; every other value, including 0, passes false to
        // setLive.
        exposureHeadView.setLive(item.isLive == 1)


    }
}
