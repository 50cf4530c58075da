/*
 * Drives the official-group page through one scenario. It logs in the seeded user and opens the
 * page for game ID 100, then checks the game name and note. It clicks another game's row in the
 * list and checks that the page switches to that game. Last, it taps the save button and expects a
 * success toast.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.officialgroup.OfficialGroupActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Official community groups: the caller's game group shows first; picking another game shows its group, whose
 *  QR code 保存二维码 saves. */
@RunWith(BackendRunner.class)
public class OfficialGroupTest {
    @Test
    public void showsGroupOfChosenGame() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // The game name and note asserted below must match the group data kept for game ID 100,
        // which "checkGameID" selects.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OfficialGroupActivity.class).putExtra("checkGameID", 100);
        OfficialGroupActivity page = Robolectric.buildActivity(OfficialGroupActivity.class, in).setup().get();
        // Waits 2500 ms so the group request finishes before any text view is read.
        JobTestSupport.idle(2500);
        TextView game = page.findViewById(R.id.txt_game_name);
        assertEquals("英雄联盟", game.getText().toString());
        TextView hint = page.findViewById(R.id.txt_example_content);      // the group's note as given (its join hint, if any, is coloured)
        assertEquals("扫码添加英雄联盟接单群客服，发送“0”加入新用户接单群，享新用户福利红包", hint.getText().toString());

        RecyclerView games = page.findViewById(R.id.recyclerview);
        // A RecyclerView creates no child rows until it is measured and laid out. An exact 400 by
        // 20000 size leaves room for every row, so getChildAt can reach both.
        games.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 400, 20000);
        assertEquals(2, games.getAdapter().getItemCount());
        // The bound of 2 matches the item count asserted above. Only the row whose texts include
        // the wanted game is clicked, so row order does not matter.
        for (int i = 0; i < 2; i++) {
            View row = games.getChildAt(i);
            if (JobTestSupport.texts(row).contains("王者荣耀")) row.findViewById(R.id.item).performClick();
        }
        JobTestSupport.idle(300);
        assertEquals("王者荣耀", game.getText().toString());
        // Only the prefix of the new note is checked.
        assertTrue(hint.getText().toString().startsWith("扫码添加王者荣耀官方客服，"));

        page.findViewById(R.id.txt_save_img).performClick();   // 保存二维码: the group's QR picture, as the stand-in serves it
        // Saving the picture is given 2000 ms before the latest toast is read.
        JobTestSupport.idle(2000);
        assertEquals("保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
