/*
 * Registers one front camera with Robolectric, launches MainActivity and calls surfaceCreated on
 * the preview's callbacks so the camera starts; other tests reuse startMainActivity, and the start
 * test saves the window as a PNG.
 */
package com.selberix.pakistanflagselfie;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.io.FileOutputStream;

// The start: the start screen on a front camera, drawn to target/start-screen.png.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    static MainActivity startMainActivity() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Added before launch, so a front camera exists when surfaceCreated starts the camera.
        ShadowCamera.addCameraInfo(0, front);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SurfaceView preview = activity.findViewById(R.id.preview);
        shadowOf(preview).getFakeSurfaceHolder().getCallbacks().forEach(callback -> callback.surfaceCreated(preview.getHolder()));
        return activity;
    }

    @Test
    public void start() throws Exception {
        // FileOutputStream throws FileNotFoundException unless the target folder exists.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // Quality 100 is ignored for PNG, which is lossless.
            AppTest.draw(startMainActivity().getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
