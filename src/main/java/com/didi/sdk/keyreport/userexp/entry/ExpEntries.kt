package com.didi.sdk.keyreport.userexp.entry

/** A comment on a road event, posted by a driver. */
data class ExpPostCommentRequest(val eventId: String = "", val content: String = "", val userId: String = "")

/** A like (great) of a comment by a driver. */
data class ExpGreatRequest(val commentId: String = "", val userId: String = "")

/** A comment as the server has it (errno 0), or why a post or like failed. */
data class ExpPostCommentEntry(
    val errno: Int = 0, val errmsg: String? = null,
    val commentId: String? = null, val content: String? = null, val greatCount: Int = 0
)

/** The comments of one road event. */
data class ExpCommentResult(val errno: Int = 0, val errmsg: String? = null, val comments: List<ExpPostCommentEntry> = emptyList())

/** How comments of one event type are written. */
data class ExpCommentConfig(val maxLength: Int = 0, val hint: String? = null)
