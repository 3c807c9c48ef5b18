/*
 * Tests the ambition-mode rewrite of a service implementation. A one-time setup generates plain
 * stubs from the Store WSDL, compiles them into the folder holding this test's classes, runs
 * Puppet with ambition on and keeps the rewritten Impl source in a static field that the first
 * test inspects. The other tests drive TypeConverter, MethodCodeProcessor and Fuppet directly, on
 * a reflected bean class and on hand-written sources. The plain stub folder is shared state as
 * well: the last test reads the unrewritten Impl from it, so it relies on the setup having run
 * first.
 */
package puppet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import info.frantzen.testing.ssmsimulator.types.ComplexType;
import info.frantzen.testing.ssmsimulator.types.Type;
import puppet.ambition.Fuppet;
import puppet.ambition.MethodCodeProcessor;
import puppet.ambition.TypeConverter;

/**
 * Puppet.main with ambitionMode=on on the Store service (src/test/resources/store): price takes an
 * int, buy an Order bean and carries a workload term (calls of price). TypeConverter reflects on the
 * generated classes, so they are compiled onto the test classpath first, as a user puts them on
 * Puppet's classpath.
 */
class AmbitionModeTest {

	/**
	 * Package prefix that the generated code uses to name the simulator classes in full; the
	 * assertions append names such as "ssm.Operation" or "types.ST_PosIntInstance" to it.
	 */
	static final String SIM = "info.frantzen.testing.ssmsimulator.";

	@TempDir
	static Path tmp;

	/**
	 * Folder of the stubs as WSDL2Java wrote them; the next field holds the Store Impl after
	 * Puppet rewrote it. Both are set once in runAmbitionMode.
	 */
	static Path plain;
	static String impl;

