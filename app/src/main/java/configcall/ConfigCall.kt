package configcall

/**
 * One config download through its interceptors.
 */
interface ConfigCall {
    fun download()
}
