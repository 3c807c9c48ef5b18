/*
 * Implements the JMI package for the "es" metamodel. It builds eleven class proxies, registers
 * each under its classifier name in the inherited CLASSES map, and hands them out through typed
 * getters. The constructor has two branches. When no meta-object is attached, every proxy gets a
 * null meta-element. Otherwise each proxy's meta-element is looked up by name among the
 * MOFPackage's owned types and nested packages. Extent listening, XMI writing and constraint
 * checking each visit the same eleven proxies in the same order. The constructor must therefore
 * have filled every field before any of those methods runs.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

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
import uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReportClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugReportClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClientClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterfaceClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.EsPackage;
import uk.ac.ucl.cs.slangta.jmi.services.es.OperationClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecordClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValueClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequestClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponseClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecordClass;

public class Es_PackageImpl extends ExtPackageImpl implements EsPackage {

	//All package-level classifiers
	private BugFixReport_ClassImpl bugFixReport;
	/**
	 * Each proxy field is assigned once, in whichever constructor branch runs, and is not
	 * reassigned anywhere else in the class. The methods below dereference these fields without
	 * null checks.
	 */
	private BugReport_ClassImpl bugReport;
	private ElectronicServiceClient_ClassImpl electronicServiceClient;
	private ElectronicServiceInterface_ClassImpl electronicServiceInterface;
	private Operation_ClassImpl operation;
	private Parameter_ClassImpl parameter;
	private ParameterValue_ClassImpl parameterValue;
	private ParameterRecord_ClassImpl parameterRecord;
	private ServiceRequest_ClassImpl serviceRequest;
	private ServiceResponse_ClassImpl serviceResponse;
	private ServiceUsageRecord_ClassImpl serviceUsageRecord;
	
	/**
	 * Passes a null immediate package to the two-argument constructor, so the package is built
	 * with no enclosing package.
	 */
	public Es_PackageImpl(RefObject metaObject) {
		this(null, metaObject);
	}

	/**
	 * The superclass constructor runs first. META_OBJECT, which the branch below tests, is
	 * inherited and is read only after that call returns.
	 */
	public Es_PackageImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		
		// With no meta-object there is nothing to look up, so each proxy is created with a null
		// meta-element.
		if (META_OBJECT == null) {
			//No meta-object attached.
			//Instantiate all classifiers.
			bugFixReport = new BugFixReport_ClassImpl(this, null);
			// These CLASSES keys are the same strings the other branch uses for its lookups, so
			// both branches register identical names.
			CLASSES.put("BugFixReport", bugFixReport);
			bugReport = new BugReport_ClassImpl(this, null);
			CLASSES.put("BugReport", bugReport);
			electronicServiceClient = new ElectronicServiceClient_ClassImpl(this, null);
			CLASSES.put("ElectronicServiceClient", electronicServiceClient);
			electronicServiceInterface = new ElectronicServiceInterface_ClassImpl(this, null);
			CLASSES.put("ElectronicServiceInterface", electronicServiceInterface);
			operation = new Operation_ClassImpl(this, null);
			CLASSES.put("Operation", operation);
			parameter = new Parameter_ClassImpl(this, null);
			CLASSES.put("Parameter", parameter);
			parameterValue = new ParameterValue_ClassImpl(this, null);
			CLASSES.put("ParameterValue", parameterValue);
			parameterRecord = new ParameterRecord_ClassImpl(this, null);
			CLASSES.put("ParameterRecord", parameterRecord);
			serviceRequest = new ServiceRequest_ClassImpl(this, null);
			CLASSES.put("ServiceRequest", serviceRequest);
			serviceResponse = new ServiceResponse_ClassImpl(this, null);
			CLASSES.put("ServiceResponse", serviceResponse);
			serviceUsageRecord = new ServiceUsageRecord_ClassImpl(this, null);
			CLASSES.put("ServiceUsageRecord", serviceUsageRecord);
		}else{
			//The instance of Es-package has also the meta-module attached

			//Retrieve all elements that might be inside this package
			HashMap metaElements = new HashMap();
			// A non-null meta-object is cast to MOFPackage. A meta-object of any other type throws
			// ClassCastException here, before any proxy exists.
			MOFPackage ns = (MOFPackage) META_OBJECT;
			
			// Owned types are indexed by name and null entries are skipped. If two types share a
			// name, the one iterated later replaces the earlier one in the map.
			Collection owned = ns.getOwnedType();
			RefObject metaElement = null;
			//Add all owned types to the meta-element map.			
			if (owned != null){
				Iterator it = owned.iterator();
				while(it.hasNext()){
					Type type = (Type) it.next();
					if (type != null){
						metaElements.put(type.getName(), type);
					}
				}
			}
			//Add all nested packages to the meta-element map.
			Collection nestedPackages = ns.getNestedPackage();
			// Nested packages go into the same map after the types. A nested package whose name
			// matches an owned type therefore replaces that type's entry.
			if (nestedPackages != null){
				Iterator it = nestedPackages.iterator();
				while(it.hasNext()){
					MOFPackage nested = (MOFPackage) it.next();
					if (nested != null){
						metaElements.put(nested.getName(), nested);
					}
				}
			}
			//Instantiate all classifiers.
			metaElement = (RefObject)metaElements.get("BugFixReport");
			// A name with no matching meta-element is only reported on standard error.
			// Construction does not stop, and the proxy is built with a null meta-element, just as
			// in the detached branch. Each of the ten lookups that follow handles a missing name
			// the same way.
			if (metaElement == null) System.err.println("Found no meta-element for " + "BugFixReport");
			// The map value is cast to RefObject before being passed in. Both Type and MOFPackage
			// values come from the metamodel, so either can be handed to a proxy if its name
			// matches.
			bugFixReport = new BugFixReport_ClassImpl(this, metaElement);
			CLASSES.put("BugFixReport", bugFixReport);
			metaElement = (RefObject)metaElements.get("BugReport");
			if (metaElement == null) System.err.println("Found no meta-element for " + "BugReport");
			bugReport = new BugReport_ClassImpl(this, metaElement);
			CLASSES.put("BugReport", bugReport);
			metaElement = (RefObject)metaElements.get("ElectronicServiceClient");
			if (metaElement == null) System.err.println("Found no meta-element for " + "ElectronicServiceClient");
			electronicServiceClient = new ElectronicServiceClient_ClassImpl(this, metaElement);
			CLASSES.put("ElectronicServiceClient", electronicServiceClient);
			metaElement = (RefObject)metaElements.get("ElectronicServiceInterface");
			if (metaElement == null) System.err.println("Found no meta-element for " + "ElectronicServiceInterface");
			electronicServiceInterface = new ElectronicServiceInterface_ClassImpl(this, metaElement);
			CLASSES.put("ElectronicServiceInterface", electronicServiceInterface);
			metaElement = (RefObject)metaElements.get("Operation");
			if (metaElement == null) System.err.println("Found no meta-element for " + "Operation");
			operation = new Operation_ClassImpl(this, metaElement);
			CLASSES.put("Operation", operation);
			metaElement = (RefObject)metaElements.get("Parameter");
			if (metaElement == null) System.err.println("Found no meta-element for " + "Parameter");
			parameter = new Parameter_ClassImpl(this, metaElement);
			CLASSES.put("Parameter", parameter);
			metaElement = (RefObject)metaElements.get("ParameterValue");
			if (metaElement == null) System.err.println("Found no meta-element for " + "ParameterValue");
			parameterValue = new ParameterValue_ClassImpl(this, metaElement);
			CLASSES.put("ParameterValue", parameterValue);
			metaElement = (RefObject)metaElements.get("ParameterRecord");
			if (metaElement == null) System.err.println("Found no meta-element for " + "ParameterRecord");
			parameterRecord = new ParameterRecord_ClassImpl(this, metaElement);
			CLASSES.put("ParameterRecord", parameterRecord);
			metaElement = (RefObject)metaElements.get("ServiceRequest");
			if (metaElement == null) System.err.println("Found no meta-element for " + "ServiceRequest");
			serviceRequest = new ServiceRequest_ClassImpl(this, metaElement);
			CLASSES.put("ServiceRequest", serviceRequest);
			metaElement = (RefObject)metaElements.get("ServiceResponse");
			if (metaElement == null) System.err.println("Found no meta-element for " + "ServiceResponse");
			serviceResponse = new ServiceResponse_ClassImpl(this, metaElement);
			CLASSES.put("ServiceResponse", serviceResponse);
			metaElement = (RefObject)metaElements.get("ServiceUsageRecord");
			if (metaElement == null) System.err.println("Found no meta-element for " + "ServiceUsageRecord");
			serviceUsageRecord = new ServiceUsageRecord_ClassImpl(this, metaElement);
			CLASSES.put("ServiceUsageRecord", serviceUsageRecord);
		}
	}

	/**
	 * Returns the proxy created in the constructor. The same holds for every getter below, and
	 * extWriteToXMI reaches the proxies only through these getters.
	 */
	public BugFixReportClass getBugFixReport() {
			return bugFixReport;
	}

	public BugReportClass getBugReport() {
			return bugReport;
	}

	public ElectronicServiceClientClass getElectronicServiceClient() {
			return electronicServiceClient;
	}

	public ElectronicServiceInterfaceClass getElectronicServiceInterface() {
			return electronicServiceInterface;
	}

	public OperationClass getOperation() {
			return operation;
	}

	public ParameterClass getParameter() {
			return parameter;
	}

	public ParameterValueClass getParameterValue() {
			return parameterValue;
	}

	public ParameterRecordClass getParameterRecord() {
			return parameterRecord;
	}

	public ServiceRequestClass getServiceRequest() {
			return serviceRequest;
	}

	public ServiceResponseClass getServiceResponse() {
			return serviceResponse;
	}

	public ServiceUsageRecordClass getServiceUsageRecord() {
			return serviceUsageRecord;
	}

	
	
	/**
	 * Registers this package as an extent listener on all eleven proxies. The fields must already
	 * be set by the constructor, because a null field would throw NullPointerException here.
	 */
	@Override
	protected void listenToExtent() {
		bugFixReport.extAddClassExtentListener(this);
		bugReport.extAddClassExtentListener(this);
		electronicServiceClient.extAddClassExtentListener(this);
		electronicServiceInterface.extAddClassExtentListener(this);
		operation.extAddClassExtentListener(this);
		parameter.extAddClassExtentListener(this);
		parameterValue.extAddClassExtentListener(this);
		parameterRecord.extAddClassExtentListener(this);
		serviceRequest.extAddClassExtentListener(this);
		serviceResponse.extAddClassExtentListener(this);
		serviceUsageRecord.extAddClassExtentListener(this);
	}

	
	//No enums in this package.
	public RefEnum refGetEnum(String enumName, String name){
		// Always returns null, whatever enum name and literal name are given.
		return null;
	}
	
	/**
	 * Writes every instance of every class in the package under the given parent element, one
	 * class at a time in the same order as the fields. Each class proxy writes its own instances.
	 * A false third argument is passed on every call.
	 */
	public void extWriteToXMI(Element parent) {
		ExtClass classExt;
		Collection objects;
		Iterator it;
		
		// The typed getter result is cast to ExtClass so that refAllOfClass and extWriteToXMI are
		// available. If refAllOfClass returns null, the class is skipped and writing goes on with
		// the next one.
		classExt = (ExtClass) getBugFixReport();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				// Each element is cast to the concrete implementation class before writing. An
				// element of any other runtime type would throw ClassCastException, and classes
				// later in the order would not be written.
				classExt.extWriteToXMI((BugFixReport_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getBugReport();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((BugReport_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getElectronicServiceClient();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((ElectronicServiceClient_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getElectronicServiceInterface();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((ElectronicServiceInterface_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getOperation();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((Operation_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getParameter();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((Parameter_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getParameterValue();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((ParameterValue_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getParameterRecord();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((ParameterRecord_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getServiceRequest();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((ServiceRequest_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getServiceResponse();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((ServiceResponse_Impl) it.next(), parent, false);
			}
		}
		
		classExt = (ExtClass) getServiceUsageRecord();				
		objects = classExt.refAllOfClass();
		if (objects != null){
			it = objects.iterator();
			while(it.hasNext()){
				classExt.extWriteToXMI((ServiceUsageRecord_Impl) it.next(), parent, false);
			}
		}
		
	}

	/**
	 * Asks each proxy to verify its constraints, passing deepVerify through unchanged, and appends
	 * whatever each returns, ignoring null results. Errors stay grouped by class in field order.
	 * For example, if bugReport returns 2 errors, operation returns 1 and all others return null,
	 * the result is a list of 3 with bugReport's two errors first.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();
		Collection allCaughtErrors = null;		
		allCaughtErrors = bugFixReport.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = bugReport.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = electronicServiceClient.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = electronicServiceInterface.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = operation.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = parameter.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = parameterValue.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = parameterRecord.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = serviceRequest.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = serviceResponse.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		allCaughtErrors = serviceUsageRecord.refVerifyConstraints(deepVerify);
		if (allCaughtErrors != null) allErrors.addAll(allCaughtErrors);
		// When no proxy reported anything, the method returns null rather than an empty list.
		// Callers must handle null as meaning no errors.
		return allErrors.isEmpty() ? null : allErrors;
	}

}
