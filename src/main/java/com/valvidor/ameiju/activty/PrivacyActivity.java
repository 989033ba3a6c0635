/*
 * Displays either the privacy policy (type 0) or the user agreement (type 1) as fixed HTML inside
 * a ProgressWebView, with a matching top-bar title and a back button that finishes the screen.
 */
package com.valvidor.ameiju.activty;

import android.content.Context;
import android.content.Intent;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.view.ProgressWebView;
import com.valvidor.ameiju.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 隐私政策(0) / 用户协议(1)
 */
public class PrivacyActivity extends BaseActivity {

    private static final String[] TITLES = {"隐私政策", "用户协议"};
    /**
     * Inline HTML fragments, one per type, in the same order as TITLES; init wraps the chosen one
     * in an html element.
     */
    private static final String[] RULES = {
            "<p>本应用不收集您的个人信息。</p>"
                    + "<p>播放记录（文件路径或在线地址、名称和时间）只保存在您的设备上。</p>"
                    + "<p>您下载的图片保存在本应用的图片目录中。读取本地视频和保存图片前会请求存储权限。</p>"
                    + "<p>浏览、搜索影片时，本应用会连接影视服务获取影片信息。</p>",
            "<p>本应用为您提供影片浏览、搜索、本地及在线视频播放和壁纸浏览服务。</p>"
                    + "<p>影片信息由影视服务提供，仅供浏览参考。</p>"
                    + "<p>请勿使用本应用播放或传播侵权及违法内容。</p>"
    };

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(TITLES[type]);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ProgressWebView webView = findViewById(R.id.webView);
        // The charset is named in the MIME type so that the Chinese text decodes as UTF-8; the
        // null encoding argument means the data is not base64.
        webView.loadData(String.format("<html>%s</html>", RULES[type]), "text/html; charset=UTF-8", null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }
}
