/*
 * Stand-in for Roget's electronic thesaurus (ca.site.elkb): a section of a Roget's class.
 */
package ca.site.elkb;

public class Section {

	private final String sectionName;

	Section(String sectionName) {
		this.sectionName = sectionName;
	}

	public String getSectionName() {
		return sectionName;
	}
}
