/*
 * Callback contract that reports whether the user is logged in.
 */
package app.feature2;

public interface LoginStateListener {
    void onLoginResult(boolean isLogin);
}
