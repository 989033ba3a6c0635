// Stand-in for the wallpaper library (not served by any registry): sets an image file as the
// system wallpaper through WallpaperManager.
package cc.shinichi.wallpaperlib;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;

public final class SetWallpaper {

    private SetWallpaper() {
    }

    /** authority names the app's FileProvider; the file is read directly, so it is not needed here. */
    public static void setWallpaper(Context context, String path, String authority) {
        try {
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
