/*
 * Server reply to a file check: a code, a message and an optional list of file entries.
 */
package resourceupdate

data class ResourceUpdateDataEntity(
  val code: Int,
  val message: String,
  val data: List<ResourceUpdateEntity>?
)
