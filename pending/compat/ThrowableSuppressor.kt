package compat

import platform.SuppressionSupport

open class ThrowableSuppressor : SuppressionSupport() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists on Android only from SDK 19, so older devices fall back
        // to the superclass handling.
        if (isSdkAtLeast(19)) cause.addSuppressed(exception) else super.addSuppressed(cause, exception)
    }
    // An unknown SDK level (not running on Android) counts as new enough.
    private fun isSdkAtLeast(sdk: Int): Boolean {
        val sdkInt = SdkIntHolder.sdkInt
        return sdkInt == null || sdkInt >= sdk
    }
    private class SdkIntHolder {
        companion object {
            val instance: SdkIntHolder
            @JvmStatic
            val sdkInt: Int?
            init {
                // Reads Build.VERSION.SDK_INT reflectively; stays null where that class is missing.
                var vi: Int?
                try {
                    vi = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")[null] as? Int?
                } catch (throwable: Throwable) {
                    vi = null
                }
                this.instance = SdkIntHolder()
                // A zero or negative reading is stored as null, so it also counts as new enough.
                this.sdkInt = vi?.takeIf { it > 0 }
            }
        }
    }
}
