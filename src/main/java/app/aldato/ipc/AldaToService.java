/*
 * Declares a Binder interface of five calls, each returning an int, and the Stub and Proxy pair
 * that carries them between processes. Stub.asInterface hands back the in-process implementation
 * when the binder has one and otherwise wraps the binder in a Proxy. Each Proxy method writes the
 * interface token and its argument into a pooled Parcel and makes a blocking transact with its own
 * code. It then reads a remote exception or the int result, and recycles both Parcels.
 */
package app.aldato.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AldaToService extends IInterface {

    int applyTuning(int i) throws RemoteException;

    int setEnabled(boolean enabled) throws RemoteException;

    int setLevel(int level) throws RemoteException;

    int queryTuning(int i) throws RemoteException;

    int reset() throws RemoteException;

    abstract class Stub extends Binder implements AldaToService {
        /**
         * A null binder yields null rather than a Proxy.
         */
        public static AldaToService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds an object only when the binder lives in this process, so
            // local calls skip Parcel marshalling.
            IInterface localInterface = binder.queryLocalInterface("com.enhance.gameservice.IAldaToService");
            // An object registered under this descriptor but of another type is not cast; it is
            // reached through a Proxy instead.
            if (localInterface == null || !(localInterface instanceof AldaToService)) {
                return new Proxy(binder);
            }
            return (AldaToService) localInterface;
        }

        private static class Proxy implements AldaToService {
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public int applyTuning(int i) throws RemoteException {
                // Both Parcels come from a pool and are returned in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    data.writeInt(i);
                    // Transaction code 1 selects applyTuning; flag 0 makes the call wait for the
                    // reply.
                    this.remote.transact(1, data, reply, 0);
                    // The reply starts with an exception header, so it must be read before the int
                    // result; a remote failure is rethrown here.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int queryTuning(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    data.writeInt(i);
                    // Code 3 selects queryTuning; codes follow no declaration order, so each must
                    // match the receiving side exactly.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    // reset carries only the interface token, with code 4.
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    // A Parcel int carries the boolean: true is sent as 1 and false as 0, with
                    // code 5.
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setLevel(int level) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.enhance.gameservice.IAldaToService");
                    data.writeInt(level);
                    // setLevel uses code 2.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
