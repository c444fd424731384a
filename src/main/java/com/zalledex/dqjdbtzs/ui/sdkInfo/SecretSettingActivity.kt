/*
 * Builds the privacy settings list in code: one row per permission group, then two rows that open
 * WebViewActivity. The permission rows are kept in permissionRows in the same order as
 * permissionItems. This lets onResume refresh each summary by index every time the screen comes
 * back, including after a return from the app's system settings page.
 */
package com.zalledex.dqjdbtzs.ui.sdkInfo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.databinding.ListitemPermissionBinding
import com.zalledex.dqjdbtzs.ui.WebViewActivity

/**
 * Privacy settings: each permission group the app asks for, with its purpose and whether it is
 * granted (a tap opens the app's system settings page), then the personal-information list and
 * the SDK sharing list (WebViewActivity types 4 and 5).
 */
class SecretSettingActivity : AppCompatActivity() {

    /**
     * permissions lists every permission that must be granted for the group to show as on.
     */
    private class PermissionItem(val title: String, val purpose: String, val permissions: Array<String>)

    private val permissionItems = listOf(
        PermissionItem("存储权限", "用于保存下载的文件和读取本地书籍",
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
        PermissionItem("位置权限", "用于获取当地天气",
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
        PermissionItem("相机权限", "用于扫描二维码", arrayOf(Manifest.permission.CAMERA)),
        PermissionItem("麦克风权限", "用于语音输入", arrayOf(Manifest.permission.RECORD_AUDIO))
    )

    /**
     * Only permission rows go in here, never the two web rows, so index i always matches
     * permissionItems[i].
     */
    private val permissionRows = ArrayList<ListitemPermissionBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secret_setting)
        findViewById<android.view.View>(R.id.secretBack).setOnClickListener { finish() }
        val list = findViewById<LinearLayout>(R.id.secretList)
        for (item in permissionItems) {
            val row = addRow(list, item.title)
            row.root.setOnClickListener {
                // The package Uri opens this app's own details page in system settings, where its
                // permissions can be changed.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
            }
            permissionRows.add(row)
        }
        addWebRow(list, "个人信息收集清单", 4)
        addWebRow(list, "SDK共享清单", 5)
    }

    override fun onResume() {
        super.onResume()
        // The states are read again on return from the system settings page.
        permissionItems.forEachIndexed { i, item ->
            val granted = item.permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
            // A group counts as on only when all its permissions are granted. With coarse location
            // granted but fine location denied, the location row reads 未开启.
            permissionRows[i].txtPermissionSummary.text = item.purpose + (if (granted) "（已开启）" else "（未开启）")
        }
    }

    private fun addRow(list: LinearLayout, title: String): ListitemPermissionBinding {
        // Attaching to the list appends the row at its end, so rows appear in the order they are
        // added.
        val row = DataBindingUtil.inflate<ListitemPermissionBinding>(layoutInflater, R.layout.listitem_permission, list, true)
        row.txtPermissionTitle.text = title
        return row
    }

    private fun addWebRow(list: LinearLayout, title: String, type: Int) {
        val row = addRow(list, title)
        row.txtPermissionSummary.text = "点击查看"
        row.root.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("type", type))
        }
    }
}
