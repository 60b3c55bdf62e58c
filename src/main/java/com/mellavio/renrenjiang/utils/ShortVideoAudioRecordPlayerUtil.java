/*
 * Records audio to a freshly named WAV file through AudioRecordManager and plays back
 * audioFilePath through one MediaPlayer, reporting progress to one listener. startRecord starts
 * the recorder and a TimeRunnable that reports elapsed time about once a second until stopRecord
 * or release3. play, or prepare2 then play, loads the file, and a PlayerRunnable polls the
 * position while playing. recordState and playState share the STATE_ constants, where
 * STATE_PLAYING on recordState means recording. The handler is built on the constructing thread's
 * Looper, so every timer tick and posted listener call runs on that thread.
 */
package com.mellavio.renrenjiang.utils;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.mellavio.renrenjiang.tximcore.utils.FileUtil;

import java.io.IOException;
import java.io.Serializable;

public class ShortVideoAudioRecordPlayerUtil implements Serializable{

    private static final String LOG_TAG = "ShortVideoAudioUtil";
    private String audioFilePath = null;
    private long recordStartTime;
    /**
     * Shared value set for recordState and playState; a getter caller compares against these, so
     * changing the numbers changes what listeners receive.
     */
    public static int STATE_IDLE = 0;
    public static int STATE_PLAYING = 1;
    public static int STATE_COMPLETED = 2;
    public static int STATE_PAUSED = 3;
    public static int STATE_ERROR = 4;
    private MediaPlayer mediaPlayer = null;
    private AudioRecordManager audioRecordManager = null;
    private int recordState = STATE_IDLE;
    private int playState = STATE_IDLE;
    /**
     * Stored in milliseconds by setMaxRecordDuration; stays -1 until that is called.
     */
    private int maxRecordDurationMs = -1;
    private TimeRunnable timeRunnable;
    private PlayerRunnable playerRunnable;
    private OnRerocdAndPlayTimeChange timeChangeListener = null;
    private Handler handler = new Handler();
    private float playbackSpeed;

    /**
     * Cancelling the old runnable before posting a new one keeps a single polling chain alive; a
     * cancelled instance already queued runs once more and returns without rescheduling.
     */
    private void startPlayerRunnable() {
        if (playerRunnable != null) {
            playerRunnable.cancel();
        }
        playerRunnable = new PlayerRunnable();
        handler.postDelayed(playerRunnable, 100);
    }

    /**
     * The first record tick fires after 100 ms, then each tick reposts itself every 1000 ms.
     */
    private void startTimeRunnable() {
        if (timeRunnable != null) {
            timeRunnable.cancel();
        }
        timeRunnable = new TimeRunnable();
        handler.postDelayed(timeRunnable, 100);
    }

    private void stopPlayerRunnable() {
        if (playerRunnable != null) {
            playerRunnable.cancel();
            playerRunnable = null;
        }
    }

    private void stopTimeRunnable() {
        if (timeRunnable != null) {
            timeRunnable.cancel();
            timeRunnable = null;
        }
    }

    public  int getRecordState(){
        return recordState;
    }

    public long getRecordStartTime() {
      return recordStartTime;
    }

