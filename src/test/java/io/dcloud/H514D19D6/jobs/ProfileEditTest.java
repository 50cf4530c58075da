package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.user.account.CropImageActivity;
import io.dcloud.H514D19D6.activity.user.account.SetAttributeActivity;
import io.dcloud.H514D19D6.http.Http;
import java.io.File;
import java.io.FileOutputStream;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Edit profile: 我的 → the avatar → 头像 → a picture from the gallery, cropped and saved, is uploaded and shown on
 *  我的; 账号设置's 昵称 row spends a rename card on the new nickname; the account's info then shows it and the card is
 *  used (seeded user 1006, who holds one rename card). (The avatar and the nickname in one method: the app's event bus
 *  keeps the screens of an earlier test.) */
@RunWith(BackendRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)       // the picture is decoded, cropped and drawn as on a phone
@Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
public class ProfileEditTest {
    @Test
    public void avatarAndNicknameAreSaved() throws Exception {
        Phone phone = new Phone();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        put("MyCard", "[{\"ID\":20001,\"UserID\":1006,\"CardType\":2,\"Type\":1,\"Title\":\"改名卡\",\"Status\":0,\"CreateDate\":\"2024-05-01 10:00:00\"}]");
        MainActivity main = openApp(phone);
        phone.tap("我的");
        phone.idle(2000);
        phone.view("iv_head").performClick();
        phone.idle(1500);
        phone.tap("头像");
        File face = File.createTempFile("face", ".png");
        Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(60, 140, 220));
        try (FileOutputStream out = new FileOutputStream(face)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        phone.idle(1500);
        phone.tap("从相册选择");
        phone.pick(face);
        for (int i = 0; i < 20 && !(phone.top() instanceof CropImageActivity); i++) phone.idle(250);
        assertTrue("crop screen: " + phone.top(), phone.top() instanceof CropImageActivity);
        phone.view("btn_save").performClick();
        phone.idle(4000);
        assertEquals("设置成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        String icon = records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1006).findFirst().get().get("IconUrl").getAsString();
        assertTrue("the cropped picture reached the OSS stand-in: " + icon,
                requests().stream().anyMatch(q -> q.startsWith("PUT ") && icon.endsWith(q.substring(q.lastIndexOf('/')))));

        phone.tap("安全中心用户");                                   // the 昵称 row
        phone.idle(1500);
        assertTrue("nickname screen: " + phone.top(), phone.top() instanceof SetAttributeActivity);
        assertEquals("rename cards left", "1", String.valueOf(((android.widget.TextView) phone.view("tv_num2")).getText()));
        ((android.widget.TextView) phone.view("et_content")).setText("新昵称六");
        phone.view("tv_confirm").performClick();
        phone.idle(500);
        phone.view("tv_ok").performClick();
        phone.idle(2500);
        assertEquals("新昵称六", reply(Http::GetUserInfoList).getString("NickName"));
        assertEquals("the card is used", "1", records("MyCard").stream().filter(c -> c.get("ID").getAsInt() == 20001).findFirst().get().get("Status").getAsString());

        while (phone.top() != main) { phone.back(); phone.idle(1000); }
        phone.idle(2000);
        Drawable shown = ((ImageView) phone.view("iv_head")).getDrawable();
        assertTrue("我的 shows a picture: " + shown, shown instanceof BitmapDrawable);
        Bitmap b = ((BitmapDrawable) shown).getBitmap();
        int px = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);   // the chosen blue, through JPEG
        assertTrue("the picture is the chosen one: " + Integer.toHexString(px), Math.abs(Color.red(px) - 60) + Math.abs(Color.blue(px) - 220) < 12);
        assertTrue(texts(main.getWindow().getDecorView()).contains("新昵称六"));
    }

    /** 昵称 → 购买改名卡 → 开通会员 when the membership settings offer no week card: the dialog lists the cards and shows
     *  the selected month card's red packets (seeded user 1001, not a member). JUnit runs it after the method above, which
     *  the settings' document would change. */
    @Test
    public void vipDialogShowsTheOfferedCards() throws Exception {
        Phone phone = new Phone();
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"IsVip\":0}");
        put("VipSetting", "{\"ReturnCode\":1,\"Result\":[{\"Id\":2,\"Type\":1,\"Amount\":30,\"Num\":30,\"NewUserPrice\":20,\"DiscountPrice\":25,"
                + "\"OriginalPrice\":40},{\"Id\":3,\"Type\":11,\"Amount\":90,\"Num\":90,\"NewUserPrice\":50,\"DiscountPrice\":60,\"OriginalPrice\":99}]}");
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SetAttributeActivity.class)
                .putExtra("bean", new io.dcloud.H514D19D6.entity.AccountAttributeBean("昵称", "请输入昵称", "测试用户", "设置昵称", 2))
                .putExtra("type", 1));
        phone.idle(2000);
        phone.click("tv_more_num");
        phone.idle(1500);
        phone.tap("开通会员");
        phone.idle(2000);
        assertEquals("30", String.valueOf(((android.widget.TextView) phone.view("txt_vip_cp_price")).getText()));
        assertTrue(texts(phone.view("rey_vip_cardtype")).containsAll(java.util.Arrays.asList("会员月卡", "20", "会员季卡", "50")));
    }
}
