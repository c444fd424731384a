/*
 * Download helpers held by one singleton: an OkHttp client, three concurrent maps keyed by URL for
 * jobs, started and cancelling downloads, and file-name functions. fetchFileName sends a HEAD
 * request and passes the Content-Disposition header to parseFileName, which strips quotes and,
 * through baseName, any directory part. uniqueFileName appends a timestamp when the name already
 * exists in the public Downloads folder. DownloadListener declares callbacks for a download's
 * start, progress, completion, error and cancel.
 */
package app.download.job

import android.os.Environment
import kotlinx.coroutines.Job
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Request

object DownloadUtils {
    val httpClient = OkHttpClient()

    // 下载任务管理器（url->任务）
    val downloadTasks = ConcurrentHashMap<String, Job>()

    // 标记已开始的下载
    val startedUrls = ConcurrentHashMap<String, Boolean>()

    // 标记正在取消的任务
    val cancelledUrls = ConcurrentHashMap<String, Boolean>()

    /**
     * 根据原文件名生成唯一文件名
     */
    fun uniqueFileName(fileName: String): String {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val targetFile = File(downloadsDir, fileName)
        if (!targetFile.exists()) return fileName

        // The first dot splits name from extension: archive.tar.gz becomes
        // archive_<millis>.tar.gz, and a name without a dot gets the timestamp at its end.
        val dotIndex = fileName.indexOf('.')
        val nameWithoutExt = if (dotIndex != -1) fileName.substring(0, dotIndex) else fileName
        val ext = if (dotIndex != -1) fileName.substring(dotIndex) else ""
        return "${nameWithoutExt}_${System.currentTimeMillis()}${ext}"
    }

    /**
     * 通过 HEAD 请求获取服务器返回的文件名
     */
    fun fetchFileName(url: String): String? {
        return try {
            val request = Request.Builder().url(url).head().build()
            // execute blocks the calling thread until the server answers.
            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val cd =
                    response.header("Content-Disposition")
                parseFileName(cd)
            } else null
        } catch (_: Exception) {
            // Exceptions such as a malformed URL or network error give null, the same as a
            // non-success status or a missing header.
            null
        }
    }

    /**
     * 解析Content-Disposition中的文件名
     */
    fun parseFileName(contentDisposition: String?): String? {
        if (contentDisposition.isNullOrEmpty()) return null

        // 匹配 filename="xxx" 或 filename=xxx 格式
        val regex1 = "filename=([^;]+)".toRegex()
        // The plain filename form is tried first, so it wins when filename* also appears; "report
        // v2.pdf" in quotes becomes report v2.pdf.
        val match1 = regex1.find(contentDisposition)
        if (match1 != null) {
            var fileName = match1.groupValues[1]
            // 移除引号
            fileName = fileName.replace("\"", "").trim()
            return baseName(fileName)
        }

        // 尝试匹配 filename*=UTF-8''xxx 格式
        val regex2 = "filename\\*=UTF-8''([^;]+)".toRegex()
        val match2 = regex2.find(contentDisposition)
        if (match2 != null) {
            var fileName = match2.groupValues[1]
            // 移除引号
            fileName = fileName.replace("\"", "").trim()
            return baseName(fileName)
        }

        return null
    }

    /**
     * 只保留文件名部分，去掉目录
     */
    private fun baseName(fileName: String): String? {
        // Splitting on both separators turns ../../x.apk into x.apk; a trailing separator leaves
        // an empty name, which returns null.
        val name = fileName.substringAfterLast('/').substringAfterLast('\\').trim()
        if (name.isEmpty() || name == "." || name == "..") return null
        return name
    }

    /**
     * 下载监听器接口（包含错误处理+取消回调）
     */
    interface DownloadListener {
        fun onStart(url: String) // 开始
        fun onProgress(url: String, percent: Int, downloaded: Long, total: Long, fileName: String) // 进度
        fun onComplete(url: String, file: File) // 完成
        fun onError(url: String, throwable: Throwable) // 错误
        fun onCancel(url: String) // 取消
    }
}
