/*
 * Holds one activity record with every field kept as a String, dates and status included, so any
 * parsing or comparison is left to callers.
 */
package io.dcloud.H514D19D6.fragment.homeorder.entity;

public class HomeTopAcitivtyModel {
    private String Title;
    private String ActivityType;
    private String StartDate;
    private String ImageUrl;
    private String LinkUrl;
    private String Status;
    private String CreateDate;

    /**
     * ImageUrls has a getter but no setter, unlike the single ImageUrl field, and nothing in this
     * class assigns it.
     */
    private String ImageUrls;

    public String getImageUrls() {
        return ImageUrls;
    }

    public String getActivityType() {
        return ActivityType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setActivityType(String activityType) {
        ActivityType = activityType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
