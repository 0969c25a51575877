/*
 * Receiving end of a two-way binder callback. The constructor attaches the stub under its
 * descriptor. onTransact then dispatches code 1 to onEvent, which gets no reply, and code 2 to
 * sendRequest, whose Bundle is written back with a presence flag. The descriptor query is answered
 * directly, and other codes go to Binder. Both codes read the same request layout: an int type,
 * then a flag, then a Bundle only when the flag is non-zero.
 */
package app.transport;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface RpcCallback extends IInterface {
    void onEvent(final int type, final Bundle extras);

    Bundle sendRequest(final int type, final Bundle request);

    abstract class RpcCallbackStub extends Binder implements RpcCallback {
        public RpcCallbackStub() {
            // Registers this object under the descriptor, so queryLocalInterface on it returns the
            // object itself to in-process callers.
            this.attachInterface(this, "com.xiaomi.ai.android.transport.IRPCCallback");
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: reply with the descriptor
            if (code != IBinder.INTERFACE_TRANSACTION) {
                Bundle bundle = null;
                if (code != 1) {
                    if (code != 2) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    data.enforceInterface("com.xiaomi.ai.android.transport.IRPCCallback");
                    // Arguments are read in call order: the int type first, then the presence
                    // flag. A Bundle is parsed only when the flag is non-zero, so a 0 flag passes
                    // null to sendRequest.
                    final Bundle response = this.sendRequest(data.readInt(), (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (response != null) {
                        // Writes flag 1 then the bundle, or 0 alone for null, which is the shape
                        // the caller reads back.
                        reply.writeInt(1);
                        response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }
                    else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 1 reads the same int-then-optional-Bundle layout, for example type 7 with
                // flag 0 calls onEvent(7, null), but writes nothing back, not even the exception
                // marker.
                data.enforceInterface("com.xiaomi.ai.android.transport.IRPCCallback");
                final int type = data.readInt();
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                this.onEvent(type, bundle);
                return true;
            }
            reply.writeString("com.xiaomi.ai.android.transport.IRPCCallback");
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
