/*
 * Binder base for an interface with no calls of its own. It registers its descriptor with
 * attachInterface so queryLocalInterface can find it in the same process, and it answers the
 * descriptor query.
 */
package com.xiaomi.zalneza.access;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AliveInterfaceStub extends Binder implements IInterface {

    public AliveInterfaceStub() {
        this.attachInterface(this, "com.xiaomi.zalneza.access.IZalneZaAliveInterface");
    }

    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel parcel1, int flags) throws RemoteException {
        // The reply carries this interface's descriptor string.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            parcel1.writeString("com.xiaomi.zalneza.access.IZalneZaAliveInterface");
            return true;
        }
        // Every other transaction code falls through to Binder's default handling.
        return super.onTransact(code, parcel, parcel1, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
