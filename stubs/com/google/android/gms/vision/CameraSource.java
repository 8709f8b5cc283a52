// Play services vision stand-in for CameraSource: JPEG preview frames go to the detector; the
// latest one is the picture.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

public class CameraSource {
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private final Detector<?> mDetector;
    private int mFacing;
    private Camera mCamera;
    private Size mPreviewSize;
    private byte[] mLatestFrame;

    private CameraSource(Detector<?> detector) { mDetector = detector; }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; mCamera == null && id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == mFacing) {
                mCamera = Camera.open(id);
            }
        }
        if (mCamera == null) {
            throw new IOException("No such camera");
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // The real class reads NV21 frames; here frames are JPEG, decoded to bitmaps.
        parameters.setPreviewFormat(ImageFormat.JPEG);
        mCamera.setParameters(parameters);
        mPreviewSize = new Size(parameters.getPreviewSize().width, parameters.getPreviewSize().height);
        mCamera.setPreviewDisplay(holder);
        mCamera.setPreviewCallback((data, camera) -> {
            mLatestFrame = data;
            // Detects synchronously here; the real class uses a background thread.
            mDetector.receiveFrame(new Frame.Builder().setBitmap(BitmapFactory.decodeByteArray(data, 0, data.length)).build());
        });
        mCamera.startPreview();
        return this;
    }

    public void stop() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    public Size getPreviewSize() { return mPreviewSize; }

    public void takePicture(ShutterCallback shutter, PictureCallback jpeg) {
        // Hands back the latest preview frame instead of shooting, and nothing before the first.
        if (mLatestFrame != null) {
            jpeg.onPictureTaken(mLatestFrame);
        }
    }

    public interface ShutterCallback { }

    public interface PictureCallback { void onPictureTaken(byte[] data); }

    public static class Builder {
        private final CameraSource mSource;

        public Builder(Context context, Detector<?> detector) { mSource = new CameraSource(detector); }

        public Builder setFacing(int facing) {
            mSource.mFacing = facing;
            return this;
        }

        public CameraSource build() { return mSource; }
    }
}
