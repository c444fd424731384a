/*
 * Serializable data holder for one media item: its URL, name, category name, view count, media
 * type, and id, type and VIP strings, all read and written through getters and setters. Three
 * constructors fill different subsets of these fields, and the cover path is derived from the URL
 * each time it is read.
 */
package com.zalledex.dqjdbtzs.bean;

import java.io.Serializable;


/** 播放详情信息 */
public class MediaDetailsInfo implements Serializable {

    private String  imgUrl; // 路径
    private String  coverImagePath; // 封面路径（直接 + ?x-oss-process=video/snapshot,t_1000,m_fast）
    /**
     * Stays 0 unless setMediaType is called, since no constructor sets it.
     */
    private int     mediaType = 0;  // 媒体类型
    private String  name;   // 视频文件名称
    private String  categoryName; // 视频分类名称
    private int     views;  // 点击次数
    private String  id ;
    private String  type ;
    private String  isVip ;

    /**
     * Leaves id, type and isVip null and mediaType at 0.
     */
    public MediaDetailsInfo(String imgUrl, String name, String categoryName, int views) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.categoryName = categoryName;
        this.views = views;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Builds the result on each call by appending a fixed query suffix to imgUrl, so it follows
     * later setImgUrl calls; for imgUrl "v.mp4" it returns
     * "v.mp4?x-oss-process=video/snapshot,t_1000,m_fast".
     */
    public String getCoverImagePath() {
        return imgUrl + "?x-oss-process=video/snapshot,t_1000,m_fast";
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getViews() {
        return views;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * Leaves every String field null, and views and mediaType at 0.
     */
    public MediaDetailsInfo() {
    }

    /**
     * Sets only imgUrl, which is enough for getImgUrl and getCoverImagePath to give useful values.
     */
    public MediaDetailsInfo(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
