/*
 * Offers gallery pickers for images and videos, plus a dp-to-pixel converter. Both pickers request
 * the storage permission group before doing anything else. Once it is granted, they open
 * PictureSelector capped at maxSelectNum items. Each chosen LocalMedia is turned into a path
 * string through FileUtils.getGalleryMediaPath, and the list goes to the SelectImgCall. On denial
 * or cancel, the caller gets no callback at all. Denial only shows a toast.
 */
package com.valvidor.ameiju.util

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.widget.Toast
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class KtUtil {

    companion object {
        /**
         * maxSelectNum is passed straight to the picker as its selection limit.
         */
        fun selectImg(activity: Activity, maxSelectNum: Int, selectImgCall: SelectImgCall) {
            XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                        // Only a full grant of the group opens the picker. A partial grant shows
                        // the same toast as a denial.
                        if (all) {
                            PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxSelectNum)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override
                                    fun onResult(result: List<LocalMedia>) {
                                        // 结果回调
                                        var showUrlList = arrayListOf<String>()
                                        // Paths are added in the order the picker returns the
                                        // media, so the caller's list follows that order.
                                        for (media in result) {
                                            val pathUri: String = FileUtils.getGalleryMediaPath(media)
                                            showUrlList.add(pathUri)
                                        }

                                        selectImgCall.onSelect(imgPathList = showUrlList)


                                    }

                                    // Cancelling does nothing, so a caller waiting on onSelect
                                    // hears nothing back.
                                    override fun onCancel() {
                                        // 取消
                                    }
                                })
                        } else {
                            Toast.makeText(activity, "无法访问本地相册！", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun noPermission(denied: MutableList<String>, never: Boolean) {
                        Toast.makeText(activity, "无法访问本地相册！", Toast.LENGTH_SHORT).show()
                    }

                })
        }

        /**
         * Works the same as selectImg but filters the gallery to videos. It keeps the same Glide
         * engine and calls the same SelectImgCall.
         */
        fun selectVideo(activity: Activity, maxSelectNum: Int, selectImgCall: SelectImgCall) {
            XXPermissions.with(activity)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                        if (all) {
                            PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(maxSelectNum)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override
                                    fun onResult(result: List<LocalMedia>) {
                                        // 结果回调
                                        var showUrlList = arrayListOf<String>()
                                        for (media in result) {
                                            val pathUri: String = FileUtils.getGalleryMediaPath(media)
                                            showUrlList.add(pathUri)
                                        }
                                        // Video paths are handed over through the same imgPathList
                                        // parameter used for images.
                                        selectImgCall.onSelect(imgPathList = showUrlList)
                                    }

                                    override fun onCancel() {
                                        // 取消
                                    }
                                })
                        } else {
                            Toast.makeText(activity, "无法访问本地相册！", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun noPermission(denied: MutableList<String>, never: Boolean) {
                        Toast.makeText(activity, "无法访问本地相册！", Toast.LENGTH_SHORT).show()
                    }

                })
        }

        /**
         * applyDimension scales dp by the screen density, and toInt truncates the result. For
         * example, 10.5 dp at density 3 gives 31.5, which becomes 31.
         */
        fun dp2px(context: Context, dp: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
            ).toInt()
        }
    }


}
