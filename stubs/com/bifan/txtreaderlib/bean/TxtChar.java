// Stand-in for com.bifan.txtreaderlib.bean.TxtChar (HwTxtReader, not served): one character of the text and its
// index.
package com.bifan.txtreaderlib.bean;

public class TxtChar {
    public final char charData;
    public final int index;

    public TxtChar(char charData, int index) {
        this.charData = charData;
        this.index = index;
    }
}
