package com.sdk.address.widget;

import com.sdk.poibase.model.RpcPoi;

/**
 * An item of the empty view's list: type 1 or 3 is an address to pick, type 2 an action that goes to
 * the empty view's click listener. The list shows its title.
 */
public class EmptyViewItem {
    public int emptyViewType;

    public String title;

    public RpcPoi address;

    public EmptyViewItem(int emptyViewType, String title, RpcPoi address) {
        this.emptyViewType = emptyViewType;
        this.title = title;
        this.address = address;
    }

    @Override
    public String toString() {
        return title;
    }
}
