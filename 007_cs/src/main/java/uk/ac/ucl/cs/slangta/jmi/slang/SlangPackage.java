/*
 * Gathers the slang metamodel's class-level interfaces behind one package object. getEs returns
 * the nested es package, and every other getter returns the ...Class interface for one metamodel
 * type. Callers get that interface through its getter, then create instances where it declares a
 * create method.
 */
package uk.ac.ucl.cs.slangta.jmi.slang;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;

public interface SlangPackage extends ExtPackage {
	
	/**
	 * returns the package for the ES extlet
	 */
	public uk.ac.ucl.cs.slangta.jmi.slang.es.EsPackage getEs ();

	/**
	 * The accuracy, administration, auxiliary, condition and definition class interfaces declare
	 * no create methods, only what ExtClass provides.
	 */
	public abstract uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClauseClass getAccuracyClause();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClauseClass getAdministrationClause();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClauseClass getAuxiliaryClause();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.ConditionClauseClass getConditionClause();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.DefinitionClass getDefinition();

	/**
	 * Its class interface declares createMutuallyMonitorableAdministrationClause for building new
	 * clauses of this type.
	 */
	public abstract uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClauseClass getMutuallyMonitorableAdministrationClause();

	/**
	 * Returns the factory whose createMutuallyMonitorableSLA builds SLAs that also carry a
	 * reconciliation policy string.
	 */
	public abstract uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLAClass getMutuallyMonitorableSLA();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinitionClass getPartyDefinition();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinitionClass getPenaltyDefinition();

	/**
	 * Its class interface declares createPermanentFixedTerminationReportAccuracyClause, for
	 * clauses that also carry an error margin.
	 */
	public abstract uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClauseClass getPermanentFixedTerminationReportAccuracyClause();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinitionClass getServiceBehaviourDefinition();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClauseClass getServiceBehaviourRestrictionConditionClause();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinitionClass getServiceDefinition();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.SLAClass getSLA();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportConditionClauseClass getTerminationByReportConditionClause();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClauseClass getTerminationByReportMutuallyMonitorableAdministrationClause();
		
	public abstract uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClauseClass getTerminationReportAccuracyClause();

	/**
	 * Both periodic getters lead to create methods; PeriodicInterval extends PeriodicProcess and
	 * adds a duration.
	 */
	public abstract uk.ac.ucl.cs.slangta.jmi.slang.PeriodicIntervalClass getPeriodicInterval();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcessClass getPeriodicProcess();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.ScheduledClauseClass getScheduledClause();

	/**
	 * SlidingPenaltyClass can create penalties, while SlidingPenaltyClauseClass declares no create
	 * method.
	 */
	public abstract uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClass getSlidingPenalty();

	public abstract uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClauseClass getSlidingPenaltyClause();
}
