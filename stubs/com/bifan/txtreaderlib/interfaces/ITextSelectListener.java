// Stand-in for com.bifan.txtreaderlib.interfaces.ITextSelectListener (HwTxtReader, not served): the text of a
// selection: its ends while it changes, and the text once selected.
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtChar;

public interface ITextSelectListener {
    void onTextChanging(TxtChar firstSelectedChar, TxtChar lastSelectedChar);

    void onTextChanging(String selectedText);

    void onTextSelected(String selectedText);
}
