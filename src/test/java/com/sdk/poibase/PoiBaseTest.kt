/*
 * Robolectric tests, on the backend test base, of the address-selection parameters and their
 * helpers. They cover the common request parameters built from the session and the parameter
 * object, the address hint and index per address type, the open-address key and clone, conversion
 * between the two parameter types, country stamping, RPC proxies routed through the backend's pay
 * routes, and the object id layout. Session and driver login are shared singletons, so the
 * signed-out half of the first test resets them itself.
 */
package com.sdk.poibase

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.UserSession
import com.didichuxing.foundation.rpc.HttpRpcClient
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.spi.ServiceLoader
import com.kf.universal.auth.api.verify.VerifyRpcService
import com.kf.universal.auth.api.verify.bean.VerifyBean
import com.peltelin.backend.BackendTest
import com.peltelin.backend.PayRoutes
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.net.InetAddress
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PoiBaseTest : BackendTest() {
    /**
     * Application context, passed wherever a Context is expected.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test fun commonParamsCarryTheDriversSession() {
        UserSession.getInstance().token = "tk1"
        DriverInfoService.getInstance().setLoginInfo("d7", "138", null, null)
        val p = AddressParam<Any, Any>().apply {
            getUserInfoCallback = ServiceLoader.load(LabelProvider::class.java).get()
            coordinate_type = "gcj02"; currentAddress = RpcPoiBaseInfo().apply { lat = 39.9 }
        }
        val m = AddressParam.buildCommonParams(app, p)
        val keys = listOf("token", "user_id", "app_id", "app_version", "coordinate_type", "lang", "user_loc_lat", "caller_id", "platform")
        // Values with no setter in the test ("10001", "1.0", "map_default", "2") are what the
        // builder supplies itself, and lang follows the device locale.
        assertEquals(listOf("tk1", "d7", "10001", "1.0", "gcj02", Locale.getDefault().toLanguageTag(), 39.9, "map_default", "2"), keys.map { m[it] })
        // Keys whose source fields are unset are left out of the map, not sent empty.
        assertFalse("select_lat" in m || "access_key_id" in m || "extend_params" in m)
        // signed out, global, no context
        DriverInfoService.getInstance().setLoginInfo(null, null, null, null)
        UserSession.getInstance().token = null
        p.apply { isGlobalRequest = true; lang = "en"; callerId = "c"; accessKeyId = 3; extendParams = "x" }
        // With a null context and no login, token, user_id and app_id are all expected to be
        // missing.
        val g = AddressParam.buildCommonParams(null, p)
        // coordinate_type was set to "gcj02" above, yet a global request yields "wgs84".
        assertEquals(listOf("wgs84", "en", "c", 3, "x"), listOf("coordinate_type", "lang", "caller_id", "access_key_id", "extend_params").map { g[it] })
        assertFalse("token" in g || "user_id" in g || "app_id" in g)
    }

    @Test fun hintIndexOpenKeyAndCopy() {
        val p = AddressParam<Any, Any>()
        // Types 1 to 4 give index 0, 1, 4 and 5; type 5 has no hint, and the index still reads 5,
        // left from type 4.
        val hints = (1..5).map { p.addressType = it; p.getAddressHint(app) to p.addressTypeIndex }
        assertEquals(listOf("Where are you starting from?" to 0, "Where are you going?" to 1, "Enter your home address" to 4,
            "Enter your company address" to 5, null to 5), hints)
        assertNull(p.getAddressHint(null))
        p.entrance = "home"; p.lastPageId = "p1"
        val key = p.generateOpenAddressKey()
        // The key is entrance, last page id and a number joined by underscores, and it is also
        // kept on the object.
        assertTrue(key.matches(Regex("home_p1_\\d+")) && key == p.openAddressKey)
        val copy = p.clone() as AddressParam<*, *>
        // The clone is a new object but shares the waypoint list, so changing that list through
        // one shows in the other.
        assertTrue(copy !== p && copy.openAddressKey == key && copy.wayPointDataPairList === p.wayPointDataPairList)
    }

    @Test fun paramsConvertBothWaysWithCities() {
        val cities = arrayListOf(RpcCity())
        val target = RpcPoiBaseInfo()
        val a = AddressParam<Any, RpcCity>().apply { addressType = 3; coordinate_type = "wgs84"; targetAddress = target; query = "q"; setCities(cities) }
        val s = PoiParamUtil.toPoiSelectParam(a)
        assertSame(cities, s.cities)
        // addressType 3 becomes type code 1 on the select side.
        assertEquals(listOf("wgs84", "q", 1), listOf(s.coordinateType, s.query, PoiParamUtil.toAddressTypeCode(s)))
        // The target address becomes the base info of the start pair's poi.
        assertSame(target, s.startPoiAddressPair.rpcPoi.base_info)
        s.addressType = 4
        val back = PoiParamUtil.toAddressParam(s)
        assertTrue(back.targetAddress === target && back.cities === cities && back.coordinate_type == "wgs84")
        // Setting addressType 4 on the select side gives code 2 after conversion back; a default
        // select param gives -1.
        assertEquals(listOf(2, -1), listOf(PoiParamUtil.toAddressTypeCode(back), PoiParamUtil.toAddressTypeCode(PoiSelectParam())))
        assertNull(PoiParamUtil.toAddressParam(PoiSelectParam()).targetAddress)
    }

    @Test fun countryIsStampedInPlace() {
        // The second poi has no base info, to show that none is created for it.
        val pois = arrayListOf(RpcPoi(RpcPoiBaseInfo()), RpcPoi())
        PoiParamUtil.applyCountryInfo(86, "CN", pois, null)
        assertEquals(86 to "CN", pois[0].base_info.let { it.countryId to it.countryCode })
        assertNull(pois[1].base_info)
    }

    @Test fun rpcProxyCallsGoThroughTheHandler() {
        val model = BaseRpcModel(app)
        val service = model.createRpcProxy(VerifyRpcService::class.java, "https://pay.service.example/web_wallet/passenger/pay")
        var got: VerifyBean? = null
        service.getChannelList(mapOf<String, Any>("scene" to "poi"), object : RpcService.Callback<VerifyBean> {
            override fun onSuccess(result: VerifyBean) { got = result }
            override fun onFailure(e: IOException) = throw e
        })
        // Polls until the callback has run, since the result is delivered asynchronously.
        awaitMain { got != null }
        assertEquals("poi", PayRoutes.channelCalls.last()["scene"])
        // One log line per proxied call, naming interface and method.
        assertEquals(listOf("VerifyRpcService.getChannelList"), ShadowLog.getLogsForTag("PoiRpc").map { it.msg })
        // A known scheme returns the client object, while an empty name returns null.
        assertTrue(model.getRpcService<HttpRpcClient>("http") === HttpRpcClient && model.getRpcService<HttpRpcClient>("") == null)
    }

    @Test fun objectIdIsAddressTimePidCounter() {
        val a = ObjectIdGenerator.generateId(InetAddress.getByName("10.1.2.3"))
        val b = ObjectIdGenerator.generateId(null)
        val pid = "%08x".format(android.os.Process.myPid())
        assertTrue(a, a.matches(Regex("0a010203[0-9a-f]{8}$pid[0-9a-f]{8}")) && b.substring(16, 24) == pid)
        // Hex digits 8 to 16 hold the time in seconds, checked within 5 s of now.
        assertTrue(Math.abs(a.substring(8, 16).toLong(16) - System.currentTimeMillis() / 1000) < 5)
        // The last 8 hex digits are a counter that grows by one per id and wraps at 32 bits.
        assertEquals((a.substring(24).toLong(16) + 1) and 0xffffffffL, b.substring(24).toLong(16))
    }
}
