/*
 * Bridge activity that asks the system for the permissions in its intent's "permissions" extra,
 * passes the outcome to RxPermissions, then closes itself.
 */
package com.draroro.rxpermissions;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.draroro.view.base.BaseActivity;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionActivity extends BaseActivity {
    private void requestFromIntent(Intent intent) {
        String[] permissions = intent.getStringArrayExtra("permissions");
        // Request code 42 comes back in onRequestPermissionsResult, which forwards it unchanged.
        requestPermissions(permissions, 42);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity with saved state skips the request, so it is not sent a second
        // time.
        if (savedInstanceState == null) {
            requestFromIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to a running instance starts another request with its own
        // permissions.
        requestFromIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RxPermissions.from(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishing after forwarding means every answered request closes the activity.
        finish();
    }
}
