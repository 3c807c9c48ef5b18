/*
 * Implements a model object that holds one terminationReport value itself and forwards every
 * inherited feature (administrations, accuracy clauses, conditions, SLA, services,
 * eventPotentiallyRelevant) to a MutuallyMonitorableAdministrationClause delegate built in the
 * constructor. The constructor also reads the metaclass, binding its single owned attribute as the
 * descriptor for change events and its owned operations, in iteration order, as descriptors for
 * six query methods. Each query method hands that operation's OCL body to an interpreter,
 * evaluated on the delegator if one was given, otherwise on this object, and converts the result
 * to the Java return type. Constraint checks, deep copy and equality build on the delegate's
 * results and on terminationReport.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClause;

public class TerminationByReportMutuallyMonitorableAdministrationClause_Impl 
 extends ExtObjectImpl implements TerminationByReportMutuallyMonitorableAdministrationClause
  {

 

  /**
   * Receives the inherited features; it is created with DELEGATOR, or this when none was given, as
   * its delegator, so OCL it evaluates sees the outermost object rather than the delegate itself.
   */
  private MutuallyMonitorableAdministrationClause_Impl superDelegate;

  public TerminationByReportMutuallyMonitorableAdministrationClause_Impl(RefPackageImpl immediatePackage,
      RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
    super(immediatePackage, metaObject, proxy);
    // Assigned before the delegate is created because the next call passes DELEGATOR, or this, to
    // it.
    DELEGATOR = delegator;
    // The parent class proxy is looked up by metaclass name in the immediate package and must be a
    // MutuallyMonitorableAdministrationClause_ClassImpl, or the cast throws ClassCastException.
    final MutuallyMonitorableAdministrationClause_ClassImpl superProxy = (MutuallyMonitorableAdministrationClause_ClassImpl) IMMEDIATE_PACKAGE
        .refClass("MutuallyMonitorableAdministrationClause");
    superDelegate = (MutuallyMonitorableAdministrationClause_Impl) superProxy
        .createDelegate(DELEGATOR == null ? this : DELEGATOR);

	  // With a null meta object, terminationReportMeta and every operation descriptor stay null,
	  // so the setter fires no events and each query method throws UnsupportedOperationException.
	  if (META_OBJECT != null) {
          MOFClass metaClass = (MOFClass) META_OBJECT;
          Collection<Property> properties = metaClass.getOwnedAttribute();
          // The metaclass must own exactly one attribute; zero, two or more throws, and that
          // single attribute is taken as the terminationReport descriptor.
          if(properties == null || properties.size() != 1) {
              throw new RuntimeException("1 properties expected but not found in metamodel: TerminationByReportMutuallyMonitorableAdministrationClause");
          }
          Iterator it = properties.iterator();
          terminationReportMeta = (Property) it.next();
		  
      }
									  // Operations are bound by position in the iteration order of
									  // getOwnedOperation: the first becomes
									  // administrationDeadline, the second sLAEvents, and so on to
									  // administered as the sixth. The size check only rules out
									  // an empty collection; with fewer than six elements a later
									  // next() throws NoSuchElementException, and the null checks
									  // below only catch null elements.
									  if (META_OBJECT != null) {
          MOFClass metaClass = (MOFClass) META_OBJECT;
          Collection<Operation> operations = metaClass.getOwnedOperation();
          if(operations == null || operations.size() == 0) {
              throw new RuntimeException("Operations expected but not found in metamodel: TerminationByReportMutuallyMonitorableAdministrationClause");
          }
          Iterator it = operations.iterator();
          administrationDeadlineMeta = (Operation) it.next();
          sLAEventsMeta = (Operation) it.next();
          includeEvidenceMeta = (Operation) it.next();
          eventRelevantMeta = (Operation) it.next();
          eventRecordedMeta = (Operation) it.next();
          administeredMeta = (Operation) it.next();
		  
          if (administrationDeadlineMeta == null) {
          throw new RuntimeException("Operation not found in metamodel: administrationDeadline() : ::types::Real");
          }
          
          if (sLAEventsMeta == null) {
          throw new RuntimeException("Operation not found in metamodel: sLAEvents() : ::services::Event[0, *] unique");
          }
          
          if (includeEvidenceMeta == null) {
          throw new RuntimeException("Operation not found in metamodel: includeEvidence(candidate : ::services::Evidence) : ::types::Boolean");
          }
          
          if (eventRelevantMeta == null) {
          throw new RuntimeException("Operation not found in metamodel: eventRelevant(candidate : ::services::Event) : ::types::Boolean");
          }
          
          if (eventRecordedMeta == null) {
          throw new RuntimeException("Operation not found in metamodel: eventRecorded(candidate : ::services::Event) : ::types::Boolean");
          }
          
          if (administeredMeta == null) {
          throw new RuntimeException("Operation not found in metamodel: administered(events : ::services::Event[0, *] unique) : ::types::Boolean");
          }
          }						
															              }

  /**
   * Clears terminationReport first, which fires a change event if a value was set and the
   * descriptor exists, then deletes the delegate's state and finally this object's own.
   */
  public void refDelete() {
    setTerminationReport(null);
			    superDelegate.refDelete();
            super.refDelete();
  }

  /**
   * Gathers the delegate's errors first, then evaluates each invariant of this metaclass on the
   * delegator, or on this. A null result is recorded as an undefined-invariant violation and false
   * as a plain violation. Exceptions are added to the list instead of thrown, so one failing
   * invariant does not stop the others from being checked. An empty result is returned as null,
   * not as an empty collection.
   */
  public Collection refVerifyConstraints(boolean deepVerify) {
    ArrayList allErrors = new ArrayList();
    Collection errors = superDelegate.refVerifyConstraints(deepVerify);
    if(errors != null) {
        allErrors.addAll(errors);
    }
    if (META_OBJECT != null) {
                  MOFClass type = (MOFClass)META_OBJECT;
          Collection<OclExpression> invariants = type.getInvariant();
          if (invariants != null) {
        for(Iterator it = invariants.iterator(); it.hasNext(); ) {
              final OclExpression invariant = (OclExpression) it.next();
                            final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                                try {
                    final Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR == null ? this : DELEGATOR, getEMOFOCLInterpreterArgument());
                    if( result == null) {
                        allErrors.add( new ConstraintViolationException( this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName() + "': " + invariant.getName()));
                    } else if( !result.booleanValue() ) {
                        allErrors.add( new ConstraintViolationException( this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName() + "': " + invariant.getName()));
                    }
                    } catch (IllegalArgumentException iAE) {
                        allErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
        }
    }
    }
    return allErrors.isEmpty() ? null : allErrors;
  }
                       /**
                        * The inherited getters and setters below pass straight through to the
                        * delegate, which owns these values.
                        */
                       public java.util.Set getAdministrations() throws JmiException {
    return superDelegate.getAdministrations();
  }
          public java.util.Set getAccuracyClauses() throws JmiException {
    return superDelegate.getAccuracyClauses();
  }
          public java.util.Set getConditions() throws JmiException {
    return superDelegate.getConditions();
  }
          public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA() throws JmiException {
    return superDelegate.getSLA();
  }
          public void setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA sLA) throws JmiException {
    superDelegate.setSLA(sLA);
		}
            

      /**
       * Set once by the constructor; when it is null, setTerminationReport still stores values but
       * fires no change events.
       */
      private Property terminationReportMeta = null;
	  
     private TerminationReport terminationReport;
    public TerminationReport getTerminationReport() throws JmiException {
        return terminationReport;
    }
    public void setTerminationReport(TerminationReport newValue) throws JmiException {
        // A change is detected with equals, not extEquals: null to null gives false, null to X
        // gives true, and X to Y gives false when X.equals(Y) is true.
        boolean change = (terminationReport == null && newValue != null) || (terminationReport != null && !terminationReport.equals(newValue));
        Object oldValue = terminationReport;
        
        this.terminationReport = newValue;
        // The event fires after the field is assigned, so a listener that calls
        // getTerminationReport already sees newValue; the old value is passed along separately.
        if(change && terminationReportMeta != null ) {
           firePropertyValueChanged(terminationReportMeta, newValue, oldValue);
        }
    }
            public java.util.Set services() {
    return superDelegate.services();
  }
          public boolean eventPotentiallyRelevant(uk.ac.ucl.cs.slangta.jmi.services.Administration administration, uk.ac.ucl.cs.slangta.jmi.services.Event candidate) {
    return superDelegate.eventPotentiallyRelevant(administration, candidate);
  }
          /**
           * Evaluates the operation's OCL body with no arguments, and only when the operation has
           * a result expression. A Double result is unboxed; a null result makes the unboxing
           * throw NullPointerException, which becomes UndefinedResultException. A JmiException is
           * rethrown unchanged, and any other exception, such as ClassCastException for a
           * non-Double result, is wrapped in a RuntimeException. Without a descriptor or a result
           * expression, control falls through to UnsupportedOperationException.
           */
          private Operation administrationDeadlineMeta = null;
  public double administrationDeadline() {
                        				  			if(administrationDeadlineMeta != null) {
					                                                           					OclExpression resultExp = administrationDeadlineMeta.getResult();
					if (resultExp != null) {
                        											final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					List arguments = new ArrayList(0); 
					try {               
                    Object result = interpreter.evaluate(administrationDeadlineMeta, (DELEGATOR == null ? this : DELEGATOR), arguments, getEMOFOCLInterpreterArgument());
										try {
											double castResult = ((Double)result).doubleValue();
											return castResult;
										} catch(NullPointerException nPR ) {
													throw new UndefinedResultException(this, administrationDeadlineMeta, "Null result evaluating OCL");
													}
                                      } catch(JmiException jMIE ) {
                                          throw jMIE;
                                          } catch (Exception e) {
                           throw new RuntimeException("Exception occurred interpreting OCL definition of administrationDeadline() : ::types::Real: "+e.getMessage(),e);
					                      }
				}
			}
              throw new UnsupportedOperationException("No implementation for: administrationDeadline() : ::types::Real");
		  }
        private Operation sLAEventsMeta = null;
  /**
   * Same evaluation path as administrationDeadline, but the result is only cast to Set, so a null
   * result is returned as null instead of being reported as undefined; a result that is not a Set
   * is wrapped in a RuntimeException.
   */
  public java.util.Set sLAEvents() {
                        				  			if(sLAEventsMeta != null) {
					                                                           					OclExpression resultExp = sLAEventsMeta.getResult();
					if (resultExp != null) {
                        											final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					List arguments = new ArrayList(0); 
					try {               
                    Object result = interpreter.evaluate(sLAEventsMeta, (DELEGATOR == null ? this : DELEGATOR), arguments, getEMOFOCLInterpreterArgument());
					return (java.util.Set)result;
                                    } catch(JmiException jMIE ) {
                                          throw jMIE;
                                          } catch (Exception e) {
                           throw new RuntimeException("Exception occurred interpreting OCL definition of sLAEvents() : ::services::Event[0, *] unique: "+e.getMessage(),e);
					                      }
				}
			}
              throw new UnsupportedOperationException("No implementation for: sLAEvents() : ::services::Event[0, *] unique");
		  }
        private Operation includeEvidenceMeta = null;
  /**
   * The single argument list carries candidate as the OCL parameter; a null or non-Boolean result
   * is handled as in administrationDeadline.
   */
  public boolean includeEvidence(uk.ac.ucl.cs.slangta.jmi.services.Evidence candidate) {
                        				  			if(includeEvidenceMeta != null) {
					                                                           					OclExpression resultExp = includeEvidenceMeta.getResult();
					if (resultExp != null) {
                        											final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					List arguments = new ArrayList(1); 
					arguments.add(candidate);
                    try {               
                    Object result = interpreter.evaluate(includeEvidenceMeta, (DELEGATOR == null ? this : DELEGATOR), arguments, getEMOFOCLInterpreterArgument());
										try {
											boolean castResult = ((Boolean)result).booleanValue();
											return castResult;
										} catch(NullPointerException nPR ) {
													throw new UndefinedResultException(this, includeEvidenceMeta, "Null result evaluating OCL");
													}
                                      } catch(JmiException jMIE ) {
                                          throw jMIE;
                                          } catch (Exception e) {
                           throw new RuntimeException("Exception occurred interpreting OCL definition of includeEvidence(candidate : ::services::Evidence) : ::types::Boolean: "+e.getMessage(),e);
					                      }
				}
			}
              throw new UnsupportedOperationException("No implementation for: includeEvidence(candidate : ::services::Evidence) : ::types::Boolean");
		  }
        private Operation eventRelevantMeta = null;
  /**
   * Same pattern as includeEvidence, with the event candidate as the only OCL argument.
   */
  public boolean eventRelevant(uk.ac.ucl.cs.slangta.jmi.services.Event candidate) {
                        				  			if(eventRelevantMeta != null) {
					                                                           					OclExpression resultExp = eventRelevantMeta.getResult();
					if (resultExp != null) {
                        											final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					List arguments = new ArrayList(1); 
					arguments.add(candidate);
                    try {               
                    Object result = interpreter.evaluate(eventRelevantMeta, (DELEGATOR == null ? this : DELEGATOR), arguments, getEMOFOCLInterpreterArgument());
										try {
											boolean castResult = ((Boolean)result).booleanValue();
											return castResult;
										} catch(NullPointerException nPR ) {
													throw new UndefinedResultException(this, eventRelevantMeta, "Null result evaluating OCL");
													}
                                      } catch(JmiException jMIE ) {
                                          throw jMIE;
                                          } catch (Exception e) {
                           throw new RuntimeException("Exception occurred interpreting OCL definition of eventRelevant(candidate : ::services::Event) : ::types::Boolean: "+e.getMessage(),e);
					                      }
				}
			}
              throw new UnsupportedOperationException("No implementation for: eventRelevant(candidate : ::services::Event) : ::types::Boolean");
		  }
        private Operation eventRecordedMeta = null;
  /**
   * Same pattern as eventRelevant, bound to the fifth owned operation of the metaclass.
   */
  public boolean eventRecorded(uk.ac.ucl.cs.slangta.jmi.services.Event candidate) {
                        				  			if(eventRecordedMeta != null) {
					                                                           					OclExpression resultExp = eventRecordedMeta.getResult();
					if (resultExp != null) {
                        											final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					List arguments = new ArrayList(1); 
					arguments.add(candidate);
                    try {               
                    Object result = interpreter.evaluate(eventRecordedMeta, (DELEGATOR == null ? this : DELEGATOR), arguments, getEMOFOCLInterpreterArgument());
										try {
											boolean castResult = ((Boolean)result).booleanValue();
											return castResult;
										} catch(NullPointerException nPR ) {
													throw new UndefinedResultException(this, eventRecordedMeta, "Null result evaluating OCL");
													}
                                      } catch(JmiException jMIE ) {
                                          throw jMIE;
                                          } catch (Exception e) {
                           throw new RuntimeException("Exception occurred interpreting OCL definition of eventRecorded(candidate : ::services::Event) : ::types::Boolean: "+e.getMessage(),e);
					                      }
				}
			}
              throw new UnsupportedOperationException("No implementation for: eventRecorded(candidate : ::services::Event) : ::types::Boolean");
		  }
        private Operation administeredMeta = null;
  /**
   * The whole events set is passed as a single argument to the OCL body rather than one argument
   * per element.
   */
  public boolean administered(java.util.Set events) {
                        				  			if(administeredMeta != null) {
					                                                           					OclExpression resultExp = administeredMeta.getResult();
					if (resultExp != null) {
                        											final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					List arguments = new ArrayList(1); 
					arguments.add(events);
                    try {               
                    Object result = interpreter.evaluate(administeredMeta, (DELEGATOR == null ? this : DELEGATOR), arguments, getEMOFOCLInterpreterArgument());
										try {
											boolean castResult = ((Boolean)result).booleanValue();
											return castResult;
										} catch(NullPointerException nPR ) {
													throw new UndefinedResultException(this, administeredMeta, "Null result evaluating OCL");
													}
                                      } catch(JmiException jMIE ) {
                                          throw jMIE;
                                          } catch (Exception e) {
                           throw new RuntimeException("Exception occurred interpreting OCL definition of administered(events : ::services::Event[0, *] unique) : ::types::Boolean: "+e.getMessage(),e);
					                      }
				}
			}
              throw new UnsupportedOperationException("No implementation for: administered(events : ::services::Event[0, *] unique) : ::types::Boolean");
		  }
        /**
         * objectMap, keyed by refMofId, records copies already made, so shared references are
         * copied once. The new copy is registered before terminationReport is copied, so a
         * reference cycle that leads back here returns the copy instead of recursing without end.
         */
        public ExtObject extDeepCopy(Map objectMap) {
      if (objectMap.containsKey(refMofId())) {
          return (TerminationByReportMutuallyMonitorableAdministrationClause_Impl)objectMap.get(refMofId());
    }

    TerminationByReportMutuallyMonitorableAdministrationClause_Impl copy = 
         (TerminationByReportMutuallyMonitorableAdministrationClause_Impl)PROXY.refCreateInstance(null);

    objectMap.put(refMofId(), copy);
				
							copy.setTerminationReport(getTerminationReport() == null ? null : (TerminationReport)getTerminationReport().extDeepCopy(objectMap));
      
        
    return copy;
  }

  /**
   * Returned as-is when it differs from -1; otherwise the value is computed on each call.
   */
  private int hashCode = -1;
  public int extValueHash() {
      if(hashCode != -1) {
          return hashCode;
      }
    // The dump is moved into a fresh builder holding the decimal text of its own hash, and the
    // final value is the hash of that text.
    StringBuilder dump = new StringBuilder();
  		StringBuilder newDump = new StringBuilder();
					newDump.append(dump.toString().hashCode());
					dump = newDump;
						
    return dump.toString().hashCode();
  }

  /**
   * Returns true at once when equals holds. Otherwise it compares only terminationReport, using
   * extEquals: both null counts as equal, and a null on this side against a non-null on the other
   * side does not.
   */
  public boolean extEquals(ExtObject extObject) {
    if(extObject == null) return false;
    if(! (extObject instanceof uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClause)) {
        return false;
    }
    TerminationByReportMutuallyMonitorableAdministrationClause other = (TerminationByReportMutuallyMonitorableAdministrationClause)extObject;
    if(other.equals(this)) return true;
    boolean equal = getTerminationReport() == null ? other.getTerminationReport() == null : getTerminationReport().extEquals(other.getTerminationReport());
        return equal;
  }
        /**
         * Always throws, so visitors cannot traverse this object directly.
         */
        public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		throw new UnsupportedOperationException("Cannot visit delegate");
	}

  /**
   * Renders the qualified metaclass name followed by the MOF id.
   */
  public String toString() {
    return "::slang::TerminationByReportMutuallyMonitorableAdministrationClause : " + refMofId();
  }
     
}
