// Stand-in for com.yzq.zxinglibrary.common.Constant (the scanner library yzq zxing, not served): the
// extra keys of the scanner screen.
package com.yzq.zxinglibrary.common;

public final class Constant {
    /** The ZxingConfig handed to CaptureActivity. */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    /** The scanned text in the result intent. */
    public static final String CODED_CONTENT = "codedContent";

    private Constant() {
    }
}
