package app.resources;

// Resource identifier constants.
public final class ResourceIdsK {

public static final int menuMain;

static {
// Set in a static block, so not a compile-time constant.
menuMain = 2132082691;
}

}
