/*
 * Starts the shell app's SetMonkeyActivity on a launcher Phone and taps the 智力英雄 entry by its
 * text. It then checks that the activity on top has become HerosActivity and that its window shows
 * that section's heroes and none from another.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import io.dcloud.H514D19D6.cover.activity.HerosActivity;
import io.dcloud.H514D19D6.cover.activity.SetMonkeyActivity;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Shell-app page: 智力英雄 lists that section of the hero page, each hero with its name. */
@RunWith(BackendRunner.class)
public class HeroListTest {
    @Test
    public void sectionListsItsHeroes() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SetMonkeyActivity.class));
        phone.idle(1000);
        phone.tap("智力英雄");
        phone.idle(3000);
        // phone.top() is the foremost activity the Phone tracks, and it must have moved on from
        // SetMonkeyActivity.
        assertTrue("hero list opened: " + phone.top(), phone.top() instanceof HerosActivity);
        java.util.List<String> shown = JobTestSupport.texts(phone.top().getWindow().getDecorView());
        // Two heroes of this section must appear and 斧王 must not, so a page listing every hero
        // fails.
        assertTrue("the section's heroes: " + shown, shown.contains("莉娜") && shown.contains("宙斯"));
        assertFalse("not another section's: " + shown, shown.contains("斧王"));
    }
}
