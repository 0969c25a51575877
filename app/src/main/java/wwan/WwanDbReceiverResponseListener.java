/*
 * Binder callback interface: a remote process sends transactions, and the Stub decodes each one
 * into a call on one of the four listener methods. Each handled code first checks the interface
 * descriptor through enforceInterface, then reads its arguments in the order the sender wrote
 * them. Codes other than 1 to 4 fall back to Binder's default handling, and interface queries are
 * answered with the descriptor.
 */
package wwan;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.cysara.wwandbreceiver.BSInfo;

import java.util.List;

public interface WwanDbReceiverResponseListener extends IInterface {
   void onResponse(boolean result, String message);

   void onComplete();

   void onBsInfoWithLocation(List<BSInfo> bsInfoList, int count, Location location);

   void onBsInfoListReceived(List<BSInfo> bsInfoList);

   public abstract static class Stub extends Binder implements WwanDbReceiverResponseListener {
      public Stub() {
         // Registers this object with the descriptor, so a local queryLocalInterface lookup
         // returns it directly instead of a proxy.
         this.attachInterface(this, "com.cysara.wwandbreceiver.IWWANDBReceiverResponseListener");
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code != INTERFACE_TRANSACTION) { // 1598968902
            switch (code) {
               case 1:
                  data.enforceInterface("com.cysara.wwandbreceiver.IWWANDBReceiverResponseListener");
                  this.onBsInfoListReceived(data.createTypedArrayList(BSInfo.CREATOR));
                  return true;
               case 2:
                  data.enforceInterface("com.cysara.wwandbreceiver.IWWANDBReceiverResponseListener");
                  // The boolean travels as an int, so any nonzero value means true.
                  this.onResponse(data.readInt() != 0, data.readString());
                  return true;
               case 3:
                  data.enforceInterface("com.cysara.wwandbreceiver.IWWANDBReceiverResponseListener");
                  this.onComplete();
                  return true;
               case 4:
                  data.enforceInterface("com.cysara.wwandbreceiver.IWWANDBReceiverResponseListener");
                  List<BSInfo> bsInfoList = data.createTypedArrayList(BSInfo.CREATOR);
                  int count = data.readInt();
                  Location location;
                  // A nonzero int marker comes before a parcelled Location; zero means none was
                  // sent, so the listener may get a null location.
                  if (data.readInt() != 0) {
                     location = Location.CREATOR.createFromParcel(data);
                  } else {
                     location = null;
                  }

                  this.onBsInfoWithLocation(bsInfoList, count, location);
                  return true;
               default:
                  return super.onTransact(code, data, reply, flags);
            }
         } else {
            reply.writeString("com.cysara.wwandbreceiver.IWWANDBReceiverResponseListener");
            return true;
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }
   }
}
