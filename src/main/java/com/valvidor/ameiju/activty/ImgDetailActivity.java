/*
 * Shows a swipeable list of wallpaper images read from a bundled JSON asset, starting at a given
 * position. The user can download the current image or set it as wallpaper after a video ad. start
 * passes the position and tag. init loads a dialog ad, attaches the adapter and calls loadData,
 * which parses the asset named after the tag on a worker thread and then messages the handler to
 * fill the adapter on the UI thread. A button click stores clickViewId and shows the video ad;
 * adCloseCallBack then runs the chosen action. bean tracks the image on screen.
 */
package com.valvidor.ameiju.activty;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.wallpaperlib.SetWallpaper;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.adapter.ImageDetailsAdapter;
import com.valvidor.ameiju.base.BaseActivity;
import com.valvidor.ameiju.entity.BizhiInfo;
import com.valvidor.ameiju.util.DownloadListener;
import com.valvidor.ameiju.util.DownloadUtil;
import com.valvidor.ameiju.view.SlidingRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class ImgDetailActivity extends BaseActivity implements ImageDetailsAdapter.OnPageSelectedLister {

    @BindView(R.id.rvImage)
    SlidingRecyclerView rvImage;

    private ImageDetailsAdapter adapter;

    /**
     * Id of the last action button clicked, read by adCloseCallBack to choose the action once the
     * ad closes.
     */
    private int clickViewId;


    /**
     * Provider authority passed to SetWallpaper. init replaces the initial value with the
     * package-qualified authority.
     */
    private String APP_AUTHORITY ="fileprovider";

    /**
     * Index to open at, taken from the position extra (default 0). It is used for the first scroll
     * and the first bean.
     */
    private int currPosition;

    private ArrayList<BizhiInfo> imgList = new ArrayList<>();

    /**
     * Image currently on screen. It is null until the handler has run, so the download and
     * wallpaper actions rely on the data having loaded.
     */
    private BizhiInfo bean;

    /**
     * Number of swipes since the last swipe-triggered dialog ad.
     */
    private int freeCount = 0;

    @Override
    protected void init() {
        APP_AUTHORITY = "com.valvidor.ameiju.fileprovider";
        currPosition = getIntent().getIntExtra("position",0);
        loadDialogAd();
        adapter = new ImageDetailsAdapter(this,this);
        rvImage.setAdapter(adapter);
        loadData(getIntent().getStringExtra("tag"));
    }

    public static void start(Context context, int position,String tag) {
        Intent starter = new Intent(context, ImgDetailActivity.class);
        starter.putExtra("position",position);
        starter.putExtra("tag",tag);
        context.startActivity(starter);
    }



    private void loadData(String tag){
        showLoading("");
        new Thread(()-> {
            try {
                AssetManager assetManager = getAssets();
                // Reads the asset named after the tag plus .json in one buffer sized by
                // available(), then decodes it as UTF-8.
                InputStream ims = assetManager.open(tag+".json");
                int size = ims.available();
                byte[] buffer = new byte[size];
                ims.read(buffer);
                ims.close();
                String json = new String(buffer, Charset.forName("UTF-8"));
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a list
                // of BizhiInfo.
                Type type = new TypeToken<ArrayList<BizhiInfo>>(){}.getType();
                List<BizhiInfo> beans = new Gson().fromJson(json, type);
                // imgList is filled on the worker thread and read on the UI thread only after the
                // message below is handled.
                imgList.addAll(beans);
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Bound to the looper of the thread that builds the activity. The message code is not checked:
     * any message loads the list into the adapter, scrolls to currPosition, selects that image as
     * bean and hides the loader.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            adapter.setData(imgList);
            rvImage.scrollToPosition(currPosition);
            bean = imgList.get(currPosition);
            hideLoading();
            return false;
        }
    });


    @Override
    protected int getContentViewId() {
        return R.layout.activity_img;
    }


    /**
     * Runs after an ad closes. clickViewId selects download or wallpaper; any other id, such as 0
     * after a swipe ad, does nothing.
     */
    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        switch (clickViewId){
            case R.id.ivDownload:
                downloadImg();
                break;
            case R.id.ivSetting:
                setImgWall();
                break;
        }
    }

    @OnClick({R.id.back,R.id.ivSetting,R.id.ivDownload})
    public void onViewClick(View view){
        // Stored before the switch so adCloseCallBack can still see which button started the ad.
        clickViewId = view.getId();
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.ivSetting:
            case R.id.ivDownload:
                // The two action buttons only show the video ad here; the action itself runs from
                // adCloseCallBack.
                showVideoAd();
                break;
        }
    }

    /**
     * Downloads the current image and passes the saved path and provider authority to
     * SetWallpaper. On failure it only hides the loader.
     */
    private void setImgWall(){
        showLoading("");
        DownloadUtil.Companion.downloadFile(this ,bean.getUrl(),new DownloadListener(){
            @Override
            public void success(@Nullable String path) {
                SetWallpaper.setWallpaper(activity,path,APP_AUTHORITY);
                hideLoading();
                Toast.makeText(activity,"设置成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fail() {
                hideLoading();
            }
        });
    }

    /**
     * Downloads the current image. The returned path is not used; success shows a toast and a
     * failure only hides the loader.
     */
    private void downloadImg(){
        showLoading("");
        DownloadUtil.Companion.downloadFile(this, bean.getUrl(), new DownloadListener() {
            @Override
            public void success(@Nullable String s) {
                Toast.makeText(activity,"下载成功",Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void fail() {
                hideLoading();
            }
        });
    }

    /**
     * Sets bean to the selected image and counts swipes. From 0, the first four swipes raise
     * freeCount to 4. On the fifth swipe 4 > 3, so the count resets and a dialog ad loads, giving
     * one ad every fifth swipe.
     */
    @Override
    public void onPageSelected(int p) {
        bean = adapter.imgList.get(p);
        if(freeCount > 3){
            freeCount = 0;
            // Clearing clickViewId stops the close of this swipe ad from starting a download or
            // wallpaper action.
            clickViewId = 0;
            loadDialogAd();
        }else {
            freeCount ++;
        }

    }
}
