// Stand-in for com.bifan.txtreaderlib.bean.FileMsg (HwTxtReader, not served): the loaded file's name (without
// .txt) and path.
package com.bifan.txtreaderlib.bean;

public class FileMsg {
    public String FileName;
    public String FilePath;
}
