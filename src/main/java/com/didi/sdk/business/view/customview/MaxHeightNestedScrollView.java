/*
 * A NestedScrollView whose measured height can be capped. A positive maxHeight, taken from the
 * maxHeight XML attribute or from setMaxHeight, limits the height spec passed to the parent's
 * measurement.
 */
package com.didi.sdk.business.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.didi.sdk.business.view.R;

public class MaxHeightNestedScrollView extends NestedScrollView {

    /**
     * In pixels; zero or a negative value means no cap, and it stays 0 when the context-only
     * constructor is used.
     */
    private int maxHeight;

    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MaxHeightNestedScrollView, 0, 0);

        try {
            maxHeight = styledAttributes
                    .getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0);
        } finally {
            // Runs in finally so the TypedArray is recycled even if reading the dimension throws.
            styledAttributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (0 < maxHeight) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Example: with maxHeight 300, a spec size of 800 becomes AT_MOST 300 whatever its
            // original mode, while a spec of 200 stays unchanged.
            if (height > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Requests a new layout so the new cap applies on the next measure pass.
        requestLayout();
    }
}
