/*
 * Immutable pair of two non-empty strings parsed from a single "first,second" text, with value
 * equality so that pairs can be compared or used as map keys.
 */
package keypair;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class GeekKeyPair {
    public final String firstPart;
    public final String secondPart;

    private GeekKeyPair(String first, String second) {
        this.firstPart = first;
        this.secondPart = second;
    }

    @Nullable
    public static GeekKeyPair parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length == 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
            return new GeekKeyPair(parts[0], parts[1]);
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeekKeyPair geekKeyPair = (GeekKeyPair) o;

        if (firstPart != null ? !firstPart.equals(geekKeyPair.firstPart) : geekKeyPair.firstPart != null)
            return false;
        return secondPart != null ? secondPart.equals(geekKeyPair.secondPart) : geekKeyPair.secondPart == null;
    }

    @Override
    public int hashCode() {
        int result = firstPart != null ? firstPart.hashCode() : 0;
        result = 31 * result + (secondPart != null ? secondPart.hashCode() : 0);
        return result;
    }
}
