/*
 * Builds a timed automaton in memory and turns it into Java source for a runtime monitor. A caller
 * first sets the initial and end states, then adds clocks, locations and Transition objects. It
 * then calls printAutomaton to dump the automaton, or generateJava to write a monitor class. The
 * generated class pushes each observed action and time into a sliding window of events and replays
 * that window from the initial state. It reports a violation whenever replay reaches the end
 * state. Locations matter only through their count, which sets the window length, so all of them
 * must be added before generateJava runs.
 */
package uk.ac.ucl.cs.slangta.tautils;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Vector;

/**
   * Class to store and handle a TA normal form
   * <pre>
   * NOTE:
   *
   *    for simplicity, init_st and end_st each hold a single state
   * </pre>
   *
   */
   public class Automaton {

      /**
       * Empty by default and read only by printAutomaton; generateJava takes its class name as a
       * parameter instead.
       */
      private String name = "";
      /**
       * Clock names. Each becomes a long <name>real field and a local elapsed-time variable in the
       * generated code, so every name must be a valid Java identifier.
       */
      private Vector clocks = new Vector();
      /**
       * generateJava uses only the size of this list, as numStates.
       */
      private Vector locations = new Vector();
      /**
       * Pasted as a quoted string literal into the generated class; if it is unset, string
       * concatenation yields the text null.
       */
      private String init_st;
      private String end_st;
      /**
       * Kept in insertion order; the generated intMakeTrans tests them in this order and fires the
       * first that matches.
       */
      private Vector transitions = new Vector();

      //////////////////////////////////////////////////////////////////////////
      /**
       * Set name
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void setName(String na) {
	 name = na;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Set init state
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void setInitState(String is) {
	 init_st = is;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Set end state
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void setEndState(String es) {
	 end_st = es;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Add clock
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void addClock(String cl) {
	 clocks.addElement(cl);
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Add location
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void addLocation(String lo) {
	 locations.addElement(lo);
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Add transition
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void addTransition(Transition t) {
	 transitions.addElement(t);
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Transitions getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public Vector getTransitions() {
	 // Returns the internal Vector itself, so changes made by the caller alter this automaton; the
	 // same holds for the two getters below.
	 return transitions;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Locations getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public Vector getLocations() {
	 return locations;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Clocks getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public Vector getClocks() {
	 return clocks;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Name getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public String getName() {
	 return name;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * InitState getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public String getInitState() {
	 return init_st;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * EndState getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public String getEndState() {
	 return end_st;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Automaton printer
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void printAutomaton() {
	 System.out.println("Name: "+name);
	 System.out.println("Clocks: "+clocks);
	 System.out.println("Locations: "+locations);
	 System.out.println("Initial state: "+init_st);
	 System.out.println("End state: "+end_st);
	 // Prints each transition between numbered markers and leaves its fields to
	 // Transition.printTransition.
	 for (int j=0; j<transitions.size(); j++) {
	    System.out.println("Transition "+j);
	    Transition t = (Transition)transitions.elementAt(j);
	    t.printTransition();
	    System.out.println("End of transition "+j);
	 }
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Java code generator
       *
       */
      //////////////////////////////////////////////////////////////////////////
      /*
       * Writes a Java monitor class for this automaton to the given file, replacing its content;
       * numStates is taken from the number of locations
       */
      public void generateJava(String classname, String filename) {
	 // The window holds numStates-1 events. For example, 4 locations give a window of 3: once a, b
	 // and c are stored, they are replayed from slot 0. A fourth event d then overwrites slot 0
	 // and sets cur_index to 1, so replay reads slots 1, 2, 0, that is b, c, d, oldest first.
	 int numStates = locations.size();
	 try {
	    // An existing file is replaced, so each run writes a single class.
	    FileOutputStream fos = new FileOutputStream(filename,false);
	    // Nothing reaches the file until writer.close flushes this writer at the end.
	    PrintWriter writer = new PrintWriter(fos);
	    System.out.println("Starting generation of Java code");
	    // The generated class is always placed in package tautils, so it must be compiled under
	    // that package.
	    writer.print("package tautils;\n"+
		  "import java.io.*; \n"+
		  "import java.util.*; \n"+
		  "\n"+
		  "public class "+classname+" { \n"+
		  "  private String init_st;\n"+
		  "  private String end_st;\n"+
		  "  private String cur_st;\n"+
		  "  private PrintWriter logfile;\n"+
		  "  private Vector t;\n"+
		  "  private Vector act;\n"+
		  "  private int cur_index,count;\n"+
		  "  private int numStates = "+numStates+";\n");
	    writer.print("  private long xreal;\n");
	    for (int i=0; i<clocks.size(); i++) {
	       // Skips x because xreal is declared just above; every other clock gets its own field
	       // holding the time of its last reset.
	       if ( !"x".equals(clocks.elementAt(i)) ) {
		  writer.print("  private long "+clocks.elementAt(i)+"real;\n");
	       }
	    }
	    writer.print("\n");
	    // The constructor starts with no current state and empty windows. Clock fields other than
	    // xreal are not set here and start at Java's default of 0.
	    writer.print("  public "+classname+"() {\n"+
		  "    init_st = \""+init_st+"\";\n"+
		  "    end_st = \""+end_st+"\";\n"+
		  "    cur_st = null;\n"+
		  "    t = new Vector();\n"+
		  "    act = new Vector();\n"+
		  "    xreal = 0;\n"+
		  "    cur_index = 0;\n"+
		  "    count = 0; \n");
	    writer.print("  }\n\n");

	    /*
	     * The generated makeTrans keeps the last numStates-1 events and their
	     * occurrence times in a rotating window, where older places are
	     * overwritten by newer data. Once the window is full, every event in
	     * it is replayed through intMakeTrans and, if a violation is
	     * detected, it is logged with the trace that has given rise to it.
	     */
	    writer.print("  public void makeTrans(long time, String action, PrintWriter logfile) {\n"+
		  "    if ( count < numStates - 1 ) {\n"+
		  "      act.add(action);\n"+
		  "      t.add(new Long(time));\n"+
		  "      count++;\n"+
		  "    } else {"+
		  "      act.set(cur_index,action);\n"+
		  "      t.set(cur_index,new Long(time));\n"+
		  "      cur_index++;\n"+
		  "      if ( cur_index == numStates - 1 ) {\n"+
		  "        cur_index = 0;\n"+
		  "      }\n"+
		  "    }\n\n"+
		  "    if ( count >= numStates - 1 ) {\n"+
		  "      cur_st = null;\n"+
		  "      int myplace = 0;\n"+
		  "      myplace = cur_index;\n"+
		  "      for (int i=0; i < numStates-1; i++ ) {\n"+
		  "        int whichone = (myplace+i) % (numStates-1);\n"+
		  "        int res = intMakeTrans(((Long)(t.elementAt(whichone))).longValue(),(String)act.elementAt(whichone),logfile);\n"+
		  "        if ( res == 1 ) {\n"+
		  "          logfile.println(\"VIOLATION DETECTED. "+
		  "This is the trace of the violation:\");\n"+
		  "          for ( int j=0; j<numStates-1; j++ ) {\n"+
		  "            int place = (myplace+j) % (numStates-1);\n"+
		  "            logfile.println(\"  \"+act.elementAt(place)+\" at T = \"+t.elementAt(place));\n"+
		  "          }\n"+
		  "        }\n"+
		  "      }\n"+
		  "    }\n"+
		  "  }\n\n");

	    // makeTrans clears cur_st before each replay, so the window's events are matched from the
	    // initial state.
	    writer.print("  public int intMakeTrans(long time, String action, PrintWriter logfile) {\n");
	    // done records whether a transition has fired, so at most one transition fires per event.
	    writer.print("    boolean done = false; \n");
	    // Declares one local per clock, named after it, holding the time elapsed since its last
	    // reset. For example, a reset at 100 and an event at 250 give 150. Guards refer to clocks
	    // by these names.
	    for (int i=0; i<clocks.size(); i++) {
	       writer.print("    long "+clocks.elementAt(i)+
		     " = time - "+clocks.elementAt(i)+"real; \n");
	    }

	    // A null cur_st means a fresh match, so the first event of each replay starts from
	    // init_st.
	    writer.print("    if ( cur_st == null ) { \n");
	    writer.print("      cur_st = \""+init_st+"\"; \n");
	    writer.print("    } \n \n");

	    // One branch per transition; once a transition fires, "done" blocks the rest
	    for (int j=0; j<transitions.size(); j++) {
	       Transition t = (Transition)transitions.elementAt(j);
	       // Uses non-short-circuit & and |, so every operand is evaluated. The done test stops a
	       // later branch from firing on the state that an earlier branch just entered.
	       writer.print("    if (  ( done == false ) & cur_st.equals(\""+
		     t.getSource()+"\" )");
	       // A transition whose labels are null or empty matches any action from its source state.
	       if ( t.getLabels() != null && !t.getLabels().isEmpty() ) {
		  writer.print(" & ( ");
		  Vector tmpv = t.getLabels();
		  // Labels are joined as alternatives: labels [a, b] yield ( action.equals("a") |
		  // action.equals("b") ).
		  writer.print(" action.equals(\""+tmpv.elementAt(0)+
			"\") ");
		  for (int i=1; i<tmpv.size(); i++) {
		     writer.print(" |  action.equals(\""+tmpv.elementAt(i)+
			   "\") ");
		  }
		  writer.print(" )");
	       }

	       // The guard is copied verbatim as a Java boolean expression, so it must compile against
	       // the clock locals declared above, for example x > 5.
	       if ( t.getGuard() != null ) {
		  writer.print(" & ( "+t.getGuard()+" ) ");
	       }
	       writer.print(") {\n");
	       writer.print("      done = true; \n");
	       writer.print("      cur_st = \""+t.getTarget()+"\"; \n");
	       // Each reset stores the firing time in that clock's real field, so later events measure
	       // that clock's elapsed time from this moment.
	       Vector c2reset = t.getCResets();
	       if ( c2reset != null ) {
		  for (int i=0; i<c2reset.size(); i++) {
		     writer.print("      "+c2reset.elementAt(i)+"real = time; \n");
		  }
	       }
	       writer.print("    }\n \n");
	    }

	    // Reaching end_st clears the state and returns 1, which makes makeTrans log the window as
	    // a violation trace.
	    writer.print("    if ( cur_st.equals(\""+end_st+"\") ) { \n");
	    writer.print("      // logfile.println(\" *** VIOLATION DETECTED AT T = \"+time+ \" ***\");\n");
	    writer.print("      cur_st = null; \n");
	    writer.print("      return 1;\n   } \n \n");

	    // With no matching transition, the match restarts and each listed clock's field is set to
	    // 0, so its elapsed value becomes the absolute event time.
	    writer.print("    if ( done == false ) { \n");
	    writer.print("      logfile.println(\"No transition found, resetting at T = \"+time);\n");
	    writer.print("      cur_st = null; \n");
	    for (int i=0; i<clocks.size(); i++) {
	       writer.print("      "+clocks.elementAt(i)+"real = 0; \n");
	    }
	    writer.print("      return -1;\n  } \n \n");

	    // Returns 0 when a transition fired without reaching end_st.
	    writer.print("    if ( done == true ) { \n");
	    writer.print("      logfile.println(\"Request received at T =  \" + time\t );\n");
	    writer.print("      return 0;\n   } \n \n");
	    // Needed so the generated method compiles, although the two branches above already cover
	    // both values of done.
	    writer.print("  return 0;\n  }\n");
	    writer.print("}\n");
	    writer.close();
	    System.out.println("Java code generated in "+filename);
	 }catch(Exception e) {
	    // Any failure is only printed to standard error; the caller gets neither an exception nor
	    // a result.
	    System.err.println(e);
	 }
      }

   }
