/*
 * Keeps a clear icon at the end of the box shown only while the box holds text, and clears the
 * text when the icon is tapped. Each text change runs updateClearButton. That method sets the
 * icon's visibility, attaches or removes it as the end compound drawable, and refreshes the
 * accessibility helper. Hover, key and focus events go to the helper first, so a screen reader can
 * reach the icon as its own item; both the touch path and the helper end in onCloseClick.
 */
package com.sdk.address.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.sdk.address.R;
import com.sdk.address.widget.accessibility.ClearButtonAccessHelper;
import com.sdk.address.widget.accessibility.CloseListener;

/**
 * The address search box: a clear button at its end while it holds text, which a tap or a screen
 * reader's click (through ClearButtonAccessHelper) uses to clear the text.
 */
public class SearchEditText extends AppCompatEditText implements CloseListener {
    private final Drawable clearDrawable;
    private final ClearButtonAccessHelper accessHelper;

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.poi_one_address_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        accessHelper = new ClearButtonAccessHelper(this, this, clearDrawable, this);
        ViewCompat.setAccessibilityDelegate(this, accessHelper);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        // Text given in the layout attributes is set inside super(), before the watcher exists, so
        // the icon state is set once here.
        updateClearButton();
    }

    private void updateClearButton() {
        boolean show = length() > 0;
        clearDrawable.setVisible(show, false);
        setCompoundDrawables(null, null, show ? clearDrawable : null, null);
        accessHelper.invalidateRoot();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon's visibility gates the tap, so an empty box has no hit area. The hit area is
        // the icon-wide strip inside the right padding: in a 400px box with 20px padding and a
        // 48px icon, any x above 332 counts.
        if (event.getAction() == MotionEvent.ACTION_UP && clearDrawable.isVisible()
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            onCloseClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        return accessHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return accessHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        accessHelper.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onCloseClick() {
        setText("");
    }
}
