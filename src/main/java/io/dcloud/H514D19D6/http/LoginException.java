package io.dcloud.H514D19D6.http;

/**
 * Raised on a response whose code says the session is over (logged out, expired, login failed).
 * Callers send the user to the login screen with the code.
 */
public class LoginException extends Exception {
    private final int code;

    public LoginException(int code) {
        super("login state " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
