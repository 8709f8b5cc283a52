// Facebook SDK stand-in for Sharer.
package com.facebook.share;

public interface Sharer {
    class Result { }
}
