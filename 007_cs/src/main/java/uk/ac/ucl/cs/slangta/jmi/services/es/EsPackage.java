/*
 * Groups the class proxies of this package, one getter per kind of object. Each getter returns the
 * matching factory interface, such as getOperation returning OperationClass, whose createOperation
 * then builds Operation instances.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;

public interface EsPackage
    extends ExtPackage {

    BugFixReportClass getBugFixReport();

    BugReportClass getBugReport();

    ElectronicServiceClientClass getElectronicServiceClient();

    ElectronicServiceInterfaceClass getElectronicServiceInterface();

    OperationClass getOperation();

    ParameterClass getParameter();

    ParameterValueClass getParameterValue();

    ParameterRecordClass getParameterRecord();

    ServiceRequestClass getServiceRequest();

    ServiceResponseClass getServiceResponse();

    ServiceUsageRecordClass getServiceUsageRecord();

}
