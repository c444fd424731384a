// Stand-in for com.yzq.zxinglibrary.bean.ZxingConfig (the scanner library yzq zxing, not served): the
// scanner screen's options, handed over as a Serializable extra. The stand-in screen has no camera, so
// only reactColor (its button colour) has an effect.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * These are public fields in this stub, while the library's ZxingConfig sets them through setters
 * such as setPlayBeep.
 */
public class ZxingConfig implements Serializable {
    public boolean playBeep = true;
    public boolean shake = true;
    public boolean showBottomLayout = true;
    public boolean showFlashLight = true;
    public boolean showAlbum = true;
    public boolean decodeBarCode = true;
    /** A colour resource id; 0 keeps the default. */
    public int reactColor;
}
