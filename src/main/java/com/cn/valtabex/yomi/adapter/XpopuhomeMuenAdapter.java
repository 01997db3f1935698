/*
 * Binds each HomeTabModel's title into the tvTitle view of a popup menu row. The rows use the
 * fixed layout_xpopu_item layout. The item list and Context are handed over at construction.
 */
package com.cn.valtabex.yomi.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.HomeTabModel;

import java.util.List;

public class XpopuhomeMuenAdapter extends BaseQuickAdapter<HomeTabModel, BaseViewHolder> {
    private Context context;
    private List<HomeTabModel> list;

    public XpopuhomeMuenAdapter(List<HomeTabModel> data, Context mContext) {
        super(R.layout.layout_xpopu_item, data);
        this.context = mContext;
        this.list = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabModel item) {
        helper.setText(R.id.tvTitle, item.getTitle());
    }

}
