/*
 * Stand-in for Roget's electronic thesaurus (ca.site.elkb), whose library and data can't be had.
 * It reads a small data file of its own, rogets.txt beside it on the class path: Roget's six
 * classes with their sections, and the places of the words of the sample data.
 */
package ca.site.elkb;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class RogetELKB {

	public Index index = new Index();
	public Category category = new Category();

	public RogetELKB() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				RogetELKB.class.getResourceAsStream("rogets.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.startsWith("class "))
					category.add(line.substring(6).split(";"));
				else if (!line.isEmpty() && !line.startsWith("#"))
					index.add(line.split("\\s+"));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
