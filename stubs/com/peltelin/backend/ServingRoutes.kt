// Part of the backend stand-in (see BackendServer): the order-serving and trip-end endpoints.
package com.peltelin.backend

import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import java.util.concurrent.ConcurrentHashMap

object ServingRoutes {
    /** order id -> the drunk-passenger reminder to give its driver */
    val drunkReminders = ConcurrentHashMap<String, String>()
    /** "order id/scene type" -> that scene's message (title, content) */
    val sceneMsgs = ConcurrentHashMap<String, Map<String, String>>()
    /** order id -> its trip's evaluation; questions leave it once answered */
    val trips = ConcurrentHashMap<String, EvaluateInfo>()
    /** order id -> the driver's text feedback and evaluation comments */
    val feedback = ConcurrentHashMap<String, MutableList<String>>()

    fun register() {
        BackendServer.route("dDrunkReminder") { c ->
            val oid = c.param("order_id")
            if (c.method != "POST" || oid.isNullOrEmpty()) BackendServer.error(400, "POST order_id needed")
            else BackendServer.ok(drunkReminders[oid]?.let { mapOf("remind" to 1, "text" to it) } ?: mapOf("remind" to 0))
        }
        BackendServer.route("dGetSceneMsg/index") { c ->
            sceneMsgs["${c.param("oid")}/${c.param("type")}"]?.let { BackendServer.ok(it) } ?: BackendServer.error(404, "no scene message")
        }
        BackendServer.route("dTripDetail") { c ->
            trips[c.param("oid")]?.let { BackendServer.ok(mapOf("evaluateInfo" to it.takeIf { c.param("need_evaluate") == "true" })) }
                ?: BackendServer.error(404, "no trip ${c.param("oid")}")
        }
        BackendServer.route("dUploadQuestionAnswer") { c ->
            val questions = trips[c.param("oid")]?.feedbackQuestionnaireList
            val question = questions?.find { it.questionId == c.param("question_id") }
            val answer = question?.answerList?.find { it.answerState.toString() == c.param("answer_state") }
            if (answer == null) BackendServer.error(404, "no such question or answer")
            else BackendServer.ok(null).also { questions.remove(question) }
        }
        BackendServer.route("dSubmitEvaluate") { c ->
            val satisfaction = trips[c.param("oid")]?.feedbackSatisfaction
            val chosen = satisfaction?.contentEvaluateCollection?.find { it.stateEvaluate.toString() == c.param("state_evaluate") }
            if (chosen == null) BackendServer.error(404, "no such option")
            else BackendServer.ok(null).also {
                satisfaction.isReplied = 1
                chosen.isChosen = 1
                feedback.getOrPut(c.param("oid")!!) { mutableListOf() } += c.param("content").orEmpty()
            }
        }
        BackendServer.route("dSubmitFeedback") { c ->
            if (trips[c.param("oid")] == null) BackendServer.error(404, "no trip ${c.param("oid")}")
            else BackendServer.ok(null).also { feedback.getOrPut(c.param("oid")!!) { mutableListOf() } += c.param("content").orEmpty() }
        }
    }
}
