/*
 * Reports the given process name, possibly null, as the only parameter of a fixed-code event.
 */
package app.onetrack2

class ProcessNameEvent(private val processName: String?) : OneTrackEvent {
  override fun getOneTrackTip(): String = "939.1.0.1.26060"
  override fun getOneTrackParams(): Map<String, String?> = HashMap<String, String?>().apply {
    put("process_name", processName)
  }
}
