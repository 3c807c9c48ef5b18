/*
 * Implements the InformalUsageModeDefinition type by forwarding every feature and operation to a
 * delegate UsageModeDefinition_Impl object created for it at construction. The constructor asks
 * the owning package for the UsageModeDefinition class proxy and, unless that proxy is already in
 * the shared superClasses set, has it create the delegate on behalf of the top object, which is
 * the given delegator or else this object. When no delegator is given, the constructor also fills
 * name-keyed maps of getter, setter, setter-target and operation methods for reflective access.
 * Deletion and constraint checking run through the delegate first and then this object. Deep copy
 * goes through the forwarding accessors, and equality compares only description and identifier.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinition;

public class InformalUsageModeDefinition_Impl extends ExtObjectImpl implements InformalUsageModeDefinition  {

	/**
	 * Proxy when used as a super-class for another extent.
	 */
	private UsageModeDefinition_Impl superClassProxy;
	
	/**
	 * A value of -1 marks that no hash is cached, in which case extValueHash computes one.
	 */
	private int hashCode = -1;
	/**
	 * Lazily loaded java.lang.Object class, shared by all instances, used to look up the
	 * add(Object) method of each multi-valued feature's collection.
	 */
	static Class objectClass;

	/**
	 * Construct a new instance of the emof class or datatype: <code>::slang::es::InformalUsageModeDefinition</code>
	 * @param immediatePackage The package owning the extent containing this object.
	 * @param metaObject The meta-object for this instance.
	 * @param proxy The reflective proxy class of this implementation object.
	 * @param delegator The reference provided by the real top object whose delegate this is, if applicable,
	 * or <code>null</code>
	 * @param superClasses A collection of classes, used to detect duplicate inheritance and prevent inheritance loops.
	 */
	public InformalUsageModeDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses)
	{
		super(immediatePackage,metaObject,proxy);
		// A non-null delegator means this object is a delegate inside another object's hierarchy,
		// and the reflective maps below are then not built here.
		DELEGATOR = delegator;
		
		// register super-classes and create a delegates where necessary
		UsageModeDefinition_ClassImpl superProxy = (UsageModeDefinition_ClassImpl)IMMEDIATE_PACKAGE.refClass("UsageModeDefinition");
		// The shared superClasses set stops the same super-class delegate being made twice in one
		// hierarchy; if UsageModeDefinition is already present, superClassProxy stays null and
		// every forwarding method below throws IllegalStateException.
		if(!superClasses.contains(superProxy))
		{
			superClasses.add(superProxy);
			// The delegate is created for the top object, so a chain of delegates all report the
			// same outer object; superClasses is passed on so deeper super-classes are checked
			// against the same set.
			superClassProxy = (UsageModeDefinition_Impl)superProxy.createDelegate(DELEGATOR == null? this : DELEGATOR, superClasses);
		}
		
		if(DELEGATOR == null)
		{
			// get the set of getter and setter methods
			Method methods[] = this.getClass().getMethods();
			HashMap methodMap = new HashMap(methods.length);
			// Methods are indexed by name alone, so for an overloaded name the map keeps whichever
			// method getMethods lists last.
			for(int n=0;n<methods.length;n++)
			{
				methodMap.put(methods[n].getName(),methods[n]);
			}
			
			// map all the getters and the setters for the local features of this object
			this.getters = new HashMap(8);
			this.setters = new HashMap(8);
			this.setterTargets = new HashMap(8);
			
			// Each single-valued feature maps to its own getter and setter, with this object as
			// the target the setter is invoked on.
			getters.put("sLA",methodMap.get("getSLA"));
			setters.put("sLA",methodMap.get("setSLA"));
			setterTargets.put("sLA",this);
			getters.put("description",methodMap.get("getDescription"));
			setters.put("description",methodMap.get("setDescription"));
			setterTargets.put("description",this);
			getters.put("identifier",methodMap.get("getIdentifier"));
			setters.put("identifier",methodMap.get("setIdentifier"));
			setterTargets.put("identifier",this);
			getters.put("behaviourRestrictions",methodMap.get("getBehaviourRestrictions"));
			try
			{
				// For the multi-valued behaviourRestrictions set, the setter is that set's
				// add(Object) method and the target is the set itself, so a reflective set adds
				// one element rather than replacing the set. This call goes through the delegate,
				// so it needs superClassProxy to have been created above; otherwise it throws
				// IllegalStateException.
				setters.put("behaviourRestrictions",getBehaviourRestrictions().getClass().getMethod("add",objectClass == null? (objectClass = loadClass("java.lang.Object")) : objectClass));
				methodMap.get("setBehaviourRestrictions");
			}catch(NoSuchMethodException nSME)
			{
				// A collection without add(Object) ends construction with an unchecked exception
				// wrapping the lookup failure.
				throw new RuntimeException(nSME);
			}
			setterTargets.put("behaviourRestrictions",getBehaviourRestrictions());
			getters.put("responsibleParty",methodMap.get("getResponsibleParty"));
			setters.put("responsibleParty",methodMap.get("setResponsibleParty"));
			setterTargets.put("responsibleParty",this);
			getters.put("bugFixReports",methodMap.get("getBugFixReports"));
			try
			{
				// bugFixReports gets the same treatment as behaviourRestrictions: its setter is
				// the collection's add(Object) and its setter target is the collection.
				setters.put("bugFixReports",getBugFixReports().getClass().getMethod("add",objectClass == null? (objectClass = loadClass("java.lang.Object")) : objectClass));
				methodMap.get("setBugFixReports");
			}catch(NoSuchMethodException nSME)
			{
				throw new RuntimeException(nSME);
			}
			setterTargets.put("bugFixReports",getBugFixReports());
			getters.put("bugReports",methodMap.get("getBugReports"));
			try
			{
				// bugReports is mapped the same way, so a reflective set on it adds one report to
				// the existing collection.
				setters.put("bugReports",getBugReports().getClass().getMethod("add",objectClass == null? (objectClass = loadClass("java.lang.Object")) : objectClass));
				methodMap.get("setBugReports");
			}catch(NoSuchMethodException nSME)
			{
				throw new RuntimeException(nSME);
			}
			setterTargets.put("bugReports",getBugReports());
			getters.put("electronicService",methodMap.get("getElectronicService"));
			setters.put("electronicService",methodMap.get("setElectronicService"));
			setterTargets.put("electronicService",this);


			// Operations are mapped by name to their methods here, so they can be invoked
			// reflectively by name.
			this.invokers = new HashMap(17);
			invokers.put("getBehaviourTime",methodMap.get("getBehaviourTime"));
			invokers.put("getNextInstanceAfter",methodMap.get("getNextInstanceAfter"));
			invokers.put("getFirstInstanceOf",methodMap.get("getFirstInstanceOf"));
			invokers.put("evidenced",methodMap.get("evidenced"));
			invokers.put("eventRelevant",methodMap.get("eventRelevant"));
			invokers.put("services",methodMap.get("services"));
			invokers.put("sLAEvents",methodMap.get("sLAEvents"));
			invokers.put("findResponsibleParty",methodMap.get("findResponsibleParty"));
			invokers.put("getBehaviourTime",methodMap.get("getBehaviourTime"));
			invokers.put("getNextInstanceAfter",methodMap.get("getNextInstanceAfter"));
			invokers.put("getFirstInstanceOf",methodMap.get("getFirstInstanceOf"));
			invokers.put("serviceUsageRecords",methodMap.get("serviceUsageRecords"));
			invokers.put("evidenced",methodMap.get("evidenced"));
			invokers.put("eventRelevant",methodMap.get("eventRelevant"));
			invokers.put("services",methodMap.get("services"));
			invokers.put("sLAEvents",methodMap.get("sLAEvents"));
			invokers.put("findResponsibleParty",methodMap.get("findResponsibleParty"));
		}
	}

	/**
	 * Delete this object immediately.
	 */
	public void refDelete()
	{
		// The delegate is deleted before this object so the inherited features go with it;
		// superClassProxy is null when no delegate was created.
		if (superClassProxy != null)
			superClassProxy.refDelete();
		
		super.refDelete();
	}
	
	/**
	 * Verify the constraints for this object.
	 */
	public Collection refVerifyConstraints(boolean deepVerify)
	{
		// Errors from the delegate come first, then this type's own invariants; each failing
		// invariant adds one entry, and the check goes on to the next invariant instead of
		// stopping.
		ArrayList allErrors = new ArrayList();
		if (superClassProxy != null)
		{
			Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
			if (errors != null)
				allErrors.addAll(errors);
		}
		
		// With no meta-object, only the delegate's errors are returned.
		if (META_OBJECT != null)
		{
			MOFClass type = (MOFClass)META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null)
			{
				Iterator it = invariants.iterator();
				while(it.hasNext())
				{
					OclExpression invariant = (OclExpression)it.next();
					EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
					try
					{
						// Invariants are evaluated on the top object, so OCL navigation sees the
						// full outer object and not just this part of it.
						Boolean result = (Boolean)interpreter.evaluate(invariant,((DELEGATOR != null)? DELEGATOR : this),getEMOFOCLInterpreterArgument());
						// A null result stands for OCL undefined and is reported as its own kind
						// of violation, separate from a false result.
						if (result == null)
							allErrors.add(new ConstraintViolationException(this,
								type,
								"Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + ((DELEGATOR != null)? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						else if (!result.booleanValue())
							allErrors.add(new ConstraintViolationException(this,
								type,
								"Invariant violated on object: " + this.refMofId() + " of Java type '" + ((DELEGATOR != null)? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
					}
					catch(IllegalArgumentException iAE)
					{
						// Evaluation exceptions are stored as error entries, not rethrown; for
						// example, two invariants where one is false and one throws give a list of
						// two entries.
						allErrors.add(iAE);
					}
					catch(ClassCastException cCE)
					{
						allErrors.add(cCE);
					}
					catch(Exception e)
					{
						allErrors.add(e);
					}
				}
			}
		}
		
		// Null, not an empty collection, signals that no errors were found.
		return allErrors.isEmpty()? null : allErrors;
	}
	
	// attributes
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getSLA()
	 */
	public SLA getSLA() throws JmiException
	{
		// Every accessor and operation from here on forwards to the delegate, and throws
		// IllegalStateException when no delegate was created at construction.
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		// The cast narrows the delegate's result to the interface type; a value of another type
		// fails with ClassCastException.
		return (SLA)superClassProxy.getSLA();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA)
	 */
	public void setSLA(SLA sLA) throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		superClassProxy.setSLA(sLA);
	}
	
	// composite ends
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getElectronicService()
	 */
	public ElectronicServiceDefinition getElectronicService() throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (ElectronicServiceDefinition)superClassProxy.getElectronicService();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#setElectronicService(uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition)
	 */
	public void setElectronicService(ElectronicServiceDefinition electronicService)  throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		superClassProxy.setElectronicService(electronicService);
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getDescription()
	 */
	public String getDescription() throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (String)superClassProxy.getDescription();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#setDescription(java.lang.String)
	 */
	public void setDescription(String description) throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		superClassProxy.setDescription(description);
	}
	
	// composite ends
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getBugFixReports()
	 */
	public Set getBugFixReports() throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (Set)superClassProxy.getBugFixReports();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getBehaviourRestrictions()
	 */
	public Set getBehaviourRestrictions() throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (Set)superClassProxy.getBehaviourRestrictions();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getResponsibleParty()
	 */
	public PartyDefinition getResponsibleParty() throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (PartyDefinition)superClassProxy.getResponsibleParty();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#setResponsibleParty(uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition)
	 */
	public void setResponsibleParty(PartyDefinition responsibleParty) throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		superClassProxy.setResponsibleParty(responsibleParty);
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getIdentifier()
	 */
	public String getIdentifier() throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (String)superClassProxy.getIdentifier();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#setIdentifier(java.lang.String)
	 */
	public void setIdentifier(String identifier) throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		superClassProxy.setIdentifier(identifier);
	}
	
	// composite ends
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getBugReports()
	 */
	public Set getBugReports() throws JmiException
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (Set)superClassProxy.getBugReports();
	}
	
	// operations
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#eventRelevant(uk.ac.ucl.cs.slangta.jmi.services.Event)
	 */
	public boolean eventRelevant(Event event)
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return superClassProxy.eventRelevant(event);
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#services()
	 */
	public Set services()
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return superClassProxy.services();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#sLAEvents()
	 */
	public Set sLAEvents()
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return superClassProxy.sLAEvents();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getFirstInstanceOf(java.util.Set)
	 */
	public Set getFirstInstanceOf(Set agreed)
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (Set)superClassProxy.getFirstInstanceOf(agreed);
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#evidenced(uk.ac.ucl.cs.slangta.jmi.services.Event, java.util.Set)
	 */
	public boolean evidenced(Event event,Set evidence)
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return superClassProxy.evidenced(event,evidence);
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#findResponsibleParty()
	 */
	public PartyDefinition findResponsibleParty()
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return superClassProxy.findResponsibleParty();
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#serviceUsageRecords(java.util.Set)
	 */
	public Set serviceUsageRecords(Set evidence)
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (Set)superClassProxy.serviceUsageRecords(evidence);
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getBehaviourTime(java.util.Set)
	 */
	public double getBehaviourTime(Set behaviour)
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		// The delegate's result is returned as a double, the type this operation declares.
		return (double)superClassProxy.getBehaviourTime(behaviour);
	}
	
	/* (non-Javadoc)
	 * @see uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition#getNextInstanceAfter(java.util.Set, java.util.Set)
	 */
	public Set getNextInstanceAfter(Set prior,Set agreed)
	{
		if (superClassProxy == null)
			throw new java.lang.IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		
		return (Set)superClassProxy.getNextInstanceAfter(prior,agreed);
	}
	



	
	public ExtObject extDeepCopy(Map objectMap)
	{
		// Copies are memoized by MOF id, so an object reached twice, or through a cycle of
		// references, maps to a single copy.
		if (objectMap.containsKey(this.refMofId()))
			return (InformalUsageModeDefinition_Impl)objectMap.get(this.refMofId());
	
		// The copy is a fresh instance created through PROXY with no arguments. All its features
		// are inherited; they are copied below through the copy's UsageModeDefinition delegate.
		InformalUsageModeDefinition_Impl copy = (InformalUsageModeDefinition_Impl)PROXY.refCreateInstance(null);
		// The copy is registered before its features are copied, so later lookups for the same id
		// find it.
		objectMap.put(this.refMofId(),copy);
		// String attributes are shared by reference, while object references and collection
		// elements are deep-copied through the same map.
		copy.setIdentifier(getIdentifier());
		copy.setDescription(getDescription());
		// A null reference is skipped, leaving the fresh copy's value as it was created.
		if (getSLA() != null)
			copy.setSLA((SLA)getSLA().extDeepCopy(objectMap));
		if (getResponsibleParty() != null)
			copy.setResponsibleParty((PartyDefinition)getResponsibleParty().extDeepCopy(objectMap));
		// Each element must be an ExtObject; any other element fails with ClassCastException.
		for (Iterator it = getBehaviourRestrictions().iterator(); it.hasNext();)
			copy.getBehaviourRestrictions().add(((ExtObject)it.next()).extDeepCopy(objectMap));
		if (getElectronicService() != null)
			copy.setElectronicService((ElectronicServiceDefinition)getElectronicService().extDeepCopy(objectMap));
		for (Iterator it = getBugReports().iterator(); it.hasNext();)
			copy.getBugReports().add(((ExtObject)it.next()).extDeepCopy(objectMap));
		for (Iterator it = getBugFixReports().iterator(); it.hasNext();)
			copy.getBugFixReports().add(((ExtObject)it.next()).extDeepCopy(objectMap));
		return copy;
	}
	public int extValueHash()
	{
		// A value of -1 means no hash is cached yet.
		if (hashCode != -1)
			return hashCode;
		
		StringBuilder dump = new StringBuilder();
		
	
		return dump.toString().hashCode();
	}
	
	public boolean extEquals(ExtObject extObject)
	{
		/* Simple equality test first */
		if (extObject == null)
			return false;
		
		// Any implementation of the interface can compare equal, not only this class.
		if (!(extObject instanceof InformalUsageModeDefinition))
			return false;
		
		InformalUsageModeDefinition other = (InformalUsageModeDefinition)extObject;

		// Equality by equals short-circuits before any feature is compared.
		if (((Object)other).equals(this))
			return true;

		// Only description and identifier are compared, each null-safely; for example, two objects
		// with null descriptions and identifier "x" are equal even if their SLA and reports
		// differ.
		boolean equal = true;
		equal = equal && (getDescription() == null ? other.getDescription() == null : getDescription().equals(other.getDescription()));
		equal = equal && (getIdentifier() == null ? other.getIdentifier() == null : getIdentifier().equals(other.getIdentifier()));
	
		return equal;
	}
	
	public Object extVisit(ExtVisitor visitor,Object argument) throws Exception
	{
		// Only SLAngVisitor provides the visit overload this dispatches to; any other visitor is
		// rejected.
		if (!(visitor instanceof SLAngVisitor))
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		
		return ((SLAngVisitor)visitor).visit(this,argument);
	}
	
	public String toString()
	{
		// The text joins the type path with the MOF id, so two objects with equal features still
		// print differently.
		return "::slang::es::InformalUsageModeDefinition : " + this.refMofId();
	}
	/**
	 * Turns a missing class into NoClassDefFoundError with the original cause, so lazily filled
	 * Class fields can be assigned inside expressions without handling a checked exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
