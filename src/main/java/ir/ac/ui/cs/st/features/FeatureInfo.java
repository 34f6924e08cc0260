package ir.ac.ui.cs.st.features;

import drasys.or.prob.NormalDistribution;

import java.io.PrintWriter;

/** 
 * Contains 4 independent variables and several dependent ones
 * derived from them.  Has a method to convert a bunch of
 * int counts into an  organised feature.   
 */
public class FeatureInfo implements Comparable<FeatureInfo> {
	// constants for each evaluation measure
	public final static int ACC = 0;
	public final static int ACC2 = 1;
	public final static int CHI = 2;
	public final static int BNS = 3;
	public final static int FREQ = 4;
	public final static int F1 = 5;
	public final static int IG = 6;
	public final static int OODN = 7;
	public final static int OODS = 8;
	public final static int POW = 9;
	public final static int PR = 10;
	public final static int RAND = 11;
	
	/**
	 * The highest measure code, RAND. selectMeasure accepts 0 to MAXMEASURE inclusive.
	 */
	public final static int MAXMEASURE=11;

	/**
	 * Static, so one selection governs getValue and compareTo for every FeatureInfo at once.
	 */
	private static int selectedMeasure = BNS;
	
	/**
	 * String name of feature
	 * 
	 */
	String name;
	/**
	 * Index of feature in alphabet
	 */
	int index;
	/**
	 * Instance of a standard normal distribution
	 */
	NormalDistribution normal;
	/**
	 * Independent variables:
	 *  true positives = number of positive cases containing word
	 */
	int tp;	
	/**
	 * Independent variables:
	 *  false negativeses = number of positive cases not containing word
	 */
	int fn;	
	/**
	 * Independent variables:
	 * false positives = number of negative cases containing word
	 */
	int fp; 
	/**
	 * Independent variables:
	 * true negatives = number of negative cases not containing word
	 */
	int tn; 
	/**
	 * Dependent variable, precalculated sums:
	 * number of positive cases = tp + fn
	 */
	int pos; 
	/**
	 * Dependent variable, precalculated sums:
	 * number of negative cases = fp + tn
	 */
	int neg; 
	/**
	 * Dependent variable, precalculated sums:
	 * number of cases = pos+neg =tp+fp+fn+tn;
	 */
	int all; 
	/**
	 * Dependent variable, precalculated double versions
	 * ratio of positive cases = pos / all
	 */
	double ppos; // ratio of positive cases 
	/**
	 * Dependent variable, precalculated sums:
	 *ratio negatives = neg / all
	 */
	double pneg; // ratio negatives = neg / all
	/**
	 * Dependent variable, here to show idea..., precalculated sums:
	 *  sample true positive rate = tp / pos
	 */
	double tpr; // sample true positive rate = tp / pos
	/**
	 * Dependent variable, here to show idea..., precalculated sums:
	 * probability of word = (tp+fp) / all
	 */
	double pword; // probability of word = (tp+fp) / all
	/**
	 * Dependent variable, here to show idea..., precalculated sums:
	 * sample false positive rate = fp / neg
	 */
	double fpr; // sample false positive rate = fp / neg
	/**
	 * Dependent variable, here to show idea..., precalculated sums:
	 * probability of not-word = 1-pword
	 */
    double npword; //probability of not-word = 1-pword

	/**
	 * Dependent variable, precalculated sums:
	 * precision = tp / (tp+fp)
	 */
	double precision;
	/**
	 * Dependent variable, precalculated sums:
	 * recall = tpr
	 */
	double recall;


	
	
	
	//  ***************** metrics:

	/**
	 * Dependant variable metric,  (1) acc = accuracy = tp - fp
	 */
	int acc;   //1: = accuracy = tp - fp

	/**
	 * Dependant variable metric, (2) acc2 = accuracy balanced = | tpr - fpr |	
	 */
	double acc2;  //2: = | tpr - fpr |

	/**
	 * Dependant variable metric, (3) chi = Chi-Squared	
	 */
	double chi; 
	 //3: Chi-Squared
	 
	/**
	 * Dependant variable metric, (4) bns = Bi-Normal Separation
	 */
	double bns;//4: Bi-Normal Separation
	/**
	 * Dependant variable metric, (5) freq = frequency
	 */
	int freq;  //5: frequency
	/**
	 * Dependant variable metric, (6) F1 = F1
	 */
	double f1;   //6: F1
	/**
	 * Dependant variable metric, (7) ig = InFormation gain
	 */
	double ig; //7: InFormation gain

