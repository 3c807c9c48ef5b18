package puppet;

/**
 * Placeholder handler for the mapping operations between the Term tag inside the WS-SLA restrictions
 * and the Java code that the Puppet will report in the methods.
 */

public class MappedManipulator 
{

	
      /**
       * Does nothing; the class has no state and no other members.
       */
      public MappedManipulator()
      {
    	  
    	  
      }
	
}
