/*
 * Prints the semantic tag SemanticRelationTagger gives each of three word pairs (shoe box, gold
 * ring, history book), one line per pair. The I/O and class-loading exceptions that main declares
 * are not caught and end the run.
 */
package test;

import ir.ac.ui.cs.st.SemanticRelationTagger;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SemantiTaggerTest {

	public SemantiTaggerTest() {
	}

	public static void main(String[] args) throws FileNotFoundException, IOException, ClassNotFoundException {
		SemanticRelationTagger tagger = new SemanticRelationTagger();
		System.out.println("shoe box: " + tagger.semanticTag("shoe", "box"));
		System.out.println("gold ring: " + tagger.semanticTag("gold", "ring"));
		System.out.println("history book: " + tagger.semanticTag("history", "book"));
	}

}
