/*
 * Sealed root, so a when over refresh kinds can cover every subclass.
 */
package zalneza.widgetclick

sealed class RefreshMessageListType {

}
