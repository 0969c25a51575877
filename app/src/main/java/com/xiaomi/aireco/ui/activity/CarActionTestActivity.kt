/*
 * Test screen with two buttons that simulate getting into or out of a car by sending a fake
 * car-audio Bluetooth connect or disconnect event to SoulmateEngine. Each click builds the event,
 * wraps it in an EventMessage marked as a simulation, and starts the engine call. The toast
 * appears right after, without waiting for any result.
 */
package com.xiaomi.aireco.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.xiaomi.ai.recommender.framework.soulmate.common.api.BluetoothConnectionEvent
import com.xiaomi.ai.recommender.framework.soulmate.common.api.EventMessage
import com.xiaomi.aireco.main.R
import app.recommend2.SoulmateEngine
import com.xiaomi.zalneza.utils.CommonUtils
import miuix.appcompat.app.AppCompatActivity

class CarActionTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_action_test)
        getAppCompatActionBar()?.title = "测试-模拟上下车"
        findViewById<View>(R.id.enter_car_btn).setOnClickListener {
            triggerEnterCarEvent()
            Toast.makeText(this, "已触发上车事件", Toast.LENGTH_LONG).show()
        }
        findViewById<View>(R.id.leave_car_btn).setOnClickListener {
            triggerLeaveCarEvent()
            Toast.makeText(this, "已触发下车事件", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only the action type varies between the two buttons; the Bluetooth name and device type are
     * fixed.
     */
    private fun triggerCarEvent(actionType: BluetoothConnectionEvent.ActionType) {
        // 触发模拟的车载蓝牙连接事件
        val event = BluetoothConnectionEvent.newBuilder()
            .setActionType(actionType)
            .setBluetoothName("Bluetooth-Test")
            .setBluetoothType("AUDIO_VIDEO_CAR_AUDIO")
            .build()
        // The SIMULATION_TRIGGER source labels the message as simulated, and a new trace id on
        // each click keeps repeated presses distinct.
        val message = EventMessage.newBuilder()
            .setBluetoothConnectionEvent(event)
            .setEventSource(EventMessage.EventSource.SIMULATION_TRIGGER)
            .setTimestamp(System.currentTimeMillis())
            .setTraceId(CommonUtils.getUuid())
            .build()
        // subscribe() starts the returned stream, but its outcome is discarded, so the toast does
        // not show whether the engine handled the event.
        SoulmateEngine.getInstance().triggerEventSimple(message, 1).subscribe()
    }

    private fun triggerEnterCarEvent() {
        triggerCarEvent(BluetoothConnectionEvent.ActionType.CONNECT)
    }

    private fun triggerLeaveCarEvent() {
        triggerCarEvent(BluetoothConnectionEvent.ActionType.DISCONNECT)
    }
}
