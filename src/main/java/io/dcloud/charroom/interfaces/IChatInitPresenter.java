/*
 * Declares the login, logout, status and SDK or API setup calls of a chat presenter.
 */
package io.dcloud.charroom.interfaces;

public interface IChatInitPresenter extends IBasePresenter {

    void login();

    void logout();

    void outlineStatus();

    void reloginstatic();

    void initSdk();
    void initApi(boolean update);
}
