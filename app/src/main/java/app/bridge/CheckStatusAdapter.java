/*
 * Implements CommonLib's isEnabled query by returning the result of SystemUtils.isFeatureEnabled
 * unchanged.
 */
package app.bridge;

import app.util.CommonLib;
import system.SystemUtils;

public class CheckStatusAdapter implements CommonLib {
    @Override
    public boolean isEnabled() {
        return SystemUtils.isFeatureEnabled();
    }
}
