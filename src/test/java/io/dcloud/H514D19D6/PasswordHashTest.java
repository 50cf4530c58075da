package io.dcloud.H514D19D6;

import static org.junit.Assert.assertEquals;

import io.dcloud.H514D19D6.http.Http;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Rule under login: the Pass the app sends is MD5(MD5(password) + LoginID), upper-case hex, as the server checks it. */
@RunWith(BackendRunner.class)
public class PasswordHashTest {
    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.ISO_8859_1)))
            sb.append(String.format("%02X", b));
        return sb.toString();
    }

    @Test
    public void loginPassIsSaltedDoubleMd5() throws Exception {
        // md5("abc12345") is plain ASCII, so ISO-8859-1 and UTF-8 bytes agree for the inner hash
        String expected = md5(md5("abc12345") + "13800000001");
        assertEquals(expected, Http.encryptionPs("abc12345", "13800000001"));
    }
}
