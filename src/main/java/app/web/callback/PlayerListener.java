package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import com.bifan.txtreaderlib.bean.TxtChar;
import com.bifan.txtreaderlib.interfaces.ISliderListener;

/**
 * Slider listener for the reader view: showing the slider stores the selected text and shows the
 * selection view, and releasing it hides that view again.
 */
public class PlayerListener implements ISliderListener {

    public final MyHwTxtPlayActivity activity;

    public PlayerListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReleaseSlider() {
        activity.hideViews(activity.selectionView);
    }

    @Override
    public void onShowSlider(String str) {
        activity.setSelectedText(str);
        activity.showViews(activity.selectionView);
    }

    /**
     * The TxtChar overload ignores its argument and changes nothing.
     */
    @Override
    public void onShowSlider(TxtChar chapterData) {
    }
}
