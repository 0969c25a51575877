package app.resources;

// Resource identifier constants.
public final class ResourceIdsG {

public static final int stringTitle;

// Names their callers use, pointing at R.
public static final int image_action_page;

static {
// Set in a static block, so not a compile-time constant.
stringTitle = 2131689478;
// Names their callers use, pointing at R.
image_action_page = R.mipmap.logo;
}

}
