package app.util3;

/**
 Static utility methods pertaining to {@code byte} primitives that interpret values as unsigned (that is, any negative value b is treated as the positive value 256 + b)
 */
public final class UnsignedBytes {
    public static int toUnsignedInt(byte value) {
        // The mask drops sign extension, so byte -1 gives 255, not -1.
        return 255 & value;
    }
}