    /**
     * Loads audioFilePath without starting playback. Failures are printed and release the
     * player, so play() creates a new one. playState is reset only when a new player is created.
     */
    public void prepare2() {
        if (mediaPlayer == null) {
            playState = STATE_IDLE;
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(audioFilePath);
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else {
            // stop then reset returns a reused player to the idle state, in which setDataSource
            // may be called again.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(audioFilePath);
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        } else {
            return mediaPlayer.isPlaying();
        }
    }

    /**
     * The listener is called synchronously here with the paused position, unlike stop and the
     * completion path, which post to the handler.
     */
    public void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            stopPlayerRunnable();
            playState = STATE_PAUSED;
            if (timeChangeListener != null) {
                timeChangeListener.onPlayProgress(playState, getCurrentPosition());
            }
        }
    }

    /**
     * Stops any recording, releases the player and cancels both timers, then resets both states to
     * idle without notifying the listener.
     */
    public void release3() {
        try {
            if (audioRecordManager != null) {
                audioRecordManager.stopRecording();
                audioRecordManager = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "release() failed");
        } finally {
            // Reached with a live player only if stopRecording or mediaPlayer.stop threw, so the
            // player is still released and cleared.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        if (playerRunnable != null) {
            playerRunnable.cancel();
            playerRunnable = null;
        }
        if (timeRunnable != null) {
            timeRunnable.cancel();
            timeRunnable = null;
        }
        recordState = playState = STATE_IDLE;
    }

    /**
     * With no player, creates, prepares and starts one from audioFilePath; otherwise resumes the
     * existing player, for example after pause or completion.
     */
    public void play() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(audioFilePath);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                playState = STATE_ERROR;
                return;
            }
        } else {
            mediaPlayer.start();
        }
        // This is set only when creating and preparing the player succeeded.
        playState = STATE_PLAYING;
        // Listeners are set again on every play; completion pauses instead of releasing so a later
        // play restarts from the kept player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayerRunnable();
                mediaPlayer.pause();
                playState = STATE_COMPLETED;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timeChangeListener != null) {
                            timeChangeListener.onPlayProgress(STATE_COMPLETED, getDuration());
                        }
                    }
                });
            }
        });
        // Returning false makes MediaPlayer also invoke the completion listener, so an error is
        // followed by a STATE_COMPLETED report.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlayerRunnable();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timeChangeListener != null) {
                            timeChangeListener.onPlayProgress(STATE_ERROR, 0);
                        }
                    }
                });

                return false;
            }
        });
        // Position polling begins 100 ms after playback starts.
        startPlayerRunnable();
    }

    /**
     * Any running recorder is stopped first, so each call produces a new file pair.
     */
    public  void startRecord(){
        if (audioRecordManager != null) {
            audioRecordManager.stopRecording();
            audioRecordManager = null;
        }
        recordState = STATE_PLAYING;
        // Each path takes its own currentTimeMillis, so the pcm and wav prefixes can differ by a
        // millisecond.
        String pcmFilePath = FileUtil.getFilePath(System.currentTimeMillis() + "_" + "PunchAudio.pcm");
        audioFilePath =  FileUtil.getFilePath(System.currentTimeMillis() + "_" + "PunchAudio.wav");
        audioRecordManager = AudioRecordManager.getInstance();
        try {
            audioRecordManager.startRecording(audioFilePath, pcmFilePath);
            // This is taken only after recording has started. If startRecording throws, no timer
            // starts and recordState becomes STATE_ERROR.
            recordStartTime = System.currentTimeMillis();
            startTimeRunnable();
        } catch (Exception e) {
            Log.e(LOG_TAG, "prepare() failed");
            recordState = STATE_ERROR;
        }
    }

    /**
     * Keeps the player object rather than releasing it; the listener gets STATE_IDLE with position
     * 0.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        stopPlayerRunnable();
        playState = STATE_IDLE;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (timeChangeListener != null) {
                    timeChangeListener.onPlayProgress(STATE_IDLE, 0);
                }
            }
        });
    }

    /**
     * Acts only once a file path exists and a recorder is live; recordState becomes
     * STATE_COMPLETED only if stopRecording returns normally, while the timer is stopped either
     * way.
     */
    public void stopRecord() {
        if (audioFilePath != null) {
            if (audioRecordManager != null) {
                try {
                    if (audioRecordManager != null) {
                        audioRecordManager.stopRecording();
                        audioRecordManager = null;
                    }
                    recordState = STATE_COMPLETED;
                } catch (Exception e) {
                    Log.e(LOG_TAG, "release() failed");
                }
                stopTimeRunnable();
            }
        }
    }

    public void setRecordState(int state) {
        this.recordState = state;
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Unlike getDuration, does not check for a player; pause and PlayerRunnable call it only after
     * confirming one exists.
     */
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void setLooping(boolean looping) {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public void seekTo(int msec){
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    public   void setTimeChangeListener(OnRerocdAndPlayTimeChange timeChangeListener) {
        this.timeChangeListener = timeChangeListener;
    }

    /**
     * Below API 23 this is a silent no-op, and with no player the speed is not remembered.
     */
    public  void setPlaybackSpeed(float speed){
        if(mediaPlayer!=null){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                }else {
                    // setting playback params starts playback, so pause again
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                    mediaPlayer.pause();
                }

            }
        }
    };

    /**
     * Converts seconds to milliseconds, so 60 becomes 60000.
     */
    public void setMaxRecordDuration(int time) {
      maxRecordDurationMs = time*1000;
    }

    public int getDuration() {
        if(mediaPlayer==null){
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    /**
     * onRecordProgress gets recordState and milliseconds since recording started; onPlayProgress
     * gets a state and a position in milliseconds, which is the duration for STATE_COMPLETED and 0
     * for idle or error.
     */
    public interface OnRerocdAndPlayTimeChange {
        void onRecordProgress(int state, long recordedMs);
        void onPlayProgress(int state, long recordedMs);
    }

    /**
     * Computes elapsed time from recordStartTime on each tick; if recording started at 10000 ms, a
     * tick at 12100 ms reports 2100.
     */
    public class TimeRunnable implements Runnable {
        boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        public void run() {
            if (!cancelled) {
                long recordMs = System.currentTimeMillis() - getRecordStartTime();
                if (timeChangeListener != null) {
                    timeChangeListener.onRecordProgress(recordState, recordMs);
                }
                handler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * Reschedules itself only while the player is playing; once playback stops it sends one final
     * report and the chain ends.
     */
    public class PlayerRunnable implements Runnable {
        boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        public void run() {
            if (!cancelled) {
                if (isPlaying()) {
                    handler.postDelayed(this,  1000);
                    if (timeChangeListener != null) {
                      timeChangeListener.onPlayProgress(STATE_PLAYING, getCurrentPosition());
                    }
                } else if (getPlayState() == STATE_COMPLETED) {
                    if (timeChangeListener != null) {
                        timeChangeListener.onPlayProgress(STATE_COMPLETED, getDuration());
                    }
                } else {
                    if (timeChangeListener != null) {
                        timeChangeListener.onPlayProgress(STATE_IDLE, 0);
                    }
                }
            }
        }
    }
}
