/*
 * Pairs a section title with its list of row items.
 */
package com.zallelia.evetproivet.AmazingListView;

import java.util.ArrayList;

public class ModelSectionItem {
	
	public String title;
	public ArrayList<ModelRowItem> rows;

		
	public ModelSectionItem(String title)
	{
		this.title = title;
		rows = new ArrayList<ModelRowItem>();
	}
	/**
	 * The given list is stored as is, so later changes to it show up in this section.
	 */
	public ModelSectionItem(String title, ArrayList<ModelRowItem> rows)
	{
		this.title = title;
		this.rows = rows;
	}


	@Override
	public String toString() {
		// The rows part relies on ArrayList.toString, which prints each row item's own toString.
		return "Title: "+title+" Rows: "+rows;
	}
}
