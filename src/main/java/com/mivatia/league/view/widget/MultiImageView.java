/*
 * Shows a list of image URLs, loaded through Glide, as a grid of image views built in code. A
 * single image is shown alone, up to two thirds of the container width wide and at most that tall,
 * with its aspect ratio kept. Several images are laid out in square cells, three per row, or two
 * per row when there are exactly four. Cell sizes depend on the static containerWidth, which every
 * instance shares and which is learned from the first measure pass that yields a positive width.
 * Before that, setList only adds an empty placeholder, and onMeasure rebuilds the children once
 * the width is known; taps reach the listener with the image's position.
 */
package com.mivatia.league.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.draroro.util.ViewUtils;
import com.mivatia.league.App;
import com.mivatia.league.R;

import java.util.List;

/**
 *多图片显示控件
 *
 */
public class MultiImageView extends LinearLayout {
    /**图片区域宽度*/
    public static int containerWidth = 0;

    /**存放图片url容器**/
    private List<String> imageUrls;

    /*列表项的点击监听器*/
    private OnItemClickListener itemClickListener;

    /**图片宽度*/
    private int imageSize = 0;

    /*单张图片大小*/
    private int singleImageSize;

    /*图片间距*/
    private int spacing = ViewUtils.dp2px(3);

    /*图片列数*/
    private int columnCount = 3;

    /*单行列表布局*/
    private LayoutParams rowParams;

    /*单个图片布局列表*/
    private LayoutParams singleImageParams;

    /*列表第一个布局参数*/
    private LayoutParams firstColumnParams;

    /*列表其他位置布局*/
    private LayoutParams imageParamsWithMargin;

    /*列表项点击事件*/
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 计算测量时图片区域最大宽度
     */
    private int resolveSize(int measureSpec) {
        int specModel = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        int retSize = 0;
        if (specModel == MeasureSpec.EXACTLY) {
            retSize = specSize;
        } else {
            if (specModel == MeasureSpec.AT_MOST) {
                retSize = Math.min(retSize, specSize);
            }
        }
        return retSize;
    }

    /**
     * 生成显示子图片的imageview
     */
    private ImageView createImageView(final int position, boolean scale) {
        String imageUrl = imageUrls.get(position);
        ImageView imageView = new ImageView(getContext());
        //默认类型
        if (scale) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Cells whose position is divisible by the column count start a row and get no left
            // margin; the rest get a left margin of spacing. Example: with three columns,
            // positions 0 and 3 start rows.
            imageView.setLayoutParams((position % columnCount) == 0 ? firstColumnParams : imageParamsWithMargin);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            // A lone image keeps its aspect ratio through adjustViewBounds and is capped in height
            // at the same two-thirds size used for its width.
            imageView.setMaxHeight(singleImageSize);
            imageView.setLayoutParams(singleImageParams);
        }
        // The lambda captures this image's position, so the listener receives its index in
        // imageUrls.
        imageView.setOnClickListener(v -> onItemClicked(position, v));
        // The URL passes through App.getImageUrl before loading; colorBG shows while loading, and
        // the load is not animated.
        Glide.with(getContext())
                .load(App.getInstance().getImageUrl(imageUrl))
                .dontAnimate()
                .placeholder(R.color.colorBG)
                .into(imageView);
        return imageView;
    }

    /*初始化布局参数*/
    private void initLayoutParams() {
        singleImageParams = new LayoutParams(singleImageSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstColumnParams = new LayoutParams(imageSize, imageSize);
        imageParamsWithMargin = new LayoutParams(imageSize, imageSize);
        // Only non-first cells get the left gap, so a full row measures 3 × imageSize + 2 ×
        // spacing, which is the width setList divided up.
        imageParamsWithMargin.setMargins(spacing, 0, 0, 0);
        rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /*循环遍历图片地址集合*/
    private void layoutImages() {
        this.setOrientation(VERTICAL);
        // Rebuilds from scratch on each call, so repeated setList calls do not stack views.
        this.removeAllViews();
        if(containerWidth==0){
            // Before the width is known, one blank child is added whatever the list holds, and
            // onMeasure calls setList again later.
            this.addView(new View(getContext()));
        }else if (imageUrls == null || imageUrls.size() == 0) {
            return;
        } else if (imageUrls.size() == 1) {
            this.addView(createImageView(0, false));
        } else {
            int allCount = imageUrls.size();
            columnCount = 3;
            if (allCount == 4) {
                // Four images form a 2 × 2 grid; the cells keep the one-third size.
                columnCount = 2;
            }
            // Ceiling division: 7 images in 3 columns give 2 + 1 = 3 rows.
            int rowCount = allCount / columnCount + (allCount % columnCount > 0 ? 1 : 0);
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, spacing, 0, 0);
                }
                // A local count shadows the field: the last row holds the remainder, or a full row
                // when the count divides evenly, and every earlier row is reset to full just
                // below. 7 images give rows of 3, 3 and 1; 6 images give 3 and 3.
                int columnCount = allCount % this.columnCount == 0 ? this.columnCount : allCount % this.columnCount;
                if (rowCursor != rowCount - 1) {
                    columnCount = this.columnCount;
                }
                this.addView(rowLayout);
                //本行第一张图片的位置
                int rowOffset = rowCursor * this.columnCount;
                // position = columnCursor + rowCursor × columns, so row 1, column 2 of a
                // three-column grid is image 5.
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    int position = columnCursor + rowOffset;
                    rowLayout.addView(createImageView(position, true));
                }
            }
        }
    }

    /**
     * 单击空间的时候回调点击事件
     */
    void onItemClicked(final int position, final View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 为了得到容器的宽度，需要做一次测量计算，并重新布局
        if (containerWidth == 0) {
            int width = resolveSize(widthMeasureSpec);
            //如果得到的宽度大于0，需要重新获取测量图片的宽高
            if (width > 0) {
                // Because the width is stored in the static field, this measure-then-rebuild path
                // runs only while containerWidth is still 0.
                containerWidth = width;
                if (imageUrls != null && imageUrls.size() > 0) {
                    // Rebuilds the children at the new sizes before super.onMeasure measures them
                    // in this same pass.
                    setList(imageUrls);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setList(List<String> imageUrls) throws IllegalArgumentException {
        // Null throws; an empty list is accepted and leaves no children once the width is known.
        if (imageUrls == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        this.imageUrls = imageUrls;
        // Sizes and layout params are built only when the width is known; otherwise layoutImages
        // adds the placeholder.
        if (containerWidth > 0) {
            // Example: containerWidth 990 px with 9 px spacing gives cells of (990 − 18) / 3 = 324
            // px and a lone image of 660 px.
            imageSize = (containerWidth - spacing * 2) / 3;
            singleImageSize = containerWidth * 2 / 3;
            initLayoutParams();
        }
        this.layoutImages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
