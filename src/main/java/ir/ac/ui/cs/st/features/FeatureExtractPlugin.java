/*
 * Base for feature extractors: subclasses implement extract, and config stores an external
 * resource in a protected field for their use.
 */
package ir.ac.ui.cs.st.features;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class FeatureExtractPlugin implements Serializable {

	public class MicroFeature
	{
		public String template;
		public ArrayList<String> values;
		
		public MicroFeature(String templ,ArrayList<String> values)
		{
		
			this.template = templ;
			this.values = values;
		}
	}
	
	protected Object externalResource;
	
	/**
	 * Replaces every # in template with each value in turn (w=# with a,b gives w=a and w=b),
	 * skipping strings already in out; a null values or out does nothing.
	 */
	public static void applyTemplate(ArrayList<String> values,String template,ArrayList<String> out)
	{
		if(values == null || out == null)
			return;
		
		for(String s : values)
		{
			String f = template.replace("#", s);
			if(!out.contains(f))
				out.add(f);
		}
	}
	
	public abstract ArrayList<String> extract(Object data);
	
	public void config(Object externalResource)
	{
		
		this.externalResource = externalResource;
	}
	
}
