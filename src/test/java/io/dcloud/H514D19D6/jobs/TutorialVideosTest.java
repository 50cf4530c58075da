package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import io.dcloud.H514D19D6.activity.video.NewpVideoListActivity;
import io.dcloud.H514D19D6.activity.video.VideoPlayActivity;
import io.dcloud.H514D19D6.activity.video.entity.VideoListEntity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 78 "tutorial videos": the list shows the backend's video columns; tapping a video opens the player with it. */
@RunWith(BackendRunner.class)
public class TutorialVideosTest {
    @Test
    public void videoListOpensTappedVideo() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        NewpVideoListActivity page = Robolectric.buildActivity(NewpVideoListActivity.class).setup().get();
        JobTestSupport.idle(3000);
        View root = page.getWindow().getDecorView();
        assertTrue("column title shown", JobTestSupport.texts(root).contains("新手入门"));
        View video = JobTestSupport.find(root, "如何接单");
        assertNotNull("video shown", video);
        while (!video.hasOnClickListeners()) video = (View) video.getParent();
        video.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        VideoListEntity.ResultDo.ChildrenDTO bean = (VideoListEntity.ResultDo.ChildrenDTO) next.getSerializableExtra("bean");
        assertEquals("http://video.example/take-order.mp4", bean.getVideoUrl());
    }
}
