/*
 * Callback for the outcome of a download: success receives the saved path, which may be null, and
 * fail receives nothing.
 */
package com.valvidor.ameiju.util;

import androidx.annotation.Nullable;

/**
 * 下载结果回调
 */
public interface DownloadListener {

    void success(@Nullable String path);

    void fail();
}
