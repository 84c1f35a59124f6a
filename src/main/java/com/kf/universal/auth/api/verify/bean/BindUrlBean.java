package com.kf.universal.auth.api.verify.bean;

/** Answer of /channel/bind: the page where the channel account is bound. */
public class BindUrlBean {
    public int errno;
    public String errmsg;
    public String url;
}
