/*
 * Plays the video at the path extra, which is a file path or an online address, in a VideoView
 * with the platform's media controls, and starts playback as soon as the screen is set up.
 */
package com.valvidor.ameiju.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.valvidor.ameiju.R;
import com.valvidor.ameiju.base.BaseActivity;

/**
 * 视频播放: a file path or an online address.
 */
public class SimplePlayer extends BaseActivity {

    public static void playVideo(Context context, String path) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        VideoView videoView = findViewById(R.id.video);
        // The MediaController supplies the play and pause buttons and the seek bar over the video.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_player;
    }
}
