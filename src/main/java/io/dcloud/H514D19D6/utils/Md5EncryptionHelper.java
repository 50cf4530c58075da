package io.dcloud.H514D19D6.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 helpers used for request signatures and password hashing. Digests are returned as
 * upper-case hex.
 */
public class Md5EncryptionHelper {

    /** MD5 of the UTF-8 bytes of the text. */
    public static String getMD5(String str) {
        return md5(str, Charset.forName("UTF-8"));
    }

    /** MD5 of the ISO-8859-1 bytes of the text (one byte per char, for text that came from %XX escapes). */
    public static String md5ISO(String str) {
        return md5(str, Charset.forName("ISO-8859-1"));
    }

    private static String md5(String str, Charset charset) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
