/*
 * Handles taps in the browser's bottom menu. It reads the host activity and the current page URL
 * once, then acts on the item's position. Settings go through AppSettingsHelper, screens open by
 * explicit Intent, and reload requests go out through DownloadState.reloadPage or EventBus. When
 * the host is not MainActivity there is no web fragment, so the URL is empty and the page-bound
 * items only show a toast.
 */
package app.web.menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.download.job.DownloadState
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zalledex.dqjdbtzs.base.recyclerviewbase.BaseQuickAdapter
import com.zalledex.dqjdbtzs.bean.FirstBean
import com.zalledex.dqjdbtzs.ui.MainActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.CollectionActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.DownloadListActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.HistoryActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.TxtReaderActivity
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.BottomMenuAdapter
import common.util.AppSettingsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * A tap on a browser menu item, by its position in WebConfig.MENU_ITEMS. The toggles (3, 6, 7, 9)
 * store their flag and rebind their row; every other item closes the menu.
 */
class MenuItemClickListener(private val dialog: BottomMenuDialog) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = dialog.mActivity
        val web = (activity as? MainActivity)?.webFragment
        val url = web?.getWebUrl() ?: ""
        when (position) {
            // The title falls back to the URL when lastTitle is null or empty, and the job runs on
            // the IO dispatcher, off the main thread.
            0 -> if (url.isEmpty()) AppSettingsHelper.showToast(activity, "请先打开网页")
                else GlobalScope.launch(Dispatchers.IO) { CollectPageJob(url, web?.webFragment?.lastTitle.orEmpty().ifEmpty { url }, dialog).run() }
            1 -> activity.startActivity(Intent(activity, CollectionActivity::class.java))
            2 -> activity.startActivity(Intent(activity, HistoryActivity::class.java))
            3 -> {
                val on = !AppSettingsHelper.isProtectEnabled(activity)
                AppSettingsHelper.putValue(activity, "eye_protect", on)
                // saved is the stored colour: with saved 1, turning protection on applies 3 and
                // turning it off restores 1. The adapter must be a BottomMenuAdapter for the cast
                // below to work.
                val saved = activity.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("ColorPosition", 0)
                (activity as? MainActivity)?.applyColorPosition(if (on) 3 else saved)
                (adapter as BottomMenuAdapter).protectEnabled = on
            }
            4 -> activity.startActivity(Intent(activity, DownloadListActivity::class.java))
            5 -> EventBus.getDefault().post(FirstBean(6))
            6 -> {
                // Flips the mode: a stored 1 becomes 0 and any other value becomes 1. postValue
                // then signals a reload and can be called from any thread.
                AppSettingsHelper.putValue(activity, "image_load_mode", if (AppSettingsHelper.getImageLoadMode(activity) == 1) 0 else 1)
                DownloadState.reloadPage.postValue(true)
            }
            7 -> AppSettingsHelper.putValue(activity, "history_disabled", !AppSettingsHelper.isHistoryDisabled(activity))
            8 -> CustomDialog.show(FontSizeDialogBinder(dialog))
            // The stored "protect" value must be a Boolean, because getParam's result is cast
            // before it is negated; an unset value reads as false.
            9 -> AppSettingsHelper.putValue(activity, "protect", !(AppSettingsHelper.getParam(activity, "protect", false) as Boolean))
            10 -> CustomDialog.show(ColorPickerDialogBinder(dialog))
            11 -> if (url.isEmpty()) AppSettingsHelper.showToast(activity, "请先打开网页") else {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("url", url))
                AppSettingsHelper.showToast(activity, "已复制网址")
            }
            // With no page WebView, a throwaway WebView is built only to call clearCache(true).
            // That call also drops disk files and clears the app-wide WebView cache.
            12 -> {
                (web?.webFragment?.binding?.webView ?: WebView(activity)).clearCache(true)
                AppSettingsHelper.showToast(activity, "缓存已清理")
            }
            13 -> activity.startActivity(Intent(activity, TxtReaderActivity::class.java))
            14 -> DownloadState.reloadPage.postValue(true)
            // Because of the safe call, nothing happens unless the host is MainActivity.
            15 -> (activity as? MainActivity)?.viewModel?.tabIndex?.value = 4
        }
        // Positions above 15 match no branch and only close the menu.
        if (position == 3 || position == 6 || position == 7 || position == 9) adapter.notifyItemChanged(position)
        else dialog.dismiss()
    }
}
