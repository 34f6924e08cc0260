/*
 * Writes an InstanceList to a file as sparse ARFF text. The header declares one binary attribute
 * per data-alphabet entry, named by its index, then a nominal class attribute whose values are the
 * target-alphabet indices. After that comes one brace-delimited row per instance. The two methods
 * share this layout; the selection variant filters row features through the list's
 * feature-selection bit set, while its header still declares every attribute.
 */
package ir.ac.ui.cs.st;

import cc.mallet.types.Alphabet;
import cc.mallet.types.FeatureVector;
import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;
import cc.mallet.types.Label;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.BitSet;
import java.util.Iterator;

public class WecaInterface {

	public static void generateARFF(InstanceList il, String fileName)
			throws IOException {

		FileWriter outFile = new FileWriter(fileName);
		PrintWriter out = new PrintWriter(outFile);

		out.printf("\n@relation spect\n");

		Alphabet dataAlphabet = il.getDataAlphabet();
		for (Iterator<?> iter = dataAlphabet.iterator(); iter.hasNext();) {
			// Each data-alphabet entry is cast to String, so the alphabet must hold strings, and
			// the attribute is named by its index rather than its text.
			out.printf("\n@ATTRIBUTE %d {0,1}", dataAlphabet
					.lookupIndex((String) iter.next()));
		}
		out.printf("\n");

		Alphabet targetAlphabet = il.getTargetAlphabet();
		Iterator<?> targetIterator = targetAlphabet.iterator();
		// The first class value is printed before the loop so the comma-joined list gets no
		// leading comma; this needs a nonempty target alphabet.
		out.printf("\n@ATTRIBUTE class {%d", targetAlphabet
				.lookupIndex((String) targetIterator.next()));

		while (targetIterator.hasNext())
			out.printf(",%d", targetAlphabet.lookupIndex((String) targetIterator
					.next()));

		out.printf("}\n\n");
		out.printf("@DATA");
		for (Instance ins : il) {
			StringBuffer sb = new StringBuffer();
			sb.append("\n{");
			FeatureVector fv = (FeatureVector) ins.getData();
			for (int feature : fv.getIndices())
				sb.append(feature + " 1,");
			// The class sits at attribute index dataAlphabet.size(), just past the features: with
			// 3 features, an instance holding features 0 and 2 with label 1 gives {0 1,2 1,3 1}.
			sb.append(dataAlphabet.size() + " " + ((Label) ins.getTarget()).getBestIndex() + "}");
			out.print(sb.toString());
		}
		out.print("\n\n");
		out.close();
	}

	public static void generateARFFwithSelection(InstanceList il, String fileName)
			throws IOException {

		FileWriter outFile = new FileWriter(fileName);
		PrintWriter out = new PrintWriter(outFile);

		out.printf("\n@relation spect\n");

		Alphabet dataAlphabet = il.getDataAlphabet();

		BitSet bitSet = il.getFeatureSelection().getBitSet();

		for (Iterator<?> iter = dataAlphabet.iterator(); iter.hasNext();) {
			String current = (String) iter.next();
			int index = dataAlphabet.lookupIndex(current);
			out.printf("\n@ATTRIBUTE %d {0,1}", index);
		}
		out.printf("\n");

		Alphabet targetAlphabet = il.getTargetAlphabet();
		Iterator<?> targetIterator = targetAlphabet.iterator();
		out.printf("\n@ATTRIBUTE class {%d", targetAlphabet
				.lookupIndex((String) targetIterator.next()));

		while (targetIterator.hasNext())
			out.printf(",%d", targetAlphabet.lookupIndex((String) targetIterator
					.next()));

		out.printf("}\n\n");
		out.printf("@DATA");
		for (Instance ins : il) {
			StringBuffer sb = new StringBuffer();
			sb.append("\n{");
			FeatureVector fv = (FeatureVector) ins.getData();
			for (int feature : fv.getIndices())
				if (bitSet != null && bitSet.get(feature))
					sb.append(feature + " 1,");
			sb.append(dataAlphabet.size() + " " + ((Label) ins.getTarget()).getBestIndex() + "}");
			out.print(sb.toString());
		}
		out.print("\n\n");
		out.close();
	}

	public static void main(String[] args) {

	}

}
