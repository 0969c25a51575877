package app.resources;

/**
 * Resource ids: the names their callers use, each pointing at the app's R.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int locationSettingsTip = R.string.locationSettingsTip;
    public static final int shadowColor = R.styleable.ShadowLayout_shadowColor;
    public static final int[] ShadowLayout = R.styleable.ShadowLayout;
    public static final int shadowRadius = R.styleable.ShadowLayout_shadowRadius;
    public static final int shadowStrokeWidth = R.styleable.ShadowLayout_shadowStrokeWidth;
}
