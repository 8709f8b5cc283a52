// Facebook SDK stand-in for SharePhotoContent.
package com.facebook.share.model;

public final class SharePhotoContent {
    public static class Builder {
        /**
         * Drops the photo, unlike the SDK.
         */
        public Builder addPhoto(SharePhoto photo) { return this; }

        public SharePhotoContent build() { return new SharePhotoContent(); }
    }
}
