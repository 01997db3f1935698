/*
 * Binds MyAttentNive entries into a row of followed anchors: the nickname as text, plus the avatar
 * and a live flag passed to a MyLiveHeadView. Each bind also logs isLive at error level.
 */
package com.cn.valtabex.yomi.adapter

import android.util.Log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.MyLiveHeadView
import com.cn.valtabex.yomi.model.MyAttentNive

class MyAttentionHeadLiveAdapter :
    BaseQuickAdapter<MyAttentNive, BaseViewHolder>(R.layout.layout_my_attention_recy_head_item) {
    override fun convert(holder: BaseViewHolder, item: MyAttentNive) {
       var exposureHeadView = holder.getView<MyLiveHeadView>(R.id.imgHead)
        holder.setText(R.id.tvName, item.nickname)
        exposureHeadView.setImg(item.avatar, context)
        Log.e("convert", "convert:" + item.isLive)
        // isLive equal to 1 is the only value treated as live; all others pass false.
        exposureHeadView.setLive(item.isLive==1)
    }
}
