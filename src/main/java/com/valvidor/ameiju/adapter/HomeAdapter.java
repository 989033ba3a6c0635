/*
 * Binds each CategoryMovieEntity to an item_home row for BaseQuickAdapter. Glide loads the
 * entity's list image into the iv view and shows img_default until it arrives. The title and score
 * text views are then filled from the same entity.
 */
package com.valvidor.ameiju.adapter;

import android.widget.ImageView;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.entity.CategoryMovieEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 资源Adapter
 */
public class HomeAdapter extends BaseQuickAdapter<CategoryMovieEntity, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryMovieEntity entity) {
        Glide.with(getContext())
                .load(entity.getList_image())
                .placeholder(R.mipmap.img_default)
                .into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.title, entity.getTitle());
        // The score is put into the label text, so a score of 8.5 shows as 评分：8.5. With %s, a null
        // score prints as "null".
        holder.setText(R.id.score, String.format("评分：%s", entity.getScore()));
    }
}
