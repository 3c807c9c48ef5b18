/*
 * Runs Puppet end to end on the Shop example, then checks the rewritten Impl, its deploy.wsdd,
 * that the result compiles and that Axis serves it. A one-time setup runs Puppet with ambition off
 * into a shared temporary folder, and most tests read that source through body(). The static
 * helpers runPuppet, body and assertCompiles are reused by AmbitionModeTest. Other tests run
 * Puppet again into their own subfolders with other resource folders or term lists, and two tests
 * exercise Density and the command-line usage on their own.
 */
package puppet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;
import javax.xml.namespace.QName;

import org.apache.axis.client.AdminClient;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import constant.Constant;
import density.Density;

/**
 * Puppet.main on the Shop example (example/): ShopLatency (latency on add), ShopWorkLoad (workload
 * from order), ShopBigOrder (latency on order when amount > 100) are listed as true.
 */
class PuppetTest {

	/**
	 * Package folder of the generated Shop classes, relative to the target folder.
	 */
	static final String SHOP = "org/example/shop/";

	@TempDir
	static Path tmp;

	static Path example;
	static String impl;

	/** Writes an ini for the given folders (relative to the module, ending in "/") and runs Puppet.main. */
	static Path runPuppet(Path tmp, String name, String wsdlPath, String wsaPath, String trueTerms, String ambition)
			throws IOException {
		// Puppet writes its output here; the ini passes this folder with a trailing "/" as
		// targetPath.
		Path target = Files.createDirectories(tmp.resolve(name));
		Path ini = tmp.resolve(name + ".ini");
		// trueTerms is split at its last '/': "example/gtTrueItemList.xml" gives trueTermsPath
		// "example/" and trueTermsFilename "gtTrueItemList.xml". Without any '/', lastIndexOf
		// gives -1, so the path is "" and the filename is the whole string.
		Files.writeString(ini, "[mainSection]\nwsdlPath = " + wsdlPath + "\ntargetPath = " + target + "/\nwsaPath = "
				+ wsaPath + "\ntrueTermsPath = " + trueTerms.substring(0, trueTerms.lastIndexOf('/') + 1)
				+ "\ntrueTermsFilename = " + trueTerms.substring(trueTerms.lastIndexOf('/') + 1)
				+ "\nambitionMode = " + ambition + "\n");
		Puppet.main(new String[] { ini.toString() });
		return target;
	}

	/** The text of a method of the generated class, from its name to the "return" of its body. */
	static String body(String source, String method) {
		// The reluctant groups take the first "{" after " name(" and stop at the first whole word
		// "return" after it; DOTALL lets the match span lines. For add, group 1 is the code
		// between its brace and its return statement.
		Matcher m = Pattern.compile(" " + method + "\\(.*?\\{(.*?)\\breturn\\b", Pattern.DOTALL).matcher(source);
		assertTrue(m.find(), method + " not found");
		return m.group(1);
	}

	@BeforeAll
	static void runExample() throws IOException {
		// With ambition "off" only the latency, workload and qualifying-condition code of the true
		// terms is mapped.
		example = runPuppet(tmp, "example", "example/wsdl/", "example/", "example/gtTrueItemList.xml", "off");
		impl = Files.readString(example.resolve(SHOP + "ShopBindingImpl.java"));
	}

	@Test
	void latencyTermRewritesTheOperationAndPointsTheWsddAtTheImpl() throws IOException {
		// ShopLatency puts a gaussian sleep around 200 into add, which also needs the Density
		// import.
		assertTrue(body(impl, "add").contains("Thread.sleep((long) new Density().gaussian((double) 200)"));
		assertTrue(impl.contains("import density.Density;"));
		// The deploy.wsdd must name the Impl as the served class instead of the skeleton.
		String wsdd = Files.readString(example.resolve(SHOP + "deploy.wsdd"));
		assertTrue(wsdd.contains("value=\"org.example.shop.ShopBindingImpl\""), wsdd);
		assertFalse(wsdd.contains("ShopBindingSkeleton"));
	}

	@Test
	void workloadTermSendsTheCallsToItsTarget() {
		String order = body(impl, "order");
		// ShopWorkLoad loops five calls with puppetCall, and their pacing is a Poisson draw with
		// 0.5 and 1000 / 5.
		assertTrue(order.contains("puppetCall < 5"));
		assertTrue(order.contains("new Density().poisson((double) 0.5, (double) 1000 / 5)"));
		assertTrue(order.contains("constant.Constant.SERVICE_UNDER_TEST_ENDPOINT + \"Shop\""));
		// The calls go to add on the Shop endpoint, while add itself gets no such calls.
		assertTrue(order.contains("setOperationName(\"add\")"));
		assertFalse(body(impl, "add").contains("setOperationName"));
	}

