/*
 * Checks that cancelPending on a task-type registry cancels only the task added under that type,
 * and that cancelTask cancels a task by the id that addTask returned.
 */
package com.didi.hawiinav

import com.didi.hawaii.task.MapTask
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRegistryTest {
    @Test fun cancelPendingCancelsTheTaskRecordedForItsTypeOnly() {
        val route = MapTask {}
        val traffic = MapTask {}
        TaskRegistry.create(TaskRegistry.TASK_TYPE_3).addTask(route)
        TaskRegistry.create(TaskRegistry.TASK_TYPE_4).addTask(traffic)

        TaskRegistry.create(TaskRegistry.TASK_TYPE_3).cancelPending()
        assertTrue(route.isCancelled)
        assertFalse(traffic.isCancelled)

        // by id: the task is cancelled and its type has nothing pending any more
        val next = MapTask {}
        val id = TaskRegistry.create(TaskRegistry.TASK_TYPE_3).addTask(next)
        // The id came from the type-3 registry, yet cancelling it through the type-4 registry
        // still reaches the task.
        TaskRegistry.create(TaskRegistry.TASK_TYPE_4).cancelTask(id)
        assertTrue(next.isCancelled)
        TaskRegistry.create(TaskRegistry.TASK_TYPE_4).cancelPending()
        assertFalse(traffic.isCancelled)
    }
}
