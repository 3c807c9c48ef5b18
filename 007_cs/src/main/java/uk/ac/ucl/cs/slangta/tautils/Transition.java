/*
 * Holds one timed-automaton edge: source and target state names, the action labels that trigger
 * it, the clocks it resets, and an optional guard expression. Automaton stores these objects, and
 * its generateJava reads them through the getters to emit one if branch per transition. In that
 * branch, null or empty labels match any action and a null guard adds no condition. Labels and
 * resets live in Vectors that the setters and the full constructor keep by reference.
 */
package uk.ac.ucl.cs.slangta.tautils;

import java.util.Vector;

/**
    * Class to store and handle a timed transition
    *
    */
   public class Transition {

      private String source;
      private String target;
      /**
       * Action names; any one of them enables the transition.
       */
      private Vector labels;
      /**
       * Names of the clocks set to the firing time; addReset needs this to be non-null.
       */
      private Vector cresets;
      /**
       * Java boolean expression over clock names, pasted verbatim into generated code; null means
       * no guard.
       */
      private String guard;

      //////////////////////////////////////////////////////////////////////////
      /**
       * Creates a transition with no labels and no clock resets
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public Transition() {
	 // Empty Vectors let addLabel and addReset work at once; source, target and guard stay null.
	 labels = new Vector();
	 cresets = new Vector();
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Creates a transition from all of its parts
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public Transition(String s, String t, Vector labs, Vector cr,
	    String gu) {
	 // The Vectors are stored as given, not copied, so later changes by the caller show up here. A
	 // null labs or cr makes addLabel or addReset throw NullPointerException.
	 source = s;
	 target = t;
	 labels = labs;
	 cresets = cr;
	 guard = gu;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Set source
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void setSource(String s) {
	 source = s;
      }
    
      //////////////////////////////////////////////////////////////////////////
      /**
       * Set target
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void setTarget(String t) {
	 target = t;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Set guard
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void setGuard(String g) {
	 guard = g;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Set labels
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void setLabels(Vector labs) {
	 // Replaces the label list by reference; null makes the generated branch match any action from
	 // the source state.
	 labels = labs;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Set clock resets
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void setClockResets(Vector cr) {
	 // Null is accepted, and generateJava then emits no resets for this transition, but addReset
	 // would then throw NullPointerException.
	 cresets = cr;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Add label
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void addLabel(String lab) {
	 labels.addElement(lab);
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Clock reset
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void addReset(String res) {
	 cresets.addElement(res);
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Source getter
       */
      //////////////////////////////////////////////////////////////////////////
      public String getSource() {
	 return source;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Target getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public String getTarget() {
	 return target;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Labels getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public Vector getLabels() {
	 // Returns the stored Vector itself, as getCResets does below, so callers share it.
	 return labels;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Cresets getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public Vector getCResets() {
	 return cresets;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Guard getter
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public String getGuard() {
	 return guard;
      }

      //////////////////////////////////////////////////////////////////////////
      /**
       * Transition printer
       *
       */
      //////////////////////////////////////////////////////////////////////////
      public void printTransition() {
	 // Prints the Vectors with their own toString, so null fields appear as the text null.
	 System.out.println("Source: "+source);
	 System.out.println("Target: "+target);
	 System.out.println("Labels: "+labels);
	 System.out.println("Resets: "+cresets);
	 System.out.println("Guard: "+guard);
      }

   }
