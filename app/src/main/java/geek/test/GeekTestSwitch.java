/*
 * Singleton wrapper for one persisted boolean switch stored under "geek_test_switch". The switch
 * reads as on until a value has been stored.
 */
package geek.test;

import androidx.annotation.NonNull;

import com.xiaomi.aireco.utils.ContextUtil;

import app.util.KvUtils;

public class GeekTestSwitch {

    /**
     * The nested holder class relies on class initialization to create the single instance on the
     * first getInstance call.
     */
    private static class Holder {
        private static final GeekTestSwitch instance = new GeekTestSwitch();
    }

    @NonNull
    public static GeekTestSwitch getInstance() {
        return GeekTestSwitch.Holder.instance;
    }

    private GeekTestSwitch() {
    }

    public boolean isGeekTestOn() {
        return KvUtils.getBoolean3(ContextUtil.getContext(), "geek_test_switch", true);
    }

    public void setGeekTestOn(boolean on) {
        KvUtils.putBoolean(ContextUtil.getContext(), "geek_test_switch", on);
    }

}
