/*
 * Implements one metamodel object for a usage mode, where each feature and operation is bound at
 * construction to a metamodel Property or Operation taken by position. Inherited features such as
 * identifier, description, SLA, responsible party and behaviour restrictions live in a separate
 * ServiceBehaviourDefinition delegate and are forwarded to it. Own state is a single-valued
 * electronic service reference and two sets of bug reports and bug fix reports. Each of these
 * keeps its opposite end pointing back at the outermost object. Query operations evaluate OCL
 * bodies from the metamodel through the interpreter. refVerifyConstraints, refDelete and
 * extDeepCopy each walk the delegate and the own features together.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourDefinition_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourDefinition_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugReport;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;

/**
 * Concrete object for UsageModeDefinition. When DELEGATOR is set, this instance is part of a
 * larger object, and every back reference, event owner and OCL self uses DELEGATOR instead of
 * this.
 */
public class UsageModeDefinition_Impl extends ExtObjectImpl implements UsageModeDefinition {


	/**
	 * Holds the inherited ServiceBehaviourDefinition features. It stays null when the superClasses
	 * set passed in already contained that class proxy, and then every forwarding accessor below
	 * throws IllegalStateException.
	 */
	private ServiceBehaviourDefinition_Impl superClassProxy;
	
	/**
	 * delegator is the outer object this instance serves, or null for a standalone object.
	 * superClasses records class proxies that already have a delegate in this construction chain,
	 * so each superclass gets at most one delegate.
	 */
	public UsageModeDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses) {
		
		super(immediatePackage, metaObject, proxy);
		// DELEGATOR must be assigned before the delegate is created, because createDelegate
		// receives DELEGATOR, or this when it is null, as the delegate's owner.
		DELEGATOR = delegator;
		
		RefPackage outermostPackage = refOutermostPackage();
		
		// The superclass proxy is looked up by name, first the "slang" package under the outermost
		// package and then the class "ServiceBehaviourDefinition" in it. The casts throw
		// ClassCastException if different types are registered under those names.
		RefPackage slangPackage = (RefPackage)outermostPackage.refPackage("slang");
		ServiceBehaviourDefinition_ClassImpl superProxy = (ServiceBehaviourDefinition_ClassImpl)slangPackage.refClass("ServiceBehaviourDefinition");
		// The proxy is recorded in superClasses before createDelegate runs, so any delegate built
		// further down the same chain finds it already present and does not create a second one.
		if (!superClasses.contains(superProxy)) {
		    superClasses.add(superProxy);
		    // The delegate gets the outermost object as owner, so features it stores refer to the
		    // object clients actually hold, not to this inner part.
		    superClassProxy = (ServiceBehaviourDefinition_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
		}
				// Properties are bound by iteration order. There must be exactly three owned
				// attributes, and getOwnedAttribute must return them as electronicService,
				// bugReports, bugFixReports. Without a metaobject the three fields stay null, and
				// the event and type lookups that depend on them are skipped.
				if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			if (properties == null || properties.size() != 3) {
				throw new RuntimeException("3 properties expected but not found in metamodel: UsageModeDefinition");
			}
			Iterator it = properties.iterator();
			electronicServiceMeta = (Property)it.next();
			bugReportsMeta = (Property)it.next();
			bugFixReportsMeta = (Property)it.next();
		}
	

		// Operations are also bound purely by iteration order. The nine fields below must match
		// the order getOwnedOperation yields, and only an empty or null collection is rejected up
		// front.
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			if (operations == null || operations.size() == 0) {
				throw new RuntimeException("Operations expected but not found in metamodel: UsageModeDefinition");
			}
			Iterator it = operations.iterator();
			findResponsiblePartyMeta = (Operation)it.next();
			sLAEventsMeta = (Operation)it.next();
			servicesMeta = (Operation)it.next();
			eventRelevantMeta = (Operation)it.next();
			evidencedMeta = (Operation)it.next();
			serviceUsageRecordsMeta = (Operation)it.next();
			getFirstInstanceOfMeta = (Operation)it.next();
			getNextInstanceAfterMeta = (Operation)it.next();
			getBehaviourTimeMeta = (Operation)it.next();
			
			// These checks fire only when the metamodel collection itself yields a null entry at
			// that position.
			if (findResponsiblePartyMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: findResponsibleParty() : ::slang::PartyDefinition");
			}
			if (sLAEventsMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: sLAEvents() : ::services::Event[0, *] unique");
			}
			if (servicesMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: services() : ::slang::ServiceDefinition[0, *] unique");
			}
			if (eventRelevantMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: eventRelevant(event : ::services::Event) : ::types::Boolean");
			}
			if (evidencedMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
			}
			if (serviceUsageRecordsMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: serviceUsageRecords(evidence : ::services::Evidence[0, *] unique) : ::services::es::ServiceUsageRecord[0, *] unique");
			}
			if (getFirstInstanceOfMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
			}
			if (getNextInstanceAfterMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
			}
			if (getBehaviourTimeMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : ::types::Real");
			}
		}
	

		// The element type comes from the metamodel when bugReportsMeta is known, and it is null
		// otherwise. The bounds 0 and -1 are handed to Set as they stand.
		bugReports = new Set("bugReports", bugReportsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)bugReportsMeta.refOutermostComposite(), CollectionKindEnum.SET, bugReportsMeta.getType()), 0, -1) {
		    
		    // Rejects non-BugReport values with IllegalArgumentException. Only when the underlying
		    // set actually grows is the report's usageMode pointed at the outer object and an
		    // added event fired. Adding a duplicate returns false and leaves the report untouched.
		    public boolean add(Object o) {
		        
		        if (!(o instanceof BugReport)) {
		            throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.BugReport");
		        }
		        // If setUsageMode calls back into this set with the same report, that nested add
		        // finds it present and returns false, which ends the round trip.
		        if (super.add(o)) {
		            
				    ((BugReport)o).setUsageMode(DELEGATOR == null ? UsageModeDefinition_Impl.this : (UsageModeDefinition)DELEGATOR);
		            if (bugReportsMeta != null) {
		                firePropertyValueAdded(UsageModeDefinition_Impl.this.bugReportsMeta, o);
		            }
		            return true;
		        }
		        else {
		            return false;
		        }
		    }
		    
		    // The report's usageMode is cleared and a removed event fired only when the underlying
		    // remove succeeded and the object is no longer contained afterwards. In every other
		    // case the method returns false.
		    public boolean remove(Object o) {
		        
		        if (super.remove(o)) {
		            if (!contains(o)) {
		                
    				    ((BugReport)o).setUsageMode(null);
		                if (bugReportsMeta != null) {
		                    firePropertyValueRemoved(UsageModeDefinition_Impl.this.bugReportsMeta, o);
		                }
		                return true;
		            }
		            else {
		                return false;
		            }
		        }
		        else {
		            return false;
		        }
		    }
		};
		// Same construction as bugReports, typed for BugFixReport and wired to bugFixReportsMeta.
		bugFixReports = new Set("bugFixReports", bugFixReportsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)bugFixReportsMeta.refOutermostComposite(), CollectionKindEnum.SET, bugFixReportsMeta.getType()), 0, -1) {
		    
		    // Rejects non-BugFixReport values with IllegalArgumentException. A newly added fix
		    // report gets its usageMode set to the outer object and an added event is fired. A
		    // duplicate returns false without side effects.
		    public boolean add(Object o) {
		        
		        if (!(o instanceof BugFixReport)) {
		            throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport");
		        }
		        if (super.add(o)) {
		            
				    ((BugFixReport)o).setUsageMode(DELEGATOR == null ? UsageModeDefinition_Impl.this : (UsageModeDefinition)DELEGATOR);
		            if (bugFixReportsMeta != null) {
		                firePropertyValueAdded(UsageModeDefinition_Impl.this.bugFixReportsMeta, o);
		            }
		            return true;
		        }
		        else {
		            return false;
		        }
		    }
		    
		    // Mirrors the bugReports removal rule: the back reference is cleared only when the
		    // object is gone after super.remove.
		    public boolean remove(Object o) {
		        
		        if (super.remove(o)) {
		            if (!contains(o)) {
		                
    				    ((BugFixReport)o).setUsageMode(null);
		                if (bugFixReportsMeta != null) {
		                    firePropertyValueRemoved(UsageModeDefinition_Impl.this.bugFixReportsMeta, o);
		                }
		                return true;
		            }
		            else {
		                return false;
		            }
		        }
		        else {
		            return false;
		        }
		    }
		};
	}
	
	/**
	 * Detaches from every association before the base deletion. Setting the electronic service to
	 * null removes this object from that service's usageModes. Both report sets are then cleared,
	 * the inherited delegate is deleted, and finally the base object.
	 */
	public void refDelete() {
        
		setElectronicService(null);
		getBugReports().clear();
		getBugFixReports().clear();
		if (superClassProxy != null) {
		    superClassProxy.refDelete();
		}
		super.refDelete();
		
    }

    
	/**
	 * Gathers every problem into one list instead of throwing. The order is superclass checks, the
	 * mandatory electronicService, the two sets, then the OCL invariants. Returns null, not an
	 * empty collection, when nothing is wrong.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
	
		ArrayList allErrors = new ArrayList();
		Collection errors;
		
		// First check invariants of superclasses
		
		if (superClassProxy != null) {
		    // deepVerify is passed on only to the superclass delegate. The two set checks below
		    // always run with false.
		    errors = superClassProxy.refVerifyConstraints(deepVerify);
		    if (errors != null) {
		        allErrors.addAll(errors);
		    }
		}
		
		// Check any implicit structural constraints on the metaclass
		// Check the electronicService property
		if (getElectronicService() == null) {
		    // electronicService is mandatory, so a null value adds a WrongSizeException naming the
		    // MOF id and the Java class of the outer object.
		    allErrors. add(new WrongSizeException(electronicServiceMeta, new StringBuffer("Missing mandatory property 'electronicService' on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
		}
				// Check the bugReports property
		errors = ((OCLCollection)getBugReports()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, bugReportsMeta, false);
		if (errors != null) {
			allErrors.addAll(errors);
		}
				// Check the bugFixReports property
		errors = ((OCLCollection)getBugFixReports()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, bugFixReportsMeta, false);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		
		// Next check class invariants
		
		if (META_OBJECT != null) {
			
			// Invariants are evaluated with the outer object as OCL self, so features forwarded to
			// the delegate are visible to them.
			MOFClass type = (MOFClass)META_OBJECT;
			Collection invariants = type.getInvariant();
			
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					OclExpression invariant = (OclExpression)it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// A null result means OCL undefined and is reported separately from false.
						// A non-Boolean result fails the cast and lands in the ClassCastException
						// branch. Every exception is stored, so one failing invariant never stops
						// the rest from being checked.
						Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this, type, new StringBuffer("Invariant evaluated to OCLUndefined on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
						}
						else if (!result.booleanValue()) {
							allErrors.add(new ConstraintViolationException(this, type, new StringBuffer("Invariant violated on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
						}
					}
					catch (IllegalArgumentException iAE) {
						allErrors.add(iAE);
					}
					catch (ClassCastException cCE) {
					    allErrors.add(cCE);
					} catch (Exception e) {
	                    allErrors.add(e);
	                }
				}
			}
		}
		
		// Callers must treat null as "no errors", since an empty list is never returned.
		return allErrors.isEmpty() ? null : allErrors;
	}

			/** Override to forward to super-class proxy */
	public SLA getSLA () throws JmiException {
	    // Every forwarding accessor follows this pattern: it throws IllegalStateException when
	    // this instance has no delegate, and otherwise returns or stores through the delegate
	    // unchanged.
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.getSLA ();
	}
	/** Override to forward to super-class proxy */
	public void setSLA (SLA sLA) throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		superClassProxy.setSLA (sLA);
	}
	/** Override to forward to super-class proxy */
	public String getDescription () throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.getDescription ();
	}
	/** Override to forward to super-class proxy */
	public void setDescription (String description) throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		superClassProxy.setDescription (description);
	}
	/** Override to forward to super-class proxy */
	public java.util.Set getBehaviourRestrictions () throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.getBehaviourRestrictions ();
	}
	/** Override to forward to super-class proxy */
	public PartyDefinition getResponsibleParty () throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.getResponsibleParty ();
	}
	/** Override to forward to super-class proxy */
	public void setResponsibleParty (PartyDefinition responsibleParty) throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		superClassProxy.setResponsibleParty (responsibleParty);
	}
	/** Override to forward to super-class proxy */
	public String getIdentifier () throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.getIdentifier ();
	}
	/** Override to forward to super-class proxy */
	public void setIdentifier (String identifier) throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		superClassProxy.setIdentifier (identifier);
	}
	
	/** electronicService *****************************************************************/
	private Property electronicServiceMeta = null;
	/**
	 * Single-valued end whose opposite is the usageModes collection of
	 * ElectronicServiceDefinition. Only setElectronicService should change it, so both ends stay
	 * in step.
	 */
	private ElectronicServiceDefinition electronicService;
	
	/** Returns the value of the bidirectional association 'electronicService'
	 */
	public ElectronicServiceDefinition getElectronicService () throws JmiException {
		return electronicService;
	}
	
	/** Sets a new value for the bidirectional association 'electronicService',
	 *  keeping the opposite 'usageModes' end in step
	 */
	public void setElectronicService (ElectronicServiceDefinition newValue) throws JmiException {
		// Setting null with a current service clears the field first and then removes the outer
		// object from that service's usageModes. If that removal calls back here with null, the
		// field is already null, so the nested call does nothing. No event fires when the field
		// was already null.
		ElectronicServiceDefinition oldValue = electronicService;
		if (newValue == null) {
			if (electronicService != null) {
			    ElectronicServiceDefinition value = electronicService;
			    electronicService = null;
			    value.getUsageModes().remove(DELEGATOR == null ? UsageModeDefinition_Impl.this : (UsageModeDefinition)DELEGATOR);
				if (electronicServiceMeta != null) {
					firePropertyValueChanged(electronicServiceMeta, newValue, oldValue);
				}
			}
		}
		else {
			// A value equal to the current one is a no-op with no event. Because equals(null) is
			// false, the first assignment from null always takes this path.
			if (!newValue.equals(electronicService)) {
			    ElectronicServiceDefinition value = electronicService;
				if (value != null) {
					value.getUsageModes().remove(DELEGATOR == null ? UsageModeDefinition_Impl.this : (UsageModeDefinition)DELEGATOR);
				}
				// The field is assigned before the new service is updated, so a reentrant
				// setElectronicService(newValue) from its usageModes sees an equal value and
				// stops. For example, moving from service A to B removes this from A.usageModes,
				// sets the field to B, adds this to B.usageModes and fires a change event with new
				// value B and old value A.
				electronicService = newValue;
		        // The contains check keeps the outer object from being added to the same
		        // usageModes twice.
		        if (!newValue.getUsageModes().contains(DELEGATOR == null ? UsageModeDefinition_Impl.this : (UsageModeDefinition)DELEGATOR)) {
		        	newValue.getUsageModes().add(DELEGATOR == null ? UsageModeDefinition_Impl.this : (UsageModeDefinition)DELEGATOR);
		        }
				if (electronicServiceMeta != null) {
					firePropertyValueChanged(electronicServiceMeta, newValue, oldValue);
				}
			}
		}
	}
				
	/** bugReports *************************************************************************/
	private Property bugReportsMeta = null;
	/**
	 * Created once in the constructor and never replaced.
	 */
	private Set bugReports;
	
	/** Returns all of the values of the multivalued association 'bugReports'
	 */
	public java.util.Set getBugReports () throws JmiException {
		// Returns the live set itself, so callers' add and remove calls run the back-reference
		// logic above.
		return bugReports;
	}
			
	/** bugFixReports *************************************************************************/
	private Property bugFixReportsMeta = null;
	private Set bugFixReports;
	
	/** Returns all of the values of the multivalued association 'bugFixReports'
	 */
	public java.util.Set getBugFixReports () throws JmiException {
		return bugFixReports;
	}
	
	/** findResponsibleParty ***************************************************************/
	private Operation findResponsiblePartyMeta = null;
	
	/**
	 * Evaluates the metamodel's OCL body with the outer object as self and no arguments. A
	 * JmiException is rethrown unchanged, and any other exception is wrapped in a RuntimeException
	 * carrying its message. With no metaobject or no body, UnsupportedOperationException is
	 * thrown.
	 */
	public PartyDefinition findResponsibleParty() {
		if (findResponsiblePartyMeta != null) {
			OclExpression resultExp = findResponsiblePartyMeta.getResult();
			if (resultExp != null) {
				// Evaluate OCL function body
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					// A null OCL result casts to null and is returned as such. A result of another
					// type fails the cast and is wrapped by the catch below.
					Object result = interpreter.evaluate(findResponsiblePartyMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    return (PartyDefinition)result;
				}
				catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
                    throw new RuntimeException(new StringBuffer("Exception occurred interpreting OCL definition of findResponsibleParty() : ::slang::PartyDefinition: ").append(e.getMessage()).toString(), e);
                }
			}
		}
		throw new UnsupportedOperationException("No implementation for: findResponsibleParty() : ::slang::PartyDefinition");
	}
			
	/** sLAEvents *************************************************************************/
	private Operation sLAEventsMeta = null;
	
	/**
	 * Same evaluation pattern with no arguments. The result is cast to java.util.Set, and a null
	 * result is returned as null rather than raising an error.
	 */
	public java.util.Set sLAEvents() {
		if (sLAEventsMeta != null) {
			OclExpression resultExp = sLAEventsMeta.getResult();
			if (resultExp != null) {
				// Evaluate OCL function body
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(sLAEventsMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    return (java.util.Set)result;
				}
				catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
                    throw new RuntimeException(new StringBuffer("Exception occurred interpreting OCL definition of sLAEvents() : ::services::Event[0, *] unique: ").append(e.getMessage()).toString(), e);
                }
			}
		}
		throw new UnsupportedOperationException("No implementation for: sLAEvents() : ::services::Event[0, *] unique");
	}
			
	/** services *************************************************************************/
	private Operation servicesMeta = null;
	
	public java.util.Set services() {
		if (servicesMeta != null) {
			OclExpression resultExp = servicesMeta.getResult();
			if (resultExp != null) {
				// Evaluate OCL function body
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(servicesMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    return (java.util.Set)result;
				}
				catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
                    throw new RuntimeException(new StringBuffer("Exception occurred interpreting OCL definition of services() : ::slang::ServiceDefinition[0, *] unique: ").append(e.getMessage()).toString(), e);
                }
			}
		}
		throw new UnsupportedOperationException("No implementation for: services() : ::slang::ServiceDefinition[0, *] unique");
	}
			
	/** eventRelevant *************************************************************************/
	private Operation eventRelevantMeta = null;
	
	/**
	 * The single event argument is passed in the list, whose order must match the OCL parameter
	 * order. The boolean result cannot represent undefined, so a null result is turned into
	 * UndefinedResultException.
	 */
	public boolean eventRelevant(Event event) {
		if (eventRelevantMeta != null) {
			OclExpression resultExp = eventRelevantMeta.getResult();
			if (resultExp != null) {
				// Evaluate OCL function body
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(event);
				try {
					Object result = interpreter.evaluate(eventRelevantMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						// Unboxing a null Boolean throws NullPointerException, which the inner
						// catch converts. The resulting UndefinedResultException then meets the
						// outer catches: it is rethrown as is if it is a JmiException, and wrapped
						// otherwise.
						return ((Boolean) result).booleanValue();
					}
					catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, eventRelevantMeta, "Null result evaluating OCL");
					}
				}
				catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
                    throw new RuntimeException(new StringBuffer("Exception occurred interpreting OCL definition of eventRelevant(event : ::services::Event) : ::types::Boolean: ").append(e.getMessage()).toString(), e);
                }
			}
		}
		throw new UnsupportedOperationException("No implementation for: eventRelevant(event : ::services::Event) : ::types::Boolean");
	}
			
	/** evidenced *************************************************************************/
	private Operation evidencedMeta = null;
	
	/**
	 * Arguments are added as event then evidence, matching the declared parameter order. A null
	 * result is handled as in eventRelevant.
	 */
	public boolean evidenced(Event event, java.util.Set evidence) {
		if (evidencedMeta != null) {
			OclExpression resultExp = evidencedMeta.getResult();
			if (resultExp != null) {
				// Evaluate OCL function body
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(2);
				arguments.add(event);
				arguments.add(evidence);
				try {
					Object result = interpreter.evaluate(evidencedMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Boolean) result).booleanValue();
					}
					catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, evidencedMeta, "Null result evaluating OCL");
					}
				}
				catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
                    throw new RuntimeException(new StringBuffer("Exception occurred interpreting OCL definition of evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean: ").append(e.getMessage()).toString(), e);
                }
			}
		}
		throw new UnsupportedOperationException("No implementation for: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
	}
			
	/** serviceUsageRecords *************************************************************************/
	private Operation serviceUsageRecordsMeta = null;
	
	/**
	 * The evidence set is passed as the only argument, and the returned Set is whatever collection
	 * the interpreter produced.
	 */
	public java.util.Set serviceUsageRecords(java.util.Set evidence) {
		if (serviceUsageRecordsMeta != null) {
			OclExpression resultExp = serviceUsageRecordsMeta.getResult();
			if (resultExp != null) {
				// Evaluate OCL function body
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(evidence);
				try {
					Object result = interpreter.evaluate(serviceUsageRecordsMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    return (java.util.Set)result;
				}
				catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
                    throw new RuntimeException(new StringBuffer("Exception occurred interpreting OCL definition of serviceUsageRecords(evidence : ::services::Evidence[0, *] unique) : ::services::es::ServiceUsageRecord[0, *] unique: ").append(e.getMessage()).toString(), e);
                }
			}
		}
		throw new UnsupportedOperationException("No implementation for: serviceUsageRecords(evidence : ::services::Evidence[0, *] unique) : ::services::es::ServiceUsageRecord[0, *] unique");
	}
			
	/** getFirstInstanceOf *************************************************************************/
	private Operation getFirstInstanceOfMeta = null;
	
	/**
	 * Passes agreed as the single argument and returns the interpreter's Set result, or null if
	 * the OCL result is null.
	 */
	public java.util.Set getFirstInstanceOf(java.util.Set agreed) {
		if (getFirstInstanceOfMeta != null) {
			OclExpression resultExp = getFirstInstanceOfMeta.getResult();
			if (resultExp != null) {
				// Evaluate OCL function body
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(agreed);
				try {
					Object result = interpreter.evaluate(getFirstInstanceOfMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    return (java.util.Set)result;
				}
				catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
                    throw new RuntimeException(new StringBuffer("Exception occurred interpreting OCL definition of getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: ").append(e.getMessage()).toString(), e);
                }
			}
		}
		throw new UnsupportedOperationException("No implementation for: getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
	}
			
	/** getNextInstanceAfter *************************************************************************/
	private Operation getNextInstanceAfterMeta = null;
	
	/**
	 * prior must come before agreed in the argument list, because the interpreter binds arguments
	 * to parameters by position.
	 */
	public java.util.Set getNextInstanceAfter(java.util.Set prior, java.util.Set agreed) {
		if (getNextInstanceAfterMeta != null) {
			OclExpression resultExp = getNextInstanceAfterMeta.getResult();
			if (resultExp != null) {
				// Evaluate OCL function body
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(2);
				arguments.add(prior);
				arguments.add(agreed);
				try {
					Object result = interpreter.evaluate(getNextInstanceAfterMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    return (java.util.Set)result;
				}
				catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
                    throw new RuntimeException(new StringBuffer("Exception occurred interpreting OCL definition of getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: ").append(e.getMessage()).toString(), e);
                }
			}
		}
		throw new UnsupportedOperationException("No implementation for: getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
	}
			
	/** getBehaviourTime *************************************************************************/
	private Operation getBehaviourTimeMeta = null;
	
	/**
	 * Returns an OCL Real as a double. A null result becomes UndefinedResultException, and any
	 * result that is not a Double fails the cast and is wrapped in RuntimeException.
	 */
	public double getBehaviourTime(java.util.Set behaviour) {
		if (getBehaviourTimeMeta != null) {
			OclExpression resultExp = getBehaviourTimeMeta.getResult();
			if (resultExp != null) {
				// Evaluate OCL function body
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(behaviour);
				try {
					Object result = interpreter.evaluate(getBehaviourTimeMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Double) result).doubleValue();
					}
					catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, getBehaviourTimeMeta, "Null result evaluating OCL");
					}
				}
				catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
                    throw new RuntimeException(new StringBuffer("Exception occurred interpreting OCL definition of getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : ::types::Real: ").append(e.getMessage()).toString(), e);
                }
			}
		}
		throw new UnsupportedOperationException("No implementation for: getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : ::types::Real");
	}
		
	/**
	 * objectMap maps the MOF id of each original to its copy. The entry is stored before any
	 * reference is copied, so a cycle that leads back here returns the partly built copy instead
	 * of recursing without end.
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		
		// Already got a copy?
		if (objectMap.containsKey(this.refMofId())) {
			// A second request for the same original within one copy run returns the first copy,
			// so shared references stay shared in the result.
			return (UsageModeDefinition_Impl)objectMap.get(this.refMofId());
		}
		
		// The copy is created through the same class proxy, which gives it its own inherited
		// delegate.
		UsageModeDefinition_Impl copy = (UsageModeDefinition_Impl)PROXY.refCreateInstance(null);
		objectMap.put(this.refMofId(), copy);
					
		// Make copies of composed objects
		
		if (this.getElectronicService() != null) {
			// Going through setElectronicService adds the copy to the copied service's usageModes.
			// The contains check there avoids a duplicate entry if that service's own copying
			// already added it.
			copy.setElectronicService((ElectronicServiceDefinition)this.getElectronicService().extDeepCopy(objectMap));
		}
		Collection bugReports = getBugReports();
		if (bugReports != null) {
			Iterator it = bugReports.iterator();
			while (it.hasNext()) {
				ExtObject o = (ExtObject)it.next();
				// Adding through the copy's overridden set points each copied report's usageMode
				// at the copy.
				copy.getBugReports().add(o.extDeepCopy(objectMap));
			}
		}
		Collection bugFixReports = getBugFixReports();
		if (bugFixReports != null) {
			Iterator it = bugFixReports.iterator();
			while (it.hasNext()) {
				ExtObject o = (ExtObject)it.next();
				copy.getBugFixReports().add(o.extDeepCopy(objectMap));
			}
		}

		// Inherited features, held by the ServiceBehaviourDefinition delegate.
		copy.setIdentifier(this.getIdentifier());
		// Inherited values are read and written through the forwarding accessors. Both the
		// original and the copy therefore need a delegate, or IllegalStateException is thrown.
		copy.setDescription(this.getDescription());
		if (this.getSLA() != null) {
			copy.setSLA((SLA)this.getSLA().extDeepCopy(objectMap));
		}
		if (this.getResponsibleParty() != null) {
			copy.setResponsibleParty((PartyDefinition)this.getResponsibleParty().extDeepCopy(objectMap));
		}
		// Each behaviour restriction is deep-copied with the same objectMap, so restrictions
		// shared with other copied objects map to one copy.
		for (Iterator it = this.getBehaviourRestrictions().iterator(); it.hasNext();) {
			copy.getBehaviourRestrictions().add(((ExtObject)it.next()).extDeepCopy(objectMap));
		}
		return copy;
	}
    
    /**
     * Holds -1 as the "not computed" marker checked by extValueHash.
     */
    private int hashCode = -1;
    
    /**
     * Returns the cached value when one is set. Otherwise it replaces the dump with the string
     * form of its own hash once per property, three times in all, and returns the hash of the last
     * string.
     */
    public int extValueHash() {
        if (hashCode != -1) {
            return hashCode;
        }
        // One rehash per property; no property values are added
        StringBuilder dump = new StringBuilder();
		dump = new StringBuilder().append(dump.toString().hashCode());
		dump = new StringBuilder().append(dump.toString().hashCode());
		dump = new StringBuilder().append(dump.toString().hashCode());
		return dump.toString().hashCode();
    }
    
    /**
     * Returns false for null or for an object that does not implement UsageModeDefinition. Every
     * other argument yields true, and the equals check only short-circuits to the same answer.
     */
    public boolean extEquals(ExtObject extObject) {
        if (extObject == null) {
            return false;
        }
        else if (!(extObject instanceof UsageModeDefinition)) {
            return false;
        }
        UsageModeDefinition other = (UsageModeDefinition)extObject;
        if (other.equals(this)) {
            return true;
        }
        boolean equal = true;
        return true;
    }
    
    /**
     * Visiting is refused on this class, and every call throws UnsupportedOperationException.
     */
    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
        throw new UnsupportedOperationException("Cannot visit delegate");
    }
 
    /**
     * Identifies the object by its metamodel path and MOF id only, with no feature values.
     */
    public String toString() {
		return new StringBuffer("::slang::es::UsageModeDefinition : ").append(this.refMofId()).toString();
	}
}
