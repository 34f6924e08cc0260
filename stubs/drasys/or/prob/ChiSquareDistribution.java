/*
 * Stand-in for the drasys.or.prob library, which no registry serves: the chi-square
 * distribution, handed on to commons-math3.
 */
package drasys.or.prob;

import org.apache.commons.math3.distribution.ChiSquaredDistribution;

public class ChiSquareDistribution {

	private final ChiSquaredDistribution d;

	public ChiSquareDistribution(int df) {
		d = new ChiSquaredDistribution(df);
	}

	public double cdf(double x) {
		return d.cumulativeProbability(x);
	}

	public double inverseCdf(double p) {
		return d.inverseCumulativeProbability(p);
	}
}
