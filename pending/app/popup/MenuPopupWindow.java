/*
 * Shows a menu as a popup list, plus a separate title card for the adapter's system-order item
 * when there is one, placed near an anchor view shifted by x/y offsets. Taps on a row or on the
 * title card pass the item to menuBuilder.I and dismiss the popup. reposition saves the anchor and
 * offsets, then positionPopup measures the rows and title, fits the popup into the band from 10%
 * to 90% of the root view height and picks a left edge from the touch x. A tapped submenu item
 * reopens the popup with the submenu's items at the saved anchor after the dismiss.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import miuix.appcompat.internal.view.menu.c_2;
import res.Attrs;
import res.Dimens;
import res.Layouts;
import ui.menu.BaseListPopup;
import util.AttributeResolver;
import util.ViewTouchHelper;

public class MenuPopupWindow extends BaseListPopup implements PopupPositioner {
    private miuix.appcompat.internal.view.menu.c_2 menuBuilder;
    private MenuWithSystemItem adapter;
    private MenuItem titleItem;
    private View titleView;
    private LinearLayout container;
    /**
     * Saved by reposition; show uses them when given a null anchor or parent, and a submenu
     * reopens at anchorView with anchorX and anchorY.
     */
    private View anchorView;
    private ViewGroup anchorViewGroup;
    private float anchorX,anchorY;
    private int edgeMargin;

    public MenuPopupWindow(Context context, c_2 menu, PopupWindow.OnDismissListener dismissListener) {
        super(context);
        this.menuBuilder=menu;
        adapter=new MenuWithSystemItem(context,menuBuilder);
        titleItem=adapter.getSystemItem();
        // Uses titleView, which only onCreateContent assigns, so that must already have run or
        // this throws NullPointerException.
        setupHeader(context);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuItem item=adapter.getItem(position);
                menuBuilder.I(item,0);

                // For a submenu, a one-shot dismiss listener swaps in the submenu and reopens it
                // at the saved anchor. It replaces whatever listener was set, and it puts the given
                // listener back first so it runs only once.
                if(item.hasSubMenu()) {
                    SubMenu subMenu = item.getSubMenu();
                    setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setOnDismissListener(dismissListener);
                            setMenu(subMenu);
                            // This reopen skips prepareShow and the title shadow, and showAtAnchor
                            // hides the title card, so only rows show.
                            showAtAnchor(anchorView,anchorX,anchorY);
                        }
                    });
                }
                dismiss();
            }
        });
        if(dismissListener!=null) {
            setOnDismissListener(dismissListener);
        }
        edgeMargin = context.getResources().getDimensionPixelSize(Dimens.popupEdgeMargin);
    }

    /**
     * Setting WRAP_CONTENT clears any height cap left by an earlier positionPopup; forceLayout
     * only flags contentView for the next layout pass.
     */
    private void showAtAnchor(View anchorView, float offsetX, float offsetY)
    {
        setWidth(getPreferredWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        titleView.setVisibility(View.GONE);
        positionPopup(anchorView, offsetX, offsetY);

        contentView.forceLayout();
    }
    /**
     * Adds the unbounded heights of all rows, each built fresh by the adapter with no recycled
     * view, so cost grows with item count; four 48-px rows give 192, with list padding and
     * dividers not counted. Without a list it measures the whole contentView.
     */
    private int measureContentHeight()
    {
        int contentHeight=0;

        ListView listView=(ListView)contentView.findViewById(android.R.id.list);

        if(listView!=null){
            ListAdapter listAdapter=listView.getAdapter();
            for(int i=0;i<listAdapter.getCount();i++){
                View item=listAdapter.getView(i,null,listView);
                item.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
                contentHeight+=item.getMeasuredHeight();
            }
        }
        else{
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            contentHeight+=contentView.getMeasuredHeight();
        }
        return contentHeight;
    }
    /**
     * Zero unless the title card is VISIBLE; otherwise its top margin, set in onCreateContent,
     * plus its unbounded height, e.g. 16 + 56 = 72 px.
     */
    private int measureHeaderHeight()
    {
        int headerHeight=0;

        if(titleView.getVisibility()==View.VISIBLE){
            ViewGroup.LayoutParams lp=titleView.getLayoutParams();
            if(lp!=null&&lp instanceof ViewGroup.MarginLayoutParams){
                ViewGroup.MarginLayoutParams mlp=(ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                headerHeight+=mlp.topMargin;
            }
            titleView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            headerHeight+=titleView.getMeasuredHeight();
        }
        return headerHeight;
    }
    /**
     * With no system item the card is hidden; otherwise it shows that item's title, and a tap
     * forwards the item to menuBuilder.I and dismisses, with no submenu handling.
     */
    private void setupHeader(Context context){

        if(titleItem==null){
            titleView.setVisibility(View.GONE);
        }
        else{
            TextView title=titleView.findViewById(android.R.id.text1);
            title.setText(titleItem.getTitle());

            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuBuilder.I(titleItem,0);
                    dismiss();
                }
            });
            ViewTouchHelper.applyTouchEffect(titleView);
        }
    }

    private void positionPopup(View anchor, float offsetX, float offsetY) {
        int[] anchorWindowPos=new int[2];
        anchor.getLocationInWindow(anchorWindowPos);

        int anchorCenterX=anchorWindowPos[0]+(int) offsetX;
        int anchorCenterY=anchorWindowPos[1]+(int) offsetY;

        View rootView = anchor.getRootView();

        // Both tests use the popup's current width. With a 1080-px root and a 400-px popup, touch
        // x 300 (<= 400) pins it to the left margin, x 700 (>= 680) pins it to the right margin,
        // and x 500 puts its left edge at 500. The left test wins when both hold, as with a popup
        // wider than half the root.
        boolean verticalMidLine = anchorCenterX <= getWidth();
        boolean horizontalMidLine = anchorCenterX >= rootView.getWidth() - getWidth();

        int contentHeight=measureContentHeight();
        int headerHeight;

        /*
        popup高度调整，规则如下：
        1、占屏幕高度10%-90%
        2、若超出，则缩小Popup高
         */
        float y=(int) (anchorCenterY-measureContentHeight()/2);
        // y starts at touch y minus half the list height, measuring the rows a second time. With a
        // 2000-px root the band is 200 to 1800: touch y 1700, a 600-px list and a 100-px title
        // give 1400, which would end at 2100, so y moves up to 1800 - 700 = 1100.
        if(y<rootView.getHeight()*0.1f)
            y=rootView.getHeight()*0.1f;
        headerHeight=measureHeaderHeight();
        if(y+contentHeight+headerHeight>rootView.getHeight()*0.9f){
            y=rootView.getHeight()*0.9f-(contentHeight+headerHeight);
        }
        // True only when list plus title exceed 80% of the root height; the top is pinned at 10%
        // and the height capped at 0.79999995 of the root, truncated: 1599 px for a 2000-px root.
        if(y<rootView.getHeight()*0.1f){
            y=rootView.getHeight()*0.1f;
            setHeight((int) (rootView.getHeight()*0.79999995f));
        }

        //位置、边界计算
        float x;

        if (verticalMidLine) {
            x = edgeMargin;
        } else if (horizontalMidLine) {
            x = rootView.getWidth() - edgeMargin - getWidth();
        }
        else{
            x=anchorCenterX;
        }


        showAtLocation(anchor, Gravity.NO_GRAVITY,(int) x,(int) y);
        BaseListPopup.adjustWindow(contentWrapper.getRootView());

    }

    @Override
    protected void onCreateContent(Context context) {
        container=new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        titleView= LayoutInflater.from(context).inflate(Layouts.popupHeaderLayout,null,false);

        Drawable drawable = AttributeResolver.resolveDrawable(context,Attrs.popupBackground);

        if(drawable != null){
            drawable.getPadding(backgroundPadding);
            contentWrapper.setBackground(drawable);
            // The title card gets its own drawable from the shared constant state, since one
            // Drawable instance cannot back two views, each of which sets its bounds and callback.
            titleView.setBackground(drawable.getConstantState().newDrawable());
        }

        int margin=context.getResources().getDimensionPixelSize(Dimens.popupHeaderMarginTop);
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,margin,0,0);
        // Height 0 with weight 1 gives contentWrapper whatever the title card and its margin
        // leave, so a height cap shrinks the list, not the title.
        container.addView(contentWrapper,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,1));
        container.addView(titleView,lp);

        setBackgroundDrawable(null);
        super.setContentLayout(container);
    }

    @Override
    protected int getMinWidth() {
        return minWidth;
    }

    @Override
    public void show(View anchor,ViewGroup parent,float offsetX,float offsetY) {
        if(anchor==null){
            anchor=anchorView==null?null:anchorView;
        }
        if(parent==null){
            parent=anchorViewGroup==null?null:anchorViewGroup;
        }
        reposition(anchor,parent,offsetX,offsetY);
    }

    /**
     * Saves the arguments before anything else so show and a submenu can reuse them, then
     * positions only when prepareShow returns true; the title card, a separate view from
     * contentWrapper, gets the popup elevation and its own shadow.
     */
    @Override
    public void reposition(View anchor, ViewGroup parent, float offsetX, float offsetY) {
        anchorView=anchor;
        anchorViewGroup=parent;
        anchorX=offsetX;
        anchorY=offsetY;
        if(prepareShow(anchor,parent)){
            titleView.setElevation(elevation);
            addShadow(titleView);
            positionPopup(anchor,offsetX,offsetY);
        }
    }

    public void setMenu(Menu menu){
        adapter.setMenu(menu);
    }
}
