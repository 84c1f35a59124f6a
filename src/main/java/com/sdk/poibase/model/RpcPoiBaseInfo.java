package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiBaseInfo implements Serializable {
}
