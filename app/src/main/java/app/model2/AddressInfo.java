/*
 * Mutable holder of nullable display strings for an address card, namely title, subtitle, content,
 * footer, icon URL and action URL, exposed both as public fields and through setters.
 */
package app.model2;

import androidx.annotation.Nullable;

public class AddressInfo {
    /**
     * Every field starts null; the setters store their argument as given, null included, with no
     * checks.
     */
    @Nullable
    public String title;

    @Nullable
    public String actionUrl;

    @Nullable
    public String subtitle;

    @Nullable
    public String content;

    @Nullable
    public String iconUrl;

    @Nullable
    public String footer;

    public void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public void setActionUrl(@Nullable String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public void setContent(@Nullable String content) {
        this.content = content;
    }

    public void setFooter(@Nullable String footer) {
        this.footer = footer;
    }
}
