/*
 * Immutable exposure event for a privacy update dialog; it holds only the popup name given at
 * construction and sends it as the single map entry.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassPrivacyUpdateDialogExpose implements EntityClassInterface {

    private final String popupName;

    public EntityClassPrivacyUpdateDialogExpose(String popupName){
        this.popupName = popupName;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_PRIVACY_UPDATE_DIALOG_EXPOSE;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> map = new HashMap<>();
        // There is no null substitution here, so a null popupName goes into the map as null.
        map.put(OtConstants.KEY_POPUP_NAME, popupName);
        return map;
    }
}
