package app.util3;

/**
 * Base of the primitive helpers (MathUtil); it holds no members of its own.
 */
abstract class UtilBase {
}
