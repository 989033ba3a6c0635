/*
 * Covers StartActivity's first-run consent dialog and the main screen it leads to. Agreeing
 * finishes StartActivity, opens MainActivity and is remembered, so a second start finishes at
 * once. Declining finishes without starting anything and is not remembered. A last test checks the
 * page that mainAt opens and waits for the image folder to appear.
 */
package com.valvidor.ameiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.valvidor.ameiju.activty.StartActivity;
import com.valvidor.ameiju.fragment.HomeFragment;
import com.valvidor.ameiju.fragment.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTestBase {

    /** The README's start: agree on first run, then print what the main screen shows. */
    @Test
    public void agreeOpensMainScreenAndIsRemembered() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "同意");
        assertTrue(start.isFinishing());
        MainActivity main = next(start, MainActivity.class);

        List<CharSequence> tabs = new ArrayList<>();
        for (int i = 0; i < main.tabSegment.getTabCount(); i++) {
            tabs.add(main.tabSegment.getTab(i).getText());
        }
        String titles = titles(tab(main, HomeFragment.class).getView());
        // The tab names and hot titles are printed as well as asserted, so a test run's output
        // shows what the main screen holds.
        System.out.println("Main screen tabs: " + tabs);
        System.out.println("Hot movies: " + titles);
        assertEquals("[首页, 搜索, 播放器, 我的]", tabs.toString());
        assertEquals("星际远航,长街旧梦,白夜追凶,星际小猫", titles);

        // The next start skips the dialog and opens the main screen at once.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // This relies on the agreement stored by the click above in this same test, so these steps
        // cannot move before that click.
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    @Test
    public void declineClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Not remembered: the dialog shows again.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(!again.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndImageFolderIsCreated() {
        MainActivity main = mainAt(3);
        assertEquals(3, main.viewPager.getCurrentItem());
        assertTrue(tab(main, MeFragment.class).isResumed());
        // The folder may be made after startup work runs, so the check idles until it exists
        // rather than looking only once.
        idleUntil(() -> new File(App.getContext().getImgPath()).isDirectory());
    }
}
