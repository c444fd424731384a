package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import com.bifan.txtreaderlib.interfaces.IChapter;

/**
 * Runnable that marks the reader's current chapter as the selected item in the chapter list popup
 * and redraws the list.
 */
public class PopupRefreshTask implements Runnable {

    public final MyHwTxtPlayActivity activity;
    public PopupRefreshTask(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // 目录界面当选中的item
        IChapter txtChapter = activity.readerView.getCurrentChapter();
        // Without a current chapter the popup is left as it is.
        if (txtChapter != null) {
            activity.chapterListPopup.setCurrentIndex(txtChapter.getIndex());
            activity.chapterListPopup.notifyDataSetChanged();
        }
    }

}
