/*
 * Looks up the one account that ExtraAccountManager reports and wraps AccountManager calls around
 * it for auth tokens, user data, password checks and a login or confirm-credentials flow. Every
 * lookup goes through getXiaomiAccount, which returns the value held in a shared TimedCache loaded
 * by getExtraXiaomiAccount with the global ContextUtil context, so the Context passed to a lookup
 * plays no part in finding the account. Token fetches are serialized on the class lock.
 * startMiLoginOrConfirmPwd either adds an account or checks the existing one on a worker thread,
 * and the outcome reaches LoginCallback through handleLoginResult.
 */
package app.zalneza.util;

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

import androidx.annotation.WorkerThread;

import com.xiaomi.zalneza.util.ThreadUtil;
import app.util.TimedCache;
import keypair.GeekKeyPair;
import app.util.Logger;

import java.io.IOException;

import miui.accounts.ExtraAccountManager;
import com.xiaomi.aireco.utils.ContextUtil;

public class AccountUtil {
    private static TimedCache<Account> accountCache = new TimedCache<Account>(10000L) {
        @Override
        protected Account load() {
            return AccountUtil.getExtraXiaomiAccount(ContextUtil.getContext());
        }
    };

    /**
     * Passes no options, no activity and no handler. Without an activity, AccountManager returns
     * an "intent" entry in the result bundle when the user must act, which isValidMiAccount and
     * handleLoginResult read as failure. A non-null callback is invoked on the main thread because
     * the handler is null.
     */
    private static AccountManagerFuture<Bundle> confirmCredentials2(Context context, AccountManagerCallback<Bundle> accountManagerCallback) {
        return AccountManager.get(context).confirmCredentials(getXiaomiAccount(context), null, null, accountManagerCallback, null);
    }

    /**
     * The fetch and the parse both run under the class lock, so concurrent token requests wait for
     * each other. The fetch blocks the calling thread until the authenticator answers.
     */
    public static GeekKeyPair getAuthToken2(Context context, Account account, String authTokenType) throws AuthenticatorException, OperationCanceledException, IOException {
        Logger.info("ZalneZaEngine_AccountUtil", "getAuthToken start ");
        synchronized (AccountUtil.class) {
            String fetchAuthToken = fetchAuthToken(context, account, authTokenType);
            Logger.info("ZalneZaEngine_AccountUtil", "getAuthToken end ");
            return GeekKeyPair.parse(fetchAuthToken);
        }
    }

    /**
     * Returns null when no account is cached. The class lock is held across the lookup and the
     * fetch; getAuthToken2 takes the same lock again, which Java allows because the lock is
     * reentrant.
     */
    public static GeekKeyPair getAuthTokenIfLoggedIn(Context context, String authTokenType) throws AuthenticatorException, OperationCanceledException, IOException {
        synchronized (AccountUtil.class) {
            Account xiaomiAccount = getXiaomiAccount(context);
            if (xiaomiAccount == null) {
                return null;
            }
            return getAuthToken2(context, xiaomiAccount, authTokenType);
        }
    }

    private static String fetchAuthToken(Context context, Account account, String authTokenType) throws AuthenticatorException, OperationCanceledException, IOException {
        // notifyAuthFailure is true, so when the authenticator needs user input the bundle carries
        // an intent instead of a token, and the returned string is null.
        return AccountManager.get(context).getAuthToken(account, authTokenType, null, true, null, null).getResult().getString("authtoken");
    }

