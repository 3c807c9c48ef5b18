/*
 * Builds small timed automata, writes each one's monitor with generateJava into a temporary
 * directory, compiles it with Compiled and drives it through reflection. intMakeTrans steps a
 * single event and reports the result. makeTrans logs the trace of a violation.
 */
package uk.ac.ucl.cs.slangta.tautils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Java monitor that Automaton.generateJava writes, compiled and driven event by event. */
class AutomatonTest {

	/**
	 * JUnit gives each test a fresh directory, which holds both the generated source and its
	 * classes.
	 */
	@TempDir
	File dir;

	/** l0 --req or start, reset x--> l1 --resp, x > 100--> l2 (end). */
	private Class<?> monitor() throws Exception {
		Automaton ta = new Automaton();
		ta.setName("t");
		ta.addClock("x");
		ta.addLocation("l0");
		ta.addLocation("l1");
		ta.addLocation("l2");
		ta.setInitState("l0");
		ta.setEndState("l2");
		Transition first = new Transition();
		first.setSource("l0");
		first.setTarget("l1");
		first.addLabel("req");
		first.addLabel("start");
		first.addReset("x");
		ta.addTransition(first);
		Vector labels = new Vector();
		labels.add("resp");
		// This transition is built through the constructor rather than the setters: source,
		// target, labels, null, then the guard.
		ta.addTransition(new Transition("l1", "l2", labels, null, "x > 100"));
		// The tautils directory matches the tautils.Mon name that is loaded after compiling.
		File src = new File(dir, "tautils/Mon.java");
		src.getParentFile().mkdirs();
		ta.generateJava("Mon", src.getPath());
		return Compiled.compile(dir, src).loadClass("tautils.Mon");
	}

	@Test
	void transitionsGuardsResetsAndEndState() throws Exception {
		Object mon = monitor().getConstructor().newInstance();
		// The arguments are the event time, the action label and the log writer.
		Method step = mon.getClass().getMethod("intMakeTrans", long.class, String.class, PrintWriter.class);
		PrintWriter log = new PrintWriter(new StringWriter());
		// a fired transition gives 0, none gives -1 and a restart, reaching the end state gives 1
		assertEquals(0, step.invoke(mon, 1000L, "start", log)); // any of the labels, resets x
		assertEquals(-1, step.invoke(mon, 1100L, "resp", log)); // x = 100: guard false
		assertEquals(-1, step.invoke(mon, 1200L, "resp", log)); // restarted in l0: no resp there
		assertEquals(0, step.invoke(mon, 2000L, "req", log));
		assertEquals(1, step.invoke(mon, 2101L, "resp", log)); // x = 101 since the reset
		assertEquals(0, step.invoke(mon, 3000L, "req", log)); // after the end state: from l0 again
		assertEquals(-1, step.invoke(mon, 3000L, "other", log)); // unknown action
	}

	@Test
	void aSecondClockCompiles() throws Exception {
		Automaton ta = new Automaton();
		ta.addClock("x");
		ta.addClock("y");
		ta.addLocation("l0");
		ta.addLocation("l1");
		ta.setInitState("l0");
		ta.setEndState("l1");
		Transition t = new Transition();
		t.setSource("l0");
		t.setTarget("l1");
		t.addReset("y");
		t.setGuard("y > 5");
		ta.addTransition(t);
		File src = new File(dir, "tautils/Two.java");
		src.getParentFile().mkdirs();
		ta.generateJava("Two", src.getPath());
		Compiled.compile(dir, src).loadClass("tautils.Two");
	}

	@Test
	void makeTransChecksTheWindowOfTheLastEventsAndLogsTheViolatingTrace() throws Exception {
		// In late, resp at 50 leaves x = 50, so the guard fails and nothing is logged. resp at
		// 1200 gives x = 200 > 100, which reaches l2.
		Class<?> type = monitor();
		Method make = type.getMethod("makeTrans", long.class, String.class, PrintWriter.class);
		StringWriter out = new StringWriter();
		PrintWriter log = new PrintWriter(out);
		Object late = type.getConstructor().newInstance();
		make.invoke(late, 0L, "req", log);
		make.invoke(late, 50L, "resp", log); // in time
		make.invoke(late, 1000L, "req", log);
		log.flush();
		assertFalse(out.toString().contains("VIOLATION"), out.toString());
		make.invoke(late, 1200L, "resp", log);
		log.flush();
		// The logged trace holds only req at 1000 and resp at 1200, not the earlier events at 0
		// and 50.
		assertTrue(out.toString().contains("VIOLATION DETECTED. This is the trace of the violation:"
				+ System.lineSeparator() + "  req at T = 1000" + System.lineSeparator() + "  resp at T = 1200"),
				out.toString());
	}
}
