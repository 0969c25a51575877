/*
 * Binder callback for altitude updates. The stub accepts transaction code 1, reads a Location and
 * a boolean flag from the parcel, and passes them to onAltitudeChanged in the implementing
 * subclass.
 */
package selrarel;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AltitudeResponseListener extends IInterface {
  void onAltitudeChanged(Location location, boolean paramBoolean);

  abstract class AltitudeResponseListenerStub extends Binder implements AltitudeResponseListener {
    public AltitudeResponseListenerStub() {
      attachInterface(this, "com.cysara.selrarel.ISelraRelResponseListener");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // INTERFACE_TRANSACTION is answered with the descriptor string; any code other than 1 goes
      // to Binder's default handling.
      if (code != IBinder.INTERFACE_TRANSACTION) {
        if (code != 1) return super.onTransact(code, data, reply, flags);
        data.enforceInterface("com.cysara.selrarel.ISelraRelResponseListener");
        Location location;
        // A leading int of 0 marks a null Location, and any other value means a parcelled Location
        // follows, so this read order must match the sender's writes.
        if (data.readInt() != 0) {
          location = Location.CREATOR.createFromParcel(data);
        } else {
          location = null;
        }
        boolean bool = false;
        if (data.readInt() != 0) bool = true;
        onAltitudeChanged(location, bool);
        return true;
      }
      reply.writeString("com.cysara.selrarel.ISelraRelResponseListener");
      return true;
    }
  }
}
