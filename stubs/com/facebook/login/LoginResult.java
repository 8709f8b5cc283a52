// Facebook SDK stand-in for LoginResult.
package com.facebook.login;

public class LoginResult {
}
