/*
 * Abstract MALLET pipe that turns an instance's source into string features. It runs each plugin
 * in array order and joins their lists. The constructor ends by calling the abstract config, so a
 * subclass's config runs before that subclass's own field initializers and constructor body.
 */
package ir.ac.ui.cs.st.features;

import cc.mallet.pipe.Pipe;
import cc.mallet.types.Alphabet;
import cc.mallet.types.Instance;
import cc.mallet.types.LabelAlphabet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * abstract class for all feature extracts
 * 
 */
public abstract class GenericFeatureExtratorPipe extends Pipe implements
		Serializable {
	protected Alphabet al;
	protected LabelAlphabet lal;
	protected FeatureExtractPlugin[] plugins;
	protected Object configData;

	public GenericFeatureExtratorPipe(Alphabet al, LabelAlphabet lal,
			FeatureExtractPlugin[] plugins, Object configData) {
		this.lal = lal;
		this.plugins = plugins;
		this.configData = configData;
		config();
	}

	public abstract void config();

	public ArrayList<String> extract(Object data) {
		ArrayList<String> result = new ArrayList<String>();
		for (FeatureExtractPlugin fep : plugins) {
			result.addAll(fep.extract(data));
		}
		return result;
	}

	@Override
	public Instance pipe(Instance inst) {
		// Data that already holds a list, such as one filled by an earlier extractor pipe, gets
		// the new features appended in place; any other data is replaced by the feature list.
		if (inst.getData() instanceof ArrayList) {
			ArrayList<String> data = (ArrayList<String>) inst.getData();

			data.addAll(extract(inst.getSource()));
			inst.setData(data);
		} else
			inst.setData(extract(inst.getSource()));
		return inst;
	}

	// Serialization
	private static final long serialVersionUID = 1;
	private static final int CURRENT_SERIAL_VERSION = 1;

	/**
	 * The version number, then the label alphabet, the plugins and the config data.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeInt(CURRENT_SERIAL_VERSION);
		out.writeObject(lal);
		out.writeObject(plugins);
		out.writeObject(configData);
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {

		// Fields are read only for a positive version, in the same order writeObject used; the al
		// argument is not part of the stream.
		if (in.readInt() > 0) {
			lal = (LabelAlphabet) in.readObject();
			plugins = (FeatureExtractPlugin[]) in.readObject();
			configData = in.readObject();
		}
	}
}
