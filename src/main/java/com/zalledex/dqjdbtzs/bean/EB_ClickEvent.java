/*
 * Serializable event object with two public flags, clickEvent and clickFromAdd; only clickEvent
 * has a getter and setter.
 */
package com.zalledex.dqjdbtzs.bean;

import java.io.Serializable;

public class EB_ClickEvent implements Serializable {
    /** 是否具备点击事件 */
    public boolean clickEvent = false;
    /** 是否由add触发 */
    public boolean clickFromAdd = false;
    public EB_ClickEvent(boolean clickEvent, boolean clickFromAdd) {
        this.clickEvent = clickEvent;
        this.clickFromAdd = clickFromAdd;
    }

    public boolean isClickEvent() {
        return clickEvent;
    }

    public void setClickEvent(boolean clickEvent) {
        this.clickEvent = clickEvent;
    }

    /**
     * Sets only clickEvent, so clickFromAdd keeps its default of false.
     */
    public EB_ClickEvent(boolean clickEvent) {
        this.clickEvent = clickEvent;
    }

}
