/*
 * Holds two fixed integer layout identifiers, each set once at class load.
 */
package app.resources;

// Resource identifier constants.
public final class ResourceIdsI {

public static final int layoutMain;
public static final int layoutDetail;

static {
layoutMain = 2131951623;
layoutDetail = 2131951871;
}

}
