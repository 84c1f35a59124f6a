/*
 * Shows an empty or error state for address lists: an error image and title, a list of fallback
 * items, and an optional add-address entry. A tap on the error area reaches the empty click
 * listener only while clicks are enabled. A tap on a list row is routed by the item's type, either
 * to that same click listener or to the address listener. Showing the add-address entry reports a
 * show event, and tapping it reports a click event before the address listener is notified.
 */
package com.sdk.address.widget.empty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.address.address.AddressTrack;
import com.sdk.address.widget.EmptyViewItem;

import java.util.ArrayList;

public class EmptyView<T> extends FrameLayout
{
    private View                 errorLayout        = null;

    private ImageView            errorImage         = null;

    private TextView             errorTitle         = null;

    private RelativeLayout       addAddressLayout   = null;

    private ListView             errorList          = null;

    private OnClickListener      emptyClickListener = null;

    private EmptyAddressListener emptyAddressListener = null;

    private ArrayList<EmptyViewItem> items = null;

    /**
     * Gates only the error layout's own click. List row clicks ignore it.
     */
    private boolean clickEnabled = true;

    public void setEmptyClickListener(OnClickListener listener)
    {
        this.emptyClickListener = listener;
    }

    public void setEmptyAddressListener(EmptyAddressListener emptyAddressListener){
        this.emptyAddressListener = emptyAddressListener;
    }
    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The layout is inflated into this view, so every findViewById below searches it. The
        // lookups that are not null-checked assume those ids exist in the layout.
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_view_empty_new, this);

        errorImage = findViewById(R.id.image_error);

        errorLayout = findViewById(R.id.layout_error);
        errorLayout.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                if (null != emptyClickListener && clickEnabled) {
                    emptyClickListener.onClick(v);
                }
            }
        });

        errorTitle = findViewById(R.id.text_error_title);

        addAddressLayout = findViewById(R.id.report_add_new_title);

        errorList = findViewById(R.id.list_error);
        errorList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                try {
                    // The adapter must hold EmptyViewItem objects. Any other type throws
                    // ClassCastException, which is caught below and only printed.
                    EmptyViewItem item = (EmptyViewItem) parent.getAdapter().getItem(position);
                    if(item == null){
                        return;
                    }
                    // Type 2 goes to the empty click listener with the tapped row view. Types 1
                    // and 3 both pass item.address to onAddressSelected. Any other type does
                    // nothing.
                    if (item.emptyViewType == 2) {
                        if (emptyClickListener != null) {
                            emptyClickListener.onClick(view);
                        }
                    }else if (item.emptyViewType == 1){
                        if (emptyAddressListener != null) {
                            emptyAddressListener.onAddressSelected(item.address);
                        }
                    }else if (item.emptyViewType == 3){
                        if (emptyAddressListener != null) {
                            emptyAddressListener.onAddressSelected(item.address);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void showError(CharSequence text)
    {
        errorLayout.setVisibility(View.VISIBLE);
        // The title text is always replaced, but the title is only made visible for non-empty text
        // and is never hidden here. A title that is already visible therefore stays visible and
        // shows empty text.
        errorTitle.setText(text);
        if (!TextUtils.isEmpty(text)) {
            if (errorTitle.getVisibility() == View.GONE) {
                errorTitle.setVisibility(VISIBLE);
            }
        }
        // An error replaces the list; setItems makes the list visible again.
        errorList.setVisibility(View.GONE);
    }

    /**
     * Shows the items in the list (each by its title); a click on one is routed by its type.
     */
    public void setItems(ArrayList<EmptyViewItem> items) {
        this.items = items;
        // With simple_list_item_1, an ArrayAdapter shows each item through its toString().
        errorList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        errorList.setVisibility(View.VISIBLE);
    }

    public void hideAddAddress() {
        // Both add-address methods do nothing when the inflated layout has no such view.
        if (addAddressLayout == null) {
            return;
        }
        addAddressLayout.setVisibility(View.GONE);
    }

    public void showAddAddress(final String pageId, final String sectionId, final int source) {
        if (addAddressLayout == null) {
            return;
        }
        addAddressLayout.setVisibility(View.VISIBLE);
        AddressTrack.reportAddAddressShow(pageId, sectionId, 2, source);
        // Each call replaces the previous click listener, so clicks report the page id, section id
        // and source from the latest call.
        addAddressLayout.setOnClickListener(clicked -> trackAddAddressClick(pageId, sectionId, source, clicked));
    }

    private void trackAddAddressClick(final String pageId, final String sectionId,
                                              final int source, final View clicked) {
        // 统计点击添加入口
        AddressTrack.reportAddAddressClick(pageId, sectionId, 2, source);
        if (emptyAddressListener != null) {
            emptyAddressListener.onAddAddressClick();
        }
    }

    public void setErrorImg(int resId)
    {
        errorImage.setImageResource(resId);
    }

    /**
     * 新增常去地址入口，设置页面是否显示入口
     */
    public void setAddAddressVisable(boolean visible) {
        if(addAddressLayout != null){
            addAddressLayout.setVisibility(visible?VISIBLE:GONE);
            if(visible) {
                // An entry event is reported on every call with true, including repeated calls.
                AddressTrack.reportAddAddressEntry(2);
            }
        }
    }


    /**
     * 设置空态点击事件状态
     */
    public void setEnsbleErrorViewClick(boolean enable){
        clickEnabled = enable;
    }

    public interface EmptyAddressListener<T>{
        void onAddressSelected(T address);
        void onAddAddressClick();
    }
}
