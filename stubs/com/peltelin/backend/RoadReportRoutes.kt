// Part of the backend stand-in (see BackendServer): the road-report endpoints (car-circle comments
// and likes, road-condition comment lists and config, event vote detail).
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object RoadReportRoutes {
    class Comment(val commentId: String, val eventId: String, val content: String, val likedBy: MutableSet<String>)

    /** every comment posted, oldest first */
    val comments = CopyOnWriteArrayList<Comment>()
    /** event type -> how its comments are written (maxLength, hint) */
    val configs = ConcurrentHashMap<String, Map<String, Any?>>()
    /** event id -> its votes (agreeCount, disagreeCount) */
    val votes = ConcurrentHashMap<String, Map<String, Any?>>()
    private val ids = AtomicInteger()

    private fun entry(c: Comment) = mapOf("errno" to 0, "commentId" to c.commentId, "content" to c.content, "greatCount" to c.likedBy.size)

    private fun great(call: BackendServer.Call, like: Boolean): Any {
        val c = comments.firstOrNull { it.commentId == call.param("commentId") } ?: return BackendServer.error(404, "no such comment")
        val user = call.param("userId").orEmpty()
        if (user.isEmpty()) return BackendServer.error(101, "please sign in")
        if (like) c.likedBy += user else c.likedBy -= user
        return entry(c)
    }

    fun register() {
        BackendServer.route("postExpComment") { call ->
            val content = call.param("content").orEmpty().trim()
            if (content.isEmpty() || call.param("userId").isNullOrEmpty()) BackendServer.error(1, "nothing to post")
            else Comment("c" + ids.incrementAndGet(), call.param("eventId").orEmpty(), content, ConcurrentHashMap.newKeySet())
                .also { comments += it }.let(::entry)
        }
        BackendServer.route("addExpGreat") { great(it, true) }
        BackendServer.route("delExpGreat") { great(it, false) }
        BackendServer.route("fetchCommentList") { call ->
            mapOf("errno" to 0, "comments" to comments.filter { it.eventId == call.param("eventId") }.map(::entry))
        }
        BackendServer.route("fetchCommentConfig") { call -> configs[call.param("eventType")] }
        BackendServer.route("fetchEventVoteDetail") { call ->
            val id = call.param("eventId")
            mapOf("eventId" to id) + (votes[id] ?: mapOf("agreeCount" to 0, "disagreeCount" to 0))
        }
    }
}
