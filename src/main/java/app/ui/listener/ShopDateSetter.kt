/*
 * Function object given to the date picker: each confirmed date string replaces dateText's text,
 * which must happen on the main thread.
 */
package app.ui.listener

import com.zalledex.dqjdbtzs.ui.AddShopRecordActivity

/**
 * Receives the confirmed date and writes it into dateText, which the save listener reads as time.
 */
class ShopDateSetter(private val activity: AddShopRecordActivity) : (String) -> Unit {

    override fun invoke(data: String) {
        // 回填选择的日期
        activity.binding.dateText.text = data
    }
}
