/*
 * One compile-time int id, inlined wherever other code reads it.
 */
package app.res.ids;

public final class StringRes2 {
    public static final int closeLabel = 0x7f110000;
}
