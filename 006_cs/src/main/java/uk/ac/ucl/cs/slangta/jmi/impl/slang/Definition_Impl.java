/*
 * Holds the state of one Definition object, the string properties identifier and description, and
 * implements the extended object behaviour over them: change events, constraint checking, deep
 * copy, value hashing and value equality. The constructor binds each field to its metamodel
 * Property by taking the metaclass's two owned attributes in iteration order, and the setters use
 * those Property objects when firing change events. Validation and OCL invariants run against the
 * delegator when one was supplied, otherwise against this object. Instances are built reflectively
 * by the Definition_ClassImpl proxy, which supplies the five constructor arguments.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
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
import uk.ac.ucl.cs.slangta.jmi.slang.Definition;

public class Definition_Impl extends ExtObjectImpl implements Definition {
    
    
    public Definition_Impl(RefPackageImpl immediatePackage,
            RefObject metaObject,
            RefClassImpl  proxy,
            RefObject embeddedObject,
            Set superClasses) {
        
        super(immediatePackage, metaObject, proxy);
        // When non-null, the embedded object stands in for this one as the OCL evaluation context
        // and in error messages.
        DELEGATOR = embeddedObject;
        if (META_OBJECT != null) {
            final MOFClass metaClass= (MOFClass) META_OBJECT;
            Collection propertyList =  metaClass.getOwnedAttribute();
            // The first attribute returned becomes identifier and the second description, so the
            // metaclass must list them in that order; any other count aborts construction. When
            // META_OBJECT is null both Property fields stay null and the setters fire no events.
            if (propertyList != null && propertyList.size() == 2) {
                Iterator i = propertyList.iterator();
                identifierMeta = (Property)i.next();
                descriptionMeta = (Property)i.next();
            } else {
                throw new RuntimeException("2 properties expected but not found in metamodel: Definition");
            }
            
        }
        
    }
    
    public void refDelete() {
        super.refDelete();
    }
    
    
    
    /** Checks the mandatory 'description' property and evaluates the OCL
     *  invariants of the metaclass. Violations are returned as
     *  ConstraintViolationExceptions, or null if there are none.<br>
     *  <br>
     *  NB: this will not verify contained components.
     */
    public Collection refVerifyConstraints(boolean deep) {
        ArrayList allErrors = new ArrayList();
        // A null description is reported as a WrongSizeException against its Property because the
        // property is mandatory; identifier is not checked. Errors are collected rather than
        // thrown, so one call reports every problem.
        if (getDescription() ==  null) {
            allErrors.add(new WrongSizeException(descriptionMeta,
                    "Missing mandatory property 'description' on object: " +
                    refMofId() + " of Java type '" +
                    (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'" ));
        }
        if (META_OBJECT != null) {
            final MOFClass type = (MOFClass) META_OBJECT;
            final Collection invs = type.getInvariant();
            if (invs != null) {
                Iterator it = invs.iterator();
                while (it.hasNext()) {
                    OclExpression expr = (OclExpression)it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // A null result means the invariant evaluated to OCL undefined and false
                        // means it failed; both are recorded. Any exception from the interpreter
                        // or the Boolean cast is added to the list as it is, and evaluation
                        // continues with the next invariant.
                        Boolean result = (Boolean)interpreter.evaluate(
                                expr,
                                DELEGATOR != null ? DELEGATOR : this,
                                getEMOFOCLInterpreterArgument());
                        if (result == null) {
                            allErrors.add(new ConstraintViolationException(
                                    this,
                                    type,
                                    "Invariant evaluated to OCLUndefined on object: " +
                                    refMofId() + " of Java type '" +
                                    (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + expr.getName()));
                        } else if (!result.booleanValue()) {
                            allErrors.add(new ConstraintViolationException(
                                    this,
                                    type,
                                    "Invariant violated on object: " +
                                    refMofId() + " of Java type '" +
                                    (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + expr.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        allErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        // An empty list is returned as null, which the proxy's aggregation skips.
        return allErrors.isEmpty() ? null : allErrors;
        
    }
    
    
    private Property identifierMeta = null;
    
    private String identifier;
    
    public String getIdentifier()
    throws JmiException {
        return identifier;
    }
    
    
    public void setIdentifier(String identifier)
    throws JmiException {
        // An event is due when the value goes from null to non-null, or from non-null to a
        // different value or to null; for example "a" to "a" and null to null fire nothing, while
        // "a" to null fires. The field is updated before the event, which receives the new value
        // and then the old one.
        final boolean change = (this.identifier ==  null && identifier != null) ||
                (this.identifier != null && !this.identifier.equals(identifier));
        final Object oldValue = this.identifier;
        this.identifier = identifier;
        if (change && identifierMeta != null) {
            firePropertyValueChanged(identifierMeta, identifier, oldValue);
        }
    }
    private Property descriptionMeta = null;
    
    private String description;
    
    public String getDescription()
    throws JmiException {
        return description;
    }
    
    
    public void setDescription(String description)
    throws JmiException {
        // Same change rule as setIdentifier, reported against the description Property.
        final boolean change = (this.description ==  null && description != null) ||
                (this.description != null && !this.description.equals(description));
        final Object oldValue = this.description;
        this.description = description;
        if (change && descriptionMeta != null) {
            firePropertyValueChanged(descriptionMeta, description, oldValue);
        }
    }
    
    
    
    public ExtObject extDeepCopy(Map copyTable) {
        // The copy table maps MOF ids to copies already made; the new copy is registered before
        // its fields are set, so an object reached twice during one deep copy maps to a single
        // copy. The setters store the same String references, which is sound because Java strings
        // are immutable.
        if (copyTable.containsKey(refMofId())) {
            return (Definition_Impl)copyTable.get(refMofId());
        } else {
            Definition_Impl copy = (Definition_Impl)PROXY.refCreateInstance(null);
            copyTable.put(refMofId(), copy);
            copy.setIdentifier(
                    this.getIdentifier()
            );
            
            copy.setDescription(
                    this.getDescription()
            );
            
            return copy;
        }
    }
    private int hashCode = -1;
    
    public int extValueHash() {
        
        if (hashCode != -1) return hashCode;
        
        // The hash is chained. The identifier's text is hashed; a null identifier is appended as
        // the string "null". The description is then appended to that number's decimal text and
        // hashed again, and the final value is the hash of that second number's text. Equal
        // identifier and description strings therefore give equal values, in line with extEquals.
        StringBuilder dump = new StringBuilder();
        dump.append(getIdentifier());
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;
        dump.append(getDescription());
        StringBuilder newDump1 = new StringBuilder();
        newDump1.append(dump.toString().hashCode());
        dump = newDump1;
        
        return dump.toString().hashCode();
        
    }
    
    
    /**
     * Value equality: identifier and description must be equal.
     */
    public boolean extEquals(ExtObject other) {
        
        if (other == null) return false;
        if (! (other instanceof Definition)) return false;
        final Definition _other = (Definition)other;
        // Returns true early when equals reports the other object equal; otherwise compares
        // identifier, then description, with javaEquals and stops at the first mismatch.
        if (_other.equals(this)) return true;
        
        boolean test = true;
        test &= javaEquals(this.getIdentifier(), _other.getIdentifier());
        if (! test) return false;
        test &= javaEquals(this.getDescription(), _other.getDescription());
        if (! test) return false;
        return true;
    }
    
    public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {
        // Visiting is not supported for this type and always throws.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }
    public String toString() {
        // Shows only the metamodel path and the MOF id; property values are left out.
        return "::slang::Definition : " + refMofId();
    }
    
}
