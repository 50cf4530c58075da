/*
 * Stores a name, a game ID and an int recommended-price flag once in the constructor; with no
 * setters, nothing in this class can change them afterwards.
 */
package io.dcloud.H514D19D6.activity.release.entity;

public class UserPriceSet {
    private String Name;
    private String GameID;
    private int IsRecommendedPrice;

    public UserPriceSet(String name, String gameId, int isRecommendedPrice) {
        Name = name;
        GameID = gameId;
        IsRecommendedPrice = isRecommendedPrice;
    }

    public String getName() {
        return Name;
    }

    public String getGameID() {
        return GameID;
    }

    public int getIsRecommendedPrice() {
        return IsRecommendedPrice;
    }
}
