/*
 * Binds chat messages into rows of a list that can load more pages. A message with both seq and
 * userid equal to 0 is shown as a notice line. Any other message shows the sender's nickname and
 * either text or an image pulled from an img tag in the message. The join-group message is greyed
 * out.
 */
package com.cn.valtabex.yomi.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.ChatMsgModel
import com.cn.valtabex.yomi.utils.GlideUtils
import com.cn.valtabex.yomi.utils.UIUtils

class ChatMsgAdapter  : BaseQuickAdapter<ChatMsgModel, BaseViewHolder>(R.layout.layout_chat_msg_recly_item), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ChatMsgModel) {

        // Both ids must be 0L for notice mode, and a message with only one of them 0 is bound as a
        // normal message.
        if(item.seq == 0L&&item.userid == 0L){
            holder.setGone(R.id.linContent,true)
            holder.setGone(R.id.tvNotive,false)
            holder.setText(R.id.tvName,item.msg)
        }else{
            holder.setGone(R.id.linContent,false)
            holder.setGone(R.id.tvNotive,true)
            holder.setText(R.id.tvName,item.nickname)

            // For image messages the text is cleared, so a recycled holder does not keep older
            // text beside the image.
            if(UIUtils.containsImgTagWithSrc(item.msg)){
                holder.setText(R.id.tvContext,"")
                GlideUtils.load(context, UIUtils.getImageUrlFromHtml(item.msg), holder.getView<ImageView>(R.id.img), 50)
                holder.setGone(R.id.img,false)

            }else{
                holder.setText(R.id.tvContext,item.msg)
                holder.setGone(R.id.img,true)
            }

            // The join-group message always hides the image, overriding the choice above. The else
            // branch restores the dark colour on recycled holders.
            if (item.msg ==  context.getString(R.string.joinGroup)) {
                holder.setTextColor(R.id.tvContext, context.getColor(R.color.color_FF969799))
                holder.setGone(R.id.img,true)
            } else {
                holder.setTextColor(R.id.tvContext, context.getColor(R.color.color_FF323233))
            }

        }
    }
    /**
     * Each call returns a new BaseLoadMoreModule bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }

}
