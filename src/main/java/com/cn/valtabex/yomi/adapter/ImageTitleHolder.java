/*
 * Holds the image and title views of one banner_image_title page. They are looked up once, when
 * the holder is created, so binding code can fill them through the public fields without searching
 * again. findViewById leaves a field null if the layout lacks that id.
 */
package com.cn.valtabex.yomi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.valtabex.yomi.R;

/**
 * Holder of one banner_image_title page.
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;

    public ImageTitleHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        title = view.findViewById(R.id.bannerTitle);
    }
}
