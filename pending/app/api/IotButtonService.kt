package app.api

import com.xiaomi.zalneza.network.entity.IotResult
import kd.j_2
import nj.f_2
import nj.k_2
import nj.t_2

interface IotButtonService {
    /**
     * Tagged with the same AccountAuthentication marker as every ZalneZaService call.
     */
    @k_2("Authorization:AccountAuthentication")
    @f_2("/miot/xiaoai_suggest/execute_iot_action")
    fun executeIotAction(
        @t_2("device_id") deviceId: String,
        @t_2("button_id") buttonId: String
    ): j_2<IotResult>
}
