/*
 * Home tab that loads one page of movies into a two-column grid and puts a video ad in front of
 * each navigation. A grid tap stores the tapped movie and resets clickViewId, and a menu tap
 * stores the menu view's id; both then call showVideoAd. When the ad closes, fragmentAdClose reads
 * that shared state: an id other than -1 opens the matching movie list category, and -1 opens the
 * stored movie's detail page.
 */
package com.valvidor.ameiju.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.activty.DetailActivity;
import com.valvidor.ameiju.activty.MovieListActivity;
import com.valvidor.ameiju.ad.AdFragment;
import com.valvidor.ameiju.adapter.HomeAdapter;
import com.valvidor.ameiju.decoration.GridSpaceItemDecoration;
import com.valvidor.ameiju.entity.CategoryMovieEntity;
import com.valvidor.ameiju.entity.CategoryMovieModel;
import com.valvidor.ameiju.util.Utils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class HomeFragment extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    private HomeAdapter adapter;
    private CategoryMovieEntity item;
    /**
     * -1 means the last tap was a grid item; any other value is the id of the menu view that was
     * tapped.
     */
    private int clickViewId = -1;


    @Override
    protected void init() {
        initData();
    }

    private void initData() {
        adapter = new HomeAdapter();
        // The lambda's adapter parameter shadows the field, hence this.adapter. Resetting
        // clickViewId stops an earlier menu tap from winning when the ad closes.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            item = this.adapter.getItem(i);
            clickViewId = -1;
            showVideoAd();
        });
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Two columns with equal 16dp horizontal and vertical gaps, converted to pixels for this
        // screen.
        list.addItemDecoration(new GridSpaceItemDecoration(2,
                Utils.dip2px(getActivity(), 16), Utils.dip2px(getActivity(), 16)));
        list.setAdapter(adapter);
        loadData();
    }

    @OnClick({R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4})
    public void menuClick(View view) {
        clickViewId = view.getId();
        showVideoAd();
    }

    private void loadData() {
        showLoading("");
        // RxLife.toMain delivers the result on the main thread and ends the subscription with this
        // fragment's lifecycle, so the adapter and toasts are touched only from the UI thread.
        RxHttp.get("http://www.movie-api.example/api/movie/categorymovie?category=hot_classical&limit=20&page=1")
                .asClass(CategoryMovieModel.class).to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<CategoryMovieModel>() {
                    @Override
                    public void onNext(CategoryMovieModel categoryMovieResultModel) {
                        // Only code 1 counts as success; the returned list replaces the adapter's
                        // contents instead of being appended.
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
        // Posting defers navigation until after the ad-close callback has returned.
        list.post(() -> {
            if (clickViewId != -1) {
                switch (clickViewId) {
                    // menu1 to menu4 map to category indexes 0 to 3; an id outside these cases
                    // does nothing.
                    case R.id.menu1:
                        MovieListActivity.showList(getActivity(), 0);
                        break;
                    case R.id.menu2:
                        MovieListActivity.showList(getActivity(), 1);
                        break;
                    case R.id.menu3:
                        MovieListActivity.showList(getActivity(), 2);
                        break;
                    case R.id.menu4:
                        MovieListActivity.showList(getActivity(), 3);
                        break;
                }
            } else {
                DetailActivity.show(getActivity(), item.getTitle(), item.getId());
            }
        });
    }

    /**
     * Left empty, so this hook opens nothing; only fragmentAdClose acts on the stored tap.
     */
    @Override
    protected void fragmentAdDialogClose() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }
}
