/*
 * Pull-to-refresh header that switches among an arrow, a spinner and a success icon, with a status
 * text, as the refresh host reports progress through the RefreshHeader callbacks. onPrepare
 * records the header height, and onPositionChange compares the pull distance with it to flip the
 * arrow and switch between two prompts. onRefreshing shows the spinner, onComplete shows the
 * success icon, and onHide hides all three indicators. The arrowFlipped flag keeps each rotate
 * animation from restarting on every position update.
 */
package com.draroro.uirecyclerView.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroro.AppResources;
import com.draroro.uirecyclerView.RefreshHeader;

/**
 * 经典下拉刷新头部,文字,图片都可以通过重写该类做相应定制~
 */
public class RefreshHeaderView extends RelativeLayout implements RefreshHeader {

    private Animation rotateDownAnimation;
    private Animation rotateUpAnimation;
    private TextView statusText; // 状态字体
    private ImageView arrowImage;// 箭头
    private ImageView successImage;// 成功标志
    private ProgressBar progressBar; // 进度条
    private int headerHeight; // 头部高度
    /**
     * Tracks whether the arrow currently points up, so each rotation runs once per crossing of the
     * header height rather than on every move.
     */
    private boolean arrowFlipped = false; // 箭头是否翻转了

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates the layout into this RelativeLayout itself, so the lookups below find its
        // children. Both animations are loaded once and reused.
        inflate(context, AppResources.layout.layout_uirecyclerview_classic_refresh_header_view, this);
        statusText = findViewById(AppResources.id.tvRefresh);
        arrowImage = findViewById(AppResources.id.ivArrow);
        successImage = findViewById(AppResources.id.ivSuccess);
        progressBar = findViewById(AppResources.id.progressbar);
        rotateUpAnimation = AnimationUtils.loadAnimation(context, AppResources.anim.rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(context, AppResources.anim.rotate_down);
    }

    @Override
    public void onRefreshing() {
        successImage.setVisibility(View.GONE);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        statusText.setText("正在刷新...");
    }

    @Override
    public void onPrepare(boolean movingToRefreshing, int headerHeight, int y) {
        // Kept for onPositionChange, which uses it as the threshold between the two prompts.
        this.headerHeight = headerHeight;
        progressBar.setIndeterminate(false);
    }

    @Override
    public void onPositionChange(boolean isComplete, boolean isTouch, int y) {
        // After completion, position changes leave the success state untouched.
        if (!isComplete) {
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            successImage.setVisibility(View.GONE);
            // Example: with headerHeight 120, y 100 keeps the arrow down, or rotates it back if it
            // was flipped. y 130 rotates it up once, and a later y 140 only sets the text again.
            if (y <= headerHeight) { // 没有滑出headerHeight可刷新头部区域
                if (arrowFlipped) {
                    // Stops any rotation still in progress before the reverse one starts.
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDownAnimation);
                    arrowFlipped = false;
                }
                statusText.setText("下拉刷新");
            } else {
                statusText.setText("松开刷新");
                if (!arrowFlipped) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUpAnimation);
                    arrowFlipped = true;
                }

            }
        }

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onComplete() {
        // Resetting the flag lets the next pull start from a down-pointing arrow without a
        // rotate-down animation.
        arrowFlipped = false;
        successImage.setVisibility(View.VISIBLE);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        statusText.setText("刷新完成");
    }

    @Override
    public void onHide() {
        // Hides all three indicators and clears the arrow state; the status text keeps its last
        // value.
        arrowFlipped = false;
        successImage.setVisibility(View.GONE);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
