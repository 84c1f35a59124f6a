/*
 * Runs the car-circle, comment and participation repositories against the road report routes of
 * BackendTest, each reply coming through an RpcService callback. The reply helper turns every
 * callback into a return value by waiting on the main thread, so each test reads as a chain of
 * plain calls. Route tables on RoadReportRoutes are filled before the matching request. The
 * assertions pin how replies trim content, count likes per driver, filter by event and refuse bad
 * input.
 */
package com.didi.sdk.keyreport

import com.didi.sdk.keyreport.userexp.UserExpCarCircleServiceLocator
import com.didi.sdk.keyreport.userexp.UserExpCommentServiceLocator
import com.didi.sdk.keyreport.userexp.UserParticipationServiceLocator
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService
import com.peltelin.backend.BackendTest
import com.peltelin.backend.RoadReportRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RoadReportTest : BackendTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Makes one call and waits for its reply on the main thread. */
    private fun <T> reply(call: (RpcService.Callback<T>) -> Unit): T? {
        // Receives whichever callback fires, result or IOException; awaitMain returns once one
        // value is in.
        val out = mutableListOf<Any?>()
        call(object : RpcService.Callback<T> {
            override fun onSuccess(result: T) { out += result }
            override fun onFailure(e: IOException) { out += e }
        })
        awaitMain { out.isNotEmpty() }
        // out holds Any?, so the first entry is cast back to T; a null success result comes back
        // as null.
        @Suppress("UNCHECKED_CAST") return out[0] as T?
    }

    @Test fun carCirclePostLikeAndUnlike() {
        val repo = UserExpCarCircleServiceLocator.instance().getCarCircleServiceLocator(context)
        // The content goes out with spaces around it and comes back trimmed.
        val posted = reply { repo.postExpComment(ExpPostCommentRequest("ev1", " Jam cleared ", "d1"), it) }!!
        assertEquals("Jam cleared", posted.content)
        val like = ExpGreatRequest(posted.commentId!!, "d2")
        // The first like, from d2; its count is not read, only that d3's like then makes 2.
        reply { repo.addExpGreat(like, it) }
        assertEquals(2, reply { repo.addExpGreat(ExpGreatRequest(posted.commentId!!, "d3"), it) }!!.greatCount)
        assertEquals(2, reply { repo.addExpGreat(like, it) }!!.greatCount) // one like per driver
        assertEquals(1, reply { repo.delExpGreat(like, it) }!!.greatCount)
        // an empty comment, or a like of a comment that does not exist, is refused
        assertEquals(1, reply { repo.postExpComment(ExpPostCommentRequest("ev1", "  ", "d1"), it) }!!.errno)
        assertEquals(404, reply { repo.addExpGreat(ExpGreatRequest("nope", "d2"), it) }!!.errno)
    }

    @Test fun roadConditionCommentsAndConfig() {
        val car = UserExpCarCircleServiceLocator.instance().getCarCircleServiceLocator(context)
        // Comments on two events are posted so the list fetch for ev2 shows that it is filtered by
        // eventId.
        reply { car.postExpComment(ExpPostCommentRequest("ev2", "Still closed", "d1"), it) }
        reply { car.postExpComment(ExpPostCommentRequest("ev3", "Other road", "d1"), it) }
        RoadReportRoutes.configs["jam"] = mapOf("maxLength" to 40, "hint" to "What do you see?")
        val repo = UserExpCommentServiceLocator.instance().getCommentServiceLocator(context)
        val list = reply { repo.fetchCommentList(hashMapOf("eventId" to "ev2"), it) }!!
        assertEquals(listOf("Still closed"), list.comments.map { it.content })
        assertEquals(40, reply { repo.fetchCommentConfig(hashMapOf("eventType" to "jam"), it) }!!.maxLength)
        // A type with no config entry gives a null reply; the explicit type argument lets reply
        // return the nullable result.
        assertNull(reply<ExpCommentConfig?> { repo.fetchCommentConfig(hashMapOf("eventType" to "flood"), it) })
    }

    @Test fun eventVoteDetail() {
        RoadReportRoutes.votes["ev4"] = mapOf("agreeCount" to 5, "disagreeCount" to 2)
        val repo = UserParticipationServiceLocator.instance().getUserParticipationServiceLocator(context)
        val detail = reply { repo.fetchEventVoteDetail(hashMapOf("eventId" to "ev4"), it) }!!
        assertEquals(listOf("ev4", 5, 2), listOf(detail.eventId, detail.agreeCount, detail.disagreeCount))
        // An event with no vote entry still yields a detail, with agreeCount 0.
        assertEquals(0, reply { repo.fetchEventVoteDetail(hashMapOf("eventId" to "ev5"), it) }!!.agreeCount)
    }
}
