package ir.ac.ui.cs.st;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads what the programs write: their report files and their standard output. */
public class Reports {

	public interface Job {
		void run() throws Exception;
	}

	/** Deletes the file, so that a later read proves the job wrote it anew. */
	public static File fresh(String path) {
		File f = new File(path);
		f.delete();
		return f;
	}

	/** The accuracy of each fold, in order, from a report written by testSuite. */
	public static double[] foldAccuracies(String path) throws IOException {
		Matcher m = Pattern.compile("Fold \\d+ Acuracy: ([0-9.]+)").matcher(
				new String(Files.readAllBytes(new File(path).toPath())));
		return m.results().mapToDouble(r -> Double.parseDouble(r.group(1))).toArray();
	}

	/** What the job prints to standard output. */
	public static String stdout(Job job) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString();
	}
}
