/*
 * Plain holder for one recipe row (id, title, description and favourite flag), filled through
 * setters and read by the list and detail screens.
 */
package com.selvanor.cookiesandbiscuitrecipes.models;

/********************************************************************************************
 ** @Name   			: ItemModel
 ** @Description        : One recipe row as DataBaseHelper reads it 
********************************************************************************************/
public class ItemModel {
	/**
	 * Kept as a string, but ItemDetailActivity parses it with Integer.parseInt for next/previous,
	 * so it must hold digits.
	 */
	private String id;
	private String title;
	private String description;
	private boolean favorite;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
