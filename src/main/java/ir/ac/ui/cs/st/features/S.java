/*
 * Prints log base 2 of 16 (4.0), then values of cdf or the function at a point, with inverseCdf at
 * a probability beside most of them, for a standard normal, a Student's t with 24 degrees of
 * freedom, an IncompleteBeta built with 2 and 3, and a chi-square with 10 degrees of freedom.
 */
package ir.ac.ui.cs.st.features;

import drasys.or.prob.ChiSquareDistribution;
import drasys.or.prob.IncompleteBeta;
import drasys.or.prob.NormalDistribution;
import drasys.or.prob.StudentsTDistribution;

public class S {

	public static void main(String[] args) {

		System.out.println("b" + Math.log(16) / Math.log(2));

		NormalDistribution d = new NormalDistribution(0, 1);
		System.out.println(d.cdf(1.96050643920898437500));
		System.out.println(d.inverseCdf(0.975));
		System.out.println();

		StudentsTDistribution t = new StudentsTDistribution(24);
		System.out.println(t.cdf(2.0638981368392706));
		System.out.println(t.inverseCdf(0.975));
		System.out.println();

		IncompleteBeta i = new IncompleteBeta(2, 3);
		System.out.println(i.function(3d / 10));
		System.out.println();

		ChiSquareDistribution ch=new ChiSquareDistribution(10);
		System.out.println(ch.cdf(18.307037535123527));
		System.out.println(ch.inverseCdf(0.95));
		System.out.println();
	}

}
