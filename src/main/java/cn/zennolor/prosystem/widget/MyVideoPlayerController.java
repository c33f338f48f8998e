package cn.zennolor.prosystem.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennolor.prosystem.R;

import org.yczbj.ycvideoplayerlib.player.AbsVideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * 视频控制层：封面、标题、播放按钮；点击切换播放/暂停
 */
public class MyVideoPlayerController extends AbsVideoPlayerController {

    private ImageView mIvCover;
    private TextView mTvTitle;
    private ImageView mIvStart;

    public MyVideoPlayerController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_my_video_controller, this, true);
        mIvCover = findViewById(R.id.iv_video_cover);
        mTvTitle = findViewById(R.id.tv_video_title);
        mIvStart = findViewById(R.id.iv_video_start);
        setOnClickListener(v -> {
            if (mVideoPlayer == null) {
                return;
            }
            if (mVideoPlayer.getCurrentState() == VideoPlayer.STATE_PLAYING) {
                mVideoPlayer.pause();
            } else {
                mVideoPlayer.start();
            }
        });
    }

    @Override
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public ImageView imageView() {
        return mIvCover;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        boolean playing = playState == VideoPlayer.STATE_PLAYING;
        mIvStart.setVisibility(playing ? GONE : VISIBLE);
        if (playing) {
            mIvCover.setVisibility(GONE);
        }
    }

    @Override
    protected void reset() {
        mIvCover.setVisibility(VISIBLE);
        mIvStart.setVisibility(VISIBLE);
    }
}
