/*
 * Supplies the comment repository and is the concrete locator that
 * UserExpCommentServiceLocator.instance() creates.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.CommentRpcService
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

class CommentServiceLocator : UserExpCommentServiceLocator() {

    /**
     * 路况评论业务调用
     */
    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        val commentRpcService = RpcServiceFactory.getCommentRpcService(
            context, CommentRpcService::class.java, "https://eco-map.mapservice.example/"
        )
        // Every call builds a new UserExpCommentRepository, so nothing is cached here; callers
        // wanting one shared repository must keep the result.
        return UserExpCommentRepository(commentRpcService)
    }
}
