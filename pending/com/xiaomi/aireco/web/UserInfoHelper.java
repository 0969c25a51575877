/*
 * Builds the JSON object of account and device data used as the JS bridge's request headers. It
 * first refreshes the auth token for the service id it passes, then reads the service token
 * result. It copies that result's fields into one object, together with the device id, the
 * authorization value and the user agent.
 */
package com.xiaomi.aireco.web;

import com.xiaomi.aireco.aivs.AuthenticationUtils;
import app.util.Logger;
import com.xiaomi.aireco.utils.AccountUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.DeviceUtils;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

import org.json.JSONObject;

/**
 * 获取jsbridge的请求头
 */
public class UserInfoHelper {

    /**
     * 获取用户信息
     */
    public static JSONObject getUserInfoJson() {
        try {
            //获取最新
            AccountUtil.getAuthToken(ContextUtil.getContext(),"i.ai.mi.com");
            ServiceTokenResult stResult = AccountUtil.getServiceTokenResult("i.ai.mi.com");

            String serviceToken = stResult.serviceToken;
            String cUserId = stResult.cUserId;
            String authorization = AuthenticationUtils.getAuthorization();

            JSONObject userInfo = new JSONObject();
            userInfo.put("serviceToken", serviceToken);
            userInfo.put("cUserId", cUserId);
            // userId is added only when getMiAccount returns an account; the other token fields
            // are added regardless.
            if(AccountUtil.getMiAccount(ContextUtil.getContext()) != null) {
                userInfo.put("userId", stResult.userId);
            }
            userInfo.put("deviceId", DeviceUtils.getDeviceId(ContextUtil.getContext()));
            userInfo.put("sid", stResult.sid);
            userInfo.put("security", stResult.security);
            userInfo.put("slh", stResult.slh);
            userInfo.put("ph", stResult.ph);
            userInfo.put("peeked", stResult.peeked);
            userInfo.put("authorization", authorization);
            userInfo.put("userAgent", DeviceUtils.getUserAgentAscii(ContextUtil.getContext()));
            return userInfo;
        }catch (Exception e){
            // Any failure, including a null token result, is logged and ends in a null return, so
            // callers must handle a missing object.
            Logger.error("UserInfoHelper","getUserInfo json error " + e.getMessage());
        }
        return null;
    }

}
