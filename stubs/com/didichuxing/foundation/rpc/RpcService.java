// Stand-in for the RPC SDK's service contract (com.didichuxing.foundation.rpc): an RPC interface
// extends it and RpcServiceFactory makes its calls; each result comes back through a Callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
