package com.cn.valtabex.yomi.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.MyLiveHeadView
import com.cn.valtabex.yomi.model.SearchAnchor

class SearchAnchorAdapter : BaseQuickAdapter<SearchAnchor, BaseViewHolder>(R.layout.layout_hot_anchor_item),
    LoadMoreModule {
    /**
     * The live ring shows only when isLive is exactly 1. Every bind sets it, so a recycled row
     * does not keep the previous state.
     */
    override fun convert (holder: BaseViewHolder, item: SearchAnchor) {
        holder.setText(R.id.hot_anchor_name,item.nickname)
        val imgHead=holder.getView<MyLiveHeadView>(R.id.imgHead)
        imgHead.setImg(item.avatar,context)
        Log.e("convert", "convert:"+item.isLive )
        imgHead.setLive(item.isLive==1)

    }

}
