/*
 * Holds one list row with public string fields that default to empty text, plus a value field of
 * any type.
 */
package com.zallelia.evetproivet.AmazingListView;

public class ModelRowItem
{
	public String question="";
	public String answer="";
	public String total="";
	public String percent="";

	public String Test="";
	public String LabValue="";
	public String Result="";
	public String MinValue="";
	public String MaxValue="";
	public String Unit="";

	/**
	 * This is the only field left null by default.
	 */
	public Object value;
}
