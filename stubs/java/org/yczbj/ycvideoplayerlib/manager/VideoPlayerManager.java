// Stand-in for the video player library (org.yczbj.ycvideoplayerlib), written from this project's callers. It plays nothing.
package org.yczbj.ycvideoplayerlib.manager;

/** Nothing ever plays, so there is nothing to suspend, resume or release. */
public class VideoPlayerManager {
    private static VideoPlayerManager sInstance;

    public static synchronized VideoPlayerManager instance() {
        if (sInstance == null) sInstance = new VideoPlayerManager();
        return sInstance;
    }

    public void suspendVideoPlayer() {
    }

    public void resumeVideoPlayer() {
    }

    public void releaseVideoPlayer() {
    }

    /** True when the back press was used to leave full screen; this player never goes full screen. */
    public boolean onBackPressed() {
        return false;
    }
}
