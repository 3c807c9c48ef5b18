package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Package services.
 */
public interface ServicesPackage
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage {

    /**
     * Gets the es package.
     * @return the es package.
     */
    public uk.ac.ucl.cs.slangta.jmi.services.es.EsPackage getEs();

    /**
     * Gets the account class.
     * @return the account class.
     */
    public AccountClass getAccount();

    /**
     * Gets the administration class.
     * @return the administration class.
     */
    public AdministrationClass getAdministration();

    /**
     * Gets the event class.
     * @return the event class.
     */
    public EventClass getEvent();

    /**
     * Gets the evidence class.
     * @return the evidence class.
     */
    public EvidenceClass getEvidence();

    /**
     * Gets the party class.
     * @return the party class.
     */
    public PartyClass getParty();

    /**
     * Gets the report class.
     * @return the report class.
     */
    public ReportClass getReport();

    /**
     * Gets the reportRecord class.
     * @return the reportRecord class.
     */
    public ReportRecordClass getReportRecord();

    /**
     * Gets the terminationReport class.
     * @return the terminationReport class.
     */
    public TerminationReportClass getTerminationReport();

    /**
     * Gets the violation class.
     * @return the violation class.
     */
    public ViolationClass getViolation();

}
