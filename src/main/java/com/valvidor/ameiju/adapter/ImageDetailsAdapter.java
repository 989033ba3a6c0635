/*
 * Shows a list of BizhiInfo images as pages built from item_image_details, with one Glide-loaded
 * picture per page. setData replaces the whole list and refreshes every page, and the item count
 * follows the size of imgList. onPageSelected(int, View) receives page changes. It stores the
 * position and passes it to the listener given to the constructor, if that listener is not null.
 */
package com.valvidor.ameiju.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.entity.BizhiInfo;
import com.valvidor.ameiju.util.VideoPlayAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailsAdapter extends VideoPlayAdapter<ImageDetailsAdapter.ViewHolder> {

    /**
     * Index of the last selected page. It is 0 until onPageSelected first runs.
     */
    private int mCurrentPosition;
    private Context mContext;
    /**
     * Created empty in the constructor so getItemCount returns 0 before any data arrives. setData
     * then fills it.
     */
    public List<BizhiInfo> imgList;

    private OnPageSelectedLister lister;

    public interface OnPageSelectedLister {
        void onPageSelected(int position);
    }


    public ImageDetailsAdapter(Context mContext, OnPageSelectedLister lister) {
        this.mContext = mContext;
        this.lister = lister;
        imgList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // DiskCacheStrategy.RESOURCE stores the decoded image on disk. Going back to a page can
        // then reuse it without decoding the source again.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(mContext)
                .load(imgList.get(position).getUrl())
                .apply(options)
                .into(holder.img);

    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    @Override
    public void onPageSelected(int position, View view) {
        mCurrentPosition = position;
        if (lister != null) {
            lister.onPageSelected(mCurrentPosition);
        }
    }

    public void setData(List<BizhiInfo> list) {
        // Clearing and then calling addAll replaces the contents instead of appending. For
        // example, passing 3 items after 5 leaves 3 pages, not 8.
        if (imgList != null && imgList.size() > 0) {
            imgList.clear();
        }
        imgList.addAll(list);
        // Rebinds every page because the whole list may have changed.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }

}
