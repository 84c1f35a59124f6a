/*
 * Checks that RouteTokenRequest.withToken returns the uri it was given unchanged while recording a
 * signature that differs between uris, and that a null uri or a cleared global encryption flag
 * leaves the signature null.
 */
package com.didi.hawiinav

import com.didi.hawiinav.request.RouteTokenRequest
import com.didi.map.constant.HostConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteTokenRequestTest {
    @Test fun theGivenUriIsSignedAndKept() {
        val a = RouteTokenRequest()
        val b = RouteTokenRequest()
        assertEquals("?q=home&strategy=2", a.withToken("?q=home&strategy=2"))
        b.withToken("?q=work&strategy=2")
        assertNotEquals(a.signature, b.signature)

        // no uri, or signing off: nothing is signed
        val none = RouteTokenRequest()
        assertNull(none.withToken(null))
        assertNull(none.signature)
        // ISENCRYPT is global state shared by every request, so it is restored in finally even
        // when an assertion fails.
        HostConstant.ISENCRYPT = false
        try {
            val off = RouteTokenRequest()
            assertEquals("?q=home", off.withToken("?q=home"))
            assertNull(off.signature)
        } finally {
            HostConstant.ISENCRYPT = true
        }
    }
}
