// Stand-in for the QQ Open SDK's com.tencent.tauth.UiError (not served by any registry); the app reads none of its
// fields.
package com.tencent.tauth;

public class UiError {
}
