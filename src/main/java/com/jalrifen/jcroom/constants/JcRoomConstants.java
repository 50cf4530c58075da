package com.jalrifen.jcroom.constants;

/**
 * Constants of the room module.
 */
public class JcRoomConstants {
    /** Signing key of the room API (secret, kept as a placeholder). */
    public static String SignKey = "YOUR_JCROOM_SIGN_KEY";
}
