package uk.ac.ucl.cs.slangta.tautils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/** Test helper: compiles generated Java files with javax.tools against the test class path. */
public final class Compiled {

	private Compiled() {
	}

	/** Compiles the files into dir/classes (failing the test on errors) and returns a loader for them. */
	public static ClassLoader compile(File dir, File... sources) throws Exception {
		File classes = new File(dir, "classes");
		classes.mkdirs();
		List<String> args = new ArrayList<>(Arrays.asList("-nowarn", "-d", classes.getPath(),
				"-cp", System.getProperty("java.class.path")));
		for (File f : sources) {
			args.add(f.getPath());
		}
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		int rc = javac.run(null, null, errors, args.toArray(new String[0]));
		assertTrue(rc == 0, "generated code does not compile:\n" + errors);
		return new URLClassLoader(new URL[] { classes.toURI().toURL() }, Compiled.class.getClassLoader());
	}
}
