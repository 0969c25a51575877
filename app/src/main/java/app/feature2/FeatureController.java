/*
 * Callback contract for a feature screen to refresh and react to login changes.
 */
package app.feature2;

public interface FeatureController {
    void onRefresh();

    void onLogin(boolean isLogin);
}
