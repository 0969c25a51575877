/*
 * Four compile-time int ids; code using them inlines the values at compile time.
 */
package app.res.ids;

public final class LayoutRes {

    public static final int headerLayout = 0x7f0d00c5;

    public static final int menuLayout = 0x7f0d00c7;

    public static final int popupLayout = 0x7f0d00d7;
    public static final int listItemLayout = 0x7f0d00f4;

}
