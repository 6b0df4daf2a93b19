/*
 * Places children from left to right with a 10dp gap before each, starting a new row when a
 * child's right edge would reach the available width. onMeasure computes each child's rectangle,
 * stores it in childBounds keyed by the view, and sets this view's height to the last child's
 * bottom. onLayout only copies those stored rectangles onto the children and ignores
 * RelativeLayout rules.
 */
package com.mivatia.league.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.draroro.util.ViewUtils;

import java.util.Hashtable;

public class FlowLayout extends RelativeLayout {
    int curLeft;
    int curRight;
    int curTop;
    int curBottom;
    private class ChildBounds{
        int left;
        int top;
        int right;
        int bottom;
    }

    /**
     * Filled in onMeasure and read in onLayout, so layout depends on a prior measure of the same
     * children.
     */
    Hashtable<View,ChildBounds> childBounds=new Hashtable<View,ChildBounds>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int computeChildLeft(int position, int actualPosition){
        if(position>0){
            // Recursive sum, where position is the child's index within its row: with 10dp = 30 px
            // and widths 100 and 150, positions 0, 1 and 2 give 30, 160 and 340.
            return computeChildLeft(position-1,actualPosition-1)+getChildAt(actualPosition-1).getMeasuredWidth()+ ViewUtils.dp2px(10);
        }else{
            return ViewUtils.dp2px(10);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for(int i=0;i<count;i++){
            View view=getChildAt(i);

            ChildBounds bounds=childBounds.get(view);
            if(bounds!=null){
                view.layout(bounds.left,bounds.top,bounds.right,bounds.bottom);
            }else{
                Log.i("MyLayout", "error");
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children first, so their measured widths and heights are
        // available below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        curLeft=0;
        curRight=0;
        curTop=0;
        curBottom=0;
        int childCount=getChildCount();
        int lastCarry=0;
        for(int i=0; i<childCount; i++){
            ChildBounds bounds = new ChildBounds();
            View view = getChildAt(i);
            // i − lastCarry is the child's index within the current row.
            curLeft = computeChildLeft(i-lastCarry,i);
            curRight = curLeft + view.getMeasuredWidth();
            // On wrap, the child restarts at the left margin and the row top moves down by this
            // child's height plus 10dp.
            if(curRight>=width){
                curLeft=computeChildLeft(0,i);
                curRight = curLeft + view.getMeasuredWidth();
                curTop = curTop + getChildAt(i).getMeasuredHeight()+ ViewUtils.dp2px(10);
                lastCarry=i;
            }
            curBottom = curTop + view.getMeasuredHeight();
            bounds.left = curLeft;
            bounds.top = curTop;
            bounds.right = curRight;
            bounds.bottom = curBottom;
            childBounds.put(view, bounds);
        }
        // The width is the spec size; with no children the height is 0.
        setMeasuredDimension(width,curBottom);
    }
}
