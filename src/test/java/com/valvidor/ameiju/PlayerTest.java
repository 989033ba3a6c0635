/*
 * Covers the player tab's two ways of adding a video, and its history list. Each test adds a video
 * through the tab's add button and a source chosen in the dialog. It then checks the path given to
 * SimplePlayer's VideoView and the MovieHistoryInfo rows that LitePal holds. The history test
 * saves its rows before the tab opens.
 */
package com.valvidor.ameiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvidor.ameiju.activty.SimplePlayer;
import com.valvidor.ameiju.entity.MovieHistoryInfo;
import com.valvidor.ameiju.fragment.Tab3Fragment;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

public class PlayerTest extends AppTestBase {

    /**
     * Reads, through Robolectric's VideoView shadow, the path given to the VideoView of the
     * SimplePlayer started from main.
     */
    private static String playedPath(MainActivity main) {
        SimplePlayer player = next(main, SimplePlayer.class);
        return shadowOf((VideoView) player.findViewById(R.id.video)).getVideoPath();
    }

    private static View add(MainActivity main, String source) {
        View tab = tab(main, Tab3Fragment.class).getView();
        click(tab, "添加视频");
        click(dialog(), source);
        return tab;
    }

    @Test
    public void localVideoIsSavedAndPlayed() {
        grantStorage();
        MainActivity main = mainAt(2);
        add(main, "本地视频");
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/Movies/trip.mp4");
        media.setFileName("trip.mp4");
        // Stands in for the user's choice by calling the selector's result listener directly with
        // one LocalMedia.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        assertEquals("/sdcard/Movies/trip.mp4", playedPath(main));
        List<MovieHistoryInfo> history = LitePal.findAll(MovieHistoryInfo.class);
        assertEquals("trip.mp4", history.get(0).getTitle());
        assertTrue(history.get(0).isLocal());
    }

    @Test
    public void deniedStorageToastsAndSavesNothing() {
        MainActivity main = mainAt(2);
        add(main, "本地视频");
        // Without grantStorage(), adding a local video asks for permissions, and the test answers
        // that request by hand with two denials.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("无法访问本地文件夹！", toast());
        // The only intent started is the permission request itself, and the null that follows
        // shows no picker was opened after the denial.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(LitePal.findAll(MovieHistoryInfo.class).isEmpty());
    }

    @Test
    public void onlineVideoIsSavedAndPlayed() {
        MainActivity main = mainAt(2);
        add(main, "在线视频");
        input(dialog()).setText("http://www.movie-api.example/video/1.mp4");
        click(dialog(), "确定");
        assertEquals("http://www.movie-api.example/video/1.mp4", playedPath(main));
        MovieHistoryInfo saved = LitePal.findAll(MovieHistoryInfo.class).get(0);
        assertFalse(saved.isLocal());
        assertEquals("http://www.movie-api.example/video/1.mp4", saved.getVideoPath());
    }

    @Test
    public void historyPlaysAndRenames() {
        for (String path : new String[]{"/sdcard/a.mp4", "/sdcard/b.mp4"}) {
            MovieHistoryInfo info = new MovieHistoryInfo();
            // Cutting the first eight characters, the length of /sdcard/, gives the titles a.mp4
            // and b.mp4.
            info.setTitle(path.substring(8));
            info.setVideoPath(path);
            // Both paths are 13 characters long, so 13 % 2 is 1 for each, and both rows get the
            // same time text ending in 1, which is the text awaited below.
            info.setCreateTime("2026-12-18 10:00:0" + path.length() % 2);
            info.setMovieId(path.hashCode());
            info.save();
        }
        MainActivity main = mainAt(2);
        View tab = tab(main, Tab3Fragment.class).getView();
        idleUntil(() -> find(tab, "b.mp4") != null && find(tab, "2026-12-18 10:00:01") != null);

        // Position 1 is b.mp4, the second row saved, as the played path checked below confirms.
        tapItem(tab, 1);
        click(dialog(), "播放");
        assertEquals("/sdcard/b.mp4", playedPath(main));

        tapItem(tab, 1);
        click(dialog(), "重命名");
        input(dialog()).setText("假日");
        click(dialog(), "确定");
        // findAll orders by id, so index 1 is the renamed b.mp4 row and index 0 must still be
        // a.mp4, which shows only the tapped row changes.
        assertEquals("假日", LitePal.findAll(MovieHistoryInfo.class).get(1).getTitle());
        assertEquals("a.mp4", LitePal.findAll(MovieHistoryInfo.class).get(0).getTitle());
        idleUntil(() -> find(tab, "假日") != null);
    }
}
