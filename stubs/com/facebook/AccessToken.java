// Facebook SDK stand-in for AccessToken: the current token's permissions.
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static AccessToken sCurrentAccessToken;
    private final Set<String> mPermissions;

    /**
     * Unlike the SDK, takes no token string or IDs.
     */
    public AccessToken(Collection<String> permissions) { mPermissions = new HashSet<>(permissions); }

    public static AccessToken getCurrentAccessToken() { return sCurrentAccessToken; }

    public static void setCurrentAccessToken(AccessToken accessToken) { sCurrentAccessToken = accessToken; }

    public Set<String> getPermissions() { return mPermissions; }
}
