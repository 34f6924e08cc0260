/*
 * Turns the running totals in v into the gap between each entry and the one before it, in place,
 * and prints them; the first entry stays unchanged.
 */
package exp.external_algs.svm;

public class AA {
	
	public static double[] v = {
		0.123426, 0.246851, 0.839945, 1.569479, 2.290827 , 3.012175, 3.439757, 4.067485, 4.790092, 5.513014
		, 6.235936, 6.958858, 7.082494, 7.282116, 7.523405, 7.764694, 8.005982, 8.247271, 8.370697
		,8.499055, 8.627519, 8.755982, 8.884446, 9.012909, 9.136335, 9.264694, 9.393052, 9.521411, 9.649769
	};
	
	public static void main(String[] args) {
		// Walks backwards so v[i-1] still holds its original total when subtracted, e.g. 0.246851
		// - 0.123426 = 0.123425.
		for(int i = v.length - 1; i > 0 ; i--) {
			v[i] -= v[i-1];
		}
		
		for(int i = 0; i < v.length ; i++) {
			System.out.println(v[i]);
		}
	}

}
