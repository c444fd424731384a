/*
 * Opens AddShopRecordActivity for the tapped record, passing it under the shopRecord key that
 * AddShopRecordLauncher sets to null for a new record.
 */
package app.calendar.tasks

import android.content.Intent
import android.view.View
import com.zalledex.dqjdbtzs.bean.ShopRecord
import com.zalledex.dqjdbtzs.ui.AddShopRecordActivity

class ShopRecordClickListener(private val item: ShopRecord) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = Intent(context, AddShopRecordActivity::class.java)
        intent.putExtra("shopRecord", item)
        context.startActivity(intent)
    }
}
