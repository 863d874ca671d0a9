/*
 * Plain data holder for one video entry built by the category fragments. It holds a numeric id,
 * the same id as text in videoId, a thumbnail address, a category code and a display title. Every
 * field except the numeric id has a getter.
 */
package com.rentedex.eider.myapplication;

public class VideoInfo {

    public String title;
    public String videoId;
    public String imageUrl;
    public String categoryId;
    public int id;


    public String getImageUrl() {
        return imageUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }






}
