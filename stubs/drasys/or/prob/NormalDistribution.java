/*
 * Stand-in for the drasys.or.prob library, which no registry serves:
 * the normal distribution, handed on to commons-math3.
 */
package drasys.or.prob;

public class NormalDistribution extends Distribution {

	public NormalDistribution(double mean, double sd) {
		super(new org.apache.commons.math3.distribution.NormalDistribution(mean, sd));
	}
}
