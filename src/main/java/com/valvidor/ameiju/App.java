/*
 * Stores the running Application in a static field during onCreate, so getContext returns null
 * before that; it also initializes LitePal and builds the app's image folder path.
 */
package com.valvidor.ameiju;

import android.app.Application;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {

    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    public static App getContext() {
        return context;
    }

    /**
     * 图片保存目录
     */
    public String getImgPath() {
        return new File(getExternalFilesDir(null), "img").getPath();
    }
}
