/*
 * One file entry in that reply: name, version, MD5, download URL, and a filter code with its
 * reason.
 */
package resourceupdate

data class ResourceUpdateEntity(
  val fileName: String,
  val fileVersion: Int,
  val fileMD5: String,
  val url: String,
  val filterCode: Int,
  val filterReason: String
)
