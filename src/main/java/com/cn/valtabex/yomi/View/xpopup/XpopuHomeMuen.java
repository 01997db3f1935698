/*
 * Shows a bottom sheet that lays out home tabs in a four-column grid. The caller supplies the tab
 * list and a child-click listener. onCreate builds the adapter from that list and routes clicks on
 * each row's itemView to the caller's listener, so the popup neither handles the click nor
 * dismisses itself.
 */
package com.cn.valtabex.yomi.View.xpopup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.adapter.XpopuhomeMuenAdapter;
import com.cn.valtabex.yomi.model.HomeTabModel;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class XpopuHomeMuen extends BottomPopupView {

    private List<HomeTabModel> mList;
    private XpopuhomeMuenAdapter adapter;
    private Context context;
    private RecyclerView mRecyclerView;
    private OnItemChildClickListener onItemChildClickListener;
    public XpopuHomeMuen(@NonNull Context context, List<HomeTabModel> mList,OnItemChildClickListener onItemChildClickListener) {
        super(context);
        this.mList = mList;
        this.context = context;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_xpopu_home_meun;
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Four spans per row: eight tabs fill two rows, and a fifth tab already starts the second
        // row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
        adapter = new XpopuhomeMuenAdapter(mList,getContext());
        // The child view id must be registered with the adapter before the child-click listener
        // fires for it.
        adapter.addChildClickViewIds(R.id.itemView);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        mRecyclerView.setAdapter(adapter);
    }
}
