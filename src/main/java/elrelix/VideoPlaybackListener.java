/*
 * A callback base in which subclasses must handle start, pause and end, while play and mute
 * default to doing nothing.
 */
package elrelix;

public abstract class VideoPlaybackListener {
    public abstract void onVideoEnd();
    public abstract void onVideoPause();
    public abstract void onVideoStart();
    public void onVideoPlay() {}
    public void onVideoMute(boolean isMuted) {}
}
