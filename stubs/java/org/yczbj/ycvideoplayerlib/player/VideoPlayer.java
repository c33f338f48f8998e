// Stand-in for the video player library (org.yczbj.ycvideoplayerlib), written from this project's callers. It plays nothing.
package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/** Shows its controller on black. */
public class VideoPlayer extends FrameLayout {
    private AbsVideoPlayerController mController;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** There is no renderer, so the type changes nothing. */
    public void setPlayerType(int playerType) {
    }

    /** There is no renderer, so the video is not loaded. */
    public void setUp(String url, Map<String, String> headers) {
    }

    public void setController(AbsVideoPlayerController controller) {
        removeView(mController);
        mController = controller;
        addView(controller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
