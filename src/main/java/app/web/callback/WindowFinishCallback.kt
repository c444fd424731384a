package app.web.callback

import calendar.dialog.TipDialog
import com.zalledex.dqjdbtzs.bean.FirstBean
import com.zalledex.dqjdbtzs.ui.fragment.web.WindowActivity
import m0.a.a.c_2

class WindowFinishCallback(private val activity: WindowActivity) : TipDialog.OnConfirmListener {
    override fun onConfirm() {
        val bean = FirstBean(4, "")
        c_2.c().f(bean)
        // Confirming the dialog hands on a FirstBean first, then closes the window.
        activity.finish()
    }
}
