/*
 * Plain data holder for one list row: a title, a description, an image address and an ordering
 * number. ItemListAdapter reads the title, description and image through the getters.
 */
package com.rentedex.eider.myapplication;

public class ItemInfo {

    public String title;
    public String description;
    public String imageUrl;
    public int order;


    public String getImageUrl() {
        return imageUrl;
    }

    public void setOrder(int order) {
        this.order = order;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }




}
