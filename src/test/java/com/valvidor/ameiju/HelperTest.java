/*
 * Tests small helpers under Robolectric: how the gallery picker chooses a path for images and
 * videos, KtUtil's dp-to-pixel conversion, and Tab2Adapter binding an item's title and text into a
 * list row.
 */
package com.valvidor.ameiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvidor.ameiju.adapter.Tab2Adapter;
import com.valvidor.ameiju.entity.ImgTextInfo;
import com.valvidor.ameiju.util.KtUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HelperTest extends AppTestBase {

    /**
     * Builds a picked-media entry with the three paths that the helper chooses among; a null marks
     * a path as absent.
     */
    private static LocalMedia media(String path, String realPath, String androidQToPath) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(realPath);
        media.setAndroidQToPath(androidQToPath);
        return media;
    }

    @Test
    public void selectImgAndVideoHandOnUsablePaths() throws Exception {
        grantStorage();
        Activity host = host();
        List<String> picked = new ArrayList<>();
        // picked::addAll appends each result list, so the results of both pickers collect in one
        // list.
        KtUtil.Companion.selectImg(host, 3, picked::addAll);
        shadowOf(Looper.getMainLooper()).idle();
        // Checks that the launch set up an image-only picker before any results are fed to its
        // listener.
        assertEquals(PictureMimeType.ofImage(), PictureSelectionConfig.getInstance().chooseMode);
        // The Android Q copy wins over the real path, which wins over the content path.
        PictureSelectionConfig.listener.onResult(Arrays.asList(
                media("content://media/1", "/sdcard/1.jpg", "/data/q/1.jpg"),
                media("content://media/2", "/sdcard/2.jpg", null),
                media("/sdcard/3.jpg", null, null)));
        assertEquals(Arrays.asList("/data/q/1.jpg", "/sdcard/2.jpg", "/sdcard/3.jpg"), picked);

        // Resets the event bus and the double-click guards again, so the second picker launch is
        // not swallowed as a repeat click.
        freshState();
        KtUtil.Companion.selectVideo(host, 1, picked::addAll);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureMimeType.ofVideo(), PictureSelectionConfig.getInstance().chooseMode);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media("/sdcard/v.mp4", null, null)));
        // The three image paths came first, so the video path is the fourth entry, at index 3.
        assertEquals("/sdcard/v.mp4", picked.get(3));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dp2pxTruncates() {
        // xxhdpi has density 3, so 10.5dp is 31.5 pixels; the expected 31 shows truncation, where
        // rounding would give 32.
        assertEquals(31, KtUtil.Companion.dp2px(RuntimeEnvironment.getApplication(), 10.5f));
    }

    @Test
    public void tab2AdapterBindsItem() {
        Activity host = host();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        Tab2Adapter adapter = new Tab2Adapter();
        list.setAdapter(adapter);
        // The list is set as the content view so that it is laid out and its rows are bound.
        host.setContentView(list);
        adapter.setNewInstance(new ArrayList<>(Collections.singletonList(new ImgTextInfo("海边", "蓝色的海", "", ""))));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(list, "海边"));
        assertNotNull(find(list, "蓝色的海"));
    }
}
