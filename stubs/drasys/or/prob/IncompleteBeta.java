/*
 * Stand-in for the drasys.or.prob library, which no registry serves: the regularized incomplete
 * beta function I_x(a, b), handed on to commons-math3.
 */
package drasys.or.prob;

import org.apache.commons.math3.special.Beta;

public class IncompleteBeta {

	private final double a, b;

	public IncompleteBeta(double a, double b) {
		this.a = a;
		this.b = b;
	}

	public double function(double x) {
		return Beta.regularizedBeta(x, a, b);
	}
}
