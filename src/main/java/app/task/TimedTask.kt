package app.task

/** A task with the time it was submitted and the scheduler that runs it. */
abstract class TimedTask(@JvmField var time: Long, @JvmField var scheduler: TaskScheduler?) : Runnable
