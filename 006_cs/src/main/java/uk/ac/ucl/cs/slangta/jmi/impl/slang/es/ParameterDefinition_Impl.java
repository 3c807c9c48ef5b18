/*
 * Implements a JMI model object for a parameter definition. It stores parameterKind, parameter,
 * parameterRecords and operation itself, and forwards identifier and description to a Definition
 * delegate that the constructor creates. The constructor binds property and operation metadata
 * from the MOF class by position. It builds the parameterRecords bag, which keeps each record's
 * back-reference, and, on an outermost object, fills the reflective getter, setter and invoker
 * maps. The parameter and operation setters keep the opposite collections in step and fire change
 * events. Validation, the OCL-backed isValid, deep copy, value hashing, equality and visitor
 * dispatch all run against the outermost object (DELEGATOR or this).
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;

/** JMI interface implementation for: ::slang::es::ParameterDefinition */
public class ParameterDefinition_Impl extends ExtObjectImpl implements uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition 
{
	
	/** Proxy of extended base class */
	private uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl superClassProxy0;
	
	/** Property MOF meta object: parameterKind */
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property propertyMeta0 = null;
	/** Property value: parameterKind */
	private uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterKind property0;
	
	/** Property MOF meta object: parameter */
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property propertyMeta1 = null;
	/** Property value: parameter */
	private uk.ac.ucl.cs.slangta.jmi.services.es.Parameter property1;
	
	/** Property MOF meta object: parameterRecords */
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property propertyMeta2 = null;
	/** Property value: parameterRecords */
	private uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag property2;
	
	/** Property MOF meta object: operation */
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property propertyMeta3 = null;
	/** Property value: operation */
	private uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition property3;
	
	/** Operation MOF meta object: isValid */
	private uk.ac.ucl.cs.emofocl.jmi.emof.Operation operationMeta0 = null;
	
	/** Value hash returned by extValueHash() when not -1. */
	private int hashCode = -1;
	/**
	 * Cached Class for java.lang.Object, shared by all instances and loaded through classForName
	 * the first time a parameterRecords setter is looked up.
	 */
	static Class objectClass;
	
