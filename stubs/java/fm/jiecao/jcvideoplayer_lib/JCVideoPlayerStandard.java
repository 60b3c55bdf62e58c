// Stand-in for the jiecao video player 5.x fork's JCVideoPlayerStandard (the fork is not served):
// the player with its cover image, which hides the cover while playing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    /** Fork listener: told when a video has played to its end. */
    public interface VideoPlayerListener {
        void onCompletion();
    }

    public ImageView thumbImageView;
    public ImageView tinyBackImageView;
    private View replayView;
    private VideoPlayerListener videoPlayerListener;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.init(context);
        tinyBackImageView = new ImageView(context);
        tinyBackImageView.setVisibility(View.GONE);
        addView(tinyBackImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** Fork member: the replay overlay, hidden when playback starts. */
    public void setRlReplay(View replayView) {
        this.replayView = replayView;
    }

    /** Fork member: null removes the listener. */
    public void setVideoPlayerListener(VideoPlayerListener listener) {
        this.videoPlayerListener = listener;
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        boolean showCover = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR
                || state == CURRENT_STATE_AUTO_COMPLETE;
        thumbImageView.setVisibility(showCover ? View.VISIBLE : View.INVISIBLE);
        if (state == CURRENT_STATE_PLAYING && replayView != null) {
            replayView.setVisibility(View.GONE);
        }
        if (state == CURRENT_STATE_AUTO_COMPLETE && videoPlayerListener != null) {
            videoPlayerListener.onCompletion();
        }
    }
}
