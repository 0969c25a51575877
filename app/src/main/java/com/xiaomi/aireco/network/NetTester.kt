/*
 * Sends one attendance-data request through the repository and only logs the response or the
 * error; nothing is returned, stored or retried.
 */
package com.xiaomi.aireco.network

import app.repository.ZalneZaDataRepository
import app.util.Logger

object NetTester {
    fun getWorkAttendanceInfo() {
        ZalneZaDataRepository.create().getAttendanceData()
            .subscribe(
                {
                    Logger.info("NetTester","getWorkAttendanceInfo: response = $it")
                },
                {
                    Logger.info("NetTester","getWorkAttendanceInfo: error = $it")
                }
            )
    }
}
