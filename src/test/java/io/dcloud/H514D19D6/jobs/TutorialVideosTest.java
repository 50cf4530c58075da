/*
 * Walks from the 我的 tab to 新人教学 and opens a video, then checks that the top activity is the player
 * and that its video is playing with a positive length. Each tap is followed by an idle so the
 * screen settles.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import io.dcloud.H514D19D6.activity.video.VideoPlayActivity;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import xyz.doikki.videoplayer.player.VideoView;

/** Tutorial videos: 我的 → 新人教学 lists the backend's video columns; tapping a video opens the player, which
 *  plays it. */
@RunWith(BackendRunner.class)
public class TutorialVideosTest {
    @Test
    public void tappedVideoPlays() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(phone);
        phone.tap("我的");
        phone.idle(2000);
        for (int i = 0; i < 2; i++) {                                  // 新人教学 is below the screen's edge
            phone.swipe(phone.view("PullableScrollView"), "up");
            phone.idle(1000);
        }
        phone.tap("新人教学");
        phone.idle(2500);
        assertTrue("column title shown", JobTestSupport.texts(phone.top().getWindow().getDecorView()).contains("新手入门"));
        phone.tap("如何接单");
        phone.idle(2500);
        // The message names the actual top activity if the player did not open.
        assertTrue("player opened: " + phone.top(), phone.top() instanceof VideoPlayActivity);
        VideoView player = (VideoView) phone.view("video_player2");
        assertTrue("the video plays", player.isPlaying());
        // A duration above zero shows that the media was actually prepared.
        assertTrue("it has a length", player.getDuration() > 0);
    }
}
