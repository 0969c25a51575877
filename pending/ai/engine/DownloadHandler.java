/*
 * Runs engine work on the given looper's thread: message 1 passes an instruction envelope to the
 * dispatcher, 2 passes raw bytes, and 3 hands an attachment to the download capability and then
 * notifies the engine.
 */
package ai.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.protocol.InstructionEnvelope;
import capability.DownloadCapability;
import logging2.Log2;
import model.Attachment;

public final class DownloadHandler extends Handler {
    private AivsEngineImpl connection;

    public DownloadHandler(AivsEngineImpl connection, Looper looper) {
        super(looper);
        this.connection = connection;
    }

    @Override
    public void handleMessage(Message message) {
        // Other what values are ignored, and obj must match its case's cast or a
        // ClassCastException is thrown.
        switch(message.what) {
            case 1:
                connection.getDispatcher().dispatchInstruction((InstructionEnvelope) message.obj);
                break;
            case 2:
                connection.getDispatcher().dispatchBinary((byte[]) message.obj);
                break;
            case 3:
                DownloadCapability capability = (DownloadCapability) this.connection.getCapability(DownloadCapability.class);
                // Without a registered capability the attachment is dropped after logging, and
                // onErrorDispatched is skipped.
                if (capability == null) {
                    Log2.g("DownloadHandler", "handleMessage:ErrorCapability not register");
                    return;
                }

                capability.handle((Attachment) message.obj);
                this.connection.onErrorDispatched();
                break;
        }

    }
}
