/*
 * Stand-in for Roget's electronic thesaurus (ca.site.elkb): the six classes of RogetELKB.
 */
package ca.site.elkb;

import java.util.ArrayList;

public class Category {

	private final ArrayList<RogetClass> classes = new ArrayList<RogetClass>();

	/** names: the class name, then its sections in order */
	void add(String[] names) {
		RogetClass c = new RogetClass(names[0].trim());
		for (int i = 1; i < names.length; i++)
			c.getSectionList().add(new Section(names[i].trim()));
		classes.add(c);
	}

	/** Class n, counting from 1. */
	public RogetClass getRogetClass(int n) {
		return classes.get(n - 1);
	}
}
