// Stand-in for com.bifan.txtreaderlib.main.TxtReaderView (the TXT reader library HwTxtReader, not
// served): a plain reader. It loads a text file (UTF-8, else GBK) or a given text, finds the chapters
// (title lines such as "第3章 ..." or "Chapter 3"), splits the text into pages that fit the view (each chapter
// on a new page) and
// draws one page. Taps on the left or right third or a horizontal fling turn the page, a tap on the
// middle third goes to the centre-area listener, a long press selects the page's paragraph under the
// finger. Each page change reports the progress (0..1 of the characters).
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ICenterAreaClickListener;
import com.bifan.txtreaderlib.interfaces.IChapter;
import com.bifan.txtreaderlib.interfaces.ILoadListener;
import com.bifan.txtreaderlib.interfaces.IPageChangeListener;
import com.bifan.txtreaderlib.interfaces.ISliderListener;
import com.bifan.txtreaderlib.interfaces.ITextSelectListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TxtReaderView extends View {
    private static final Pattern CHAPTER = Pattern.compile(
            "^[ \\t\\u3000]*(第[0-9零〇一二两三四五六七八九十百千万]+[章节回卷集部篇].*|[Cc]hapter\\s*\\d+.*)$",
            Pattern.MULTILINE);

    private final TxtReaderContext readerContext = new TxtReaderContext();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IChapter> chapters = new ArrayList<>();
    private final List<Integer> pageStarts = new ArrayList<>();
    private final GestureDetector gestures;
    private final int padding;
    private String text = "";
    private int position;
    private int selectionStart = -1;
    private int selectionEnd = -1;
    private IPageChangeListener pageChangeListener;
    private ICenterAreaClickListener centerAreaClickListener;
    private ISliderListener sliderListener;
    private ITextSelectListener textSelectListener;

    public TxtReaderView(Context context) {
        this(context, null);
    }

    public TxtReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(18 * density);
        paint.setColor(0xFF333333);
        padding = (int) (16 * density);
        setBackgroundColor(0xFFF5EFDC);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                turnPage(vx < 0 ? 1 : -1);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                selectParagraphAt(e.getY());
            }
        });
    }

    /** Reads the file off the main thread; the listener hears back on the main thread. */
    public void loadTxtFile(final String path, final ILoadListener listener) {
        new Thread(() -> {
            try {
                File file = new File(path);
                String content = decode(Files.readAllBytes(file.toPath()));
                String name = file.getName().replaceFirst("(?i)\\.txt$", "");
                main.post(() -> show(content, name, path, listener));
            } catch (Exception e) {
                main.post(() -> listener.onFail(new TxtMsg("文件读取失败：" + path)));
            }
        }).start();
    }

    public void loadText(String text, ILoadListener listener) {
        show(text, "", null, listener);
    }

    public TxtReaderContext getTxtReaderContext() {
        return readerContext;
    }

    public List<IChapter> getChapters() {
        return chapters;
    }

    public int getTextLength() {
        return text.length();
    }

    /** The chapter of the page shown, or null when the text has none before it. */
    public IChapter getCurrentChapter() {
        return chapterAt(position);
    }

    /** The chapter at progress (0..100) of the text. */
    public IChapter getChapterFromProgress(int progress) {
        return chapterAt(charAt(progress));
    }

    /** Shows the page that starts nearest to progress (0..100) of the text; a saved progress is cut to 0.1 %. */
    public void loadFromProgress(float progress) {
        int at = charAt(progress);
        int page = pageOf(at);
        if (page >= 0 && page + 1 < pageStarts.size() && pageStarts.get(page + 1) - at < at - pageStarts.get(page)) page++;
        moveTo(page >= 0 ? pageStarts.get(page) : at);
    }

    public void jumpToChapter(IChapter chapter) {
        moveTo(chapter.getStartIndex());
    }

    public void setPageChangeListener(IPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnCenterAreaClickListener(ICenterAreaClickListener listener) {
        centerAreaClickListener = listener;
    }

    public void setOnSliderListener(ISliderListener listener) {
        sliderListener = listener;
    }

    public void setOnTextSelectListener(ITextSelectListener listener) {
        textSelectListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paginate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int page = pageOf(position);
        if (page < 0) return;
        int end = page + 1 < pageStarts.size() ? pageStarts.get(page + 1) : text.length();
        float lineHeight = lineHeight();
        float y = padding - paint.ascent();
        int start = pageStarts.get(page);
        while (start < end) {
            int lineEnd = lineEnd(start);
            int drawEnd = Math.min(lineEnd, end);
            if (start < selectionEnd && drawEnd > selectionStart) {
                paint.setColor(0xFF1E88E5);
            }
            canvas.drawText(text, start, drawEnd, padding, y, paint);
            paint.setColor(0xFF333333);
            start = next(lineEnd);
            y += lineHeight;
        }
    }

    private void show(String content, String name, String path, ILoadListener listener) {
        text = content.replace("\r\n", "\n").replace('\r', '\n').replace("\uFEFF", "");
        readerContext.getFileMsg().FileName = name;
        readerContext.getFileMsg().FilePath = path;
        chapters.clear();
        Matcher m = CHAPTER.matcher(text);
        while (m.find()) {
            chapters.add(new Chapter(chapters.size(), m.start(), m.group().trim()));
        }
        position = 0;
        selectionStart = selectionEnd = -1;
        paginate();
        listener.onSuccess();
        reportPage();
    }

    private void onTap(float x) {
        if (selectionStart >= 0) {
            selectionStart = selectionEnd = -1;
            invalidate();
            if (sliderListener != null) sliderListener.onReleaseSlider();
            return;
        }
        int third = getWidth() / 3;
        if (x >= third && x <= 2 * third) {
            if (centerAreaClickListener != null) centerAreaClickListener.onCenterClick(x);
        } else if (centerAreaClickListener == null || !centerAreaClickListener.onOutSideCenterClick(x)) {
            turnPage(x < third ? -1 : 1);
        }
    }

    private void turnPage(int step) {
        int page = pageOf(position) + step;
        if (page < 0 || page >= pageStarts.size()) return;
        moveTo(pageStarts.get(page));
    }

    private void moveTo(int charIndex) {
        position = Math.max(0, Math.min(charIndex, text.length()));
        int page = pageOf(position);
        if (page >= 0) position = pageStarts.get(page);
        invalidate();
        reportPage();
    }

    private void reportPage() {
        if (pageChangeListener == null) return;
        int page = pageOf(position);
        if (text.isEmpty()) {
            pageChangeListener.onCurrentPage(0f);
        } else {
            pageChangeListener.onCurrentPage(page >= 0 && page == pageStarts.size() - 1 ? 1f
                    : (float) position / text.length());
        }
    }

    /** Selects the paragraph of the page line at y and reports it as the selected text. */
    private void selectParagraphAt(float y) {
        int page = pageOf(position);
        if (page < 0) return;
        int line = (int) ((y - padding) / lineHeight());
        int at = pageStarts.get(page);
        for (int i = 0; i < line; i++) {
            int n = next(lineEnd(at));
            if (n >= text.length()) break;
            at = n;
        }
        int nl = text.indexOf('\n', at);
        int end = nl < 0 ? text.length() : nl;
        int start = at == 0 ? 0 : text.lastIndexOf('\n', at - 1) + 1;
        if (end <= start) return;
        selectionStart = start;
        selectionEnd = end;
        String selected = text.substring(selectionStart, selectionEnd);
        invalidate();
        if (textSelectListener != null) textSelectListener.onTextSelected(selected);
        if (sliderListener != null) sliderListener.onShowSlider(selected);
    }

    private void paginate() {
        pageStarts.clear();
        int lines = (int) ((getHeight() - 2 * padding) / lineHeight());
        if (getWidth() <= 2 * padding || lines < 1) return;
        int start = 0;
        int chapter = 0;
        do {
            pageStarts.add(start);
            // a chapter always begins a page, so a jump to it shows its title first
            while (chapter < chapters.size() && chapters.get(chapter).getStartIndex() <= start) chapter++;
            int stop = chapter < chapters.size() ? chapters.get(chapter).getStartIndex() : text.length();
            for (int i = 0; i < lines && start < stop; i++) start = next(lineEnd(start));
        } while (start < text.length());
        position = pageStarts.get(pageOf(position));
        invalidate();
    }

    /** End of the line that starts at start: the width, or the next line break. */
    private int lineEnd(int start) {
        int nl = text.indexOf('\n', start);
        int end = nl < 0 ? text.length() : nl;
        if (start >= end) return start;
        int count = paint.breakText(text, start, end, true, getWidth() - 2 * padding, null);
        return Math.min(end, start + Math.max(1, count));
    }

    private float lineHeight() {
        return Math.max(paint.getFontSpacing(), paint.getTextSize() * 1.2f);
    }

    private int next(int lineEnd) {
        return lineEnd < text.length() && text.charAt(lineEnd) == '\n' ? lineEnd + 1 : lineEnd;
    }

    private int pageOf(int charIndex) {
        int page = pageStarts.size() - 1;
        while (page > 0 && pageStarts.get(page) > charIndex) page--;
        return page;
    }

    private int charAt(float progress) {
        return (int) (text.length() * (double) Math.max(0, Math.min(progress, 100)) / 100);
    }

    private IChapter chapterAt(int charIndex) {
        IChapter found = null;
        for (IChapter chapter : chapters) {
            if (chapter.getStartIndex() > charIndex) break;
            found = chapter;
        }
        return found;
    }

    private static String decode(byte[] bytes) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return new String(bytes, Charset.forName("GBK"));
        }
    }

    private static final class Chapter implements IChapter {
        private final int index;
        private final int startIndex;
        private final String title;

        Chapter(int index, int startIndex, String title) {
            this.index = index;
            this.startIndex = startIndex;
            this.title = title;
        }

        @Override
        public int getIndex() {
            return index;
        }

        @Override
        public int getStartIndex() {
            return startIndex;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }
}
