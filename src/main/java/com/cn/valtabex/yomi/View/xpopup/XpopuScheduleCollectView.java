/*
 * Shows a centered popup that lists one scheduled match's anchors so the user can toggle a collect
 * flag on each before saving. The constructor keeps the result of data.deepCopy(). onCreate copies
 * that object's anchor list into mList, which backs the adapter. A tap flips the flag in place and
 * refreshes one row. Save passes the adapter's list to the callback, while Clean closes the popup
 * without calling it.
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
import com.cn.valtabex.yomi.adapter.XpopuScheduleCollectAdapter;
import com.cn.valtabex.yomi.model.ScheDuleAnchor;
import com.cn.valtabex.yomi.model.ScheDuleData;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class XpopuScheduleCollectView extends CenterPopupView {

    private List<ScheDuleAnchor> mList = new ArrayList<>();
    private XpopuScheduleCollectAdapter adapter;
    private ScheDuleData data;
    private RecyclerView mRecyclerView;
    private Context context;
    private MyCallback callback;
    public XpopuScheduleCollectView(@NonNull Context context,ScheDuleData data,MyCallback callback) {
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
        return R.layout.layout_xpopup_schedule_collect;
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mList.addAll(data.getAnchorList());
        // The header text is the home team, then "vs", then the away team, with nothing between
        // them: A and B give "AvsB".
        adapter = new XpopuScheduleCollectAdapter(mList,getContext(),data.getHome_team()+"vs"+data.getAway_team());
        mRecyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.itemView);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                                   @NonNull View
                                                           view, int position) {
                // Toggles collect: 1 becomes 2 and any other value becomes 1, so 0 also becomes 1.
                // The payload asks the adapter for a partial rebind of that row.
                mList.get(position).setCollect(mList.get(position).isCollect() == 1 ? 2 : 1);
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
                // Save leaves the popup open, so the callback or the user must close it.
                callback.onCallback(adapter.getData());
            }
        });

    }

    public interface MyCallback {
        void onCallback(List<ScheDuleAnchor> item);
    }
}
