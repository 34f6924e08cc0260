/*
 * Stand-in for the drasys.or.prob library, which no registry serves: Student's t distribution,
 * handed on to commons-math3.
 */
package drasys.or.prob;

import org.apache.commons.math3.distribution.TDistribution;

public class StudentsTDistribution {

	private final TDistribution d;

	public StudentsTDistribution(int df) {
		d = new TDistribution(df);
	}

	public double cdf(double x) {
		return d.cumulativeProbability(x);
	}

	public double inverseCdf(double p) {
		return d.inverseCumulativeProbability(p);
	}
}
