package com.jalrifen.jcroom.action;

/**
 * A login that runs with the account set on it beforehand.
 */
public interface ILoginAction {
    void tryLogin();
}
