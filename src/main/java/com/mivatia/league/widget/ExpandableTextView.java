/*
 * Shows a block of text collapsed to a maximum number of lines, with a toggle button beneath it,
 * and animates between the collapsed and full heights. The layout must be inflated with children
 * whose ids are expandable_text and expand_collapse, which onFinishInflate looks up. setText sets
 * needsMeasure, and the next onMeasure measures the text uncapped: if it fits within
 * collapsedMaxLines the button stays hidden, otherwise the full text height and the collapsed
 * height are recorded. Clicking the button flips collapsed, records the state in expandStates when
 * that array is set, and runs ExpandAnimation, which resizes this layout while fading the text
 * back to full opacity. Touches to the children are intercepted until the animation ends.
 */
package com.mivatia.league.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.league.R;
import com.mivatia.league.StyleableAttrs;
import com.mivatia.league.util.ViewUtils;

/**
 * 可展开收起的textview
 *
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = ExpandableTextView.class.getSimpleName();

    /*默认文本显示的最大行数*/
    private int collapsedMaxLines;

    /**展开动画执行时间*/
    private int animDuration;

    /**动画开始时内容文本的透明度*/
    private float fadeAlpha;

    /**实际上上文textview对象*/
    protected TextView contentView;

    /**展开textview对象*/
    protected TextView expandButton;

    /**收起状态*/
    private boolean collapsed = true;

    /*需要测量*/
    private boolean needsMeasure;

    private int collapsedHeight;

    /**
     * Height of the uncapped text including compound padding, taken from calculateTextHeight.
     */
    private int fullTextHeight;

    /**
     * True from a click until the animation ends; onInterceptTouchEvent returns it so children get
     * no taps in between.
     */
    private boolean animating;

    private String expandText;

    private String collapseText;

    private ExpandStateListener expandStateListener;

    /**列表展开位置保存*/
    private SparseBooleanArray expandStates;

    /**
     * Height of everything in this layout besides the text view, read after layout;
     * ExpandAnimation subtracts it when sizing the text.
     */
    private int heightOffset;

    /**
     * Key under which the collapsed state is stored in expandStates.
     */
    private int position;

    private static boolean supportsViewAlpha() {
        // View.setAlpha exists from API 11 on; older versions take the animation fallback below.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    @TargetApi(11)
    private static void setViewAlpha(View v, float alpha) {
        if (supportsViewAlpha()) {
            v.setAlpha(alpha);
        } else {
            // A zero-length AlphaAnimation with fillAfter holds the given alpha where setAlpha is
            // unavailable.
            AlphaAnimation alphaAnim = new AlphaAnimation(alpha, alpha);
            alphaAnim.setDuration(0);
            alphaAnim.setFillAfter(true);
            v.startAnimation(alphaAnim);
        }
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(attrs);
    }

    private static int calculateTextHeight(@NonNull TextView view) {
        // getLineTop(lineCount) is the bottom of the last line, which is the whole text height; it
        // needs a non-null layout, so it is only called after a measure pass.
        return view.getLayout().getLineTop(view.getLineCount()) + view.getCompoundPaddingTop() + view.getCompoundPaddingBottom();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        contentView = (TextView) findViewById(R.id.expandable_text);
        expandButton = (TextView) findViewById(R.id.expand_collapse);
        // The label follows collapsed: expandText while collapsed, collapseText while expanded.
        expandButton.setText(collapsed ? expandText : collapseText);
        expandButton.setOnClickListener(this);
    }

    /*从xml里面加载控件属性值*/
    private void parseAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.ExpandableTextViewStyleable.ExpandableTextView);
        // Attributes are read by index: max lines default 8, duration 300 ms, start alpha 0.7,
        // then the two button labels, which get built-in defaults below when absent.
        collapsedMaxLines = a.getInt(0, 8);
        animDuration = a.getInt(1, 300);
        fadeAlpha = a.getFloat(2, 0.7f);
        expandText = a.getString(3);
        collapseText = a.getString(4);
        if (expandText == null) {
            expandText = "展开全文";
        }
        if (collapseText == null) {
            collapseText = "收起";
        }
        a.recycle();
        setOrientation(VERTICAL);
        // The view stays hidden until setText gets non-empty text.
        this.setVisibility(GONE);
    }

    @Nullable
    public CharSequence getText() {
        // Returns "" when no child text view was found at inflation.
        return contentView == null ? "" : contentView.getText();
    }

    @Override
    public void onClick(final View v) {
        // Clicks are ignored while the button is hidden, which is when the text fits.
        if (expandButton.getVisibility() != VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        expandButton.setText(collapsed ? expandText : collapseText);
        if (expandStates != null) {
            // The stored value is collapsed itself, so true marks a collapsed row.
            expandStates.put(position, collapsed);
        }
        animating = true;
         Animation animation;
        if (collapsed) {
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // The expand target adds the hidden text height: a 400 px layout with a 320 px text
            // view and 900 px of full text animates to 400 + 900 − 320 = 980 px.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - contentView.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the filled-after animation once the final height is in the layout
                // params.
                clearAnimation();
                animating = false;
                if (expandStateListener != null) {
                    // The listener receives the inverse of the collapsed field.
                    expandStateListener.onExpandStateChanged(contentView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The fade starts at fadeAlpha; applyTransformation raises it toward 1.
                setViewAlpha(contentView, fadeAlpha);
            }
        });
        // Cancels any running animation before starting the new one.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onFinishInflate() {
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting during animation keeps clicks away from the text and the button while the
        // heights change.
        return animating;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first measure after setText on a visible view takes the slow path; other passes
        // measure normally with whatever caps are set.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            needsMeasure = false;
            expandButton.setVisibility(GONE);
            // The line cap is lifted so this measure sees the full line count.
            contentView.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (contentView.getLineCount() <= collapsedMaxLines) {
                // The text fits: the button stays GONE and the uncapped measure stands.
                return;
            }
            fullTextHeight = calculateTextHeight(contentView);
            if (collapsed) {
                // Lines are capped only in the collapsed state; an expanded view keeps its full
                // text and just shows the button.
                contentView.setMaxLines(collapsedMaxLines);
            }
            expandButton.setVisibility(VISIBLE);
            // A second measure, with the cap and the visible button, gives the real size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (collapsed) {
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so it runs after layout and reads real heights; the difference
                        // covers the button and any other non-text height.
                        heightOffset = getHeight() - contentView.getHeight();
                    }
                });
                // This layout's height with the lines capped and the button visible. Collapsing
                // animates back to it.
                collapsedHeight = this.getMeasuredHeight();
            }
        }
    }

    /***
     * 设置内容文本的点击事件
     */
    public void setContentClickListener(View.OnClickListener l) {
        contentView.setOnClickListener(l);
    }

    public void setOnExpandStateChangeListener(@Nullable ExpandStateListener listener) {
        expandStateListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            // Horizontal is rejected because the text and the button are stacked vertically.
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }



    public void setText(@Nullable CharSequence text) {
        // The next onMeasure must re-check the line count for the new text.
        needsMeasure = true;
        this.contentView.setText(text);
        ViewUtils.adjustTextView(contentView, 5);
        // Empty or null text hides the whole view.
        this.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Resets the fixed pixel height that ExpandAnimation wrote into the layout params, so the
        // view wraps the new text; this needs layout params to be set already.
        this.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
        this.requestLayout();
    }

    public interface ExpandStateListener {
        /**
         * isExpanded is true after expanding and false after collapsing.
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    class ExpandAnimation extends Animation {
        private final View targetView;
        private final int startHeight;
        private final int endHeight;

        public ExpandAnimation(View targetView, int startHeight, int endHeight) {
            this.targetView = targetView;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            // The duration comes from the outer view's animDuration attribute.
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation: going from 400 to 980 px, interpolatedTime 0.5 gives 690 px.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // The text view's height cap follows the layout height minus heightOffset, so the text
            // shows as much as fits at each frame.
            contentView.setMaxHeight(newHeight - heightOffset);
            // The fade is skipped when the start alpha is already 1. Example: fadeAlpha 0.7 at the
            // halfway point gives 0.85.
            if (Float.compare(fadeAlpha, 1.0f) != 0) {
                setViewAlpha(contentView, fadeAlpha + ((1.0f - fadeAlpha) * interpolatedTime));
            }
            // Writes a fixed pixel height into the layout params; setText resets it to
            // wrap_content.
            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the animation framework that this animation changes the view's size.
            return true;
        }
    }

}