	/** Constructor */
	public ParameterDefinition_Impl ( RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses )
	{
		super ( immediatePackage, metaObject, proxy );
		// When DELEGATOR is non-null this instance is a delegate of another object, and that
		// object is used in place of this for back-references, OCL self and delegate creation.
		DELEGATOR = delegator;
		
		RefPackage outermostPackage = super.refOutermostPackage();
		// The Definition class proxy is reached through the "slang" subpackage of the outermost
		// package, and the cast requires that proxy to be a Definition_ClassImpl.
		RefPackage slangPackage = (RefPackage) outermostPackage.refPackage( "slang" );
		uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_ClassImpl superProxy = (uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_ClassImpl) slangPackage.refClass( "Definition" );
		
		// superClasses is shared along the delegate-creation chain, so a class reached twice gets
		// one delegate; if the proxy is already present, superClassProxy0 stays null and the
		// forwarded identifier and description accessors throw IllegalStateException.
		if ( ! superClasses.contains( superProxy ) )
		{
			superClasses.add( superProxy );
			// The delegate receives the outermost object, so its own references point at the
			// object clients hold rather than at this delegate.
			superClassProxy0 = (uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl) superProxy.createDelegate( DELEGATOR == null ? this : DELEGATOR, superClasses );	
		}
		
		if ( super.META_OBJECT != null )
		{
			MOFClass metaClass = (MOFClass) super.META_OBJECT;	
			Collection properties = metaClass.getOwnedAttribute();
			// Properties are bound by iteration order, so the metamodel's owned attributes must
			// come as parameterKind, parameter, parameterRecords, operation, and there must be
			// exactly four or construction fails.
			if ( properties == null || properties.size() != 4 )
			{
				throw new RuntimeException( "4 properties expected but not found in metamodel: ParameterDefinition" );
			}
			
			java.util.Iterator it = properties.iterator();
			propertyMeta0 = (Property) it.next();
			propertyMeta1 = (Property) it.next();
			propertyMeta2 = (Property) it.next();
			propertyMeta3 = (Property) it.next();
		}
		
		if ( super.META_OBJECT != null )
		{
			MOFClass metaClass = (MOFClass) super.META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			if ( operations == null || operations.size() == 0 )
			{
				throw new RuntimeException( "Operations expected but not found in metamodel: ParameterDefinition" );
			}
			
			java.util.Iterator it = operations.iterator();
			// Only the first owned operation is bound and is taken as isValid; the null check
			// catches only a null first element, not a different operation.
			operationMeta0 = (Operation) it.next();
			if ( operationMeta0 == null ) throw new RuntimeException( "Operation not found in metamodel: isValid(value : ::types::String) : ::types::Boolean" ); 
		}
		
		
		// The bag's collection type is derived from the outermost Specification only when
		// parameterRecords metadata exists, and is null otherwise.
		property2 = new Bag( "parameterRecords",
			
			propertyMeta2 == null ? null : EMOFOCLUtilities.getCollectionType( 
			(Specification)
				propertyMeta2.refOutermostComposite(), 
					CollectionKindEnum.BAG, 
					propertyMeta2.getType()),
				0,
				-1 )
		{
			public boolean add( Object o )
			{
				// Non-ParameterRecord values are rejected before the bag is touched, so a failed
				// add leaves the contents unchanged.
				if ( ! ( o instanceof uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord ) )
				{
					throw new IllegalArgumentException( "Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord" );
				}
				// The record's type back-reference and the added event follow only when the
				// underlying bag accepted the element; otherwise nothing else changes.
				if ( super.add( o ) )
				{
					( (uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord) o ).setType( DELEGATOR == null ? ParameterDefinition_Impl.this : (ParameterDefinition)DELEGATOR );
					if ( propertyMeta2 != null ) firePropertyValueAdded( propertyMeta2, o );
					return true;
				}
				else
				{
					return false;
				}
			}
			
			public boolean remove( Object o )
			{
				// A bag can hold the same record twice, so the back-reference is cleared and the
				// event fired only when the last copy goes; with two copies, the first remove
				// leaves one copy, keeps the back-reference and returns false.
				if ( super.remove( o ) && !this.contains( o ) )
				{
					( (uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord) o ).setType( null );
					if ( propertyMeta2 != null ) firePropertyValueRemoved( propertyMeta2, o );
					return true;
				}
				else
				{
					return false;
				}
			}
		};
		// Only the outermost object builds the reflective maps; delegates skip this because
		// clients reach properties through the outermost object.
		if ( DELEGATOR == null )
		{	
			Method[] methods = this.getClass().getMethods();
			HashMap methodMap = new HashMap( methods.length );
			for ( int n = 0; n < methods.length; n++ )
			{
				// Methods are keyed by name alone, so for an overloaded name the last one returned
				// by getMethods is kept.
				methodMap.put( methods[n].getName(), methods[n] );
			}
			
			// Capacity 6 covers the four own properties plus the inherited description and
			// identifier.
			getters = new HashMap( 6 );
			setters = new HashMap( 6 );
			setterTargets = new HashMap( 6 );
			
			
			getters.put( "description", methodMap.get( "getDescription" ) );
			setters.put( "description", methodMap.get( "setDescription" ) );
			// Inherited properties target this, whose accessors forward to the Definition
			// delegate.
			setterTargets.put( "description", this );
			
			getters.put( "identifier", methodMap.get( "getIdentifier" ) );
			setters.put( "identifier", methodMap.get( "setIdentifier" ) );
			setterTargets.put( "identifier", this );
			
			getters.put( "operation", methodMap.get( "getOperation" ) );
			setters.put( "operation", methodMap.get( "setOperation" ) );
			setterTargets.put( "operation", this );
			
			getters.put( "parameterRecords", methodMap.get( "getParameterRecords" ) );
			try
			{
				// parameterRecords has no setter, so a reflective set is routed to the bag's
				// add(Object) with the bag itself as target; setting therefore appends one record.
				setters.put( "parameterRecords", getParameterRecords().getClass().getMethod( "add", objectClass == null ? (objectClass = classForName( "java.lang.Object" )) : objectClass ) );
				methodMap.get( "setParameterRecords" );
			}
			catch ( NoSuchMethodException e )
			{
				throw new RuntimeException( e );
			}
			setterTargets.put( "parameterRecords", getParameterRecords() );
			
			getters.put( "parameter", methodMap.get( "getParameter" ) );
			setters.put( "parameter", methodMap.get( "setParameter" ) );
			setterTargets.put( "parameter", this );
			
			getters.put( "parameterKind", methodMap.get( "getParameterKind" ) );
			setters.put( "parameterKind", methodMap.get( "setParameterKind" ) );
			setterTargets.put( "parameterKind", this );
			
			// The single operation, isValid, is registered for reflective invocation.
			invokers = new HashMap( 1 );
			invokers.put( "isValid", methodMap.get( "isValid" ) );
		}
	}
	
