/*
 * Robolectric tests of the home tab, the category lists and the detail screen against the movie
 * service. They check grid titles in order, that item taps open the right detail id, that failed
 * loads show a toast, and the detail page's title fallback and back button.
 */
package com.valvidor.ameiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.valvidor.ameiju.activty.DetailActivity;
import com.valvidor.ameiju.activty.MovieListActivity;
import com.valvidor.ameiju.fragment.HomeFragment;
import com.valvidor.ameiju.view.ProgressWebView;

import movieservice.MovieService;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void hotGridItemOpensOnlyItsDetail() {
        MainActivity main = mainAt(0);
        View home = tab(main, HomeFragment.class).getView();
        assertEquals("星际远航,长街旧梦,白夜追凶,星际小猫", titles(home));
        // Position 2 is 白夜追凶, whose id the service gives as 103.
        tapItem(home, 2);
        DetailActivity detail = next(main, DetailActivity.class);
        assertEquals("103", detail.getIntent().getStringExtra("id"));
        // The search tab lives in the pager too; the ad's close reached only the home tab.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void failedLoadToasts() throws Exception {
        // Stopping the service makes the home load fail; the finally block starts a new one, so
        // later tests and the class teardown still have a service to use.
        service.stop();
        try {
            mainAt(0);
            assertEquals("获取数据失败", toast());
        } finally {
            service = new MovieService().useAsProxy();
        }
    }

    @Test
    public void menusOpenTheirCategory() {
        MainActivity main = mainAt(0);
        // 电视剧 opens the tv category, which is type 1 in MovieListActivity.
        click(tab(main, HomeFragment.class).getView(), "电视剧");
        MovieListActivity list = next(main, MovieListActivity.class);
        assertEquals("电视剧", title(list));
        assertEquals("白夜追凶,海岛日记", titles(list.getWindow().getDecorView()));
        tapItem(list.getWindow().getDecorView(), 1);
        // Item 1 of the tv list is 海岛日记, expected to carry id 104.
        assertEquals("104", next(list, DetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void detailShowsTitleAndContentAndBackCloses() {
        Activity host = host();
        DetailActivity.show(host, "星际远航", "101");
        DetailActivity detail = next(host, DetailActivity.class);
        assertEquals("星际远航", title(detail));
        ProgressWebView web = detail.findViewById(R.id.webView);
        // The detail text arrives asynchronously, so the test waits for loadData before checking
        // it.
        idleUntil(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("一支探险队穿越虫洞"));
        detail.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailWithoutTitleOrUnknownMovie() {
        Activity host = host();
        // An empty title falls back to 详情 in the top bar, and the unknown id 999 makes the load
        // fail with a toast.
        DetailActivity.show(host, "", "999");
        DetailActivity detail = next(host, DetailActivity.class);
        assertEquals("详情", title(detail));
        assertEquals("获取数据失败", toast());
    }
}
