package com.kf.universal.auth.api.verify.bean;

/** Answer of the identity-verify calls: whether the channel account is verified. */
public class IdentityBean {
    public int errno;
    public String errmsg;
    public boolean verified;
}