    public static String getCUserId() {
        String cUserId;
        try {
            // Any exception is logged and becomes null, so callers cannot tell missing data from a
            // failed lookup.
            cUserId = AccountManager.get(ContextUtil.getContext()).getUserData(getXiaomiAccount(ContextUtil.getContext()), "encrypted_user_id");
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "getCUserId error", e);
            cUserId = null;
        }
        return cUserId;
    }

    public static String getPeekAuthToken(String authTokenType) {
        String authToken;
        try {
            authToken = AccountManager.get(ContextUtil.getContext()).peekAuthToken(getXiaomiAccount(ContextUtil.getContext()), authTokenType);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "getPeekAuthToken error", e);
            authToken = null;
        }
        return authToken;
    }

    public static String getXiaomiAccountName(Context context) {
        Account xiaomiAccount = getXiaomiAccount(context);
        if (xiaomiAccount != null) {
            Logger.info("ZalneZaEngine_AccountUtil", "find xiaomi account");
            // When no account is cached, the name is the sentinel "-1", never null.
            return xiaomiAccount.name;
        }
        Logger.info("ZalneZaEngine_AccountUtil", "xiaomi account not found");
        return "-1";
    }

    @WorkerThread
    public static boolean isValidMiAccount(Context context) {
        // There are three checks, and the first decisive one wins: no account gives false, a
        // stored non-empty password gives true, and otherwise the authenticator is asked to
        // confirm credentials.
        if (!hasMiAccount(context)) {
            return false;
        }
        if (!TextUtils.isEmpty(AccountManager.get(context).getPassword(getXiaomiAccount(context)))) {
            return true;
        }
        try {
            // This blocks until the authenticator replies. A returned intent means the user must
            // re-enter credentials, so the account counts as invalid.
            Intent intent = (Intent) confirmCredentials2(context, null).getResult().getParcelable("intent");
            Logger.info("ZalneZaEngine_AccountUtil", "isValidMiAccount: " + intent);
            return intent == null;
        } catch (AuthenticatorException e) {
            Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "isValidMiAccount: AuthenticatorException", e);
            return false;
        } catch (IOException e2) {
            Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "isValidMiAccount: IOException", e2);
            return false;
        } catch (OperationCanceledException e3) {
            Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "isValidMiAccount: OperationCanceledException", e3);
            return false;
        }
    }

    /**
     * A cancelled future, or one whose getResult throws, only logs, so the callback is not called
     * in those cases.
     */
    private static void handleLoginResult(LoginCallback loginCallback, AccountManagerFuture accountManagerFuture) {
        if (!accountManagerFuture.isCancelled()) {
            try {
                Intent intent = (Intent) ((Bundle) accountManagerFuture.getResult()).getParcelable("intent");
                // Success is true exactly when the result bundle holds no intent; otherwise the
                // intent is handed to the callback so the caller can start the login screen.
                boolean equals = true;
                if (intent != null) {
                    equals = false;
                }
                Logger.info("ZalneZaEngine_AccountUtil", "startMiLoginOrConfirmPwd login callback = " + equals);
                if (loginCallback != null) {
                    loginCallback.onResult(equals, intent);
                }
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                Logger.errorWithThrowable("ZalneZaEngine_AccountUtil", "OperationCanceledException", e);
            }
        }
    }

    /**
     * A null loginCallback is accepted here, as in handleLoginResult.
     */
    private static void checkAndLogin(Context context, LoginCallback loginCallback, AccountManagerCallback accountManagerCallback) {
        // isValidMiAccount blocks, which is why startMiLoginOrConfirmPwd posts this method to a
        // worker thread.
        boolean isValidMiAccount = isValidMiAccount(context.getApplicationContext());
        Logger.info("ZalneZaEngine_AccountUtil", "startMiLoginOrConfirmPwd validMiAccount = " + isValidMiAccount);
        if (isValidMiAccount) {
            if (loginCallback != null) {
                loginCallback.onResult(true, null);
            }
        } else {
            // The confirmation result arrives later through accountManagerCallback, which routes
            // it to handleLoginResult.
            confirmCredentials2(context.getApplicationContext(), accountManagerCallback);
        }
    }

    public static void startMiLoginOrConfirmPwd(Context context, String authTokenType, LoginCallback loginCallback) {
        boolean hasMiAccount = hasMiAccount(context.getApplicationContext());
        AccountManagerCallback accountManagerCallback = accountManagerFuture -> handleLoginResult(loginCallback, accountManagerFuture);
        Logger.info("ZalneZaEngine_AccountUtil", "startMiLoginOrConfirmPwd: hasMiAccount=" + hasMiAccount);
        if (!hasMiAccount) {
            // Adds an account of type "com.xiaomi" with no activity, so the bundle normally
            // carries the login intent and the callback reports failure together with that intent.
            AccountManager.get(context.getApplicationContext()).addAccount("com.xiaomi", authTokenType, null, null, null, accountManagerCallback, null);
        } else {
            // The existing account is checked off the calling thread because that check makes
            // blocking AccountManager calls.
            ThreadUtil.postOnWorkThread(() -> checkAndLogin(context, loginCallback, accountManagerCallback));
        }
    }

    /**
     * The context argument is ignored; the cache loads with the global context.
     */
    public static Account getXiaomiAccount(Context context) {
        return accountCache.getValue();
    }

    public static Account getExtraXiaomiAccount(Context context) {
        return ExtraAccountManager.getXiaomiAccount(context);
    }

    public static String getUserPhone(Context context, String authTokenType) {
        // The user-data key is the token type plus a suffix, so a type "abc" reads "abc_ph".
        // getUserSlh below uses "abc_slh".
        return AccountManager.get(context).getUserData(getXiaomiAccount(context), authTokenType + "_ph");
    }

    public static String getUserSlh(Context context, String authTokenType) {
        return AccountManager.get(context).getUserData(getXiaomiAccount(context), authTokenType + "_slh");
    }

    public static boolean hasMiAccount(Context context) {
        return getXiaomiAccount(context) != null;
    }

    /**
     * success is true with a null intent when the account is already valid; otherwise the intent,
     * if any, leads to the login or confirmation screen.
     */
    public interface LoginCallback {
        void onResult(boolean success, Intent intent);
    }
}
