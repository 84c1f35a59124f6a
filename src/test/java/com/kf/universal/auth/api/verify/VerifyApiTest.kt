/*
 * Checks that VerifyApiImpl's pay-channel calls reach the backend that BackendTest starts, and
 * that the replies are parsed into beans. Each test starts a request through call(), which waits
 * on the main looper until the callback has fired and then returns the parsed bean. It then reads
 * the query parameters the backend recorded, through sent. PayRoutes is shared state: sent
 * reflects whichever request ran last, so each parameter check must follow the call it is meant to
 * inspect.
 */
package com.kf.universal.auth.api.verify

import com.didi.sdk.business.api.UserSession
import com.didichuxing.foundation.rpc.RpcService
import com.peltelin.backend.BackendTest
import com.peltelin.backend.PayRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** The pay-channel calls through the RPC layer; the channels stand-in binds nothing. */
@RunWith(RobolectricTestRunner::class)
class VerifyApiTest : BackendTest() {
    private val api = VerifyApiImpl(RuntimeEnvironment.getApplication())
    /**
     * A getter, not a stored value: each read takes the newest entry of PayRoutes.channelCalls, so
     * it must be read after the awaited call, and last() throws if nothing has been recorded yet.
     */
    private val sent get() = PayRoutes.channelCalls.last()

    private fun <T> call(start: (RpcService.Callback<T>) -> Unit): T {
        // got starts as Unit rather than null, so a success whose result is null still ends the
        // wait; only a value other than Unit counts as a reply.
        var got: Any? = Unit
        start(object : RpcService.Callback<T> {
            override fun onSuccess(result: T) { got = result }
            // With T erased the cast below does not check the type, so a stored IOException is
            // handed back as T and fails only at the caller's first typed use.
            override fun onFailure(e: IOException) { got = e }
        })
        awaitMain { got != Unit }
        @Suppress("UNCHECKED_CAST") return got as T
    }

    @Test fun channelList() {
        val bean = call { api.getChannelList("driver", "tk", 7, true, 1, it) }
        assertEquals(listOf(false, false), bean.businessChannelList.map { it.bound })
        // Every argument is expected as a string parameter, e.g. the Int 7 as "7" and the Boolean
        // true as "true", each under its own name.
        assertEquals(listOf("tk", "7", "driver", "true", "1"), listOf("token", "unifiedProductId", "appSource", "scene", "displayOpenChannel").map { sent[it] })
        call { api.getChannelList(it) }
        // The one-argument overload sends no token and is expected to default to product 0, scene
        // false and displayOpenChannel 0; appSource is not compared here.
        assertEquals(listOf(null, "0", "false", "0"), listOf("token", "unifiedProductId", "scene", "displayOpenChannel").map { sent[it] })
    }

    @Test fun bindChannel() {
        val bean = call { api.bindChannel(134, "tk", it) }
        // The bind reply carries the wallet bind page with the channel id as its only query
        // parameter.
        assertEquals("/web_wallet/passenger/pay/channel/bind/page?channel_id=134", bean.url)
        assertEquals("tk", sent["token"])
    }

    @Test fun verifyIdentity() {
        val bean = call { api.verifyIdentity(134, "tk", 7, 2, "ac1", it) }
        assertEquals(false to "channel 134 not bound", bean.verified to bean.errmsg)
        // op_type 2 is passed through, and open_id is absent because this overload takes none.
        assertEquals(listOf("2", "ac1", null), listOf("op_type", "auth_code", "open_id").map { sent[it] })
        call { api.verifyIdentity(134, "tk", 7, 9, "x", it) }
        // With op_type 9 the parameter is dropped altogether rather than sent as "9".
        assertEquals(null, sent["op_type"])
        UserSession.getInstance().token = "tk-9" // the host's token reaches the call through ParamUtils
        // verifyChannelIdentity has no token argument, so the token in the request can only come
        // from the session set just above.
        assertEquals(false, call { api.verifyChannelIdentity(133, 7, it) }.verified)
        assertEquals(listOf("133", "tk-9"), listOf("channel_id", "token").map { sent[it] })
    }

    @Test fun unionId() {
        // getUnionId answers from PayRoutes.unionIds by its second argument.
        PayRoutes.unionIds["c1"] = "u-1"
        assertEquals("u-1", call { api.getUnionId("wxapp", "c1", it) }.unionId)
        // An unknown key still arrives through onSuccess, with errno 40029 in the bean rather than
        // as an IOException.
        assertEquals(40029, call { api.getUnionId("wxapp", "bad", it) }.errno)
    }
}
