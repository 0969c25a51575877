package res;

/**
 * View ids: the names their callers use, each pointing at the app's R.
 */
public final class Ids {

    private Ids() {
    }

    public static final int backIcon = R.id.backIcon;
}
