package app.web.callback;

import android.widget.SeekBar;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.zalledex.dqjdbtzs.ui.fragment.web.MyHwTxtPlayActivity;

import com.bifan.txtreaderlib.interfaces.IChapter;

/**
 * Seek bar listener that previews a drag: each change made by the user posts a task showing the
 * chapter at that progress and the percent where it starts, and the hint is hidden when the drag
 * stops.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final MyHwTxtPlayActivity activity;
    public SeekBarListener(MyHwTxtPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
        // Only user drags are handled; calls to setProgress from code, such as the one in
        // ProgressListener, are ignored.
        if (fromUser) {
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    // 当进度改变的时候触发
                    TxtReaderView view = activity.readerView;
                    // Nothing is shown until both the reader view and the chapter popup exist,
                    // since the percent needs the popup's total character count.
                    if (view != null && activity.chapterListPopup != null) {
                        IChapter chapter = view.getChapterFromProgress(progress);
                        if (chapter != null) {
                            // The percent is the chapter's start character over all characters,
                            // capped at 1: a start of 2500 out of 10000 shows 25%.
                            float percent = (float) chapter.getStartIndex() / activity.chapterListPopup.getAllCharNum();
                            if (percent > 1) {
                                percent = 1;
                            }
                            // 1-->显示相关信息
                            activity.showViews(activity.progressHint);
                            activity.progressChapterText.setText(chapter.getTitle());
                            activity.progressPercentText.setText((int) (percent * 100) + "%");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 拖动结束
        activity.hideViews(activity.progressHint);
    }

}
