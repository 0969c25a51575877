/*
 * Wraps AccountManager and the Xiaomi account libraries for accounts of type "com.xiaomi": it
 * finds the first such account, drives login or password confirmation, and fetches auth and
 * service tokens. startMiLoginOrConfirmPwd adds an account when none exists. Otherwise it checks
 * validity off the caller's thread and confirms credentials only if that check fails. Both routes
 * end in one shared callback that reports success when the result carries no intent. Token fetches
 * block and share the class lock, so they are serialized with each other.
 */
package com.xiaomi.aireco.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.aireco.auth.ExtendedAuthToken;
import app.util.Logger;
import com.xiaomi.zalneza.util.ThreadUtil;
import com.xiaomi.passport.accountmanager.MiAccountManager;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;

import java.io.IOException;

import miui.accounts.ExtraAccountManager;

public class AccountUtil {
    public static String getXiaomiAccountId(Context context) {
        Account account = ExtraAccountManager.getXiaomiAccount(context);
        if (account != null) {
            Logger.info("ZalneZaEngine_AccountUtil", "find xiaomi account");
            return account.name;
        } else {
            Logger.info("ZalneZaEngine_AccountUtil", "xiaomi account not found");
        }
        // "-1" marks a missing account, so callers must compare against it rather than null.
        return "-1";
    }

