/*
 * Shows a list of books in a RecyclerView and turns a document returned by a picker into a local
 * file path that is handed to MyHwTxtPlayActivity. initView sets up the BookListAdapter with a
 * vertical divider, and onResume reloads the list on the IO dispatcher. The pick flow is driven by
 * TxtReaderFilePickObserver, which watches the ViewModel's selectedPosition. When a pick returns,
 * onActivityResult writes a reader flag into TxtConfig's shared preferences and resolves the Uri
 * by Android version, authority and scheme. It then matches the path against the adapter's books,
 * so an existing BookBean goes along with it.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import com.zalledex.dqjdbtzs.BR
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.web.callback.TxtReaderFilePickObserver
import app.web.callback.TxtReaderItemClickListener
import app.web.callback.TxtReaderLoadBooksCoroutine
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.databinding.ActivityTxtReaderBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.BookListAdapter
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bifan.txtreaderlib.main.TxtConfig
import common.util.AppSettingsHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TxtReaderActivity : MvvmActivity<ActivityTxtReaderBinding, TxtReaderViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var addMode = false
    lateinit var bookListAdapter: BookListAdapter

    override fun initData() {
    }

    override fun initListener() {
        // selectedPosition starts at 0, so under LiveData rules this observer is called with 0
        // once the activity reaches STARTED, and again on every later change.
        viewModel.selectedPosition.observe(this, TxtReaderFilePickObserver(this))
    }

    override fun initView() {
        addMode = intent.getBooleanExtra("toAdd", false)
        bookListAdapter = BookListAdapter(this, false)
        bookListAdapter.onItemClickListener = TxtReaderItemClickListener(this)
        binding.contentList.run {
            adapter = bookListAdapter
            addItemDecoration(DividerItemDecoration(this@TxtReaderActivity, DividerItemDecoration.VERTICAL))
        }
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(TxtReaderViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return BR.txtReaderViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_txt_reader
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored. With RESULT_OK but no Intent or no data Uri, path stays
        // null and nothing is started.
        if (resultCode == Activity.RESULT_OK) {
            var uri: Uri? = null
            if (data != null) {
                uri = data.data
            }
            var path: String? = null
            // This preference write runs on every successful result, before the Uri is resolved
            // and whether or not a path is found.
            val sharedPreferences = getSharedPreferences(TxtConfig.SP_NAME, MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putBoolean("PAGE_VERTICAL_MODE ", false)
            edit.apply()
            edit.commit()
            if (uri != null) {
                // document URIs not resolved here fall through to the scheme checks below
                path = run resolvePath@{
                    // Before Q, document Uris are decoded by authority. For external storage, an
                    // id such as primary:Books/a.txt becomes the external storage directory plus
                    // /Books/a.txt, and a non-primary volume is not handled here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DocumentsContract.isDocumentUri(this, uri)) {
                        if ("com.android.externalstorage.documents" == uri.authority) {
                            val split = DocumentsContract.getDocumentId(uri).split(":")
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            val type1 = split[0]
                            if ("primary".equals(type1, ignoreCase = true)) {
                                return@resolvePath Environment.getExternalStorageDirectory()
                                    .toString() + "/" + split[1]
                            }
                        } else if ("com.android.providers.downloads.documents" == uri.authority) {
                            // A "raw:" id is the path itself; a numeric id builds the public_downloads
                            // Uri, and any other form falls through to the scheme checks below.
                            val id = DocumentsContract.getDocumentId(uri)
                            if (id.startsWith("raw:")) return@resolvePath id.removePrefix("raw:")
                            if (id.toLongOrNull() != null) return@resolvePath AppSettingsHelper.getDataColumn(
                                this,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong()),
                                null, null)
                        } else if ("com.android.providers.media.documents" == uri.authority) {
                            // A media id such as image:57 picks the Images table and queries the
                            // row with _id 57. A type other than image, video or audio leaves
                            // contentUri null.
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                            val type1 = split[0]
                            var contentUri: Uri? = null
                            if ("image" == type1) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            } else if ("video" == type1) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            } else if ("audio" == type1) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            return@resolvePath AppSettingsHelper.getDataColumn(this, contentUri, MediaStore.Images.Media._ID + "=?", arrayOf(split[1]))
                        }
                    }
                    // From Q on, the document branch above is skipped. File Uris use their path,
                    // content Uris are copied, any other scheme gives null, and the chosen File
                    // becomes an absolute path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        when {
                            ContentResolver.SCHEME_FILE == uri.scheme -> File(uri.path)
                            ContentResolver.SCHEME_CONTENT == uri.scheme -> {
                                // content is copied into the external cache to get a file path
                                val resolver = contentResolver
                                val cursor = resolver.query(uri, null, null, null, null)
                                var file: File? = null
                                if (cursor != null && cursor.moveToFirst()) {
                                    val displayName = cursor.getString(cursor.getColumnIndex("_display_name"))
                                    val fileName = File(displayName).name
                                    val cacheDir = File(externalCacheDir!!.absolutePath)
                                    val candidate = File(cacheDir, fileName)
                                    // File(displayName).name keeps only the last segment, so a
                                    // display name like dir/a.txt becomes a.txt. The
                                    // canonical-parent check requires the copy to sit directly in
                                    // the external cache directory, and an empty, . or .. name
                                    // yields no file.
                                    file = if (fileName.isNotEmpty() && fileName != "." && fileName != ".." &&
                                        candidate.canonicalFile.parentFile == cacheDir.canonicalFile
                                    ) candidate else null
                                    // Each pick is copied again, so a document whose display name
                                    // matches an earlier one replaces that copy.
                                    if (file != null) {
                                        try {
                                            resolver.openInputStream(uri)!!.use { inputStream ->
                                                FileOutputStream(file).use { FileUtils.copy(inputStream, it) }
                                            }
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                            // A failed copy is deleted and clears the result, so no
                                            // path is produced and the reader is not started.
                                            file?.delete()
                                            file = null
                                        }
                                    }
                                }
                                // A null or empty cursor leaves file null, so no path results. The
                                // cursor is closed only after the copy has finished or failed.
                                cursor?.close()
                                file
                            }
                            else -> null
                        }?.absolutePath
                    } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                        if ("com.google.android.apps.photos.content" == uri.authority) {
                            uri.lastPathSegment
                        } else {
                            AppSettingsHelper.getDataColumn(this, uri, null, null)
                        }
                    } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                        uri.path
                    } else null
                }
            }
            // Matching compares whole path strings, so the same file reached through a differently
            // spelled path gives a null bookBean. The player is started only for a non-null path.
            val bookBean: BookBean? = bookListAdapter.data.firstOrNull { (it as BookBean).path == path } as BookBean?
            path?.let { MyHwTxtPlayActivity.start(this, it, bookBean) }
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh load is launched on every resume. onActivityResult runs just before onResume, so
        // a returned pick is matched against the list from the previous load.
        lifecycleScope.launch(Dispatchers.IO, block = TxtReaderLoadBooksCoroutine(this))
    }

}
