/*
 * Shows each schedule anchor as a row holding the nickname and a MyLiveHeadView avatar. The avatar
 * is loaded with the Context given at construction.
 */
package com.cn.valtabex.yomi.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.View.MyLiveHeadView;
import com.cn.valtabex.yomi.model.ScheDuleAnchor;

import java.util.List;

public class XpopuScheduleAnchorAdapter extends BaseQuickAdapter<ScheDuleAnchor, BaseViewHolder> {
    private Context context;
    private List<ScheDuleAnchor> list;

    public XpopuScheduleAnchorAdapter(List<ScheDuleAnchor> mList, Context mContext) {
        super(R.layout.layout_xpopup_schedule_item_anchor, mList);
        this.context = mContext;
        this.list = mList;

    }


    @Override
    protected void convert(BaseViewHolder helper, ScheDuleAnchor item) {
        helper.setText(R.id.hot_anchor_name, item.getNickname());
        MyLiveHeadView myLiveHeadView = helper.getView(R.id.imgHead);
        myLiveHeadView.setImg(item.getAvatar(), context);
        // Passes true only when getIslive() returns exactly 1; any other value passes false.
        myLiveHeadView.setLive(item.getIslive() == 1);
    }


}
