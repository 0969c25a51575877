package configcore

import java.io.File

/**
 * Where the config files are saved.
 */
interface PathApi {
    fun rootDir(): File
}
