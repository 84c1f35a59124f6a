/*
 * Tracks map tasks in process-wide static tables so that the latest task of a given type can be
 * cancelled later. An instance holds only a type. addTask stores the task under a fresh global id
 * and marks that id as the type's current task. cancelPending or cancelTask then cancels the task
 * and clears both entries. A second addTask for the same type overwrites the type's current id, so
 * cancelPending reaches only the most recent task of that type.
 */
package com.didi.hawiinav;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.didi.hawaii.task.MapTask;

/**
 * 任务队列管理类，按任务类型记录并取消任务
 * 如何使用：
 * TaskRegistry.create(TASK_XXX).cancelPending();
 */
public class TaskRegistry {

    public static final int TASK_TYPE_24 = 24;
    public static final int TASK_TYPE_18 = 18;
    public static final int TASK_TYPE_23 = 23;
    public static final int TASK_TYPE_22 = 22;
    public static final int TASK_TYPE_21 = 21;
    public static final int TASK_TYPE_20 = 20;
    public static final int TASK_TYPE_19 = 19;
    public static final int TASK_TYPE_17 = 17;
    public static final int TASK_TYPE_16 = 16;
    public static final int TASK_TYPE_15 = 15;
    public static final int TASK_TYPE_14 = 14;
    public static final int TASK_TYPE_13 = 13;
    public static final int TASK_TYPE_12 = 12;
    public static final int TASK_TYPE_11 = 11;
    public static final int TASK_TYPE_10 = 10;
    public static final int TASK_TYPE_9 = 9;
    public static final int TASK_TYPE_8 = 8;
    public static final int TASK_TYPE_7 = 7;
    public static final int TASK_TYPE_6 = 6;
    public static final int TASK_TYPE_5 = 5;
    public static final int TASK_TYPE_4 = 4;
    public static final int TASK_TYPE_3 = 3;
    public static final int TASK_TYPE_2 = 2;
    public static final int TASK_TYPE_1 = 1;

    /**
     * Global id counter shared by all instances. Starting at 1 keeps 0 free, and cancelPending
     * reads 0 as "no task".
     */
    private static int nextToken = 1;

    private int type = 0;
    /**
     * Static, so a task added through one instance can be cancelled through another instance
     * created later with the same type.
     */
    private static SparseArray<MapTask> tasks = new SparseArray<>();
    private static SparseIntArray taskIds = new SparseIntArray();
    private final int idleCode = 0;
    private final int runningCode = 1;
    private final int doneCode = 2;

    public static TaskRegistry create(int type) {
        return new TaskRegistry(type);
    }

    private TaskRegistry(int type) {
        this.type = type;
    }

    /**
     * Records task as this type's current task under a new id (ids start at 1) and returns the id.
     */
    public int addTask(MapTask task) {
        int id = nextToken++;
        tasks.put(id, task);
        taskIds.put(type, id);
        return id;
    }

    public void cancelPending() {
        // SparseIntArray returns 0 for an absent key, so a type with no recorded task skips
        // cancellation entirely.
        int id = taskIds.get(type);
        if (id != 0) {
            cancelTask(id);
        }
    }

    public void cancelTask(int taskId) {
        MapTask task = tasks.get(taskId);
        if (task != null) {
            task.cancel(true);
        }
        // Both deletes run even when no task was found. The type's current-id entry is cleared
        // even if taskId was an older id, after which cancelPending does nothing until the next
        // addTask.
        tasks.delete(taskId);
        taskIds.delete(type);
    }

    private boolean isCancellable() {
        return type != TASK_TYPE_17 && type != TASK_TYPE_18 && type != TASK_TYPE_15;
    }
}
