/*
 * Binder-side listener interface that a remote process calls with lists of APObsLocData plus an
 * int, and with a completion signal. BinderStub decodes each incoming transaction by its code and
 * calls the matching abstract method, which a subclass implements.
 */
package telnotec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.cysara.wifidbprovider.APObsLocData;

import java.util.List;

public interface TelnoTecProviderResponseListener extends IInterface {

	abstract public void onComplete();
	abstract public void onApObsLocDataReceived(List<APObsLocData> sourceList, int lastSyncTime);



	public static abstract class BinderStub extends Binder implements TelnoTecProviderResponseListener {

		public BinderStub() {
			// This descriptor must match the one checked by enforceInterface below and the one the
			// calling side writes, or calls are rejected.
			attachInterface(this, "com.cysara.wifidbprovider" + ".ITelnoTecProviderResponseListener");
		}


		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
				case 1:
					data.enforceInterface("com.cysara.wifidbprovider" + ".ITelnoTecProviderResponseListener");
					// Arguments are read in the order the sender wrote them: first the typed list,
					// then the int.
					onApObsLocDataReceived(data.createTypedArrayList(APObsLocData.CREATOR), data.readInt());
					return true;
				case 2:
					data.enforceInterface("com.cysara.wifidbprovider" + ".ITelnoTecProviderResponseListener");
					onComplete();
					return true;
				// This code is IBinder.INTERFACE_TRANSACTION; it replies with the descriptor
				// string instead of calling a method.
				case 1598968902:
					reply.writeString("com.cysara.wifidbprovider" + ".ITelnoTecProviderResponseListener");
					return true;
			}
			// Any other code falls back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}


		public IBinder asBinder() {
			return this;
		}

	}
}
