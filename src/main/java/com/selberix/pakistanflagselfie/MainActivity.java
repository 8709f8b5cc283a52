/*
 * Shows the front camera's preview and boxes each face in it: detections pass to a MultiProcessor,
 * which asks create for one Tracker per new face id, and that tracker keeps its FaceGraphic on the
 * overlay until the face is dropped. The camera runs only while the preview surface exists.
 * Capture and Gallery both end in openPicRender, which copies the picture into pictureFolder and
 * starts PicRenderActivity with its file name and source type.
 */
package com.selberix.pakistanflagselfie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.selberix.pakistanflagselfie.camera.GraphicOverlay;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

// Front camera preview with a box on each face; Capture and Gallery open the edit screen.
public class MainActivity extends AppCompatActivity implements SurfaceHolder.Callback, MultiProcessor.Factory<Face> {

    private CameraSource mCameraSource;
    private GraphicOverlay mGraphicOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mGraphicOverlay = findViewById(R.id.faceOverlay);
        FaceDetector detector = new FaceDetector.Builder(this).build();
        // The MultiProcessor calls create, below, once for each face id it has not seen yet.
        detector.setProcessor(new MultiProcessor.Builder<>(this).build());
        mCameraSource = new CameraSource.Builder(this, detector).setFacing(CameraSource.CAMERA_FACING_FRONT).build();
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Needs the surface's holder, which is why the camera starts here and not in onCreate.
            mCameraSource.start(holder);
            // Read after start because the preview size is known only once the camera runs; the
            // overlay scales and mirrors face positions with it.
            mGraphicOverlay.setCameraInfo(mCameraSource.getPreviewSize().getWidth(),
                    mCameraSource.getPreviewSize().getHeight(), CameraSource.CAMERA_FACING_FRONT);
        } catch (IOException e) {
            Toast.makeText(this, "Unable to start the camera", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCameraSource.stop();
    }

    // Pictures/sampledev, where the edit and share screens read from.
    public static File pictureFolder() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sampledev");
        folder.mkdirs();
        return folder;
    }

    public void onCaptureClick(View v) {
        // The callback gets JPEG bytes, and the edit screen opens only once they arrive.
        mCameraSource.takePicture(null, data -> openPicRender(data, null, "CAMERA"));
    }

    public void onGalleryClick(View v) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick opens nothing; any OK result is taken as the image asked for by
        // onGalleryClick.
        if (resultCode == RESULT_OK) {
            openPicRender(null, data.getData(), "GALLERY");
        }
    }

    /**
     * Callers pass exactly one source: camera bytes or a picked Uri.
     */
    private void openPicRender(byte[] jpeg, Uri picked, String sourceType) {
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        try (InputStream in = jpeg != null ? new ByteArrayInputStream(jpeg) : getContentResolver().openInputStream(picked);
             FileOutputStream out = new FileOutputStream(new File(pictureFolder(), name))) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1; a 20000-byte picture takes reads
            // of 8192, 8192 and 3616.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Toast.makeText(this, "Unable to save the picture", Toast.LENGTH_LONG).show();
            return;
        }
        // Only the bare name is sent, so the copy has to sit in pictureFolder.
        startActivity(new Intent(this, PicRenderActivity.class).putExtra("FILE_NAME", name).putExtra("SOURCE_TYPE", sourceType));
    }

    // One FaceGraphic for each tracked face.
    @Override
    public Tracker<Face> create(Face face) {
        final FaceGraphic graphic = new FaceGraphic(mGraphicOverlay);
        return new Tracker<Face>() {
            @Override
            public void onNewItem(int faceId, Face face) {
                graphic.setId(faceId);
            }

            @Override
            public void onUpdate(Detector.Detections<Face> detections, Face face) {
                // Re-adding on every update keeps a single entry, since the overlay holds a set,
                // but posts a redraw each time.
                mGraphicOverlay.add(graphic);
                graphic.updateFace(face);
            }

            @Override
            public void onDone() {
                // Called when the processor drops this face; its box vanishes on the next redraw.
                mGraphicOverlay.remove(graphic);
            }
        };
    }
}
