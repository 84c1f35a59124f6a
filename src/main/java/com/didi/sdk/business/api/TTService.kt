/*
 * Runs a priority queue of speech tasks over one TextToSpeech engine. playTts queues a task and
 * returns its id. next() starts the head task only when the engine is ready and nothing is
 * speaking. The engine's done or error callback calls finish, which reports the stop and starts
 * the next task. Tasks queued before init, or before the engine reports ready, wait in the queue.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Speaks one task at a time on the system TextToSpeech, higher priority first, and tells the
 * task's listener and every observer when it starts and stops. The voice data is UTF-8 text.
 */
class TTService private constructor() {

    companion object {
        private val instance = TTService()

        @JvmStatic
        fun getInstance() = instance
    }

    private class Task(val id: Int, val data: ByteArray, val priority: Int, val listener: TTServiceProvider.Listener)

    private val queue = ArrayList<Task>()
    private val observers = CopyOnWriteArrayList<TTServiceProvider.Listener>()
    private var current: Task? = null
    private var lastId = 0
    private var ready = false
    private lateinit var tts: TextToSpeech

    fun init(context: Context) {
        tts = TextToSpeech(context.applicationContext) { status ->
            synchronized(this) {
                // If the engine fails to start, ready stays false and queued tasks are never
                // spoken.
                ready = status == TextToSpeech.SUCCESS
                next()
            }
        }
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {}
            // next() sets the task id, as text, as the utterance id, so it parses back to the id.
            // finish ignores an id that is not the current task.
            override fun onDone(utteranceId: String) = finish(utteranceId.toInt())
            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) = finish(utteranceId.toInt())
        })
    }

    fun addListener(listener: TTServiceProvider.Listener) {
        observers.add(listener)
    }

    @Synchronized
    fun playTts(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int,
                listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
        val task = Task(++lastId, voiceData, priority, listener)
        // The new task goes in front of the first task with strictly lower priority, so equal
        // priorities stay first in, first out. For example, queue [2,1,1,0] plus a 1 gives
        // [2,1,1,1,0]. If no task is lower, it goes at the end.
        val at = queue.indexOfFirst { it.priority < priority }
        queue.add(if (at < 0) queue.size else at, task)
        next()
        return task.id
    }

    @Synchronized
    fun cancel(taskId: Int) {
        if (current?.id == taskId) {
            // Finishing here reports the stop at once. A later engine callback for the same id
            // finds current already cleared and does nothing.
            tts.stop()
            finish(taskId)
        } else {
            queue.removeAll { it.id == taskId }
        }
    }

    @Synchronized
    private fun finish(taskId: Int) {
        val task = current?.takeIf { it.id == taskId } ?: return
        current = null
        task.listener.onStop(taskId)
        observers.forEach { it.onStop(taskId) }
        next()
    }

    private fun next() {
        if (!ready || current != null || queue.isEmpty()) return
        val task = queue.removeAt(0)
        current = task
        task.listener.onStart(task.id, task.data)
        observers.forEach { it.onStart(task.id, task.data) }
        tts.speak(String(task.data, Charsets.UTF_8), TextToSpeech.QUEUE_FLUSH, null, task.id.toString())
    }
}
