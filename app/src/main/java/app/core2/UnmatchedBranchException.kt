/*
 * Declares an open unchecked exception with no message or cause.
 */
package app.core2

public open class UnmatchedBranchException :  RuntimeException()
