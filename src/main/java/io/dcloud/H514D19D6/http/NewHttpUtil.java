package io.dcloud.H514D19D6.http;

/**
 * Request helpers for the map-based requests.
 */
public class NewHttpUtil {
    private static final NewHttpUtil INSTANCE = new NewHttpUtil();

    public static NewHttpUtil bulid() {
        return INSTANCE;
    }

    /** The payment password as the server expects it (see Http.encryptionPs). */
    public String encryptionPs(String ps, String uid) {
        return Http.encryptionPs(ps, uid);
    }
}
