/*
 * Two policies for handling an error: discard or recover.
 */
package app.log2;

public enum ErrorPolicy {

    OnErrorDiscard,
    OnErrorRecover,

}
