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

/**
 * This class implements <code>Iterator</code> interface so that
 *  the data sets can be iterated.
 * The data files should be olaced in a folder with extension .txt
 * with each line is compund preceded by its constraints.
 *  The target values (i.e., the class names) is assumed to be 
 *  the name of the data file. e.g. c.txt}.
 * Lines that are empty or start with '#' are skipped.
 * 
 * */

public class ClassificationDataSetIterator implements Iterator<Instance>{

	String path;
	File[] files;
	int fileIndex; 
	LineNumberReader currentFile ;
	String currentLine;
	
	/**
	 * Throws IllegalStateException if the path is not a directory or holds no .txt file. The first
	 * data line is read ahead, past blank and '#' lines and empty files.
	 */
	public ClassificationDataSetIterator(String path) throws IOException{
		this.path = path;
		loadFileNames();
		fileIndex = 0;
		currentFile = new LineNumberReader(new FileReader(files[fileIndex]));
		currentLine = currentFile.readLine();
		while(currentLine == null || currentLine.length() < 1 || currentLine.charAt(0) == '#'){
			if(currentLine == null){
				currentFile.close();
				if(++fileIndex >= files.length)
					return;
				currentFile = new LineNumberReader(new FileReader(files[fileIndex]));
			}
			currentLine = currentFile.readLine();
		}
	}
	
	
	PrintWriter out = null;
	WordNetSimilarityUtil wnsu ;


	private void loadFileNames(){
		File dir = new File(path);
		if(dir.isDirectory()){
			// Matches names ending in ".txt", ignoring case and surrounding spaces. listFiles
			// gives no fixed order, so the file and instance order depends on the file system.
			files = dir.listFiles(new FilenameFilter(){
				@Override
				public boolean accept(File dir, String name) {					
					return name.trim().toLowerCase().endsWith(".txt");
				}						
			});
		}
		
		if(files == null || files.length == 0)
			throw new IllegalStateException("No data file");		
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
		// The target is the lowercased file name cut at its first dot, for example
		// "noun-noun.v1.txt" becomes "noun-noun".
		String target = files[fileIndex].getName().toLowerCase().replaceFirst("\\.[a-z|A-Z|\\.|0-9|_]*", "").trim();
		// The first two whitespace-separated tokens form the name "w1#w2"; a one-token line throws
		// ArrayIndexOutOfBoundsException.
		String w1 = currentLine.trim().split("\\s")[0].trim();
		String w2 = currentLine.trim().split("\\s")[1];
		// Data and source are the whole trimmed line, and the target is the file-derived class.
		Instance ins = new Instance(currentLine.trim(),target,w1+"#"+w2,currentLine.trim());
		try {
			do{
				currentLine = currentFile.readLine();				
				// At the end of a file it is closed and the next file's first line is read, past
				// empty files. After the last file, currentLine stays null and hasNext becomes false.
				if(currentLine == null){
					currentFile.close();
					fileIndex++;					
					if(fileIndex >= files.length){
						return ins;
					}
					currentFile = new LineNumberReader(new FileReader(files[fileIndex]));
					currentLine = currentFile.readLine();
				}
			}while(currentLine == null || currentLine.length() < 1 || currentLine.charAt(0) == '#');
		} catch (IOException e) {
			// A read error ends the iteration: this call throws and hasNext returns false
			// afterwards.
			currentLine = null;
			throw new IllegalStateException();
		}
		
		return ins;
	}
	@Override
	public void remove() {
		throw new IllegalStateException("This Iterator<Instance> does not support remove().");
		
	}
	public static void main1(String[] args) {	
		try {
			ClassificationDataSetIterator csi = new ClassificationDataSetIterator("E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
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
	public static void main(String[] args) {	
		LabelAlphabet lal = new LabelAlphabet();
		Alphabet al = new Alphabet();
		// Added first, so "unidentified" gets target index 0.
		lal.lookupIndex("unidentified", true);		
		SerialPipes myPipe = new SerialPipes(new Pipe[]{
				new DummyFeatureExtratorPipe(al,lal,new FeatureExtractPlugin[]{new DummyFeatureExtractPlugin()},null),
				new DicExtractPipe(al,lal)	});
		InstanceList il = new InstanceList(myPipe);
		try {
			ClassificationDataSetIterator csi = new ClassificationDataSetIterator("E:/EclipseSpace/SemanticTagger/sample-data/nndataset");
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
