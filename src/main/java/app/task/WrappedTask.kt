/*
 * Wraps a Runnable as a TimedTask for a TaskScheduler. run executes the runnable and then reports
 * back through afterTask, and toString gives a label for logs.
 */
package app.task

import shared.ext.core.common.util.CoroutineHelper

class WrappedTask(val runnable: Runnable?, time: Long, scheduler: TaskScheduler?) :
    TimedTask(time, scheduler) {
    override fun run() {
        try {
            runnable!!.run()
        } finally {
            // This runs in finally, so the scheduler gets afterTask even when the runnable throws,
            // before the exception propagates.
            scheduler!!.afterTask()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Task[")
        sb.append(
            CoroutineHelper.simpleClassName(
                runnable
            )
        )
        sb.append('@')
        sb.append(
            CoroutineHelper.hexAddress(
                runnable
            )
        )
        sb.append(", ")
        sb.append(time)
        sb.append(", ")
        sb.append(scheduler)
        sb.append(']')
        return sb.toString()
    }
}
