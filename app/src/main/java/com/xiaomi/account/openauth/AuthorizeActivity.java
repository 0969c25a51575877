/*
 * Builds the authorization screen around the WebView returned by c(): a full-screen RelativeLayout
 * holds the web view with a horizontal progress bar over it, and a custom action bar adds a back
 * icon. A refresh menu item is created hidden and calls k() when clicked. The overrides f and h
 * hide and show that item, g and i hide and show the progress bar, and j sets its progress; each
 * checks for null first because the views exist only after onCreate or onCreateOptionsMenu has
 * built them. Both set-up methods do nothing when the activity is finishing or d() returns true.
 */
package com.xiaomi.account.openauth;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import res.Ids;
import res.Layouts;

public class AuthorizeActivity extends AuthorizeActivityBase {
    // Deprecated aliases of the result codes declared in AuthorizeActivityBase
    @Deprecated
    public static int u;
    @Deprecated
    public static int v;
    @Deprecated
    public static int w;

    static {
        // Copied once at class initialization, so u, v and w keep the values o, p and q had at
        // that moment.
        AuthorizeActivity.u = AuthorizeActivityBase.o;
        AuthorizeActivity.v = AuthorizeActivityBase.p;
        AuthorizeActivity.w = AuthorizeActivityBase.q;
    }

    private ImageView t;
    private ProgressBar r;
    private MenuItem s;

    @Override
    protected void f() {
        // s is null until onCreateOptionsMenu has run, or for good if that method skipped set-up.
        if (s != null) {
            s.setVisible(false);
        }
    }

    @Override
    protected void g() {
        if (r != null) {
            r.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void h() {
        if (s != null) {
            s.setVisible(true);
        }
    }

    @Override
    protected void i() {
        if (r != null) {
            r.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    protected void j(int newProgress) {
        if (r != null) {
            r.setProgress(newProgress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves r null and sets no content view.
        if (isFinishing() || d()) return;
        WebView webView = c();

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(Layouts.actionBar);
            // Layouts.actionBar must contain a view with id Ids.backIcon, because the click
            // listener is attached without a null check.
            t = actionBar.getCustomView().findViewById(Ids.backIcon);
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigate back inside the page first, cancel once there is no history left
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        // w is the value copied from AuthorizeActivityBase.q in the static block.
                        n(w, null);
                    }
                }
            });
        }

        RelativeLayout relativeLayout = new RelativeLayout(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        // The web view is added first so the progress bar added later is drawn on top of it,
        // pinned to the top edge.
        relativeLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The horizontal style gives a determinate bar, so values passed to j show as a fill level
        // out of the default maximum of 100.
        r = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        relativeLayout.addView(r, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setContentView(relativeLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!isFinishing() && !d()) {
            // SHOW_AS_ACTION_ALWAYS puts the item in the action bar rather than the overflow menu.
            s = menu.add("refresh");
            s.setIcon(android.R.drawable.stat_notify_sync_noanim);
            s.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
            s.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    AuthorizeActivity.this.k();
                    return true;
                }
            });
            // Starts hidden; only h makes it visible.
            s.setVisible(false);
        }
        // Returns true even when set-up was skipped, so the menu is still displayed.
        return true;
    }
}
