/*
 * Chooses a ValuePicker by Android level. On N or later, or when the level cannot be read, it uses
 * SdkIntCompatWidgetBuilder, and otherwise it defers to the parent's picker.
 */
package compat.sdk

import android.os.Build
import compat.ThrowableSuppressor
import picker.ValuePicker
import sdkpicker.SdkIntCompatWidgetBuilder

open class SdkCompatWidgetBuilder : ThrowableSuppressor() {
    override fun createPicker(): ValuePicker =
        if (isSdkAtLeast(Build.VERSION_CODES.N)) {
            SdkIntCompatWidgetBuilder()
        } else {
            super.createPicker()
        }

    private fun isSdkAtLeast(level: Int): Boolean {
        val sdkInt = SdkIntHolder.sdkInt
        // A null level counts as meeting any level. For example, sdkInt 23 with level N (24) gives
        // false, while null gives true.
        return sdkInt == null || sdkInt >= level
    }

    // SDK_INT read by reflection; null when it cannot be read or is not positive.
    private object SdkIntHolder {
        /**
         * The holder object is initialised on first access, so the reflection runs only once and
         * every later call reuses the cached result.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { value -> value as? Int }
        } catch (ignored: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
