package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.ArrayList;
import java.util.List;

/** One page of a message-box tab, with the box's tabs. */
public class PagerInfo extends BaseNetResponse {
    public Data data;

    public static class Data {
        public ArrayList<HomeMsg> mList;
        public List<Tab> mTabDatas;
    }

    /** A tab of the message box. */
    public static class Tab {
    }
}
