// Stand-in for com.bifan.txtreaderlib.bean.TxtMsg (HwTxtReader, not served): why a load failed.
package com.bifan.txtreaderlib.bean;

public class TxtMsg {
    private final String message;

    public TxtMsg(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
