/*
 * upload sends one "dUploadQuestionAnswer" request with the order id, the question's id, text and
 * stage, and the chosen answer's state and text. The reply goes straight to the callback; nothing
 * is stored or retried here.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender

/** Sends the driver's answer to one trip question. */
class QuestionAnswerUploader {
    fun upload(oid: String, questionId: String?, questionBody: String?, questionStage: Int, answerState: Int,
               answerText: String?, callback: NetRequestCallback<BaseNetResponse>) {
        NetRequestSender.getInstance().send(NetRequest.Builder().setApiName("dUploadQuestionAnswer")
            .addParam("oid", oid).addParam("question_id", questionId).addParam("question_body", questionBody)
            .addParam("question_stage", questionStage).addParam("answer_state", answerState)
            .addParam("answer_text", answerText).build(), callback)
    }
}
