/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a two-column grid of menu
 * entries taken from WebConfig.MENU_ITEMS. The binding is inflated when the object is built.
 * onCreate then installs it, sizes and places the window, and wires the adapter with a click
 * listener that holds this dialog. Other classes in this package take the dialog to reach
 * mActivity.
 */
package app.web.menu

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import common.util.AppSettingsHelper
import app.download.job.WebConfig
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.databinding.DialogMoreOprBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.adapter.BottomMenuAdapter

class BottomMenuDialog(val mActivity: Activity) : Dialog(mActivity) {

    /**
     * Inflated eagerly at construction, so binding is usable before onCreate runs.
     */
    val binding: DialogMoreOprBinding = DataBindingUtil.inflate<DialogMoreOprBinding>(LayoutInflater.from(mActivity), R.layout.dialog_more_opr, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = w.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The full width, along the bottom of the screen.
            layoutParams.gravity = Gravity.BOTTOM

            // Assigning the attributes back makes the window apply the new size and gravity.
            w.attributes = layoutParams
        }

        binding.optionContainer.setOnClickListener(DialogDismissListener(this))

        // 初始化选项
        binding.optionList.layoutManager = GridLayoutManager(mActivity, 2)
        binding.optionList.adapter = BottomMenuAdapter(mActivity).apply {
            setNewData(WebConfig.MENU_ITEMS as List<Any>)
            onItemClickListener = MenuItemClickListener(this@BottomMenuDialog)
            protectEnabled = AppSettingsHelper.isProtectEnabled(mActivity)
            // Rebinds only adapter position 3, so that item reflects the protectEnabled value read
            // just above.
            notifyItemChanged(3)
        }
    }

    companion object {
        /**
         * Sets isSelected to true on the view at index n and to false on every other view. With
         * five views, n = 2 selects only the third. An n outside the list's indices leaves none
         * selected.
         */
        fun selectColorIndex(dialog: BottomMenuDialog, n: Int, list: List<TextView>) {
            list.forEachIndexed { index, item ->
                item.isSelected = index == n
            }
        }
    }
}
