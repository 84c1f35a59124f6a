/*
 * Exposes the clear icon drawn at the right end of an edit text as one virtual accessibility node,
 * so screen readers can focus and activate it. Hit testing and node bounds both use one left edge,
 * computed from the field's width, right padding and the drawable's intrinsic width. When the
 * drawable is hidden or missing, that edge is 0, and 0 means nothing is hit. A click action on the
 * node is forwarded to the close listener.
 */
package com.sdk.address.widget.accessibility;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.sdk.address.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询框清除按钮无障碍辅助类
 */
public class ClearButtonAccessHelper extends ExploreByTouchHelper {

    /**
     * The single virtual id for the clear icon. It is returned by hit testing, listed as the only
     * visible virtual view, and checked before an action is handled.
     */
    private static final int CLOSE_VIRTUAL_ID = 100899;

    private AppCompatEditText editText;

    private Drawable clearDrawable;

    private CloseListener closeListener;

    public ClearButtonAccessHelper(View view, AppCompatEditText editText,
                                   Drawable clearDrawable, CloseListener listener) {
        super(view);

        this.editText = editText;
        this.clearDrawable = clearDrawable;
        this.closeListener = listener;
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        // Integer.MIN_VALUE is ExploreByTouchHelper's invalid id, meaning no virtual view is under
        // the pointer. Example: width 600, right padding 20 and an icon 40 wide give a left edge
        // of 540, so x = 540 misses and x = 541 hits. y is never checked.
        if (x <= getCloseButtonLeft() || getCloseButtonLeft() == 0) {
            return Integer.MIN_VALUE;
        }

        return CLOSE_VIRTUAL_ID;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        if (virtualViewIds == null) {
            virtualViewIds = new ArrayList<>();
        }
        virtualViewIds.clear();
        virtualViewIds.add(CLOSE_VIRTUAL_ID);
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        try {
            // ExploreByTouchHelper requires each populated node to have a description or text and
            // parent bounds. For that reason the fallbacks set an empty description and an empty
            // rect rather than leaving either unset.
            if (editText != null) {
                node.setContentDescription(editText.getContext().getString(R.string.sug_close_access_helper_text));
            } else {
                node.setContentDescription("");
            }

            node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);

            if (editText != null && clearDrawable != null && clearDrawable.isVisible()) {
                if (editText.getPaint() != null && editText.getText() != null) {
                    // Compares the full text width with the icon's left edge, and a positive
                    // difference shifts the bounds right by that amount. Example: text 600 wide
                    // and a left edge of 540 give offset 60, so the bounds run from 600 to right +
                    // 60.
                    float offset = editText.getPaint().measureText(editText.getText().toString()) - getCloseButtonLeft();
                    if (offset > 0) {
                        //发生了左右移动的情况
                        Rect newRect = new Rect((int) (getCloseButtonLeft() + offset), 0, (int) (editText.getRight() + offset), editText.getHeight());
                        node.setBoundsInParent(newRect);
                    } else {
                        node.setBoundsInParent(new Rect(getCloseButtonLeft(), 0, editText.getRight(), editText.getHeight()));
                    }
                } else {
                    node.setBoundsInParent(new Rect(getCloseButtonLeft(), 0, editText.getRight(), editText.getHeight()));
                }
            } else {
                node.setBoundsInParent(new Rect());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Only a click on the clear node is consumed. It returns true even when no listener is
        // set; any other id or action returns false.
        if (virtualViewId == CLOSE_VIRTUAL_ID) {
            if (AccessibilityNodeInfoCompat.ACTION_CLICK == action) {
                if (closeListener != null) {
                    closeListener.onCloseClick();
                }
                return true;
            }
        }

        return false;
    }

    private int getCloseButtonLeft() {
        if (editText != null && clearDrawable != null && clearDrawable.isVisible()) {
            return editText.getWidth() - editText.getPaddingRight() - clearDrawable.getIntrinsicWidth();
        }
        return 0;
    }
}
