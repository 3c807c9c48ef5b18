/*
 * Implements the BugFixReport model element on a JMI reflective object. It passes the inherited
 * Report features (date, recipient, dispatcher, evidence, witnesses) on to a Report_Impl proxy
 * built in the constructor, and holds only the usageMode reference itself. The constructor
 * resolves that proxy and the single metamodel property. For an object with no delegator, it also
 * fills getter, setter and setter-target maps keyed by feature name. setUsageMode keeps the
 * two-sided link with UsageModeDefinition's bugFixReports collection consistent, and refDelete,
 * refVerifyConstraints and extDeepCopy build on it and on the proxy.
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
import javax.jmi.reflect.RefPackage;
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
import uk.ac.ucl.cs.slangta.jmi.impl.services.Report_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Report_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

/**
 * An instance is either a full BugFixReport or, when DELEGATOR is set, a delegate acting for that
 * outer object; the DELEGATOR-or-this choice recurs wherever the object's identity is handed to
 * others.
 */
public class BugFixReport_Impl
   extends ExtObjectImpl
   implements BugFixReport
{
    //------------------------------------------------------------------------
    // Instance variables
    //------------------------------------------------------------------------
    
    /**
     * Super-class proxy. */
    private Report_Impl superClassProxy;
    
    /**
     * Reference to the meta-property object (set from the metamodel in the constructor). */
    private Property propertyMeta = null;
    
    /**
     * Held directly, unlike the Report features; setUsageMode keeps the partner's bugFixReports
     * collection in step with this field.
     */
    private UsageModeDefinition usageMode;
    
    /**
     * Cache slot for extValueHash, where -1 means no value is cached.
     */
    private int hashCode = -1;
    
    //------------------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------------------
    
    /**
     * Constructor.
     */
    public BugFixReport_Impl( 
        RefPackageImpl immediatePackage, 
        RefObject metaObject, 
        RefClassImpl proxy,
        RefObject delegator,
        Set superClasses )
    {       
        super( immediatePackage, metaObject, proxy );
        // Must be set before the proxy is created below, because the proxy is handed DELEGATOR, or
        // this when there is none, as the object it works for.
        this.DELEGATOR = delegator;

        // superClassProxy
        RefPackage outer = refOutermostPackage();
        // Finds the Report class proxy through the outermost package by the names "services" and
        // "Report".
        RefPackage services = (RefPackage)outer.refPackage("services");
        Report_ClassImpl cls = (Report_ClassImpl)services.refClass("Report");
        // superClasses is shared along one construction chain. Adding Report before creating its
        // delegate means a nested constructor that sees Report already present skips it and leaves
        // superClassProxy null, so a chain gets a single Report proxy.
        if ( !superClasses.contains(cls) ) 
        {
            superClasses.add(cls);
            this.superClassProxy = (Report_Impl)cls.createDelegate( 
                (DELEGATOR == null) ? this : DELEGATOR, superClasses );
        }
        
        // propertyMeta
        if ( META_OBJECT != null )
        {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // The metamodel must give BugFixReport exactly one owned attribute, which becomes
            // propertyMeta; a null collection, or zero, two or more attributes, aborts
            // construction.
            if (properties == null || properties.size() != 1)
            {
                throw new RuntimeException("1 properties expected but not found in metamodel: BugFixReport");
            }
            Iterator j = properties.iterator();

            this.propertyMeta = (Property)j.next();
        }
        
        // getters, setters
        if ( this.DELEGATOR == null )
        {
            // Only an object without a delegator builds these maps; a delegate leaves them to its
            // delegator.
            Method[] methods = this.getClass().getMethods();

            // Index all public methods by name
            HashMap methodMap = new HashMap(methods.length); 
            // Keyed by simple name, so overloaded methods collapse to whichever Method comes last
            // in the array.
            for ( int i=0; i<methods.length; i++ ) {
                methodMap.put(methods[i].getName(), methods[i]);
            }

            // Populate getters, setters and setter targets
            this.getters = new HashMap(6);
            this.setters = new HashMap(6);
            this.setterTargets = new HashMap(6);
            
            getters.put( "evidence", methodMap.get( "getEvidence" ));
            try
            {
                // Evidence has no plain setter, so setting it reflectively means calling add on
                // the collection returned by getEvidence, found through its runtime class, with
                // that collection stored as the setter target. This calls the proxy getter during
                // construction, so superClassProxy must already exist.
                setters.put( "evidence", this.getEvidence().getClass() .getMethod("add", new Class[] { objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass } ));
                methodMap.get("setEvidence");
            }
            catch(NoSuchMethodException e)
            {
                throw new RuntimeException(e);
            }
            this.setterTargets.put( "evidence", this.getEvidence() );
            getters.put( "witnesses", methodMap.get( "getWitnesses" ));
            try
            {
                // Same scheme as evidence: witnesses are set by adding to the collection itself.
                setters.put( "witnesses", this.getWitnesses().getClass() .getMethod("add", new Class[] { objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass } ));
                methodMap.get("setWitnesses");
            }
            catch(NoSuchMethodException e)
            {
                throw new RuntimeException(e);
            }
            this.setterTargets.put( "witnesses", this.getWitnesses() );
            getters.put( "date", methodMap.get( "getDate" ));
            setters.put( "date", methodMap.get( "setDate" ));
            // Single-valued features are set through this object's own setters, so the target is
            // this.
            this.setterTargets.put("date",this );
            getters.put( "recipient", methodMap.get( "getRecipient" ));
            setters.put( "recipient", methodMap.get( "setRecipient" ));
            this.setterTargets.put("recipient",this );
            getters.put( "dispatcher", methodMap.get( "getDispatcher" ));
            setters.put( "dispatcher", methodMap.get( "setDispatcher" ));
            this.setterTargets.put("dispatcher",this );
            getters.put( "usageMode", methodMap.get( "getUsageMode" ));
            setters.put( "usageMode", methodMap.get( "setUsageMode" ));
            this.setterTargets.put("usageMode",this );
        }
    }

    //------------------------------------------------------------------------
    // Methods for interface RefObject
    //------------------------------------------------------------------------
    
    public void refDelete()
    {
        // Unlinking usageMode first removes this report from the partner's bugFixReports, so the
        // deleted object is not left in that collection.
        setUsageMode(null);
        
        // delete super-class proxy if this object is the proxy holder
        if (this.superClassProxy != null) this.superClassProxy.refDelete();

        // Base deletion runs last, after the Report proxy has been deleted.
        super.refDelete();
    }
    
    public Collection refVerifyConstraints(boolean recursive)
    {
        Collection collection;
        Collection result = new ArrayList();
        
        // Problems found on the Report proxy come first in the result.
        if ( this.superClassProxy != null )
        {
            collection = this.superClassProxy.refVerifyConstraints(recursive);
            if ( collection != null ) result.addAll(collection);
        }

        Object opposite;
        
        opposite = this.getUsageMode();
        // usageMode is mandatory; its absence is recorded as a WrongSizeException in the result
        // rather than thrown.
        if ( opposite == null )
        {
            result.add(new WrongSizeException(this.propertyMeta,
                "Missing mandatory property 'usageMode' on object: "
                + this.refMofId()
                + " of Java type '"
                + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName()
                + "'"));
        }
        
        if (META_OBJECT != null)
        {
            // Invariant Constraints
            MOFClass type = (MOFClass)META_OBJECT;
            collection = type.getInvariant();
            if ( collection != null )
            {
                Iterator i = collection.iterator();
                while ( i.hasNext() )
                {
                    OclExpression invariant = (OclExpression)i.next();
                    EMOFOCLInterpreter oclInterpreter = getEMOFOCLInterpreter();
                    try
                    {
                        // Invariants are evaluated against the delegator when there is one, so OCL
                        // sees the outer object rather than this delegate.
                        Boolean valid = 
                            (Boolean)oclInterpreter.evaluate(
                                invariant, 
                                this.DELEGATOR != null ? this.DELEGATOR : this, 
                                getEMOFOCLInterpreterArgument());
                        // A null result means the invariant was OCL undefined, which is reported
                        // apart from a plain false.
                        if ( valid == null )
                        {
                            result.add(new ConstraintViolationException(
                                this,
                                type,
                                "Invariant evaluated to OCLUndefined on object: "
                                + this.refMofId()
                                + " of Java type '"
                                + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName()
                                + "': " + invariant.getName()));
                        }
                        else if ( !valid.booleanValue() ) 
                        {
                            result.add(new ConstraintViolationException(
                                this,
                                type,
                                "Invariant violated on object: "
                                + this.refMofId()
                                + " of Java type '"
                                + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName()
                                + "': " + invariant.getName()));
                        }
                    }
                    catch ( IllegalArgumentException e )
                    {
                        // Evaluation failures are added to the result instead of being thrown, so
                        // one failing invariant does not stop the others being checked.
                        result.add(e);
                    }
                    catch ( ClassCastException e )
                    {
                        result.add(e);
                    }
                    catch ( Exception e )
                    {
                        result.add(e);
                    }
                }
            }
        }
        
        // Returns null, not an empty collection, when no problem was found.
        return result.isEmpty() ? null : result;
    }
    
    //------------------------------------------------------------------------
    // Methods for interface Report
    //------------------------------------------------------------------------
    
    public Party getRecipient()
        throws JmiException
    {
        // superClassProxy is null when the constructor found Report already in superClasses; then
        // each Report accessor throws instead of reading state.
        if ( superClassProxy == null ) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return this.superClassProxy.getRecipient();
    }
    
    public void setRecipient(Party newValue)
        throws JmiException
    {
        if ( superClassProxy == null ) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        this.superClassProxy.setRecipient(newValue);
    }
    
    public Party getDispatcher()
        throws JmiException
    {
        if ( superClassProxy == null ) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return this.superClassProxy.getDispatcher();
    }
    
    public void setDispatcher(Party newValue)
        throws JmiException
    {
        if ( superClassProxy == null ) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        this.superClassProxy.setDispatcher(newValue);
    }
    
    public Set getEvidence()
        throws JmiException
    {
        if ( superClassProxy == null ) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return this.superClassProxy.getEvidence();
    }
    
    public Collection getWitnesses()
        throws JmiException
    {
        if ( superClassProxy == null ) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return this.superClassProxy.getWitnesses();
    }
    
    public Date getDate()
        throws JmiException
    {
        if ( superClassProxy == null ) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return this.superClassProxy.getDate();
    }
    
    public void setDate(Date newValue)
        throws JmiException
    {
        if ( superClassProxy == null ) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        this.superClassProxy.setDate(newValue);
    }
    
    //------------------------------------------------------------------------
    // Methods for interface BugFixReport
    //------------------------------------------------------------------------
    
    public UsageModeDefinition getUsageMode()
        throws JmiException
    {
        return this.usageMode;
    }
    
    public void setUsageMode(UsageModeDefinition newValue)
        throws JmiException
    {
        Object oldValue = this.usageMode;
        // When clearing, the field is nulled before the partner's collection is touched, so if
        // that removal calls back into this setter it finds null and does nothing. When the field
        // is already null, nothing happens and no event fires.
        if (newValue == null)
        {
            if(this.usageMode != null)
            {
                UsageModeDefinition oldPartner = this.usageMode;
                this.usageMode = null;
                oldPartner.getBugFixReports().remove( (this.DELEGATOR == null) ? this : (BugFixReport)this.DELEGATOR);
                if(this.propertyMeta != null) firePropertyValueChanged(this.propertyMeta, newValue, oldValue);
            }
        }
        else if (!newValue.equals(this.usageMode))
        {
            // Re-pointing, for example from A to B: this report leaves A's bugFixReports, the
            // field becomes B, the report is added to B's bugFixReports unless already there, and
            // one change event carries old A and new B. Setting a value equal to the current one
            // skips all of this.
            UsageModeDefinition oldPartner = this.usageMode;
            if ( oldPartner != null ) {oldPartner.getBugFixReports().remove( (this.DELEGATOR == null) ? this : (BugFixReport)this.DELEGATOR);}
            this.usageMode = newValue;
            // The contains check avoids a second add when the partner side already holds this
            // report.
            if (!usageMode.getBugFixReports().contains( (this.DELEGATOR == null) ? this : (BugFixReport)this.DELEGATOR))
            {
                usageMode.getBugFixReports().add( (this.DELEGATOR == null) ? this : (BugFixReport)this.DELEGATOR);
            }
            // Change events fire only when the metamodel supplied propertyMeta.
            if(this.propertyMeta != null) firePropertyValueChanged(propertyMeta, newValue, oldValue);
        }
    }
      
    //------------------------------------------------------------------------
    // Methods for interface ExtObject
    //------------------------------------------------------------------------
  
    /**
     * Create a deep copy of this BugFixReport.
     * 
     * @param copyMap A record of any objects that have already been copied:
     *  the map should contain mappings in the form (oldMofID,newObject).
     *  For top-level copy operations, pass an empty map. 
     *   
     * @return ExtObject a deep copy of this BugFixReport
     */
  
    public ExtObject extDeepCopy(Map copyMap)
    {
        //If the object has already been copied (i.e. it is contained in the map), return the whole object.
        if (copyMap.containsKey(this.refMofId())) return (BugFixReport_Impl)copyMap.get(this.refMofId());

        // A fresh instance comes from the class proxy, so it gets its own Report proxy and an
        // empty usageMode.
        BugFixReport_Impl copy = (BugFixReport_Impl)PROXY.refCreateInstance(null);
        
        // Registering the copy before its features are copied lets cyclic references back to this
        // report resolve to the copy instead of recursing without end.
        copyMap.put(this.refMofId(), copy);
        
        // Values pass through copyValue, so model objects are deep-copied through the same map
        // while plain values are shared.
        copy.setDate((Date)copyValue(getDate(), copyMap));
        copy.setRecipient((Party)copyValue(getRecipient(), copyMap));
        copy.setDispatcher((Party)copyValue(getDispatcher(), copyMap));
        // Multi-valued features are filled by adding to the copy's own collections, since they
        // have no setters.
        for (Iterator i = getEvidence().iterator(); i.hasNext();) copy.getEvidence().add(copyValue(i.next(), copyMap));
        for (Iterator i = getWitnesses().iterator(); i.hasNext();) copy.getWitnesses().add(copyValue(i.next(), copyMap));
        
        // setUsageMode on the copy also enters the copy into the copied partner's bugFixReports,
        // so the link is rebuilt on both sides.
        if (getUsageMode() != null)
            copy.setUsageMode((UsageModeDefinition)getUsageMode().extDeepCopy(copyMap));
        
        return copy;
    }
    
    private static Object copyValue(Object value, Map copyMap)
    {
        // For example, a Party that is an ExtObject becomes either its copy already in the map or
        // a new deep copy, while a value that is not an ExtObject, including null, is returned
        // unchanged.
        return (value instanceof ExtObject) ? ((ExtObject)value).extDeepCopy(copyMap) : value;
    }
    
    /**
     * Calculates a value semantics hash code.
     *  
     * @return The value hash code
     */
    public int extValueHash()
    {
        // Any cached value other than -1 is returned as it is.
        if (hashCode != -1)
        {
            return hashCode;
        }

        StringBuilder returnValue = new StringBuilder();
        
        //TODO:This needs to return a hash value indicative of this objects value
        returnValue.append(returnValue.toString().hashCode());

        return returnValue.toString().hashCode();
    }
  
    /**
     * Tests whether this object is value-equal to another object.
     * 
     * @param obj The object to which this object is 
     *  to be compared.
     * 
     * @return True iff this object is value-equal to
     *  the object to which it is compared.
     */
    public boolean extEquals(ExtObject obj)
    {
        //null
        if (obj == null) return false;

        //Check whether the object to compare is a BugFixReport
        if (! (obj instanceof BugFixReport)) return false;
      
        BugFixReport other = (BugFixReport)obj;
      
        // An object for which equals holds counts as value-equal without further checks.
        if (other.equals(this)) return true;
        
        boolean areEqualAttributes = true;
        
        //TODO:This needs to compare the attribute values of both objects
        return areEqualAttributes;
    }
  
    /**
     * Accept an extension visitor (part of the standard Visitor pattern). 
     *  
     * @param visitor The extension visitor
     * 
     * @return A return value from the visitor
     */
    public Object extVisit(ExtVisitor visitor, Object arg) throws Exception
    {
        // Only SLAngVisitor has the visit overload for this type, so any other visitor is rejected
        // before dispatch.
        if (!(visitor instanceof SLAngVisitor))
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        
        SLAngVisitor slangCalculatorExtVisitor = (SLAngVisitor)visitor;
        
        return slangCalculatorExtVisitor.visit(this, arg);
    }
    
    public String toString()
    {
        // Identifies the object by its metamodel path and MOF id.
        return "::services::es::BugFixReport : " + this.refMofId();
    }
    
  /**
   * Filled with the class of java.lang.Object the first time the constructor looks up a collection
   * add method, then reused.
   */
  static Class objectClass;

  static Class classForName(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException x) {
          // Turns the checked ClassNotFoundException into an unchecked error and keeps it as the
          // cause.
          throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(x);
      }
  }
    
 }
