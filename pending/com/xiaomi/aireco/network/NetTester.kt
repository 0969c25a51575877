package com.xiaomi.aireco.network

import com.xiaomi.aireco.network.repositories.UserInfoRepository
import com.xiaomi.aireco.support.log.SmartLog

object NetTester {
    fun getWorkAttendanceInfo() {
        // Subscribes on the calling thread's scheduling and discards the Disposable; the result
        // and any error are only logged.
        UserInfoRepository.instance.getWorkAttendanceInfo()
            .subscribe(
                {
                    SmartLog.i("NetTester","getWorkAttendanceInfo: response = $it")
                },
                {
                    SmartLog.i("NetTester","getWorkAttendanceInfo: error = $it")
                }
            )
    }
}
