/*
 * Serializable value object for one article. HttpManagerUtil fills it from the newslist JSON,
 * OtherDao stores it with its url as the unique key, and LifeSelectAdapter passes it to the
 * article page.
 */
package com.obdarex.lifejokeapp.model;

import java.io.Serializable;

/**
 * An article of the wxhot list; flag "1" marks it saved.
 */
public class LifeHealthModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String description;
	/**
	 * The url identifies the article, and LifeSelectAdapter checks it with isSaveOther before
	 * storing it.
	 */
	private String url;
	private String picUrl;
	private String time;
	/**
	 * Set to "0" when a tapped article is stored for the first time.
	 */
	private String flag;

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
