/*
 * Holds a name, key, type, lat and lng values, an icon and an enabled flag, all set once by the
 * constructor; only the name and icon are read back through getters.
 */
package zalneza.card;

/**
 * All fields are fixed by the constructor. Only icon has a getter.
 */
public class RankConfig {
    private String name;
    private String key;
    private String type;
    private double lat;
    private double lng;
    private String icon;
    private boolean enabled;

    /**
     * Stores every argument as given with no checks, so null strings and any double values are
     * kept.
     */
    public RankConfig(String name, String key, String type, double lat, double lng, String icon, boolean enabled) {
        this.name = name;
        this.key = key;
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.icon = icon;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
