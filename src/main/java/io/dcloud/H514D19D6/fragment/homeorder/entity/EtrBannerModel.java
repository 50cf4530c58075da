/*
 * Mutable pair of one banner image URL and its int redirect type, set through the constructor or
 * the setters.
 */
package io.dcloud.H514D19D6.fragment.homeorder.entity;

public class EtrBannerModel {
    private int RedirectType;
    private String ImageUrl;

    public EtrBannerModel(int redirectType, String imageUrl) {
        RedirectType = redirectType;
        ImageUrl = imageUrl;
    }

    public int getRedirectType() {
        return RedirectType;
    }

    public void setRedirectType(int redirectType) {
        RedirectType = redirectType;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
