/*
 * Inflates a cover image and title into the controller and exposes them through the overrides the
 * base controller calls.
 */
package cn.zennolor.prosystem.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennolor.prosystem.R;

import org.yczbj.ycvideoplayerlib.player.AbsVideoPlayerController;

/**
 * Video controller layer: cover and title.
 */
public class MyVideoPlayerController extends AbsVideoPlayerController {

    private ImageView mIvCover;
    private TextView mTvTitle;

    public MyVideoPlayerController(Context context) {
        super(context);
        // Attaches the layout to this view so findViewById can find both ids, which must exist in
        // it.
        LayoutInflater.from(context).inflate(R.layout.layout_my_video_controller, this, true);
        mIvCover = findViewById(R.id.iv_video_cover);
        mTvTitle = findViewById(R.id.tv_video_title);
    }

    @Override
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public ImageView imageView() {
        return mIvCover;
    }
}
