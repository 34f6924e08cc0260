/*
 * Checks the three iterators that turn sample data into MALLET instances. The two folder readers,
 * ClassificationDataSetIterator and OwlDataSetIterator, share assertClassFolder on the fixed
 * sample folder, and both also read a temporary folder written here to show which lines they drop.
 * Cambridge1443ClassificationDataSetIterator is checked for how it packs label and fold into each
 * name. Every iterator is drained into a list by all() before any assertion.
 */
package ir.ac.ui.cs.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cc.mallet.types.Instance;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The three readers of the sample data give what their callers rely on. */
public class DataSetIteratorsTest {

	/**
	 * Drains the iterator once, so an iterator passed here is spent afterwards.
	 */
	static ArrayList<Instance> all(Iterator<Instance> it) {
		ArrayList<Instance> l = new ArrayList<Instance>();
		it.forEachRemaining(l::add);
		return l;
	}

	static void assertClassFolder(Iterator<Instance> it) {
		ArrayList<Instance> l = all(it);
		// Exactly 50 instances and exactly the five labels below are expected, so adding or
		// dropping a label file in the sample folder fails this check.
		assertEquals(50, l.size());
		HashSet<Object> labels = new HashSet<Object>();
		for (Instance ins : l) {
			// data and source are the line, the name joins its two words with '#'
			String[] w = ((String) ins.getData()).split(" ");
			assertEquals(w[0] + "#" + w[1], ins.getName());
			assertEquals(ins.getData(), ins.getSource());
			labels.add(ins.getTarget());
		}
		assertEquals(new HashSet<Object>(Arrays.asList("material", "purpose", "location", "part", "topic")), labels);
	}

	@Test
	public void classificationIteratorLabelsEachLineByItsFileName() throws Exception {
		assertClassFolder(new ClassificationDataSetIterator(NNDatasetJobsTest.DATA));
	}

	@Test
	public void owlIteratorLabelsEachLineByItsFileName() throws Exception {
		assertClassFolder(new OwlDataSetIterator(NNDatasetJobsTest.DATA));
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void bothFolderIteratorsSkipCommentsBlankLinesAndEmptyFiles() throws Exception {
		// Each file name without ".txt" becomes the label. made_of holds a comment, a blank line
		// and one compound, empty holds nothing, and container holds a comment and one compound,
		// so exactly two instances must come out.
		for (String[] f : new String[][] { { "made_of", "# gold\n\ngold ring\n" }, { "empty", "" },
				{ "container", "# boxes\nshoe box\n" } })
			Files.write(new File(folder.getRoot(), f[0] + ".txt").toPath(), f[1].getBytes());
		String dir = folder.getRoot().getPath();
		// Both iterators read the same files in turn. Collecting "name label" strings in a set
		// makes the check ignore the order in which files are visited.
		for (Iterator<Instance> it : new Iterator[] { new ClassificationDataSetIterator(dir), new OwlDataSetIterator(dir) }) {
			HashSet<String> read = new HashSet<String>();
			for (Instance ins : all(it))
				read.add(ins.getName() + " " + ins.getTarget());
			assertEquals(new HashSet<String>(Arrays.asList("gold#ring made_of", "shoe#box container")), read);
		}
	}

	@Test
	public void cambridgeIteratorNamesEachCompoundWithItsLabelAndFold() throws Exception {
		ArrayList<Instance> l = all(new Cambridge1443ClassificationDataSetIterator());
		assertEquals(60, l.size());
		HashSet<String> labelsInFold = new HashSet<String>();
		for (Instance ins : l) {
			String[] name = ((String) ins.getName()).split("#");
			assertEquals(name[0] + " " + name[1], ins.getData());
			assertEquals(name[2], ins.getTarget());
			// Label and fold are joined with no separator into one key, so the set counts distinct
			// label-and-fold pairs.
			labelsInFold.add(name[2] + name[3]);
		}
		// every fold holds every label
		assertEquals(30, labelsInFold.size());
	}

	@Test(expected = IllegalStateException.class)
	public void aFolderWithoutDataFilesIsRefused() throws Exception {
		// compiledinstancelist stands for a folder with no data files, and the constructor itself
		// must throw IllegalStateException.
		new ClassificationDataSetIterator("E:/EclipseSpace/SemanticTagger/compiledinstancelist");
	}
}
