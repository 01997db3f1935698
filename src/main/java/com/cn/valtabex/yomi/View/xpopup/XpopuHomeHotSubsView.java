/*
 * Shows a centered popup that lists the anchors of one hot match so the user can toggle an order
 * flag on each before saving. The constructor keeps the result of data.deepCopy(). onCreate then
 * copies that object's anchor list into mList, which backs the adapter. A tap flips the flag in
 * place and refreshes only that row. Save hands the adapter's list to the callback, and Clean
 * closes the popup without calling it.
 */
package com.cn.valtabex.yomi.View.xpopup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.adapter.XpopuHomeHotSubsAdapter;
import com.cn.valtabex.yomi.model.HomeHotModelList;
import com.cn.valtabex.yomi.model.HomeHotModelListAnchor;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class XpopuHomeHotSubsView extends CenterPopupView {

    private List<HomeHotModelListAnchor> mList = new ArrayList<>();
    private XpopuHomeHotSubsAdapter adapter;
    private HomeHotModelList data;
    private RecyclerView mRecyclerView;
    private Context context;
    private MyCallback callback;
    public XpopuHomeHotSubsView(@NonNull Context context,HomeHotModelList data,MyCallback callback) {
        super(context);
        this.data = data.deepCopy();
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_xpopup_schedule_sub;
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mList.addAll(data.getAnchorList());
        // The adapter also gets a title made of the two team names joined by "vs": home A and away
        // B give "AvsB".
        adapter = new XpopuHomeHotSubsAdapter(mList,getContext(),data.getHome_team()+"vs"+data.getAway_team());
        mRecyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.itemView);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                         @NonNull View
                                                 view, int position) {
                // Flips the order flag: 1 becomes 2, and any other value, 2 included, becomes 1.
                // The payload lets the adapter rebind only part of the row.
                mList.get(position).setOrder(mList.get(position).isOrder() == 1 ? 2 : 1);
                adapter.notifyItemChanged(position,"update_isPlay");
            }
        });
        findViewById(R.id.tvClean).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvSave).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save does not dismiss the popup, so closing it is left to the callback or the
                // user.
                callback.onCallback(adapter.getData());
            }
        });
    }

    public interface MyCallback {
        void onCallback(List<HomeHotModelListAnchor> item);
    }
}
