/*
 * Declares a member-less annotation that can be applied only to classes.
 */
package app.core2

@Target(AnnotationTarget.CLASS)
annotation class DataModelMarker
