/*
 * Serializable value object for a book or a content entry. HttpManagerUtil fills it from JSON,
 * BookDao stores it, and pages pass it to each other as an intent extra.
 */
package com.obdarex.lifejokeapp.model;

import java.io.Serializable;

/**
 * A book, or one content entry of a book; flag "1" marks a saved book and position is its
 * contents list's first visible row.
 */
public class BookModel implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String author;
	private String time;
	private String img;
	/**
	 * Kept as a string like every other field, matching the TEXT columns that DbOpenHelper
	 * declares.
	 */
	private String position;
	private String summary;
	/**
	 * The list tap stores "0" for a book that is not stored yet, and "1" marks it saved.
	 */
	private String flag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
