/*
 * Implements a PeriodicInterval model object that builds on a PeriodicProcess by delegation rather
 * than inheritance. It stores one attribute of its own, duration. Name, start and end dates,
 * period, SLA and the process operations are forwarded to a PeriodicProcess_Impl delegate made in
 * the constructor. Its own operations eq, applies, nextDurationEndDate, nextEndDate and
 * nextStartDate are run by the EMOFOCL interpreter from OCL bodies taken, in metamodel order, from
 * the meta class. Deep copy, value hash and value equality each walk the attributes, and copies
 * are tracked by MOF id in a map shared across the whole copy.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval;

/**
 * Wherever OCL is evaluated, self is the delegator when one was given, and this instance
 * otherwise, so an outer object sees its own features.
 */
public class PeriodicInterval_Impl extends ExtObjectImpl implements PeriodicInterval
  {
      
    /**
        * Constructs a PeriodicInterval_Impl using the given arguments.
        * @param immediatePackage the immediate package that instances are
    contained in.
        * @param metaObject the meta object used to initialize this instance.
        * @param proxy the proxy used to created this instance.
        * @param delegator the object that delegates to this instance, or null.
        */
    public PeriodicInterval_Impl(RefPackageImpl immediatePackage,RefObject metaObject,RefClassImpl proxy,RefObject delegator)
      {
          // The metamodel lookups below read IMMEDIATE_PACKAGE and META_OBJECT, so they must come
          // after this call.
          super(immediatePackage,metaObject,proxy);
          
          // Must be set before the delegate is created, because the next lines pass the delegator
          // on to it.
          DELEGATOR = delegator;
          
          // The inherited PeriodicProcess state lives in a separate delegate made by the package's
          // PeriodicProcess class proxy.
          PeriodicProcess_ClassImpl superProxy = ((PeriodicProcess_ClassImpl)IMMEDIATE_PACKAGE.refClass("PeriodicProcess"));
          // The delegate receives the outermost object, which is the delegator if present and
          // otherwise this instance, so both parts share one logical owner.
          superClassProxy = (PeriodicProcess_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
          
          if (META_OBJECT != null)
            {
                uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass metaClass = (uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass)META_OBJECT;
                Collection properties = metaClass.getOwnedAttribute();
                // The meta class must own exactly one attribute, and that one is taken as
                // duration. Zero or two owned attributes both abort construction with a
                // RuntimeException.
                if (properties == null || properties.size() != 1)
                  throw new RuntimeException("1 properties expected but not found in metamodel: PeriodicInterval");
                
                Iterator it = properties.iterator();
                
                // This Property is used as the source of duration change events and as the subject
                // of the missing-duration constraint error.
                durationMeta = (Property)it.next();
                
            }
          
          
          if (META_OBJECT != null)
            {
                uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass metaClass = (uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass)META_OBJECT;
                Collection operations = metaClass.getOwnedOperation();
                // Only checks that the list is not empty. The five next() calls below then rely on
                // the metamodel's iteration order: first eq, then applies, nextDurationEndDate,
                // nextEndDate and nextStartDate.
                if (operations == null || operations.size() == 0)
                  throw new RuntimeException("Operations expected but not found in metamodel: PeriodicInterval");
                
                Iterator it = operations.iterator();
                
                
                eqMeta = (Operation)it.next();
                appliesMeta = (Operation)it.next();
                nextDurationEndDateMeta = (Operation)it.next();
                nextEndDateMeta = (Operation)it.next();
                nextStartDateMeta = (Operation)it.next();
                
                // These checks catch null entries in the operation collection. An operation listed
                // in the wrong position is not detected here.
                if (eqMeta == null)
                  throw new RuntimeException("Operation not found in metamodel: eq(s : ::slang::PeriodicInterval) : ::types::Boolean");
                if (appliesMeta == null)
                  throw new RuntimeException("Operation not found in metamodel: applies(t : ::types::Real) : ::types::Boolean");
                if (nextDurationEndDateMeta == null)
                  throw new RuntimeException("Operation not found in metamodel: nextDurationEndDate(t : ::types::Real) : ::types::Real");
                if (nextEndDateMeta == null)
                  throw new RuntimeException("Operation not found in metamodel: nextEndDate(t : ::types::Real) : ::types::Real");
                if (nextStartDateMeta == null)
                  throw new RuntimeException("Operation not found in metamodel: nextStartDate(t : ::types::Real) : ::types::Real");
                
            }
          
          
          
          
          // Reflective lookup tables are built only for a standalone object. When a delegator
          // exists, it owns the features and dispatches to them.
          if (DELEGATOR == null)
            {
                // Initialise the getter and setter methods.
                // DELEGATORs don't have their own features.
                Method[] methods = this.getClass().getMethods();
                // Keyed by simple method name. For an overloaded name such as eq, whichever Method
                // getMethods returns last is kept, and that order is not specified.
                HashMap<String,Method> methodMap = new HashMap<String,Method>(methods.length);
                for (int n = 0; n < methods.length; n++)
                  methodMap.put(methods[n].getName(),methods[n]);
                
                // Six features in total: duration, which this class stores, plus the five it
                // forwards to the delegate.
                getters = new HashMap<String,Method>(6);
                setters = new HashMap<String,Method>(6);
                // Every setter target is this instance, even for the forwarded features, because
                // the setters here forward to the delegate themselves.
                setterTargets = new HashMap<String,Object>(6);
                
                getters.put("duration",methodMap.get("getDuration"));
                setters.put("duration",methodMap.get("setDuration"));
                setterTargets.put("duration",this);
                
                getters.put("name",methodMap.get("getName"));
                setters.put("name",methodMap.get("setName"));
                setterTargets.put("name",this);
                
                getters.put("startDate",methodMap.get("getStartDate"));
                setters.put("startDate",methodMap.get("setStartDate"));
                setterTargets.put("startDate",this);
                
                getters.put("period",methodMap.get("getPeriod"));
                setters.put("period",methodMap.get("setPeriod"));
                setterTargets.put("period",this);
                
                getters.put("endDate",methodMap.get("getEndDate"));
                setters.put("endDate",methodMap.get("setEndDate"));
                setterTargets.put("endDate",this);
                
                getters.put("sLA",methodMap.get("getSLA"));
                setters.put("sLA",methodMap.get("setSLA"));
                setterTargets.put("sLA",this);
                
                
                // Holds the operations defined here by OCL and also the inherited cycleNumber,
                // validateDate and nextCycleStartDate, which are reached through the forwarding
                // methods below.
                invokers = new HashMap<String,Method>(9);
                
                invokers.put("eq",methodMap.get("eq"));
                invokers.put("applies",methodMap.get("applies"));
                invokers.put("nextDurationEndDate",methodMap.get("nextDurationEndDate"));
                invokers.put("nextEndDate",methodMap.get("nextEndDate"));
                invokers.put("nextStartDate",methodMap.get("nextStartDate"));
                invokers.put("eq",methodMap.get("eq"));
                invokers.put("cycleNumber",methodMap.get("cycleNumber"));
                invokers.put("validateDate",methodMap.get("validateDate"));
                invokers.put("nextCycleStartDate",methodMap.get("nextCycleStartDate"));
                
                
            }
          
      }
      
    
    
    
    /**
     * Clears duration first, so a set value fires a change event while the object is still alive.
     * Then the delegate is deleted, and finally this object.
     */
    public void refDelete()
      {
          setDuration(null);
          
          superClassProxy.refDelete();
          
          super.refDelete();
          
      }
      
      /**
       * Collects the constraint errors of the super class proxy, checks that
       * the mandatory property 'duration' is set and evaluates all invariants
       * of the meta class. Invariants that result in OCLUndefined count as
       * constraint violations.
       * 
       * @param deepVerify passed on to the verification of the super class proxy.
       * @return null if all constraints are satisfied, a collection of 
       *        errors otherwise.
       */
    public Collection refVerifyConstraints(boolean deepVerify)
      {
          ArrayList allErrors = new ArrayList();
          
          // The delegate's inherited constraints are checked first, so its errors come before this
          // class's errors in the result.
          Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
          if (errors != null)
            allErrors.addAll(errors);
          
          
          // The error names the outermost object's Java type, so a delegator reports its own class
          // and not this implementation class.
          if (getDuration() == null)
            allErrors.add(new WrongSizeException(durationMeta,"Missing mandatory property \'duration\' on object: " + refMofId() + " of Java type \'" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "\'"));
          
          
          if (META_OBJECT != null)
            {
                uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass type = (uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass)META_OBJECT;
                Collection invariants = type.getInvariant();
                if (invariants != null)
                  {
                      Iterator it = invariants.iterator();
                      while (it.hasNext())
                        {
                            uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression invariant = (uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression)it.next();
                            EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                            Boolean result;
                            try
                              {
                                  // A result that is not a Boolean throws ClassCastException,
                                  // which the catch below adds as an error. A null result is
                                  // treated as OCLUndefined and also counts as a violation.
                                  result = (Boolean)interpreter.evaluate(invariant,DELEGATOR != null ? DELEGATOR : this,getEMOFOCLInterpreterArgument());
                                  if (result == null)
                                    allErrors.add(new ConstraintViolationException(this,type,"Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type " + "\'" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "\'" + ": " + invariant.getName()));
                                  else
                                  if (!result.booleanValue())
                                    allErrors.add(new ConstraintViolationException(this,type,"Invariant violated on object: " + refMofId() + " of Java type " + "\'" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "\'" + ": " + invariant.getName()));
                              }
                            catch (IllegalArgumentException iAE)
                              {
                                  // Evaluation failures do not stop verification. Each failure is
                                  // recorded, and the remaining invariants are still evaluated.
                                  allErrors.add(iAE);
                              }
                            catch (ClassCastException cCE)
                              {
                                  allErrors.add(cCE);
                              }
                            catch (Exception e)
                              {
                                  allErrors.add(e);
                              }
                        }
                      
                  }
            }
          
          
          // Callers must test for null, not for an empty collection, to detect success.
          return allErrors.isEmpty() ? null : allErrors;
          
      }
      
    
    
    /**
     * Created once in the constructor and never replaced. All inherited attributes and process
     * operations read and write through it.
     */
    private PeriodicProcess_Impl superClassProxy;
    
    

    /**
     * Pure forwarder. The SLA is stored only in the delegate, so this object and its delegate
     * always agree on it.
     */
    public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA()
      throws JmiException
        
      {
          return (uk.ac.ucl.cs.slangta.jmi.slang.SLA)superClassProxy.getSLA();
      }
      
    
    
    
    public void setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA sLA)
      throws JmiException
        
      {
          superClassProxy.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)sLA);
      }
      
    
    
    
    
    /**
     * Forwarded to the delegate. The same pattern holds for the start date, period and name
     * accessors below.
     */
    public uk.ac.ucl.cs.slangta.jmi.types.Date getEndDate()
      throws JmiException
        
      {
          return (uk.ac.ucl.cs.slangta.jmi.types.Date)superClassProxy.getEndDate();
      }
      
    
    
    
    public void setEndDate(uk.ac.ucl.cs.slangta.jmi.types.Date endDate)
      throws JmiException
        
      {
          superClassProxy.setEndDate((uk.ac.ucl.cs.slangta.jmi.types.Date)endDate);
      }
      
    
    
    
    
    public uk.ac.ucl.cs.slangta.jmi.types.Date getStartDate()
      throws JmiException
        
      {
          return (uk.ac.ucl.cs.slangta.jmi.types.Date)superClassProxy.getStartDate();
      }
      
    
    
    
    public void setStartDate(uk.ac.ucl.cs.slangta.jmi.types.Date startDate)
      throws JmiException
        
      {
          superClassProxy.setStartDate((uk.ac.ucl.cs.slangta.jmi.types.Date)startDate);
      }
      
    
    
    
    
    public uk.ac.ucl.cs.slangta.jmi.types.Duration getPeriod()
      throws JmiException
        
      {
          return (uk.ac.ucl.cs.slangta.jmi.types.Duration)superClassProxy.getPeriod();
      }
      
    
    
    
    public void setPeriod(uk.ac.ucl.cs.slangta.jmi.types.Duration period)
      throws JmiException
        
      {
          superClassProxy.setPeriod((uk.ac.ucl.cs.slangta.jmi.types.Duration)period);
      }
      
    
    
    
    
    public String getName()
      throws JmiException
        
      {
          return (String)superClassProxy.getName();
      }
      
    
    
    
    /**
     * The name is a String held by the delegate. Deep copy passes it across as is and does not
     * copy it.
     */
    public void setName(String name)
      throws JmiException
        
      {
          superClassProxy.setName((String)name);
      }
      
    
    
      /**
       * Stays null when there is no meta object. In that case setDuration fires no events, and the
       * missing-duration error carries a null property.
       */
      private Property durationMeta = null;
    
    /**
     * The only attribute this class stores itself. refVerifyConstraints requires it to be
     * non-null, and refDelete sets it to null.
     */
    private uk.ac.ucl.cs.slangta.jmi.types.Duration duration;
    
    public uk.ac.ucl.cs.slangta.jmi.types.Duration getDuration()
      throws JmiException
        
      {
          return duration;
      }
      
    
    
    
    public void setDuration(uk.ac.ucl.cs.slangta.jmi.types.Duration newValue)
      throws JmiException
        
      {
          // Uses equals, not extEquals. Null to d gives true, and d to null gives true because
          // d.equals(null) is false. Null to null gives false, and d to an equal d2 also gives
          // false.
          boolean change = duration == null && newValue != null || duration != null && !duration.equals(newValue);
          Object oldValue = duration;
          this.duration = newValue;
          // The field is assigned even when no event is fired, so listeners see only real changes
          // while the value always updates.
          if (change) 
            if (durationMeta != null)
              firePropertyValueChanged(durationMeta,(Object)newValue,oldValue);
          
          
      }
      
    
    
    /**
     * Inherited process operations are computed entirely by the delegate. This class adds no
     * behaviour to them.
     */
    public double validateDate(double t)
      {
          return superClassProxy.validateDate(t);
      }
      
    
    
    /**
     * This overload accepts any PeriodicProcess and uses the delegate's definition. The eq below,
     * for PeriodicInterval, uses this class's own OCL body.
     */
    public boolean eq(uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess s)
      {
          return superClassProxy.eq((uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess)s);
      }
      
    
    
    public double nextCycleStartDate(double t)
      {
          return superClassProxy.nextCycleStartDate(t);
      }
      
    
    
    public double cycleNumber(double t)
      {
          return superClassProxy.cycleNumber(t);
      }
      
    
    
      /**
       * The first operation in the meta class's owned-operation order. It stays null without a
       * meta object, and then eq always throws UnsupportedOperationException.
       */
      private Operation eqMeta = null;
    
    /**
     * Evaluates the OCL result expression of eqMeta with s as the only argument. A null result
     * fails the unboxing and becomes UndefinedResultException. A JmiException passes through
     * unchanged, and any other failure, including a non-Boolean result, is wrapped in a
     * RuntimeException.
     */
    public boolean eq(uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval s)
      {
          if (eqMeta != null)
            {
                uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression resultExp = eqMeta.getResult();
                // An operation that exists in the metamodel but has no OCL body counts as
                // unimplemented and falls through to the throw at the end.
                if (resultExp != null)
                  {
                      EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                      java.util.List arguments = new java.util.ArrayList(1);
                      arguments.add(s);
                      try
                        {
                            Object result = interpreter.evaluate(eqMeta,DELEGATOR != null ? DELEGATOR : this,arguments,getEMOFOCLInterpreterArgument());
                            try
                              {
                                  return ((Boolean)result).booleanValue();
                              }
                            catch (NullPointerException nPR)
                              {
                                  throw new UndefinedResultException(this,eqMeta,"Null result evaluating OCL");
                              }
                            
                        }
                      catch (JmiException jMIE)
                        {
                            throw jMIE;
                        }
                      catch (Exception e)
                        {
                            throw new RuntimeException("Exception occurred interpreting OCL definition of eq(s : ::slang::PeriodicInterval) : ::types::Boolean: " + e.getMessage(),e);
                        }
                      
                  }
                
            }
          
          
          // Reached when either the meta operation or its result expression is missing.
          throw new UnsupportedOperationException("No implementation for: eq(s : ::slang::PeriodicInterval) : ::types::Boolean");
      }
      
    
    
      private Operation appliesMeta = null;
    
    /**
     * Same evaluation pattern as eq. The result must be a Boolean, and null is reported as
     * UndefinedResultException.
     */
    public boolean applies(double t)
      {
          if (appliesMeta != null)
            {
                uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression resultExp = appliesMeta.getResult();
                if (resultExp != null)
                  {
                      EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                      java.util.List arguments = new java.util.ArrayList(1);
                      // The interpreter takes arguments as objects, so the real-valued t is boxed
                      // as a Double.
                      arguments.add((Object)new Double(t));
                      try
                        {
                            Object result = interpreter.evaluate(appliesMeta,DELEGATOR != null ? DELEGATOR : this,arguments,getEMOFOCLInterpreterArgument());
                            try
                              {
                                  return ((Boolean)result).booleanValue();
                              }
                            catch (NullPointerException nPR)
                              {
                                  throw new UndefinedResultException(this,appliesMeta,"Null result evaluating OCL");
                              }
                            
                        }
                      catch (JmiException jMIE)
                        {
                            throw jMIE;
                        }
                      catch (Exception e)
                        {
                            throw new RuntimeException("Exception occurred interpreting OCL definition of applies(t : ::types::Real) : ::types::Boolean: " + e.getMessage(),e);
                        }
                      
                  }
                
            }
          
          
          throw new UnsupportedOperationException("No implementation for: applies(t : ::types::Real) : ::types::Boolean");
      }
      
    
    
      private Operation nextDurationEndDateMeta = null;
    
    /**
     * Same pattern as applies, except that the OCL result must be a Double. An Integer result, for
     * example, throws ClassCastException, which is wrapped in a RuntimeException.
     */
    public double nextDurationEndDate(double t)
      {
          if (nextDurationEndDateMeta != null)
            {
                uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression resultExp = nextDurationEndDateMeta.getResult();
                if (resultExp != null)
                  {
                      EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                      java.util.List arguments = new java.util.ArrayList(1);
                      arguments.add((Object)new Double(t));
                      try
                        {
                            Object result = interpreter.evaluate(nextDurationEndDateMeta,DELEGATOR != null ? DELEGATOR : this,arguments,getEMOFOCLInterpreterArgument());
                            try
                              {
                                  return ((Double)result).doubleValue();
                              }
                            catch (NullPointerException nPR)
                              {
                                  throw new UndefinedResultException(this,nextDurationEndDateMeta,"Null result evaluating OCL");
                              }
                            
                        }
                      catch (JmiException jMIE)
                        {
                            throw jMIE;
                        }
                      catch (Exception e)
                        {
                            throw new RuntimeException("Exception occurred interpreting OCL definition of nextDurationEndDate(t : ::types::Real) : ::types::Real: " + e.getMessage(),e);
                        }
                      
                  }
                
            }
          
          
          throw new UnsupportedOperationException("No implementation for: nextDurationEndDate(t : ::types::Real) : ::types::Real");
      }
      
    
    
      private Operation nextEndDateMeta = null;
    
    /**
     * Same pattern as nextDurationEndDate, evaluated from the fourth operation taken from the meta
     * class.
     */
    public double nextEndDate(double t)
      {
          if (nextEndDateMeta != null)
            {
                uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression resultExp = nextEndDateMeta.getResult();
                if (resultExp != null)
                  {
                      EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                      java.util.List arguments = new java.util.ArrayList(1);
                      arguments.add((Object)new Double(t));
                      try
                        {
                            Object result = interpreter.evaluate(nextEndDateMeta,DELEGATOR != null ? DELEGATOR : this,arguments,getEMOFOCLInterpreterArgument());
                            try
                              {
                                  return ((Double)result).doubleValue();
                              }
                            catch (NullPointerException nPR)
                              {
                                  throw new UndefinedResultException(this,nextEndDateMeta,"Null result evaluating OCL");
                              }
                            
                        }
                      catch (JmiException jMIE)
                        {
                            throw jMIE;
                        }
                      catch (Exception e)
                        {
                            throw new RuntimeException("Exception occurred interpreting OCL definition of nextEndDate(t : ::types::Real) : ::types::Real: " + e.getMessage(),e);
                        }
                      
                  }
                
            }
          
          
          throw new UnsupportedOperationException("No implementation for: nextEndDate(t : ::types::Real) : ::types::Real");
      }
      
    
    
      private Operation nextStartDateMeta = null;
    
    /**
     * Same pattern as nextDurationEndDate, evaluated from the fifth operation taken from the meta
     * class.
     */
    public double nextStartDate(double t)
      {
          if (nextStartDateMeta != null)
            {
                uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression resultExp = nextStartDateMeta.getResult();
                if (resultExp != null)
                  {
                      EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                      java.util.List arguments = new java.util.ArrayList(1);
                      arguments.add((Object)new Double(t));
                      try
                        {
                            Object result = interpreter.evaluate(nextStartDateMeta,DELEGATOR != null ? DELEGATOR : this,arguments,getEMOFOCLInterpreterArgument());
                            try
                              {
                                  return ((Double)result).doubleValue();
                              }
                            catch (NullPointerException nPR)
                              {
                                  throw new UndefinedResultException(this,nextStartDateMeta,"Null result evaluating OCL");
                              }
                            
                        }
                      catch (JmiException jMIE)
                        {
                            throw jMIE;
                        }
                      catch (Exception e)
                        {
                            throw new RuntimeException("Exception occurred interpreting OCL definition of nextStartDate(t : ::types::Real) : ::types::Real: " + e.getMessage(),e);
                        }
                      
                  }
                
            }
          
          
          throw new UnsupportedOperationException("No implementation for: nextStartDate(t : ::types::Real) : ::types::Real");
      }
      
    
    
    
    /**
     * objectMap maps original MOF ids to their copies for the whole copy operation. Shared or
     * cyclic references are therefore copied once. Unset values stay unset in the copy.
     */
    public ExtObject extDeepCopy(Map objectMap)
      {
          
          // If the object has already been copied, return it.
          if (objectMap.containsKey(refMofId()))
            return (PeriodicInterval_Impl)objectMap.get(refMofId());
          
          // Create an instance of the class using the proxy's refCreateInstance
          // method.
          PeriodicInterval_Impl copy = (PeriodicInterval_Impl)PROXY.refCreateInstance(null);
          // The copy is registered before its attributes are copied. A reference that leads back
          // to this object through the SLA therefore finds the copy instead of recursing forever.
          objectMap.put(refMofId(),copy);
          
          // Set the attributes and references to their new values.
          copy.setName(getName());
          // Each value object is deep-copied through the shared map. A Date referenced twice in
          // the graph is therefore copied only once.
          copy.setStartDate((uk.ac.ucl.cs.slangta.jmi.types.Date)deepCopyOf(getStartDate(),objectMap));
          copy.setEndDate((uk.ac.ucl.cs.slangta.jmi.types.Date)deepCopyOf(getEndDate(),objectMap));
          copy.setPeriod((uk.ac.ucl.cs.slangta.jmi.types.Duration)deepCopyOf(getPeriod(),objectMap));
          copy.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)deepCopyOf(getSLA(),objectMap));
          // Duration is copied last. A null duration stays null in the copy, which then fails the
          // mandatory check just as the source does.
          copy.setDuration((uk.ac.ucl.cs.slangta.jmi.types.Duration)deepCopyOf(getDuration(),objectMap));
          
          return copy;
          
      }
      
    /**
     * Any non-null value must implement ExtObject, or the cast throws ClassCastException.
     */
    private static Object deepCopyOf(Object value,Map objectMap)
      {
          return value == null ? null : ((ExtObject)value).extDeepCopy(objectMap);
      }
      
    /**
     * Null hashes to 0, so an unset attribute still adds a fixed part to the hash text.
     */
    private static int valueHashOf(Object value)
      {
          return value == null ? 0 : ((ExtObject)value).extValueHash();
      }
      
    /**
     * Null is equal only to null. Otherwise the comparison uses extEquals, not reference identity.
     */
    private static boolean valueEquals(Object a,Object b)
      {
          return a == null ? b == null : b != null && ((ExtObject)a).extEquals((ExtObject)b);
      }
      
    
    
    /**
     * -1 means the hash has not been computed yet. A computed hash that happens to be -1 is
     * recomputed on every call.
     */
    private int hashCode = -1;
    
    public int extValueHash()
      {
          if (hashCode != -1) 
            return hashCode;
          
          // Builds colon-separated text from the name and the hashes of start date, end date,
          // period and duration. With name "a" and the rest unset, the text is "a:0:0:0:0". The
          // SLA is not included.
          StringBuilder dump = new StringBuilder();
          dump.append(String.valueOf(getName())).append(':');
          dump.append(valueHashOf(getStartDate())).append(':');
          dump.append(valueHashOf(getEndDate())).append(':');
          dump.append(valueHashOf(getPeriod())).append(':');
          dump.append(valueHashOf(getDuration()));
          StringBuilder newDump = new StringBuilder();
          // The text's hash is turned back into decimal text and hashed again, so the final value
          // is a hash of a hash.
          newDump.append(dump.toString().hashCode());
          dump = newDump;
          
          hashCode = dump.toString().hashCode();
          return hashCode;
      }
      
    
    
    public boolean extEquals(ExtObject extObject)
      {
          // Any object that implements PeriodicInterval can compare equal, so the other object
          // need not be this implementation class.
          if (extObject == null) 
            return false;
          
          if (!(extObject instanceof PeriodicInterval)) 
            return false;
          
          PeriodicInterval other = (PeriodicInterval)extObject;
          // Identical or equals-equal objects match at once, without comparing their values.
          if (other.equals(this)) 
            return true;
          
          boolean equal = true;
          // Equality uses the same fields as extValueHash, so the SLA is ignored. Objects that are
          // equal here therefore produce equal value hashes.
          equal = equal && (getName() == null ? other.getName() == null : getName().equals(other.getName()));
          equal = equal && valueEquals(getStartDate(),other.getStartDate());
          equal = equal && valueEquals(getEndDate(),other.getEndDate());
          equal = equal && valueEquals(getPeriod(),other.getPeriod());
          equal = equal && valueEquals(getDuration(),other.getDuration());
          return equal;
          
      }
      
    
    
    public Object extVisit(ExtVisitor visitor,Object argument)
      throws Exception 
      {
          
          // Only SLAng visitors are accepted. Any other ExtVisitor gets an
          // IllegalArgumentException before any visiting starts.
          if (!(visitor instanceof SLAngVisitor)) 
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
          
          // The cast to PeriodicInterval picks the visitor's PeriodicInterval overload, so the
          // visitor is called with the type seen by model clients.
          return ((SLAngVisitor)visitor).visit((PeriodicInterval)this,argument);
          
      }
      
    
    
    public String toString()
      {
          // Shows only the type path and the MOF id, not any attribute values.
          return "::slang::PeriodicInterval : " + refMofId();
      }
      
  }
