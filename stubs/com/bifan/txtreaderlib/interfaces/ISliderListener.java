// Stand-in for com.bifan.txtreaderlib.interfaces.ISliderListener (HwTxtReader, not served): the selection
// shown on the page (a long press selects the page's paragraph) and its release (the next tap).
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtChar;

public interface ISliderListener {
    void onShowSlider(TxtChar txtChar);

    void onShowSlider(String selectedText);

    void onReleaseSlider();
}
