package res;

/**
 * Integer ids: the names their callers use, each pointing at the app's R.
 */
public final class IntegerIds {

    private IntegerIds() {
    }

    public static final int dp_file = R.integer.dp_file;
}
