// Stand-in for the jiecao video player 5.x fork's JCVideoPlayer (the fork is not served; no
// decoder here): a FrameLayout whose start button walks the player through its states; playback
// ends after the media's duration where the platform can read it.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static JCVideoPlayer activePlayer;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen = SCREEN_LAYOUT_NORMAL;
    public String url = "";
    public ImageView startButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING) {
                activePlayer = null;
                setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
            }
        }
    };
    private long remainingMs;
    private long playingSince;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(this);
    }

    /**
     * The extra objects are ignored here, while the library keeps them for the player's own use,
     * such as the standard player's title.
     */
    public boolean setUp(String url, int screen, Object... objects) {
        if (activePlayer == this && url != null && url.equals(this.url)) {
            return false;
        }
        this.url = url == null ? "" : url;
        this.currentScreen = screen;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v != startButton) {
            return;
        }
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
                setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
                break;
            case CURRENT_STATE_PREPARING:
                break;
            default:
                prepare();
                break;
        }
    }

    /**
     * No media is opened: this stub only reads the duration on the main thread once the post runs,
     * then counts it down while playing, where the library decodes and renders through a media
     * player.
     */
    private void prepare() {
        if (url.isEmpty()) {
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
            return;
        }
        releaseAllVideos();
        activePlayer = this;
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (activePlayer == JCVideoPlayer.this && currentState == CURRENT_STATE_PREPARING) {
                    remainingMs = durationOf(url);
                    setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
                }
            }
        });
    }

    private static long durationOf(String url) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(url);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public void setUiWitStateAndScreen(int state) {
        if (currentState == CURRENT_STATE_PLAYING && state != CURRENT_STATE_PLAYING) {
            handler.removeCallbacks(completion);
            remainingMs = Math.max(0, remainingMs - (SystemClock.uptimeMillis() - playingSince));
        } else if (state == CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PLAYING && remainingMs > 0) {
            playingSince = SystemClock.uptimeMillis();
            handler.postDelayed(completion, remainingMs);
        }
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Stops whichever player is playing and returns it to its normal state. */
    public static void releaseAllVideos() {
        JCVideoPlayer player = activePlayer;
        activePlayer = null;
        if (player != null) {
            player.setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        }
    }

    /** Accelerometer listener that would switch a playing video to full screen; the stand-in stays put. */
    public static class JCAutoFullscreenListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
