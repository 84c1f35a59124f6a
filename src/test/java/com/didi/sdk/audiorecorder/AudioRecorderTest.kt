package com.didi.sdk.audiorecorder

import android.util.Base64
import com.didi.sdk.audiorecorder.util.RsaEncryptor
import com.didi.sdk.audiorecorder.util.TimeUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import java.util.TimeZone
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {
    @Test fun rsaEncryptsForTheKeyHolder() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        val sealed = RsaEncryptor.encrypt("secret".toByteArray(), Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        assertEquals("secret", String(cipher.doFinal(sealed)))
        // the built-in 2048-bit key takes at most 256 - 11 bytes
        assertEquals(256, RsaEncryptor.encrypt(ByteArray(245)).size)
        assertThrows(Exception::class.java) { RsaEncryptor.encrypt(ByteArray(246)) }
        assertThrows(Exception::class.java) { RsaEncryptor.encrypt(ByteArray(1), "bm90IGEga2V5") }
    }

    @Test fun timestamps() {
        val before = System.currentTimeMillis()
        val now = TimeUtils.nowMicros()
        assertTrue(now >= before && now <= System.currentTimeMillis())
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("1970-01-01 00:00:01.500", TimeUtils.formatTime(1500, TimeUtils.DATE_FORMAT))
            assertEquals("", TimeUtils.formatTime(1500, ""))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
