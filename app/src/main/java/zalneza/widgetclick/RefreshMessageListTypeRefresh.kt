/*
 * Another data-free refresh kind, held as a single shared object instance.
 */
package zalneza.widgetclick

object RefreshMessageListTypeRefresh : RefreshMessageListType() {

}
