/*
 * Inflates one holder per banner page and fills it from a HomeBannerModel at bind time. The stored
 * context serves both image loading and starting the web page activity.
 */
package com.cn.valtabex.yomi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.valtabex.yomi.Activity.EasyFloatWebViewActivity;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.HomeBannerModel;
import com.cn.valtabex.yomi.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages showing a title and a rounded image. Tapping the image opens the item's url in
 * EasyFloatWebViewActivity.
 */
public class ImageTitleAdapter extends BannerAdapter<HomeBannerModel, ImageTitleHolder> {
    /**
     * Kept from the constructor rather than taken from the parent view; it is used by GlideUtils
     * and by startActivity.
     */
    private Context context;


    public ImageTitleAdapter(List<HomeBannerModel> datas,Context context) {
        super(datas);
        this.context = context;
    }
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches holder views itself.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, HomeBannerModel data, int position, int size) {
        //使用这种布局不需要使用 BannerTitle
        //如果需要设置标题监听，可以添加 OnBannerTitleListener
        holder.title.setText(data.getTitle());
        GlideUtils.laodRound(context,data.getIcon(),holder.imageView,15);
        // A new listener is set on each bind, replacing the one from the holder's previous page,
        // so a tap uses the data bound last.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty url makes the tap do nothing.
                if(!TextUtils.isEmpty(data.getUrl())){
                    context.startActivity(new Intent(context, EasyFloatWebViewActivity.class)
                            .putExtra("url",data.getUrl()));
                }
            }
        });
    }
}
