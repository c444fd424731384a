// Stand-in for com.yzq.zxinglibrary.android.CaptureActivity (the camera scanner screen of the library
// yzq zxing, not served). There is no camera here: the scanned text is taken from the system property
// "zxing.codedContent" when it is set (the screen then returns at once), else typed into the screen's
// field and confirmed. Like the library it returns RESULT_OK with the text under "codedContent"; back
// cancels.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

/**
 * The screen is only a title, a field and a confirm button: unlike the library's scanner it builds
 * no flashlight, album or bottom bar, so showFlashLight, showAlbum and showBottomLayout change
 * nothing here.
 */
public class CaptureActivity extends Activity {
    /** The setting that stands in for the camera. */
    public static final String INPUT_PROPERTY = "zxing.codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = System.getProperty(INPUT_PROPERTY);
        if (scanned != null) {
            returnContent(scanned);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText("扫一扫：输入二维码内容");
        EditText input = new EditText(this);
        Button confirm = new Button(this);
        confirm.setText("确定");
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra(Constant.INTENT_ZXING_CONFIG);
        if (config != null && config.reactColor != 0) {
            confirm.setBackgroundColor(getResources().getColor(config.reactColor));
        }
        confirm.setOnClickListener(v -> returnContent(input.getText().toString()));
        root.addView(title);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(confirm);
        setContentView(root);
    }

    private void returnContent(String content) {
        setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, content));
        finish();
    }
}
