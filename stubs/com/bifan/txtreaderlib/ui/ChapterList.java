// Stand-in for com.bifan.txtreaderlib.ui.ChapterList (the TXT reader library HwTxtReader, not served):
// a drop-down list of the reader's chapters, the current one marked; a tap opens that chapter and
// closes the list.
package com.bifan.txtreaderlib.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bifan.txtreaderlib.interfaces.IChapter;
import com.bifan.txtreaderlib.main.TxtReaderView;

import java.util.List;

public class ChapterList extends PopupWindow {
    private final ArrayAdapter<IChapter> adapter;
    private final int allCharNum;
    private int currentIndex = -1;

    public ChapterList(Context context, final TxtReaderView reader, int height) {
        super(new ListView(context), ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        final List<IChapter> chapters = reader.getChapters();
        allCharNum = reader.getTextLength();
        adapter = new ArrayAdapter<IChapter>(context, android.R.layout.simple_list_item_1, chapters) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setText(chapters.get(position).getTitle());
                item.setTextColor(position == currentIndex ? 0xFFE0582B : 0xFF333333);
                return item;
            }
        };
        ListView list = (ListView) getContentView();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            reader.jumpToChapter(chapters.get(position));
            dismiss();
        });
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        ((ListView) getContentView()).setSelection(Math.max(0, index));
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public int getAllCharNum() {
        return allCharNum;
    }
}
