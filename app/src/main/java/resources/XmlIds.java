package resources;

/**
 * XML resource ids: the names their callers use, each pointing at the app's R.
 */
public final class XmlIds {

    private XmlIds() {
    }

    public static final int menuMain = R.xml.user_experience_preferences;
}
