/*
 * Callback contract, restricted to the library group, through which a presenter reports menu
 * closing, item and submenu selection, item preparation and menu view refresh.
 */
package sf;

import androidx.annotation.RestrictTo;

import miuix.appcompat.view.menu.MenuBuilder;
import miuix.appcompat.view.menu.MenuItemImpl;
import miuix.appcompat.view.menu.SubMenuBuilder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItemImpl item);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    boolean onMenuItemPrepared(MenuBuilder menu, MenuItemImpl item);

    void updateMenuView(boolean cleared);
}
