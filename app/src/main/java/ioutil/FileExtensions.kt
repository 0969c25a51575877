/*
 * Returns the text after the file name's last dot, or an empty string if there is no dot.
 */
package ioutil

import java.io.File

fun File.getExtension(): String {
    return this.name.substringAfterLast('.', "")
}
