/*
 * Hosts the main tabbed screen. It swaps fragments into frameLayout through the companion
 * showFragment, driven by the tabIndex LiveData of MainViewModel and by EventBus events.
 * currentFragment records what is visible, and the companion lists windowList and urlHistory hold
 * browser windows and history for the whole process. initView registers with EventBus, which
 * onDestroy must undo, and restores the saved colour overlay before the network layout. Permission
 * results from PDRequestPermission are routed here, Back runs a stepwise close-web, go-home,
 * press-twice-to-exit flow, and web pages are snapshotted into windowList before WindowActivity
 * opens.
 */
package com.zalledex.dqjdbtzs.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.hhjz.adlib.R
import com.hhjz.pdlib.AppStartPrivacyBuilder
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.BR
import com.zalledex.dqjdbtzs.bean.EB_ClickEvent
import com.zalledex.dqjdbtzs.bean.FirstBean
import com.zalledex.dqjdbtzs.bean.HotSetUpToFront
import com.zalledex.dqjdbtzs.bean.WindowBean
import com.zalledex.dqjdbtzs.databinding.ActivityMainBinding
import com.zalledex.dqjdbtzs.ui.fragment.Fragment2
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import com.zalledex.dqjdbtzs.ui.fragment.Fragment4
import com.zalledex.dqjdbtzs.ui.fragment.web.WebFragment
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowActivity
import com.zalledex.dqjdbtzs.ui.home.HomeFragment
import com.zalledex.dqjdbtzs.ui.mine.MineFragment
import com.blankj.utilcode.util.ArrayUtils
import common.util.AppSettingsHelper
import app.search.AdHelper
import app.ui.listener.MainTabObserver
import app.permission.lib.request.PDRequestPermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements AgreeListener so the AppStartPrivacyBuilder created in initView can call agree or
 * disagree on this activity.
 */
class MainActivity : MvvmActivity<ActivityMainBinding?, MainViewModel?>(), AppStartPrivacyBuilder.AgreeListener {
    /**
     * The fragment showFragment last made visible; null until the first showFragment call, which
     * then adds without hiding anything. Back handling and captureWindowSnapshot both branch on
     * it.
     */
    @JvmField
    var currentFragment: Fragment? = null
    /**
     * onKeyDown compares currentFragment to this reference to choose between switching to tab 0
     * and starting the exit countdown.
     */
    @JvmField
    var homeFragment: HomeFragment? = null
    @JvmField
    var tabFragment2: Fragment2? = null
    @JvmField
    var tabFragment3: Fragment3? = null
    @JvmField
    var tabFragment3HuaweiHonor: Fragment3HuaweiHonor? = null
    /**
     * Browser fragment in use; setting it to null makes the next showWebFragment build a fresh
     * WebFragment, and onFirstGet type 5 points it at a stored window's fragment.
     */
    @JvmField
    var webFragment: WebFragment? = null
    @JvmField
    var tabFragment4: Fragment4? = null
    @JvmField
    var mineFragment: MineFragment? = null
    /**
     * R comes from the com.hhjz.adlib import, so the layout and ids such as frameLayout resolve
     * against that package's resources.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Time in ms of the last Back press on home that showed the exit toast; starting at 0 makes
     * the first press always fall outside the 2000 ms window.
     */
    @JvmField
    var lastBackPressTime: Long = 0
    @JvmField
    var firstRun = true
    public override fun initListener() {
        // Every tabIndex change goes to a MainTabObserver built with this activity; viewModel!!
        // throws if the view model has not been created yet.
        viewModel!!.tabIndex.observe(this, MainTabObserver(this))
    }

