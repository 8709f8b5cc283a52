/*
 * Drives the screens through Robolectric end to end: preview frames go into the opened camera's
 * preview callback, buttons are found by id or visible text and clicked, and saved pictures are
 * reloaded from pictureFolder and checked pixel by pixel. start copies faces.jpg into that folder
 * and opens an edit or share screen with MainActivity's extras, so those screens run without the
 * start screen.
 */
package com.selberix.pakistanflagselfie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.*;

import com.facebook.AccessToken;
import com.selberix.pakistanflagselfie.Views.FaceOverlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.*;
import java.util.ArrayList;

// faces.jpg: 640x480, blue, two skin-coloured 160x240 faces at (100, 120) and (380, 120).
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * A relative path, so the tests have to run from the module's root folder.
     */
    private static final File FACES = new File("src/test/resources/faces.jpg");

    @Test
    public void eachFaceInThePreviewHasItsOwnBoxWhileItIsThere() throws Exception {
        MainActivity main = Launch.startMainActivity();
        feedPreviewFrame(main, FACES);
        // Mirrored: the boxes' left edges lie at x 380 and 100 of 640.
        Bitmap boxes = draw(main.findViewById(R.id.faceOverlay));
        // Integer math scales the preview x to the overlay's width: 380 of 640 in a 1080-wide view
        // gives 641.
        int first = boxes.getPixel(boxes.getWidth() * 380 / 640, boxes.getHeight() / 2);
        int second = boxes.getPixel(boxes.getWidth() * 100 / 640, boxes.getHeight() / 2);
        assertTrue(first != 0 && second != 0 && first != second);
        feedPreviewFrame(main, new File("src/test/resources/no-faces.jpg"));
        // With no faces every tracker ends, so the first box's edge turns fully transparent (0).
        assertEquals(0, draw(main.findViewById(R.id.faceOverlay)).getPixel(boxes.getWidth() * 380 / 640, boxes.getHeight() / 2));
    }

    @Test
    public void captureOpensTheEditScreenOnTheSavedFrame() throws Exception {
        MainActivity main = Launch.startMainActivity();
        feedPreviewFrame(main, FACES);
        click(main, "Capture");
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals("CAMERA", edit.getStringExtra("SOURCE_TYPE"));
        assertEquals(640, load(edit.getStringExtra("FILE_NAME")).getWidth());
    }

    @Test
    public void galleryOpensTheEditScreenOnACopyOfThePickAndACancelOpensNothing() throws Exception {
        MainActivity main = Launch.startMainActivity();
        click(main, "Gallery");
        Intent pick = shadowOf(main).getNextStartedActivity();
        // A cancelled result must start nothing; the same pick is then answered with OK.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        // A file Uri to faces.jpg is the picked image; the content resolver opens file Uris too.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(FACES)));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals("GALLERY", edit.getStringExtra("SOURCE_TYPE"));
        assertEquals(FACES.length(), new File(MainActivity.pictureFolder(), edit.getStringExtra("FILE_NAME")).length());
    }

    @Test
    public void eachPictureButtonDrawsItsOverlayOnBothFacesAndADragMovesIt() throws Exception {
        PicRenderActivity edit = start(PicRenderActivity.class, "GALLERY");
        FaceOverlayView overlay = edit.findViewById(R.id.face_overlay);
        // Button, overlay colour, a point of it on the first face (the second is 280 px right).
        int[][] modes = {{R.id.pic_btn_1, 0xFFFF8C00, 180, 174}, {R.id.pic_btn_3, 0xFF01411C, 224, 276},
                {R.id.pic_btn_4, 0xFF8000FF, 180, 72}, {R.id.pic_btn_2, Color.WHITE, 180, 240}};
        // Each save holds only the latest mode's overlay, since faceMode replaces the overlay
        // image.
        for (int[] mode : modes) {
            edit.findViewById(mode[0]).performClick();
            Bitmap saved = load(overlay.saveImage());
            assertTrue(near(saved, mode[2], mode[3], mode[1]) && near(saved, mode[2] + 280, mode[3], mode[1]));
        }
        assertEquals(2, ShadowToast.shownToastCount());
        // DOWN sets the last touch; the MOVE is a 30-pixel view drag, divided by the view's scale
        // into picture pixels.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130, 100, 0));
        Bitmap saved = load(overlay.saveImage());
        // The last mode's white overlay must have shifted right: x 110 no longer shows it, x 270
        // does.
        assertTrue(!near(saved, 110, 240, Color.WHITE) && near(saved, 270, 240, Color.WHITE));
    }

    @Test
    public void nextSavesTheTurnedCameraPictureWithItsOverlayAndOpensTheShareScreen() throws Exception {
        PicRenderActivity edit = start(PicRenderActivity.class, "CAMERA");
        edit.findViewById(R.id.pic_btn_2).performClick();
        click(edit, "Next");
        Bitmap saved = load(shadowOf(edit).getNextStartedActivity().getStringExtra("FILE_NAME"));
        // A 640x480 camera picture is expected saved upright, 480 wide, with the edit screen
        // closing.
        assertTrue(saved.getWidth() == 480 && near(saved, 240, 320, Color.WHITE) && edit.isFinishing());
    }

    @Test
    public void previousOpensTheStartScreen() throws Exception {
        PicRenderActivity edit = start(PicRenderActivity.class, "GALLERY");
        click(edit, "Previous");
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void shareShowsABannerLogsInFirstThenSharesAndAnInterstitialShowsOnceLoaded() throws Exception {
        ShareActivity share = start(ShareActivity.class, null);
        click(share, "Ad ca-app-pub-");
        click(share, "Share");
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("Pic Shared Successfully", ShadowToast.getTextOfLatestToast());
        click(share, "Share");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AccessToken.setCurrentAccessToken(null);
        click(share, "Share");
        // Turned while logging in: a new screen gets the result.
        share = Robolectric.buildActivity(ShareActivity.class, share.getIntent()).setup().get();
        // 64206 is the login request code the LoginManager answers to; the rebuilt screen must
        // pass it on so the token gets set.
        shadowOf(share).callOnActivityResult(64206, Activity.RESULT_OK, null);
        assertNotNull(AccessToken.getCurrentAccessToken());
    }

    private static <T extends Activity> T start(Class<T> screen, String sourceType) throws Exception {
        // Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException if faces.jpg is
        // already there, so each test needs an empty picture folder.
        Files.copy(FACES.toPath(), new File(MainActivity.pictureFolder(), "faces.jpg").toPath());
        Intent intent = new Intent().putExtra("FILE_NAME", "faces.jpg").putExtra("SOURCE_TYPE", sourceType);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Bitmap load(String nameInFolder) {
        // decodeFile returns null for a missing or unreadable file, so a later getWidth or
        // getPixel throws.
        return BitmapFactory.decodeFile(new File(MainActivity.pictureFolder(), nameInFolder).getPath());
    }

    static Bitmap draw(View view) {
        // The view must be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean near(Bitmap bitmap, int x, int y, int color) {
        int pixel = bitmap.getPixel(x, y);
        // Sums the channel differences, ignoring alpha; under 60 counts as near, allowing for JPEG
        // error. Example: (250, 140, 10) against 0xFFFF8C00 differs by 5 + 0 + 10 = 15.
        return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                + Math.abs(Color.blue(pixel) - Color.blue(color)) < 60;
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches text as a case-insensitive substring; the first match is clicked, and no match
        // throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    // Robolectric keeps no handle on the opened camera.
    private static void feedPreviewFrame(MainActivity main, File picture) throws Exception {
        // Reads private fields by name, so renaming mCameraSource or mCamera breaks these tests.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(main, "mCameraSource"), "mCamera");
        shadowOf(camera).invokePreviewCallback(Files.readAllBytes(picture.toPath()));
        // Runs everything posted to the main thread, such as overlay redraws, before the test
        // inspects views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
