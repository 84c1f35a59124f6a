package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Hands each call of an address RPC proxy on to the created service, logging which call it was. */
public class RpcInvocationHandler implements InvocationHandler {
    private final RpcService service;

    public RpcInvocationHandler(RpcService service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() != Object.class) {
            TrackLogger.log("PoiRpc", "%s.%s", method.getDeclaringClass().getSimpleName(), method.getName());
        }
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
