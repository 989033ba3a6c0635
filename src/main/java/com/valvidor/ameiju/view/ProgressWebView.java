/*
 * WebView that adds a horizontal ProgressBar as a child view and drives it from its
 * WebChromeClient, hiding the bar when loading completes.
 */
package com.valvidor.ameiju.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 带加载进度条的WebView: a thin bar along the top shows the load progress and hides at 100.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The ClipDrawable reveals the solid blue colour in proportion to the progress level,
        // growing from the start edge.
        progressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.parseColor("#2FA0FF")),
                Gravity.START, ClipDrawable.HORIZONTAL));
        // WebView's LayoutParams take width, height, x and y: here full width, 8 pixels high,
        // pinned at the top-left.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 8, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100; at 100 the bar leaves the layout, and it comes back
                // when a new load reports a lower value.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
