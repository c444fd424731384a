// Stand-in for com.bifan.txtreaderlib.interfaces.ICenterAreaClickListener (HwTxtReader, not served): taps on
// the reader page with their x. A tap outside the middle third that returns false turns the page.
package com.bifan.txtreaderlib.interfaces;

public interface ICenterAreaClickListener {
    boolean onCenterClick(float x);

    boolean onOutSideCenterClick(float x);
}
