/*
 * Supplies the authorization string to the cloud config SDK, fetching it once and reusing it;
 * fromCache is ignored.
 */
package cloud;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import configapi.TokenGetterApi;
import app.calremex.AuthenticationUtils;

public class CloudConfigProvider implements TokenGetterApi {

    private String cachedEnv;

    @NonNull
    @Override
    public String getId(boolean fromCache) {
        // An empty result is not cached, so the next call fetches again.
        if (TextUtils.isEmpty(cachedEnv)) {
            cachedEnv = AuthenticationUtils.getAuthorization(true);
        }
        return cachedEnv;
    }
}
