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
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Iterator;

/**
 * This class implements <code>Iterator</code> interface so that
 *  the Cambridge_1443_Compound data set in classification format can be iterated.
 * Each line of the data file holds the two words of a compound,
 *  its label and its fold number, separated by whitespace.
 * 
 * @see ClassificationDataSetIterator
 * 
 * */

public class Cambridge1443ClassificationDataSetIterator implements Iterator<Instance>{
	
	/**
	 * This is the path to the data file.
	 * */
	String path;
	
	File file;
	
	/**
	 * The numbered line reader (for debugging) reading from current file 
	 * */
	LineNumberReader currentFile ;
	/**
	 * A string containing all characters of current line in current file.
	 * */
	String currentLine ;	
	
	/**
	 * Reads the data from the default path: "E:/EclipseSpace/SemanticTagger/sample-data/Cambridge_1443_Compound/1443_Compounds.cv"
	 * 
	 * */
	public Cambridge1443ClassificationDataSetIterator() throws IOException{
		this("E:/EclipseSpace/SemanticTagger/sample-data/Cambridge_1443_Compound/1443_Compounds.cv");
	}
	public Cambridge1443ClassificationDataSetIterator(String path) throws IOException{
		this.path = path;
		currentFile = new LineNumberReader(new FileReader(path));
		// The first line is read ahead and is not checked by the short-line rule; hasNext is true
		// exactly while a line is buffered, so an empty file yields nothing.
		currentLine = currentFile.readLine();
	}
	@Override
	public boolean hasNext() {
		if(currentLine != null){
			return true;
		}
		return false;
	}
	@Override
	public Instance next(){
		if(currentLine == null)
			throw new IllegalStateException();
		// The line is split on single whitespace characters, so two adjacent spaces create an
		// empty field and shift the rest. Fewer than four fields throws
		// ArrayIndexOutOfBoundsException.
		String[] n = currentLine.trim().split("\\s");
		String nn = n[0].trim()+" "+n[1];
		String label = n[2].trim();
		// The name has the form "w1#w2#label#fold"; FivePresetCrossValidator reads the fold from
		// its fourth part.
		String name = n[0]+"#"+n[1]+"#"+n[2]+"#"+n[3];
		// Data and source are both "w1 w2", and the label string is the target.
		Instance ins = new Instance(nn,label,name,nn);
		try {
			do{
				// Lines of three characters or fewer are skipped.
				currentLine = currentFile.readLine();	
			}while(currentLine != null && currentLine.length() <= 3);
			if(currentLine == null)
				currentFile.close();
		} catch (IOException e) {
			// A read error ends the iteration: this call throws, its instance is lost, and hasNext
			// returns false afterwards.
			currentLine = null;
			throw new IllegalStateException();
		}
		return ins;
	}
	@Override
	public void remove() {
		throw new IllegalStateException("This Iterator<Instance> does not support remove().");
		
	}
	
	/*
	 * Main method for test purpose
	 */
	public static void main(String[] args) {	
		try {
			Cambridge1443ClassificationDataSetIterator csi = new Cambridge1443ClassificationDataSetIterator("E:/EclipseSpace/SemanticTagger/sample-data/Cambridge_1443_Compound/1443_Compounds.cv");
			int i = 0;
			while (csi.hasNext()){
				i++;
				Instance ins = csi.next();
				System.out.println(i+":"+ins.getData()+":"+ins.getTarget()+":"+ins.getName()+":"+ins.getSource());
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	public static void main2(String[] args) {	
		LabelAlphabet lal = new LabelAlphabet();
		Alphabet al = new Alphabet();
		// Added first, so "unidentified" gets target index 0.
		lal.lookupIndex("unidentified", true);		
		SerialPipes myPipe = new SerialPipes(new Pipe[]{
				new DummyFeatureExtratorPipe(al,lal,new FeatureExtractPlugin[]{new DummyFeatureExtractPlugin()},null),
				new DicExtractPipe(al,lal)	});
		InstanceList il = new InstanceList(myPipe);
		try {
			Cambridge1443ClassificationDataSetIterator csi = new Cambridge1443ClassificationDataSetIterator("E:/EclipseSpace/SemanticTagger/sample-data/Cambridge_1443_Compound/1443_Compounds.cv");
			il.addThruPipe(csi);	
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println(myPipe.getTargetAlphabet().size());
		System.out.println(myPipe.getAlphabet().size());
		for( Object t : myPipe.getTargetAlphabet().toArray()){
			System.out.println(t);
		}
	}
}
