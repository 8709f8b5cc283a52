// Facebook SDK stand-in for FacebookSdk.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context applicationContext) { }
}
