/*
 * Splits a comma-joined credential string into an auth token and a security part, and compares
 * such pairs by value over both fields.
 */
package com.xiaomi.zalneza.auth;

import android.text.TextUtils;

public final class ExtendedAuthToken {
    public final String authToken;
    public final String security;

    private ExtendedAuthToken(String authToken, String security) {
        this.authToken = authToken;
        this.security = security;
    }

    /**
     * Returns null for null or empty input, and for anything that does not split into exactly two
     * non-empty parts. For example, "abc,def" yields abc and def. "a,b,c" splits into three parts
     * and "abc," into one, because String.split drops trailing empty strings, so both return null.
     */
    public static ExtendedAuthToken parse(String fullToken) {
        if (TextUtils.isEmpty(fullToken)) {
            return null;
        }
        String[] tokenAndSecurity = fullToken.split(",");
        if (tokenAndSecurity.length == 2
                && !TextUtils.isEmpty(tokenAndSecurity[0])
                && !TextUtils.isEmpty(tokenAndSecurity[1])) {
            return new ExtendedAuthToken(tokenAndSecurity[0], tokenAndSecurity[1]);
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ExtendedAuthToken that = (ExtendedAuthToken) obj;

        if (authToken != null ? !authToken.equals(that.authToken) : that.authToken != null) {
            return false;
        }
        return security != null ? security.equals(that.security) : that.security == null;

    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier and uses 0 for a null field,
        // which keeps it consistent with equals.
        int result = authToken != null ? authToken.hashCode() : 0;
        result = 31 * result + (security != null ? security.hashCode() : 0);
        return result;
    }

}
