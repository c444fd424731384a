// Stand-in for com.bifan.txtreaderlib.main.TxtConfig (the TXT reader library HwTxtReader, not served):
// the name of the reader's settings file.
package com.bifan.txtreaderlib.main;

public final class TxtConfig {
    public static final String SP_NAME = "TxtConfig";

    private TxtConfig() {
    }
}
