/*
 * Holds one fixed integer color identifier, set in a static initializer.
 */
package app.resources;

// Resource identifier constants.
public final class ResourceIdsF {

public static final int colorPrimary;

static {
colorPrimary = 2131623936;
}

}
