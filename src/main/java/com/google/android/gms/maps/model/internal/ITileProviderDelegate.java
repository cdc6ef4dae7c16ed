/*
 * Defines a Binder interface with one remote call, getTile(x, y, zoom), together with both of its
 * ends. Stub.asInterface returns the local object when the binder lives in this process, or wraps
 * a remote binder in Proxy. Proxy.getTile writes the interface token, then x, y and zoom, and
 * sends FIRST_CALL_TRANSACTION. Stub.onTransact reads them in the same order, calls getTile, and
 * replies with an exception header, a presence flag and the tile. Both sides must keep that field
 * order in step.
 */
package com.google.android.gms.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface ITileProviderDelegate
        extends IInterface {

    /**
     * A null tile is allowed: it crosses the binder as a 0 flag and comes back as null.
     */
    public abstract Tile getTile(int x, int y, int zoom)
            throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements ITileProviderDelegate {

        /**
         * A null binder gives null. Otherwise, queryLocalInterface finds any same-process object
         * registered under the descriptor, and that object is used directly with no parcel
         * round-trip.
         */
        public static ITileProviderDelegate asInterface(IBinder binder) {
            ITileProviderDelegate delegate;
            if (binder == null) {
                delegate = null;
            } else {
                IInterface localInterface = binder
                        .queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                if ((localInterface != null)
                        && ((localInterface instanceof ITileProviderDelegate))) {
                    delegate = (ITileProviderDelegate) localInterface;
                } else {
                    delegate = new ITileProviderDelegate.Stub.Proxy(
                            binder);
                }
            }
            return delegate;
        }

        @Override
        public IBinder asBinder() {
            // A Stub is itself the Binder, so it returns itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            boolean handled = true;
            switch (code) {
                case FIRST_CALL_TRANSACTION:
                    // Checks the token that Proxy wrote with writeInterfaceToken, so a caller with
                    // another descriptor is rejected before any argument is read.
                    data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    int x = data.readInt();
                    int y = data.readInt();
                    int zoom = data.readInt();
                    Tile tile = getTile(x, y, zoom);
                    // The no-exception header goes first because Proxy calls readException before
                    // it reads the flag.
                    reply.writeNoException();
                    // A flag of 1 means a tile follows and 0 means null. Proxy reads this flag to
                    // decide whether to unparcel a tile.
                    if (tile != null) {
                        reply.writeInt(1);
                        tile.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
                case INTERFACE_TRANSACTION:
                    // interface descriptor query
                    reply.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    break;
                default:
                    // Other codes fall back to Binder's own handling, and its result is returned
                    // as is.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
            }
            return handled;
        }

        private static class Proxy
                implements ITileProviderDelegate {

            /**
             * The remote binder that every call is sent through; asBinder returns it.
             */
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Tile getTile(int x, int y, int zoom) throws RemoteException {
                Tile tile;
                // Both parcels are obtained here and recycled in finally, including when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    data.writeInt(x);
                    data.writeInt(y);
                    data.writeInt(zoom);
                    // Flags of 0 make this a blocking call that waits for the reply.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the remote side wrote in place of a result.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        tile = Tile.CREATOR.createFromParcel(reply);
                    } else {
                        tile = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return tile;

            }
        }
    }
}
