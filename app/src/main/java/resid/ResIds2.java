/*
 * Holds a single int constant that is set once in the static block.
 */
package resid;

public final class ResIds2 {

    public static final int value;

    static {
        value = 2131100405;
    }
}
