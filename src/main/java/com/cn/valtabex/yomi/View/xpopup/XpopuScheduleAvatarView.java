/*
 * Shows a centered popup of schedule anchors in a grid whose width adapts to the number of
 * anchors. The caller supplies the list and a child-click listener. onCreate sizes the grid,
 * builds the adapter from that list and forwards clicks on each row's itemView to the listener.
 * The popup itself does not dismiss on those clicks.
 */
package com.cn.valtabex.yomi.View.xpopup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.adapter.XpopuScheduleAnchorAdapter;
import com.cn.valtabex.yomi.model.ScheDuleAnchor;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class XpopuScheduleAvatarView extends CenterPopupView {

    private List<ScheDuleAnchor> mList;
    private XpopuScheduleAnchorAdapter adapter;
    private Context context;
    private RecyclerView mRecyclerView;
    private OnItemChildClickListener onItemChildClickListener;
    public XpopuScheduleAvatarView(@NonNull Context context, List<ScheDuleAnchor> mList, OnItemChildClickListener onItemChildClickListener) {
        super(context);
        this.mList = mList;
        this.onItemChildClickListener = onItemChildClickListener;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_xpopup_schedule;
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);

        // At most four columns
        int cols = mList.size() <= 4 ? mList.size() : 4;
        // The column count is the anchor count capped at 4: two anchors give two columns in one
        // row, and seven give four columns over two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,cols));
        adapter = new XpopuScheduleAnchorAdapter(mList,getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.itemView);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
    }
}
