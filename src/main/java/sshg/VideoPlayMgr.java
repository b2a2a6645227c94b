package sshg;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * 播放系统动画：全屏盖在游戏上，播完（或出错）移除；needClick 时点击关闭
 */
public class VideoPlayMgr {

    private final Activity activity;

    public VideoPlayMgr(Activity activity) {
        this.activity = activity;
    }

    public void playVideo(final String path, final boolean needClick) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                final VideoView videoView = new VideoView(activity);
                activity.addContentView(videoView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        close(videoView);
                    }
                });
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        close(videoView);
                        return true;
                    }
                });
                if (needClick) {
                    videoView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            close(videoView);
                        }
                    });
                }
                videoView.setVideoPath(path);
                videoView.start();
            }
        });
    }

    private void close(VideoView videoView) {
        videoView.stopPlayback();
        ((ViewGroup) videoView.getParent()).removeView(videoView);
    }
}
