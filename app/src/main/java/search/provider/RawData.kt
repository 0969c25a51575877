/*
 * One search entry: its title, intent action, target package, optional target class and string
 * extras.
 */
package search.provider

import java.util.HashMap

data class RawData(
    val title: String,
    val intentAction: String,
    val intentTargetPackage: String,
    val intentTargetClass: String?,
    val extraMap: HashMap<String, String>,
)
