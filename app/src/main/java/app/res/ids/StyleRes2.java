/*
 * Two compile-time int ids, inlined into classes that reference them.
 */
package app.res.ids;

public final class StyleRes2 {
    public static final int popupStyle = 0x7f13039d;

    public static final int listStyle = 0x7f130464;
}
