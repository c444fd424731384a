/*
 * Serializable event object carrying a launcherType int, given through its only constructor.
 */
package com.zalledex.dqjdbtzs.bean;

import java.io.Serializable;

public class EB_BackToFront implements Serializable {
    /** 启动器类型 */
    public int launcherType = 0;
    public EB_BackToFront(int launcherType) {
        this.launcherType = launcherType;
    }
}
