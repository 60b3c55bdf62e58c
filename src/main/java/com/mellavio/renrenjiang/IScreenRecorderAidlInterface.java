/*
 * Defines a Binder IPC contract with three calls and both ends of it. On the service side, a class
 * extending Stub receives each call in onTransact, which unpacks the Parcel and invokes the
 * matching method. On the client side, asInterface hands out a Proxy, which packs the arguments in
 * the same order and calls transact. Both sides must agree on the descriptor string, the
 * transaction codes and the field order, or the reads go out of step. If transact returns false,
 * the proxy passes the call to a process-wide default set once through setDefaultImpl2, and
 * Default is a no-op implementation.
 */
package com.mellavio.renrenjiang;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.mellavio.renrenjiang.model.bean.CommentBean;

public interface IScreenRecorderAidlInterface extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements
            IScreenRecorderAidlInterface {
        private static final String DESCRIPTOR = "com.mellavio.renrenjiang.IScreenRecorderAidlInterface";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.mellavio.renrenjiang.IScreenRecorderAidlInterface
         * interface, generating a proxy if needed.
         */
        public static IScreenRecorderAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Within the same process the stub itself is found and returned, so calls reach it
            // without parcelling. Otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IScreenRecorderAidlInterface))) {
                return ((IScreenRecorderAidlInterface) iin);
            }
            return new IScreenRecorderAidlInterface.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's request for the descriptor, and it is
                // answered without enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sendMixedData: {
                    // enforceInterface checks the token the proxy wrote first with
                    // writeInterfaceToken, and throws if it names another interface.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    boolean _arg2;
                    // Booleans travel as ints: the proxy writes 1 or 0, and any non-zero value
                    // reads as true.
                    _arg2 = (0 != data.readInt());
                    float _arg3;
                    _arg3 = data.readFloat();
                    double _arg4;
                    _arg4 = data.readDouble();
                    String _arg5;
                    _arg5 = data.readString();
                    this.sendMixedData(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // Writes a header saying no exception occurred, so the proxy's readException
                    // returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendComment: {
                    data.enforceInterface(DESCRIPTOR);
                    CommentBean _arg0;
                    // A leading int marks null: 0 means the proxy sent null, and otherwise a
                    // CommentBean follows and is rebuilt through its CREATOR.
                    if ((0 != data.readInt())) {
                        _arg0 = CommentBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.sendComment(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendIntent: {
                    data.enforceInterface(DESCRIPTOR);
                    Intent _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Intent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.sendIntent(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy class for Binder
         */
        private static class Proxy implements IScreenRecorderAidlInterface {
            private IBinder mRemote;

            /**
             * Process-wide fallback shared by every proxy. It is written only through
             * setDefaultImpl2.
             */
            public static com.mellavio.renrenjiang.IScreenRecorderAidlInterface sDefaultImpl;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void sendMixedData(int appState, long pts, boolean isForeground,
                                      float progressScale, double speed, String dataJson) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appState);
                    _data.writeLong(pts);
                    _data.writeInt(((isForeground) ? (1) : (0)));
                    _data.writeFloat(progressScale);
                    _data.writeDouble(speed);
                    _data.writeString(dataJson);
                    // Flags 0 makes the call wait for the reply. A false result means the remote
                    // did not handle the code; if a default is set, the call is repeated on it and
                    // the reply is not read.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendMixedData, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendMixedData(appState, pts, isForeground, progressScale, speed, dataJson);
                        return;
                    }
                    // Rethrows an exception the remote side wrote into the reply. If there is
                    // none, the call completes normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void sendComment(CommentBean commentBean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same null marker the stub reads: 1 followed by the bean's fields,
                    // or just 0 for null.
                    if ((commentBean != null)) {
                        _data.writeInt(1);
                        commentBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendComment, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendComment(commentBean);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void sendIntent(Intent intent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((intent != null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sendIntent, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().sendIntent(intent);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order. The stub's switch
         * and each proxy method must use the same value.
         */
        static final int TRANSACTION_sendMixedData = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_sendComment = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_sendIntent = (FIRST_CALL_TRANSACTION + 2);

        /**
         * Can succeed only once per process. A second call while a default is already set throws
         * IllegalStateException, and null returns false without changing anything.
         */
        public static boolean setDefaultImpl2(com.mellavio.renrenjiang.IScreenRecorderAidlInterface impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.mellavio.renrenjiang.IScreenRecorderAidlInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    void sendMixedData(int appState, long pts, boolean isForeground, float progressScale, double speed, String dataJson) throws RemoteException;

    void sendComment(CommentBean commentBean) throws RemoteException;

    void sendIntent(Intent intent) throws RemoteException;

    /**
     * Empty implementation whose asBinder returns null, so no Binder stands behind it.
     */
    class Default implements IScreenRecorderAidlInterface {
        @Override
        public void sendMixedData(int appState, long pts, boolean isForeground, float progressScale, double speed, String dataJson) throws RemoteException {
        }

        @Override
        public void sendComment(CommentBean commentBean) throws RemoteException {
        }

        @Override
        public void sendIntent(Intent intent) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
