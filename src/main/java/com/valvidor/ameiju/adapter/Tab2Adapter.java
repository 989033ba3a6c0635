/*
 * Binds each ImgTextInfo to an item_tab2 row, with a Glide-loaded image, a title and a
 * description.
 */
package com.valvidor.ameiju.adapter;

import android.widget.ImageView;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.entity.ImgTextInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class Tab2Adapter extends BaseQuickAdapter<ImgTextInfo, BaseViewHolder> {


    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgTextInfo info) {
        // No placeholder is set, so the image view stays blank until the load finishes.
        Glide.with(getContext())
                .load(info.getImgUrl())
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.title, info.getTitle());
        holder.setText(R.id.desc, info.getDesc());
    }
}
