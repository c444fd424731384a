/*
 * Opens WebViewActivity from the mine fragment with the extra "type" set to 0, where the privacy
 * listener sends 1.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.zalledex.dqjdbtzs.ui.WebViewActivity
import com.zalledex.dqjdbtzs.ui.mine.MineFragment

class MineAgreementListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(view.context, WebViewActivity::class.java)
        intent.putExtra("type", 0)
        fragment.startActivity(intent)
    }
}
