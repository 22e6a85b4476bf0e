/*
 * Sends a sound-angle float from one process to another over a Binder. Stub.asInterface hands out
 * either the local Stub or a Proxy around a remote IBinder. The Proxy writes the interface token
 * and the float into a Parcel and sends transaction 1, and the receiving Stub's onTransact reads
 * the float back and calls soundAngleChargeListener. A static default implementation, which can be
 * set once, serves calls that the remote side leaves unhandled.
 */
package com.fensarel.extmanager.sound.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISoundAngleCallback extends IInterface{
    abstract class Stub extends Binder implements ISoundAngleCallback {
        private static final String DESCRIPTOR = "com.fensarel.extmanager.sound.callback.ISoundAngleCallback";
        static final int TRANSACTION_soundAngleChargeListener = (IBinder.FIRST_CALL_TRANSACTION + 0);

        private static class Proxy implements ISoundAngleCallback {
            private IBinder mRemote;
            public static ISoundAngleCallback sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void soundAngleChargeListener(float angleValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The float is written right after the token, so onTransact must read in the
                    // same order: token check first, then readFloat.
                    _data.writeFloat(angleValue);
                    // A false result from transact with a registered default routes the call to
                    // that default in this process; otherwise readException surfaces any error the
                    // remote handler reported.
                    if (this.mRemote.transact(1, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().soundAngleChargeListener(angleValue);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(ISoundAngleCallback impl) {
            // Only the first non-null implementation is kept; this returns false when one is
            // already set or when impl is null.
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static ISoundAngleCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISoundAngleCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A null binder yields null, and a binder from this process that already implements
            // the interface is returned as is; everything else is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ISoundAngleCallback)) {
                return new Proxy(obj);
            }
            return (ISoundAngleCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    soundAngleChargeListener(data.readFloat());
                    reply.writeNoException();
                    return true;
                // Replies with the descriptor string without calling soundAngleChargeListener.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
    class Default implements ISoundAngleCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void soundAngleChargeListener(float angleValue) throws RemoteException {

        }
    }
    void soundAngleChargeListener(float angleValue) throws RemoteException;
}
