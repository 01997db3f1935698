/*
 * Shows a centered sign-in popup that lays the caller's SignInData entries out seven to a row. The
 * constructor replaces the empty default list with the caller's list. onCreate creates the
 * adapter, attaches it to the grid and only then hands it that list with setList.
 */
package com.cn.valtabex.yomi.View.xpopup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.adapter.XpopuSignInAdapter;
import com.cn.valtabex.yomi.model.ScheDuleAnchor;
import com.cn.valtabex.yomi.model.SignInData;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class XpopuSignInView extends CenterPopupView {
    private RecyclerView mRecyclerView;
    private List<SignInData> mList = new ArrayList<>();
    private XpopuSignInAdapter adapter;
    private MyCallback callback;


    public XpopuSignInView(@NonNull Context context,List<SignInData> list) {
        super(context);
        mList = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_xpopup_sign_in;
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Seven columns per row: fourteen entries fill exactly two rows, and a fifteenth starts a
        // third.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),7));

        adapter = new XpopuSignInAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setList(mList);
    }

    public interface MyCallback {
        void onCallback(List<ScheDuleAnchor> item);
    }
}
