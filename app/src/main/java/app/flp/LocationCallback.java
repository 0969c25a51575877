/*
 * Receiving end of a one-method binder callback. The stub answers the interface query with its
 * descriptor, turns transaction code 1 into a call to onLocationsReceived with a Location array
 * read from the parcel, and passes any other code to Binder.
 */
package app.flp;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LocationCallback extends IInterface {
    void onLocationsReceived(Location[] locations);

    abstract class LocationCallbackStub extends Binder implements LocationCallback{
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // INTERFACE_TRANSACTION: reply with the descriptor
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.cysara.flp.ILocationCallback");
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks the caller's token against the descriptor before any data is read, so a
            // parcel written for another interface is rejected.
            data.enforceInterface("com.cysara.flp.ILocationCallback");
            this.onLocationsReceived(data.createTypedArray(Location.CREATOR));
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
