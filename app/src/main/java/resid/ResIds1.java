/*
 * Exposes one int constant, assigned once in a static initializer.
 */
package resid;

public final class ResIds1 {

    public static final int value;

    static {
        value = 2130969867;
    }
}
