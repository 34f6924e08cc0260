/*
 * Stand-in for the drasys.or.prob library, which no registry serves: the normal distribution,
 * handed on to commons-math3.
 */
package drasys.or.prob;

public class NormalDistribution {

	private final org.apache.commons.math3.distribution.NormalDistribution d;

	public NormalDistribution(double mean, double sd) {
		d = new org.apache.commons.math3.distribution.NormalDistribution(mean, sd);
	}

	public double cdf(double x) {
		return d.cumulativeProbability(x);
	}

	public double inverseCdf(double p) {
		return d.inverseCumulativeProbability(p);
	}
}
