/*
 * Single-method contract for whatever runs TimedTask instances.
 */
package app.task

/** Runs [TimedTask]s; told when one has ended. */
interface TaskScheduler {
    fun afterTask()
}