	/**
	 * Each reference is cleared through its setter, so the opposite parameter and operation drop
	 * this object and events fire. Clearing the bag unhooks every record. The delegate is deleted
	 * before this object's own base deletion.
	 */
	public void refDelete()
	{
		
		setParameterKind( null );
		setParameter( null );
		
		getParameterRecords().clear();
		
		setOperation( null );
		if ( superClassProxy0 != null ) superClassProxy0.refDelete();
		
		super.refDelete();
	}
	
	public Collection refVerifyConstraints( boolean deepVerify )
	{
		// Errors from all checks are collected here rather than thrown, and null is returned when
		// none were found.
		ArrayList allErrors = new ArrayList();
		
		if ( superClassProxy0 != null )
		{
			// Constraint errors from the Definition delegate come first.
			Collection errors = superClassProxy0.refVerifyConstraints( deepVerify );
			if ( errors != null ) allErrors.addAll( errors );
		}
		
		// parameterKind, parameter and operation are each mandatory single values; each one that
		// is null adds a WrongSizeException tied to its property metadata.
		if ( this.getParameterKind() == null ) 
		{
			allErrors.add( new WrongSizeException( 
				propertyMeta0,
				"Missing mandatory property 'parameterKind' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'" ) );
				
		}
		
		if ( this.getParameter() == null ) 
		{
			allErrors.add( new WrongSizeException( 
				propertyMeta1,
				"Missing mandatory property 'parameter' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'" ) );
				
		}
		
		// The bag checks its own constraints against the outermost object and the parameterRecords
		// metadata.
		Collection errors = ((OCLCollection) this.getParameterRecords()).refVerifyConstraints(
			(DELEGATOR != null ? DELEGATOR : this), 
			propertyMeta2, 
			false );
		if ( errors != null ) allErrors.addAll( errors );
		
		if ( this.getOperation() == null ) 
		{
			allErrors.add( new WrongSizeException( 
				propertyMeta3,
				"Missing mandatory property 'operation' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'" ) );
				
		}
		
		if ( super.META_OBJECT != null )
		{
			/* Check OCL constraints */
			MOFClass type = (MOFClass) super.META_OBJECT;
			// Each invariant is evaluated with the outermost object as self; a null result is
			// recorded as undefined, false as a violation, and any exception is recorded so the
			// remaining invariants still run.
			Collection invariants = type.getInvariant();
			if ( invariants != null )
			{
				java.util.Iterator it = invariants.iterator();
				while( it.hasNext() ) {
					OclExpression invariant = (OclExpression) it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try
					{
						Boolean result = (Boolean) interpreter.evaluate(
							invariant,
							DELEGATOR != null ? DELEGATOR : this,
							getEMOFOCLInterpreterArgument() );
						
						if ( result == null )
						{
							allErrors.add( new ConstraintViolationException( this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName() ) ); 
						}
						else if ( !result.booleanValue() )
						{
							allErrors.add( new ConstraintViolationException( this, type, "Invariant violated on object: "  + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName() ) );
						}	
					}
					catch ( IllegalArgumentException illegalArgument ) {
						allErrors.add( illegalArgument );
					}
					catch ( ClassCastException classCast ) {
						allErrors.add( classCast );
					}
					catch ( Exception e ) { 
						allErrors.add( e );
					}	
				}
			}
		}
		return allErrors.isEmpty() ? null : allErrors;
	}
	
