package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The switch between search results and the search record on the way-point page. */
public class SearchRecordSwitchView extends FrameLayout {

    public SearchRecordSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
