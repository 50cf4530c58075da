/*
 * Serializable holder for one entry, with a display type, icon address, title, comment,
 * recommendation text and a nullable recommended flag.
 */
package io.dcloud.H514D19D6.activity.user.entity;

import java.io.Serializable;

public class RechareTypeModel implements Serializable {

	private int showType;
	private String RecommendText;
	private String IconUrl;
	private String Title;
	private String Comment;
	/**
	 * IsRecommend is a boxed Boolean, so it is null until set. Unboxing the result of
	 * getRecommend() into a boolean then throws NullPointerException.
	 */
	private Boolean IsRecommend;

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public String getRecommendText() {
		return RecommendText;
	}

	public void setRecommendText(String recommendText) {
		RecommendText = recommendText;
	}

	public String getIconUrl() {
		return IconUrl;
	}

	public void setIconUrl(String iconUrl) {
		IconUrl = iconUrl;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public Boolean getRecommend() {
		return IsRecommend;
	}

	public void setRecommend(Boolean recommend) {
		IsRecommend = recommend;
	}
}
