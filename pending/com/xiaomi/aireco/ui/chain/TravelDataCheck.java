/*
 * Chain link that counts as granted when the user's saved travel data is complete, fetched from
 * UserInfoRepository for this device id. Both the initial state and each proceed go through
 * checkTravelData, which answers asynchronously through a callback, so the next link runs only
 * once that answer arrives.
 */
package com.xiaomi.aireco.ui.chain;

import com.xiaomi.aireco.action.ObjectAction;
import com.xiaomi.aireco.entity.TravelInformation;
import com.xiaomi.aireco.network.repositories.UserInfoRepository;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.DeviceUtils;

/**
 * @Description 位置保存检测链
 */
public class TravelDataCheck extends PermissionCheckChain {
    @Override
    public void initState() {
        // Runs from the base constructor; permissionState stays false until the response arrives,
        // and a request error sets it false.
        checkTravelData(state -> permissionState = state);
    }

    @Override
    public void proceed(ObjectAction<Boolean> action, boolean needNotify) {
        // The chain continues only after the network response maps. If the request errors,
        // the chain continues with a false result.
        checkTravelData(state -> {
            // A change to complete notifies when needNotify is set and passes false onward; no
            // change or a change to incomplete forwards needNotify as given.
            if (permissionState != state) {
                permissionState = state;
                if (permissionState) {
                    if (needNotify) {
                        action.run(true);
                    }
                    proceedNext(action, false);
                } else {
                    proceedNext(action, needNotify);
                }
            } else {
                proceedNext(action, needNotify);
            }
        });
    }

    private void checkTravelData(ObjectAction<Boolean> action) {
        // Four fields are requested, but the result depends only on the family address, the
        // company address and a trip entry with a non-empty travel mode; for example, both
        // addresses set with an empty travel mode gives false.
        UserInfoRepository.Companion.getInstance().getMultiUserInfo(
                DeviceUtils.getDeviceId(ContextUtil.getContext()),
                "family_address,company_address,trip_information,car").map(
                response -> {
                    if (response != null) {
                        TravelInformation data = response.getData();
                        action.run(data.getFamily_address() != null
                                && data.getCompany_address() != null
                                && data.getTrip_information() != null
                                && data.getTrip_information().getTravelMode() != null
                                && !data.getTrip_information().getTravelMode().isEmpty());
                    } else {
                        action.run(Boolean.FALSE);
                    }
                    // The mapped value is not used; results leave only through action.
                    return true;
                }).subscribe(ignored -> { }, throwable -> action.run(Boolean.FALSE));
    }


}
