/*
 * Collects account ids, peeked tokens, an authorization value, the device id and an ASCII user
 * agent into one JSONObject for the web layer. The peeked token string is split on commas into the
 * security and serviceToken fields. Any exception discards the partly built object and returns
 * null, so callers must handle null.
 */
package app.webview;

import android.text.TextUtils;

import app.zalneza.util.AccountUtil;
import com.xiaomi.aireco.utils.ContextUtil;
import app.zalneza.util.DeviceUtils;

import app.calremex.AuthenticationUtils;

import org.json.JSONObject;

import app.util.Logger;

/**
 * Helper class that builds the user info
 */
public class UserInfoHelper {

    /**
     * Build the user info json
     *
     * @return the user info json, or null on failure
     */
    public static JSONObject buildUserInfo() {
        // A single try covers every lookup and every put, so one failing accessor yields null
        // rather than a partial object.
        try {
            JSONObject infoJson = new JSONObject();
            // The return value is not used; the peek on the next line reads the token after this
            // call.
            AccountUtil.getAuthTokenIfLoggedIn(ContextUtil.getContext(),
                    "i.ai.mi.com");
            String peekToken = AccountUtil.getPeekAuthToken("i.ai.mi.com");
            String authed = AuthenticationUtils.getAuthorizationBlocking();
            infoJson.put("cUserId", AccountUtil.getCUserId());
            infoJson.put("slh", AccountUtil.getUserSlh(
                    ContextUtil.getContext(), "i.ai.mi.com"));
            infoJson.put("ph", AccountUtil.getUserPhone(
                    ContextUtil.getContext(), "i.ai.mi.com"));

            // The account is looked up twice; the null check guards the second lookup, so userId
            // is present only when an account exists.
            if (AccountUtil.getXiaomiAccount(ContextUtil.getContext()) != null) {
                infoJson.put("userId",
                        AccountUtil.getXiaomiAccount(ContextUtil.getContext()).name);
            }

            // Example: "a,b" gives security=a and serviceToken=b, and "a" gives security=a. Three
            // or more parts add neither field, but peeked stays true.
            if (!TextUtils.isEmpty(peekToken)) {
                infoJson.put("peeked", true);
                String[] tokens = peekToken.split(",");

                switch (tokens.length) {
                    case 2:
                        infoJson.put("security", tokens[0]);
                        infoJson.put("serviceToken", tokens[1]);
                        break;
                    case 1:
                        infoJson.put("security", tokens[0]);
                        break;
                    default:
                        break;
                }
            } else {
                infoJson.put("peeked", false);
            }
            // A null authorization leaves the key out, because JSONObject.put removes the name for
            // a null value.
            infoJson.put("authorization", authed);

            String deviceID = DeviceUtils.getCachedDeviceId(ContextUtil.getContext());
            infoJson.put("deviceId", deviceID);
            // The sid is the same fixed service id that the account and token lookups above use.
            infoJson.put("sid", "i.ai.mi.com");
            infoJson.put("userAgent",
                    DeviceUtils.getUserAgentAscii(ContextUtil.getContext()));
            // Only the keys are logged, the values hold tokens
            Logger.debug("UserInfoHelper", "infoJson = " + infoJson.names());

            return infoJson;
        } catch (Exception e) {
            Logger.error("UserInfoHelper",
                    "getUserInfo json error " + e.getMessage());
            return null;
        }
    }
}
