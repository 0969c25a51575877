/*
 * Carries one permission status string as a tracking event, whose tip and single-entry parameter
 * map are read through EntityClassInterface by the tracking code.
 */
package com.xiaomi.aireco.support.onetrack.entityClass.permission;

import com.xiaomi.zalneza.support.onetrack.OtConstants;
import com.xiaomi.zalneza.support.onetrack.entityClass.EntityClassInterface;

import java.util.HashMap;
import java.util.Map;

public class EntityClassPermissionState implements EntityClassInterface {

    private final String status;

    public EntityClassPermissionState(String status) {
        // A null status is stored as "", so the map built below never holds a null value under the
        // status key.
        if (status == null) {
            status = "";
        }
        this.status = status;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_PERMISSION_STATE;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put(OtConstants.KEY_STATUS, status);
        return valueMap;
    }
}
