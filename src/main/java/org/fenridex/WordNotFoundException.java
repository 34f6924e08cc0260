/*
 * Checked exception holding only a message; callers of getSimilarity here must catch it.
 */
package org.fenridex;

public class WordNotFoundException extends Exception {
	public WordNotFoundException (String err) {
		super(err);
	}
}
