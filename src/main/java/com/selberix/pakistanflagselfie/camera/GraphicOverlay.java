/*
 * Keeps a set of Graphic objects and draws them in insertion order; add and remove post a redraw.
 * Graphics map preview-frame coordinates to the view with the preview size and facing from
 * setCameraInfo, which has to come before they draw.
 */
package com.selberix.pakistanflagselfie.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.vision.CameraSource;

import java.util.LinkedHashSet;
import java.util.Set;

// Draws graphics over the camera preview, scaling preview coordinates to the view.
public class GraphicOverlay extends View {
    /**
     * Zero until setCameraInfo; scaling then divides by zero in float, giving Infinity or NaN
     * rather than an exception.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mFacing;
    private final Set<Graphic> mGraphics = new LinkedHashSet<>();

    public static abstract class Graphic {
        private GraphicOverlay mOverlay;

        public Graphic(GraphicOverlay overlay) {
            mOverlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            // A 640-wide preview in a 1080-wide view maps x 100 to 168.75.
            return horizontal * mOverlay.getWidth() / mOverlay.mPreviewWidth;
        }

        public float scaleY(float vertical) {
            return vertical * mOverlay.getHeight() / mOverlay.mPreviewHeight;
        }

        // The front camera's preview is mirrored.
        public float translateX(float x) {
            // Mirrors across the view: that same x 100 lands at 1080 - 168.75 = 911.25.
            return mOverlay.mFacing == CameraSource.CAMERA_FACING_FRONT ? mOverlay.getWidth() - scaleX(x) : scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            // postInvalidate may be called off the UI thread.
            mOverlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Graphic graphic) {
        mGraphics.add(graphic);
        postInvalidate();
    }

    public void remove(Graphic graphic) {
        mGraphics.remove(graphic);
        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
        mFacing = facing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Graphic graphic : mGraphics) {
            graphic.draw(canvas);
        }
    }
}
