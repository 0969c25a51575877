/*
 * Reports which messages entered a queue. The caller passes the ids as one String, and
 * getOneTrackParams puts it under KEY_MESSAGE_ID_LIST with null mapped to "". No timing or other
 * fields are sent.
 */
package com.xiaomi.zalneza.support.onetrack.entityClass;

import com.xiaomi.zalneza.support.onetrack.OtConstants;

import java.util.HashMap;
import java.util.Map;

public class EntityClassMessageEnterQueue implements EntityClassInterface {
    /**
     * 消息id
     */
    private String messageIdList = "";

    /**
     * The value is sent exactly as given, so any joining of several ids must be done by the caller
     * first.
     */
    public void setMessageIdList(String messageIdList) {
        this.messageIdList = messageIdList;
    }

    @Override
    public String getOneTrackTip() {
        return OtConstants.TIP_MESSAGE_ENTER_QUEUE;
    }

    @Override
    public Map<String, Object> getOneTrackParams() {
        Map<String,Object> map = new HashMap<>();
        map.put(OtConstants.KEY_MESSAGE_ID_LIST  , messageIdList == null ? "" : messageIdList);
        return map;
    }
}
