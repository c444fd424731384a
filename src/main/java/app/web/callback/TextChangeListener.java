package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

/**
 * Text-selection listener that keeps the activity's selected text in step with the reader, both
 * while a selection is still changing and once it is made, so the stored text always matches the
 * latest callback.
 */
public class TextChangeListener implements com.bifan.txtreaderlib.interfaces.ITextSelectListener {

    public final MyHwTxtPlayActivity activity;
    public TextChangeListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTextChanging(String str) {
        // Both String callbacks only store the selected text; the TxtChar one ignores its arguments.
        activity.setSelectedText(str);
    }
    @Override
    public void onTextSelected(String str) {
        activity.setSelectedText(str);
    }
    @Override
    public void onTextChanging(com.bifan.txtreaderlib.bean.TxtChar first, com.bifan.txtreaderlib.bean.TxtChar second) {
    }
}
