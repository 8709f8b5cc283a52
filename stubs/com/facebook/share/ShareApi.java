// Facebook SDK stand-in for ShareApi: a share needs the publish permission.
package com.facebook.share;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.SharePhotoContent;

public final class ShareApi {
    public static void share(SharePhotoContent content, FacebookCallback<Sharer.Result> callback) {
        // Answers at once, posting nothing, unlike the SDK's network upload.
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null && token.getPermissions().contains("publish_actions")) {
            callback.onSuccess(new Sharer.Result());
        } else {
            callback.onError(new FacebookException("No publish permission"));
        }
    }
}
