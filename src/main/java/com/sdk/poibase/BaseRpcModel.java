/*
 * Wraps an RPC service factory built from a Context. Services it creates are returned as dynamic
 * proxies that route every call through RpcInvocationHandler. Named clients and the context are
 * read back from the same factory.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.lang.reflect.Proxy;

public class BaseRpcModel {

    /**
     * RPC客户端
     */
    protected RpcServiceFactory rpcClient = null;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public BaseRpcModel(Context context) {
        // A null context fails here at once, so the factory field is set after construction unless
        // a subclass later resets it.
        if (context == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }
        rpcClient = new RpcServiceFactory(context);
    }

    /**
     * 获取rpcservice实体
     *
     * @param clazz   rpc接口类
     * @param address rpc服务字符串描述
     * @param <T>     rpc服务接口
     * @return rpc service
     */
    public <T extends RpcService> T createRpcProxy(Class<T> clazz, String address) {
        RpcService service = rpcClient.newRpcService(clazz, address);
        RpcInvocationHandler handler = new RpcInvocationHandler(service);
        // The proxy implements every interface of the concrete service class. The cast to T is
        // unchecked, so a caller gets a ClassCastException on use unless clazz is among those
        // interfaces.
        return (T) Proxy.newProxyInstance(service.getClass().getClassLoader(), service.getClass().getInterfaces(), handler);
    }

    /**
     * 获取rpcservice实体
     *
     * @param service 服务name
     * @param <T>     rpc服务接口
     * @return rpc service
     */
    public <T extends RpcClient<? extends RpcRequest, ? extends RpcResponse>> T getRpcService(String service) {
        // Returns null for a null or empty name, and when the factory is absent, without asking
        // the factory.
        return !TextUtils.isEmpty(service) && rpcClient != null
                ? rpcClient.getRpcClient(service)
                : null;
    }

    /**
     * get Context
     *
     * @return Context
     */
    public Context getContext() {
        return rpcClient == null ? null : rpcClient.getContext();
    }

}
