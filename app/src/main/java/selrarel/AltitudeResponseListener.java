package selrarel;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AltitudeResponseListener extends IInterface {
  void onAltitudeChanged(Location paramLocation, boolean paramBoolean);

  /**
   * Receiving side of the listener. Attaching the descriptor lets queryLocalInterface hand back
   * this object within the same process.
   */
  abstract class AltitudeResponseListenerStub extends Binder implements AltitudeResponseListener {
    public AltitudeResponseListenerStub() {
      attachInterface(this, "com.cysara.selrarel.ISelraRelResponseListener");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int param1Int1, Parcel param1Parcel1, Parcel param1Parcel2, int param1Int2) throws RemoteException {
      // Code 1 is onAltitudeChanged, and the other handled code only writes the descriptor to the
      // reply. All remaining codes go to Binder's default handling.
      if (param1Int1 != 1598968902) {
        if (param1Int1 != 1) return super.onTransact(param1Int1, param1Parcel1, param1Parcel2, param1Int2);
        param1Parcel1.enforceInterface("com.cysara.selrarel.ISelraRelResponseListener");
        Location location;
        // Read order is flag, location, boolean. A zero flag means no location was sent, so null
        // is passed on.
        if (param1Parcel1.readInt() != 0) {
          location = Location.CREATOR.createFromParcel(param1Parcel1);
        } else {
          location = null;
        }
        boolean bool = false;
        if (param1Parcel1.readInt() != 0) bool = true;
        onAltitudeChanged(location, bool);
        return true;
      }
      param1Parcel2.writeString("com.cysara.selrarel.ISelraRelResponseListener");
      return true;
    }
  }
}
