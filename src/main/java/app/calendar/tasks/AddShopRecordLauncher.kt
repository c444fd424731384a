/*
 * Opens AddShopRecordActivity from a click without any existing record, so the form starts empty.
 */
package app.calendar.tasks

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.zalledex.dqjdbtzs.ui.AddShopRecordActivity

object AddShopRecordLauncher : View.OnClickListener {
    override fun onClick(it: View) {
        val context = it.context
        val intent = Intent(context, AddShopRecordActivity::class.java)
        // The cast selects the Parcelable overload of putExtra; ShopRecordClickListener fills this
        // same key.
        intent.putExtra("shopRecord", null as Parcelable?)
        context.startActivity(intent)
    }
}
