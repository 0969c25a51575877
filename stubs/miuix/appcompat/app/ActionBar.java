// Stand-in for the miuix action bar (miuix, not served): a view of AndroidX's support action bar. The
// support bar has no expanded (large title) state, so it is always collapsed and setExpandState keeps it so.
package miuix.appcompat.app;

public class ActionBar {
    private final androidx.appcompat.app.ActionBar bar;

    ActionBar(androidx.appcompat.app.ActionBar bar) {
        this.bar = bar;
    }

    public CharSequence getTitle() {
        return bar.getTitle();
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setTitle(int resId) {
        bar.setTitle(resId);
    }

    public int getHeight() {
        return bar.getHeight();
    }

    public void setExpandState(int state) {
    }

    public void hide() {
        bar.hide();
    }
}
