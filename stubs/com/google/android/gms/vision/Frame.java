// Play services vision stand-in for Frame.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    private Bitmap mBitmap;

    public Bitmap getBitmap() { return mBitmap; }

    public static class Builder {
        private final Frame mFrame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            mFrame.mBitmap = bitmap;
            return this;
        }

        /**
         * Unlike Play services, which throws when no image data was set, this build returns a
         * frame with a null bitmap.
         */
        public Frame build() { return mFrame; }
    }
}
