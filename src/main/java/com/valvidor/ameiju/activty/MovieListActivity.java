/*
 * Shows one category of movies in a two-column grid fetched from the movie API. init reads the
 * type extra, titles the top bar and loads one page. Tapping an item stores it in item and
 * requests a video ad; when adCloseCallBack runs, it opens that movie's detail page. initList and
 * loadList are protected so that subclasses can reuse the grid with other titles and URLs.
 * initList must run first, because loadList writes into adapter.
 */
package com.valvidor.ameiju.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.adapter.HomeAdapter;
import com.valvidor.ameiju.base.BaseActivity;
import com.valvidor.ameiju.decoration.GridSpaceItemDecoration;
import com.valvidor.ameiju.entity.CategoryMovieEntity;
import com.valvidor.ameiju.entity.CategoryMovieModel;
import com.valvidor.ameiju.util.Utils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

/**
 * 分类影片列表
 */
public class MovieListActivity extends BaseActivity {

    /**
     * Indexed together with CATEGORIES by the type extra: type 1 gives the title 电视剧 and the
     * category tv.
     */
    private static final String[] NAMES = {"电影", "电视剧", "综艺", "动漫"};
    private static final String[] CATEGORIES = {"movie", "tv", "variety", "anime"};

    private HomeAdapter adapter;
    /**
     * The tapped movie, kept between the ad request and adCloseCallBack.
     */
    private CategoryMovieEntity item;

    public static void showList(Context context, int type) {
        Intent intent = new Intent(context, MovieListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra means 0, the movie list; a type outside 0..3 makes the array lookups
        // throw.
        int type = getIntent().getIntExtra("type", 0);
        initList(NAMES[type]);
        loadList("http://www.movie-api.example/api/movie/categorymovie?category=" + CATEGORIES[type] + "&limit=20&page=1");
    }

    protected void initList(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        adapter = new HomeAdapter();
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Stored rather than passed on, because the detail page opens only once the ad-close
            // callback arrives.
            item = this.adapter.getItem(i);
            showVideoAd();
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.addItemDecoration(new GridSpaceItemDecoration(2, Utils.dip2px(this, 16), Utils.dip2px(this, 16)));
        list.setAdapter(adapter);
    }

    protected void loadList(String url) {
        showLoading("");
        // RxLife.toMain delivers the result on the main thread and ends the subscription with this
        // activity's lifecycle.
        RxHttp.get(url).asClass(CategoryMovieModel.class).to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<CategoryMovieModel>() {
                    @Override
                    public void onNext(CategoryMovieModel model) {
                        // A code of 1 means success; any other code shows a toast and leaves the
                        // list already shown unchanged, as a network error does.
                        if (model.getCode() == 1) {
                            adapter.setNewInstance(model.getData().getList());
                        } else {
                            Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void adCloseCallBack() {
        DetailActivity.show(this, item.getTitle(), item.getId());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_movie_list;
    }
}
