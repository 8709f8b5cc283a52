// Play services vision stand-in for FaceDetector: each run of columns holding skin-toned pixels
// is a face; ids run left to right.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

/**
 * Faces are found by skin colour alone, unlike the Play services detector, which looks for facial
 * features; gray or blank frames, where red equals green, yield no faces.
 */
public class FaceDetector extends Detector<Face> {

    @Override
    public SparseArray<Face> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        SparseArray<Face> faces = new SparseArray<>();
        int left = -1;
        int top = height;
        int bottom = 0;
        for (int x = 0; x <= width; x++) {
            boolean skin = false;
            for (int y = 0; x < width && y < height; y++) {
                if (isSkin(pixels[y * width + x])) {
                    skin = true;
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y + 1);
                }
            }
            if (skin && left < 0) {
                left = x;
            } else if (!skin && left >= 0) {
                faces.put(faces.size(), new Face(new PointF(left, top), x - left, bottom - top));
                left = -1;
                top = height;
                bottom = 0;
            }
        }
        return faces;
    }

    // A common RGB skin-tone rule.
    private static boolean isSkin(int pixel) {
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        return r > 95 && g > 40 && b > 20 && r > b && r - g > 15;
    }

    public static class Builder {
        public Builder(Context context) { }

        public FaceDetector build() { return new FaceDetector(); }
    }
}
