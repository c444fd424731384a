/*
 * Shows a local text file in a TxtReaderView, with the listeners from app.web.callback working on
 * this activity's public fields. onCreate finds the views, hands this activity to every listener
 * and reads the path and book from the intent. If the file exists, it posts LoadTextTask to the
 * main looper 300 ms later. onLoadDone then builds the chapter popup, and either hands
 * CreateBookTask to the single background thread or jumps the reader to the stored progress. The
 * menus are shown and hidden through showViews and hideViews.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.bifan.txtreaderlib.ui.ChapterList;
import com.zalledex.dqjdbtzs.R;
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.BookBean;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.web.callback.BlankTouchListener;
import app.web.callback.CreateBookTask;
import app.web.callback.GestureListener;
import app.web.callback.LoadTextTask;
import app.web.callback.NoOpTouchListener;
import app.web.callback.PlayerListener;
import app.web.callback.PopupClickListener;
import app.web.callback.PopupDismissListener;
import app.web.callback.PopupToggleListener;
import app.web.callback.ProgressListener;
import app.web.callback.ProgressTouchListener;
import app.web.callback.SeekBarListener;
import app.web.callback.TextChangeListener;
import app.web.callback.ToolbarClickListener;
import app.web.callback.ToolbarTouchListener;
import util.ToastUtils;

/**
 * The TXT reader screen: opens the file of a book (a stored BookBean, or a new one that is saved once
 * the file has loaded) in the reader view, with a top menu (book name, chapter list), a bottom menu
 * (chapter, progress seek bar) and the reader callbacks in app.web.callback in their slots.
 */
public class MyHwTxtPlayActivity extends AppCompatActivity {
    /**
     * These intent keys are shared by start and onCreate, so both must change together.
     */
    private static final String EXTRA_PATH = "filePath";
    private static final String EXTRA_BOOK = "book";

    /**
     * Null when the file has no stored row; onLoadDone uses that to choose between creating a row
     * and resuming.
     */
    public BookBean book;
    public String bookName;
    public String filePath;
    public String contentText;
    /**
     * Set at the start of onDestroy. Nothing in this class reads it; it is public for the code
     * holding this activity.
     */
    public boolean destroyed;
    public TxtReaderView readerView;
    /**
     * A single thread, so background tasks run one at a time in the order submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View menuToggleView;
    public View topMenu;
    public View bottomMenu;
    public View menuCover;
    public View progressHint;
    public View selectionView;
    public View popupAnchor;
    public TextView bookNameText;
    public TextView progressText;
    public TextView chapterNameText;
    public TextView progressChapterText;
    public TextView progressPercentText;
    /**
     * Created with the activity, so its seekBar stays null until onCreate fills it.
     */
    public final MenuHolder menuHolder = new MenuHolder();
    public ChapterList chapterListPopup;

    /** The views of the bottom menu that the callbacks reach through the holder. */
    public static class MenuHolder {
        public SeekBar seekBar;
    }

    /** Opens the file at path; book is its stored row, or null for a file not read before. */
    public static void start(Context context, String path, BookBean book) {
        // The book travels as a Serializable extra, so BookBean must stay Serializable for
        // onCreate's cast. A null book arrives as null.
        Intent intent = new Intent(context, MyHwTxtPlayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_BOOK, book);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hw_txt_play);
        readerView = findViewById(R.id.readerView);
        menuToggleView = findViewById(R.id.menuToggle);
        topMenu = findViewById(R.id.topMenu);
        bottomMenu = findViewById(R.id.bottomMenu);
        menuCover = findViewById(R.id.menuCover);
        progressHint = findViewById(R.id.progressHint);
        selectionView = findViewById(R.id.selectionText);
        popupAnchor = topMenu;
        bookNameText = findViewById(R.id.bookNameText);
        progressText = findViewById(R.id.progressText);
        chapterNameText = findViewById(R.id.chapterNameText);
        progressChapterText = findViewById(R.id.progressChapterText);
        progressPercentText = findViewById(R.id.progressPercentText);
        menuHolder.seekBar = findViewById(R.id.seekBar);

        // Each listener is given this activity, so the views it may reach are all found above
        // first.
        readerView.setPageChangeListener(new ProgressListener(this));
        readerView.setOnCenterAreaClickListener(new GestureListener(this));
        readerView.setOnSliderListener(new PlayerListener(this));
        readerView.setOnTextSelectListener(new TextChangeListener(this));
        menuToggleView.setOnClickListener(new ToolbarClickListener(this));
        menuCover.setOnTouchListener(new ToolbarTouchListener(this));
        topMenu.setOnTouchListener(new BlankTouchListener(this));
        bottomMenu.setOnTouchListener(new NoOpTouchListener(this));
        bookNameText.setOnClickListener(new PopupDismissListener(this));
        findViewById(R.id.chapterListButton).setOnClickListener(new PopupClickListener(this));
        chapterNameText.setOnClickListener(new PopupToggleListener(this));
        menuHolder.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        menuHolder.seekBar.setOnTouchListener(new ProgressTouchListener(this));

        filePath = getIntent().getStringExtra(EXTRA_PATH);
        book = (BookBean) getIntent().getSerializableExtra(EXTRA_BOOK);
        bookName = book != null ? book.getBookName() : null;
        // A null or missing path leaves the screen open with its listeners set but no text,
        // because the load is never posted.
        if (filePath == null || !new File(filePath).exists()) {
            toast("文件不存在");
            return;
        }
        // The task is posted rather than run, so onCreate returns first, and the task runs on the
        // main looper about 300 ms later.
        handler.postDelayed(new LoadTextTask(this), 300);
    }

    public void toast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void setBookName(String name) {
        bookNameText.setText(name);
    }

    /** After a load: builds the chapter list, then saves a new book or goes to the saved progress. */
    public void onLoadDone() {
        // The popup is half the screen height, for example 1200 px on a 2400 px tall display, and
        // it is built only here, after a load.
        chapterListPopup = new ChapterList(this, readerView, getResources().getDisplayMetrics().heightPixels / 2);
        if (book == null) {
            // CreateBookTask goes to the executor, so making the row stays off the UI thread.
            executor.execute(new CreateBookTask(this));
        } else {
            readerView.loadFromProgress(book.getProgress());
        }
    }

    public void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the views from layout as well as from sight, so the views around them can take
     * their space.
     */
    public void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * selectionView is held as a plain View, so the selectionText view must be a TextView in the
     * layout, or the cast below throws.
     */
    public void setSelectedText(String text) {
        ((TextView) selectionView).setText(text);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
