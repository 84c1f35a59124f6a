/*
 * Robolectric tests of the UnionPay TSM data classes. They check the response-code mapper on
 * sample codes, then rebuild each Parcelable from a hand-written Parcel and compare it with the
 * object's own rewrite.
 */
package com.unionpay.tsmservice

import android.os.Parcel
import android.os.Parcelable
import com.unionpay.tsmservice.data.*
import com.unionpay.tsmservice.mi.data.MessageDetail
import com.unionpay.tsmservice.mi.data.TransactionDetail
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.unionpay.tsmservice.mi.data.NinePatchInfo as MiNinePatchInfo
import com.unionpay.tsmservice.mi.data.SeAppDetail as MiSeAppDetail
import com.unionpay.tsmservice.mi.data.UpdateInfo as MiUpdateInfo

@RunWith(RobolectricTestRunner::class)
class TsmDataTest {
    @Test fun resultCodesTranslate() {
        val channel = listOf(null, "0000", "10001", "10016", "10017", "0045", "10046", "10099")
        // Examples: null gives "00000", "10001" and "10016" both give "00001", and unknown "10099"
        // is prefixed with 1.
        assertEquals(listOf("00000", "", "00001", "00001", "00004", "00046", "00049", "110099"), channel.map(ResponseCodeMapper::toChannelCode))
        val sdk = listOf("", "000000", "third_party_sdk_0002", "THIRD_PARTY_SDK_0003", "abc")
        // The third-party prefix is matched in either case; other codes are prefixed with 2, and
        // an empty one gives "20000".
        assertEquals(listOf("20000", "", "20044", "20045", "2abc"), sdk.map(ResponseCodeMapper::toSdkCode))
    }

    /**
     * Writes n strings "v0", "v1" and so on into a Parcel.
     */
    private fun strings(n: Int): Parcel.() -> Unit = { repeat(n) { writeString("v$it") } }

    private fun <T : Parcelable> build(creator: Parcelable.Creator<T>, write: Parcel.() -> Unit): Pair<T, Parcel> {
        val p = Parcel.obtain().apply(write)
        // Rewinds to the start so the creator reads from the first written value.
        p.setDataPosition(0)
        return creator.createFromParcel(p) to p
    }

    /** Each first-commit creator rebuilds its object from a Parcel, field for field. */
    @Test fun creatorsReadBackWhatWasWritten() {
        // Built first so it can be nested inside the list item case.
        val detail = build(SeAppDetail.CREATOR, strings(3)).first
        val nine: Parcel.() -> Unit = { writeString("keyboardBg"); writeByteArray(byteArrayOf(1, 9)) }
        val cases = listOf<Pair<Parcelable.Creator<out Parcelable>, Parcel.() -> Unit>>(
            Amount.CREATOR to strings(2), AppDetail.CREATOR to strings(3), SeAppDetail.CREATOR to strings(3),
            UpdateInfo.CREATOR to strings(2), NinePatchInfo.CREATOR to nine,
            SeAppListItem.CREATOR to { writeParcelable(detail, 0); writeString("1") },
            MessageDetail.CREATOR to strings(3), TransactionDetail.CREATOR to strings(4), MiSeAppDetail.CREATOR to strings(3),
            MiUpdateInfo.CREATOR to strings(2), MiNinePatchInfo.CREATOR to nine)
        for ((creator, write) in cases) {
            val (obj, written) = build(creator, write)
            val again = Parcel.obtain().also { obj.writeToParcel(it, 0) }
            // Equal bytes mean writeToParcel writes the same fields, in the same order and types,
            // as the creator reads.
            assertArrayEquals(creator.toString(), written.marshall(), again.marshall())
            assertEquals(2, creator.newArray(2).size)
        }
    }
}