	/** Property accessors: description
	@see uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl */
	public String getDescription() throws javax.jmi.reflect.JmiException 
	{
		// Fails when this instance was created without its own Definition delegate; see the
		// constructor's superClasses check.
		if ( superClassProxy0 == null ) throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
		return superClassProxy0.getDescription();
	}
	
	/**
	@see uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl */
	public void setDescription( String description ) throws javax.jmi.reflect.JmiException 
	{
		// Same guard as getDescription; the value is stored only in the delegate.
		if ( superClassProxy0 == null ) throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
		superClassProxy0.setDescription( description );
	}
	
	/** Property accessors: identifier
	@see uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl */
	public String getIdentifier() throws javax.jmi.reflect.JmiException 
	{
		// Identifier is read from the delegate under the same guard.
		if ( superClassProxy0 == null ) throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
		return superClassProxy0.getIdentifier();
	}
	
	/**
	@see uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl */
	public void setIdentifier( String identifier ) throws javax.jmi.reflect.JmiException 
	{
		// Identifier is written to the delegate under the same guard.
		if ( superClassProxy0 == null ) throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
		superClassProxy0.setIdentifier( identifier );
	}
	
	/** Property accessors: parameterKind
	@see javax.jmi.reflect.JmiException */
	public uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterKind getParameterKind() throws javax.jmi.reflect.JmiException 
	{
		return property0;
	}
	
	/**
	@see javax.jmi.reflect.JmiException */
	public void setParameterKind( uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterKind newValue ) throws javax.jmi.reflect.JmiException 
	{
		// No event fires when null is set over null or an equal kind is set again; for example,
		// setting the same kind twice fires once. The field is assigned either way.
		boolean change =
			( property0 == null && newValue != null ) || 
			( property0 != null && ! property0.equals( newValue ) );
		Object oldValue = property0;
		property0 = newValue;
		if ( change && propertyMeta0 != null ) firePropertyValueChanged( propertyMeta0, newValue, oldValue );
	}
	
	/** Property accessors: parameter
	@see javax.jmi.reflect.JmiException */
	public uk.ac.ucl.cs.slangta.jmi.services.es.Parameter getParameter() throws javax.jmi.reflect.JmiException 
	{
		return property1;
	}
	
	/**
	@see javax.jmi.reflect.JmiException */
	public void setParameter( uk.ac.ucl.cs.slangta.jmi.services.es.Parameter newValue ) throws javax.jmi.reflect.JmiException 
	{
		// parameter is one end of a two-way link with Parameter.getDefinitions(), and this setter
		// updates both ends.
		uk.ac.ucl.cs.slangta.jmi.services.es.Parameter other, oldValue = property1;
		if ( newValue == null )
		{
			if ( property1 != null ) 
			{
				other = property1;
				property1 = null;  // prevent recursion during remove() 
				// Removing from the opposite collection may call back into setParameter(null);
				// property1 is already null, so that call does nothing.
				other.getDefinitions().remove( DELEGATOR == null ? this : (ParameterDefinition)DELEGATOR );
				if ( propertyMeta1 != null ) firePropertyValueChanged( propertyMeta1, newValue, oldValue );
			}
		}
		else if ( ! newValue.equals( property1 ) )
		{
			other = property1;
			// The old parameter is detached first; moving from P1 to P2 removes this from P1's
			// definitions, sets P2, adds this to P2's definitions and fires one event with old P1
			// and new P2.
			if ( other != null ) other.getDefinitions().remove( DELEGATOR == null ? this : (ParameterDefinition)DELEGATOR );
			property1 = newValue;
			// The contains check prevents a second add when the opposite collection's add calls
			// back here; that callback sees an equal value and returns.
			if ( ! property1.getDefinitions().contains( DELEGATOR == null ? this : (ParameterDefinition)DELEGATOR ) )
				property1.getDefinitions().add( DELEGATOR == null ? this : (ParameterDefinition)DELEGATOR );
			if ( propertyMeta1 != null ) firePropertyValueChanged( propertyMeta1, newValue, oldValue );
		}
	}
	
