/*
 * Provides one final int value assigned a single time at class load.
 */
package resid;

public final class ResIds3 {

    public static final int value;

    static {
        value = 2131952775;
    }
}