	@Test
	void qualifyingConditionGuardsTheCode() {
		String order = body(impl, "order");
		// The ShopBigOrder sleep, a Poisson draw of 2 and 500, is placed inside an if on the
		// mapped condition amount>100.
		assertTrue(Pattern.compile("if \\(\\(amount>100\\)\\) \\{\\s*try \\{ Thread.sleep\\(\\(long\\) new Density\\(\\)"
				+ "\\.poisson\\(\\(double\\) 2, \\(double\\) 500\\)").matcher(order).find(), order);
		// add has no qualifying condition, so its code is not wrapped in an if.
		assertFalse(body(impl, "add").contains("if ("));
	}

	@Test
	void rewrittenServiceCodeCompiles() throws IOException {
		assertCompiles(example);
	}

	/**
	 * Compiles into a "classes" subfolder of the sources themselves.
	 */
	static void assertCompiles(Path sources) throws IOException {
		assertCompiles(sources, Files.createDirectories(sources.resolve("classes")));
	}

	/** Compiles every .java under sources into classes, with this module's test classpath. */
	static void assertCompiles(Path sources, Path classes) throws IOException {
		// -proc:none skips annotation processing, and the test JVM's classpath lets the generated
		// code find the density, constant and Axis classes.
		List<String> args = new ArrayList<String>(List.of("-proc:none", "-nowarn", "-d", classes.toString(), "-classpath",
				System.getProperty("java.class.path")));
		try (Stream<Path> files = Files.walk(sources)) {
			args.addAll(files.filter(f -> f.toString().endsWith(".java")).map(Path::toString)
					.collect(Collectors.toList()));
		}
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		// Null streams make javac use the standard ones; run returns 0 only when every file
		// compiled.
		assertEquals(0, javac.run(null, null, null, args.toArray(new String[0])));
	}

