/*
 * Encrypts and decrypts strings with Blowfish under one key fixed at construction; each call
 * builds its own Cipher, so no cipher state is kept between calls.
 */
package com.jalrifen.jcroom.utlis.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish (ECB, PKCS5 padding) for the room module's stored strings: encrypt gives Base64
 * text, decrypt reverses it. Text that cannot be decrypted comes back as "".
 */
public class Blowfish {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final SecretKeySpec key;

    public Blowfish(String key) {
        // The key string's UTF-8 bytes are the raw key; a length Blowfish rejects fails only at
        // cipher.init, and that exception comes back as "".
        this.key = new SecretKeySpec(key.getBytes(UTF8), "Blowfish");
    }

    public String encrypt(String plain) {
        // A null input gives "", the same result as a failed encryption, so callers cannot tell
        // the two apart.
        if (plain == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the Base64 text on one line; decrypt decodes with the same flag.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public String decrypt(String encrypted) {
        // Null or empty text returns "" without building a cipher.
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return "";
        }
    }
}
