/*
 * Base activity that sets up a toolbar whose navigation button acts as back and whose optional
 * title view follows the activity title. It keeps one reusable progress dialog, shows short
 * toasts, and adds slide transitions when starting and finishing activities. Each lifecycle
 * callback is reported to the application object, and create, resume and destroy also update the
 * user session. Subclasses overriding these callbacks must call super to keep that bookkeeping.
 */
package com.draroro.view.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.draroro.AppResources;
import com.draroro.MainApplication;
import com.draroro.manager.UserSession;

/**
 * activity基类: toolbar、加载框、提示及切换动画
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected ProgressDialog loadingDialog;
    /**
     * Used by showLoading when it is given no message; empty by default.
     */
    protected String loadingMessage = "";


    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: at density
        // 1.5, 3 dp gives 4.5 + 0.5 = 5.
        return (int) (scale * dp + 0.5f);
    }

    public <T extends View> T findChildView(View parentView, @IdRes int id) {
        return parentView.findViewById(id);
    }

    /**
     * Needs an action bar already set, from initToolbar or the theme; otherwise
     * getSupportActionBar returns null and this throws.
     */
    protected void setHomeEnabled(boolean enabled) {
        getSupportActionBar().setDisplayShowHomeEnabled(enabled);
        getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    public <T extends View> T findView(@IdRes int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment.
        return (T) findViewById(id);
    }

    /**
     * Calls the base finish directly, so the slide-out transition added in finish is not applied.
     */
    public void finishWithoutAnimation() {
        super.finish();
    }


    /**
     * Does nothing if the layout has no toolbar view. When a title view exists, the action bar's
     * own title is hidden and onTitleChanged writes titles into that view instead.
     */
    protected void initToolbar() {
        toolbar = findView(AppResources.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(BaseActivity.this));
            toolbarTitle = toolbar.findViewById(AppResources.id.toolbarTitle);
            if (toolbarTitle != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }

    public void dismissLoading() {
        // A no-op when the dialog was never created or is already hidden.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    }

    public void showLoading(String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = loadingMessage;
        }
        // One dialog is created lazily and reused; touches outside it do not cancel it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Hides a dialog already on screen before the new message is set and the dialog is shown
        // again.
        dismissLoading();
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so the closing screen slides out to the right.
        overridePendingTransition(AppResources.anim.in_from_left, AppResources.anim.out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with removeActivity in onDestroy.
        UserSession.getInstance().addActivity(this);

        ((MainApplication) getApplication()).onActivityCreated(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog still showing (dismissLoading skips it while finishing) goes with the
        // activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        UserSession.getInstance().removeActivity(this);

        ((MainApplication) getApplication()).onActivityDestroyed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        ((MainApplication) getApplication()).onActivityPaused(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        ((MainApplication) getApplication()).onActivityRestarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Marks this activity as top each time it comes to the foreground.
        UserSession.getInstance().setTopActivity(this);

        ((MainApplication) getApplication()).onActivityResumed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        ((MainApplication) getApplication()).onActivityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        ((MainApplication) getApplication()).onActivityStopped(this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Only takes effect when initToolbar found a title view.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

        // Starts made through these overrides use the slide-in-from-right transition;
        // startActivityForResult does the same.
        overridePendingTransition(AppResources.anim.in_from_right, AppResources.anim.out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);

        overridePendingTransition(AppResources.anim.in_from_right, AppResources.anim.out_to_left);
    }
}
