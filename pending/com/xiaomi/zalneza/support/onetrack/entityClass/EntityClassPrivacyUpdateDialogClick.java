/*
 * Immutable click event for a privacy update dialog. The three values are fixed at construction,
 * and getOneTrackParams maps them under TIP_PRIVACY_UPDATE_DIALOG_CLICK.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import android.text.TextUtils;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassPrivacyUpdateDialogClick implements EntityClassInterface{

    private final String popupName;
    private final String clickType;
    private final String clickContent;

    public EntityClassPrivacyUpdateDialogClick(String popupName,String clickType,String clickContent){
        this.popupName = popupName;
        this.clickType = clickType;
        this.clickContent = clickContent;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_PRIVACY_UPDATE_DIALOG_CLICK;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String, Object> map = new HashMap<>();
        // popupName and clickType are put without a null check, so a null argument reaches the map
        // as null.
        map.put(OtConstants.KEY_POPUP_NAME, popupName);
        map.put(OtConstants.KEY_CLICK_TYPE, clickType);
        // TextUtils.isEmpty is true for both null and "", so in those cases the click content key
        // is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(clickContent)) {
            map.put(OtConstants.KEY_CLICK_CONTENT, clickContent);
        }
        return map;
    }
}
