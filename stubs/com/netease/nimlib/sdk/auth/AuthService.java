// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth.AuthService): IM login/logout.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Succeeds with the LoginInfo when account and token are given; fails with 302 otherwise. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
