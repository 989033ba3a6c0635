/*
 * Recommendation tab showing one page of movies in a two-column grid, with a search bar above it.
 * Both a grid tap and a search-bar tap first play a video ad. The item field records which one it
 * was: the tapped movie, or null for search. When the ad closes, a non-null item opens that
 * movie's detail page and null opens the search screen.
 */
package com.valvidor.ameiju.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.activty.DetailActivity;
import com.valvidor.ameiju.activty.SearchActivity;
import com.valvidor.ameiju.ad.AdFragment;
import com.valvidor.ameiju.adapter.HomeAdapter;
import com.valvidor.ameiju.decoration.GridSpaceItemDecoration;
import com.valvidor.ameiju.entity.CategoryMovieEntity;
import com.valvidor.ameiju.entity.CategoryMovieModel;
import com.valvidor.ameiju.util.Utils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    private HomeAdapter adapter;
    /**
     * Must be set before showVideoAd runs, because fragmentAdClose reads it when the ad closes.
     */
    private CategoryMovieEntity item;

    @Override
    protected void init() {
        // Runs AdFragment's own init before the list is built.
        super.init();
        adapter = new HomeAdapter();
        // The lambda parameter shadows the adapter field, so this.adapter is used to look up the
        // tapped movie.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            item = this.adapter.getItem(i);
            showVideoAd();
        });
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        list.addItemDecoration(new GridSpaceItemDecoration(2,
                Utils.dip2px(getActivity(), 16), Utils.dip2px(getActivity(), 16)));
        list.setAdapter(adapter);
        loadData();
    }

    @OnClick(R.id.layoutSearch)
    public void search(View view) {
        // Clearing item is what makes the ad close open search instead of a movie from an earlier
        // tap.
        item = null;
        showVideoAd();
    }


    private void loadData() {
        RxHttp.get("http://www.movie-api.example/api/search/recommendmovie?limit=20&page=1")
                .asClass(CategoryMovieModel.class).to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<CategoryMovieModel>() {
                    @Override
                    public void onNext(CategoryMovieModel categoryMovieResultModel) {
                        // Only code 1 is success. Any other code, or a network error in onError,
                        // shows the same failure toast and leaves the grid unchanged.
                        if (categoryMovieResultModel.getCode() == 1) {
                            adapter.setNewInstance(categoryMovieResultModel.getData().getList());
                        } else {
                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void fragmentAdClose() {
        // Posted so the next screen starts after the ad-close callback has returned.
        list.post(() -> {
            if (item != null) {
                DetailActivity.show(getActivity(), item.getTitle(), item.getId());
            } else {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
    }

    /**
     * Left empty: this hook starts neither detail nor search.
     */
    @Override
    protected void fragmentAdDialogClose() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
}
