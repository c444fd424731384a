// Stand-in for com.bifan.txtreaderlib.interfaces.ILoadListener (the TXT reader library HwTxtReader, not served):
// the outcome of TxtReaderView.loadTxtFile / loadText, on the main thread.
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtMsg;

public interface ILoadListener {
    void onSuccess();

    void onFail(TxtMsg txtMsg);

    void onMessage(String message);
}
