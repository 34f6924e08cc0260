/*
 * Stand-in for the drasys.or.prob library, which no registry serves:
 * Student's t distribution, handed on to commons-math3.
 */
package drasys.or.prob;

import org.apache.commons.math3.distribution.TDistribution;

public class StudentsTDistribution extends Distribution {

	public StudentsTDistribution(int df) {
		super(new TDistribution(df));
	}
}
