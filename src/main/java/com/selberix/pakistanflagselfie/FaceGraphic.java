/*
 * Draws one face on a GraphicOverlay. Callers pass fresh Face data through updateFace, which
 * stores it and asks for a redraw. draw then reads that data and paints a centre dot, an id label
 * and a bounding box, all mapped into view coordinates. Each new instance takes the next colour
 * from a shared rotating palette, so graphics created one after another get different colours.
 */
package com.selberix.pakistanflagselfie;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.vision.face.Face;
import com.selberix.pakistanflagselfie.camera.GraphicOverlay;

/**
 *
 * Graphic instance that tracks a detected face within an associated graphic overlay view.
 */
class FaceGraphic extends GraphicOverlay.Graphic {
    private static final float ID_TEXT_SIZE = 40.0f;
    private static final float ID_Y_OFFSET = 50.0f;
    private static final float ID_X_OFFSET = -50.0f;
    private static final float BOX_STROKE_WIDTH = 5.0f;
    private static final float FACE_POSITION_RADIUS = 10.0f;
    private static final int COLOR_CHOICES[] = {
        Color.BLUE,
        Color.CYAN,
        Color.GREEN,
        Color.MAGENTA,
        Color.RED,
        Color.WHITE,
        Color.YELLOW
    };
    /**
     * Shared by all instances, and each constructor advances it before use. The first graphic gets
     * index 1 (CYAN), and the seventh wraps back to index 0 (BLUE).
     */
    private static int mCurrentColorIndex = 0;

    private Paint mFacePositionPaint;
    private Paint mIdPaint;
    private Paint mBoxPaint;

    /**
     * Volatile so that a face written by updateFace on one thread is seen by draw on another.
     */
    private volatile Face mFace;
    private int mFaceId;
    private float mFaceHappiness;

    FaceGraphic(GraphicOverlay overlay) {
        super(overlay);

        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLOR_CHOICES.length;
        final int selectedColor = COLOR_CHOICES[mCurrentColorIndex];

        mFacePositionPaint = new Paint();
        mFacePositionPaint.setColor(Color.BLACK);

        mIdPaint = new Paint();
        mIdPaint.setColor(selectedColor);
        mIdPaint.setTextSize(ID_TEXT_SIZE);

        mBoxPaint = new Paint();
        mBoxPaint.setColor(selectedColor);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(BOX_STROKE_WIDTH);

    }


    void setId(int id) {
        mFaceId = id;
    }

    void updateFace(Face face) {
        mFace = face;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Reads the field once, so a concurrent updateFace cannot swap the face halfway through a
        // frame. A null value means no face has been supplied yet, and nothing is drawn.
        Face face = mFace;
        if (face == null) {
            return;
        }

        // The centre is the face's top-left position plus half its size, then translated. For
        // example, position (100,200) with size 80x60 gives a centre of (140,230) before
        // translation.
        float x = translateX(face.getPosition().x + face.getWidth() / 2);
        float y = translateY(face.getPosition().y + face.getHeight() / 2);
        // Half-extents are lengths, so they are only scaled and not translated. The box is the
        // centre plus or minus these values.
        float xOffset = scaleX(face.getWidth() / 2.0f);
        float yOffset = scaleY(face.getHeight() / 2.0f);
        float left = x - xOffset;
        float top = y - yOffset;
        float right = x + xOffset;
        float bottom = y + yOffset;
        canvas.drawCircle(x, y, FACE_POSITION_RADIUS, mFacePositionPaint);
        canvas.drawText("id: " + mFaceId, x + ID_X_OFFSET, y + ID_Y_OFFSET, mIdPaint);
        canvas.drawRect(left, top, right, bottom, mBoxPaint);
    }
}
