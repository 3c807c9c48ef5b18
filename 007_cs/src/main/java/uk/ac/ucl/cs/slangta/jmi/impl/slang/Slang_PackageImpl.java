/*
 * Implements the JMI package object for the slang metamodel, holding one class proxy for each of
 * 22 metamodel types plus the nested es package, and forwards package-wide operations to them. The
 * constructor builds all of these and registers each under its type name in the inherited CLASSES
 * or PACKAGES registry. When the inherited META_OBJECT is null they are built without metadata;
 * otherwise each is bound to the matching meta-element, found by name in that MOFPackage. The
 * typed getters return those same instances, and listenToExtent subscribes this package to every
 * one of them. extWriteToXMI and refVerifyConstraints walk them in one fixed order, the 22 classes
 * first and es last. All of this depends on the constructor having run to completion, since no
 * other code shown assigns the fields.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;

import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.Type;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackageImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.es.Es_PackageImpl;
import uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.ConditionClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.DefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLAClass;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicIntervalClass;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcessClass;
import uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.SLAClass;
import uk.ac.ucl.cs.slangta.jmi.slang.ScheduledClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.SlangPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClass;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportConditionClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.EsPackage;

/**
 * META_OBJECT, CLASSES and PACKAGES are not declared here; they are inherited, and the constructor
 * reads the first and fills the other two.
 */
public class Slang_PackageImpl extends ExtPackageImpl implements SlangPackage {

	/**
	 * Creates a slang package with no enclosing package, described by metaObject; all the setup is
	 * done by the two-argument constructor it delegates to.
	 */
	public Slang_PackageImpl(RefObject metaObject) {
		this((RefPackageImpl) null, metaObject);
	}
	
