/*
 * Receiving end of a one-method binder callback. The stub answers the interface query with its
 * descriptor, turns transaction code 1 into onMaxPowerAllocated with the double read from the
 * parcel, and hands every other code to Binder.
 */
package app.flp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MaxPowerAllocatedCallback extends IInterface {
    void onMaxPowerAllocated(double value);

    abstract class MaxPowerAllocatedCallbackStub extends Binder implements MaxPowerAllocatedCallback {
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: reply with the descriptor
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.cysara.flp.IMaxPowerAllocatedCallback");
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.cysara.flp.IMaxPowerAllocatedCallback");
            // The single double is the whole payload. Nothing is written to the reply, so the
            // caller gets no result or exception marker back.
            this.onMaxPowerAllocated(data.readDouble());
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
