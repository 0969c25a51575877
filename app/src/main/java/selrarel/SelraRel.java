/*
 * Client side of a Binder service that takes an altitude listener and a PendingIntent. asInterface
 * returns the local object when the binder lives in this process. Otherwise it wraps the binder in
 * a proxy that sends requestAltitudeUpdates as transaction 1 and reads back a boolean.
 */
package selrarel;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SelraRel extends IInterface {
  boolean requestAltitudeUpdates(AltitudeResponseListener listener, PendingIntent pendingIntent)
      throws RemoteException;

  abstract class SelraRelStub extends Binder implements SelraRel {
    public static SelraRel asInterface(IBinder binder) {
      if (binder == null) return null;
      IInterface iInterface =
          binder.queryLocalInterface("com.cysara.selrarel.ISelraRel");
      // A non-null result from queryLocalInterface means the implementation is in this process, so
      // it is called directly without parcels.
      if (iInterface != null && iInterface instanceof SelraRel)
        return (SelraRel) iInterface;
      return new SelraRelProxy(binder);
    }

    public static SelraRel getDefaultImpl() {
      return SelraRelProxy.instance;
    }

    private static class SelraRelProxy implements SelraRel {
      /**
       * Fallback returned by getDefaultImpl. While it is null, the proxy never falls back.
       */
      public static SelraRel instance;

      private IBinder remote;

      SelraRelProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public boolean requestAltitudeUpdates(AltitudeResponseListener listener,
          PendingIntent pendingIntent) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("com.cysara.selrarel.ISelraRel");
          // A null listener is written as a null binder.
          parcel1.writeStrongBinder(
              listener != null ? listener.asBinder() : null);
          // The proxy writes 1 followed by the PendingIntent, or only 0 for null. The listener
          // stub reads its Location with the same presence-flag layout.
          if (pendingIntent != null) {
            parcel1.writeInt(1);
            pendingIntent.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          }
          // Fall back to the default implementation when the remote side does not handle the call
          if (!this.remote.transact(1, parcel1, parcel2, 0)
              && SelraRel.SelraRelStub.getDefaultImpl() != null) {
            return SelraRel.SelraRelStub.getDefaultImpl()
                .requestAltitudeUpdates(listener, pendingIntent);
          }
          // readException rethrows any exception the remote side wrote into the reply before the
          // int result is read; a nonzero result means true.
          parcel2.readException();
          return parcel2.readInt() != 0;
        } finally {
          // Both parcels are recycled on every path, including the fallback return and any thrown
          // exception.
          parcel2.recycle();
          parcel1.recycle();
        }
      }
    }
  }
}
