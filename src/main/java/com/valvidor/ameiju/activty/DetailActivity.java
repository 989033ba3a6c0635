/*
 * Shows one movie's details as HTML in a web view. show starts the activity with a title and id as
 * intent extras. init reads them, uses a fixed default title when the title is empty, adds a back
 * button and calls loadData. loadData posts the id as JSON and receives a MovieInfoModel on the
 * main thread. When the response code is 1 it renders movie_content; any other code shows a
 * failure toast.
 */
package com.valvidor.ameiju.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import butterknife.BindView;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.base.BaseActivity;
import com.valvidor.ameiju.entity.MovieInfoModel;
import com.valvidor.ameiju.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

/**
 *
 *  影视详情
 */
public class DetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");
        // Only an empty title triggers the default; any non-empty title is shown unchanged.
        if(title.isEmpty()){
            title = "详情";
        }
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_icon,R.id.qmui_topbar_item_left_back).setOnClickListener(v->{
            finish();
        });
        loadData(id);
    }
    public static void show(Context context,String title,String id){
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    private void loadData(String id){
        // The loading indicator is hidden in both onNext and onError, so either outcome clears it.
        showLoading("");
        RxHttp.postJson("http://api.movies.example/api/movie/info")
                .add("id",id)
                .asClass(MovieInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<MovieInfoModel>() {
                    @Override
                    public void onNext(MovieInfoModel model) {
                        if(model.getCode() == 1){
                            String html = model.getData().getMovie_content();
                            // Wraps the content in an html element and sets the charset in the
                            // MIME type. The encoding argument is null, so the data is not
                            // base64-decoded.
                            webView.loadData(String.format("<html>%s</html>", html), "text/html; charset=UTF-8",null);
                        }else{
                            Toast.makeText(activity,"获取数据失败",Toast.LENGTH_SHORT).show();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        Toast.makeText(activity,"获取数据失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }
}
