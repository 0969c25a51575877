/*
 * Holds fixed lists of feature keys, the kind of names AbilitySwitcher.isAbilityEnabled matches
 * against stored feature rows. The lists overlap: parking_assistant appears in four of the five.
 * mainFeatures and allFeatures also differ, since schedule and weather are only in the first and
 * boarding_reminder and menstrual only in the second.
 */
package app.feature.config

class FeatureLists {
    companion object {
        val mainFeatures = listOf(
            "travel",
            "iot",
            "metro_code",
            "predict",
            "restrict_driving",
            "weather",
            "parking_assistant",
            "attendance",
            "schedule"
        )
        val allFeatures = listOf(
            "travel",
            "metro_code",
            "attendance",
            "boarding_reminder",
            "predict",
            "parking_assistant",
            "restrict_driving",
            "iot",
            "menstrual"
        )
        val transitFeatures = listOf(
            "metro_code",
            "boarding_reminder",
            "parking_assistant"
        )
        val reminderFeatures = listOf(
            "schedule",
            "anniversary",
            "parking_assistant",
            "boarding_reminder"
        )
        val menstrualFeatures = listOf("menstrual")
    }
}
