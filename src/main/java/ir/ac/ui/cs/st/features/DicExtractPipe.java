/*
 * Turns an instance whose data is a list of strings into a FeatureVector over the pipe's data
 * alphabet, adding unseen strings to that alphabet. It also replaces the target with a Label from
 * the label alphabet. Data of any other type is returned untouched.
 */
package ir.ac.ui.cs.st.features;

import cc.mallet.pipe.Pipe;
import cc.mallet.types.Alphabet;
import cc.mallet.types.FeatureSequence;
import cc.mallet.types.FeatureVector;
import cc.mallet.types.Instance;
import cc.mallet.types.Label;
import cc.mallet.types.LabelAlphabet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class DicExtractPipe extends Pipe implements Serializable {

	/**
	 * this pipe replaces all String in the dictionary data pattern ( ArrayList<String> ) with correspondance word index form specified alphabet
	 */
	
	FeatureExtractPlugin[] plugins;
	Object configData;
	
	private static final long serialVersionUID = 1;
	private static final int CURRENT_SERIAL_VERSION = 0;
	
	public DicExtractPipe(Alphabet al,LabelAlphabet lal) {
		
		setTargetAlphabet(lal);
		setDataAlphabet(al);
	}
	
	public Instance pipe(Instance inst) {
		
		if(! (inst.getData() instanceof ArrayList<?>))
			return inst;
		
		FeatureSequence seq = new FeatureSequence(getDataAlphabet());
		ArrayList<String> vector = (ArrayList<String>)inst.getData();
		for(String feature:vector)
			seq.add(getDataAlphabet().lookupIndex(feature, true));
		FeatureVector fv = new FeatureVector(seq);
		
		inst.setData(fv);
		Label la;
		if (inst.getTarget() != null)
			la = ((LabelAlphabet)getTargetAlphabet()).lookupLabel(getTargetAlphabet().lookupIndex(inst.getTarget(),true));
		else
			la = ((LabelAlphabet)getTargetAlphabet()).lookupLabel(getTargetAlphabet().lookupIndex("unidentified",false)); // put labels out of the list here
		inst.setTarget(la);

		return inst;
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Only this version number is written and read, so plugins and configData are not
		// serialized by this class.
		out.writeInt (CURRENT_SERIAL_VERSION);
	}
	
	private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.readInt ();
	}
}
