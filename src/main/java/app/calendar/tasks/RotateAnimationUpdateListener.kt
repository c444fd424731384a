/*
 * Drives the wheel's rotation on each animation frame and records the result once the target angle
 * is reached. The landing angle is mapped to a placeholder, which is prepended to the shared
 * history list. The history listener is then notified, and the whole list is saved as JSON under
 * "historyItemListStr".
 */
package app.calendar.tasks

import android.animation.ValueAnimator
import com.google.gson.Gson
import com.zalledex.dqjdbtzs.MyApplication
import com.zalledex.dqjdbtzs.ui.fragment.Fragment4
import app.search.HistoryStore
import com.zalledex.dqjdbtzs.bean.HistoryItem
import common.util.AppSettingsHelper

class RotateAnimationUpdateListener(
    private val fragment: Fragment4,
    private val angle: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val animatedValue = animation!!.animatedValue as Float
        fragment.binding.myImageView.rotation = animatedValue
        // Only the final frame equals the target angle, so earlier frames just rotate.
        if (animatedValue != angle) {
            return
        }
        val degreePerItem = 360f / fragment.placeholders.size
        // For 8 placeholders and angle 855: 855 % 360 = 135, 135 / 45 = 3, so index 3 selects
        // placeholders[8 - 3] = placeholders[5].
        val index = (animatedValue % 360 / degreePerItem).toInt() % fragment.placeholders.size
        val str = if (index == 0) {
            fragment.placeholders[0]
        } else {
            fragment.placeholders.getOrNull(
                fragment.placeholders.size - index
            ) ?: fragment.placeholders[0]
        }
        // 将结果加入历史记录并保存
        val item = HistoryItem(str)
        HistoryStore.history.add(0, item)
        HistoryStore.historyChangedListener?.invoke()
        AppSettingsHelper.putValue(
            MyApplication.getContext(),
            "historyItemListStr",
            Gson().toJson(HistoryStore.history)
        )
    }

}
