/*
 * Lists four internal card kinds: ACCOUNT, LOCATION, ATTENDANCE_TIME and UNKONWN.
 */
package app.attendance

internal enum class CardType {
  ACCOUNT, LOCATION, ATTENDANCE_TIME, UNKONWN
}
