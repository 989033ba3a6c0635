/*
 * Reuses the category grid, its item taps and its ad flow from MovieListActivity, but loads
 * nothing on open; each tap of the search button fetches the first page of matches for the typed
 * keyword.
 */
package com.valvidor.ameiju.activty;

import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.valvidor.ameiju.R;

/**
 * 影片搜索: the matches are listed as in a category list.
 */
public class SearchActivity extends MovieListActivity {

    @Override
    protected void init() {
        initList("搜索");
        EditText keyword = findViewById(R.id.keyword);
        findViewById(R.id.search).setOnClickListener(v -> {
            String text = keyword.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(activity, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                return;
            }
            // Uri.encode percent-escapes the keyword, so spaces or an & in it stay inside the
            // keyword parameter.
            loadList("http://www.movie-api.example/api/search/searchmovie?keyword=" + Uri.encode(text) + "&limit=20&page=1");
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }
}
