package platformapi

import android.content.Context
import configcore.SpApi

/**
 * A second record of the versions and md5s the server named, kept apart from the downloaded ones.
 */
class FallbackSpApi(context: Context) : SpApi(context, "cloud_config_fallback")
