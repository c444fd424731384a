/*
 * Shows the feedback form: the back button closes it, and the submit button checks the content
 * field.
 */
package com.zalledex.dqjdbtzs.ui.mine

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.zalledex.dqjdbtzs.R
import common.util.AppSettingsHelper

/** The feedback form of the mine tab: a kind, the text and an optional contact. */
class SuggestionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggestion)
        findViewById<android.view.View>(R.id.suggestBack).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.suggestSubmit).setOnClickListener {
            // The text is trimmed first, so text of only spaces, such as "   ", counts as empty.
            // The prompt shows and the form stays open; anything else closes it after the success
            // toast.
            if (findViewById<EditText>(R.id.suggestContent).text.toString().trim().isEmpty()) {
                AppSettingsHelper.showToast(this, "请输入反馈内容")
            } else {
                AppSettingsHelper.showToast(this, "提交成功")
                finish()
            }
        }
    }
}
