/*
 * Displays a saved picture and posts it to Facebook on request. onCreate loads the file named by
 * FILE_NAME from the sampledev folder in the public Pictures directory, shows it, initialises the
 * Facebook SDK with a CallbackManager, and adds a banner ad. onShareToFB posts at once when an
 * access token exists. Otherwise it first starts a login asking for publish permission and posts
 * from the login callback. Login results come back through onActivityResult, which forwards them
 * to the current callbackManager. Every outcome of the post hides the progress bar, shows a toast
 * and calls showOrLoadInterstital.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.selberix.pakistanflagselfie.adClass.AdMobClass;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ShareActivity extends AppCompatActivity {

    private CallbackManager callbackManager;
    private LoginManager loginManager;
    /**
     * Kept as a field because sharePhotoToFacebook builds the post from it long after onCreate has
     * returned.
     */
    Bitmap rotatedBitmap;
    private ProgressBar shareBar;
    private AdMobClass adInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        adInstance=new AdMobClass(ShareActivity.this);

        shareBar = findViewById(R.id.progressBar);
        // Stays hidden until a post starts. sharePhotoToFacebook shows it, and each share callback
        // hides it again.
        shareBar.setVisibility(View.INVISIBLE);

        File root =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        //Creating bitmap image from Image file path
        Matrix matrix = new Matrix();
        Bitmap bMap = BitmapFactory.decodeFile(root+"/sampledev/"+this.getIntent().getStringExtra("FILE_NAME"));
        Bitmap new_bmap =  Bitmap.createScaledBitmap(bMap, bMap.getWidth(), bMap.getHeight(), true);
        // The matrix is never modified, so this copy keeps the decoded orientation and size.
        rotatedBitmap = Bitmap.createBitmap(new_bmap , 0, 0, new_bmap .getWidth(), new_bmap .getHeight(), matrix, true);

        //Set that bitmap to the view
        ImageView image = findViewById(R.id.photo_view);
        image.setImageBitmap(rotatedBitmap);

        // Facebook init
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Created here so that onActivityResult always has a manager to forward to, even before
        // any share attempt. onShareToFB may replace it later.
        callbackManager = CallbackManager.Factory.create();

        // Add ad to the page
        RelativeLayout.LayoutParams layoutParamsBanner= new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addContentView(adInstance.getAdmobView(), layoutParamsBanner);


    }

    public void onShareToFB(View view){

        if(!isLoggedIn()) {
            // Need to get permission
            callbackManager = CallbackManager.Factory.create();
            List<String> permissionNeeds = Arrays.asList("publish_actions");
            loginManager = LoginManager.getInstance();
            // The login result only arrives later through onActivityResult, so registering the
            // callback after this call still catches it.
            loginManager.logInWithPublishPermissions(this, permissionNeeds);

            // Register callbacks
            loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Posting only happens after a successful login. Cancel and error just print
                    // to standard output and leave the screen unchanged.
                    sharePhotoToFacebook();
                }

                @Override
                public void onCancel() {
                    System.out.println("onCancel");
                }

                @Override
                public void onError(FacebookException exception) {
                    System.out.println("onError");
                }
            });
        }
        else {
            // share the pic
            sharePhotoToFacebook();
        }
    }

    private void sharePhotoToFacebook(){

        shareBar.setVisibility(View.VISIBLE);
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(rotatedBitmap)
                .setCaption("Happy Independence Day! \n Get app now https://play.google.com/store/apps/details?id=com.selberix.pakistanflagselfie")
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        // Posts directly with the current token, without showing a share dialog. Every callback
        // resets the progress bar, so it never stays visible after a result.
        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                shareBar.setVisibility(View.INVISIBLE);
                Toast.makeText(ShareActivity.this,"Pic Shared Successfully",Toast.LENGTH_LONG).show();
                adInstance.showOrLoadInterstital();
            }

            @Override
            public void onCancel() {
                shareBar.setVisibility(View.INVISIBLE);
                Toast.makeText(ShareActivity.this,"Sharing request cancelled",Toast.LENGTH_LONG).show();
                adInstance.showOrLoadInterstital();
            }

            @Override
            public void onError(FacebookException error) {
                shareBar.setVisibility(View.INVISIBLE);
                Toast.makeText(ShareActivity.this, "There are some errors in sharing",Toast.LENGTH_LONG).show();
                adInstance.showOrLoadInterstital();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Needed for the login flow: without this forwarding, the callback registered on
        // LoginManager never receives the result.
        callbackManager.onActivityResult(requestCode, responseCode, data);
    }

    public boolean isLoggedIn() {
        // Only checks that some token exists; it does not check which permissions the token
        // carries.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null;
    }


}
