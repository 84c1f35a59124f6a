package com.kf.universal.auth.api.verify.bean;

/** Answer of code2UnionId: the union id the auth code stands for. */
public class UnionIdBean {
    public int errno;
    public String errmsg;
    public String unionId;
}
