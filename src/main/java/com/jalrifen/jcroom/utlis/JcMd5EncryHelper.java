package com.jalrifen.jcroom.utlis;

import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;

/**
 * MD5 of the room module's signatures; the same digest as the app's Md5EncryptionHelper.
 */
public class JcMd5EncryHelper {
    public static String getMD5(String str) {
        return Md5EncryptionHelper.getMD5(str);
    }
}
