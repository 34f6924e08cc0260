package test;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SemantiTaggerTest {

	public SemantiTaggerTest() {
	}

	public static void main(String[] args) throws FileNotFoundException, IOException, ClassNotFoundException {
		throw new Error("Unresolved compilation problem: \n\tThe method semanticTag(String, String) is undefined for the type SemanticRelationTagger\n");
	}

}
