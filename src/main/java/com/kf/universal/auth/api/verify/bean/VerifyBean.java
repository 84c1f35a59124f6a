package com.kf.universal.auth.api.verify.bean;

import java.util.List;

/** Answer of /v2/channel/list: the pay channels the product offers and whether each is bound. */
public class VerifyBean {
    public int errno;
    public String errmsg;
    public List<Channel> businessChannelList;

    public static class Channel {
        public int channelId;
        public String name;
        public boolean bound;
    }
}
