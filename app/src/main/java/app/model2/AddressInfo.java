package app.model2;

import androidx.annotation.Nullable;

/**
 * Plain holder for card text and links. Every field may be null, and the setters store values as
 * given with no checks.
 */
public class AddressInfo {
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

    public void setIconUrl(@Nullable String str) {
        this.iconUrl = str;
    }

    public void setTitle(@Nullable String str) {
        this.title = str;
    }

    public void setActionUrl(@Nullable String str) {
        this.actionUrl = str;
    }

    public void setSubtitle(@Nullable String str) {
        this.subtitle = str;
    }

    public void setContent(@Nullable String str) {
        this.content = str;
    }

    public void setFooter(@Nullable String str) {
        this.footer = str;
    }
}
