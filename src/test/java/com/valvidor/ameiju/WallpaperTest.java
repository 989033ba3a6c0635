/*
 * Tests ImgDetailActivity, the image viewer that is started with an index and a category string.
 * open() starts it from a host activity and waits until its pager holds three images. The tests
 * then download an image and set it as wallpaper, count dialog-ad events on EventBus while
 * swiping, force a failed download, and close loading dialogs.
 */
package com.valvidor.ameiju;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidor.ameiju.activty.ImgDetailActivity;
import com.valvidor.ameiju.ad.ADDialogCloseEvent;
import com.valvidor.ameiju.util.DownloadListener;
import com.valvidor.ameiju.util.DownloadUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class WallpaperTest extends AppTestBase {

    /**
     * Counts the ADDialogCloseEvent posts received while this test object is registered on
     * EventBus.
     */
    private int dialogAds;

    @Subscribe
    public void onDialogAd(ADDialogCloseEvent event) {
        dialogAds++;
    }

    private static ImgDetailActivity open() {
        Activity host = host();
        ImgDetailActivity.start(host, 0, "bizhi");
        ImgDetailActivity viewer = next(host, ImgDetailActivity.class);
        RecyclerView pages = viewer.findViewById(R.id.rvImage);
        idleUntil(() -> pages.getAdapter().getItemCount() == 3);
        return viewer;
    }

    @Test
    public void downloadLandsInImageFolderAndWallpaperIsSet() throws Exception {
        grantStorage();
        ImgDetailActivity viewer = open();
        View root = viewer.getWindow().getDecorView();

        click(root, "下载");
        assertEquals("下载成功", toast());
        File[] saved = new File(App.getContext().getImgPath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // The saved file must hold the same bytes as the image MovieService serves from its img
        // folder.
        assertArrayEquals(Files.readAllBytes(new File("stubs/movieservice/img/w1.png").toPath()),
                Files.readAllBytes(saved[0].toPath()));

        click(root, "设为壁纸");
        assertEquals("设置成功", toast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void everyFewSwipesAskForDialogAdAndBackCloses() {
        EventBus.getDefault().register(this);
        ImgDetailActivity viewer = open();
        // Opening the viewer already posts one dialog-ad event.
        assertEquals(1, dialogAds);
        RecyclerView pages = viewer.findViewById(R.id.rvImage);
        // Each swipe is followed by two seconds of idle time so the scroll can settle. These four
        // page changes post no event, and the fifth, back to page 1, posts the second.
        for (int page : new int[]{1, 2, 1, 0}) {
            pages.smoothScrollToPosition(page);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(1, dialogAds);
        pages.smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, dialogAds);

        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void missingImageFailsAndSavesNothing() {
        grantStorage();
        ImgDetailActivity viewer = open();
        String[] outcome = new String[1];
        // Calls the download helper directly with a URL the image server answers with 404, so the
        // failure path runs without the viewer's buttons.
        DownloadUtil.Companion.downloadFile(viewer, "http://www.movie-api.example/img/missing.png",
                new DownloadListener() {
                    @Override
                    public void success(String path) {
                        outcome[0] = "success";
                    }

                    @Override
                    public void fail() {
                        outcome[0] = "fail";
                    }
                });
        // The listener is called later, so the test idles until an outcome is recorded.
        idleUntil(() -> outcome[0] != null);
        assertEquals("fail", outcome[0]);
        assertEquals("下载失败", toast());
        // The folder must exist, since listFiles() would give null otherwise, yet it must hold no
        // file after the failure.
        assertEquals(0, new File(App.getContext().getImgPath()).listFiles().length);
    }

    @Test
    public void hideLoadingClosesALoadingShownTwice() {
        ImgDetailActivity viewer = open();
        // After two showLoading calls and one hideLoading, every dialog ever shown must be closed,
        // so the second call must not leave the first dialog open.
        viewer.showLoading("");
        viewer.showLoading("");
        viewer.hideLoading();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
    }
}
