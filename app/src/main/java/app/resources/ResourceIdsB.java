/*
 * Holds three fixed integer size identifiers, each assigned once when the class loads.
 */
package app.resources;

// Resource identifier constants.
public final class ResourceIdsB {

public static final int sizeSmall;
public static final int sizeMedium;
public static final int sizeLarge;

static {
sizeSmall = 2131165291;
sizeMedium = 2131165421;
sizeLarge = 2131165432;
}

}
