/*
 * Three compile-time int ids, inlined into any class that reads them.
 */
package app.res.ids;

public final class ColorRes2 {
    public static final int primaryColor = 0x7f060190;

    public static final int secondaryColor = 0x7f060192;

    public static final int surfaceColor = 0x7f0602c1;
}
