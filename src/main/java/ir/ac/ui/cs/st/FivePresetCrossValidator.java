/*
 * Splits the instances once into five fixed folds, using their names, and hands out one split per
 * call. Each call returns a two-element array: the training list built from the other four folds
 * comes first, and the held-out fold comes second. index advances on each call, so hasNext turns
 * false after five splits.
 */
package ir.ac.ui.cs.st;

import cc.mallet.types.Instance;
import cc.mallet.types.InstanceList;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Splits the instances into five folds using the fold number stored
 * as the fourth '#'-separated part of each instance name.
 * */

public class FivePresetCrossValidator implements Iterator<InstanceList[]>, Serializable{

	InstanceList[] flds;
	InstanceList il;
	int k;
	int index = 0;
	public FivePresetCrossValidator(InstanceList il){
		this.il = il;
		k = 5;
		index = 0;
		flds = new InstanceList[k];
		for(int i = 0;i<flds.length;i++)
			flds[i] = il.cloneEmpty();
		
		for(Instance ins:il){
			// The fourth '#' part must be 1 to 5; a name like a#b#c#3 goes to flds[2], and any
			// other value throws.
			flds[Integer.parseInt(((String) ins.getName()).split("#")[3])-1].add(ins);
		}
		
	}
	
	@Override
	public boolean hasNext() {
		if(index < k)
		return true;
		return false;
	}
	/**
	 * Calling after the fifth split throws, because flds[index] is out of range.
	 */
	public InstanceList[] nextSplit(){
		InstanceList[] ret = new InstanceList[2];
		ret[0] = il.cloneEmpty();
		ret[1] = il.cloneEmpty();
		for(int i=0;i<k;i++){
			if(i != index){
				Iterator<Instance> iter  = flds[i].iterator();
				while(iter.hasNext())
					ret[0].add(iter.next());
			}
		}
		
		Iterator<Instance> iter = flds[index].iterator();
		while(iter.hasNext())
			ret[1].add(iter.next());
		index++;
		return ret;
	}
	@Override
	public InstanceList[] next() {
		return nextSplit();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
		
	}

}
