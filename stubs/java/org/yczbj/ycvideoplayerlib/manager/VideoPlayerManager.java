// Stand-in for the video player library (org.yczbj.ycvideoplayerlib), written from this project's callers. It plays nothing.
package org.yczbj.ycvideoplayerlib.manager;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/** Keeps the player that was started last. */
public class VideoPlayerManager {
    private static VideoPlayerManager sInstance;
    private VideoPlayer mVideoPlayer;

    public static synchronized VideoPlayerManager instance() {
        if (sInstance == null) sInstance = new VideoPlayerManager();
        return sInstance;
    }

    public void setCurrentVideoPlayer(VideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) releaseVideoPlayer();
        mVideoPlayer = videoPlayer;
    }

    public void suspendVideoPlayer() {
        if (mVideoPlayer != null) mVideoPlayer.pause();
    }

    public void resumeVideoPlayer() {
        if (mVideoPlayer != null && mVideoPlayer.getCurrentState() == VideoPlayer.STATE_PAUSED) mVideoPlayer.start();
    }

    public void releaseVideoPlayer() {
        if (mVideoPlayer != null) mVideoPlayer.release();
        mVideoPlayer = null;
    }

    /** True when the back press was used to leave full screen; this player never goes full screen. */
    public boolean onBackPressed() {
        return false;
    }
}
