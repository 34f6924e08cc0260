/*
 * Stand-in for the drasys.or.prob library, which no registry serves:
 * the chi-square distribution, handed on to commons-math3.
 */
package drasys.or.prob;

import org.apache.commons.math3.distribution.ChiSquaredDistribution;

public class ChiSquareDistribution extends Distribution {

	public ChiSquareDistribution(int df) {
		super(new ChiSquaredDistribution(df));
	}
}
