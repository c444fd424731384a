/*
 * Polls the process list on the service's handler. Each run stores every running process name in
 * the shared runningApps list and the first foreground process as the service's currentApp, then
 * posts itself again after the interval. A run that finds the enabled flag cleared returns without
 * reposting, so the polling stops until something posts the runnable again.
 */
package shared.tools.app.data

import android.app.ActivityManager
import com.dalnomex.tools.utils.AppDetectionService

/**
 * Reads the running processes and the one in the foreground into the service, then runs again
 * after the interval while detection is enabled.
 */
class DetectionRunnable(private val service: AppDetectionService) : Runnable {
    override fun run() {
        if (!AppDetectionService.enabled) return
        val processes = service.activityManager?.runningAppProcesses.orEmpty()
        AppDetectionService.runningApps = processes.map { it.processName }.toMutableList()
        // With no foreground process, or no ActivityManager and so an empty list, currentApp
        // becomes the empty string.
        service.currentApp = processes.firstOrNull {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }?.processName ?: ""
        service.handler.postDelayed(this, AppDetectionService.intervalMillis)
    }
}