	/** Axis reads the Impl's class file for parameter names, so it must hold nothing Axis 1.4 cannot read. */
	@Test
	void testbedWithWorkloadTermIsServedByAxis() throws Exception {
		Path classes = Files.createDirectories(tmp.resolve("served"));
		assertCompiles(example, classes);
		Thread thread = Thread.currentThread();
		ClassLoader loader = thread.getContextClassLoader();
		// The context class loader gains the compiled Impl so that the server can load the
		// deployed class; the previous loader is restored in finally.
		thread.setContextClassLoader(new URLClassLoader(new URL[] { classes.toUri().toURL() }, loader));
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(SimpleAxisServer.class
				.getResourceAsStream("/org/apache/axis/server/server-config.wsdd")));
		// The server listens on port 8070, and the admin and service calls reach it through
		// Constant.SERVICE_UNDER_TEST_ENDPOINT.
		server.setServerSocket(new ServerSocket(8070));
		server.start(true);
		try {
			// Deploys the generated deploy.wsdd through the server's AdminService before any call
			// is made.
			new AdminClient().process(new String[] { "-l" + Constant.SERVICE_UNDER_TEST_ENDPOINT + "AdminService",
					example.resolve(SHOP + "deploy.wsdd").toString() });
			Call call = (Call) new Service().createCall();
			call.setTargetEndpointAddress(Constant.SERVICE_UNDER_TEST_ENDPOINT + "Shop");
			call.setOperationName(new QName("http://shop.example.org", "order"));
			// order returns nothing, so invoke gives null; add answers -3, the return value it
			// keeps after the rewrite.
			assertEquals(null, call.invoke(new Object[] { "pen", 1 }));
			call.setOperationName(new QName("http://shop.example.org", "add"));
			assertEquals(-3, call.invoke(new Object[] { 1, 2 }));
		} finally {
			// Stopping here keeps a failed assertion from leaving port 8070 open or the loader
			// changed for later tests.
			server.stop();
			thread.setContextClassLoader(loader);
		}
	}

	@Test
	void termNotListedAsTrueLeavesTheImplAsWsdl2JavaWroteIt() throws IOException {
		Path none = tmp.resolve("none.xml");
		// The list names only ShopSlowDownNot, so none of the three Shop terms counts as true.
		Files.writeString(none, "<gt:TrueGTList xmlns:gt=\"http://setest0.isti.cnr.it/trueGTList\">"
				+ "<GTItemName>ShopSlowDownNot</GTItemName></gt:TrueGTList>");
		Path target = runPuppet(tmp, "unlisted", "example/wsdl/", "example/", none.toString(), "off");
		// Fresh stubs straight from WSDL2Java to compare against.
		Path plain = Files.createDirectories(tmp.resolve("plain"));
		new WSDL2JavaCreator(plain + "/").createAStub("example/wsdl/Shop.wsdl");
		// With no term applied, the Impl must equal the plain stub text exactly.
		assertEquals(Files.readString(plain.resolve(SHOP + "ShopBindingImpl.java")),
				Files.readString(target.resolve(SHOP + "ShopBindingImpl.java")));
		// With no term applied, the deploy.wsdd still serves the skeleton.
		assertTrue(Files.readString(target.resolve(SHOP + "deploy.wsdd")).contains("ShopBindingSkeleton"));
	}

	@Test
	void workloadTermWithoutMethodsRunsFromTheClass() throws IOException {
		// The load resources hold a workload term whose scope lists no methods, so its code
		// becomes a class member rather than part of a method body.
		Path target = runPuppet(tmp, "load", "example/wsdl/", "src/test/resources/load/",
				"src/test/resources/load/gtTrueItemList.xml", "off");
		String source = Files.readString(target.resolve(SHOP + "ShopBindingImpl.java"));
		// The calls start from a static initializer on a single-thread ForkJoinPool, with a loop
		// bound of 7.
		assertTrue(Pattern.compile("static \\{\\s*new java.util.concurrent.ForkJoinPool\\(1\\).execute\\(new java.util.concurrent.RecursiveAction\\(\\) "
				+ "\\{ protected void compute\\(\\) \\{ for \\(int puppetCall = 0; puppetCall < 7;")
				.matcher(source).find(), source);
		assertTrue(source.contains("setOperationName(\"order\")"));
		// order is the target of the calls, so its own body gets no loop.
		assertFalse(body(source, "order").contains("puppetCall"));
		assertCompiles(target);
	}

	@Test
	void failingTermDoesNotStopTheTermsAfterIt() throws IOException {
		// The broken resources hold a term whose mapping fails, followed by the latency term on
		// add, which must still be applied.
		Path target = runPuppet(tmp, "broken", "example/wsdl/", "src/test/resources/broken/",
				"src/test/resources/broken/gtTrueItemList.xml", "off");
		String source = Files.readString(target.resolve(SHOP + "ShopBindingImpl.java"));
		assertTrue(body(source, "add").contains("new Density().gaussian((double) 200)"), source);
	}

	@Test
	void wsdlThatCannotBeReadIsReportedAndTheOthersAreGenerated() throws Exception {
		Path wsdl = Files.createDirectories(tmp.resolve("wsdl"));
		// A readable Shop.wsdl sits next to Bad.wsdl, whose root element is never closed.
		Files.copy(Path.of("example/wsdl/Shop.wsdl"), wsdl.resolve("Shop.wsdl"));
		Files.writeString(wsdl.resolve("Bad.wsdl"), "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\">");
		Path target = tmp.resolve("wsdl-out");
		// WSDL2Java reports false because one WSDL failed, yet the Shop classes are still
		// generated.
		assertFalse(new WSDLCreator(wsdl + "/", "", target + "/").WSDL2Java());
		assertTrue(Files.exists(target.resolve(SHOP + "ShopBindingImpl.java")));
	}

	/** The latency and workload code waits for Density's draws. */
	@Test
	void poissonCountsTheArrivalsWithinTheRange() {
		Density density = new Density();
		double sum = 0;
		// 400 draws, half with a double range and half with an int one; poisson(0.5, 1000) should
		// average 0.5 × 1000 = 500, within 25.
		for (int i = 0; i < 200; i++)
			sum += density.poisson(0.5, 1000.0) + density.poisson(0.5, 1000);
		assertEquals(500, sum / 400, 25);
		// A range of 0 yields no arrivals.
		assertEquals(0, density.poisson(0.5, 0));
	}

	@Test
	void noArgumentOrHelpPrintsTheUsageAndExits1() throws Exception {
		// Both with no argument and with "-h" the program must print the usage and exit with
		// status 1.
		for (String[] args : new String[][] { {}, { "-h" } }) {
			// Runs a new JVM from the same java.home and classpath, so that the exit does not end
			// the test JVM.
			List<String> command = new ArrayList<String>(List.of(
					System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-cp",
					System.getProperty("java.class.path"), "puppet.Puppet"));
			command.addAll(List.of(args));
			// Standard error is merged into standard output, so the usage is found wherever it is
			// printed.
			Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
			String out = new String(p.getInputStream().readAllBytes());
			assertEquals(1, p.waitFor());
			assertTrue(out.contains("Usage: java puppet.Puppet <IniConfigurationFile>"), out);
		}
	}
}
