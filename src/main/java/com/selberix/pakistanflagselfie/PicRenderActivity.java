/*
 * Shows the chosen picture with overlay controls and passes the result on to sharing. onCreate
 * decodes the file named by the FILE_NAME extra from a sampledev folder in the public Pictures
 * directory. It rotates the bitmap when SOURCE_TYPE is CAMERA and hands it to the FaceOverlayView.
 * Button handlers then switch that view's faceMode. The Next handler saves the composed image and
 * passes the returned name to ShareActivity under the same FILE_NAME key.
 */
package com.selberix.pakistanflagselfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selberix.pakistanflagselfie.Views.FaceOverlayView;
import com.selberix.pakistanflagselfie.adClass.AdMobClass;

import java.io.File;

public class PicRenderActivity extends AppCompatActivity {

    private FaceOverlayView mFaceOverlayView;
    private ImageView picBtn1,picBtn2,picBtn3;
    private AdMobClass adInstance;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_render);


        mFaceOverlayView = findViewById(R.id.face_overlay);
        adInstance= new AdMobClass(PicRenderActivity.this);

        // ShareActivity resolves FILE_NAME against this same Pictures/sampledev path, so both
        // screens rely on the name being relative to that folder.
        File root =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        picBtn2 = findViewById(R.id.pic_btn_2);
        picBtn3 = findViewById(R.id.pic_btn_3);

        //Creating bitmap image from Image file path
        Matrix matrix = new Matrix();
        Bitmap bMap = BitmapFactory.decodeFile(root+"/sampledev/"+this.getIntent().getStringExtra("FILE_NAME"));
        // Any SOURCE_TYPE other than CAMERA (compared ignoring case) uses the decoded bitmap
        // unrotated. The extra must be present, because equalsIgnoreCase is called on it directly.
        if(!this.getIntent().getStringExtra("SOURCE_TYPE").equalsIgnoreCase("CAMERA")) {
            Bitmap.createScaledBitmap(bMap, bMap.getWidth(), bMap.getHeight(), true);
            mFaceOverlayView.setBitmap(bMap);
        }
        else {
            // Camera pictures are turned by 270 degrees. createBitmap applies the matrix to the
            // whole image, so width and height swap: a 1200x1600 bitmap comes out 1600x1200.
            matrix.postRotate(270);
            Bitmap new_bmap =  Bitmap.createScaledBitmap(bMap, bMap.getWidth(), bMap.getHeight(), true);
            Bitmap rotatedBitmap = Bitmap.createBitmap(new_bmap , 0, 0, new_bmap .getWidth(), new_bmap .getHeight(), matrix, true);
            mFaceOverlayView.setBitmap(rotatedBitmap);
        }

       // Add ad to the page
        RelativeLayout.LayoutParams layoutParamsBanner= new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // addContentView layers the banner on top of the inflated layout instead of replacing it.
        // WRAP_CONTENT keeps the banner at the ad view's own size.
        addContentView(adInstance.getAdmobView(), layoutParamsBanner);

    }



    //Listener for flag on cheeks
    public void onPicView3Click(View v) {
        Toast.makeText(this, "Adjust the position of cheeks flag by drag and drop", Toast.LENGTH_LONG).show();
        mFaceOverlayView.faceMode(1);
    }

    public void onPicView2Click(View v) {
        mFaceOverlayView.faceMode(2);

    }

    //Listener for headband
    public void onPicView1Click(View v) {
        Toast.makeText(this, "Adjust the position of headband by drag and drop", Toast.LENGTH_LONG).show();
        mFaceOverlayView.faceMode(3);
    }

    public void onPicView4Click(View v) {
        mFaceOverlayView.faceMode(4);
    }


    public void onPreviousClick(View v){

        // Calls showOrLoadInterstital before leaving. finish removes this screen, so pressing back
        // from MainActivity does not return here.
        adInstance.showOrLoadInterstital();
        Intent mainActivity=new Intent(PicRenderActivity.this,MainActivity.class);
        startActivity(mainActivity);
        finish();
    }

    public void onNextBtnClick(View v){

        adInstance.showOrLoadInterstital();
        Toast.makeText(this,"Image saved to picture directory", Toast.LENGTH_LONG).show();
        // The name returned by saveImage is forwarded under FILE_NAME. ShareActivity then loads it
        // from the Pictures/sampledev folder.
        String ImageName=mFaceOverlayView.saveImage();
        Intent shareIntent = new Intent(this, ShareActivity.class);
        shareIntent.putExtra("FILE_NAME",ImageName);
        startActivity(shareIntent);
        finish();
    }

}
