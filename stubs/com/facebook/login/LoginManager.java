// Facebook SDK stand-in for LoginManager: an OK login result makes a token with the asked
// permissions current; any other is a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();
    private Collection<String> mPermissions;
    private FacebookCallback<LoginResult> mCallback;

    public static LoginManager getInstance() { return INSTANCE; }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        mPermissions = permissions;
        activity.startActivityForResult(new Intent("com.facebook.LOGIN"), LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode) {
        if (requestCode != LOGIN_REQUEST_CODE) {
            return false;
        }
        // Never calls onError, and makes the token from the asked permissions, where the SDK reads
        // the granted one from the result data.
        if (resultCode == Activity.RESULT_OK) {
            AccessToken.setCurrentAccessToken(new AccessToken(mPermissions));
            mCallback.onSuccess(new LoginResult());
        } else {
            mCallback.onCancel();
        }
        return true;
    }
}
