/*
 * Binds news items to rows in one of two modes fixed at construction. With cType 1, a rounded
 * picture shows and the type label is hidden; with any other value, the type label shows and the
 * picture is hidden. The adapter also implements LoadMoreModule, so the base adapter gets the
 * module built by addLoadMoreModule.
 */
package com.cn.valtabex.yomi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.NewsRecyclerViewItemModel;
import com.cn.valtabex.yomi.utils.GlideUtils;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsRecyclerViewItemModel, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    private List<NewsRecyclerViewItemModel> list;
    /**
     * These view fields hold the row bound most recently. Each convert overwrites them, so they
     * only hold meaning inside that call.
     */
    private ShapeableImageView imageView;
    private TextView time;
    private TextView title,type;
    /**
     * Chosen once per adapter, so every row uses the same mode.
     */
    private int cType;
    private static final String TAG = "NewsAdapter";

    public NewsAdapter(@Nullable List<NewsRecyclerViewItemModel> data, int cType, Context context) {
        super(R.layout.layout_news_item, data);
        this.context = context;
        this.list = data;
        this.cType = cType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable NewsRecyclerViewItemModel item) {
        title = baseViewHolder.getView(R.id.news_title);
        type = baseViewHolder.getView(R.id.news_type);
        time = baseViewHolder.getView(R.id.news_time);
        imageView = baseViewHolder.getView(R.id.news_image);
        title.setText(item.getTitle());
        if(cType==1){
            type.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.laodRound(context,item.getNewsImage(),imageView,20,400);
        }else {
            // A type of exactly "[]" is shown as empty text, and any other value as is. getType
            // must be non-null, since equals is called on it.
            type.setText(item.getType().equals("[]") ? "" : item.getType());
            type.setVisibility(View.VISIBLE);
            GlideUtils.laodRound(context,"https://img1.baidu.com/it/u=1792472788,1137073462&fm=253&fmt=auto&app=138&f=JPEG?w=503&h=500",imageView,4);
            imageView.setVisibility(View.GONE);
        }
        time.setText(item.getTime());

    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns a new module bound to this adapter, whichever adapter is passed in.
        return new BaseLoadMoreModule(this);
    }
}
