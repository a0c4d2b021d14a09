/*
 * Holds the title, text, link and image for one share, which ShareHelper reads when it builds the
 * share action. ShareHelper takes the image from imagePath when that is non-empty, and otherwise
 * from imageRes when that is non-zero. Every field can be changed through its setter after
 * construction.
 */
package com.dradezo.blackcard.functions.utils.share;

/**
 * 描述：分享内容类
 */
public class ShareContent {
    String title;
    String text;
    String url;
    String imagePath;
    /**
     * Raw resource id of a local image; 0 means there is no local image.
     */
    int imageRes;

    public ShareContent(String title, String text, String url, String imagePath, int imageRes) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imagePath = imagePath;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
