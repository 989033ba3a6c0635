/*
 * Play-history tab backed by the LitePal MovieHistoryInfo table and shown as a one-column list,
 * refilled from the whole table on each resume. Tapping an entry offers play or rename; rename
 * changes the title, writes it back, then reloads the list. The add button plays a video ad, and
 * when the ad closes a menu offers a gallery video or a typed online address. Both choices save a
 * new row whose movieId is the current time in milliseconds, then start SimplePlayer on the saved
 * path.
 */
package com.valvidor.ameiju.fragment;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.activty.SimplePlayer;
import com.valvidor.ameiju.ad.AdFragment;
import com.valvidor.ameiju.adapter.PlayHistoryAdapter;
import com.valvidor.ameiju.decoration.GridSpaceItemDecoration;
import com.valvidor.ameiju.entity.MovieHistoryInfo;
import com.valvidor.ameiju.util.FileUtils;
import com.valvidor.ameiju.util.GlideEngine;
import com.valvidor.ameiju.util.Utils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

public class Tab3Fragment extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    private PlayHistoryAdapter adapter;

    /**
     * Builds an empty list here; the rows are filled by onResume.
     */
    @Override
    protected void init() {
        adapter = new PlayHistoryAdapter();
        adapter.setOnItemClickListener((adapter, view, i) -> {
            showItemDialog(i);
        });
        list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1,
                Utils.dip2px(getActivity(), 16), Utils.dip2px(getActivity(), 16)));
        list.setAdapter(adapter);
    }

    @OnClick(R.id.btnAdd)
    public void addClick(View view) {
        showVideoAd();
    }

    /**
     * Re-reading the table on each resume shows rows that the add flow saved just before it
     * started playback.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.setNewInstance(LitePal.findAll(MovieHistoryInfo.class));
    }

    private void showItemDialog(int i) {
        String[] items = new String[]{"播放", "重命名"};
        new QMUIDialog.MenuDialogBuilder(getActivity()).addItems(items, (dialog, which) -> {
            // which is the index in items: 0 plays and 1 renames. i is the adapter position
            // captured when the menu opened.
            if (which == 0) {
                SimplePlayer.playVideo(getActivity(), adapter.getItem(i).getVideoPath());
            } else {
                showInputNameDialog(i);
            }
            dialog.dismiss();
        }).show();
    }

    private void showInputNameDialog(int i) {

        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("文件名").setPlaceholder("请输入文件名")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The input is trimmed; an empty entry is saved as an empty title.
                        String text = builder.getEditText().getText().toString().trim();
                        MovieHistoryInfo item = adapter.getItem(i);
                        item.setTitle(text);
                        // updateAll writes the new title to every row whose movieId matches. The
                        // list is then reloaded, so the adapter shows the stored rows instead of
                        // the edited object.
                        item.updateAll("movieId=" + item.getMovieId());
                        adapter.setNewInstance(LitePal.findAll(MovieHistoryInfo.class));
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showInputDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("播放地址")
                .setPlaceholder("请输入在线播放视频地址")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        String text = builder.getEditText().getText().toString().trim();
                        MovieHistoryInfo info = new MovieHistoryInfo();
                        // The title is the current millisecond count as text; rename can change it
                        // later.
                        info.setTitle("" + System.currentTimeMillis());
                        info.setCreateTime(Utils.getCurrentTime());
                        info.setLocal(false);
                        info.setVideoPath(text);
                        // A separate currentTimeMillis call, so it may differ from the title;
                        // rename finds rows by this value, not by the title.
                        info.setMovieId(System.currentTimeMillis());
                        // Saved before playback starts, so the row is in the table when onResume
                        // reloads the list.
                        info.save();
                        SimplePlayer.playVideo(getActivity(), text);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void selectVideo() {
        // Storage permissions are requested as a group. The gallery opens only when all are
        // granted; a partial grant shows the same toast as a denial.
        XXPermissions.with(getActivity())
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofVideo())
                                    .maxSelectNum(1)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // maxSelectNum(1) limits the picker to one video, so
                                            // the first entry is the chosen one.
                                            LocalMedia localMedia = result.get(0);
                                            String fileName = localMedia.getFileName();
                                            // The row keeps the path from
                                            // FileUtils.getGalleryMediaPath, and playback uses
                                            // that same path; the title is the picked file's name.
                                            String galleryMediaPath = FileUtils.getGalleryMediaPath(localMedia);
                                            MovieHistoryInfo info = new MovieHistoryInfo();
                                            info.setTitle(fileName);
                                            info.setCreateTime(Utils.getCurrentTime());
                                            info.setLocal(true);
                                            info.setVideoPath(galleryMediaPath);
                                            info.setMovieId(System.currentTimeMillis());
                                            info.save();
                                            SimplePlayer.playVideo(getActivity(), galleryMediaPath);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        } else {
                            Toast.makeText(getActivity(), "无法访问本地文件夹！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        Toast.makeText(getActivity(), "无法访问本地文件夹！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void fragmentAdClose() {
        // Posted so the add menu opens after the ad-close callback has returned.
        list.post(() -> showAddDialog());
    }

    private void showAddDialog() {
        String[] items = new String[]{"本地视频", "在线视频"};
        new QMUIDialog.MenuDialogBuilder(getActivity()).addItems(items, (dialog, which) -> {
            // 0 picks a local gallery video; 1 asks for an online address.
            if (which == 0) {
                selectVideo();
            } else {
                showInputDialog();
            }
            dialog.dismiss();
        }).show();
    }

    /**
     * Left empty: this hook does not open the add menu.
     */
    @Override
    protected void fragmentAdDialogClose() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }
}
