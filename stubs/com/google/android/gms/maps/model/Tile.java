package com.google.android.gms.maps.model;

import android.os.Parcel;

// Stand-in for Google Maps' tile (maps service not rebuilt): a tile image that writes itself to a Parcel, and a.a reads it back.
public final class Tile {

    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(width);
        out.writeInt(height);
        out.writeByteArray(data);
    }

    public static class a {

        public static Tile a(Parcel in) {
            return new Tile(in.readInt(), in.readInt(), in.createByteArray());
        }
    }
}
