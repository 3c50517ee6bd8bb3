// Stand-in for ZGallery (com.mzelzoghbi.zgallery.entities): the colours the gallery screen can use.
package com.mzelzoghbi.zgallery.entities;

import android.graphics.Color;

public enum ZColor {
    WHITE(Color.WHITE),
    BLACK(Color.BLACK);

    private final int color;

    ZColor(int color) {
        this.color = color;
    }

    public int toColor() {
        return color;
    }
}