	/**
	 * Dependant variable metric, (8) oodn = Odd Ratio Numerator
	 */
	double oodn;  // 8: Odd Ratio Numerator
	/**
	 * Dependant variable metric, (9) oods = Odds Ratio
	 */
	double oods; //9: Odds Ratio
	/**
	 * Dependant variable metric, (10) pow = Power
	 */
	double pow; //10: Power
	/**
	 * Dependant variable metric, (11) pr = Propablity Ratio 
	 */
	double pr;  //11: Propablity Ratio 
	/**
	 * Dependant variable metric, (12) rand = Random
	 */
	double rand;  //12: Random 
	
	public static int getMeasure() {
		return selectedMeasure;
	}

	public static void selectMeasure(int sMeasure) {
		// Out-of-range codes are ignored silently and the previous measure stays.
		if ((sMeasure < 0 || sMeasure > MAXMEASURE))
			return;
		selectedMeasure = sMeasure;
	}

	/**
	 * new Feature Info if only the feature name and index are available
	 * @param name
	 * @param index
	 */
	public FeatureInfo(String name, int index) {
		super();
		this.name = name;
		this.index = index;
		this.tp=0;
		this.fn=0;
		this.fp=0;
		this.tn=0;
		normal = new NormalDistribution(0.0,1.0);
	}

	/**
	 * Initialise the feature's independent variables, name and index
	 * @param name
	 * @param index
	 * @param tp
	 * @param fn
	 * @param fp
	 * @param tn
	 */
	public FeatureInfo(String name, int index, int tp, int fn, int fp, int tn) {
		super();
		this.name = name;
		this.index = index;
		this.tp = tp;
		this.fn = fn;
		this.fp = fp;
		this.tn = tn;
		normal = new NormalDistribution(0.0,1.0);
	}

	/**
	 * Must run after the counts are set and before getValue or comparing, or every metric reads 0.
	 * With tp=40, fn=30, fp=10, tn=20 the results are pos=70, neg=30, ppos=0.7, tpr≈0.571,
	 * fpr≈0.333, precision=0.8, acc=30, f1≈0.667, oodn≈0.381, oods≈2.667 and pr≈1.714. A zero pos,
	 * neg or all gives NaN rates. fp=0 makes pr and oods infinite or NaN. tp*tn and fp*fn are int
	 * products and must stay within int range.
	 */
	void calc() {
		pos = tp + fn;
		neg = fp + tn;
		all = (tp + fp + fn + tn);
		ppos = ((double) pos / all);
		pneg = ((double) neg / all);
		tpr = ((double) tp / (pos)); //generally recall
		pword = ((double) (tp + fp) / all);
		fpr = ((double) fp / (neg));
		npword = 1 - pword;
		precision = ((double) tp / (tp + fp));
		recall = tpr ; //tp/(tp+fn)

		// 1. Accuracy
		acc = (tp - fp);

		// 2. Accuracy balanced
		acc2 = Math.abs(tpr - fpr);
		// 3. chi Chi-Squared
		chi = ( t(tp, (tp + fp) * ppos) + t(fn,(tn + fn)*ppos) + t(fp, (tp + fp) * pneg) + t(tn,(tn + fn)*pneg));

		// 4. bns =Bi-Normal Separation 
		bns = (normal.inverseCdf(tpr)  - normal.inverseCdf(fpr));

		// 5.freq: frequency = tp+fp
		freq = (tp + fp);

		// 6. f1 = F1 measure = 2*tp/(pos+tp+fp)
		f1 = ((double)(2 * tp)/(pos+tp+fp));

		// 7. ig InFormation Gain=e(pos,neg)-(pword*e(tp,fp)+npword*e(fn,tn))
		ig = e(pos,neg) - (pword * e(tp,fp) + npword*e(fn,tn));

		// 8.  oodn = Odd Ratio Numerator = tpr*(1-fpr)
		oodn = tpr * (1 - fpr);

		// 9.oods = Odds Ratio = (tp*tn)/(fp*fn)
		oods = ((double)(tp * tn) / (fp * fn));

		// 10. pow = Power =Math.pow((1-fpr), 5)-Math.pow((1-tpr), 5)
		pow = Math.pow((1 - fpr), 5) - Math.pow((1 - tpr), 5);

		// 11.pr = Propablity Ratio = tpr/fpr
		pr= (tpr / fpr);
		// 12. random = Math.random()
		rand = (Math.random());
	}

	/**
	 * Returns the metric chosen by the static selectedMeasure. The int metrics acc and freq are
	 * widened to double.
	 */
	public double getValue() {
      	switch(selectedMeasure) {
            case ACC:
            		return acc;
            case ACC2:
               return acc2;
            case CHI:
                return chi;
            case BNS:
               return bns;
            case FREQ:
                return freq;
            case F1:
                return f1;
            case IG:
                return ig;
            case OODN:
                return oodn;
            case OODS:
                return oods;
            case POW:
                return pow;
            case PR:
                return pr;
            case RAND:
                return rand;
        }		
		
		return bns;
	}
	
	