    /**
     * Returns the first Xiaomi account, or null if there is none.
     *
     * @param context 上下文
     * @return Account
     */
    public static Account getMiAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.xiaomi");
        // Takes index 0 of AccountManager's list; with several accounts of this type the rest are
        // ignored.
        return accounts.length > 0 ? accounts[0] : null;
    }


    public static void startMiLoginOrConfirmPwd(Context context, String authTokenType, MiLoginCallback accountCallback) {
        boolean hasMiAccount = hasMiAccount(context.getApplicationContext());
        // Shared by addAccount and confirmCredentials: true with a null intent means no further UI
        // is needed, while false hands the caller the intent to launch. A cancelled future or a
        // caught exception returns without calling accountCallback.
        AccountManagerCallback<Bundle> callback = future -> {
            if (future.isCancelled()) {
                return;
            }

            try {
                Bundle bundle = future.getResult();
                Intent loginIntent = bundle.getParcelable("intent");
                boolean result = loginIntent == null;
                Logger.info("ZalneZaEngine_AccountUtil", "startMiLoginOrConfirmPwd login callback = " + result);
                if (accountCallback != null) {
                    accountCallback.onMiLogin(result, loginIntent);
                }
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "OperationCanceledException", e);
            }
        };

        Logger.info("ZalneZaEngine_AccountUtil", "startMiLoginOrConfirmPwd: " + "hasMiAccount=" + hasMiAccount);

        // A null activity makes AccountManager return the login intent in the bundle instead of
        // launching it, and the callback forwards that intent.
        if (!hasMiAccount) {
            AccountManager.get(context.getApplicationContext()).addAccount("com.xiaomi",
                    authTokenType,
                    null,
                    null,
                    null,
                    callback, null);
        } else {
            // isValidMiAccount blocks, so it is handed to ThreadUtil.postOnWorkThread rather than
            // run on the caller's thread.
            ThreadUtil.postOnWorkThread(() -> {
                boolean result = isValidMiAccount(context.getApplicationContext());
                Logger.info("ZalneZaEngine_AccountUtil", "startMiLoginOrConfirmPwd validMiAccount = " + result);
                if (result) {
                    // A null accountCallback is accepted here, as in the callback path.
                    if (accountCallback != null) {
                        accountCallback.onMiLogin(true, null);
                    }
                } else {
                    confirmCredentials(context.getApplicationContext(), callback);
                }
            });
        }
    }

    public static boolean hasMiAccount(Context context) {
        return getMiAccount(context) != null;
    }

    /**
     * 该接口为阻塞模式，请勿在主线程上执行
     */
    public static boolean isValidMiAccount(Context context) {
        if (!hasMiAccount(context)) {
            return false;
        }
        // A non-empty stored password is taken as proof of a valid account; only when it is empty
        // or null does the blocking confirmation below run.
        String password = AccountManager.get(context).getPassword(getMiAccount(context));
        if (!TextUtils.isEmpty(password)) {
            return true;
        }
        try {
            // With no callback and no activity, getResult blocks until the authenticator answers.
            // An intent in the result means the user must still confirm, so the account counts as
            // invalid, and any of the three caught exceptions also yields false.
            AccountManagerFuture<Bundle> future = confirmCredentials(context, null);
            Bundle bundle = future.getResult();

            Intent intent = bundle.getParcelable("intent");
            Logger.info("ZalneZaEngine_AccountUtil", "isValidMiAccount: " + intent);
            return intent == null;
        } catch (AuthenticatorException e) {
            Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "isValidMiAccount: AuthenticatorException", e);
        } catch (IOException e) {
            Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "isValidMiAccount: IOException", e);
        } catch (OperationCanceledException e) {
            Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "isValidMiAccount: OperationCanceledException", e);
        }
        return false;
    }

    private static AccountManagerFuture<Bundle> confirmCredentials(Context context, AccountManagerCallback<Bundle> callback) {
        return AccountManager.get(context).confirmCredentials(getMiAccount(context), null, null, callback, null);
    }

    /*
     * 普通service 代码中进行应用认证,返回值为阻塞方式，请勿在主线程中使用
     */
    public static ExtendedAuthToken getAuthToken(Context context, String authTokenType)
            throws AuthenticatorException, OperationCanceledException, IOException {
        // Returns null without calling the authenticator when no account exists; the nested
        // overload takes the same lock again, which Java's reentrant monitors allow.
        synchronized (AccountUtil.class) {
            Account account = getMiAccount(context);
            if (account == null) {
                return null;
            }
            return getAuthToken(context, account, authTokenType);
        }
    }

    public static ExtendedAuthToken getAuthToken(Context context, Account account, String authTokenType)
            throws AuthenticatorException, OperationCanceledException, IOException {
        Logger.info("ZalneZaEngine_AccountUtil","getAuthToken start ");
        synchronized (AccountUtil.class) {
            String token = getAuthTokenByType(context, account, authTokenType);
            Logger.info("ZalneZaEngine_AccountUtil","getAuthToken end ");
            return ExtendedAuthToken.parse(token);
        }
    }

    private static String getAuthTokenByType(Context context, Account account, String authTokenType)
            throws AuthenticatorException, OperationCanceledException, IOException {
        AccountManager am = AccountManager.get(context);
        // Passing true for notifyAuthFailure lets the platform prompt the user by notification
        // when credentials are needed; getResult blocks until the authenticator answers.
        AccountManagerFuture<Bundle> future = am.getAuthToken(account, authTokenType, null, true, null, null);
        Bundle result = future.getResult();
        return result.getString("authtoken");
    }

    /**
     * Static synchronized takes the same class lock as the getAuthToken blocks, so service-token
     * and auth-token fetches in this class never overlap. It depends on ContextUtil already
     * holding a context and blocks on get().
     */
    public static synchronized ServiceTokenResult getServiceTokenResult(String sid) {
        MiAccountManager manager = MiAccountManager.get(ContextUtil.getContext());
        ServiceTokenResult ret = manager.getServiceToken(ContextUtil.getContext(), sid).get();
        checkServiceTokenValue(ret);
        return ret;
    }

    /**
     * Only logs and never throws or alters ret; the new Exception attaches the current stack to
     * each warning.
     */
    public static void checkServiceTokenValue(ServiceTokenResult ret) {
        if (ret == null) {
            Logger.warnWithThrowable("ZalneZaEngine_AccountUtil", "checkServiceTokenValue: ServiceTokenResult is null", new Exception());
        } else if (TextUtils.isEmpty(ret.ph) || TextUtils.isEmpty(ret.slh)) {
            Logger.warnWithThrowable("ZalneZaEngine_AccountUtil", "checkServiceTokenValue: ph or slh is null", new Exception());
        } else {
            Logger.info("ZalneZaEngine_AccountUtil", "checkServiceTokenValue: token is valid.");
        }
    }


    public interface MiLoginCallback {
        void onMiLogin(boolean success, Intent loginIntent);
    }

}
