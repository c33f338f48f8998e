// Stand-in for the video player library (org.yczbj.ycvideoplayerlib), written from this project's callers. It plays nothing.
package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

import java.util.Map;

/** Shows its controller on black and remembers the url and play state. */
public class VideoPlayer extends FrameLayout {
    public static final int STATE_IDLE = 0, STATE_PLAYING = 1, STATE_PAUSED = 2;

    private String mUrl;
    private int mCurrentState = STATE_IDLE;
    private AbsVideoPlayerController mController;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** There is one (empty) renderer, so the type changes nothing. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setController(AbsVideoPlayerController controller) {
        removeView(mController);
        mController = controller;
        controller.setVideoPlayer(this);
        addView(controller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void start() {
        VideoPlayerManager.instance().setCurrentVideoPlayer(this);
        setState(STATE_PLAYING);
    }

    public void pause() {
        if (mCurrentState == STATE_PLAYING) setState(STATE_PAUSED);
    }

    public void release() {
        setState(STATE_IDLE);
        if (mController != null) mController.reset();
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) mController.onPlayStateChanged(state);
    }
}
