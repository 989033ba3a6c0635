/*
 * Downloads a URL to a new .png file in the app's image folder and reports the result to a
 * DownloadListener. It first asks for storage read and write permission. Only if both are granted
 * does it make the folder, build the file path and start an OkHttp call on a worker thread.
 * onResponse streams the body to the file. Permission denial, network errors and HTTP errors each
 * lead to listener.fail with a toast. Each listener call is posted back to the activity's UI
 * thread.
 */
package com.valvidor.ameiju.util

import android.app.Activity
import android.widget.Toast
import com.valvidor.ameiju.App
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil {

    companion object {
        /**
         *   下载网路资源
         */
        fun downloadFile(activity: Activity, sourceUrl: String, listener: DownloadListener) {
            // Both permissions go in one request, so the callback's all flag is true only when
            // read and write are both granted.
            val permissionList = arrayOf(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE
            )

            XXPermissions.with(activity)
                .permission(*permissionList)
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                        // A partial grant still calls hasPermission, with all false, and falls
                        // through to the failure branch below.
                        if (all) {
                            val imgPath = App.getContext().imgPath
                            val imgDir = File(imgPath)
                            // mkdirs' result is not checked. If the folder cannot be made, opening
                            // the FileOutputStream later throws, and the catch block reports it as
                            // a failure.
                            if (!imgDir.exists()) { //是否存在文件夹
                                imgDir.mkdirs()
                            }

                            // The name is the millisecond clock plus .png, so a reading of 1234
                            // gives 1234.png. Two calls within the same millisecond get the same
                            // path.
                            val uniqueName=System.currentTimeMillis().toString() + ".png"
                            val destAddr = imgDir.path + File.separator + uniqueName

                            val imgFile = File(destAddr)
                            // This matches only when a file with this timestamp name already
                            // exists. The caller is then told it succeeded, and nothing is
                            // downloaded.
                            if (imgFile.exists()) {
                                activity.runOnUiThread {
                                    listener.success(destAddr)
                                }
                                return
                            }

                            val request =
                                Request.Builder().url(sourceUrl).build()
                            // Each download builds a fresh client, so no connection pool or cache
                            // is shared between calls.
                            val client = OkHttpClient()

                            // enqueue returns at once. Its callbacks run on an OkHttp thread,
                            // which is why every listener call below goes through runOnUiThread.
                            client.newCall(request)
                                .enqueue(object : Callback { //请求响应回调更新页面信息
                                    // This covers network-level failures only. A non-2xx response
                                    // goes to onResponse, which reports it as a failure too.
                                    override fun onFailure(call: Call, e: IOException) {
                                        activity.runOnUiThread {
                                            listener.fail()
                                            Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show()
                                        }
                                    }

                                    // An error status fails before the file is made. Else the body
                                    // is streamed in 2048-byte chunks until read returns -1. Only
                                    // after that is the file flushed, published to the system
                                    // gallery and reported as a success.
                                    override fun onResponse(call: Call, response: Response) {
                                        // Both streams start as null so that the finally block can
                                        // close only the ones that were actually opened.
                                        var fos: FileOutputStream? = null
                                        var inputStream: InputStream? = null
                                        val byteArray = ByteArray(2048)
                                        var len: Int? = 0

                                        try {
                                            // The body stream is taken before the status check, so
                                            // finally closes it even when an error status throws
                                            // on the next line.
                                            inputStream = response.body?.byteStream()
                                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                                            fos = FileOutputStream(imgFile)
                                            while (true) {
                                                len = inputStream?.read(byteArray) ?: 0
                                                if (len != -1) {
                                                    // Only the count returned by read is written. A last
                                                    // chunk of 500 bytes writes 500 bytes, not the full
                                                    // 2048-byte buffer.
                                                    fos.write(byteArray, 0, len)
                                                } else {
                                                    fos.flush()
                                                    // This runs before success is posted, so an
                                                    // exception here is reported as a failure instead.
                                                    FileUtils.refreshBitmap2System(activity, imgFile,uniqueName)
                                                    activity.runOnUiThread {
                                                        listener.success(destAddr)
                                                    }

                                                    break
                                                }
                                            }
                                        } catch (e: Exception) {
                                            // Anything thrown above is reported the same way,
                                            // whether it is an HTTP status, a stream error or a
                                            // file error.
                                            e.printStackTrace()
                                            activity.runOnUiThread {
                                                listener.fail()
                                                Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show()
                                            }

                                        } finally {
                                            // Each stream is closed in its own try, so an error
                                            // closing the input does not stop the output from
                                            // being closed.
                                            try {
                                                inputStream?.close()
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }

                                            try {
                                                fos?.close()
                                            } catch (e: IOException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                })
                        } else {
                            activity.runOnUiThread {
                                listener.fail()
                                Toast.makeText(App.getContext(), "无法访问本地文件夹", Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    // Reached when the request is refused, and reported the same way as a partial
                    // grant.
                    override fun noPermission(denied: MutableList<String>?, never: Boolean) {
                        activity.runOnUiThread {
                            listener.fail()
                            Toast.makeText(App.getContext(), "无法访问本地文件夹", Toast.LENGTH_LONG).show()
                        }

                    }

                })

        }
    }


}