	/**
	 * immediatePackage is the enclosing package handed to the superclass, while this instance
	 * becomes the enclosing package of every class and of es. The body runs only after super(...)
	 * returns, so META_OBJECT is read in whatever state the superclass left it. Both branches
	 * assign every field, which listenToExtent, extWriteToXMI and refVerifyConstraints rely on,
	 * since they dereference the fields without null checks.
	 */
	public Slang_PackageImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		// A null META_OBJECT selects the branch that builds each class with a null meta-element.
		// Otherwise each class gets the meta-element of the same name. Both branches create the
		// same 22 classes and the es package, in the same order and under the same keys.
		if(META_OBJECT == null) {
			// Create proxy classes
			this.accuracyClause = new AccuracyClause_ClassImpl(this, null);
            CLASSES.put("AccuracyClause", this.accuracyClause);
			this.administrationClause = new AdministrationClause_ClassImpl(this, null);
            CLASSES.put("AdministrationClause", this.administrationClause);
			this.auxiliaryClause = new AuxiliaryClause_ClassImpl(this, null);
            CLASSES.put("AuxiliaryClause", this.auxiliaryClause);
			this.conditionClause = new ConditionClause_ClassImpl(this, null);
            CLASSES.put("ConditionClause", this.conditionClause);
			this.definition = new Definition_ClassImpl(this, null);
            CLASSES.put("Definition", this.definition);
			this.mutuallyMonitorableAdministrationClause = new MutuallyMonitorableAdministrationClause_ClassImpl(this, null);
            CLASSES.put("MutuallyMonitorableAdministrationClause", this.mutuallyMonitorableAdministrationClause);
			this.mutuallyMonitorableSLA = new MutuallyMonitorableSLA_ClassImpl(this, null);
            CLASSES.put("MutuallyMonitorableSLA", this.mutuallyMonitorableSLA);
			this.partyDefinition = new PartyDefinition_ClassImpl(this, null);
            CLASSES.put("PartyDefinition", this.partyDefinition);
			this.penaltyDefinition = new PenaltyDefinition_ClassImpl(this, null);
            CLASSES.put("PenaltyDefinition", this.penaltyDefinition);
			this.permanentFixedTerminationReportAccuracyClause = new PermanentFixedTerminationReportAccuracyClause_ClassImpl(this, null);
            CLASSES.put("PermanentFixedTerminationReportAccuracyClause", this.permanentFixedTerminationReportAccuracyClause);
			this.serviceBehaviourDefinition = new ServiceBehaviourDefinition_ClassImpl(this, null);
            CLASSES.put("ServiceBehaviourDefinition", this.serviceBehaviourDefinition);
			this.serviceBehaviourRestrictionConditionClause = new ServiceBehaviourRestrictionConditionClause_ClassImpl(this, null);
            CLASSES.put("ServiceBehaviourRestrictionConditionClause", this.serviceBehaviourRestrictionConditionClause);
			this.serviceDefinition = new ServiceDefinition_ClassImpl(this, null);
            CLASSES.put("ServiceDefinition", this.serviceDefinition);
			this.sla = new SLA_ClassImpl(this, null);
            CLASSES.put("SLA", this.sla);
			this.terminationByReportConditionClause = new TerminationByReportConditionClause_ClassImpl(this, null);
            CLASSES.put("TerminationByReportConditionClause", this.terminationByReportConditionClause);
			this.terminationByReportMutuallyMonitorableAdministrationClause = new TerminationByReportMutuallyMonitorableAdministrationClause_ClassImpl(this, null);
            CLASSES.put("TerminationByReportMutuallyMonitorableAdministrationClause", this.terminationByReportMutuallyMonitorableAdministrationClause);
			this.terminationReportAccuracyClause = new TerminationReportAccuracyClause_ClassImpl(this, null);
            CLASSES.put("TerminationReportAccuracyClause", this.terminationReportAccuracyClause);
			this.periodicInterval = new PeriodicInterval_ClassImpl(this, null);
            CLASSES.put("PeriodicInterval", this.periodicInterval);
			this.periodicProcess = new PeriodicProcess_ClassImpl(this, null);
            CLASSES.put("PeriodicProcess", this.periodicProcess);
			this.scheduledClause = new ScheduledClause_ClassImpl(this, null);
            CLASSES.put("ScheduledClause", this.scheduledClause);
			this.slidingPenalty = new SlidingPenalty_ClassImpl(this, null);
            CLASSES.put("SlidingPenalty", this.slidingPenalty);
			this.slidingPenaltyClause = new SlidingPenaltyClause_ClassImpl(this, null);
            CLASSES.put("SlidingPenaltyClause", this.slidingPenaltyClause);
            			// es is a nested package, so it is registered in PACKAGES, not CLASSES,
            			// and it receives this instance as its enclosing package like the classes
            			// do.
            			this.es = new Es_PackageImpl(this, null);
            PACKAGES.put("es", this.es);
			
		} else {
			// Owned types and nested packages go into this single map keyed by name. Packages are
			// added second, so a nested package whose name equals an owned type's name replaces
			// that type's entry.
			HashMap metaElements = new HashMap();
			// META_OBJECT must be a MOFPackage here; any other meta-object makes this cast throw
			// ClassCastException and construction fails before any class is created.
			MOFPackage ns = (MOFPackage) META_OBJECT;
            RefObject metaElement = null;
			// A null owned-type collection is skipped, leaving no type entries, and null elements
			// inside it are skipped too. If two types share a name, the one seen later in
			// iteration order overwrites the earlier entry.
			Collection c = ns.getOwnedType();
			if(c != null) {
				for(Iterator it = c.iterator(); it.hasNext();) {
					Type type = (Type) it.next();
					if(type != null) {
						metaElements.put(type.getName(), type);
					}
				}
			}
			// Nested packages are collected the same way, with the same null handling; this is
			// where the "es" lookup at the end of the branch finds its meta-element.
			c = ns.getNestedPackage();
			if(c != null) {
				for(Iterator it = c.iterator(); it.hasNext();) {
					MOFPackage mofPackage = (MOFPackage) it.next();
					if(mofPackage != null) {
						metaElements.put(mofPackage.getName(), mofPackage);
					}
				}
			}
			// Create real classes
			metaElement = (RefObject)metaElements.get("AccuracyClause");
    		// A name with no entry is only reported on standard error. Construction continues and
    		// the class is built with a null meta-element, the same argument the other branch
    		// passes, so no exception is thrown. Every lookup below repeats this pattern, so a
    		// metamodel lacking three of the names prints three messages and still yields all 22
    		// classes.
    		if(metaElement == null) {
                System.err.println("Found no meta-element for AccuracyClause");
            }
			// The same instance is stored in the field and in CLASSES, so the typed getter and any
			// lookup by name through the registry reach one object.
			this.accuracyClause = new AccuracyClause_ClassImpl(this, metaElement);
            CLASSES.put("AccuracyClause", this.accuracyClause);
			metaElement = (RefObject)metaElements.get("AdministrationClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for AdministrationClause");
            }
			this.administrationClause = new AdministrationClause_ClassImpl(this, metaElement);
            CLASSES.put("AdministrationClause", this.administrationClause);
			metaElement = (RefObject)metaElements.get("AuxiliaryClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for AuxiliaryClause");
            }
			this.auxiliaryClause = new AuxiliaryClause_ClassImpl(this, metaElement);
            CLASSES.put("AuxiliaryClause", this.auxiliaryClause);
			metaElement = (RefObject)metaElements.get("ConditionClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for ConditionClause");
            }
			this.conditionClause = new ConditionClause_ClassImpl(this, metaElement);
            CLASSES.put("ConditionClause", this.conditionClause);
			metaElement = (RefObject)metaElements.get("Definition");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for Definition");
            }
			this.definition = new Definition_ClassImpl(this, metaElement);
            CLASSES.put("Definition", this.definition);
			metaElement = (RefObject)metaElements.get("MutuallyMonitorableAdministrationClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for MutuallyMonitorableAdministrationClause");
            }
			this.mutuallyMonitorableAdministrationClause = new MutuallyMonitorableAdministrationClause_ClassImpl(this, metaElement);
            CLASSES.put("MutuallyMonitorableAdministrationClause", this.mutuallyMonitorableAdministrationClause);
			metaElement = (RefObject)metaElements.get("MutuallyMonitorableSLA");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for MutuallyMonitorableSLA");
            }
			this.mutuallyMonitorableSLA = new MutuallyMonitorableSLA_ClassImpl(this, metaElement);
            CLASSES.put("MutuallyMonitorableSLA", this.mutuallyMonitorableSLA);
			metaElement = (RefObject)metaElements.get("PartyDefinition");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for PartyDefinition");
            }
			this.partyDefinition = new PartyDefinition_ClassImpl(this, metaElement);
            CLASSES.put("PartyDefinition", this.partyDefinition);
			metaElement = (RefObject)metaElements.get("PenaltyDefinition");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for PenaltyDefinition");
            }
			this.penaltyDefinition = new PenaltyDefinition_ClassImpl(this, metaElement);
            CLASSES.put("PenaltyDefinition", this.penaltyDefinition);
			metaElement = (RefObject)metaElements.get("PermanentFixedTerminationReportAccuracyClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for PermanentFixedTerminationReportAccuracyClause");
            }
			this.permanentFixedTerminationReportAccuracyClause = new PermanentFixedTerminationReportAccuracyClause_ClassImpl(this, metaElement);
            CLASSES.put("PermanentFixedTerminationReportAccuracyClause", this.permanentFixedTerminationReportAccuracyClause);
			metaElement = (RefObject)metaElements.get("ServiceBehaviourDefinition");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for ServiceBehaviourDefinition");
            }
			this.serviceBehaviourDefinition = new ServiceBehaviourDefinition_ClassImpl(this, metaElement);
            CLASSES.put("ServiceBehaviourDefinition", this.serviceBehaviourDefinition);
			metaElement = (RefObject)metaElements.get("ServiceBehaviourRestrictionConditionClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for ServiceBehaviourRestrictionConditionClause");
            }
			this.serviceBehaviourRestrictionConditionClause = new ServiceBehaviourRestrictionConditionClause_ClassImpl(this, metaElement);
            CLASSES.put("ServiceBehaviourRestrictionConditionClause", this.serviceBehaviourRestrictionConditionClause);
			metaElement = (RefObject)metaElements.get("ServiceDefinition");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for ServiceDefinition");
            }
			this.serviceDefinition = new ServiceDefinition_ClassImpl(this, metaElement);
            CLASSES.put("ServiceDefinition", this.serviceDefinition);
			// Lookup is by exact string, so the key must keep the upper-case "SLA" used by the
			// metamodel even though the field is named sla; "Sla" would find nothing and trigger
			// the warning.
			metaElement = (RefObject)metaElements.get("SLA");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for SLA");
            }
			this.sla = new SLA_ClassImpl(this, metaElement);
            CLASSES.put("SLA", this.sla);
			metaElement = (RefObject)metaElements.get("TerminationByReportConditionClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for TerminationByReportConditionClause");
            }
			this.terminationByReportConditionClause = new TerminationByReportConditionClause_ClassImpl(this, metaElement);
            CLASSES.put("TerminationByReportConditionClause", this.terminationByReportConditionClause);
			metaElement = (RefObject)metaElements.get("TerminationByReportMutuallyMonitorableAdministrationClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for TerminationByReportMutuallyMonitorableAdministrationClause");
            }
			this.terminationByReportMutuallyMonitorableAdministrationClause = new TerminationByReportMutuallyMonitorableAdministrationClause_ClassImpl(this, metaElement);
            CLASSES.put("TerminationByReportMutuallyMonitorableAdministrationClause", this.terminationByReportMutuallyMonitorableAdministrationClause);
			metaElement = (RefObject)metaElements.get("TerminationReportAccuracyClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for TerminationReportAccuracyClause");
            }
			this.terminationReportAccuracyClause = new TerminationReportAccuracyClause_ClassImpl(this, metaElement);
            CLASSES.put("TerminationReportAccuracyClause", this.terminationReportAccuracyClause);
			metaElement = (RefObject)metaElements.get("PeriodicInterval");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for PeriodicInterval");
            }
			this.periodicInterval = new PeriodicInterval_ClassImpl(this, metaElement);
            CLASSES.put("PeriodicInterval", this.periodicInterval);
			metaElement = (RefObject)metaElements.get("PeriodicProcess");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for PeriodicProcess");
            }
			this.periodicProcess = new PeriodicProcess_ClassImpl(this, metaElement);
            CLASSES.put("PeriodicProcess", this.periodicProcess);
			metaElement = (RefObject)metaElements.get("ScheduledClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for ScheduledClause");
            }
			this.scheduledClause = new ScheduledClause_ClassImpl(this, metaElement);
            CLASSES.put("ScheduledClause", this.scheduledClause);
			metaElement = (RefObject)metaElements.get("SlidingPenalty");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for SlidingPenalty");
            }
			this.slidingPenalty = new SlidingPenalty_ClassImpl(this, metaElement);
            CLASSES.put("SlidingPenalty", this.slidingPenalty);
			metaElement = (RefObject)metaElements.get("SlidingPenaltyClause");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for SlidingPenaltyClause");
            }
			this.slidingPenaltyClause = new SlidingPenaltyClause_ClassImpl(this, metaElement);
            CLASSES.put("SlidingPenaltyClause", this.slidingPenaltyClause);
			// "es" is looked up in the same name-keyed map. When the metamodel has no entry of
			// that name, Es_PackageImpl receives null and is still created and registered, just
			// like a class whose meta-element is missing.
			metaElement = (RefObject)metaElements.get("es");
    		if(metaElement == null) {
                System.err.println("Found no meta-element for es");
            }
			this.es = new Es_PackageImpl(this, metaElement);
            PACKAGES.put("es", this.es);
			
		}
	}
	
	/**
	 * Each class field below is assigned once, in the constructor, and read by its getter and by
	 * the three methods at the end of the class. The getter returns the concrete implementation
	 * typed as the JMI class-proxy interface, so reaching the implementation API needs a cast, as
	 * extWriteToXMI does.
	 */
	private AccuracyClause_ClassImpl accuracyClause;

	public AccuracyClauseClass getAccuracyClause() {
		return this.accuracyClause;
	}

	private AdministrationClause_ClassImpl administrationClause;

	public AdministrationClauseClass getAdministrationClause() {
		return this.administrationClause;
	}

	private AuxiliaryClause_ClassImpl auxiliaryClause;

	public AuxiliaryClauseClass getAuxiliaryClause() {
		return this.auxiliaryClause;
	}

	private ConditionClause_ClassImpl conditionClause;

	public ConditionClauseClass getConditionClause() {
		return this.conditionClause;
	}

	private Definition_ClassImpl definition;

	public DefinitionClass getDefinition() {
		return this.definition;
	}

	private MutuallyMonitorableAdministrationClause_ClassImpl mutuallyMonitorableAdministrationClause;

	public MutuallyMonitorableAdministrationClauseClass getMutuallyMonitorableAdministrationClause() {
		return this.mutuallyMonitorableAdministrationClause;
	}

	private MutuallyMonitorableSLA_ClassImpl mutuallyMonitorableSLA;

	public MutuallyMonitorableSLAClass getMutuallyMonitorableSLA() {
		return this.mutuallyMonitorableSLA;
	}

	private PartyDefinition_ClassImpl partyDefinition;

	public PartyDefinitionClass getPartyDefinition() {
		return this.partyDefinition;
	}

	private PenaltyDefinition_ClassImpl penaltyDefinition;

	public PenaltyDefinitionClass getPenaltyDefinition() {
		return this.penaltyDefinition;
	}

	private PermanentFixedTerminationReportAccuracyClause_ClassImpl permanentFixedTerminationReportAccuracyClause;

	public PermanentFixedTerminationReportAccuracyClauseClass getPermanentFixedTerminationReportAccuracyClause() {
		return this.permanentFixedTerminationReportAccuracyClause;
	}

	private ServiceBehaviourDefinition_ClassImpl serviceBehaviourDefinition;

	public ServiceBehaviourDefinitionClass getServiceBehaviourDefinition() {
		return this.serviceBehaviourDefinition;
	}

	private ServiceBehaviourRestrictionConditionClause_ClassImpl serviceBehaviourRestrictionConditionClause;

	public ServiceBehaviourRestrictionConditionClauseClass getServiceBehaviourRestrictionConditionClause() {
		return this.serviceBehaviourRestrictionConditionClause;
	}

	private ServiceDefinition_ClassImpl serviceDefinition;

	public ServiceDefinitionClass getServiceDefinition() {
		return this.serviceDefinition;
	}

	/**
	 * Backs getSLA, which keeps the upper-case acronym of the metamodel type while the field
	 * itself is lower case.
	 */
	private SLA_ClassImpl sla;

	public SLAClass getSLA() {
		return this.sla;
	}

	private TerminationByReportConditionClause_ClassImpl terminationByReportConditionClause;

	public TerminationByReportConditionClauseClass getTerminationByReportConditionClause() {
		return this.terminationByReportConditionClause;
	}

	private TerminationByReportMutuallyMonitorableAdministrationClause_ClassImpl terminationByReportMutuallyMonitorableAdministrationClause;

	public TerminationByReportMutuallyMonitorableAdministrationClauseClass getTerminationByReportMutuallyMonitorableAdministrationClause() {
		return this.terminationByReportMutuallyMonitorableAdministrationClause;
	}

	private TerminationReportAccuracyClause_ClassImpl terminationReportAccuracyClause;

	public TerminationReportAccuracyClauseClass getTerminationReportAccuracyClause() {
		return this.terminationReportAccuracyClause;
	}

	private PeriodicInterval_ClassImpl periodicInterval;

	public PeriodicIntervalClass getPeriodicInterval() {
		return this.periodicInterval;
	}

	private PeriodicProcess_ClassImpl periodicProcess;

	public PeriodicProcessClass getPeriodicProcess() {
		return this.periodicProcess;
	}

	private ScheduledClause_ClassImpl scheduledClause;

	public ScheduledClauseClass getScheduledClause() {
		return this.scheduledClause;
	}

	private SlidingPenalty_ClassImpl slidingPenalty;

	public SlidingPenaltyClass getSlidingPenalty() {
		return this.slidingPenalty;
	}

	private SlidingPenaltyClause_ClassImpl slidingPenaltyClause;

	public SlidingPenaltyClauseClass getSlidingPenaltyClause() {
		return this.slidingPenaltyClause;
	}

	/**
	 * Unlike the other fields this holds a nested package. It is handled through package-level
	 * calls, always after the 22 classes: extAddPackageListener in listenToExtent and the
	 * one-argument extWriteToXMI.
	 */
	private Es_PackageImpl es;

	/**
	 * Returns the nested package typed as its interface; extWriteToXMI casts it back to ExtPackage
	 * to serialise it.
	 */
	public EsPackage getEs() {
		return this.es;
	}

	/**
	 * Resolves no enumeration, whatever enumName and name are; every call returns null, so callers
	 * must handle a null result.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		return null;
	}

	/**
	 * Registers this package as the extent listener of each of the 22 classes and then as the
	 * package listener of es. It dereferences every field unchecked, so it must run only after the
	 * constructor has assigned them all, or it throws NullPointerException.
	 */
	protected void listenToExtent() {
		this.accuracyClause.extAddClassExtentListener(this);
		this.administrationClause.extAddClassExtentListener(this);
		this.auxiliaryClause.extAddClassExtentListener(this);
		this.conditionClause.extAddClassExtentListener(this);
		this.definition.extAddClassExtentListener(this);
		this.mutuallyMonitorableAdministrationClause.extAddClassExtentListener(this);
		this.mutuallyMonitorableSLA.extAddClassExtentListener(this);
		this.partyDefinition.extAddClassExtentListener(this);
		this.penaltyDefinition.extAddClassExtentListener(this);
		this.permanentFixedTerminationReportAccuracyClause.extAddClassExtentListener(this);
		this.serviceBehaviourDefinition.extAddClassExtentListener(this);
		this.serviceBehaviourRestrictionConditionClause.extAddClassExtentListener(this);
		this.serviceDefinition.extAddClassExtentListener(this);
		this.sla.extAddClassExtentListener(this);
		this.terminationByReportConditionClause.extAddClassExtentListener(this);
		this.terminationByReportMutuallyMonitorableAdministrationClause.extAddClassExtentListener(this);
		this.terminationReportAccuracyClause.extAddClassExtentListener(this);
		this.periodicInterval.extAddClassExtentListener(this);
		this.periodicProcess.extAddClassExtentListener(this);
		this.scheduledClause.extAddClassExtentListener(this);
		this.slidingPenalty.extAddClassExtentListener(this);
		this.slidingPenaltyClause.extAddClassExtentListener(this);
		// The nested package takes the package-level listener call, not the class-level one used
		// for the 22 classes above.
		this.es.extAddPackageListener(this);
	}

	/**
	 * Serialises the content of this package under parent. For each class in turn it fetches that
	 * class's instances and asks the class to write each one, then lets es append its own content.
	 * The output order is fixed: all AccuracyClause elements first, then AdministrationClause, and
	 * so on down the field order, with es last.
	 */
	public void extWriteToXMI(Element parent) {
		// The getter's interface type is cast back to ExtClass to reach the three-argument write.
		// The element cast below throws ClassCastException if the collection holds objects of any
		// other implementation class. refAllOfClass, under the JMI contract, yields instances of
		// exactly this class and excludes subclasses, so an object is written once under its own
		// class rather than again under each supertype.
		ExtClass accuracyClauseExtClass = (ExtClass)this.getAccuracyClause();
		Collection accuracyClauseObjects = accuracyClauseExtClass.refAllOfClass();
		// A null collection writes nothing for this class and an empty one loops zero times;
		// either way the method moves on to the next class.
		if(accuracyClauseObjects != null) {
			for(Iterator it = accuracyClauseObjects.iterator(); it.hasNext(); ) {
				AccuracyClause_Impl obj = (AccuracyClause_Impl)it.next();
				// Each object is written directly under parent, in the collection's iteration
				// order, and every call here passes the same false flag.
				accuracyClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		// The block above repeats unchanged for every class in field-declaration order. Moving a
		// block changes where that class's elements appear among parent's children.
		ExtClass administrationClauseExtClass = (ExtClass)this.getAdministrationClause();
		Collection administrationClauseObjects = administrationClauseExtClass.refAllOfClass();
		if(administrationClauseObjects != null) {
			for(Iterator it = administrationClauseObjects.iterator(); it.hasNext(); ) {
				AdministrationClause_Impl obj = (AdministrationClause_Impl)it.next();
				administrationClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass auxiliaryClauseExtClass = (ExtClass)this.getAuxiliaryClause();
		Collection auxiliaryClauseObjects = auxiliaryClauseExtClass.refAllOfClass();
		if(auxiliaryClauseObjects != null) {
			for(Iterator it = auxiliaryClauseObjects.iterator(); it.hasNext(); ) {
				AuxiliaryClause_Impl obj = (AuxiliaryClause_Impl)it.next();
				auxiliaryClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass conditionClauseExtClass = (ExtClass)this.getConditionClause();
		Collection conditionClauseObjects = conditionClauseExtClass.refAllOfClass();
		if(conditionClauseObjects != null) {
			for(Iterator it = conditionClauseObjects.iterator(); it.hasNext(); ) {
				ConditionClause_Impl obj = (ConditionClause_Impl)it.next();
				conditionClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass definitionExtClass = (ExtClass)this.getDefinition();
		Collection definitionObjects = definitionExtClass.refAllOfClass();
		if(definitionObjects != null) {
			for(Iterator it = definitionObjects.iterator(); it.hasNext(); ) {
				Definition_Impl obj = (Definition_Impl)it.next();
				definitionExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass mutuallyMonitorableAdministrationClauseExtClass = (ExtClass)this.getMutuallyMonitorableAdministrationClause();
		Collection mutuallyMonitorableAdministrationClauseObjects = mutuallyMonitorableAdministrationClauseExtClass.refAllOfClass();
		if(mutuallyMonitorableAdministrationClauseObjects != null) {
			for(Iterator it = mutuallyMonitorableAdministrationClauseObjects.iterator(); it.hasNext(); ) {
				MutuallyMonitorableAdministrationClause_Impl obj = (MutuallyMonitorableAdministrationClause_Impl)it.next();
				mutuallyMonitorableAdministrationClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass mutuallyMonitorableSLAExtClass = (ExtClass)this.getMutuallyMonitorableSLA();
		Collection mutuallyMonitorableSLAObjects = mutuallyMonitorableSLAExtClass.refAllOfClass();
		if(mutuallyMonitorableSLAObjects != null) {
			for(Iterator it = mutuallyMonitorableSLAObjects.iterator(); it.hasNext(); ) {
				MutuallyMonitorableSLA_Impl obj = (MutuallyMonitorableSLA_Impl)it.next();
				mutuallyMonitorableSLAExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass partyDefinitionExtClass = (ExtClass)this.getPartyDefinition();
		Collection partyDefinitionObjects = partyDefinitionExtClass.refAllOfClass();
		if(partyDefinitionObjects != null) {
			for(Iterator it = partyDefinitionObjects.iterator(); it.hasNext(); ) {
				PartyDefinition_Impl obj = (PartyDefinition_Impl)it.next();
				partyDefinitionExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass penaltyDefinitionExtClass = (ExtClass)this.getPenaltyDefinition();
		Collection penaltyDefinitionObjects = penaltyDefinitionExtClass.refAllOfClass();
		if(penaltyDefinitionObjects != null) {
			for(Iterator it = penaltyDefinitionObjects.iterator(); it.hasNext(); ) {
				PenaltyDefinition_Impl obj = (PenaltyDefinition_Impl)it.next();
				penaltyDefinitionExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass permanentFixedTerminationReportAccuracyClauseExtClass = (ExtClass)this.getPermanentFixedTerminationReportAccuracyClause();
		Collection permanentFixedTerminationReportAccuracyClauseObjects = permanentFixedTerminationReportAccuracyClauseExtClass.refAllOfClass();
		if(permanentFixedTerminationReportAccuracyClauseObjects != null) {
			for(Iterator it = permanentFixedTerminationReportAccuracyClauseObjects.iterator(); it.hasNext(); ) {
				PermanentFixedTerminationReportAccuracyClause_Impl obj = (PermanentFixedTerminationReportAccuracyClause_Impl)it.next();
				permanentFixedTerminationReportAccuracyClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass serviceBehaviourDefinitionExtClass = (ExtClass)this.getServiceBehaviourDefinition();
		Collection serviceBehaviourDefinitionObjects = serviceBehaviourDefinitionExtClass.refAllOfClass();
		if(serviceBehaviourDefinitionObjects != null) {
			for(Iterator it = serviceBehaviourDefinitionObjects.iterator(); it.hasNext(); ) {
				ServiceBehaviourDefinition_Impl obj = (ServiceBehaviourDefinition_Impl)it.next();
				serviceBehaviourDefinitionExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass serviceBehaviourRestrictionConditionClauseExtClass = (ExtClass)this.getServiceBehaviourRestrictionConditionClause();
		Collection serviceBehaviourRestrictionConditionClauseObjects = serviceBehaviourRestrictionConditionClauseExtClass.refAllOfClass();
		if(serviceBehaviourRestrictionConditionClauseObjects != null) {
			for(Iterator it = serviceBehaviourRestrictionConditionClauseObjects.iterator(); it.hasNext(); ) {
				ServiceBehaviourRestrictionConditionClause_Impl obj = (ServiceBehaviourRestrictionConditionClause_Impl)it.next();
				serviceBehaviourRestrictionConditionClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass serviceDefinitionExtClass = (ExtClass)this.getServiceDefinition();
		Collection serviceDefinitionObjects = serviceDefinitionExtClass.refAllOfClass();
		if(serviceDefinitionObjects != null) {
			for(Iterator it = serviceDefinitionObjects.iterator(); it.hasNext(); ) {
				ServiceDefinition_Impl obj = (ServiceDefinition_Impl)it.next();
				serviceDefinitionExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass slaExtClass = (ExtClass)this.getSLA();
		Collection slaObjects = slaExtClass.refAllOfClass();
		if(slaObjects != null) {
			for(Iterator it = slaObjects.iterator(); it.hasNext(); ) {
				SLA_Impl obj = (SLA_Impl)it.next();
				slaExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass terminationByReportConditionClauseExtClass = (ExtClass)this.getTerminationByReportConditionClause();
		Collection terminationByReportConditionClauseObjects = terminationByReportConditionClauseExtClass.refAllOfClass();
		if(terminationByReportConditionClauseObjects != null) {
			for(Iterator it = terminationByReportConditionClauseObjects.iterator(); it.hasNext(); ) {
				TerminationByReportConditionClause_Impl obj = (TerminationByReportConditionClause_Impl)it.next();
				terminationByReportConditionClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass terminationByReportMutuallyMonitorableAdministrationClauseExtClass = (ExtClass)this.getTerminationByReportMutuallyMonitorableAdministrationClause();
		Collection terminationByReportMutuallyMonitorableAdministrationClauseObjects = terminationByReportMutuallyMonitorableAdministrationClauseExtClass.refAllOfClass();
		if(terminationByReportMutuallyMonitorableAdministrationClauseObjects != null) {
			for(Iterator it = terminationByReportMutuallyMonitorableAdministrationClauseObjects.iterator(); it.hasNext(); ) {
				TerminationByReportMutuallyMonitorableAdministrationClause_Impl obj = (TerminationByReportMutuallyMonitorableAdministrationClause_Impl)it.next();
				terminationByReportMutuallyMonitorableAdministrationClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass terminationReportAccuracyClauseExtClass = (ExtClass)this.getTerminationReportAccuracyClause();
		Collection terminationReportAccuracyClauseObjects = terminationReportAccuracyClauseExtClass.refAllOfClass();
		if(terminationReportAccuracyClauseObjects != null) {
			for(Iterator it = terminationReportAccuracyClauseObjects.iterator(); it.hasNext(); ) {
				TerminationReportAccuracyClause_Impl obj = (TerminationReportAccuracyClause_Impl)it.next();
				terminationReportAccuracyClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass periodicIntervalExtClass = (ExtClass)this.getPeriodicInterval();
		Collection periodicIntervalObjects = periodicIntervalExtClass.refAllOfClass();
		if(periodicIntervalObjects != null) {
			for(Iterator it = periodicIntervalObjects.iterator(); it.hasNext(); ) {
				PeriodicInterval_Impl obj = (PeriodicInterval_Impl)it.next();
				periodicIntervalExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass periodicProcessExtClass = (ExtClass)this.getPeriodicProcess();
		Collection periodicProcessObjects = periodicProcessExtClass.refAllOfClass();
		if(periodicProcessObjects != null) {
			for(Iterator it = periodicProcessObjects.iterator(); it.hasNext(); ) {
				PeriodicProcess_Impl obj = (PeriodicProcess_Impl)it.next();
				periodicProcessExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass scheduledClauseExtClass = (ExtClass)this.getScheduledClause();
		Collection scheduledClauseObjects = scheduledClauseExtClass.refAllOfClass();
		if(scheduledClauseObjects != null) {
			for(Iterator it = scheduledClauseObjects.iterator(); it.hasNext(); ) {
				ScheduledClause_Impl obj = (ScheduledClause_Impl)it.next();
				scheduledClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass slidingPenaltyExtClass = (ExtClass)this.getSlidingPenalty();
		Collection slidingPenaltyObjects = slidingPenaltyExtClass.refAllOfClass();
		if(slidingPenaltyObjects != null) {
			for(Iterator it = slidingPenaltyObjects.iterator(); it.hasNext(); ) {
				SlidingPenalty_Impl obj = (SlidingPenalty_Impl)it.next();
				slidingPenaltyExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		ExtClass slidingPenaltyClauseExtClass = (ExtClass)this.getSlidingPenaltyClause();
		Collection slidingPenaltyClauseObjects = slidingPenaltyClauseExtClass.refAllOfClass();
		if(slidingPenaltyClauseObjects != null) {
			for(Iterator it = slidingPenaltyClauseObjects.iterator(); it.hasNext(); ) {
				SlidingPenaltyClause_Impl obj = (SlidingPenaltyClause_Impl)it.next();
				slidingPenaltyClauseExtClass.extWriteToXMI(obj, parent, false);
			}
		}
		// es is written last, so its elements follow those of every class in this package; it
		// receives the same parent element instead of a child of its own.
		ExtPackage extPackage = (ExtPackage)this.getEs();
		extPackage.extWriteToXMI(parent);
	}

	/**
	 * Collects constraint violations from the 22 classes and from es, passing deepVerify unchanged
	 * to each. Results are concatenated in field order with es last, so violations appear grouped
	 * by class.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList result = new ArrayList();
        // Each class's result is appended as returned, and a null result adds nothing. Duplicates
        // are kept, because an ArrayList does not merge equal entries.
        Collection c = this.accuracyClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.administrationClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.auxiliaryClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.conditionClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.definition.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.mutuallyMonitorableAdministrationClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.mutuallyMonitorableSLA.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.partyDefinition.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.penaltyDefinition.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.permanentFixedTerminationReportAccuracyClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.serviceBehaviourDefinition.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.serviceBehaviourRestrictionConditionClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.serviceDefinition.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.sla.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.terminationByReportConditionClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.terminationByReportMutuallyMonitorableAdministrationClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.terminationReportAccuracyClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.periodicInterval.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.periodicProcess.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.scheduledClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.slidingPenalty.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        c = this.slidingPenaltyClause.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
        // The nested package is verified like a class and its violations come last in the merged
        // list.
        c = this.es.refVerifyConstraints(deepVerify);
		if(c != null) result.addAll(c);
		// An empty merge returns null rather than an empty list, matching the JMI convention that
		// null means no violations. For example, 2 violations from accuracyClause and 1 from sla
		// give a 3-element list in that order, while all-null or all-empty results give null.
		return result.isEmpty() ? null : result;
	}
}
