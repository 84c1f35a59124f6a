/*
 * Singleton that forwards load requests to a Loader fetched once from ServiceLocator, so callers
 * need no reference to the implementation.
 */
package com.didi.payment.base.dispatch;

import android.content.Context;

import com.didi.payment.base.util.ServiceLocator;

public class Dispatcher {

    /**
     * The nested holder class delays creating the instance until getInstance is first called.
     */
    private static class Holder{
        private static final Dispatcher INSTANCE = new Dispatcher();
    }

    private Dispatcher(){

    }

    public static Dispatcher getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Looked up once when the instance is built; if null, both load methods return without ever
     * calling the listener.
     */
    private Loader loader = ServiceLocator.getInstance().getService(Loader.class);

    public void load(Context context, String params, ResultListener listener) {
        if(loader != null){
            loader.load(context,params,listener);
        }
    }

    public void load(ResultListener listener) {
        if(loader != null){
            loader.load(listener);
        }
    }
}
