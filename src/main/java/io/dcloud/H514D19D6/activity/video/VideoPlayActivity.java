/*
 * Plays one video chosen on the list screen. oncreatview reads the ChildrenDTO passed under
 * "bean", shows its title, and builds a StandardVideoController with prepare, complete, error,
 * title, playback-control and gesture components. It then attaches the controller to the
 * VideoView, sets the URL and starts playback. The lifecycle methods pause, resume and release
 * that same player, and back presses go to the player first so it can consume them before the
 * activity closes.
 */
package io.dcloud.H514D19D6.activity.video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.video.entity.VideoListEntity;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

@ContentView(R.layout.ac_video_play)
public class VideoPlayActivity extends NewBaseActivity {
    @ViewInject(R.id.video_player2)
    VideoView videoView;
    VideoListEntity.ResultDo.ChildrenDTO bean;
    @ViewInject(R.id.txt_title)
    TextView txt_title;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // The extra must be present. Without "bean" this yields null and the next line throws.
        bean = (VideoListEntity.ResultDo.ChildrenDTO) getIntent().getSerializableExtra("bean");
        txt_title.setText(bean.getTitle());
        //创建视频总控制器
        StandardVideoController controller = new StandardVideoController(this);
        //启用视频的全屏和小窗口
        controller.setEnableOrientation(true);
        //创建预览缩略图
        PrepareView prepareView = new PrepareView(this);
        prepareView.setClickStart();
        //完成重播
        CompleteView completeView = new CompleteView(this);
        //错误提示视图
        ErrorView errorView = new ErrorView(this);
        //标题+返回按钮
        TitleView titleView = new TitleView(this);
        VodControlView vodControlView = new VodControlView(this);

        GestureView gestureControlView = new GestureView(this);
        //允许拖动进度
        controller.setCanChangePosition(true);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(completeView);
        controller.addControlComponent(errorView);
        controller.addControlComponent(titleView);
        controller.addControlComponent(vodControlView);
        controller.addControlComponent(gestureControlView);

        videoView.setVideoController(controller);

        //设置视频地址
        String videoUrl = bean.getVideoUrl();


        //根据屏幕状态长宽比例设置视频画面缩放规则
        videoView.setScreenScaleType(11);
        //设置视频链接
        videoView.setUrl(videoUrl);
        //设置播放状态监听器
        videoView.addOnStateChangeListener(mOnStateChangeListener);
        //开始播放
        videoView.start();
    }

    /**
     * This is created as a field initializer, so it already exists when oncreatview registers it.
     * It reads videoView only inside callbacks, which fire after the view has been injected and
     * playback has started.
     */
    private BaseVideoView.OnStateChangeListener mOnStateChangeListener = new BaseVideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            switch (playerState) {
                case BaseVideoView.PLAYER_NORMAL:
                    LogUtil.e("小屏");
                    break;
                case BaseVideoView.PLAYER_FULL_SCREEN:
                    LogUtil.e("全屏");
                    break;
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case BaseVideoView.STATE_PLAYING:
                    // The size is read only once the player reports STATE_PLAYING. Index 0 holds
                    // the width and index 1 the height.
                    int[] videoSize = videoView.getVideoSize();
                    LogUtil.e("视频宽：" + videoSize[0]);
                    LogUtil.e("视频高：" + videoSize[1]);
                    break;
            }
        }
    };

    /**
     * The on-screen back control calls the overridden onBackPressed, so it follows the same
     * player-first rule as the hardware back key.
     */
    @Event({R.id.ll_back})
    private void mclick(View view) {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停播放
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the foreground, including the first one after creation, so
        // the status bar styling is applied again each time this screen comes back.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)   //状态栏字体为亮色
                .init();
        //恢复播放
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        // After release the player is not used again by this activity.
        super.onDestroy();
        //释放播放器
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player returns true when it has handled the back press itself. Only when it returns
        // false does the default handling run and close the screen.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

}
