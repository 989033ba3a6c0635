/*
 * Walks through the Me tab's four entries in one test. Submitting feedback shows a thanks toast
 * and finishes its screen. The privacy policy and the user agreement both open PrivacyActivity,
 * each under its own title. About shows the version text.
 */
package com.valvidor.ameiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvidor.ameiju.activty.AboutActivity;
import com.valvidor.ameiju.activty.FeedbackActivity;
import com.valvidor.ameiju.activty.PrivacyActivity;
import com.valvidor.ameiju.fragment.MeFragment;

import org.junit.Test;

public class MeTest extends AppTestBase {

    @Test
    public void meTabOpensItsScreens() {
        MainActivity main = mainAt(3);
        View me = tab(main, MeFragment.class).getView();

        click(me, "问题反馈");
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        click(feedback.getWindow().getDecorView(), "提交");
        assertEquals("谢谢您的反馈", toast());
        assertTrue(feedback.isFinishing());

        click(me, "隐私政策");
        PrivacyActivity policy = next(main, PrivacyActivity.class);
        assertEquals("隐私政策", title(policy));
        // Reads the policy's HTML through Robolectric's WebView shadow, which records the last
        // loadData call, so this passes only when the page is loaded as data rather than from a
        // URL.
        assertTrue(shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadData().data.contains("播放记录"));

        click(me, "用户协议");
        assertEquals("用户协议", title(next(main, PrivacyActivity.class)));

        click(me, "关于我们");
        AboutActivity about = next(main, AboutActivity.class);
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }
}
