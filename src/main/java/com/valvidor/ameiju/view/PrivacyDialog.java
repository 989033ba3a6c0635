/*
 * Shows a consent dialog until the user agrees once, and remembers the agreement as a boolean in
 * the private privacy SharedPreferences file. Back presses and taps outside cannot dismiss the
 * dialog, so one of its two buttons must be chosen. Agreeing saves the flag before calling
 * onPositiveClick. Refusing calls onNegtiveClick without saving anything, so the dialog appears
 * again next time.
 */
package com.valvidor.ameiju.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 隐私政策弹窗, shown until the user agrees once.
 */
public class PrivacyDialog {

    private static final String PREFS = "privacy";
    private static final String AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * Returns false and shows nothing once the user has agreed; otherwise shows the dialog and
     * returns true, leaving the choice to the listener.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(AGREED, false)) {
            return false;
        }
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请您仔细阅读《用户协议》和《隐私政策》。本应用会在本机保存播放记录，"
                        + "将下载的图片保存到本机，并连接影视服务获取影片信息。点击同意即表示您已阅读并同意上述内容。")
                .addAction("不同意", (d, index) -> {
                    d.dismiss();
                    listener.onNegtiveClick();
                })
                .addAction("同意", (d, index) -> {
                    // apply writes to disk in the background, but the in-memory value changes at
                    // once, so an immediate second call returns false.
                    prefs.edit().putBoolean(AGREED, true).apply();
                    d.dismiss();
                    listener.onPositiveClick();
                })
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return true;
    }
}
