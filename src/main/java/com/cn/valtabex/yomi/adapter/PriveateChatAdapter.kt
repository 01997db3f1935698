/*
 * Binds each greeting row of a load-more list to its content text, shows tvAdd only when
 * add_anchor is exactly 1, and loads the one avatar URL given at construction into every row's
 * round head image.
 */
package com.cn.valtabex.yomi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.SalutationData
import com.cn.valtabex.yomi.utils.GlideUtils

class PriveateChatAdapter(private val avatarUrl: String): BaseQuickAdapter<SalutationData, BaseViewHolder>(
    R.layout.layout_adapter_item_private_chat), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SalutationData) {
        holder.setText(R.id.tvContext,item.content)
            .setGone(R.id.tvAdd,!(item.add_anchor==1))
        GlideUtils.loadRoundHead100(context,avatarUrl,holder.getView(R.id.imgHead))
    }

}
