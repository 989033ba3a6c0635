/*
 * Binds MovieHistoryInfo records to item_play_history rows. Each row shows the title, the creation
 * time and a thumbnail that Glide draws from the record's video path.
 */
package com.valvidor.ameiju.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.entity.MovieHistoryInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

/**
 * 播放历史适配器
 */
public class PlayHistoryAdapter extends BaseQuickAdapter<MovieHistoryInfo, BaseViewHolder> {

    public PlayHistoryAdapter() {
        super(R.layout.item_play_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, MovieHistoryInfo info) {
        holder.setText(R.id.title, info.getTitle());
        holder.setText(R.id.time, info.getCreateTime());
        ImageView imageView = holder.getView(R.id.iv);
        // For a local record the path is a file system path, so it is wrapped as a file Uri before
        // loading. Otherwise the path string goes to Glide unchanged.
        if (info.isLocal()) {
            Glide.with(getContext())
                    .load(Uri.fromFile(new File(info.getVideoPath())))
                    .into(imageView);
        } else {
            Glide.with(getContext())
                    .load(info.getVideoPath())
                    .into(imageView);
        }
    }
}
