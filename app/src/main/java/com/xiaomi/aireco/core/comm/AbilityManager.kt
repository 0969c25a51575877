/*
 * Holds one instance of each ability, keyed by its class simple name and created when this object
 * is first used, and refreshes them all on request. updateAbilitiesState calls updateState on
 * every instance in the order they are listed.
 */
package com.xiaomi.aireco.core.comm

import com.xiaomi.zalneza.core.GeofenceAbility
import com.xiaomi.aireco.core.TopActivityMonitor
import com.xiaomi.zalneza.core.basestation.BaseStationAbility
import com.xiaomi.zalneza.core.metro.MetroAbility
import tordelin.TordeLinAbility
import app.location.LocationAbility
import com.xiaomi.zalneza.core.sleep.SleepIdentifyAbility
import com.xiaomi.zalneza.core.travelscene.TravelSceneIdentifyAbility
import app.wifi.WifiAbility
import app.util.Logger

object AbilityManager {

    private val abilityMap = mapOf(
        GeofenceAbility::class.java.simpleName to GeofenceAbility(),
        WifiAbility::class.java.simpleName to WifiAbility(),
        SleepIdentifyAbility::class.java.simpleName to SleepIdentifyAbility(),
        MetroAbility::class.java.simpleName to MetroAbility(),
        TravelSceneIdentifyAbility::class.java.simpleName to TravelSceneIdentifyAbility(),
        LocationAbility::class.java.simpleName to LocationAbility(),
        BaseStationAbility::class.java.simpleName to BaseStationAbility(),
        TopActivityMonitor::class.java.simpleName to TopActivityMonitor(),
        TordeLinAbility::class.java.simpleName to TordeLinAbility()
    )

    fun updateAbilitiesState() {
        Logger.info("ZalneZaEngine_AbilityManager", "updateAbilitiesState()")
        abilityMap.values.forEach { ability ->
            try {
                ability.updateState()
            } catch (e: Exception) {
                Logger.errorWithThrowable("ZalneZaEngine_AbilityManager", ability.javaClass.simpleName + " updateState error", e)
            }
        }
    }

}
