/*
 * Carries microphone mute-state changes between processes over a Binder. Stub.asInterface gives
 * callers either the local Stub or a Proxy around a remote IBinder. The Proxy packs the interface
 * token and the flag into a Parcel and sends transaction 1, and the receiving Stub's onTransact
 * unpacks them and calls microphoneChangeListener. A static default implementation, which can be
 * set once, serves calls that the remote side does not handle.
 */
package com.fensarel.extmanager.sound.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMicrophoneCallback extends IInterface{
    abstract class Stub extends Binder implements IMicrophoneCallback {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.sound.callback.IMicrophoneCallback";
        /**
         * FIRST_CALL_TRANSACTION is 1, so this matches the literal 1 that the Proxy sends and that
         * onTransact switches on.
         */
        static final int TRANSACTION_microphoneChangeListener = (IBinder.FIRST_CALL_TRANSACTION + 0);

        private static class Proxy implements IMicrophoneCallback {
            private IBinder mRemote;
            public static IMicrophoneCallback sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void microphoneChangeListener(boolean isMute) throws RemoteException {
                boolean value = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The flag travels as an int: isMute=true writes 1 and isMute=false writes 0.
                    if (!isMute) {
                        value = false;
                    }
                    _data.writeInt(value ? 1 : 0);
                    // If transact returns false and a default is registered, the default handles
                    // the call in this process; otherwise readException rethrows any exception the
                    // remote side wrote into the reply.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    } else {
                        Stub.getDefaultImpl().microphoneChangeListener(isMute);
                        return;
                    }
                } finally {
                    // Both Parcels came from Parcel.obtain and go back to the pool on every exit
                    // path, including the default-implementation branch.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(IMicrophoneCallback impl) {
            // Only the first non-null implementation is accepted; any later call, or a null
            // argument, returns false and leaves the default unchanged.
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IMicrophoneCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMicrophoneCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IMicrophoneCallback)) {
                return new Proxy(obj);
            }
            return (IMicrophoneCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case 1:
                    boolean isMute;
                    data.enforceInterface(descriptor);
                    // The token check runs before any argument is read, and any nonzero int
                    // decodes as true, which matches the 1 or 0 the Proxy writes.
                    if (data.readInt() != 0) {
                        isMute = true;
                    } else {
                        isMute = false;
                    }
                    microphoneChangeListener(isMute);
                    reply.writeNoException();
                    return true;
                // Answers this code by writing the descriptor string without invoking the
                // callback; other codes go to Binder's default handling.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
    class Default implements IMicrophoneCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void microphoneChangeListener(boolean isMute) throws RemoteException {

        }
    }
    void microphoneChangeListener(boolean isMute) throws RemoteException;
}
