/*
 * Plays one video in a VideoView with a media controller. Playback starts once the player is
 * prepared, and duration, completion and errors are reported through toasts and logs. The error
 * listener sets isErr, and the completion listener reads it to decide whether playback really
 * finished. The BaseView request callbacks only show or close the loading dialog.
 */
package com.evtevio.guofang.view.my;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.R;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.view.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyVideoActivity extends BaseActivity implements BaseView {

    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected void onMyCreate() {
        showToolbar("视频任务",true);
        ButterKnife.bind(this);
        // The address is read from a system property, with a built-in fallback when the property
        // is unset.
        Uri uri = Uri.parse(System.getProperty("guofang.videoUrl", "https://media.example:444/vod/d20a5c2b8f4fc6f817d4e40586e13a58.mp4"));
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        // Playback starts only here, once the player is prepared and its duration can be read.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                toastMsg("视频时间为："+time(mp.getDuration()));
                LogUtils.d("视频时间为："+time(mp.getDuration()));
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Returning false from onError makes the player also call onCompletion, so this
                // flag is what tells an error apart from a real end.
                if(isErr){
                    LogUtils.d("出错，未完成：");
                }else{
                    toastMsg("完成");
                    LogUtils.d("完成：");
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                toastMsg("出错啦");
                LogUtils.d("出错啦：");
                isErr = true;
                return false;
            }
        });

        MediaController mediaController = new MediaController(this);
        mediaController.setEnabled(true);
        videoView.setMediaController(mediaController);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_video;
    }
    /**
     * Set by the error listener and never reset, so after one error every later completion in this
     * activity is logged as unfinished.
     */
    private boolean isErr = false;
    /**
     * Treats msec as an instant and prints its local minute and second fields, dropping hours. In
     * a zone with a whole-hour offset, 95000 prints "01:35", and 3725000 wraps to "02:05".
     */
    protected String time(long msec) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(msec);
        return  sdf.format(c.getTime());
    }

    @Override
    public void requestStart(Integer request) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer request, Throwable e) {
        closeLoadingDialog();
        if(isHandleThrowable(e)) return;
    }

    @Override
    public void requestComplete(Integer request) {
        closeLoadingDialog();
    }
}
