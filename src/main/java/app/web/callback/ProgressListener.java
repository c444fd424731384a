/*
 * Page-change listener that turns the reader's position fraction into a percent label, a saved
 * book progress, a seek bar value and a chapter title.
 */
package app.web.callback;

import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import com.bifan.txtreaderlib.interfaces.IChapter;
import com.bifan.txtreaderlib.interfaces.IPageChangeListener;

public class ProgressListener implements IPageChangeListener {

    public final MyHwTxtPlayActivity activity;
    public ProgressListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCurrentPage(float f) {
        // 1-->读取进度保存
        int readProgress = (int) (f * 1000);
        activity.progressText.setText((readProgress / 10f) + "%");

        // 子线程操作
        activity.executor.execute(new BookProgressSaveTask(this,readProgress));

        // 2-->进度条更新
        activity.menuHolder.seekBar.setProgress((int) (f * 100));
        // 3-->章节信息更新
        IChapter chapter = activity.readerView.getCurrentChapter();
        if (chapter != null) {
            activity.chapterNameText.setText((chapter.getTitle() + "").trim());
        } else {
            // A null chapter shows 无章节 ("no chapter").
            activity.chapterNameText.setText("无章节");
        }
    }

}
