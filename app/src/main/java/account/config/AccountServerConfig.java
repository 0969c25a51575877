/*
 * Chooses the account service base URLs and host from whether a marker file exists, checked once
 * when the class initializes, so switching environments needs a process restart.
 */
package account.config;

import java.io.File;

public class AccountServerConfig {
    /**
     * Evaluated once during static initialization; every URL field below depends on this flag.
     */
    private static final boolean preview = new File("/data/system/oauth_staging_preview").exists();
    public static final String accountUrl = preview ? "http://account.preview.example" : "https://account.example";
    public static final String openAccountUrl = preview ? "http://open.account.preview.example" : "https://open.account.example";
    public static final String openAccountHost = preview ? "open.account.preview.example" : "open.account.example";
}
