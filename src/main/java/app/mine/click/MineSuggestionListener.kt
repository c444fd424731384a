/*
 * Starts SuggestionActivity through the given MineFragment when the view is clicked, building the
 * intent from the view's context.
 */
package app.mine.click

import android.content.Intent
import android.view.View
import com.zalledex.dqjdbtzs.ui.mine.MineFragment
import com.zalledex.dqjdbtzs.ui.mine.SuggestionActivity

class MineSuggestionListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(view.context, SuggestionActivity::class.java)
        fragment.startActivity(intent)
    }
}
