// Stand-in for com.bifan.txtreaderlib.interfaces.IChapter (HwTxtReader, not served): one chapter of the loaded
// text: its number from 0, its first character's index in the text, its title line.
package com.bifan.txtreaderlib.interfaces;

public interface IChapter {
    int getIndex();

    int getStartIndex();

    String getTitle();
}
