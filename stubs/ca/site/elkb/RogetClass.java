/*
 * Stand-in for Roget's electronic thesaurus (ca.site.elkb): one of Roget's six classes.
 */
package ca.site.elkb;

import java.util.ArrayList;

public class RogetClass {

	private final String className;
	private final ArrayList<Section> sectionList = new ArrayList<Section>();

	RogetClass(String className) {
		this.className = className;
	}

	public String getClassName() {
		return className;
	}

	public ArrayList<Section> getSectionList() {
		return sectionList;
	}
}
