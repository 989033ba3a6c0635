package com.valvidor.ameiju.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

public class FileUtils {

    /**
     * 相册选中文件的可用路径: the Android Q copy first, then the real path, then the path as given.
     */
    public static String getGalleryMediaPath(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }

    /**
     * 通知相册刷新, so that the saved image shows in the gallery
     */
    public static void refreshBitmap2System(Context context, File file, String fileName) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
    }
}
