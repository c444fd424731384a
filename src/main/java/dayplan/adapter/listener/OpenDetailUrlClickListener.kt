/*
 * Opens a good's detail_url with an ACTION_VIEW intent; a null or empty URL makes the tap do
 * nothing.
 */
package dayplan.adapter.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalledex.dqjdbtzs.bean.GoodItem
import common.util.AppSettingsHelper

// 商品点击回调
class OpenDetailUrlClickListener(
    val item: GoodItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (item.detail_url.isNullOrEmpty().not()) {
            // The view is assumed non-null here; a null v throws.
            val context = v!!.context
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW
                )
                intent.data = Uri.parse(item.detail_url!!)
                context.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppSettingsHelper.showToast(context, "请安装浏览器")
            }
        }
    }
}
