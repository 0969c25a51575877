/*
 * Owns one MenuPopupWindow at a time for a menu: show builds a new popup for the anchor, saving
 * the anchor, its parent and the offsets so relayout can show it there again, and dismissPopup
 * closes and forgets it. As the popup's dismiss listener it calls callback.b(menu, true) when a
 * callback is set, then menu.d().
 */
package app.popup;

import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import miuix.appcompat.internal.view.menu.c_2;
import miuix.appcompat.internal.view.menu.g_2;

public class PopupPresenter implements PopupWindow.OnDismissListener {
    private c_2 menu;
    private float[] anchorOffset=new float[2];
    private View anchor;
    private ViewGroup anchorParent;
    private PopupPositioner popup;
    private g_2.a callback;

    public PopupPresenter(c_2 menu){
        this.menu=menu;
    }

    public void dismissPopup()
    {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    public MenuPopupWindow getCascadingPopup(){
        if(popup instanceof MenuPopupWindow){
            return (MenuPopupWindow) popup;
        }
        return null;
    }

    public void relayout()
    {
        if (popup != null) {
            popup.show(anchor,anchorParent,anchorOffset[0],anchorOffset[1]);
        }
    }

    public void show(IBinder windowToken, View anchorView, float offsetX, float offsetY) {

        popup=new MenuPopupWindow(menu.s(),menu,this);
        anchor=anchorView;
        // The anchor's parent must be a ViewGroup, or this cast throws ClassCastException.
        anchorParent=(ViewGroup) anchor.getParent();
        anchorOffset[0]=offsetX;
        anchorOffset[1]=offsetY;
        popup.reposition(anchor,anchorParent,anchorOffset[0],anchorOffset[1]);
    }

    @Override
    public void onDismiss() {
        if(callback!=null)
            callback.b(menu,true);
        menu.d();
    }

    public void setCallback(g_2.a callback){
        this.callback=callback;
    }
}
