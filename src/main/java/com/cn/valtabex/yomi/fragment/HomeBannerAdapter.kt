/*
 * Binds each banner entry to its image view: the entry's icon is loaded with Glide through the
 * hosting fragment's activity, and a tap opens EasyFloatWebViewActivity with the entry's url as
 * the "url" extra.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.cn.valtabex.yomi.Activity.EasyFloatWebViewActivity
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.HomeBannerModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerAdapter(list:List<HomeBannerModel>, val fragment:HomeFragment):BannerImageAdapter<HomeBannerModel>(list) {
    override fun onBindView(
        holder: BannerImageHolder?,
        data: HomeBannerModel?,
        position: Int,
        size: Int
    ) {
       // The holder's item view is cast to ImageView for loading, and the placeholder shows until
       // the icon arrives.
       Glide.with(fragment.requireActivity()).load(data!!.icon).placeholder(R.mipmap.img_banner_error).into(holder!!.itemView as ImageView)
        holder.imageView.setOnClickListener(View.OnClickListener {
            // A null or empty url makes the tap do nothing.
            if (!TextUtils.isEmpty(data.url)){
                fragment.startActivity(Intent(fragment.requireActivity(),EasyFloatWebViewActivity::class.java).putExtra("url",data.url))
            }

        })
    }

}
