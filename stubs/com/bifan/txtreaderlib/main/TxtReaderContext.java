// Stand-in for com.bifan.txtreaderlib.main.TxtReaderContext (HwTxtReader, not served): what the reader knows
// of its source.
package com.bifan.txtreaderlib.main;

import com.bifan.txtreaderlib.bean.FileMsg;

public class TxtReaderContext {
    private final FileMsg fileMsg = new FileMsg();

    public FileMsg getFileMsg() {
        return fileMsg;
    }
}
