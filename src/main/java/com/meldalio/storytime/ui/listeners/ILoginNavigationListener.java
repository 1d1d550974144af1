/*
 * Callbacks for leaving login for the main screen, starting login, and handling a failure.
 */
package com.meldalio.storytime.ui.listeners;

public interface ILoginNavigationListener {
    void goToMainActivity();

    void login();

    void handleError(Throwable error);
}