	/*
	 * Returns -1 when this< o; returns 0 when this==o; otherwise returns +1.
	 * NaN values are ordered before all others.
	 */
	public int compareTo(FeatureInfo o) {
		// Orders ascending by the selected metric, with NaN lowest. A sort therefore puts the best
		// features last.
		double thisValue= getValue();
		double otherValue=o.getValue();
		if (Double.isNaN(thisValue)) {
			if (Double.isNaN(otherValue))
				 // both NaN
				return 0;
			else
				return -1;
		} else {
			if (Double.isNaN(otherValue))
				return 1;
		}
		return (int)Math.signum(getValue() - o.getValue());
	}

	/**
	 * Ranks by ig + chi. If either sum is NaN, signum gives NaN and the cast yields 0, so the pair
	 * counts as equal.
	 */
	public int compareByIgPlusChi(FeatureInfo o) {
		double thisScore = ig + chi;
		double otherScore = o.ig + o.chi;
		return (int) Math.signum(thisScore - otherScore);
	}
	
	/**
	 * Ranks by bns, then oodn on a tie. NaN fails every comparison, so it falls through to the
	 * next key or to 0.
	 */
	public int compareByBnsThenOodn(FeatureInfo o) {
		
		double thisBns = bns;
		double otherBns = o.bns;
		double thisOodn = oodn;
		double otherOodn = o.oodn;
		if (thisBns - otherBns > 0)
			return 1;
		else if (thisBns - otherBns < 0)
			return -1;
		else if (thisOodn - otherOodn > 0)
			return 1;
		else if (thisOodn - otherOodn < 0)
			return -1;
		return 0;
	}

	/**
	 * Binary entropy in bits of a split x:y, e.g. e(70,30) ≈ 0.881. A zero argument gives 0*log(0)
	 * = NaN rather than 0, so ig is NaN whenever any count is zero.
	 */
	double e(double x, double y) {
		return (-x/(x + y)*Math.log(x/(x+y))/Math.log(2)
		       +-y/(x + y)*Math.log(y/(x+y))/Math.log(2));
	}
	
	
	/**
	 * One chi-squared cell term. An expected count of 0 gives an infinite or NaN term.
	 */
	double t(double count, double expect) {
		return (((count - expect) * (count - expect)) / expect);
	}
	
	
	public void printData () {
		// Column order must match printHeader. acc and freq use %d because they are int.
		System.out.printf("%d\t%d\t%d\t%d\t%d\t%d\t%d\t%d\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%d\t%5.3f\t%5.3f\t%5.3f\t%d \t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%s\n", index,tp,fn,fp,tn,pos,neg,all,ppos,pneg,tpr,pword,fpr,npword,precision,recall,acc,acc2,chi,bns,freq,f1,ig,oodn,oods,pow,pr,rand,name);
	}

	public static void printHeader () {
		System.out.println("\nIndex\tTP\tFN\tFP\tTN\tPOS\tNEG\tALL\tPPOS\tPNEG\tTPR\tPWORD\tFPR\tNPWORD\tPRCSION\tRECALL\tACC\tACC2\tCHI\tBNS\tFREQ\tF1\tIG\tOODN\tOODS\tPOW\tPR\tRAND\tname");
	}
	
	public void printHelp () {
		System.out.println("    ***************  indedependant variable");
		System.out.println("\t tp;\t------> true positives  = number of positive cases containing word");
		System.out.println("\t fn;\t------> false negatives = number of positive cases not containing word");
		System.out.println("\t fp;\t------> false positives = number of negative cases containing word");
		System.out.println("\t tn;\t------> true negatives  = number of negative cases not containing word");
		System.out.println("");
		
		System.out.println("    ***************  dependant variable");
		System.out.println("");

		System.out.println("\t pos; \t------> number of positive cases = tp + fn");
		System.out.println("\t neg;\t------> number of negative cases = fp + tn");
		System.out.println("\t all;\t------> =tp+fp+fn+tn;");
		System.out.println("\t ppos;\t------> = pos / all");
		System.out.println("\t pneg;\t------> = neg / all");
		System.out.println("\t tpr;\t------> sample true positive rate = tp / pos");
		System.out.println("\t pword;\t------> (tp+fp) / all");
		System.out.println("\t fpr;\t------> sample false positive rate = fp / neg");
		System.out.println("\t npword;\t------> 1-pword");
		System.out.println("\t precision;\t------> tp / (tp+fp)");
		System.out.println("\t recall;\t------> tpr");

		System.out.println("");
		System.out.println("\t *************** metrics");
		
		System.out.println("\t acc; \t------> accuracy = tp \u2013 fp");
		System.out.println("\t acc2; \t------> accuracy balanced = | tpr \u2013 fpr |");
		System.out.println("\t chi; \t------> Chi-Squared = t(tp,(tp+fp)*ppos)+t(fn,(tn+fn)*ppos)+t(fp,(tp+fp)*pneg)+t(tn,(tn+fn)*pneg) ");
		System.out.println("\t bns; \t------> Bi-Normal Separation= inverseCdf(tpr) \u2013 inverseCdf(fpr)");
		System.out.println("\t freq; \t------> frequency = tp*fp");
		System.out.println("\t f1; \t------> F1 measure = 2*tp/(pos+tp+fp)");
		System.out.println("\t ig; \t------> InFormation Gain=e(pos,neg)-(pword*e(tp,fp)+npword*e(fn,tn))");
		System.out.println("\t oodn; \t------> Odd Ratio Numerator = tpr*(1-fpr)");
		System.out.println("\t oods; \t------> Odds Ratio = (tp*tn)/(fp*fn)");
		System.out.println("\t pow; \t------> Power =Math.pow((1-fpr), 5)-Math.pow((1-tpr), 5)");
		System.out.println("\t pr; \t------> Propablity Ratio = tpr/fpr");
		System.out.println("\t rand; \t------> Random Math.random()");
	}

