/*
 * Downloads one URL into the public Downloads folder and resumes from bytes already stored there.
 * Before Android Q it appends to a plain file. From Q on it appends to a matching MediaStore
 * Downloads entry, or creates a new pending entry if none matches. It then requests the remaining
 * bytes with a Range header and copies the body in 8 KB chunks. Between chunks it checks the
 * shared cancelledUrls and startedUrls maps. Progress, completion and errors reach the listener on
 * the main dispatcher, and the finally block clears the URL from downloadTasks, startedUrls and
 * cancelledUrls.
 */
package app.download.job

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import app.download.job.DownloadUtils.DownloadListener
import app.download.job.DownloadUtils.uniqueFileName
import app.download.job.DownloadUtils.fetchFileName
import app.download.job.DownloadUtils.httpClient
import app.download.job.DownloadUtils.cancelledUrls
import app.download.job.DownloadUtils.startedUrls
import app.download.job.DownloadUtils.downloadTasks
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Each instance serves one URL, and that URL is the key into the shared maps.
 */
class DownloadJob(
    private val url: String,
    private val context: Context,
    private val callback: DownloadListener
) {
    /**
     * The network call and the stream reads block the caller's dispatcher; only the onProgress,
     * onComplete and onError calls switch to Main.
     */
    suspend fun execute() {
        try {

            val fileName = uniqueFileName(
                baseName(
                    fetchFileName(url)
                        ?: url.substringAfterLast('/')
                )
            )
            Log.e("TAG", "startDownload:======fileName ====" + fileName)
            Log.e("TAG", "startDownload:======url ====" + url)

            val resolver = context.contentResolver
            val file = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ), fileName
            )
            val downloadsRoot = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).canonicalFile
            // The resolved file must sit directly in Downloads: a name of ".." resolves to the
            // parent of Downloads, whose parent is not the Downloads root, so it is rejected.
            if (file.canonicalFile.parentFile != downloadsRoot) {
                throw Exception("Invalid file name: $fileName")
            }
            var outputStream: OutputStream? = null
            var downloaded = 0L
            var mediaUri: Uri? = null
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val downloadDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                if (!downloadDir.exists()) downloadDir.mkdirs()
                // A 3,000-byte file left from an earlier run gives an offset of 3000, so the
                // request asks for "bytes=3000-".
                downloaded = if (file.exists()) file.length() else 0L
                // Append mode makes the new bytes follow the stored ones.
                outputStream = FileOutputStream(file, true)
            } else {
                var cursor: Cursor? = null
                try {
                    // Pending entries are included, so a paused download's partial entry is found.
                    cursor = resolver.query(
                        MediaStore.setIncludePending(MediaStore.Downloads.EXTERNAL_CONTENT_URI),
                        arrayOf(MediaStore.Downloads._ID, MediaStore.Downloads.SIZE),
                        MediaStore.Downloads.DISPLAY_NAME + " = ?",
                        arrayOf(fileName),
                        null
                    )
                    // Only the first row with this display name is used, and its SIZE is taken as
                    // the resume offset.
                    if (cursor != null && cursor.moveToFirst()) {
                        val id =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID))
                        downloaded =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Downloads.SIZE))
                        mediaUri = ContentUris.withAppendedId(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            id
                        )
                    } else {
                        val values = ContentValues().apply {
                            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                            put(MediaStore.Downloads.MIME_TYPE, "application/octet-stream")
                            put(
                                MediaStore.Downloads.RELATIVE_PATH,
                                Environment.DIRECTORY_DOWNLOADS
                            )
                            // The pending flag keeps the entry hidden until the update after a
                            // completed copy clears it.
                            put(MediaStore.Downloads.IS_PENDING, 1)
                        }
                        mediaUri = resolver.insert(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            values
                        )
                    }
                    if (mediaUri == null) throw Exception("无法创建MediaStore条目")
                    // Mode "wa" appends to the entry's existing content.
                    outputStream = resolver.openOutputStream(mediaUri!!, "wa")
                    if (outputStream == null) throw Exception("无法打开输出流")
                } finally {
                    cursor?.close()
                }
            }
            // Resume from the bytes already stored
            val rangeRequest = Request.Builder()
                .url(url)
                .addHeader("Range", "bytes=$downloaded-")
                .build()
            val response = httpClient.newCall(rangeRequest).execute()
            // An error status is a failed download, not file content.
            if (!response.isSuccessful) {
                response.close()
                outputStream?.close()
                throw Exception("HTTP " + response.code())
            }
            // A server that ignores the range sends the whole file (200, not 206): it replaces the
            // stored bytes instead of following them.
            if (downloaded > 0 && response.code() != 206) {
                outputStream?.close()
                // Mode "wt" and a non-appending stream truncate, so the full body is written from
                // byte 0 and the offset is reset.
                outputStream = if (mediaUri != null) resolver.openOutputStream(mediaUri!!, "wt") else FileOutputStream(file, false)
                downloaded = 0
            }
            // The total counts stored bytes as well: 3,000 stored plus a 7,000-byte body gives
            // 10,000.
            var contentLength = response.body()?.contentLength()?.plus(downloaded) ?: -1L
            val inputStream = response.body()?.byteStream() ?: throw Exception("Empty body")
            val buffer = ByteArray(8192)
            var bytesRead: Int
            var lastProgress = 0
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                // The flags are read once per chunk, after a read returns, so a flag set by other
                // code takes effect only when the next chunk arrives.
                if (cancelledUrls[url] == true) {
                    callback.onCancel(url)
                    inputStream.close()
                    outputStream?.close()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mediaUri != null) {
                        // A cancel removes the partial entry or file.
                        resolver.delete(mediaUri, null, null)
                    } else {
                        file.delete()
                    }
                    cancelledUrls.remove(url)
                    return
                }
                // Closes the streams but keeps the partial data, so a later run resumes from its
                // size; on Q and later the entry stays pending.
                if (startedUrls[url] == true) {
                    callback.onStart(url)
                    inputStream.close()
                    outputStream?.close()
                    startedUrls.remove(url)
                    return
                }
                outputStream?.write(buffer, 0, bytesRead)
                downloaded += bytesRead
                // For example, 5,000 of 10,000 bytes gives 50; the listener is called only when
                // this integer percent changes.
                val progress =
                    if (contentLength > 0) (downloaded * 100 / contentLength).toInt() else 0
                if (progress != lastProgress) {
                    withContext(Dispatchers.Main) {
                        callback.onProgress(url, progress, downloaded, contentLength, fileName)
                    }
                    lastProgress = progress
                }
            }
            outputStream?.flush()
            outputStream?.close()
            inputStream.close()
            // Clearing the pending flag makes the finished entry visible to other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mediaUri != null) {
                val updateValues = ContentValues().apply {
                    put(MediaStore.Downloads.IS_PENDING, 0)
                }
                resolver.update(mediaUri, updateValues, null, null)
            }
            // Both paths pass the File built from the Downloads directory and the chosen name.
            withContext(Dispatchers.Main) { callback.onComplete(url, file) }
        } catch (e: Exception) {
            // Any exception, including an HTTP error status, ends here, and the partial output is
            // left in place.
            withContext(Dispatchers.Main) { callback.onError(url, e) }
        } finally {
            // This cleanup runs on every exit, including the early returns for cancel and start.
            downloadTasks.remove(url)
            startedUrls.remove(url)
            cancelledUrls.remove(url)
        }
    }

    /**
     * Handles both '/' and '\\' separators, so "dir\\x.bin" becomes "x.bin".
     */
    private fun baseName(name: String): String =
        name.substringAfterLast('/').substringAfterLast('\\')
}
