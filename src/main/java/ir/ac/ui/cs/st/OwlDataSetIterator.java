/*
 * Turns every .txt file in a directory into a stream of MALLET Instances, one per non-blank line
 * that does not start with '#', each labelled with its file's name minus the extension. The
 * constructor builds the file list and moves to the first data line. next() wraps the held line
 * and then reads ahead, across files if needed, so hasNext() only has to check whether a line is
 * held. main sends the iterator through a two-stage SerialPipes into an InstanceList and prints
 * the alphabets.
 */
package ir.ac.ui.cs.st;

import cc.mallet.pipe.Pipe;
import cc.mallet.pipe.SerialPipes;
import cc.mallet.types.Alphabet;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;
import cc.mallet.types.LabelAlphabet;

import ir.ac.ui.cs.st.features.DicExtractPipe;
import ir.ac.ui.cs.st.features.DummyFeatureExtractPlugin;
import ir.ac.ui.cs.st.features.DummyFeatureExtratorPipe;
import ir.ac.ui.cs.st.features.FeatureExtractPlugin;

import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.Iterator;

import org.fenridex.WordNetSimilarityUtil;

public class OwlDataSetIterator implements Iterator<Instance> {

	String path;
	File[] files;
	int fileIndex;
	LineNumberReader currentFile;
	String currentLine;

	public OwlDataSetIterator(String path) throws IOException {

		this.path = path;
		this.loadFileNames();

		fileIndex = 0;
		// loadFileNames has already thrown unless at least one file exists, so index 0 is valid
		// here.
		currentFile = new LineNumberReader(new FileReader(files[fileIndex]));
		currentLine = currentFile.readLine();
		// the first data line, past blank and comment lines and empty files
		while (currentLine == null || currentLine.length() < 1 || currentLine.charAt(0) == '#') {
			// A null line means this file is used up; if every file is empty, the loop returns
			// with currentLine null and hasNext() reports false.
			if (currentLine == null) {
				currentFile.close();
				if (++fileIndex >= files.length)
					return;
				currentFile = new LineNumberReader(new FileReader(files[fileIndex]));
			}
			currentLine = currentFile.readLine();
		}
	}

	PrintWriter out = null;
	WordNetSimilarityUtil wnsu;
	
	private void loadFileNames() {
		File dir = new File(path);

		if (dir.isDirectory()) {
			files = dir.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					return name.trim().toLowerCase().endsWith(".txt");
				}
			});
		}

		// files stays null when the path is not a directory, so that case also ends here.
		if (files == null || files.length == 0)
			throw new IllegalStateException("No data file");
	}

	@Override
	public boolean hasNext() {

		if (currentLine != null)
			return true;

		return false;
	}

	@Override
	public Instance next() {

		if (currentLine == null)
			throw new IllegalStateException();

		// the target label is the file name without its extension
		String target = files[fileIndex].getName().toLowerCase()
				.replaceFirst("\\.[a-z|A-Z|\\.|0-9|_]*", "").trim();
		
		// Each data line needs at least two whitespace-separated tokens, or index 1 below fails;
		// "cat dog" gives the name "cat#dog".
		final String w1 = currentLine.trim().split("\\s")[0].trim();
		final String w2 = currentLine.trim().split("\\s")[1];

		
		// Data and source both get the trimmed line, the target gets the file-derived label and
		// the name gets the token pair.
		Instance ins = new Instance(currentLine.trim(), target, w1+"#"+w2, currentLine.trim());
		
		try {
			// advance to the next non-empty, non-comment line, moving on past empty files when needed
			do {
				currentLine = currentFile.readLine();
				if (currentLine == null) {
					currentFile.close();
					fileIndex++;

					// Past the last file, currentLine stays null, so hasNext() turns false while
					// the final instance is still returned.
					if (fileIndex >= files.length)
						return ins;
					currentFile = new LineNumberReader(new FileReader(
							files[fileIndex]));
					currentLine = currentFile.readLine();

				}

			} while (currentLine == null
					|| currentLine.length() < 1 || currentLine.charAt(0) == '#');

		} catch (IOException e) {
			// Clearing the line stops iteration, since hasNext() then reports false.
			currentLine = null;
			throw new IllegalStateException();
		}

		return ins;
	}

	@Override
	public void remove() {
		throw new IllegalStateException(
				"This Iterator<Instance> does not support remove().");
	}

	public static void main1(String[] args) {

		try {
			final OwlDataSetIterator csi = new OwlDataSetIterator(
					"E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			int i = 0;

			// Prints a running count with each instance's data, target, name and source.
			while (csi.hasNext()) {
				i++;
				Instance ins = csi.next();
				System.out.println(i + ":" + ins.getData() + ":"
						+ ins.getTarget() + ":" + ins.getName() + ":"
						+ ins.getSource());
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void main(String[] args) {
		LabelAlphabet lal = new LabelAlphabet();
		Alphabet al = new Alphabet();
		
		// Putting "unidentified" in first gives it label index 0, before the pipes add labels.
		lal.lookupIndex("unidentified", true);
		
		SerialPipes myPipe = new SerialPipes(new Pipe[] {			
				new DummyFeatureExtratorPipe(al, lal, new FeatureExtractPlugin[] {
						new DummyFeatureExtractPlugin()
						}, null),  new DicExtractPipe(al, lal)
				});
		
		InstanceList il = new InstanceList(myPipe);
		
		try {
			final OwlDataSetIterator csi = new OwlDataSetIterator("E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
			// addThruPipe pulls each instance from the iterator and runs it through both pipes in
			// order.
			il.addThruPipe(csi);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		System.out.println(myPipe.getTargetAlphabet().size());
		System.out.println(myPipe.getAlphabet().size());
		for (Object t : myPipe.getTargetAlphabet().toArray())
			System.out.println(t);
	}
}