	public void printData (PrintWriter out) {
		out.printf("%d\t%d\t%d\t%d\t%d\t%d\t%d\t%d\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%d\t%5.3f\t%5.3f\t%5.3f\t%d \t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%5.3f\t%s\n", index,tp,fn,fp,tn,pos,neg,all,ppos,pneg,tpr,pword,fpr,npword,precision,recall,acc,acc2,chi,bns,freq,f1,ig,oodn,oods,pow,pr,rand,name);
	}

	public static void printHeader (PrintWriter out) {
		out.println("\nIndex\tTP\tFN\tFP\tTN\tPOS\tNEG\tALL\tPPOS\tPNEG\tTPR\tPWORD\tFPR\tNPWORD\tPRCSION\tRECALL\tACC\tACC2\tCHI\tBNS\tFREQ\tF1\tIG\tOODN\tOODS\tPOW\tPR\tRAND\tname\n");
	}
	
	public void printHelp (PrintWriter out) {
		out.println("    ***************  indedependant variable");
		out.println("\t tp;\t------> true positives  = number of positive cases containing word");
		out.println("\t fn;\t------> false negatives = number of positive cases not containing word");
		out.println("\t fp;\t------> false positives = number of negative cases containing word");
		out.println("\t tn;\t------> true negatives  = number of negative cases not containing word");
		out.println("");
		
		out.println("    ***************  dependant variable");
		out.println("");

		out.println("\t pos; \t------> number of positive cases = tp + fn");
		out.println("\t neg;\t------> number of negative cases = fp + tn");
		out.println("\t all;\t------> =tp+fp+fn+tn;");
		out.println("\t ppos;\t------> = pos / all");
		out.println("\t pneg;\t------> = neg / all");
		out.println("\t tpr;\t------> sample true positive rate = tp / pos");
		out.println("\t pword;\t------> (tp+fp) / all");
		out.println("\t fpr;\t------> sample false positive rate = fp / neg");
		out.println("\t npword;\t------> 1-pword");
		out.println("\t precision;\t------> tp / (tp+fp)");
		out.println("\t recall;\t------> tpr");

		out.println("");
		out.println("\t *************** metrics");
		
		out.println("\t acc; \t------> accuracy = tp \u2013 fp");
		out.println("\t acc2; \t------> accuracy balanced = | tpr \u2013 fpr |");
		out.println("\t chi; \t------> Chi-Squared = t(tp,(tp+fp)*ppos)+t(fn,(tn+fn)*ppos)+t(fp,(tp+fp)*pneg)+t(tn,(tn+fn)*pneg) ");
		out.println("\t bns; \t------> Bi-Normal Separation= inverseCdf(tpr) \u2013 inverseCdf(fpr)");
		out.println("\t freq; \t------> frequency = tp*fp");
		out.println("\t f1; \t------> F1 measure = 2*tp/(pos+tp+fp)");
		out.println("\t ig; \t------> InFormation Gain=e(pos,neg)-(pword*e(tp,fp)+npword*e(fn,tn))");
		out.println("\t oodn; \t------> Odd Ratio Numerator = tpr*(1-fpr)");
		out.println("\t oods; \t------> Odds Ratio = (tp*tn)/(fp*fn)");
		out.println("\t pow; \t------> Power =Math.pow((1-fpr), 5)-Math.pow((1-tpr), 5)");
		out.println("\t pr; \t------> Propablity Ratio = tpr/fpr");
		out.println("\t rand; \t------> Random Math.random()");
	}

	public static void main(String [] args) {
		// The counts here reproduce the worked numbers noted at calc.
		FeatureInfo fi = new FeatureInfo("'fff'-->:test feature:",2,40,30,10,20);
		fi.calc();
		printHeader();
		fi.printData();
	}
	
}
