/*
 * Builds the services package. One class proxy is created for each of nine model classes, plus a
 * nested es package, and each is registered by name in CLASSES or PACKAGES and exposed through
 * typed getters. Without a package meta-object, every proxy is built with null metadata. Otherwise
 * each proxy's metadata is looked up by name among the package's owned types and nested packages.
 * XMI writing and constraint checking walk the nine proxies in a fixed order and then pass to es.
 * listenToExtent subscribes this package to all of them and relies on the constructor having set
 * every field.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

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
import uk.ac.ucl.cs.slangta.jmi.impl.services.es.Es_PackageImpl;
import uk.ac.ucl.cs.slangta.jmi.services.AccountClass;
import uk.ac.ucl.cs.slangta.jmi.services.AdministrationClass;
import uk.ac.ucl.cs.slangta.jmi.services.EventClass;
import uk.ac.ucl.cs.slangta.jmi.services.EvidenceClass;
import uk.ac.ucl.cs.slangta.jmi.services.PartyClass;
import uk.ac.ucl.cs.slangta.jmi.services.ReportClass;
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecordClass;
import uk.ac.ucl.cs.slangta.jmi.services.ServicesPackage;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReportClass;
import uk.ac.ucl.cs.slangta.jmi.services.ViolationClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.EsPackage;

public class Services_PackageImpl extends ExtPackageImpl implements ServicesPackage {

    /*-------------------------------------*/
    /* Constructor*/
    /*-------------------------------------*/
    public Services_PackageImpl(RefObject metaObject) {
        // A null immediate package makes this a top-level package.
        this((RefPackageImpl)null, metaObject);            //no immediate package
    }

    public Services_PackageImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);

        //initialize classes and packages

        //if reflective layer is used without any meta-objects
        if (META_OBJECT == null) {
            // Reflective-only mode: every proxy and the es package receive a null meta-object.
            accountClass = new Account_ClassImpl(this, null);
            CLASSES.put("Account", accountClass);

            administrationClass = new Administration_ClassImpl(this, null);
            CLASSES.put("Administration", administrationClass);

            eventClass = new Event_ClassImpl(this, null);
            // Report instances get their Event delegate by looking up "Event" in this package, so
            // the Event proxy must stay registered under exactly that name.
            CLASSES.put("Event", eventClass);

            evidenceClass = new Evidence_ClassImpl(this, null);
            CLASSES.put("Evidence", evidenceClass);

            partyClass = new Party_ClassImpl(this, null);
            CLASSES.put("Party", partyClass);

            reportClass = new Report_ClassImpl(this, null);
            CLASSES.put("Report", reportClass);

            reportRecordClass = new ReportRecord_ClassImpl(this, null);
            CLASSES.put("ReportRecord", reportRecordClass);

            terminationReportClass = new TerminationReport_ClassImpl(this, null);
            CLASSES.put("TerminationReport", terminationReportClass);

            violationClass = new Violation_ClassImpl(this, null);
            CLASSES.put("Violation", violationClass);

            esPackage = new Es_PackageImpl(this, null);
            PACKAGES.put("es", esPackage);

        }
        //initialize with meta-objects
        else {
            // Types and nested packages share one name-to-element map. A nested package with the
            // same name as a type replaces it, because nested packages are added second.
            HashMap metaElements = new HashMap();
            MOFPackage metaPackage = (MOFPackage) META_OBJECT;
            Collection ownedTypes = metaPackage.getOwnedType();
            RefObject metaElement = null;
            if (ownedTypes != null) {
                Iterator it = ownedTypes.iterator();
                while (it.hasNext()){
                    Type type = (Type) it.next();
                    // Null entries are skipped, and a repeated name keeps the last element seen.
                    if (type != null) metaElements.put(type.getName(), type);
                }
            }
            Collection nestedPackages = metaPackage.getNestedPackage();
            if (nestedPackages != null) {
                Iterator it = nestedPackages.iterator();
                while (it.hasNext()){
                    MOFPackage nested = (MOFPackage) it.next();
                    if (nested != null) metaElements.put(nested.getName(), nested);
                }
            }

            metaElement = (RefObject) metaElements.get("Account");
            // A missing element is only logged to standard error. The proxy is still built and
            // registered, with a null meta-object.
            if (metaElement == null) System.err.println("Found no meta-element for Account");
            accountClass  = new Account_ClassImpl(this, metaElement);
            CLASSES.put("Account", accountClass);

            metaElement = (RefObject) metaElements.get("Administration");
            if (metaElement == null) System.err.println("Found no meta-element for Administration");
            administrationClass  = new Administration_ClassImpl(this, metaElement);
            CLASSES.put("Administration", administrationClass);

            metaElement = (RefObject) metaElements.get("Event");
            if (metaElement == null) System.err.println("Found no meta-element for Event");
            eventClass  = new Event_ClassImpl(this, metaElement);
            CLASSES.put("Event", eventClass);

            metaElement = (RefObject) metaElements.get("Evidence");
            if (metaElement == null) System.err.println("Found no meta-element for Evidence");
            evidenceClass  = new Evidence_ClassImpl(this, metaElement);
            CLASSES.put("Evidence", evidenceClass);

            metaElement = (RefObject) metaElements.get("Party");
            if (metaElement == null) System.err.println("Found no meta-element for Party");
            partyClass  = new Party_ClassImpl(this, metaElement);
            CLASSES.put("Party", partyClass);

            metaElement = (RefObject) metaElements.get("Report");
            if (metaElement == null) System.err.println("Found no meta-element for Report");
            reportClass  = new Report_ClassImpl(this, metaElement);
            CLASSES.put("Report", reportClass);

            metaElement = (RefObject) metaElements.get("ReportRecord");
            if (metaElement == null) System.err.println("Found no meta-element for ReportRecord");
            reportRecordClass  = new ReportRecord_ClassImpl(this, metaElement);
            CLASSES.put("ReportRecord", reportRecordClass);

            metaElement = (RefObject) metaElements.get("TerminationReport");
            if (metaElement == null) System.err.println("Found no meta-element for TerminationReport");
            terminationReportClass  = new TerminationReport_ClassImpl(this, metaElement);
            CLASSES.put("TerminationReport", terminationReportClass);

            metaElement = (RefObject) metaElements.get("Violation");
            if (metaElement == null) System.err.println("Found no meta-element for Violation");
            violationClass  = new Violation_ClassImpl(this, metaElement);
            CLASSES.put("Violation", violationClass);

            // es is found only if the map holds an element named "es", normally a nested package.
            // Otherwise the package is built with a null meta-object, as with the classes above.
            metaElement = (RefObject) metaElements.get("es");
            if (metaElement == null) System.err.println("Found no meta-element for es");
            esPackage  = new Es_PackageImpl(this, metaElement);
            PACKAGES.put("es", esPackage);

        }
    }


    /*-------------------------------------*/
    /* Classes*/
    /*-------------------------------------*/

    private Account_ClassImpl accountClass;
    private Administration_ClassImpl administrationClass;
    private Event_ClassImpl eventClass;
    private Evidence_ClassImpl evidenceClass;
    private Party_ClassImpl partyClass;
    private Report_ClassImpl reportClass;
    private ReportRecord_ClassImpl reportRecordClass;
    private TerminationReport_ClassImpl terminationReportClass;
    private Violation_ClassImpl violationClass;

    /**
     * Each getter returns the proxy created in the constructor, typed by the package's public
     * class interface.
     */
    public AccountClass getAccount() {
        return accountClass;
    }

    public AdministrationClass getAdministration() {
        return administrationClass;
    }

    public EventClass getEvent() {
        return eventClass;
    }

    public EvidenceClass getEvidence() {
        return evidenceClass;
    }

    public PartyClass getParty() {
        return partyClass;
    }

    public ReportClass getReport() {
        return reportClass;
    }

    public ReportRecordClass getReportRecord() {
        return reportRecordClass;
    }

    public TerminationReportClass getTerminationReport() {
        return terminationReportClass;
    }

    public ViolationClass getViolation() {
        return violationClass;
    }

    /*-------------------------------------*/
    /* Packages*/
    /*-------------------------------------*/

    private Es_PackageImpl esPackage;

    /**
     * The es package is the only nested package. It is reached through this getter and also
     * registered as "es" in PACKAGES.
     */
    public EsPackage getEs() {
        return esPackage;
    }

    /*-------------------------------------*/
    /* Enums*/
    /*-------------------------------------*/

    public RefEnum refGetEnum(String enumName, String name) {
        // This package defines no enumerations, so every lookup returns null whatever names are
        // given.
        return null;
    }


    /**
     * Subscribes this package as an extent listener on each of the nine class proxies and as a
     * package listener on es. This must run only after construction, because it dereferences every
     * field.
     */
    protected void listenToExtent(){
        accountClass.extAddClassExtentListener(this);
        administrationClass.extAddClassExtentListener(this);
        eventClass.extAddClassExtentListener(this);
        evidenceClass.extAddClassExtentListener(this);
        partyClass.extAddClassExtentListener(this);
        reportClass.extAddClassExtentListener(this);
        reportRecordClass.extAddClassExtentListener(this);
        terminationReportClass.extAddClassExtentListener(this);
        violationClass.extAddClassExtentListener(this);
        esPackage.extAddPackageListener(this);

    }

    /*-------------------------------------*/
    /* Write to XMI*/
    /*-------------------------------------*/

    public void extWriteToXMI(Element parent){
        // Instances are written class by class in a fixed order, each one appended under the same
        // parent element. Every element returned by refAllOfClass is cast to the concrete
        // implementation type, so any other type in that extent would throw ClassCastException.
        ExtClass accountExt = (ExtClass) this.getAccount();
        Collection allAccounts = accountExt.refAllOfClass();
        if (allAccounts != null) {
            Iterator it = allAccounts.iterator();
            while (it.hasNext()) accountExt.extWriteToXMI((Account_Impl) it.next(), parent, false);
        }
        ExtClass administrationExt = (ExtClass) this.getAdministration();
        Collection allAdministrations = administrationExt.refAllOfClass();
        if (allAdministrations != null) {
            Iterator it = allAdministrations.iterator();
            while (it.hasNext()) administrationExt.extWriteToXMI((Administration_Impl) it.next(), parent, false);
        }
        // Events are written in their own pass. Report instances keep their own Event_Impl
        // delegates, which are not necessarily in this extent.
        ExtClass eventExt = (ExtClass) this.getEvent();
        Collection allEvents = eventExt.refAllOfClass();
        if (allEvents != null) {
            Iterator it = allEvents.iterator();
            while (it.hasNext()) eventExt.extWriteToXMI((Event_Impl) it.next(), parent, false);
        }
        ExtClass evidenceExt = (ExtClass) this.getEvidence();
        Collection allEvidences = evidenceExt.refAllOfClass();
        if (allEvidences != null) {
            Iterator it = allEvidences.iterator();
            while (it.hasNext()) evidenceExt.extWriteToXMI((Evidence_Impl) it.next(), parent, false);
        }
        ExtClass partyExt = (ExtClass) this.getParty();
        Collection allParties = partyExt.refAllOfClass();
        if (allParties != null) {
            Iterator it = allParties.iterator();
            while (it.hasNext()) partyExt.extWriteToXMI((Party_Impl) it.next(), parent, false);
        }
        // Reports are written after parties and evidence, so the XMI keeps this class order
        // whatever references exist between the elements.
        ExtClass reportExt = (ExtClass) this.getReport();
        Collection allReports = reportExt.refAllOfClass();
        if (allReports != null) {
            Iterator it = allReports.iterator();
            while (it.hasNext()) reportExt.extWriteToXMI((Report_Impl) it.next(), parent, false);
        }
        ExtClass reportRecordExt = (ExtClass) this.getReportRecord();
        Collection allReportRecords = reportRecordExt.refAllOfClass();
        if (allReportRecords != null) {
            Iterator it = allReportRecords.iterator();
            while (it.hasNext()) reportRecordExt.extWriteToXMI((ReportRecord_Impl) it.next(), parent, false);
        }
        ExtClass terminationReportExt = (ExtClass) this.getTerminationReport();
        Collection allTerminationReports = terminationReportExt.refAllOfClass();
        if (allTerminationReports != null) {
            Iterator it = allTerminationReports.iterator();
            while (it.hasNext()) terminationReportExt.extWriteToXMI((TerminationReport_Impl) it.next(), parent, false);
        }
        ExtClass violationExt = (ExtClass) this.getViolation();
        Collection allViolations = violationExt.refAllOfClass();
        if (allViolations != null) {
            Iterator it = allViolations.iterator();
            while (it.hasNext()) violationExt.extWriteToXMI((Violation_Impl) it.next(), parent, false);
        }
        // The nested es package writes its own contents last, under the same parent element.
        ExtPackage extPackage = (ExtPackage) this.getEs();
        extPackage.extWriteToXMI(parent);
    }
    /*-------------------------------------*/
    /* Verify constraints*/
    /*-------------------------------------*/

    public Collection refVerifyConstraints(boolean deepVerify) {
        // Errors from each class proxy and then from es are concatenated in this order. The method
        // returns null when nothing is found, the same convention the element implementations use.
        ArrayList allErrors = new ArrayList();
        Collection errors;

        // A null collection from a proxy means no errors, so only non-null results are merged.
        errors = this.accountClass.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        errors = this.administrationClass.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        errors = this.eventClass.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        errors = this.evidenceClass.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        errors = this.partyClass.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        errors = this.reportClass.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        errors = this.reportRecordClass.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        errors = this.terminationReportClass.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        errors = this.violationClass.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        // The es package is checked with the same deepVerify flag, so a deep check covers the
        // nested package as well.
        errors = this.esPackage.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        return allErrors.isEmpty() ? null : allErrors;
    }
}