	/**
	 * The order matters: the plain stubs must be compiled into the test class folder before Puppet
	 * runs, because TypeConverter loads the generated beans such as Order by reflection from the
	 * classpath.
	 */
	@BeforeAll
	static void runAmbitionMode() throws Exception {
		plain = Files.createDirectories(tmp.resolve("plain"));
		new WSDL2JavaCreator(plain + "/").createAStub("src/test/resources/store/Store.wsdl");
		// The code source location of this test class, turned into a Path through its URI, is the
		// class folder that is already on the classpath.
		Path classes = Path.of(AmbitionModeTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		PuppetTest.assertCompiles(plain, classes);
		// The Store resource folder serves as both WSDL and WSA path, and the last argument "on"
		// selects ambition mode.
		Path target = PuppetTest.runPuppet(tmp, "store", "src/test/resources/store/", "src/test/resources/store/",
				"src/test/resources/store/gtTrueItemList.xml", "on");
		impl = Files.readString(target.resolve("org/example/store/StoreBindingImpl.java"));
	}

	@Test
	void everyOperationOfTheBindingCallsTheSimulator() {
		// body() returns only the text between the method's opening brace and its first "return",
		// so these checks cover the code placed before the return.
		String price = PuppetTest.body(impl, "price");
		assertTrue(price.contains("new " + SIM + "ssm.Operation(\"price\", " + SIM + "ssm.OperationKind.REQUESTRESPONSE)"));
		assertTrue(price.contains("new " + SIM + "types.ST_PosIntInstance(quantity)"), price);
		assertTrue(price.contains("aMbItIoNsim.processInstantiatedMessage(aMbItIoNim)"));
		// Latency code of price: it sleeps for a gaussian draw around 50 minus the time already
		// spent since the invocation, with that elapsed time passed through Naturals.asNatural.
		assertTrue(price.contains("Thread.sleep((long) new Density().gaussian((double) 50)  - puppet.ambition.Naturals"
				+ ".asNatural(System.currentTimeMillis() - aMbItIoNinvocationTime))"), price);

		// buy takes an Order bean: its item and amount become simple instances in an Object array
		// that is wrapped in a ComplexTypeInstance, and the workload term adds calls of price.
		String buy = PuppetTest.body(impl, "buy");
		assertTrue(buy.contains("new " + SIM + "ssm.Operation(\"buy\", "), buy);
		// The body must open with the invocation-time variable, ahead of every other generated
		// statement.
		assertTrue(buy.startsWith("long aMbItIoNinvocationTime = 0;"), buy);
		assertTrue(buy.contains("setOperationName(\"price\")"), buy);
		assertTrue(buy.contains("Object [] aMbItIoNparameterValues0 = new Object [2];"), buy);
		assertTrue(buy.contains("= new " + SIM + "types.ST_StringInstance(order.getItem());"), buy);
		assertTrue(buy.contains("= new " + SIM + "types.ST_PosIntInstance(order.getAmount());"), buy);
		assertTrue(buy.contains(SIM + "types.TypeInstance orderInstance = new " + SIM
				+ "types.ComplexTypeInstance( aMbItIoNparameterValues0 );"), buy);

		// The rewritten class gains a constructor that may throw and that builds the simulator
		// from the model, solver socket and logger fields.
		assertTrue(impl.contains("public StoreBindingImpl() throws Exception"));
		assertTrue(impl.contains("java.util.logging.Logger.getLogger(\"Put here the name of the Logger\")"), impl);
		assertTrue(impl.contains("aMbItIoNsim = new " + SIM + "SSMSimulator(aMbItIoNssm, aMbItIoNsolverSocket, aMbItIoNlogger);"));
	}

	/** A bean of a recursive complex type (a list node) with a nillable int. */
	public static class Node {
		/**
		 * Returning Node makes the complex type refer to itself, so this test only finishes if the
		 * converter handles that cycle.
		 */
		public Node getNext() { return null; }
		public Integer getCount() { return null; }
	}

	@Test
	void recursiveTypeAndBoxedGetterAreConverted() {
		// getFields gives one pair per getter, holding the getter's name and its converted Type.
		Object[][] fields = ((ComplexType) new TypeConverter().getConvertedAmbitionType(Node.class.getName())).getFields();
		assertEquals(2, fields.length);
		// The boxed Integer of getCount must map to ST_PosInt, and the self-referencing getNext to
		// ComplexType.
		for (Object[] field : fields)
			assertEquals(field[0].equals("getCount") ? "ST_PosInt" : "ComplexType",
					((Type) field[1]).getTypeIdentifier());
	}

	@Test
	void typeThatCannotBeLoadedIsRefused() {
		// No class can be loaded for the name "long", so converting it fails with
		// IllegalStateException; rewriting a method that returns long fails the same way.
		assertThrows(IllegalStateException.class, () -> new TypeConverter().getConvertedAmbitionType("long"));
		assertThrows(IllegalStateException.class,
				() -> new MethodCodeProcessor("size").parseCode("public class S {\n  public long size() {\n    return 1;\n  }\n}\n"));
	}

	/**
	 * A hand-written Impl: an overloaded operation that calls itself, a parameter list with spaces,
	 * two bean parameters and a return type whose largest constructor takes one argument.
	 */
	@Test
	void everyDefinitionIsRewrittenAndCallsAreLeftAlone() {
		String source = "public class S {\n"
				+ "  public void note( String s ) throws java.rmi.RemoteException {\n    if (s != null) {\n      note(s);\n    }\n  }\n"
				+ "  public void note(String s, int n) throws java.rmi.RemoteException {\n  }\n"
				+ "  public void move(java.awt.Point from, java.awt.Point to) {\n  }\n"
				+ "  public java.lang.StringBuilder label(int n) {\n    return null;\n  }\n}\n";
		// Each operation is processed on the result of the previous one, so the three rewrites add
		// up in one source.
		for (String operation : new String[] {"note", "move", "label"})
			source = new MethodCodeProcessor(operation).parseCode(source);

		// Splitting on the marker gives one piece more than there are occurrences, so the expected
		// 2 means both overloads of note were rewritten.
		assertEquals(2, source.split("ssm.Operation\\(\"note\"").length - 1, source);
		// The recursive call note(s) inside the body must stay exactly as written.
		assertTrue(source.contains("if (s != null) {\n      note(s);"), source);
		assertTrue(source.contains("TypeInstance sInstance = new " + SIM + "types.ST_StringInstance(s);"), source);
		assertTrue(source.contains("TypeInstance nInstance"), source);
		// Index 1 shows that a second parameter-value array exists: move has two Point beans, one
		// array each.
		assertTrue(source.contains("Object [] aMbItIoNparameterValues1 = "), source);
		// label returns a StringBuilder, which is built from the first entry of an array
		// representation.
		assertTrue(Pattern.compile("new java\\.lang\\.StringBuilder\\(\\S*arrayRepresentation\\[0\\]").matcher(source).find(), source);
	}

	@Test
	void noBindingForTheClassLeavesTheOperationsAlone() throws Exception {
		// Fuppet is given the plain Store Impl together with the Shop WSDL, which has no binding
		// for that class.
		String source = new Fuppet(plain.resolve("org/example/store/StoreBindingImpl.java").toString(),
				"example/wsdl/Shop.wsdl").parse();
		assertTrue(source.contains("public StoreBindingImpl() throws Exception"));
		assertFalse(source.contains(SIM + "ssm.Operation("));
		// price keeps the body it had in the plain stub.
		assertTrue(source.contains("public int price(int quantity) throws java.rmi.RemoteException {\n        return -3;"));
	}
}