	/** Property accessors: parameterRecords
	@see javax.jmi.reflect.JmiException */
	public java.util.Collection getParameterRecords() throws javax.jmi.reflect.JmiException 
	{
		return property2;
	}
	
	/** Property accessors: operation
	@see javax.jmi.reflect.JmiException */
	public uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition getOperation() throws javax.jmi.reflect.JmiException 
	{
		return property3;
	}
	
	/**
	@see javax.jmi.reflect.JmiException */
	public void setOperation( uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition newValue ) throws javax.jmi.reflect.JmiException 
	{
		// operation is linked both ways with OperationDefinition.getParameters(), using the same
		// detach, assign, attach and fire order as setParameter.
		uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition other, oldValue = property3;
		if ( newValue == null )
		{
			if ( property3 != null ) 
			{
				other = property3;
				property3 = null;  // prevent recursion during remove() 
				// property3 was nulled first, so a callback from the opposite remove finds nothing
				// to clear.
				other.getParameters().remove( DELEGATOR == null ? this : (ParameterDefinition)DELEGATOR );
				if ( propertyMeta3 != null ) firePropertyValueChanged( propertyMeta3, newValue, oldValue );
			}
		}
		else if ( ! newValue.equals( property3 ) )
		{
			other = property3;
			if ( other != null ) other.getParameters().remove( DELEGATOR == null ? this : (ParameterDefinition)DELEGATOR );
			property3 = newValue;
			// The contains check keeps this from being added twice when the opposite add calls
			// back into this setter.
			if ( ! property3.getParameters().contains( DELEGATOR == null ? this : (ParameterDefinition)DELEGATOR ) )
				property3.getParameters().add( DELEGATOR == null ? this : (ParameterDefinition)DELEGATOR );
			if ( propertyMeta3 != null ) firePropertyValueChanged( propertyMeta3, newValue, oldValue );
		}
	}
	
	public boolean isValid( String value )
	{
		// The body comes only from OCL, and only when the operation metadata and its result exist;
		// otherwise UnsupportedOperationException is thrown.
		if ( operationMeta0 != null )
		{
			/* Body defined by OCL */
			if ( operationMeta0.getResult() != null )
			{
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList( 1 );
				arguments.add( value );
				try 
				{	
					// The argument list holds just the value, evaluated with the outermost object
					// as self.
					Object result = interpreter.evaluate(
						operationMeta0,
						DELEGATOR != null ? DELEGATOR : this,
						arguments,
						getEMOFOCLInterpreterArgument());
					
					try
					{	
						// A null result becomes UndefinedResultException through the
						// NullPointerException from unboxing; a non-Boolean result raises
						// ClassCastException, which the outer catch wraps.
						return ((Boolean) result).booleanValue();
					}
					catch (NullPointerException nullResult){ throw new UndefinedResultException( this, operationMeta0, "Null result evaluating OCL" ); }
				}
				catch ( JmiException jmiException )
				{
					// JmiExceptions propagate unchanged; any other exception is wrapped in a
					// RuntimeException carrying its message.
					throw jmiException;
				}
				catch ( Exception e )
				{
					throw new RuntimeException( "Exception occurred interpreting OCL definition of isValid(value : ::types::String) : ::types::Boolean: " + e.getMessage(), e );
				}
			}
		}
		throw new UnsupportedOperationException( "No implementation for: isValid(value : ::types::String) : ::types::Boolean" );	
	}
	
