/*
 * Three compile-time int ids; callers inline them, so edits need recompiling callers.
 */
package app.res.ids;

public final class AttrRes2 {
    public static final int colorPrimaryAttr = 0x7f0401d1;

    public static final int colorSecondaryAttr = 0x7f0401d2;

    public static final int itemHeightAttr = 0x7f04041e;
}
