/*
 * Toggles the chapter list popup on click in the same way as PopupClickListener, but with the
 * refresh written inline: a hidden popup opens under the anchor view, an open one is closed, and a
 * missing popup is ignored.
 */
package app.web.callback;

import android.view.View;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import com.bifan.txtreaderlib.interfaces.IChapter;

public class PopupToggleListener implements View.OnClickListener {

    public final MyHwTxtPlayActivity activity;
    public PopupToggleListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 弹出目录章节
        // popMenu 目录
        if (activity.chapterListPopup != null) {
            if (!activity.chapterListPopup.isShowing()) {
                activity.chapterListPopup.showAsDropDown(activity.popupAnchor);
                // 延时刷新
                activity.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 目录界面当选中的item
                        IChapter txtChapter = activity.readerView.getCurrentChapter();
                        if (txtChapter != null) {
                            activity.chapterListPopup.setCurrentIndex(txtChapter.getIndex());
                            activity.chapterListPopup.notifyDataSetChanged();
                        }
                    }
                }, 300);
            } else {
                activity.chapterListPopup.dismiss();
            }
        }
    }

}
