/*
 * Turns geofence enter and leave events into home or company presence labels and stores them
 * through FrequentLocationLabelManager. updateLocalLabelByPseudoFenceEvent returns early when
 * FrequentLocationStorage.useMTKFence reports true for the store. Otherwise it dispatches on the
 * event location to one of the two label builders and hands the result to the matching setter,
 * tagged with a reason string. Events for other locations are ignored.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.FenceEvent;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.GeoFence;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.LocalKvStore;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.AtHomeLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InCompanyLabel;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.cognitron.frequentlocation.FrequentLocationLabelManager.InOutStatus;
import com.xiaomi.ai.recommender.framework.soulmate.sdk.safe.FrequentLocationStorage;

public class FenceUtils {


  /**
   * Logs and returns null for any location other than HOME; otherwise the label is stamped with
   * the current time and source "on-event".
   */
  public static AtHomeLabel getAtHomeLabelByFenceEvent(EventMessage eventMessage) {
    if (eventMessage.getFenceEvent().getLocation() != GeoFence.Location.HOME) {
      LogUtil.error("getAtHomeLabelByFenceEvent, error location:{}", eventMessage.getFenceEvent().getLocation());
      return null;
    }

    AtHomeLabel atHomeLabel = new AtHomeLabel();
    atHomeLabel.setUpdateTimestamp(System.currentTimeMillis());
    atHomeLabel.setSource("on-event");

    // ENTER marks the user inside the fence and at home, and LEAVE marks them outside; any other
    // action type leaves these three fields as AtHomeLabel initialises them.
    if (eventMessage.getFenceEvent().getActionType() == FenceEvent.ActionType.ENTER) {
      atHomeLabel.setInGeoFence(true);
      atHomeLabel.setStatus(InOutStatus.IN);
      atHomeLabel.setAtHome(true);
    } else if (eventMessage.getFenceEvent().getActionType() == FenceEvent.ActionType.LEAVE) {
      atHomeLabel.setInGeoFence(false);
      atHomeLabel.setStatus(InOutStatus.OUT);
      atHomeLabel.setAtHome(false);
    }

    return atHomeLabel;
  }

  public static InCompanyLabel getInCompanyLabelByFenceEvent(EventMessage eventMessage) {
    // Same as getAtHomeLabelByFenceEvent but for COMPANY: null for other locations, otherwise
    // ENTER sets in-company and LEAVE clears it, and other actions leave these fields untouched.
    if (eventMessage.getFenceEvent().getLocation() != GeoFence.Location.COMPANY) {
      LogUtil.error("getInCompanyLabelByFenceEvent, error location:{}", eventMessage.getFenceEvent().getLocation());
      return null;
    }

    InCompanyLabel inCompanyLabel = new InCompanyLabel();
    inCompanyLabel.setUpdateTimestamp(System.currentTimeMillis());
    inCompanyLabel.setSource("on-event");

    if (eventMessage.getFenceEvent().getActionType() == FenceEvent.ActionType.ENTER) {
      inCompanyLabel.setInGeoFence(true);
      inCompanyLabel.setStatus(InOutStatus.IN);
      inCompanyLabel.setInCompany(true);
    } else if (eventMessage.getFenceEvent().getActionType() == FenceEvent.ActionType.LEAVE) {
      inCompanyLabel.setInGeoFence(false);
      inCompanyLabel.setStatus(InOutStatus.OUT);
      inCompanyLabel.setInCompany(false);
    }

    return inCompanyLabel;
  }


  public static void updateLocalLabelByPseudoFenceEvent(EventMessage eventMessage, LocalKvStore localKvStore) {
    // 判断是否使用MTK围栏
    if (FrequentLocationStorage.useMTKFence(localKvStore)) {
      LogUtil.info("{} MTK user or test user not updateLocalLabelByPseudoFenceEvent", eventMessage.getTraceId());
      return;
    }

    // The location is checked before each builder is called, so neither builder's null branch is
    // reached from here.
    if (eventMessage.getFenceEvent().getLocation() == GeoFence.Location.HOME) {
      AtHomeLabel atHomeLabel = FenceUtils.getAtHomeLabelByFenceEvent(eventMessage);
      FrequentLocationLabelManager.setHomeStatusLabel(atHomeLabel, "update_status_by_pseudo_fence_trigger");
      LogUtil.info("updateLocalLabelByPseudoFenceEvent, atHome:{}", atHomeLabel);
    } else if (eventMessage.getFenceEvent().getLocation() == GeoFence.Location.COMPANY) {
      InCompanyLabel inCompanyLabel = FenceUtils.getInCompanyLabelByFenceEvent(eventMessage);
      FrequentLocationLabelManager.setCompanyStatusLabel(inCompanyLabel, "update_status_by_pseudo_fence_trigger");
      LogUtil.info("updateLocalLabelByPseudoFenceEvent, inCompany:{}", inCompanyLabel);
    }
  }
}
