/*
 * Implements one ParameterValue model element: a string value tied to a Parameter, and to at most
 * one ServiceRequest (as one of its parameters) and one ServiceResponse (as one of its results).
 * The constructor binds the four metamodel properties that the setters pass to change listeners.
 * For an object with no delegator, it also caches getter and setter methods by feature name. The
 * request and response setters keep the opposite collections in step, so refDelete and extDeepCopy
 * rely on them alone. refVerifyConstraints, extEquals, extValueHash and extVisit serve validation,
 * value comparison, hashing and visitor dispatch.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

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
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.es.Parameter;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse;

public class ParameterValue_Impl extends ExtObjectImpl
	implements ParameterValue
{

	/**
	 * The superClasses argument is not read here; it only completes the constructor signature.
	 */
	public ParameterValue_Impl(RefPackageImpl immediatePackage,
		                     RefObject metaObject,
		                     RefClassImpl proxy,
		                     RefObject delegator,
	                       Set superClasses)
	{
		// call superclass constructor
		super(immediatePackage, metaObject, proxy);
	
		// DELEGATOR, when set, is the outer object that stands for this one: it is what gets added
		// to opposite collections, what OCL evaluates, and what error messages name.
		DELEGATOR = delegator;
		
		if(META_OBJECT != null)
		{
			MOFClass metaClass = (MOFClass) META_OBJECT;
			
			Collection properties = metaClass.getOwnedAttribute();
			// The owned attributes are taken in iteration order as parameter, value, request and
			// response, so the metamodel must list exactly four in that order; any other count
			// fails construction here.
			if(properties == null || properties.size() != 4)
				throw new RuntimeException("4 properties expected but not found in metamodel: ParameterValue");
			
			Iterator it = properties.iterator();
			this.parameterMeta = (Property) it.next();
			this.valueMeta = (Property) it.next();
			this.requestMeta = (Property) it.next();
			this.responseMeta = (Property) it.next();
		}
		
		// Reflective accessor tables are built only for an object with no delegator; they map each
		// feature name to its public getter and setter, with this object as the setter's receiver.
		if(DELEGATOR == null)
		{
			// cache methods
			Method[] methods = getClass().getMethods();
			Map methodMap = new HashMap(methods.length);
			
			for(int n = 0; n < methods.length; n++)
			{
				// Methods are keyed by name alone, so for an overloaded name the method seen last
				// in getMethods order wins.
				methodMap.put(methods[n].getName(), methods[n]);
			}
			
			getters = new HashMap(4);
			setters = new HashMap(4);
			setterTargets = new HashMap(4);
			
			getters.put("response", methodMap.get("getResponse"));
			setters.put("response", methodMap.get("setResponse"));
			setterTargets.put("response", this);
			
			getters.put("request", methodMap.get("getRequest"));
			setters.put("request", methodMap.get("setRequest"));
			setterTargets.put("request", this);
			
			getters.put("value", methodMap.get("getValue"));
			setters.put("value", methodMap.get("setValue"));
			setterTargets.put("value", this);
			
			getters.put("parameter", methodMap.get("getParameter"));
			setters.put("parameter", methodMap.get("setParameter"));
			setterTargets.put("parameter", this);
		}
	}

  public void refDelete()
  {
    // remove associations
    this.setParameter(null);
    // Clearing request and response also removes this object from the opposite parameters and
    // results collections before super.refDelete notifies listeners; the value attribute is left
    // as it is.
    this.setRequest(null);
    this.setResponse(null);

    // notify listeners
    super.refDelete();
  }

	/**
	 * Returns null when nothing fails, otherwise a list that mixes several kinds of error:
	 * WrongSizeException for a missing parameter or value, ConstraintViolationException for each
	 * invariant that is false or undefined, and any exception thrown while evaluating an
	 * invariant. Request and response are optional and are not checked, and deepVerify is not
	 * read.
	 */
	public Collection refVerifyConstraints(boolean deepVerify)
	{
		// check mandatory attributes
		ArrayList allErrors = new ArrayList();
		
		if(this.getParameter() == null)
			allErrors.add(new WrongSizeException(this.parameterMeta, 
			                                    "Missing mandatory property '"+"parameter"+"' on object: "+refMofId()+" of Java type '"+((DELEGATOR != null)? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName())+"'"));
		if(this.getValue() == null)
			allErrors.add(new WrongSizeException(this.valueMeta, 
			                                    "Missing mandatory property '"+"value"+"' on object: "+refMofId()+" of Java type '"+((DELEGATOR != null)? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName())+"'"));
		
	// check applicable OCL constraints
		
		if(META_OBJECT != null)
		{
			// execute invariants (for loop)
			MOFClass type = (MOFClass) META_OBJECT;
			
			Collection invariants = type.getInvariant();
			if(invariants != null)
			{
				Iterator it = invariants.iterator();
				while(it.hasNext())
				{
					OclExpression invariant = (OclExpression) it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					
					try
					{
						// Invariants are evaluated with the delegator as self when there is one,
						// so OCL sees the outer object; a result that is not a Boolean raises
						// ClassCastException, which is collected like any other failure.
						Boolean result = (Boolean) interpreter.evaluate(invariant, (DELEGATOR != null)? DELEGATOR : this, getEMOFOCLInterpreterArgument());
		      	
						// A null result is OCL's undefined value and is reported as its own kind
						// of violation.
						if(result == null)
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: "+this.refMofId()+" of Java type '"+((DELEGATOR != null)? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName())+"': "+invariant.getName()));
						else if(! result.booleanValue())
		    			allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: "+refMofId()+" of Java type '"+((DELEGATOR != null)? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName())+"': "+invariant.getName()));
				  }
					catch(IllegalArgumentException iAE)
					{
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
		
    return((allErrors.isEmpty())? null : allErrors);
	}
//	>>> Attributes
//	>>> 	Attribute: parameter
	private Property parameterMeta = null;
	private Parameter parameter;
	
	public Parameter getParameter() throws JmiException {  return(this.parameter); }

	public void setParameter(Parameter newValue) throws JmiException
	{
		// Change test: null to non-null, non-null to null (equals(null) is false) and non-null to
		// an unequal value all count, while setting an equal value fires no event. Events fire
		// only once parameterMeta has been bound by the constructor.
		boolean change = ((this.parameter == null && newValue != null) || (this.parameter != null && (! this.parameter.equals(newValue))));
		Object oldValue = this.parameter;
		this.parameter = newValue;
		// notify listeners
		if(change && this.parameterMeta != null)
			firePropertyValueChanged(this.parameterMeta, newValue, oldValue);
	}
// <<< Attribute: parameter
//	>>> 	Attribute: value
	private Property valueMeta = null;
	private String value;
	
	public String getValue() throws JmiException {  return(this.value); }

	public void setValue(String newValue) throws JmiException
	{
		// Same change rule as setParameter: replacing "a" with "a" stays silent, while "a" to null
		// fires an event.
		boolean change = ((this.value == null && newValue != null) || (this.value != null && (! this.value.equals(newValue))));
		Object oldValue = this.value;
		this.value = newValue;
		// notify listeners
		if(change && this.valueMeta != null)
			firePropertyValueChanged(this.valueMeta, newValue, oldValue);
	}
// <<< Attribute: value
// <<< Attributes
//	
// >>> Associations
//		
// >>> 	Association: request, rolename: parameters
	private Property requestMeta = null;
	private ServiceRequest request;
	
	public ServiceRequest getRequest() throws JmiException {  return(this.request); }

	public void setRequest(ServiceRequest newValue) throws JmiException
	{
		Object oldValue = this.request;
		
		// Clearing an unset request does nothing, and passing the current request again leaves
		// everything unchanged and fires nothing.
		if(newValue == null)
		{
			if(this.request != null)
			{
				// The field is nulled before the opposite collection is touched, so if removal
				// there leads back into setRequest(null), it finds no request and stops.
				ServiceRequest other = this.request;
				
				// set property to null
				this.request = null;
				
				// synchronize with opposite part of association
				other.getParameters().remove(DELEGATOR == null ? this : (ParameterValue) DELEGATOR);
				
				// notify listeners
				if(this.requestMeta != null)
					firePropertyValueChanged(this.requestMeta, newValue, oldValue);
				
			}
		}
		else if(! newValue.equals(this.request))
		{
			// remove old binding between opposites
			ServiceRequest other = this.request;
			
			// Moving to a different request first takes this element out of the old request's
			// parameters. The contains check below then keeps it from being added twice when the
			// new request already lists it.
			if(other != null)
				other.getParameters().remove(DELEGATOR == null ? this : (ParameterValue) DELEGATOR);
			
			// set property
		  this.request = newValue;
		  
		  // synchronize with opposite part of association
		  if(! this.request.getParameters().contains(DELEGATOR == null ? this : (ParameterValue) DELEGATOR))
		  	this.request.getParameters().add(DELEGATOR == null ? this : (ParameterValue) DELEGATOR);
		  
		  // notify listeners
		  if(this.requestMeta != null)
		  	firePropertyValueChanged(this.requestMeta, newValue, oldValue);
		  
		}
	}
// <<< 	Association: request, rolename: parameters
//		
// >>> 	Association: response, rolename: results
	private Property responseMeta = null;
	private ServiceResponse response;
	
	public ServiceResponse getResponse() throws JmiException {  return(this.response); }

	public void setResponse(ServiceResponse newValue) throws JmiException
	{
		// Mirrors setRequest with the response's results collection: clearing detaches from the
		// old response, a new response is joined after leaving the old one, and an equal one is
		// ignored.
		Object oldValue = this.response;
		
		if(newValue == null)
		{
			if(this.response != null)
			{
				ServiceResponse other = this.response;
				
				// set property to null
				this.response = null;
				
				// synchronize with opposite part of association
				other.getResults().remove(DELEGATOR == null ? this : (ParameterValue) DELEGATOR);
				
				// notify listeners
				if(this.responseMeta != null)
					firePropertyValueChanged(this.responseMeta, newValue, oldValue);
				
			}
		}
		else if(! newValue.equals(this.response))
		{
			// remove old binding between opposites
			ServiceResponse other = this.response;
			
			if(other != null)
				other.getResults().remove(DELEGATOR == null ? this : (ParameterValue) DELEGATOR);
			
			// set property
		  this.response = newValue;
		  
		  // synchronize with opposite part of association
		  if(! this.response.getResults().contains(DELEGATOR == null ? this : (ParameterValue) DELEGATOR))
		  	this.response.getResults().add(DELEGATOR == null ? this : (ParameterValue) DELEGATOR);
		  
		  // notify listeners
		  if(this.responseMeta != null)
		  	firePropertyValueChanged(this.responseMeta, newValue, oldValue);
		  
		}
	}
// <<< 	Association: response, rolename: results
// <<< Associations

//	>>> Operations
//	======
//	extDeepCopy
	public ExtObject extDeepCopy(Map objectMap)
	{
		// exit strategy to avoid cycles
		if(objectMap.containsKey(this.refMofId()))
			return((ParameterValue_Impl) objectMap.get(this.refMofId()));
		
		// create instance through proxy
		ParameterValue_Impl copy = (ParameterValue_Impl) this.PROXY.refCreateInstance(null);
		// add to visited map before proceeding (e.g. to avoid cycles)
		objectMap.put(this.refMofId(), copy);
		
		// copy model attributes and associations
		if(this.getParameter() != null)
			copy.setParameter((Parameter) this.getParameter().extDeepCopy(objectMap));
		// The string value is shared rather than copied, since String is immutable.
		copy.setValue(this.getValue());
		// Copying the request recurses into it. Because this copy is already in objectMap, any
		// path back to this element's id returns this copy rather than a new one, and setRequest
		// on the copy then links it into the copied request's parameters.
		if(this.getRequest() != null)
			copy.setRequest((ServiceRequest) this.getRequest().extDeepCopy(objectMap));
		if(this.getResponse() != null)
			copy.setResponse((ServiceResponse) this.getResponse().extDeepCopy(objectMap));
		
		return(copy);
	}
// <<< Operations (extDeepCopy)
//	======
//	extValueHash
		
	private int hashCode = -1; // -1 means 'not yet calculated'
	
	public int extValueHash()
	{
		if(hashCode != -1)
			// return cached hash code
			return(hashCode);
		
		StringBuilder dump = new StringBuilder();
	
		// each step starts a new builder seeded with the hash of the previous one
		StringBuilder newDump = new StringBuilder();
		// The first seed is the hash of an empty string, 0. For value "abc" the builder holds
		// "0abc"; a null value appends the text "null", giving "0null".
		newDump.append(dump.toString().hashCode());
		dump = newDump;
		dump.append(this.getValue());
		// Three further rounds each replace the text with the decimal hash of the previous text
		// and add no other data, so only the value feeds the result.
		StringBuilder newDump1 = new StringBuilder();
		newDump1.append(dump.toString().hashCode());
		dump = newDump1;
		StringBuilder newDump2 = new StringBuilder();
		newDump2.append(dump.toString().hashCode());
		dump = newDump2;
		StringBuilder newDump3 = new StringBuilder();
		newDump3.append(dump.toString().hashCode());
		dump = newDump3;
		
		// Equal values yield equal hashes, which matches extEquals comparing only the value.
		return(dump.toString().hashCode());
	}
// <<< Operations (extValueHash)
//	======
//	extEquals
	
	public boolean extEquals(ExtObject extObject)
	{
		// comparison to null objects not supported
		if(extObject == null)
			return(false);
		// objects of different types may not be compared
		if(! (extObject instanceof ParameterValue))
			return(false);
		ParameterValue other = (ParameterValue) extObject; 
		// compare identities first
		if(other.equals(this))
			return(true);
		
		// compare value types
		boolean equal = true;
		// Equality rests on the value alone through javaEquals; parameter, request and response
		// are not compared, so two elements linked differently but holding the same string count
		// as equal.
		equal &= javaEquals(this.getValue(), other.getValue());
		if(! equal)
			return(false);
		
		return(true);
	}


// <<< Operations (extEquals)
//	======
//	extVisit
	
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception
	{
		// technically, this check should not be necessary, but it is useful to prevent
		// a few potential coding errors...
		if(! (visitor instanceof SLAngVisitor))
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
	
		// Double dispatch: the visitor's visit for this object runs, and its return value is
		// passed straight back.
		return(((SLAngVisitor) visitor).visit(this, argument));
	}

// <<< Operations (extVisit)
// <<< Operations

	public String toString()
	{ 
		// Identifies the element by metamodel path and MOF id, not by its value.
		return("::services::es::ParameterValue : "+refMofId());
	}

}
