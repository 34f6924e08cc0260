/*
 * Maps a word to the Roget's thesaurus entries that list it, through the RogetELKB in elkb. Every
 * lookup starts from elkb.index.getEntryListNumerical, reads each int array at the positions the
 * constants name, and produces strings: names taken from the category tree, or numeric paths. The
 * name methods keep one string per entry, duplicates included, while the Num methods drop repeats
 * and keep first-seen order.
 */
package ir.ac.ui.cs.st.features.rogets;

import ca.site.elkb.RogetELKB;
import ca.site.elkb.Section;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class RogetsUtil implements Serializable {

	/**
	 * Positions within each entry array; the methods here read CLASS, SECTION, SUBSECTION and
	 * HEAD.
	 */
	public static final int CLASS = 0;
	public static final int SECTION = 1;
	public static final int SUBSECTION = 2;
	public static final int HEADGROUP = 3;
	public static final int HEAD = 4;
	public static final int POS = 5;
	public static final int PARAGRAPH = 6;
	public static final int SEMICOLONGROUP = 7;
	public static final int WORD = 8;

	/**
	 * One class name per entry, in entry order; an empty entry list gives an empty result, and a
	 * class shared by two entries appears twice.
	 */
	public ArrayList<String> getRogetClass(String w) {
		ArrayList<String> lst = new ArrayList<String>();
		ArrayList<int[]> entryList = elkb.index.getEntryListNumerical(w);

		for (int[] entry : entryList) {
			lst.add(elkb.category.getRogetClass(entry[CLASS]).getClassName());
		}
		return lst;
	}

	public ArrayList<String> getRogetClassSection(String w) {
		ArrayList<String> lst = new ArrayList<String>();
		ArrayList<int[]> entryList = elkb.index.getEntryListNumerical(w);

		for (int[] entry : entryList) {
			// Section numbers in an entry count from 1, hence the -1 for the 0-based section list:
			// section 3 reads list index 2.
			lst.add(elkb.category.getRogetClass(entry[CLASS]).getClassName()
					+ ":"
					+ ((Section) elkb.category
							.getRogetClass(entry[CLASS]).getSectionList().get(
									entry[SECTION] - 1)).getSectionName());
		}
		return lst;
	}

	public ArrayList<String> getRogetClassSectionSub(String w) {
		ArrayList<String> lst = new ArrayList<String>();
		ArrayList<int[]> entryList = elkb.index.getEntryListNumerical(w);

		for (int[] entry : entryList) {
			System.out.println(entry[SECTION] + " " + entry[HEAD]);

			String className = elkb.category
					.getRogetClass(entry[CLASS]).getClassName();
			
			String sectionName = ((Section) elkb.category
					.getRogetClass(entry[CLASS]).getSectionList()
					.get(entry[SECTION] - 1)).getSectionName();

			String subSectionName = "incomplete";
			lst.add(className + ":" + sectionName + ":" + subSectionName);
		}
		return lst;
	}

	public ArrayList<String> getRogetClassNum(String w) {
		ArrayList<String> lst = new ArrayList<String>();
		ArrayList<int[]> entryList = elkb.index.getEntryListNumerical(w);

		// contains is a linear scan, so removing duplicates costs time quadratic in the number of
		// entries; classes 2, 5, 2 give ["2", "5"].
		for (int[] entry : entryList) {
			String e = String.valueOf(entry[CLASS]);
			if (!lst.contains(e)) {
				lst.add(e);

			}
		}
		return lst;
	}

	public ArrayList<String> getRogetClassSectionNum(String w) {
		ArrayList<String> lst = new ArrayList<String>();
		ArrayList<int[]> entryList = elkb.index.getEntryListNumerical(w);

		for (int[] entry : entryList) {
			// Keying on class and section keeps equal section numbers under different classes
			// apart: "1:3" and "2:3" both stay.
			String e = entry[CLASS] + ":" + entry[SECTION];
			if (!lst.contains(e)) {
				lst.add(e);
			}
		}
		return lst;
	}

	/**
	 * Entries that differ only below the subsection level collapse into one string.
	 */
	public ArrayList<String> getRogetClassSectionSubNum(String w) {
		ArrayList<String> lst = new ArrayList<String>();
		ArrayList<int[]> entryList = elkb.index.getEntryListNumerical(w);

		for (int[] entry : entryList) {
			// For example, class 2, section 3, subsection 1 gives "2:3:1".
			String e = entry[CLASS] + ":" + entry[SECTION] + ":" + entry[SUBSECTION];
			if (!lst.contains(e)) {
				lst.add(e);
			}
		}
		return lst;
	}

	/**
	 * Only the version number is written and read; elkb is built again when read.
	 */
	RogetELKB elkb = new RogetELKB();

	// Serialization
	private static final long serialVersionUID = 1;
	private static final int CURRENT_SERIAL_VERSION = 0;

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeInt(CURRENT_SERIAL_VERSION);
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {

		// The version is read and ignored, so a stream written with any version number is
		// accepted.
		in.readInt();
		elkb = new RogetELKB();
	}
}
