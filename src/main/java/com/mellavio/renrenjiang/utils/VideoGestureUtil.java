/*
 * Turns drag gestures over a video view into volume, brightness or seek changes. Call beginGesture
 * when a touch starts, then handleScroll for each scroll event. The first scroll calls only pick a
 * mode from how far and in which direction the finger has moved. Later calls apply that mode
 * relative to the volume, brightness and position captured in beginGesture, and report the new
 * value through VideoGestureListener. The mode stays fixed until the next beginGesture.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class VideoGestureUtil {

    private static final int MODE_NONE = 0;
    private static final int MODE_VOLUME = 1;
    private static final int MODE_BRIGHTNESS = 2;
    private static final int MODE_SEEK = 3;

    private AudioManager audioManager;
    private Window window;
    private WindowManager.LayoutParams windowParams;
    private ContentResolver contentResolver;
    private int gestureMode = MODE_NONE;
    /**
     * Brightness at the start of the current gesture, on a 0–1 scale; brightness drags add to this
     * baseline instead of building on earlier scroll steps.
     */
    private float brightness = 1.0f;
    private int maxVolume = 0;
    /**
     * Music-stream volume at the start of the gesture; volume drags are applied as an offset from
     * it.
     */
    private int startVolume = 0;
    private int seekPosition;
    private int startPosition;
    /**
     * Pixel distances, measured from the down event, that a drag must exceed before it counts as
     * horizontal or vertical; the setters below move them between these defaults and 10000.
     */
    private int horizontalThreshold = 60;
    private int verticalThreshold = 20;
    private float scrollSensitivity = 0.3f;
    private int screenWidth;
    private VideoGestureListener listener;

    /**
     * Window and layout params are only captured for an Activity context; with any other context,
     * brightness gestures report values but do not change the screen.
     */
    public VideoGestureUtil(Context context){
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if(context instanceof Activity){
            window =  ((Activity) context).getWindow();
            windowParams = window.getAttributes();
            brightness = windowParams.screenBrightness;
        }
        contentResolver = context.getContentResolver();
    }
    /**
     * Reads the system brightness setting on its 0–255 scale, falling back to 255 (full) when
     * there is no resolver or the setting is absent.
     */
    private int readSystemBrightness() {
        if(contentResolver != null){
            return Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS, 255);
        }
        return 255;
    }
    public void setListener(VideoGestureListener listener) {
        this.listener = listener;
    }

    public void setVerticalGestureEnabled(boolean enable){
        // Disabling works by raising the threshold to 10000 pixels, so the mode check in
        // handleScroll needs no extra flag.
        verticalThreshold = enable ? 20 : 10000;
    }

    public void setHorizontalGestureEnabled(boolean enable) {
        horizontalThreshold = enable ? 60 : 10000;
    }

    public boolean isSeeking(){
        return gestureMode == MODE_SEEK;
    }

    /**
     * Must run at the start of every gesture, before handleScroll; it resets the mode and seek
     * result and snapshots the current volume and brightness as baselines.
     */
    public void beginGesture(int width,int startPosition){
        seekPosition = 0;
        screenWidth = width;
        gestureMode = MODE_NONE;
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        brightness = windowParams != null ? windowParams.screenBrightness : -1;
        // A window brightness of -1 means the window follows the system setting, so the baseline
        // is taken from Settings instead, e.g. a system value of 128 gives 128/255 ≈ 0.50.
        if(brightness==-1){
            brightness = readSystemBrightness()/255f;
        }
        this.startPosition = startPosition;
    }

    public int getSeekPosition() {
        return seekPosition;
    }

    /**
     * e1 is the gesture's down event and e2 the current one, so all offsets are totals since the
     * touch began; distanceX and distanceY are not read.
     */
    public void handleScroll(int  height,MotionEvent e1, MotionEvent e2,
                             float distanceX, float distanceY){
        switch (gestureMode) {
            case MODE_VOLUME:
                // Pixels of drag per volume step: with height 1500 and maxVolume 15 that is 100,
                // so a 500 px upward drag adds (int)(0.3*500/100 + 7) = 8 from a start volume of
                // 7, clamped to 0..maxVolume.
                int volumeHeight = height/maxVolume;
                int targetVolume = Math.max(0, Math.min(maxVolume, (int) (scrollSensitivity *(e1.getY()-e2.getY()) / volumeHeight + startVolume)));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume,
                        AudioManager.FLAG_SHOW_UI);
                float volumePercent = (targetVolume/ Float.valueOf(maxVolume) *100);
                if(listener!=null){
                    listener.onVolumeChanged(volumePercent);
                }
                break;
            case MODE_BRIGHTNESS:
                float percent;
                // Guards the division below; a zero height leaves brightness at its baseline.
                if(height ==0){
                    percent =0;
                }else {
                    // Upward drags (e2 above e1) raise brightness: with height 1000, a 500 px
                    // upward drag adds 0.3*0.5 = 0.15, taking 0.5 to 0.65 before clamping to 0–1.
                    percent = scrollSensitivity *((e1.getY()-e2.getY())/height);
                }
                float targetBrightness = brightness + percent;
                if (targetBrightness < 0) {
                    targetBrightness = 0;
                } else if (targetBrightness > 1){
                    targetBrightness = 1;
                }
                if(windowParams!=null){
                    windowParams.screenBrightness = targetBrightness;
                }
                if(window!=null){
                    // The changed params only take effect on screen once they are set back on the
                    // window.
                    window.setAttributes(windowParams);
                }
                if(listener!=null){
                    // The listener receives the 0–1 brightness value, not a 0–100 percentage.
                    listener.onBrightnessChanged(targetBrightness);
                }
                break;
            case MODE_SEEK:
                //根据滑动的距离快进或快退
                float percent2 =((e2.getX() - e1.getX())/screenWidth);
                // Horizontal travel as a fraction of screen width, scaled to at most ±100 units
                // from startPosition: a 300 px right drag on a 1000 px width gives startPosition +
                // 30; the result is not clamped.
                seekPosition = (int) (startPosition + percent2*100);
                if(listener!=null){
                    listener.onSeekChanged(seekPosition);
                }
                break;
            case MODE_NONE:
                // Seek needs a horizontal move beyond horizontalThreshold that is also more than
                // 20 px larger than the vertical move; otherwise a vertical move beyond
                // verticalThreshold selects brightness or volume.
                if (Math.abs(e1.getX() - e2.getX()) > horizontalThreshold  && (Math.abs(e1.getX() -e2.getX()) - Math.abs(e1.getY() -e2.getY()) > 20.0f)) {
                    gestureMode = MODE_SEEK;
                } else if (Math.abs(e1.getY() - e2.getY()) > verticalThreshold) {
                    // The side is decided by where the touch began: the left half controls
                    // brightness and the right half controls volume.
                    int halfScreen = screenWidth / 2;
                    if (e1.getX() < halfScreen) {
                        gestureMode = MODE_BRIGHTNESS;
                    } else {
                        gestureMode = MODE_VOLUME;
                    }
                }else{
                    gestureMode =  MODE_NONE;
                }
                break;
        }
    }

    public interface VideoGestureListener {
        void onSeekChanged(int position);
        void onVolumeChanged(float percent);
        void onBrightnessChanged(float percent);
    }
}
