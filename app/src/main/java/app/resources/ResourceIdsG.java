package app.resources;

// Resource identifier constants.
public final class ResourceIdsG {

public static final int stringTitle;

static {
// Set in a static block, so not a compile-time constant.
stringTitle = 2131689478;
}

}