	/* Extended object */
	public ExtObject extDeepCopy ( Map objectMap )
	{
		// objectMap maps source MOF ids to copies, so an object already copied is returned as is
		// and cycles end.
		if ( objectMap.containsKey( refMofId() ) )
		{
			return (ParameterDefinition_Impl) objectMap.get( refMofId() );
		}
		
		ParameterDefinition_Impl copy = (ParameterDefinition_Impl) PROXY.refCreateInstance( null );
		// The copy is registered before any recursion, so a parameter or operation whose copy
		// leads back here receives this same copy.
		objectMap.put( refMofId(), copy ); // Add as source-target mapping
		
		// parameterKind is shared by reference, not copied.
		copy.setParameterKind( (uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterKind) this.getParameterKind() );
		// Setting the copied parameter also adds the copy to that parameter's definitions through
		// the two-way setter.
		if ( this.getParameter() != null ) copy.setParameter( (uk.ac.ucl.cs.slangta.jmi.services.es.Parameter) ((ExtObject) this.getParameter()).extDeepCopy( objectMap ) );
		
		Collection value = this.getParameterRecords();
		if ( value != null )
		{
			java.util.Iterator it = value.iterator();
			while ( it.hasNext() )
			{
				ExtObject element = (ExtObject) it.next();
				// Adding each copied record to the copy's bag points the record's type at the
				// copy.
				copy.getParameterRecords().add( element.extDeepCopy( objectMap ) );
			}
		}
		
		if ( this.getOperation() != null ) copy.setOperation( (uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition) ((ExtObject) this.getOperation()).extDeepCopy( objectMap ) );
		
		// Inherited Definition attributes, held by the Definition delegate.
		copy.setIdentifier( this.getIdentifier() );
		// Inherited values are copied through the forwarding accessors, so both this object and
		// the copy need a Definition delegate.
		copy.setDescription( this.getDescription() );

		return copy;
	}
	
	public int extValueHash()
	{
		if ( hashCode != -1 ) return hashCode; // this is the unique identifier for this object (according to value).
		
		// Only parameterKind contributes: its hash, or 0 when null, is written out as decimal
		// text.
		StringBuilder dump = new StringBuilder();
		dump.append( this.getParameterKind() == null ? 0 : 
				this.getParameterKind().hashCode() );
			
		// Each of these steps replaces the text with the decimal form of the previous text's
		// String hash.
		StringBuilder newDump = new StringBuilder(); newDump.append( dump.toString().hashCode() ); dump = newDump;
		
		newDump = new StringBuilder(); newDump.append( dump.toString().hashCode() ); dump = newDump;
		
		newDump = new StringBuilder(); newDump.append( dump.toString().hashCode() ); dump = newDump;
		
		newDump = new StringBuilder(); newDump.append( dump.toString().hashCode() ); dump = newDump;
		
		// The final hash is the String hash of the last text.
		return dump.toString().hashCode();
	}
	
	public boolean extEquals ( ExtObject extObject )
	{
		if ( extObject == null ) return false;
		// Any object implementing ParameterDefinition can be compared, not only this
		// implementation.
		if (!( extObject instanceof ParameterDefinition )) return false;
		
		ParameterDefinition other = (ParameterDefinition) extObject;
		
		// An object equal under equals is taken as equal by value at once.
		if ( other.equals( this ) ) return true;
			
		boolean equal = true;
		
		// Value equality considers only parameterKind, with two nulls counting as equal, so
		// definitions with the same kind but different parameters or operations compare equal.
		equal &= this.getParameterKind() == null ? other.getParameterKind() == null : this.getParameterKind().equals( other.getParameterKind() );
		if ( ! equal ) return false;
		
		return true;
	}
	
	public Object extVisit( ExtVisitor visitor, Object argument ) throws Exception
	{
		// Only SLAngVisitor can visit, and it receives this instance rather than DELEGATOR.
		if ( ! ( visitor instanceof SLAngVisitor ) ) throw new IllegalArgumentException( "Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor" );
		return ((SLAngVisitor) visitor).visit( this, argument );
	}
	
	public String toString()
	{
		// The text is the qualified metaclass name followed by the MOF id.
		return "::slang::es::ParameterDefinition : " + refMofId();
	}
	
	/**
	 * A missing class becomes NoClassDefFoundError with the ClassNotFoundException as cause, and
	 * the outer catch rethrows any Throwable unchecked.
	 */
	static Class classForName(String className) {
try {
try {
return Class.forName(className);
}
catch (ClassNotFoundException e) {
throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
}
}
catch (Throwable exception) {
throw rethrow(exception);
}
}
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
throws T {
// The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException return type
// only lets callers write throw rethrow(...).
throw (T)throwable;
}
}
