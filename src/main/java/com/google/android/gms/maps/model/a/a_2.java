package com.google.android.gms.maps.model.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface a_2
        extends IInterface {

    public abstract Tile a(int x, int y, int zoom)
            throws RemoteException;

    public static abstract class a_3
            extends Binder
            implements a_2 {

        public static a_2 a(IBinder binder) {
            a_2 delegate;
            if (binder == null) {
                delegate = null;
            } else {
                IInterface localIInterface = binder
                        .queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                if ((localIInterface != null)
                        && ((localIInterface instanceof a_2))) {
                    delegate = (a_2) localIInterface;
                } else {
                    delegate = new a_2.a_3.a_4(
                            binder);
                }
            }
            return delegate;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            boolean bool = true;
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    int i = data.readInt();
                    int j = data.readInt();
                    int k = data.readInt();
                    Tile localTile = a(i, j, k);
                    reply.writeNoException();
                    if (localTile != null) {
                        reply.writeInt(1);
                        localTile.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
                case 1598968902:
                    // interface descriptor query
                    reply.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    break;
                default:
                    bool = super.onTransact(code, data, reply, flags);
                    break;
            }
            return bool;
        }

        private static class a_4
                implements a_2 {

            private IBinder a;

            a_4(IBinder binder) {
                this.a = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.a;
            }

            @Override
            public Tile a(int tile_x, int tile_y, int zoom) throws RemoteException {
                Tile localTile;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    data.writeInt(tile_x);
                    data.writeInt(tile_y);
                    data.writeInt(zoom);
                    this.a.transact(1, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        localTile = Tile.a.a(reply);
                    } else {
                        localTile = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return localTile;

            }
        }
    }
}
