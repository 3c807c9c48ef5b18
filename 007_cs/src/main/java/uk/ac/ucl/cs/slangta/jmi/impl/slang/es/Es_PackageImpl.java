/*
 * Builds one JMI class proxy for each classifier of the es metamodel package, keeps it in a field,
 * and registers it in the inherited CLASSES map under its metamodel name. The constructor takes
 * one of two paths. With no meta-object, every proxy gets a null meta-element. Otherwise the
 * package's owned types and nested packages are indexed by name, and each proxy is handed the
 * matching element, with a warning on standard error when the name is absent. The getters hand out
 * those same proxies, and the later operations walk them in one fixed order to register extent
 * listeners, write instances to XMI and collect constraint errors. Only the constructor assigns
 * the fields, so all of that depends on construction having finished.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackageImpl;
import uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.EsPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterKindEnum;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedServiceUsageRecordAccuracyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinitionClass;

/**
 * Implementation of the package class es
 * under the main package Slang.
 * It allows to create instances for the contained classes.
 */
public class Es_PackageImpl extends ExtPackageImpl
    implements EsPackage {

    /**
     * Each proxy field is assigned once, in whichever constructor branch runs, and nothing else in
     * this class assigns it again. Both branches assign every field, so after construction none is
     * still null. The getters, listenToExtent, extWriteToXMI and refVerifyConstraints all read
     * these fields, directly or through a getter, without null checks.
     */
    private AvailabilityConditionClause_ClassImpl availabilityConditionClause;

    private AvailabilityReportingAccuracyClause_ClassImpl availabilityReportingAccuracyClause;

    private ElectronicServiceClientDefinition_ClassImpl electronicServiceClientDefinition;

    private ElectronicServiceDefinition_ClassImpl electronicServiceDefinition;

    private ElectronicServiceInterfaceDefinition_ClassImpl electronicServiceInterfaceDefinition;

    private FailureModeDefinition_ClassImpl failureModeDefinition;

    private InformalFailureModeDefinition_ClassImpl informalFailureModeDefinition;

    private InformalUsageModeDefinition_ClassImpl informalUsageModeDefinition;

    private InputThroughputConditionClause_ClassImpl inputThroughputConditionClause;

    /**
     * The field types are the concrete proxy classes, while the getters return them through the
     * matching Class interfaces. Code outside this class therefore sees only the interface type.
     */
    private OperationDefinition_ClassImpl operationDefinition;

    private ParameterDefinition_ClassImpl parameterDefinition;

    private PermanentFixedAvailabilityReportingAccuracyClause_ClassImpl permanentFixedAvailabilityReportingAccuracyClause;

    private PermanentFixedServiceUsageRecordAccuracyClause_ClassImpl permanentFixedServiceUsageRecordAccuracyClause;

    private ReliabilityConditionClause_ClassImpl reliabilityConditionClause;

    private ServiceUsageRecordAccuracyClause_ClassImpl serviceUsageRecordAccuracyClause;

    private UsageModeDefinition_ClassImpl usageModeDefinition;

    private InputThroughputScheduledSlidingPenaltyClause_ClassImpl inputThroughputScheduledSlidingPenaltyClause;

    private FixedLatencyFailureModeDefinition_ClassImpl fixedLatencyFailureModeDefinition;

    /**
     * Every list in this class walks the proxies in this declaration order: both constructor
     * branches, listenToExtent, extWriteToXMI and refVerifyConstraints. That order decides the
     * order of registration, of XMI output and of reported errors.
     */
    private ReliabilityClause_ClassImpl reliabilityClause;

    /**
     * Adding another proxy takes a field like this, an entry in both constructor branches, a
     * getter, a line in listenToExtent and a block in each of extWriteToXMI and
     * refVerifyConstraints. Leaving out any one of these makes that proxy silently absent from
     * that step.
     */
    private ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause;

    /**
     * Constructor for a package created without an enclosing package. It delegates all work to the
     * two-argument constructor.
     */
    public Es_PackageImpl(RefObject metaObject) {
        // null is passed as the enclosing package and metaObject is forwarded unchanged. Both
        // constructors therefore build and register the same set of proxies.
        this(null, metaObject);
    }

    /**
     * Creates the class proxies of this package; when a meta-object is given,
     * each proxy gets the meta-element of the same name from it.
     */
    public Es_PackageImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        // Java requires the superclass constructor to run first. This class never assigns
        // META_OBJECT or CLASSES, so whatever state they hold after this call is what the branch
        // test and all the puts below rely on.
        super(immediatePackage, metaObject);

        // Null META_OBJECT path: each proxy is created with a null meta-element and registered,
        // and nothing is printed. The else branch can also end with null meta-elements, but it
        // reports each one on standard error.
        if (META_OBJECT == null) {
            availabilityConditionClause
                = new AvailabilityConditionClause_ClassImpl(this, null);
            // This key must be spelled exactly like the name used for the lookup, the warning and
            // the put in the else branch. That way CLASSES gets the same keys whichever branch
            // runs, and renaming a classifier means changing its string everywhere it appears.
            CLASSES.put("AvailabilityConditionClause", availabilityConditionClause);
            availabilityReportingAccuracyClause
                = new AvailabilityReportingAccuracyClause_ClassImpl(this, null);
            CLASSES.put("AvailabilityReportingAccuracyClause", availabilityReportingAccuracyClause);
            electronicServiceClientDefinition
                = new ElectronicServiceClientDefinition_ClassImpl(this, null);
            CLASSES.put("ElectronicServiceClientDefinition", electronicServiceClientDefinition);
            electronicServiceDefinition
                = new ElectronicServiceDefinition_ClassImpl(this, null);
            CLASSES.put("ElectronicServiceDefinition", electronicServiceDefinition);
            electronicServiceInterfaceDefinition
                = new ElectronicServiceInterfaceDefinition_ClassImpl(this, null);
            CLASSES.put("ElectronicServiceInterfaceDefinition", electronicServiceInterfaceDefinition);
            failureModeDefinition
                = new FailureModeDefinition_ClassImpl(this, null);
            CLASSES.put("FailureModeDefinition", failureModeDefinition);
            informalFailureModeDefinition
                = new InformalFailureModeDefinition_ClassImpl(this, null);
            CLASSES.put("InformalFailureModeDefinition", informalFailureModeDefinition);
            informalUsageModeDefinition
                = new InformalUsageModeDefinition_ClassImpl(this, null);
            CLASSES.put("InformalUsageModeDefinition", informalUsageModeDefinition);
            inputThroughputConditionClause
                = new InputThroughputConditionClause_ClassImpl(this, null);
            CLASSES.put("InputThroughputConditionClause", inputThroughputConditionClause);
            operationDefinition
                = new OperationDefinition_ClassImpl(this, null);
            // Proxies are registered one at a time, so if a proxy constructor throws, CLASSES
            // keeps only the entries put before it, and the later fields stay null.
            CLASSES.put("OperationDefinition", operationDefinition);
            parameterDefinition
                = new ParameterDefinition_ClassImpl(this, null);
            CLASSES.put("ParameterDefinition", parameterDefinition);
            permanentFixedAvailabilityReportingAccuracyClause
                = new PermanentFixedAvailabilityReportingAccuracyClause_ClassImpl(this, null);
            CLASSES.put("PermanentFixedAvailabilityReportingAccuracyClause", permanentFixedAvailabilityReportingAccuracyClause);
            permanentFixedServiceUsageRecordAccuracyClause
                = new PermanentFixedServiceUsageRecordAccuracyClause_ClassImpl(this, null);
            CLASSES.put("PermanentFixedServiceUsageRecordAccuracyClause", permanentFixedServiceUsageRecordAccuracyClause);
            reliabilityConditionClause
                = new ReliabilityConditionClause_ClassImpl(this, null);
            CLASSES.put("ReliabilityConditionClause", reliabilityConditionClause);
            serviceUsageRecordAccuracyClause
                = new ServiceUsageRecordAccuracyClause_ClassImpl(this, null);
            CLASSES.put("ServiceUsageRecordAccuracyClause", serviceUsageRecordAccuracyClause);
            usageModeDefinition
                = new UsageModeDefinition_ClassImpl(this, null);
            CLASSES.put("UsageModeDefinition", usageModeDefinition);
            inputThroughputScheduledSlidingPenaltyClause
                = new InputThroughputScheduledSlidingPenaltyClause_ClassImpl(this, null);
            CLASSES.put("InputThroughputScheduledSlidingPenaltyClause", inputThroughputScheduledSlidingPenaltyClause);
            fixedLatencyFailureModeDefinition
                = new FixedLatencyFailureModeDefinition_ClassImpl(this, null);
            CLASSES.put("FixedLatencyFailureModeDefinition", fixedLatencyFailureModeDefinition);
            reliabilityClause
                = new ReliabilityClause_ClassImpl(this, null);
            CLASSES.put("ReliabilityClause", reliabilityClause);
            reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause
                = new ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl(this, null);
            // After this last put, this branch has created and registered every proxy field, all
            // with a null meta-element.
            CLASSES.put("ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause", reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause);
        }
        else {
            // Name-to-element index, built once and used only for the lookups in this branch. The
            // map is raw-typed, so every read needs the RefObject cast seen at each get.
            HashMap metaElements = new HashMap();
            // The cast assumes the meta-object is a MOFPackage. Any other RefObject throws
            // ClassCastException here, before any proxy of this branch is created.
            MOFPackage metaPackage = (MOFPackage)META_OBJECT;
            Collection ownedTypes = metaPackage.getOwnedType();
            // One variable is reused for every lookup. Each get overwrites it, so a null from one
            // absent name never carries over to the next proxy.
            RefObject metaElement = null;
            // A null owned-type collection is tolerated. The index then holds only nested
            // packages, and each type lookup below prints a warning and passes null.
            if (ownedTypes != null) {
                Iterator it = ownedTypes.iterator();
                while (it.hasNext()) {
                    Type type = (Type)it.next();
                    // Null entries are skipped, so getName() is never called on null.
                    if (type != null) {
                        // Keys are the names from getName(). When two owned types share a name,
                        // put keeps the one that comes later in iteration order.
                        metaElements.put(type.getName(), type);
                    }
                }
            }
            // Nested packages go into the same index after the types, so a nested package with the
            // same name as a type replaces it. For example, an owned type and a nested package
            // both named OperationDefinition would leave the package as the element given to the
            // OperationDefinition proxy.
            Collection nestedPackages = metaPackage.getNestedPackage();
            if (nestedPackages != null) {
                Iterator it = nestedPackages.iterator();
                while (it.hasNext()) {
                    MOFPackage nested = (MOFPackage)it.next();
                    // Null nested packages are skipped the same way as null owned types.
                    if (nested != null) {
                        metaElements.put(nested.getName(), nested);
                    }
                }
            }
            // The lookup key, the warning text and the CLASSES key all spell the same classifier
            // name. Changing one without the others breaks either the lookup or the registry
            // entry.
            metaElement = (RefObject)metaElements.get("AvailabilityConditionClause");
            // An absent element does not stop construction. The message goes to standard error,
            // and the proxy is still built with null and registered. The constructor neither
            // throws nor returns anything that reports the gap.
            if (metaElement == null) {
                System.err.println("Found no meta-element for AvailabilityConditionClause");
            }
            // Each proxy is created right after its own lookup, in declaration order, so the
            // creation order matches the null-meta-object branch.
            availabilityConditionClause = new AvailabilityConditionClause_ClassImpl(this, metaElement);
            CLASSES.put("AvailabilityConditionClause", availabilityConditionClause);
            metaElement = (RefObject)metaElements.get("AvailabilityReportingAccuracyClause");
            if (metaElement == null) {
                System.err.println("Found no meta-element for AvailabilityReportingAccuracyClause");
            }
            availabilityReportingAccuracyClause = new AvailabilityReportingAccuracyClause_ClassImpl(this, metaElement);
            CLASSES.put("AvailabilityReportingAccuracyClause", availabilityReportingAccuracyClause);
            metaElement = (RefObject)metaElements.get("ElectronicServiceClientDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for ElectronicServiceClientDefinition");
            }
            electronicServiceClientDefinition = new ElectronicServiceClientDefinition_ClassImpl(this, metaElement);
            CLASSES.put("ElectronicServiceClientDefinition", electronicServiceClientDefinition);
            metaElement = (RefObject)metaElements.get("ElectronicServiceDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for ElectronicServiceDefinition");
            }
            electronicServiceDefinition = new ElectronicServiceDefinition_ClassImpl(this, metaElement);
            CLASSES.put("ElectronicServiceDefinition", electronicServiceDefinition);
            metaElement = (RefObject)metaElements.get("ElectronicServiceInterfaceDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for ElectronicServiceInterfaceDefinition");
            }
            electronicServiceInterfaceDefinition = new ElectronicServiceInterfaceDefinition_ClassImpl(this, metaElement);
            CLASSES.put("ElectronicServiceInterfaceDefinition", electronicServiceInterfaceDefinition);
            metaElement = (RefObject)metaElements.get("FailureModeDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for FailureModeDefinition");
            }
            failureModeDefinition = new FailureModeDefinition_ClassImpl(this, metaElement);
            CLASSES.put("FailureModeDefinition", failureModeDefinition);
            metaElement = (RefObject)metaElements.get("InformalFailureModeDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for InformalFailureModeDefinition");
            }
            informalFailureModeDefinition = new InformalFailureModeDefinition_ClassImpl(this, metaElement);
            CLASSES.put("InformalFailureModeDefinition", informalFailureModeDefinition);
            metaElement = (RefObject)metaElements.get("InformalUsageModeDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for InformalUsageModeDefinition");
            }
            informalUsageModeDefinition = new InformalUsageModeDefinition_ClassImpl(this, metaElement);
            CLASSES.put("InformalUsageModeDefinition", informalUsageModeDefinition);
            metaElement = (RefObject)metaElements.get("InputThroughputConditionClause");
            if (metaElement == null) {
                System.err.println("Found no meta-element for InputThroughputConditionClause");
            }
            inputThroughputConditionClause = new InputThroughputConditionClause_ClassImpl(this, metaElement);
            CLASSES.put("InputThroughputConditionClause", inputThroughputConditionClause);
            metaElement = (RefObject)metaElements.get("OperationDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for OperationDefinition");
            }
            operationDefinition = new OperationDefinition_ClassImpl(this, metaElement);
            CLASSES.put("OperationDefinition", operationDefinition);
            metaElement = (RefObject)metaElements.get("ParameterDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for ParameterDefinition");
            }
            // Worked case: if the index has an entry for ParameterDefinition, that element is
            // passed here. If it has none, null is passed after the warning just above.
            parameterDefinition = new ParameterDefinition_ClassImpl(this, metaElement);
            CLASSES.put("ParameterDefinition", parameterDefinition);
            metaElement = (RefObject)metaElements.get("PermanentFixedAvailabilityReportingAccuracyClause");
            if (metaElement == null) {
                System.err.println("Found no meta-element for PermanentFixedAvailabilityReportingAccuracyClause");
            }
            permanentFixedAvailabilityReportingAccuracyClause = new PermanentFixedAvailabilityReportingAccuracyClause_ClassImpl(this, metaElement);
            CLASSES.put("PermanentFixedAvailabilityReportingAccuracyClause", permanentFixedAvailabilityReportingAccuracyClause);
            metaElement = (RefObject)metaElements.get("PermanentFixedServiceUsageRecordAccuracyClause");
            if (metaElement == null) {
                System.err.println("Found no meta-element for PermanentFixedServiceUsageRecordAccuracyClause");
            }
            permanentFixedServiceUsageRecordAccuracyClause = new PermanentFixedServiceUsageRecordAccuracyClause_ClassImpl(this, metaElement);
            CLASSES.put("PermanentFixedServiceUsageRecordAccuracyClause", permanentFixedServiceUsageRecordAccuracyClause);
            metaElement = (RefObject)metaElements.get("ReliabilityConditionClause");
            if (metaElement == null) {
                System.err.println("Found no meta-element for ReliabilityConditionClause");
            }
            reliabilityConditionClause = new ReliabilityConditionClause_ClassImpl(this, metaElement);
            CLASSES.put("ReliabilityConditionClause", reliabilityConditionClause);
            metaElement = (RefObject)metaElements.get("ServiceUsageRecordAccuracyClause");
            if (metaElement == null) {
                System.err.println("Found no meta-element for ServiceUsageRecordAccuracyClause");
            }
            serviceUsageRecordAccuracyClause = new ServiceUsageRecordAccuracyClause_ClassImpl(this, metaElement);
            CLASSES.put("ServiceUsageRecordAccuracyClause", serviceUsageRecordAccuracyClause);
            metaElement = (RefObject)metaElements.get("UsageModeDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for UsageModeDefinition");
            }
            usageModeDefinition = new UsageModeDefinition_ClassImpl(this, metaElement);
            CLASSES.put("UsageModeDefinition", usageModeDefinition);
            metaElement = (RefObject)metaElements.get("InputThroughputScheduledSlidingPenaltyClause");
            if (metaElement == null) {
                System.err.println("Found no meta-element for InputThroughputScheduledSlidingPenaltyClause");
            }
            inputThroughputScheduledSlidingPenaltyClause = new InputThroughputScheduledSlidingPenaltyClause_ClassImpl(this, metaElement);
            CLASSES.put("InputThroughputScheduledSlidingPenaltyClause", inputThroughputScheduledSlidingPenaltyClause);
            metaElement = (RefObject)metaElements.get("FixedLatencyFailureModeDefinition");
            if (metaElement == null) {
                System.err.println("Found no meta-element for FixedLatencyFailureModeDefinition");
            }
            fixedLatencyFailureModeDefinition = new FixedLatencyFailureModeDefinition_ClassImpl(this, metaElement);
            CLASSES.put("FixedLatencyFailureModeDefinition", fixedLatencyFailureModeDefinition);
            metaElement = (RefObject)metaElements.get("ReliabilityClause");
            if (metaElement == null) {
                // Example: if the package owns no type and nests no package named
                // ReliabilityClause, the warning naming ReliabilityClause is printed here.
                // reliabilityClause below is still non-null and still registered.
                System.err.println("Found no meta-element for ReliabilityClause");
            }
            reliabilityClause = new ReliabilityClause_ClassImpl(this, metaElement);
            CLASSES.put("ReliabilityClause", reliabilityClause);
            metaElement = (RefObject)metaElements.get("ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause");
            if (metaElement == null) {
                System.err.println("Found no meta-element for ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause");
            }
            // Last proxy. After this put, both branches have produced the same CLASSES keys,
            // differing only in the meta-elements handed over.
            reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause = new ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl(this, metaElement);
            CLASSES.put("ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause", reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause);
        }
    }

    /**
     * This method allows to create instances under the class AvailabilityConditionClauseClass.
     */
    public AvailabilityConditionClauseClass getAvailabilityConditionClause() {
        // Returns the proxy the constructor built; nothing is created here. Repeated calls give
        // the same object, which holds a null meta-element if construction passed one.
        return availabilityConditionClause;
    }

    /**
     * This method allows to create instances under the class AvailabilityReportingAccuracyClauseClass.
     */
    public AvailabilityReportingAccuracyClauseClass getAvailabilityReportingAccuracyClause() {
        // This is the same object the constructor put into CLASSES under the name
        // AvailabilityReportingAccuracyClause.
        return availabilityReportingAccuracyClause;
    }

    /**
     * This method allows to create instances under the class ElectronicServiceClientDefinitionClass.
     */
    public ElectronicServiceClientDefinitionClass getElectronicServiceClientDefinition() {
        return electronicServiceClientDefinition;
    }

    /**
     * This method allows to create instances under the class ElectronicServiceDefinitionClass.
     */
    public ElectronicServiceDefinitionClass getElectronicServiceDefinition() {
        // extWriteToXMI reaches the proxies only through getters like this one, so what a getter
        // returns decides which objects get written.
        return electronicServiceDefinition;
    }

    /**
     * This method allows to create instances under the class ElectronicServiceInterfaceDefinitionClass.
     */
    public ElectronicServiceInterfaceDefinitionClass getElectronicServiceInterfaceDefinition() {
        return electronicServiceInterfaceDefinition;
    }

    /**
     * This method allows to create instances under the class FailureModeDefinitionClass.
     */
    public FailureModeDefinitionClass getFailureModeDefinition() {
        // The proxy is returned even when its class has no instances. A fully constructed package
        // never returns null here, because a new expression cannot yield null.
        return failureModeDefinition;
    }

    /**
     * This method allows to create instances under the class InformalFailureModeDefinitionClass.
     */
    public InformalFailureModeDefinitionClass getInformalFailureModeDefinition() {
        return informalFailureModeDefinition;
    }

    /**
     * This method allows to create instances under the class InformalUsageModeDefinitionClass.
     */
    public InformalUsageModeDefinitionClass getInformalUsageModeDefinition() {
        return informalUsageModeDefinition;
    }

    /**
     * This method allows to create instances under the class InputThroughputConditionClauseClass.
     */
    public InputThroughputConditionClauseClass getInputThroughputConditionClause() {
        return inputThroughputConditionClause;
    }

    /**
     * This method allows to create instances under the class OperationDefinitionClass.
     */
    public OperationDefinitionClass getOperationDefinition() {
        // There is no construction-state check. Once construction has finished, the value is fixed
        // for the life of the package.
        return operationDefinition;
    }

    /**
     * This method allows to create instances under the class ParameterDefinitionClass.
     */
    public ParameterDefinitionClass getParameterDefinition() {
        return parameterDefinition;
    }

    /**
     * This method allows to create instances under the class PermanentFixedAvailabilityReportingAccuracyClauseClass.
     */
    public PermanentFixedAvailabilityReportingAccuracyClauseClass getPermanentFixedAvailabilityReportingAccuracyClause() {
        return permanentFixedAvailabilityReportingAccuracyClause;
    }

    /**
     * This method allows to create instances under the class PermanentFixedServiceUsageRecordAccuracyClauseClass.
     */
    public PermanentFixedServiceUsageRecordAccuracyClauseClass getPermanentFixedServiceUsageRecordAccuracyClause() {
        return permanentFixedServiceUsageRecordAccuracyClause;
    }

    /**
     * This method allows to create instances under the class ReliabilityConditionClauseClass.
     */
    public ReliabilityConditionClauseClass getReliabilityConditionClause() {
        // Same pattern as the other getters: a plain field read with no copy, so every caller
        // shares one proxy.
        return reliabilityConditionClause;
    }

    /**
     * This method allows to create instances under the class ServiceUsageRecordAccuracyClauseClass.
     */
    public ServiceUsageRecordAccuracyClauseClass getServiceUsageRecordAccuracyClause() {
        return serviceUsageRecordAccuracyClause;
    }

    /**
     * This method allows to create instances under the class UsageModeDefinitionClass.
     */
    public UsageModeDefinitionClass getUsageModeDefinition() {
        return usageModeDefinition;
    }

    /**
     * This method allows to create instances under the class InputThroughputScheduledSlidingPenaltyClauseClass.
     */
    public InputThroughputScheduledSlidingPenaltyClauseClass getInputThroughputScheduledSlidingPenaltyClause() {
        // Returns the proxy created in the constructor's declaration-order sequence, shortly after
        // usageModeDefinition.
        return inputThroughputScheduledSlidingPenaltyClause;
    }

    /**
     * This method allows to create instances under the class FixedLatencyFailureModeDefinitionClass.
     */
    public FixedLatencyFailureModeDefinitionClass getFixedLatencyFailureModeDefinition() {
        return fixedLatencyFailureModeDefinition;
    }

    /**
     * This method allows to create instances under the class ReliabilityClauseClass.
     */
    public ReliabilityClauseClass getReliabilityClause() {
        return reliabilityClause;
    }

    /**
     * This method allows to create instances under the class ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseClass.
     */
    public ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseClass getReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause() {
        // Returns the last proxy in the declared order, the same object the constructor assigned
        // and registered.
        return reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause;
    }

    /**
     * This method allows to create instances under enumeration classes.
     * It returns an enumeration constant given an enumeration type and
     * an enumeration name (the combination is supposed to be unique).
     */
    public RefEnum refGetEnum(String enumName,
                               String name) {
        // Only the enumeration name ParameterKind is recognised, and the match is case-sensitive.
        // Because equals is called on enumName, a null enumName throws NullPointerException
        // instead of returning null.
        if (enumName.equals("ParameterKind")) {
            // Resolving the constant from name is left entirely to ParameterKindEnum.forName. This
            // method adds no handling of its own for an unknown constant name.
            return ParameterKindEnum.forName(name);
        }
        // Any other enumeration name yields null rather than an exception, so callers must check
        // the result.
        return null;
    }

    /**
     * Registers this package as extent listener of every contained class proxy.
     */
    protected void listenToExtent() {
        // This class never calls this method. It dereferences every field without checks, so it
        // must run only after the constructor has assigned them. Each proxy receives this package
        // as its extent listener, in declaration order.
        availabilityConditionClause.extAddClassExtentListener(this);
        availabilityReportingAccuracyClause.extAddClassExtentListener(this);
        electronicServiceClientDefinition.extAddClassExtentListener(this);
        electronicServiceDefinition.extAddClassExtentListener(this);
        electronicServiceInterfaceDefinition.extAddClassExtentListener(this);
        failureModeDefinition.extAddClassExtentListener(this);
        informalFailureModeDefinition.extAddClassExtentListener(this);
        informalUsageModeDefinition.extAddClassExtentListener(this);
        inputThroughputConditionClause.extAddClassExtentListener(this);
        operationDefinition.extAddClassExtentListener(this);
        parameterDefinition.extAddClassExtentListener(this);
        permanentFixedAvailabilityReportingAccuracyClause.extAddClassExtentListener(this);
        permanentFixedServiceUsageRecordAccuracyClause.extAddClassExtentListener(this);
        reliabilityConditionClause.extAddClassExtentListener(this);
        serviceUsageRecordAccuracyClause.extAddClassExtentListener(this);
        usageModeDefinition.extAddClassExtentListener(this);
        inputThroughputScheduledSlidingPenaltyClause.extAddClassExtentListener(this);
        fixedLatencyFailureModeDefinition.extAddClassExtentListener(this);
        reliabilityClause.extAddClassExtentListener(this);
        // A proxy left off this list would still exist and sit in CLASSES, but it would not have
        // this package registered as its listener.
        reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause.extAddClassExtentListener(this);
    }

    /**
     * Writes all instances of the contained classes below the given XMI element.
     */
    public void extWriteToXMI(Element parent) {
	    // The getter result is assigned to ExtClass without a cast, which compiles only because
	    // each Class interface returned by the getters is a subtype of ExtClass. That gives access
	    // to refAllOfClass and the three-argument extWriteToXMI used below.
	    ExtClass availabilityConditionClauseExtClass = getAvailabilityConditionClause();
        // A null result is treated like an empty one: nothing is written for this class, and the
        // method moves on to the next.
        Collection availabilityConditionClauseObjects = availabilityConditionClauseExtClass.refAllOfClass();
        if (availabilityConditionClauseObjects != null) {
            Iterator it = availabilityConditionClauseObjects.iterator();
            while (it.hasNext()) {
                // The cast requires every object from refAllOfClass to be an
                // AvailabilityConditionClause_Impl. Any other object throws ClassCastException
                // after earlier objects were already written under parent, leaving partial output.
                // Every object is written directly below the same parent.
                availabilityConditionClauseExtClass.extWriteToXMI((AvailabilityConditionClause_Impl)it.next(), parent, false);
            }
        }
	    // Output order is fixed: all objects of one class, then all of the next, in declaration
	    // order. Within a class, the order is whatever the collection's iterator yields. Example:
	    // two ReliabilityClause objects and one ParameterDefinition object put the
	    // ParameterDefinition output first, since its block comes earlier.
	    ExtClass availabilityReportingAccuracyClauseExtClass = getAvailabilityReportingAccuracyClause();
        Collection availabilityReportingAccuracyClauseObjects = availabilityReportingAccuracyClauseExtClass.refAllOfClass();
        if (availabilityReportingAccuracyClauseObjects != null) {
            Iterator it = availabilityReportingAccuracyClauseObjects.iterator();
            while (it.hasNext()) {
                availabilityReportingAccuracyClauseExtClass.extWriteToXMI((AvailabilityReportingAccuracyClause_Impl)it.next(), parent, false);
            }
        }
	    ExtClass electronicServiceClientDefinitionExtClass = getElectronicServiceClientDefinition();
        Collection electronicServiceClientDefinitionObjects = electronicServiceClientDefinitionExtClass.refAllOfClass();
        if (electronicServiceClientDefinitionObjects != null) {
            Iterator it = electronicServiceClientDefinitionObjects.iterator();
            while (it.hasNext()) {
                electronicServiceClientDefinitionExtClass.extWriteToXMI((ElectronicServiceClientDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass electronicServiceDefinitionExtClass = getElectronicServiceDefinition();
        Collection electronicServiceDefinitionObjects = electronicServiceDefinitionExtClass.refAllOfClass();
        if (electronicServiceDefinitionObjects != null) {
            Iterator it = electronicServiceDefinitionObjects.iterator();
            while (it.hasNext()) {
                electronicServiceDefinitionExtClass.extWriteToXMI((ElectronicServiceDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass electronicServiceInterfaceDefinitionExtClass = getElectronicServiceInterfaceDefinition();
        Collection electronicServiceInterfaceDefinitionObjects = electronicServiceInterfaceDefinitionExtClass.refAllOfClass();
        if (electronicServiceInterfaceDefinitionObjects != null) {
            Iterator it = electronicServiceInterfaceDefinitionObjects.iterator();
            while (it.hasNext()) {
                electronicServiceInterfaceDefinitionExtClass.extWriteToXMI((ElectronicServiceInterfaceDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass failureModeDefinitionExtClass = getFailureModeDefinition();
        Collection failureModeDefinitionObjects = failureModeDefinitionExtClass.refAllOfClass();
        if (failureModeDefinitionObjects != null) {
            Iterator it = failureModeDefinitionObjects.iterator();
            while (it.hasNext()) {
                failureModeDefinitionExtClass.extWriteToXMI((FailureModeDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass informalFailureModeDefinitionExtClass = getInformalFailureModeDefinition();
        Collection informalFailureModeDefinitionObjects = informalFailureModeDefinitionExtClass.refAllOfClass();
        if (informalFailureModeDefinitionObjects != null) {
            Iterator it = informalFailureModeDefinitionObjects.iterator();
            while (it.hasNext()) {
                informalFailureModeDefinitionExtClass.extWriteToXMI((InformalFailureModeDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass informalUsageModeDefinitionExtClass = getInformalUsageModeDefinition();
        Collection informalUsageModeDefinitionObjects = informalUsageModeDefinitionExtClass.refAllOfClass();
        if (informalUsageModeDefinitionObjects != null) {
            Iterator it = informalUsageModeDefinitionObjects.iterator();
            while (it.hasNext()) {
                informalUsageModeDefinitionExtClass.extWriteToXMI((InformalUsageModeDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass inputThroughputConditionClauseExtClass = getInputThroughputConditionClause();
        Collection inputThroughputConditionClauseObjects = inputThroughputConditionClauseExtClass.refAllOfClass();
        if (inputThroughputConditionClauseObjects != null) {
            Iterator it = inputThroughputConditionClauseObjects.iterator();
            while (it.hasNext()) {
                inputThroughputConditionClauseExtClass.extWriteToXMI((InputThroughputConditionClause_Impl)it.next(), parent, false);
            }
        }
	    // Every block follows the same steps: fetch the proxy, ask for its objects, skip a null
	    // collection, then cast and write each object under parent.
	    ExtClass operationDefinitionExtClass = getOperationDefinition();
        Collection operationDefinitionObjects = operationDefinitionExtClass.refAllOfClass();
        if (operationDefinitionObjects != null) {
            Iterator it = operationDefinitionObjects.iterator();
            while (it.hasNext()) {
                operationDefinitionExtClass.extWriteToXMI((OperationDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass parameterDefinitionExtClass = getParameterDefinition();
        Collection parameterDefinitionObjects = parameterDefinitionExtClass.refAllOfClass();
        if (parameterDefinitionObjects != null) {
            Iterator it = parameterDefinitionObjects.iterator();
            while (it.hasNext()) {
                parameterDefinitionExtClass.extWriteToXMI((ParameterDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass permanentFixedAvailabilityReportingAccuracyClauseExtClass = getPermanentFixedAvailabilityReportingAccuracyClause();
        Collection permanentFixedAvailabilityReportingAccuracyClauseObjects = permanentFixedAvailabilityReportingAccuracyClauseExtClass.refAllOfClass();
        if (permanentFixedAvailabilityReportingAccuracyClauseObjects != null) {
            Iterator it = permanentFixedAvailabilityReportingAccuracyClauseObjects.iterator();
            while (it.hasNext()) {
                permanentFixedAvailabilityReportingAccuracyClauseExtClass.extWriteToXMI((PermanentFixedAvailabilityReportingAccuracyClause_Impl)it.next(), parent, false);
            }
        }
	    ExtClass permanentFixedServiceUsageRecordAccuracyClauseExtClass = getPermanentFixedServiceUsageRecordAccuracyClause();
        Collection permanentFixedServiceUsageRecordAccuracyClauseObjects = permanentFixedServiceUsageRecordAccuracyClauseExtClass.refAllOfClass();
        if (permanentFixedServiceUsageRecordAccuracyClauseObjects != null) {
            Iterator it = permanentFixedServiceUsageRecordAccuracyClauseObjects.iterator();
            while (it.hasNext()) {
                permanentFixedServiceUsageRecordAccuracyClauseExtClass.extWriteToXMI((PermanentFixedServiceUsageRecordAccuracyClause_Impl)it.next(), parent, false);
            }
        }
	    ExtClass reliabilityConditionClauseExtClass = getReliabilityConditionClause();
        Collection reliabilityConditionClauseObjects = reliabilityConditionClauseExtClass.refAllOfClass();
        if (reliabilityConditionClauseObjects != null) {
            Iterator it = reliabilityConditionClauseObjects.iterator();
            while (it.hasNext()) {
                reliabilityConditionClauseExtClass.extWriteToXMI((ReliabilityConditionClause_Impl)it.next(), parent, false);
            }
        }
	    ExtClass serviceUsageRecordAccuracyClauseExtClass = getServiceUsageRecordAccuracyClause();
        Collection serviceUsageRecordAccuracyClauseObjects = serviceUsageRecordAccuracyClauseExtClass.refAllOfClass();
        if (serviceUsageRecordAccuracyClauseObjects != null) {
            Iterator it = serviceUsageRecordAccuracyClauseObjects.iterator();
            while (it.hasNext()) {
                serviceUsageRecordAccuracyClauseExtClass.extWriteToXMI((ServiceUsageRecordAccuracyClause_Impl)it.next(), parent, false);
            }
        }
	    // Writing goes through the proxy rather than the object, so each class's proxy controls
	    // how its own instances appear below parent.
	    ExtClass usageModeDefinitionExtClass = getUsageModeDefinition();
        Collection usageModeDefinitionObjects = usageModeDefinitionExtClass.refAllOfClass();
        if (usageModeDefinitionObjects != null) {
            Iterator it = usageModeDefinitionObjects.iterator();
            while (it.hasNext()) {
                usageModeDefinitionExtClass.extWriteToXMI((UsageModeDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass inputThroughputScheduledSlidingPenaltyClauseExtClass = getInputThroughputScheduledSlidingPenaltyClause();
        Collection inputThroughputScheduledSlidingPenaltyClauseObjects = inputThroughputScheduledSlidingPenaltyClauseExtClass.refAllOfClass();
        if (inputThroughputScheduledSlidingPenaltyClauseObjects != null) {
            Iterator it = inputThroughputScheduledSlidingPenaltyClauseObjects.iterator();
            while (it.hasNext()) {
                inputThroughputScheduledSlidingPenaltyClauseExtClass.extWriteToXMI((InputThroughputScheduledSlidingPenaltyClause_Impl)it.next(), parent, false);
            }
        }
	    ExtClass fixedLatencyFailureModeDefinitionExtClass = getFixedLatencyFailureModeDefinition();
        Collection fixedLatencyFailureModeDefinitionObjects = fixedLatencyFailureModeDefinitionExtClass.refAllOfClass();
        if (fixedLatencyFailureModeDefinitionObjects != null) {
            Iterator it = fixedLatencyFailureModeDefinitionObjects.iterator();
            while (it.hasNext()) {
                fixedLatencyFailureModeDefinitionExtClass.extWriteToXMI((FixedLatencyFailureModeDefinition_Impl)it.next(), parent, false);
            }
        }
	    ExtClass reliabilityClauseExtClass = getReliabilityClause();
        Collection reliabilityClauseObjects = reliabilityClauseExtClass.refAllOfClass();
        if (reliabilityClauseObjects != null) {
            Iterator it = reliabilityClauseObjects.iterator();
            while (it.hasNext()) {
                reliabilityClauseExtClass.extWriteToXMI((ReliabilityClause_Impl)it.next(), parent, false);
            }
        }
	    // Final class. After its loop the method adds nothing else to parent, so any enclosing
	    // element has to come from the caller.
	    ExtClass reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseExtClass = getReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause();
        Collection reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseObjects = reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseExtClass.refAllOfClass();
        if (reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseObjects != null) {
            Iterator it = reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseObjects.iterator();
            while (it.hasNext()) {
                reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseExtClass.extWriteToXMI((ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl)it.next(), parent, false);
            }
        }
    }

    /**
     * Collects the constraint errors of all contained classes; null if there are none.
     */
    public java.util.Collection refVerifyConstraints(boolean deepVerify) {
         // Errors from all proxies are pooled into one list, in declaration order. addAll copies
         // the elements, so the result does not change if a proxy's returned collection changes
         // later.
         ArrayList allErrors = new ArrayList();

        // deepVerify is passed unchanged to every proxy, and this method gives it no meaning of
        // its own.
        java.util.Collection availabilityConditionClauseErrors = availabilityConditionClause.refVerifyConstraints(deepVerify);
        // A proxy reporting null is skipped, which matches this method's own convention of
        // returning null when there are no errors.
        if (availabilityConditionClauseErrors != null) {
            allErrors.addAll(availabilityConditionClauseErrors);
        }
        java.util.Collection availabilityReportingAccuracyClauseErrors = availabilityReportingAccuracyClause.refVerifyConstraints(deepVerify);
        if (availabilityReportingAccuracyClauseErrors != null) {
            allErrors.addAll(availabilityReportingAccuracyClauseErrors);
        }
        java.util.Collection electronicServiceClientDefinitionErrors = electronicServiceClientDefinition.refVerifyConstraints(deepVerify);
        if (electronicServiceClientDefinitionErrors != null) {
            allErrors.addAll(electronicServiceClientDefinitionErrors);
        }
        java.util.Collection electronicServiceDefinitionErrors = electronicServiceDefinition.refVerifyConstraints(deepVerify);
        if (electronicServiceDefinitionErrors != null) {
            allErrors.addAll(electronicServiceDefinitionErrors);
        }
        java.util.Collection electronicServiceInterfaceDefinitionErrors = electronicServiceInterfaceDefinition.refVerifyConstraints(deepVerify);
        if (electronicServiceInterfaceDefinitionErrors != null) {
            allErrors.addAll(electronicServiceInterfaceDefinitionErrors);
        }
        java.util.Collection failureModeDefinitionErrors = failureModeDefinition.refVerifyConstraints(deepVerify);
        if (failureModeDefinitionErrors != null) {
            allErrors.addAll(failureModeDefinitionErrors);
        }
        java.util.Collection informalFailureModeDefinitionErrors = informalFailureModeDefinition.refVerifyConstraints(deepVerify);
        if (informalFailureModeDefinitionErrors != null) {
            allErrors.addAll(informalFailureModeDefinitionErrors);
        }
        java.util.Collection informalUsageModeDefinitionErrors = informalUsageModeDefinition.refVerifyConstraints(deepVerify);
        if (informalUsageModeDefinitionErrors != null) {
            allErrors.addAll(informalUsageModeDefinitionErrors);
        }
        java.util.Collection inputThroughputConditionClauseErrors = inputThroughputConditionClause.refVerifyConstraints(deepVerify);
        if (inputThroughputConditionClauseErrors != null) {
            allErrors.addAll(inputThroughputConditionClauseErrors);
        }
        java.util.Collection operationDefinitionErrors = operationDefinition.refVerifyConstraints(deepVerify);
        if (operationDefinitionErrors != null) {
            allErrors.addAll(operationDefinitionErrors);
        }
        java.util.Collection parameterDefinitionErrors = parameterDefinition.refVerifyConstraints(deepVerify);
        if (parameterDefinitionErrors != null) {
            allErrors.addAll(parameterDefinitionErrors);
        }
        java.util.Collection permanentFixedAvailabilityReportingAccuracyClauseErrors = permanentFixedAvailabilityReportingAccuracyClause.refVerifyConstraints(deepVerify);
        if (permanentFixedAvailabilityReportingAccuracyClauseErrors != null) {
            allErrors.addAll(permanentFixedAvailabilityReportingAccuracyClauseErrors);
        }
        java.util.Collection permanentFixedServiceUsageRecordAccuracyClauseErrors = permanentFixedServiceUsageRecordAccuracyClause.refVerifyConstraints(deepVerify);
        if (permanentFixedServiceUsageRecordAccuracyClauseErrors != null) {
            allErrors.addAll(permanentFixedServiceUsageRecordAccuracyClauseErrors);
        }
        java.util.Collection reliabilityConditionClauseErrors = reliabilityConditionClause.refVerifyConstraints(deepVerify);
        if (reliabilityConditionClauseErrors != null) {
            allErrors.addAll(reliabilityConditionClauseErrors);
        }
        java.util.Collection serviceUsageRecordAccuracyClauseErrors = serviceUsageRecordAccuracyClause.refVerifyConstraints(deepVerify);
        if (serviceUsageRecordAccuracyClauseErrors != null) {
            allErrors.addAll(serviceUsageRecordAccuracyClauseErrors);
        }
        java.util.Collection usageModeDefinitionErrors = usageModeDefinition.refVerifyConstraints(deepVerify);
        if (usageModeDefinitionErrors != null) {
            allErrors.addAll(usageModeDefinitionErrors);
        }
        java.util.Collection inputThroughputScheduledSlidingPenaltyClauseErrors = inputThroughputScheduledSlidingPenaltyClause.refVerifyConstraints(deepVerify);
        if (inputThroughputScheduledSlidingPenaltyClauseErrors != null) {
            allErrors.addAll(inputThroughputScheduledSlidingPenaltyClauseErrors);
        }
        java.util.Collection fixedLatencyFailureModeDefinitionErrors = fixedLatencyFailureModeDefinition.refVerifyConstraints(deepVerify);
        if (fixedLatencyFailureModeDefinitionErrors != null) {
            allErrors.addAll(fixedLatencyFailureModeDefinitionErrors);
        }
        java.util.Collection reliabilityClauseErrors = reliabilityClause.refVerifyConstraints(deepVerify);
        if (reliabilityClauseErrors != null) {
            allErrors.addAll(reliabilityClauseErrors);
        }
        // Last proxy checked. Its errors, if any, end up at the tail of the combined list.
        java.util.Collection reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseErrors = reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause.refVerifyConstraints(deepVerify);
        if (reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseErrors != null) {
            allErrors.addAll(reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseErrors);
        }

        // Null, not an empty list, signals that no errors were found, so callers must null-check.
        // Example: if the first proxy reports 1 error, the second reports null and the third
        // reports 2, with all others null, the result holds 3 errors in that order. If every proxy
        // returns null or an empty collection, the result is null.
        return allErrors.isEmpty()
            ? null
            : allErrors;
    }
}
