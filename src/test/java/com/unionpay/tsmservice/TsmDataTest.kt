package com.unionpay.tsmservice

import com.unionpay.tsmservice.data.ResponseCodeMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TsmDataTest {
    @Test fun resultCodesTranslate() {
        val channel = listOf(null, "0000", "10001", "10016", "10017", "0045", "10046", "10099")
        assertEquals(listOf("00000", "", "00001", "00001", "00004", "00046", "00049", "110099"), channel.map(ResponseCodeMapper::toChannelCode))
        val sdk = listOf("", "000000", "third_party_sdk_0002", "THIRD_PARTY_SDK_0003", "abc")
        assertEquals(listOf("20000", "", "20044", "20045", "2abc"), sdk.map(ResponseCodeMapper::toSdkCode))
    }
}
