/*
 * Runs face detection once on a picture, then draws it scaled to fit with the current mode's
 * overlay on every face found. drawPicture works in picture pixels, so the screen scales the
 * canvas first while saveImage draws at full size into a new bitmap and writes a JPEG. A drag
 * moves one offset shared by all faces. setBitmap must come before drawing, touching or saving.
 */
package com.selberix.pakistanflagselfie.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.selberix.pakistanflagselfie.MainActivity;
import com.selberix.pakistanflagselfie.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// A picture, scaled to fit, with the chosen overlay on each face; a drag moves the overlay.
public class FaceOverlayView extends View {

    // Each mode's overlay, and where it goes in the face box (fractions: left, top, right, bottom).
    private static final int[] MODE_IMAGES = {R.drawable.flag_cheeks, R.drawable.flag_face, R.drawable.headband, R.drawable.flag_cap};
    /**
     * A row may hold several groups of four, one rectangle each, so cheeks draws two per face. For
     * a 160x240 face at (100, 120), mode 3 spans (100, 156) to (260, 192).
     */
    private static final float[][] MODE_PLACES = {
            {0.1f, 0.55f, 0.35f, 0.75f, 0.65f, 0.55f, 0.9f, 0.75f}, // 1: a flag on each cheek
            {0, 0, 1, 1}, // 2: a flag over the face
            {0, 0.15f, 1, 0.3f}, // 3: a headband across the forehead
            {0, -0.4f, 1, 0}}; // 4: a flag cap above the head

    private Bitmap mBitmap;
    private SparseArray<Face> mFaces;
    private int mMode;
    private Bitmap mOverlay;
    private final PointF mOffset = new PointF();
    private final PointF mLastTouch = new PointF();

    public FaceOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Synchronous, on the calling thread; a picture without faces gives an empty array, so
        // only the picture is drawn.
        mFaces = new FaceDetector.Builder(getContext()).build().detect(new Frame.Builder().setBitmap(bitmap).build());
    }

    public void faceMode(int mode) {
        mMode = mode;
        // Modes are 1 to 4; any other value throws ArrayIndexOutOfBoundsException here or in
        // drawPicture.
        mOverlay = BitmapFactory.decodeResource(getResources(), MODE_IMAGES[mode - 1]);
        invalidate();
    }

    public String saveImage() {
        Bitmap picture = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(picture));
        String name = "FLAG_" + System.currentTimeMillis() + ".jpg";
        try (FileOutputStream out = new FileOutputStream(new File(MainActivity.pictureFolder(), name))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return name;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // View pixels divided by the scale become picture pixels: at scale 0.5 a 30-pixel drag
            // moves overlays 60.
            mOffset.offset((event.getX() - mLastTouch.x) / scale(), (event.getY() - mLastTouch.y) / scale());
            invalidate();
        }
        // Also set on DOWN, so the first MOVE measures from where the finger landed.
        mLastTouch.set(event.getX(), event.getY());
        // Claiming every event keeps MOVE events coming after DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.scale(scale(), scale());
            drawPicture(canvas);
        }
    }

    private float scale() {
        // The smaller ratio fits the whole picture, top-left aligned: 640x480 in a 1080x1200 view
        // gives min(1.6875, 2.5) = 1.6875.
        return Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
    }

    // Draws in picture pixels.
    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
        // The null check skips all faces until faceMode has loaded an overlay.
        for (int i = 0; mOverlay != null && i < mFaces.size(); i++) {
            Face face = mFaces.valueAt(i);
            float x = face.getPosition().x + mOffset.x;
            float y = face.getPosition().y + mOffset.y;
            float[] place = MODE_PLACES[mMode - 1];
            for (int j = 0; j < place.length; j += 4) {
                canvas.drawBitmap(mOverlay, null, new RectF(x + face.getWidth() * place[j], y + face.getHeight() * place[j + 1],
                        x + face.getWidth() * place[j + 2], y + face.getHeight() * place[j + 3]), null);
            }
        }
    }
}
