// Stand-in for the video player library (org.yczbj.ycvideoplayerlib), written from this project's callers. It plays nothing.
package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The view a VideoPlayer shows over its (absent) picture. */
public abstract class AbsVideoPlayerController extends FrameLayout {

    public AbsVideoPlayerController(Context context) {
        super(context);
    }

    public abstract void setTitle(String title);

    /** The cover picture. */
    public abstract ImageView imageView();
}
