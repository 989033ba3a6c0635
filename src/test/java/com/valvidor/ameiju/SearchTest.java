/*
 * Checks the search tab's recommended grid, which opens a movie's detail screen by id, and its
 * search bar, which opens SearchActivity. It also checks that SearchActivity lists the title
 * matches for a keyword and refuses a blank keyword without any request.
 */
package com.valvidor.ameiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.valvidor.ameiju.activty.DetailActivity;
import com.valvidor.ameiju.activty.SearchActivity;
import com.valvidor.ameiju.adapter.HomeAdapter;
import com.valvidor.ameiju.fragment.Tab2Fragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTestBase {

    @Test
    public void recommendedGridAndSearchBar() {
        MainActivity main = mainAt(1);
        View tab = tab(main, Tab2Fragment.class).getView();
        assertEquals("星际远航,白夜追凶,欢乐厨房", titles(tab));
        tapItem(tab, 1);
        // The second card, at position 1, opens DetailActivity with that movie's id in the string
        // extra id.
        assertEquals("103", next(main, DetailActivity.class).getIntent().getStringExtra("id"));
        click(tab, "搜索影片");
        next(main, SearchActivity.class);
        // Nothing else was started by the search bar click.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void keywordListsMatches() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.keyword)).setText("星际");
        click(root, "搜索");
        assertEquals("星际远航,星际小猫", titles(root));
        tapItem(root, 1);
        // Result position 1 is the second match, and its id is what reaches the detail screen.
        assertEquals("106", next(search, DetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.keyword)).setText("  ");
        // The keyword set just above is two spaces, so it counts as empty only once it is trimmed.
        click(search.getWindow().getDecorView(), "搜索");
        assertEquals("请输入搜索关键字", toast());
        // No request: no loading dialog, and the list stays empty.
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView list = search.findViewById(R.id.list);
        // Reads the adapter's own data list to show that no result was added.
        assertTrue(((HomeAdapter) list.getAdapter()).getData().isEmpty());
    }
}
