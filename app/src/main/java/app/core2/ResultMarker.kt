/*
 * Declares an empty generic interface with a single type parameter R.
 */
package app.core2

public interface ResultMarker<R>
