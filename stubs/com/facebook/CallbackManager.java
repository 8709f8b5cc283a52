// Facebook SDK stand-in for CallbackManager.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

public class CallbackManager {
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only to LoginManager and drops data.
        return LoginManager.getInstance().onActivityResult(requestCode, resultCode);
    }

    public static class Factory {
        public static CallbackManager create() { return new CallbackManager(); }
    }
}
