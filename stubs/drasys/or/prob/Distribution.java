/*
 * Stand-in for the drasys.or.prob library, which no registry serves: what its distributions
 * share, handed on to a commons-math3 distribution.
 */
package drasys.or.prob;

import org.apache.commons.math3.distribution.RealDistribution;

abstract class Distribution {

	private final RealDistribution d;

	Distribution(RealDistribution d) {
		this.d = d;
	}

	public double cdf(double x) {
		return d.cumulativeProbability(x);
	}

	public double inverseCdf(double p) {
		return d.inverseCumulativeProbability(p);
	}
}