    public override fun initView() {
        // Must be paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)
        println("onCreate=============")
        // Uses the same preferences file that holds ColorPosition; commit writes synchronously
        // before the reads below.
        getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).edit().putBoolean(
            "agree",
            true
        ).commit()
        // 当前渠道
        val channel = "huawei"
        // With channel fixed to "huawei", huaweiHonor is true and isOppo false, so tvRecord is
        // GONE, tvHistory VISIBLE and tvWeb GONE.
        val huaweiHonor: Boolean = channel == "huawei" || channel == "honor"
        val isOppo: Boolean = channel == "oppo"
        binding!!.tvRecord.setVisibility(if (isOppo || huaweiHonor) View.GONE else View.VISIBLE)
        binding!!.tvHistory.setVisibility(if (huaweiHonor) View.VISIBLE else View.GONE)
        binding!!.tvWeb.setVisibility(if (isOppo) View.VISIBLE else View.GONE)
        // 读取已选的颜色位置并应用
        val sp: SharedPreferences =
            getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE)
        // Defaults to 0 when nothing is saved, which hides the colour overlay.
        val selectedPos: Int = sp.getInt("ColorPosition", 0)
        applyColorPosition(selectedPos)
        // After the colour, as applyColorPosition hides networkLayout and the cover hides the tint.
        setNetworkVisibility(
            AppSettingsHelper.shouldShowNetworkLayout(this)
        )
        AppStartPrivacyBuilder().setAgreeListener(this)
    }

    public override fun createViewModel(): MainViewModel {
        return provideViewModel(MainViewModel::class.java)
    }

    companion object {
        /**
         * Process-wide list of browser windows; an index into it is what WindowActivity receives
         * as "position" and what FirstBean type 5 selects.
         */
        @JvmField
        val windowList: ArrayList<WindowBean> = ArrayList()
        @JvmField
        var urlHistoryPosition: Int = 0

        @JvmField
        val instance: MainActivity? = null

        /**
         * Emptied by showFragment whenever clear is true, which is the default.
         */
        @JvmField
        val urlHistory: ArrayList<String> = ArrayList()


        /**
         * 显示指定 Fragment：若已存在则 show，否则 add 并 show。
         * 同时隐藏当前显示的 Fragment。
         */
        fun showFragment(activity: MainActivity, targetFragment: Fragment, clear: Boolean = true) {
            // With the default clear = true, every call, including a switch to an already visible
            // fragment, wipes urlHistory.
            if (clear) {
                urlHistory.clear()
            }
            // Three cases: switching from another fragment (hide then show or add), the very first
            // call (add only), or the target already current, where nothing changes.
            if (activity.currentFragment != null && activity.currentFragment !== targetFragment) {
                val ft: FragmentTransaction =
                    activity.supportFragmentManager.beginTransaction()
                // isAdded separates reuse from first display, since adding an already-added
                // fragment throws IllegalStateException. commitAllowingStateLoss keeps a switch
                // after onSaveInstanceState from throwing.
                if (targetFragment.isAdded()) {
                    // 已存在：隐藏之前的 currentFragment，显示目标
                    ft.hide(activity.currentFragment!!).show(targetFragment).commitAllowingStateLoss()
                } else {
                    // 未添加：隐藏之前的 currentFragment，add 目标并 show
                    ft.hide(activity.currentFragment!!).add(
                        R.id.frameLayout,
                        targetFragment,
                        targetFragment.javaClass.simpleName
                    ).commitAllowingStateLoss()
                }
                // 更新当前 Fragment
                activity.currentFragment = targetFragment
            } else if (activity.currentFragment == null) {
                // Nothing is visible yet, so there is nothing to hide. Plain commit here throws if
                // the state has already been saved.
                val ft: FragmentTransaction =
                    activity.supportFragmentManager.beginTransaction()
                ft.add(
                    R.id.frameLayout,
                    targetFragment,
                    targetFragment.javaClass.simpleName
                ).commit()
                activity.currentFragment = targetFragment
            }
        }
    }

    public override fun isFullScreen(): Boolean {
        // 不开启
        return false
    }

    public override fun getBindingVariable(): Int {
        // 布局中绑定 ViewModel 的变量 id
        return BR.mainViewModel
    }

    public override fun initData() {
    }

    // 处理权限弹窗的授权结果
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // super runs first so the base classes and fragments still see the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The context is read from the dialog before it is dismissed; with no dialog it is null,
        // so the dialog is dismissed if shown but onGranted is never called.
        val context: Context? =
            PDRequestPermission.permissionDialog?.dialog?.context
        // Results for any other request code are ignored here.
        if (requestCode == PDRequestPermission.requestCode) {
            if (PDRequestPermission.permissionDialog?.dialog?.isShowing == true) {
                PDRequestPermission.permissionDialog?.dialog?.dismiss()
            }
            if (context != null) {
                // The first matching group wins. Audio plus camera is tested before audio alone,
                // so a request holding both reaches the combined branch and not the audio-only
                // one.
                if (ArrayUtils.contains(
                        permissions,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // Grant state is re-read from the system rather than from grantResults, and
                    // both read and write storage must be granted.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // onGranted is nullable, so nothing runs if no callback was set. Denial
                        // flags go to JUZHEN_KEYBOARD_DATA, not the file used for agree.
                        PDRequestPermission.onGranted?.invoke()
                    } else {
                        // 被拒绝
                        context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", MODE_PRIVATE).edit()
                            .putBoolean("deniedSdcard", true).commit()
                    }
                } else if (ArrayUtils.contains(
                        permissions,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // 定位权限（精准定位权限）： 包含 ACCESS_COARSE_LOCATION（模糊定位权限）
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // 得到权限
                        PDRequestPermission.onGranted?.invoke()
                    } else {
                        // 被拒绝
                        context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", MODE_PRIVATE).edit()
                            .putBoolean("denied", true).commit()
                    }
                } else if (ArrayUtils.contains(
                        permissions,
                        Manifest.permission.RECORD_AUDIO
                    ) &&
                    ArrayUtils.contains(
                        permissions,
                        Manifest.permission.CAMERA
                    )
                ) {
                    // 麦克风和相机权限
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            context, Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // 得到权限
                        PDRequestPermission.onGranted?.invoke()
                    } else {
                        // On a combined denial each missing permission gets its own flag; denying
                        // only the camera writes deniedCamera and leaves deniedAudio untouched.
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.RECORD_AUDIO
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", MODE_PRIVATE).edit()
                                .putBoolean("deniedAudio", true).commit()
                        }
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", MODE_PRIVATE).edit()
                                .putBoolean("deniedCamera", true).commit()
                        }
                    }
                } else if (ArrayUtils.contains(
                        permissions,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    // 麦克风权限
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // 得到权限
                        PDRequestPermission.onGranted?.invoke()
                    } else {
                        // 被拒绝
                        context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", MODE_PRIVATE).edit()
                            .putBoolean("deniedAudio", true).commit()
                    }
                } else if (ArrayUtils.contains(
                        permissions,
                        Manifest.permission.CAMERA
                    )
                ) {
                    // Camera-only request, reached only when RECORD_AUDIO is absent from
                    // permissions.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // 得到权限
                        PDRequestPermission.onGranted?.invoke()
                    } else {
                        // 被拒绝
                        context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", MODE_PRIVATE).edit()
                            .putBoolean("deniedCamera", true).commit()
                    }
                }
            }
        }
    }

    public override fun onDestroy() {
        // Unregisters before super so no event arrives during teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // 热启动时展示插屏
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHotSetUpToFront(front: HotSetUpToFront?) {
        // The event's contents are unused; its arrival alone shows the interstitial on the main
        // thread.
        AdHelper.getInstance()
            .showInterstitialAd(
                this,
                2,
                "首页热启动展示插屏",
                null
            )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstGet(bean: FirstBean) {
        // Event types: 3 resets the browser, 4 also clears all windows, 5 switches to a stored
        // window, 6 takes a snapshot. Any other type does nothing.
        if (bean.type == 3) {
            // 重置网页
            webFragment = null
            // The old WebFragment is not removed; showFragment only hides it while the new one is
            // added.
            showWebFragment()
        } else if (bean.type == 4) {
            // 清空
            windowList.clear()
            // Clearing windowList first makes the next first-load snapshot land at index 0.
            webFragment = null
            showWebFragment()
        } else if (bean.type == 5) {
            // A position at or past the end of windowList is ignored.
            if (bean.position < windowList.size) {
                val w = windowList[bean.position]
                // Refreshes the window's time to mark it as most recently used.
                w.time = System.currentTimeMillis()
                if (w.fragment != null) {
                    // The cast holds because captureWindowSnapshot stores only the current
                    // fragment after checking it is a WebFragment.
                    webFragment = w.fragment as WebFragment
                    showFragment(this, w.fragment!!)
                }
            }
        } else if (bean.type == 6) {
            captureWindowSnapshot()
        }
    }

    /**
     * Lazily builds the browser fragment so repeated calls reuse the same instance until something
     * nulls it.
     */
    fun showWebFragment() {
        if (webFragment == null) {
            webFragment = WebFragment()
        }
        showFragment(this, webFragment!!)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Back is handled in order: close an open web page, then return to the home tab, then the
        // press-twice exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment is WebFragment) {
                val fragment = webFragment
                // A visible webContainer means a page is open inside the WebFragment.
                val showFrag = (fragment != null
                        && (fragment.binding.webContainer
                    .getVisibility() == View.VISIBLE))
                if (showFrag) {
                    // 隐藏网页容器并重置 webFragment
                    val current = webFragment
                    if (current != null) {
                        // Clears the WebFragment's own webFragment field and hides the container;
                        // returning true consumes the key so the tab stays put.
                        current.webFragment = null
                        current.binding.webContainer.setVisibility(View.GONE)
                    }
                    return true
                }
            }
            // From any non-home fragment, setting tabIndex to 0 lets MainTabObserver switch back
            // to home.
            if (currentFragment != homeFragment) {
                viewModel!!.tabIndex
                    .setValue(0)
                return true
            } else {
                // Example: a press at 10000 ms stores 10000 and toasts; a press at 11500 ms
                // differs by 1500, not over 2000, so the app finishes and exits; a press at 12500
                // ms would toast again instead.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis()
                    AppSettingsHelper.showToast(this, "再点一次退出应用")
                    return true
                } else {
                    finish()
                    System.exit(0)
                }
            }
            // Back is always consumed here, even after finish.
            return true
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Called through the privacy builder once the user agrees; shows the cold-start interstitial.
     */
    override fun agree() {
        // 冷启动插屏展示
        AdHelper.getInstance()
            .showInterstitialAd(
                this,
                3,
                "首页冷启动展示插屏",
                null
            )
    }

    /**
     * Disagreeing triggers nothing here.
     */
    override fun disagree() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest intent rather than the launch
        // one.
        setIntent(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(evt: EB_ClickEvent) {
        // Both flags must be true; otherwise the event is dropped.
        if (evt.clickEvent && evt.clickFromAdd) handleClickEvent()
    }

    // Nothing in the tree posts EB_ClickEvent or says what its click does, so this does nothing.
    fun handleClickEvent() {
    }

    /**
     * Renders claimMainContainer into a bitmap, records it as a browser window, then opens
     * WindowActivity at that window's index.
     */
    fun captureWindowSnapshot() {
        // With no fragment shown there is nothing to capture.
        val focus = currentFragment ?: return
        if (focus is WebFragment) {
            binding!!.claimMainContainer.setDrawingCacheEnabled(true)
            // Falls back to the screen size when the container is not laid out yet; a width of 0
            // becomes displayMetrics.widthPixels.
            val width =
                if (binding!!.claimMainContainer.getWidth() <= 0) resources.displayMetrics.widthPixels else binding!!.claimMainContainer.getWidth()
            val height =
                if (binding!!.claimMainContainer.getHeight() <= 0) resources.displayMetrics.heightPixels else binding!!.claimMainContainer.getHeight()
            val bitmap: Bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(bitmap)
            // 按深色模式填充背景色
            when (AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.MODE_NIGHT_YES -> {
                    canvas.drawColor(Color.BLACK)
                }

                else -> {
                    canvas.drawColor(Color.WHITE)
                }
            }
            // Draws the whole container, not just the fragment, onto the bitmap.
            binding!!.claimMainContainer.draw(canvas)
            binding!!.claimMainContainer.setDrawingCacheEnabled(false)

            if (bitmap != null) {
                val window: WindowBean = WindowBean()
                // A null or empty lastTitle becomes "" through orEmpty, then "首页" through ifEmpty.
                window.title = (currentFragment as WebFragment).webFragment?.lastTitle.orEmpty().ifEmpty { "首页" }
                window.url = (currentFragment as WebFragment).getWebUrl()
                // Keeping the fragment itself lets FirstBean type 5 show the same instance again.
                window.fragment = currentFragment
                window.bitmap = bitmap
                window.time = System.currentTimeMillis()

                // With two windows stored, a first load appends at position 2 and saves 2 as that
                // fragment's windowIndex.
                var position = 0
                val current = currentFragment as WebFragment
                // A first load appends a new window at the end. A later load
                // overwrites the window at windowIndex, but only if that index exists.
                if (current.isFirstLoad) {
                    // 首次加载的网页：追加为新窗口
                    position = windowList.size
                    windowList.add(window)
                    current.isFirstLoad = false
                    current.windowIndex = position
                } else {
                    // 已存在的窗口：替换对应位置的快照
                    position = current.windowIndex
                    // If windowIndex no longer exists, for example after type 4 emptied the list,
                    // nothing is replaced.
                    if (windowList.getOrNull(position) != null) {
                        windowList[position] = window
                    }
                }
                val context: Context = getContext()
                val intent: Intent =
                    Intent(context, WindowActivity::class.java)
                // The extra is the index into windowList of the window just captured.
                intent.putExtra(
                    "position",
                    position
                )
                context.startActivity(intent)
            }
        }
    }

    /**
     *
     * @param position 0: 白色
     * 1: 黑色
     * 2: 灰色
     * 3: 护眼
     * 4: 自定义
     */
    fun applyColorPosition(position: Int) {
        // 隐藏网络遮罩布局
        binding!!.networkLayout.setVisibility(View.GONE)
        // 根据不同position应用不同颜色
        when (position) {
            // A position outside 0 to 4 matches no branch, so the overlay keeps its previous
            // visibility and colour, while networkLayout is still hidden.
            0 -> {
                // 白色
                binding!!.colorOverlay.setVisibility(View.GONE)
            }

            1 -> {
                // 黑色
                binding!!.colorOverlay.setVisibility(View.VISIBLE)
                // parseColor reads these strings as #AARRGGBB, so the leading pair sets how much
                // of the screen shows through the overlay.
                binding!!.colorOverlay.setBackgroundColor(Color.parseColor("#A9000000"))
            }

            2 -> {
                // 灰色
                binding!!.colorOverlay.setVisibility(View.VISIBLE)
                binding!!.colorOverlay.setBackgroundColor(Color.parseColor("#9EE8E0E0"))
            }

            3 -> {
                // 护眼
                binding!!.colorOverlay.setVisibility(View.VISIBLE)
                binding!!.colorOverlay.setBackgroundColor(Color.parseColor("#8FC1F1C1"))
            }

            4 -> {
                // 自定义
                binding!!.colorOverlay.setVisibility(View.VISIBLE)
                binding!!.colorOverlay.setBackgroundColor(Color.parseColor("#747AD7F3"))
            }
        }
    }

    /**
     * 显示或隐藏网络遮罩布局，显示时隐藏颜色覆盖层
     */
    fun setNetworkVisibility(visible: Boolean) {
        // Showing the network layout hides the colour overlay. Hiding it does not bring the
        // overlay back; applyColorPosition must run again for that.
        if (visible) {
            binding!!.colorOverlay.visibility = View.GONE

            binding!!.networkLayout.visibility = View.VISIBLE
        } else {
            binding!!.networkLayout.visibility = View.GONE
        }
    }
}
