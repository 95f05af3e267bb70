/*
 * Plain holder filled from the showapi contentlist and shown by PicJokeOneAdapter. Unlike the
 * other models it is not Serializable, so it cannot be put into an intent as an extra.
 */
package com.obdarex.lifejokeapp.model;

/**
 * A funny picture: its title and image url.
 */
public class PicJokeModel {

	private String title;
	private String img;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
