// Stand-in for com.bifan.txtreaderlib.interfaces.IPageChangeListener (HwTxtReader, not served): the reading
// position after a page change, 0..1 of the text (1 on the last page).
package com.bifan.txtreaderlib.interfaces;

public interface IPageChangeListener {
    void onCurrentPage(float progress);
}
