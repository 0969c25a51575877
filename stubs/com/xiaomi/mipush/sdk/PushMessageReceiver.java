// Stand-in for the push SDK's PushMessageReceiver (no served package): the push service's broadcast
// (action RECEIVE_MESSAGE or MESSAGE_ARRIVED) carries a command result under "key_command" or a
// message under "key_message"; a successful "register" keeps the registration id for
// MiPushClient.getRegId.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String KEY_COMMAND = "key_command";
    public static final String KEY_MESSAGE = "key_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(KEY_COMMAND);
        if (command != null) {
            if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                List<String> arguments = command.getCommandArguments();
                if (command.getResultCode() == 0 && arguments != null && !arguments.isEmpty()) {
                    MiPushClient.saveRegId(context, arguments.get(0));
                }
                onReceiveRegisterResult(context, command);
            } else {
                onCommandResult(context, command);
            }
            return;
        }
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(KEY_MESSAGE);
        if (message == null) {
            return;
        }
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (message.isNotified()) {
            onNotificationMessageClicked(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
