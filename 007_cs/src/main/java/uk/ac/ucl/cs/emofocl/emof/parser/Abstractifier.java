/*
 * Builds an abstract EMOF model (a Specification with packages, classes, enumerations, primitive
 * types, attributes, operations and parameters) from a parsed concrete-syntax tree, in three
 * ordered passes driven by abstractifySpecification. The first pass creates the package tree. The
 * second creates each type and its members under those packages, leaving every type reference
 * unset. The third resolves the textual paths for superclasses, attribute, operation and parameter
 * types and opposites, so a path may name a type declared later in the text. Each pass keeps going
 * after a failure and folds every caught ParseErrorsException into the first, so one exception
 * reports all located errors.
 */
package uk.ac.ucl.cs.emofocl.emof.parser;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import uk.ac.ucl.cs.emofocl.emofcs.jmi.EMOFCSUtilities;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.EnumerationCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.EnumerationLiteralCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.MOFClassCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.MOFPackageCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.NameCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.NamedElementCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.OCLEquivalentKindEnum;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.OCLEquivalentPrimitiveTypeCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.OperationCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.ParameterCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.PathCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.PrimitiveTypeCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.PropertyCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.SpecificationCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.TypeCS;
import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLPackage;
import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.ResolutionException;
import uk.ac.ucl.cs.emofocl.jmi.emof.Enumeration;
import uk.ac.ucl.cs.emofocl.jmi.emof.EnumerationLiteral;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.NamedElement;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Parameter;
import uk.ac.ucl.cs.emofocl.jmi.emof.PrimitiveType;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.emof.Type;
import uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentPrimitiveType;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.parser.ParseErrorsException;
import uk.ac.ucl.cs.url.URLFactory;

public class Abstractifier {
    /**
     * Turns each concrete element's source location into the URL carried by ParseErrorsException,
     * so every reported error points at its file, line and column.
     */
    private URLFactory uRLFactory = new URLFactory();
    private static Logger LOGGER = Logger.getLogger(Abstractifier.class.getCanonicalName());
    static {
        // The level is fixed at FINE, so the fine() progress messages pass this logger while the
        // finest() details below are discarded at this logger.
        LOGGER.setLevel(Level.FINE);
    }
    /**
     * Factory for every new abstract element. It is null until abstractifySpecification assigns
     * it, so all helpers require that entry point to have run first.
     */
    private EMOFOCLPackage modelPackage = null;
    /**
     * Kinds of OCL-equivalent primitive types already declared as identical in the current
     * specification. Each abstractifySpecification call recreates it empty, so the one-per-kind
     * rule applies per specification.
     */
    private HashSet identicalTypes = null;

    /**
     * Rejects a new package or type whose name matches any nested package or owned type already in
     * namespace, so packages and types share one name space; e.g. declaring class Foo where
     * package Foo exists fails. Attributes, operations, parameters and literals are checked by
     * their own creators instead.
     */
    private void uniqueNameCheck(MOFPackage namespace, NamedElementCS element) throws ParseErrorsException {
        String name = element.getName().getName();
        // Nested packages and owned types are separate collections, so both are scanned with the
        // same test.
        Collection peers = namespace.getNestedPackage();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement) pIt.next();
                if (peer.getName().equals(name)) {
                    // The error is located at the new declaration, not at the earlier peer it
                    // clashes with.
                    throw new ParseErrorsException(uRLFactory.makeURL(element.getSource().getURL()),
                            element.getLine(), element.getColumn(),
                            "Redefinition of element: " + name); //$NON-NLS-1$
                }
            }
        }
        peers = namespace.getOwnedType();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement) pIt.next();
                if (peer.getName().equals(name)) {
                    throw new ParseErrorsException(uRLFactory.makeURL(element.getSource().getURL()),
                            element.getLine(), element.getColumn(),
                            "Redefinition of element: " + name); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * First pass: builds the abstract package tree before any type exists. If the path already
     * names a package, that package is reused, so two declarations of the same package merge their
     * contents. Otherwise a new package is created in the namespace the path leads to.
     */
    private void createPackage(MOFPackage namespace, MOFPackageCS mOFPackageCS) throws ParseErrorsException {
        MOFPackage result = null;
        NamedElement candidate;
        try {
            // A failed lookup is not an error here; it only means the package does not exist yet
            // and must be created.
            candidate = EMOFOCLUtilities.resolve(namespace, EMOFCSUtilities.pathCSToList(mOFPackageCS.getPathName()));
        } catch (ResolutionException rE) {
            candidate = null;
        }

        // A path that resolves to something other than a package, e.g. a class of the same name,
        // falls into the creation branch, where uniqueNameCheck then reports it as a redefinition.
        if (candidate != null && candidate instanceof MOFPackage) {
            result = (MOFPackage) candidate;
        } else {
            try {
                namespace = EMOFOCLUtilities.resolveNamespace(namespace,
                        EMOFCSUtilities.pathCSToList(mOFPackageCS.getPathName()));
            } catch (ResolutionException rE) {
                // ResolutionException.getIndex gives the position of the path element that failed,
                // so the error is reported at that name's line and column rather than at the
                // package declaration.
                NameCS offending = (NameCS) ((List) mOFPackageCS.getPathName().getElements()).get(rE.getIndex());
                throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending
                        .getLine(), offending.getColumn(), rE.getMessage());
            }

            uniqueNameCheck(namespace, mOFPackageCS);

            // The new package takes only the last name of the path; the earlier names chose the
            // namespace it is added to below.
            result = modelPackage.getEmof().getPackage().createPackage();
            result.setName(mOFPackageCS.getName().getName());
            if (mOFPackageCS.getDefinition() != null) {
                result.setComment(mOFPackageCS.getDefinition().getDefinition());
            }
            namespace.getNestedPackage().add(result);
        }
        ParseErrorsException errors = null;

        // Now do nested packages
        Collection nestedPackages = mOFPackageCS.getNestedPackage();
        if (nestedPackages != null) {
            Iterator pIt = nestedPackages.iterator();
            while (pIt.hasNext()) {
                try {
                    // Nested declarations are handled relative to the package just found or
                    // created, so their paths are relative to the enclosing declaration.
                    createPackage(result, (MOFPackageCS) pIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        // Throwing only after every nested package has been tried lets one call report all
        // failures below this package.
        if (errors != null) {
            throw errors;
        }
    }

    /**
     * Second pass for a package: builds the types it declares, then recurses into its nested
     * packages. It only looks the package up, so createPackage must already have run for this
     * declaration.
     */
    private void abstractifyPackage(MOFPackage namespace, MOFPackageCS mOFPackageCS) throws ParseErrorsException {
        LOGGER.fine("Abstractifying package '"+ //$NON-NLS-1$
            EMOFCSUtilities.formatConcretePath(mOFPackageCS.getPathName())+
            "' into '"+ //$NON-NLS-1$
            EMOFOCLUtilities.formatMOFPackagePath(namespace) + "'"); //$NON-NLS-1$
        MOFPackage result;
        try {
            result = (MOFPackage) EMOFOCLUtilities.resolve(namespace,
                    EMOFCSUtilities.pathCSToList(mOFPackageCS.getPathName()));
            // Logged at finest, which the FINE level set on this logger discards.
            LOGGER.finest("Target package: '"+ //$NON-NLS-1$
                    EMOFOCLUtilities.formatMOFPackagePath(result)+"'"); //$NON-NLS-1$
        } catch (ResolutionException rE) {
            result = null;
        }
        if (result == null) {
            // An Error, not a ParseErrorsException, so it is not gathered with parse errors and
            // ends the run instead.
            throw new Error(
                    "Attempting to abstractify a package that has not yet been created."); //$NON-NLS-1$
        }

        ParseErrorsException errors = null;

        // First do types
        Collection ownedTypes = mOFPackageCS.getOwnedType();
        if (ownedTypes != null) {
            Iterator tIt = ownedTypes.iterator();
            while (tIt.hasNext()) {
                try {
                    // Types are built without their type references; no path inside them is
                    // resolved until resolvePackagePaths.
                    abstractifyType(result, (TypeCS) tIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        // Now do nested packages
        Collection nestedPackages = mOFPackageCS.getNestedPackage();
        if (nestedPackages != null) {
            Iterator pIt = nestedPackages.iterator();
            while (pIt.hasNext()) {
                try {
                    this.abstractifyPackage(result, (MOFPackageCS) pIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        if (errors != null) {
            throw errors;
        }
    }
    
    /**
     * Third pass: walks the concrete and abstract trees in step, pairing each concrete type and
     * nested package with its abstract counterpart by resolving its path from abstractPackage,
     * then resolving the paths inside it. abstractifySpecification calls it only after both
     * earlier passes finished without errors.
     */
    private void resolvePackagePaths(MOFPackageCS concretePackage, MOFPackage abstractPackage) throws ParseErrorsException {
        if (concretePackage == null) {
            throw new IllegalArgumentException("concretePackage must not be null");
        }
        if (abstractPackage == null) {
            throw new IllegalArgumentException("abstractPackage must not be null");
        }
        ParseErrorsException errors = null;

        // First do types
        Collection ownedTypesCS = concretePackage.getOwnedType();
        if (ownedTypesCS != null) {
            Iterator cIt  = ownedTypesCS.iterator();
            while (cIt.hasNext()) {
                try {
                    TypeCS typeCS = (TypeCS) cIt.next();
                    Type type;
                    try {
                        // A lookup failure here means the concrete and abstract trees do not
                        // match, so it is raised as an unchecked RuntimeException rather than a
                        // located parse error.
                        type = (Type) EMOFOCLUtilities.resolve(abstractPackage,
                            EMOFCSUtilities.pathCSToList(typeCS.getPathName()));
                    } catch (ResolutionException rE) {
                        throw new RuntimeException("While resolving paths, could not find previously declared type: "+rE.getMessage());
                    }
                    resolveTypePaths(typeCS, type);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        // Now do nested packages
        Collection nestedPackagesCS = concretePackage.getNestedPackage();
        if (nestedPackagesCS != null) {
            Iterator cIt  = nestedPackagesCS.iterator();
            while (cIt.hasNext()) {
                try {
                    MOFPackageCS mOFPackageCS = (MOFPackageCS) cIt.next();
                    MOFPackage mOFPackage;
                    try {
                        mOFPackage = (MOFPackage) EMOFOCLUtilities.resolve(abstractPackage,
                            EMOFCSUtilities.pathCSToList(mOFPackageCS.getPathName()));
                    } catch (ResolutionException rE) {
                        throw new RuntimeException("While resolving paths, could not find previously declared package: "+rE.getMessage());
                    }
                    this.resolvePackagePaths(mOFPackageCS, mOFPackage);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        if (errors != null) {
            throw errors;
        }
    }

    /**
     * Dispatches on the concrete kind; classes, primitive types and enumerations are handled, and
     * any other TypeCS subclass raises a RuntimeException.
     */
    private void abstractifyType(MOFPackage owningPackage, TypeCS typeCS) throws ParseErrorsException {
        if (typeCS instanceof MOFClassCS) {
            this.abstractifyClass(owningPackage, (MOFClassCS) typeCS);
        } else if (typeCS instanceof PrimitiveTypeCS) {
            this.abstractifyPrimitiveType(owningPackage, (PrimitiveTypeCS) typeCS);
        } else if (typeCS instanceof EnumerationCS) {
            this.abstractifyEnumeration(owningPackage, (EnumerationCS) typeCS);
        } else {
            throw new RuntimeException("Unrecognised type type");
        }
    }

    private void resolveTypePaths(TypeCS concreteType, Type abstractType) throws ParseErrorsException {
        if (concreteType == null) {
            throw new IllegalArgumentException("concreteType must not be null");
        }
        if (abstractType == null) {
            throw new IllegalArgumentException("abstractType must not be null");
        }
        // Only classes hold paths (superclasses, attribute, operation and parameter types);
        // primitive types and enumerations refer to nothing, so they need no third-pass work.
        if (concreteType instanceof MOFClassCS) {
            this.resolvePathsForClass((MOFClassCS) concreteType, (MOFClass) abstractType);
        } else if (concreteType instanceof PrimitiveTypeCS) {
            // Nothing to do
        } else if (concreteType instanceof EnumerationCS) {
            // Nothing to do
        } else {
            throw new RuntimeException("Unrecognised type type");
        }
    }

    /**
     * Second pass for a class: finds or creates the abstract class and builds its attributes and
     * operations without types, which the third pass fills in. A class declared twice is merged:
     * the later declaration reuses the existing class and adds its members to it.
     */
    private void abstractifyClass(MOFPackage namespace, MOFClassCS mOFClassCS) throws ParseErrorsException {
        LOGGER.fine("Abstractifying class '"+ //$NON-NLS-1$
            EMOFCSUtilities.formatConcretePath(mOFClassCS.getPathName())+
            "' into '"+ //$NON-NLS-1$
            EMOFOCLUtilities.formatMOFPackagePath(namespace) + "'"); //$NON-NLS-1$
        MOFClass result = null;
        NamedElement candidate;
        try {
            candidate = EMOFOCLUtilities.resolve(namespace, EMOFCSUtilities.pathCSToList(mOFClassCS.getPathName()));
        } catch (ResolutionException rE) {
            candidate = null;
        }

        if (candidate != null && candidate instanceof MOFClass) {
            result = (MOFClass) candidate;
            // A redeclaration may not turn a concrete class abstract. The reverse, redeclaring an
            // abstract class without the abstract flag, passes and leaves it abstract, because the
            // flag is only set on creation.
            if (!result.getIsAbstract() && mOFClassCS.getIsAbstract()) {
                throw new ParseErrorsException(uRLFactory.makeURL(mOFClassCS.getSource().getURL()),
                        mOFClassCS.getLine(), mOFClassCS.getColumn(),
                        "Redefinition of class '"+mOFClassCS.getName().getName()+"' as abstract"); //$NON-NLS-1$
            }
            LOGGER.finest("Found existing class"); //$NON-NLS-1$
        } else {
            LOGGER.finest("Going to create new class"); //$NON-NLS-1$
            // For a new class the owning namespace is taken from the path; a failing path element
            // is reported at its own position.
            try {
                namespace = EMOFOCLUtilities.resolveNamespace(namespace,
                        EMOFCSUtilities.pathCSToList(mOFClassCS.getPathName()));
            } catch (ResolutionException rE) {
                NameCS offending = (NameCS) ((List) mOFClassCS.getPathName().getElements()).get(rE.getIndex());
                throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending
                        .getLine(), offending.getColumn(), rE.getMessage());
            }

            LOGGER.finest("Creating new class in namespace '"+ //$NON-NLS-1$
                EMOFOCLUtilities.formatMOFPackagePath(namespace)+"'"); //$NON-NLS-1$
            uniqueNameCheck(namespace, mOFClassCS);

            // Only the last path name becomes the class name; isAbstract and the comment come from
            // the first declaration that creates the class.
            result = modelPackage.getEmof().getMOFClass().createClass();
            result.setName(mOFClassCS.getName().getName());
            result.setIsAbstract(mOFClassCS.getIsAbstract());
            if (mOFClassCS.getDefinition() != null) {
                result.setComment(mOFClassCS.getDefinition().getDefinition());
            }
            namespace.getOwnedType().add(result);
        }

        ParseErrorsException errors = null;

        // Now do attributes
        Collection ownedAttributes = mOFClassCS.getOwnedAttribute();
        if (ownedAttributes != null) {
            Iterator aIt = ownedAttributes.iterator();
            while (aIt.hasNext()) {
                try {
                    // abstractifyProperty checks the name against attributes already in result,
                    // including those added by an earlier declaration of the same class, so adding
                    // each one at once also catches duplicates within this declaration.
                    Property attribute = abstractifyProperty(result, (PropertyCS) aIt.next());
                    // Attributes are appended in concrete declaration order.
                    result.getOwnedAttribute().add(attribute);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }
        // Now do operations
        Collection ownedOperations = mOFClassCS.getOwnedOperation();
        if (ownedOperations != null) {
            Iterator oIt = ownedOperations.iterator();
            while (oIt.hasNext()) {
                try {
                    // An operation that fails, e.g. through a duplicate parameter name, throws
                    // before this add, so it is never attached to the class.
                    Operation owned = abstractifyOperation(result, (OperationCS) oIt.next());
                    result.getOwnedOperation().add(owned);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }
        if (errors != null) {
            throw errors;
        }
    }
    
    /**
     * Linear search returning the first element whose name equals name, or null when none matches.
     * Every element must be a NamedElement or the cast fails.
     */
    private static NamedElement findOwnedByName(Collection elements, String name) {
        Iterator eIt = elements.iterator();
        while (eIt.hasNext()) {
            NamedElement element = (NamedElement) eIt.next();
            if (element.getName().equals(name)) {
                return element;
            }
        }
        return null;
    }

    /**
     * Third pass for a class: sets superclasses, then the types and opposites of attributes, then
     * operation and parameter types, collecting errors across all three steps.
     */
    private void resolvePathsForClass(MOFClassCS concreteClass, MOFClass abstractClass) throws ParseErrorsException {
        LOGGER.fine("Resolving paths for class: '"+ //$NON-NLS-1$
                EMOFCSUtilities.formatConcretePath(concreteClass.getPathName())+
                "'"); //$NON-NLS-1$
        // First resolve super class paths
        Collection superClassesCS = concreteClass.getSuperClassPath();
        ParseErrorsException errors = null;
        if (superClassesCS != null) {
            Iterator sIt = superClassesCS.iterator();
            // Only one declaration of a class may list superclasses: if an earlier declaration
            // already added superclasses during this pass, any superclass here fails. This throw
            // sits outside the collecting try, so it also skips this declaration's attributes and
            // operations.
            if (sIt.hasNext() && abstractClass.getSuperClass().size() != 0) {
                PathCS path = (PathCS) sIt.next();
                throw new ParseErrorsException(uRLFactory.makeURL(path.getSource().getURL()),
                        path.getLine(),path.getColumn(),
                        "Attempted redefinition of inheritance hierarchy: class '"+
                            EMOFCSUtilities.formatConcretePath(concreteClass.getPathName())+"'");
            }
            while (sIt.hasNext()) {
                try {
                    PathCS path = (PathCS) sIt.next();
                    NamedElement resolvant;
                    try {
                        // Superclass paths are resolved starting from the package that owns the
                        // class, not from the class itself.
                        resolvant = EMOFOCLUtilities.resolve(abstractClass.getOwningPackage(),
                                EMOFCSUtilities.pathCSToList(path));
                    } catch (ResolutionException rE) {
                        NameCS offending = (NameCS) ((List) path.getElements()).get(rE.getIndex());
                        throw new ParseErrorsException(uRLFactory.makeURL(
                                offending.getSource().getURL()), offending.getLine(),
                                offending.getColumn(), rE.getMessage());
                    }
                    // A path that names a primitive type, an enumeration or a package resolves but
                    // is rejected as a superclass.
                    if (! (resolvant instanceof MOFClass)) {
                        throw new ParseErrorsException(uRLFactory.makeURL(
                                path.getSource().getURL()), path.getLine(),
                                path.getColumn(), "Superclass path does not resolve to a class"); //$NON-NLS-1$
                    }
                    // Superclasses are appended in declaration order; a failed path is skipped and
                    // the rest are still added.
                    abstractClass.getSuperClass().add(resolvant);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }

        }
        // Now resolve attribute paths
        Collection attributesCS = concreteClass.getOwnedAttribute();
        Collection attributes = abstractClass.getOwnedAttribute();
        if (attributesCS != null) {
            Iterator cIt = attributesCS.iterator();
            // Pairs each concrete attribute with the abstract attribute of the same name. Attribute
            // names are unique within a class, so a class declared more than once still pairs each
            // declaration's attributes with their own abstract attributes.
            while (cIt.hasNext()) {
                try {
                    PropertyCS attributeCS = (PropertyCS) cIt.next();
                    Property attribute = (Property) findOwnedByName(attributes, attributeCS.getName().getName());
                    resolveAttributePaths(attributeCS, attribute);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }
        // Now resolve operation paths
        Collection operationsCS = concreteClass.getOwnedOperation();
        Collection operations = abstractClass.getOwnedOperation();
        if (operationsCS != null) {
            Iterator cIt = operationsCS.iterator();
            // Same pairing by name as for attributes: operation names are unique within a class.
            while (cIt.hasNext()) {
                try {
                    OperationCS operationCS = (OperationCS) cIt.next();
                    Operation operation = (Operation) findOwnedByName(operations, operationCS.getName().getName());
                    resolveOperationPaths(operationCS, operation);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }
        if (errors != null) {
            throw errors;
        }
    }

    /**
     * Second pass for an enumeration. Unlike classes, an enumeration is never merged:
     * uniqueNameCheck rejects a second declaration with the same name. Its literals are built in
     * order, and the enumeration is added to its namespace even when some literals failed, before
     * the errors are rethrown.
     */
    private void abstractifyEnumeration(MOFPackage namespace, EnumerationCS enumerationCS) throws ParseErrorsException {
        try {
            namespace = EMOFOCLUtilities.resolveNamespace(namespace,
                    EMOFCSUtilities.pathCSToList(enumerationCS.getPathName()));
        } catch (ResolutionException rE) {
            // The failing path element is looked up by the index the exception carries, so the
            // error points at that name.
            NameCS offending = (NameCS) ((List) enumerationCS.getPathName().getElements()).get(rE.getIndex());
            throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending
                    .getLine(), offending.getColumn(), rE.getMessage());
        }

        uniqueNameCheck(namespace, enumerationCS);

        Enumeration result = modelPackage.getEmof().getEnumeration().createEnumeration();
        result.setName(enumerationCS.getName().getName());
        if (enumerationCS.getDefinition() != null) {
            result.setComment(enumerationCS.getDefinition().getDefinition());
        }

        ParseErrorsException errors = null;

        // Now do literals
        Collection literals = enumerationCS.getOwnedLiteral();
        if (literals != null) {
            Iterator lIt = literals.iterator();
            while (lIt.hasNext()) {
                try {
                    EnumerationLiteralCS enumerationLiteralCS = (EnumerationLiteralCS) lIt.next();
                    // Each literal is checked only against literals already added, so a duplicate
                    // fails at its second occurrence; e.g. RED, GREEN, RED fails on the third.
                    EnumerationLiteral enumerationLiteral = abstractifyEnumerationLiteral(result,
                                                                    enumerationLiteralCS);
                    result.getOwnedLiteral().add(enumerationLiteral);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }
        namespace.getOwnedType().add(result);

        if (errors != null) {
            throw errors;
        }
    }

    /**
     * Builds one literal after checking its name against namespace's current literals; the caller
     * adds it, which is what makes it visible to the next check.
     */
    private EnumerationLiteral abstractifyEnumerationLiteral(Enumeration namespace,
                                    EnumerationLiteralCS enumerationLiteralCS) throws ParseErrorsException {
        Collection peers = namespace.getOwnedLiteral();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement) pIt.next();
                if (peer.getName().equals(enumerationLiteralCS.getName().getName())) {
                    throw new ParseErrorsException(uRLFactory.makeURL(enumerationLiteralCS.getSource().getURL()),
                            enumerationLiteralCS.getLine(), enumerationLiteralCS.getColumn(),
                            "Redefinition of enumeration literal: " //$NON-NLS-1$
                            + enumerationLiteralCS.getName().getName());
                }
            }
        }
        // Created only after the duplicate check, so a rejected literal is never created.
        EnumerationLiteral result = modelPackage.getEmof().getEnumerationLiteral().createEnumerationLiteral();
        result.setName(enumerationLiteralCS.getName().getName());
        if (enumerationLiteralCS.getDefinition() != null) {
            result.setComment(enumerationLiteralCS.getDefinition().getDefinition());
        }
        return result;
    }

    /**
     * Second pass for a primitive type. A plain one becomes a PrimitiveType; one declared as
     * OCL-equivalent becomes an OCLEquivalentPrimitiveType carrying its kind and identical flag.
     * Like enumerations, primitive types are never merged with an earlier declaration.
     */
    private void abstractifyPrimitiveType(MOFPackage namespace, PrimitiveTypeCS primitiveTypeCS) throws ParseErrorsException {
        MOFPackage myNamespace;
        try {
            myNamespace = EMOFOCLUtilities.resolveNamespace(namespace,
                    EMOFCSUtilities.pathCSToList(primitiveTypeCS.getPathName()));
        } catch (ResolutionException rE) {
            NameCS offending = (NameCS) ((List) primitiveTypeCS.getPathName().getElements()).get(rE.getIndex());
            throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending
                    .getLine(), offending.getColumn(), rE.getMessage());
        }

        // The owning namespace comes from the path, separate from namespace, which is the package
        // whose declarations are being walked.
        uniqueNameCheck(myNamespace, primitiveTypeCS);

        if (primitiveTypeCS instanceof OCLEquivalentPrimitiveTypeCS) {
            OCLEquivalentPrimitiveTypeCS equivCS = (OCLEquivalentPrimitiveTypeCS) primitiveTypeCS;
            // At most one identical OCL-equivalent type per kind per specification; e.g. declaring
            // two identical types of kind INTEGER fails on the second, while any number of
            // non-identical ones are allowed.
            if (equivCS.getIdentical() && identicalTypes.contains(equivCS.getKind())) {
                throw new ParseErrorsException(uRLFactory.makeURL(primitiveTypeCS.getSource().getURL()),
                    primitiveTypeCS.getLine(), primitiveTypeCS.getColumn(),
                    "Specification may only include one OCL equivalent type for "+equivCS.getKind().toString()); //$NON-NLS-1$
            }
            if (equivCS.getIdentical()) {
                // Recorded only after the check above, so the first identical declaration of a
                // kind passes and later ones fail.
                identicalTypes.add(equivCS.getKind());
            }
            OCLEquivalentPrimitiveType result = modelPackage.getExtensions().getOCLEquivalentPrimitiveType().createOCLEquivalentPrimitiveType();
            // Translates the concrete-syntax kind into the extension kind of the same name; the
            // two enum classes are distinct, hence the fully qualified names. A kind matching none
            // of the four branches leaves the kind unset.
            if (equivCS.getKind().equals(OCLEquivalentKindEnum.getSTRING())) {
                result.setKind(uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentKindEnum.getSTRING());
            } else if (equivCS.getKind().equals(OCLEquivalentKindEnum.getBOOLEAN())) {
                result.setKind(uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentKindEnum.getBOOLEAN());
            } else if (equivCS.getKind().equals(OCLEquivalentKindEnum.getINTEGER())) {
                result.setKind(uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentKindEnum.getINTEGER());
            } else if (equivCS.getKind().equals(OCLEquivalentKindEnum.getREAL())) {
                result.setKind(uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentKindEnum.getREAL());
            }
            result.setIdentical(equivCS.getIdentical());
            result.setName(primitiveTypeCS.getName().getName());
            if (primitiveTypeCS.getDefinition() != null) {
                result.setComment(primitiveTypeCS.getDefinition().getDefinition());
            }
            myNamespace.getOwnedType().add(result);
        } else {
            PrimitiveType result = modelPackage.getEmof().getPrimitiveType().createPrimitiveType();
            result.setName(primitiveTypeCS.getName().getName());
            if (primitiveTypeCS.getDefinition() != null) {
                result.setComment(primitiveTypeCS.getDefinition().getDefinition());
            }
            myNamespace.getOwnedType().add(result);
        }
    }

    /**
     * Creates an attribute with name, comment, composite, ordered and unique flags and bounds
     * copied from the concrete syntax; its type and opposite stay unset until
     * resolveAttributePaths in the third pass. The name is checked against the class's current
     * attributes, and the caller adds the result.
     */
    private Property abstractifyProperty(MOFClass namespace, PropertyCS propertyCS) throws ParseErrorsException {
        Collection peers = namespace.getOwnedAttribute();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement) pIt.next();
                if (peer.getName().equals(propertyCS.getName().getName())) {
                    throw new ParseErrorsException(uRLFactory.makeURL(propertyCS.getSource().getURL()),
                            propertyCS.getLine(), propertyCS.getColumn(),
                            "Redefinition of attribute: "+propertyCS.getName().getName()); //$NON-NLS-1$
                }
            }
        }
        Property result = modelPackage.getEmof().getProperty().createProperty();
        result.setName(propertyCS.getName().getName());
        if (propertyCS.getDefinition() != null) {
            result.setComment(propertyCS.getDefinition().getDefinition());
        }
        result.setIsComposite(propertyCS.getIsComposite());
        result.setIsOrdered(propertyCS.getIsOrdered());
        result.setIsUnique(propertyCS.getIsUnique());
        result.setLower(propertyCS.getLower());
        result.setUpper(propertyCS.getUpper());
        return result;
    }

    /**
     * Sets the attribute's type by resolving its path from the package owning the attribute's
     * class, then, if an opposite name is given, links it to the attribute of that name in the
     * target class.
     */
    private void resolveAttributePaths(PropertyCS concreteAttribute, Property abstractAttribute) throws ParseErrorsException {
        LOGGER.fine("Resolving paths for property: '"+ //$NON-NLS-1$
            abstractAttribute.getName()+
            "'"); //$NON-NLS-1$
        PathCS path = concreteAttribute.getTypePath();
        NamedElement resolvant;
        try {
            resolvant = EMOFOCLUtilities.resolve(abstractAttribute.getOwningClass().getOwningPackage(),
                    EMOFCSUtilities.pathCSToList(path));
        } catch (ResolutionException rE) {
            NameCS offending = (NameCS) ((List) path.getElements()).get(rE.getIndex());
            throw new ParseErrorsException(uRLFactory.makeURL(
                    offending.getSource().getURL()), offending.getLine(),
                    offending.getColumn(), rE.getMessage());
        }
        // The path may name a package, which resolves but is not a Type and is rejected here.
        if (! (resolvant instanceof Type)) {
            throw new ParseErrorsException(uRLFactory.makeURL(
                    concreteAttribute.getSource().getURL()), concreteAttribute.getLine(),
                    concreteAttribute.getColumn(), "Property type path does not resolve to a type"); //$NON-NLS-1$
        }
        // The type is set before the opposite is checked, so if this attribute is later named as
        // someone's opposite, its non-null type marks it as already resolved.
        abstractAttribute.setType((Type) resolvant);
        // Resolve the opposite if neccessary
        if (concreteAttribute.getOpposite() != null) {
            // Finding an opposite needs a class to search, so an attribute typed by a primitive
            // type or enumeration cannot have one.
            if (! (resolvant instanceof MOFClass)) {
                throw new ParseErrorsException(uRLFactory.makeURL(
                        concreteAttribute.getSource().getURL()), concreteAttribute.getLine(),
                        concreteAttribute.getColumn(), "Cannot resolve opposite attribute as attribute '"
                            +abstractAttribute.getName()+
                        "' is not of class type"); //$NON-NLS-1$
            }
            // Only attributes declared directly in the target class are searched, and the first
            // with the matching name is taken.
            Collection opposites = ((MOFClass) resolvant).getOwnedAttribute();
            Property opposite = null;
            if (opposites != null) {
                Iterator oIt = opposites.iterator();
                while (oIt.hasNext() && opposite == null) {
                    Property candidate = (Property) oIt.next();
                    if (candidate.getName().equals(concreteAttribute.getOpposite())) {
                        opposite = candidate;
                    }
                }
            }
            if (opposite == null) {
                throw new ParseErrorsException(uRLFactory.makeURL(
                        concreteAttribute.getSource().getURL()), concreteAttribute.getLine(),
                        concreteAttribute.getColumn(), "Cannot resolve opposite attribute '"+ //$NON-NLS-1$
                            concreteAttribute.getOpposite()+
                            "' in class '"+ //$NON-NLS-1$
                            resolvant.getName()+"'"); //$NON-NLS-1$
            }
            // Mutual check. An opposite whose type is set was already resolved in this pass, so it
            // must already point back here. Example: A.b names opposite a and B.a names opposite
            // b; resolving A.b first sees B.a untyped and links A.b to B.a; resolving B.a later
            // sees A.b typed with opposite B.a, passes, and links back. Had B.a named no opposite
            // and been resolved first, A.b would fail.
            if (opposite.getType() != null && !abstractAttribute.equals(opposite.getOpposite())) {
                throw new ParseErrorsException(uRLFactory.makeURL(
                        concreteAttribute.getSource().getURL()), concreteAttribute.getLine(),
                        concreteAttribute.getColumn(), "Opposite attribute '"+ //$NON-NLS-1$
                        concreteAttribute.getOpposite()+
                        "' in class '"+ //$NON-NLS-1$
                        resolvant.getName()+
                        "' does not oppose '"+ //$NON-NLS-1$
                        abstractAttribute.getName()+
                        "'"); //$NON-NLS-1$
            }
            abstractAttribute.setOpposite(opposite);
        }
    }

    /**
     * Creates an operation with name, multiplicity flags, bounds and comment, plus its parameters
     * without types. Operation names must be unique in the class, so operations cannot be
     * overloaded by parameter list. If any parameter fails, the exception is thrown and no
     * operation is returned.
     */
    private Operation abstractifyOperation(MOFClass namespace, OperationCS operationCS) throws ParseErrorsException {
        Collection peers = namespace.getOwnedOperation();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement) pIt.next();
                if (peer.getName().equals(operationCS.getName().getName())) {
                    throw new ParseErrorsException(uRLFactory.makeURL(operationCS.getSource().getURL()),
                            operationCS.getLine(), operationCS.getColumn(),
                            "Redefinition of operation: "+operationCS.getName().getName()); //$NON-NLS-1$
                }
            }
        }
        Operation result = modelPackage.getEmof().getOperation().createOperation();
        result.setName(operationCS.getName().getName());
        result.setIsOrdered(operationCS.getIsOrdered());
        result.setIsUnique(operationCS.getIsUnique());
        result.setLower(operationCS.getLower());
        result.setUpper(operationCS.getUpper());
        if (operationCS.getDefinition() != null) {
            result.setComment(operationCS.getDefinition().getDefinition());
        }

        ParseErrorsException errors = null;

        // Now do parameters
        Collection parameters = operationCS.getOwnedParameter();
        if (parameters != null) {
            Iterator pIt = parameters.iterator();
            while (pIt.hasNext()) {
                try {
                    // Each parameter is appended as soon as it is built so the next parameters see
                    // it in the duplicate check.
                    Parameter parameter = abstractifyParameter(result, (ParameterCS) pIt.next());
                    result.getOwnedParameter().add(parameter);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }
        if (errors != null) {
            throw errors;
        }
        return result;
    }

    /**
     * Third pass for an operation: resolves its return type, then each parameter type. The
     * return-type failure is caught locally so parameter errors are still reported in the same
     * exception.
     */
    private void resolveOperationPaths(OperationCS concreteOperation, Operation abstractOperation) throws ParseErrorsException {
        LOGGER.fine("Resolving paths for operation: '"+ //$NON-NLS-1$
                abstractOperation.getName()+
                "'"); //$NON-NLS-1$
        ParseErrorsException errors = null;
        // Resolve type
        try {
            PathCS path = concreteOperation.getTypePath();
            NamedElement resolvant;
            try {
                // Resolved from the package owning the operation's class, the same starting point
                // used for attribute types.
                resolvant = EMOFOCLUtilities.resolve(abstractOperation.getOwningClass().getOwningPackage(),
                        EMOFCSUtilities.pathCSToList(path));
            } catch (ResolutionException rE) {
                NameCS offending = (NameCS) ((List) path.getElements()).get(rE.getIndex());
                throw new ParseErrorsException(uRLFactory.makeURL(
                        offending.getSource().getURL()), offending.getLine(),
                        offending.getColumn(), rE.getMessage());
            }
            if (! (resolvant instanceof Type)) {
                throw new ParseErrorsException(uRLFactory.makeURL(
                        concreteOperation.getSource().getURL()), concreteOperation.getLine(),
                        concreteOperation.getColumn(), "Operation type path does not resolve to a type"); //$NON-NLS-1$
            }
            abstractOperation.setType((Type) resolvant);
            // Logged at fine, so it passes this logger's FINE level.
            LOGGER.fine("Found operation type: '"+ //$NON-NLS-1$
                abstractOperation.getType().getName()+
                "'"); //$NON-NLS-1$
        } catch (ParseErrorsException tEE) {
            if (errors == null) {
                errors = tEE;
            } else {
                errors.absorb(tEE);
            }
        }
        // Now resolve parameter paths
        Collection parametersCS = concreteOperation.getOwnedParameter();
        Collection parameters = abstractOperation.getOwnedParameter();
        if (parametersCS != null) {
            Iterator cIt = parametersCS.iterator();
            Iterator aIt = parameters.iterator();
            // Positional pairing: the operation's parameters must be exactly those built from the
            // concrete parameters, in order.
            while (cIt.hasNext()) {
                try {
                    ParameterCS parameterCS = (ParameterCS) cIt.next();
                    Parameter parameter = (Parameter) aIt.next();
                    resolveParameterPaths(parameterCS, parameter);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }
        if (errors != null) {
            throw errors;
        }
    }

    /**
     * Creates a parameter with name, ordered and unique flags and bounds; its type is set later by
     * resolveParameterPaths. The name is checked against parameters already added to the
     * operation, e.g. op(x, y, x) fails at the second x.
     */
    private Parameter abstractifyParameter(Operation namespace, ParameterCS parameterCS) throws ParseErrorsException {
        Collection peers = namespace.getOwnedParameter();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement) pIt.next();
                if (peer.getName().equals(parameterCS.getName().getName())) {
                    throw new ParseErrorsException(uRLFactory.makeURL(parameterCS.getSource().getURL()),
                            parameterCS.getLine(), parameterCS.getColumn(),
                            "Redefinition of parameter: "+parameterCS.getName().getName()); //$NON-NLS-1$
                }
            }
        }
        Parameter result = modelPackage.getEmof().getParameter().createParameter();
        result.setName(parameterCS.getName().getName());
        result.setIsOrdered(parameterCS.getIsOrdered());
        result.setIsUnique(parameterCS.getIsUnique());
        result.setLower(parameterCS.getLower());
        result.setUpper(parameterCS.getUpper());
        return result;
    }

    /**
     * Resolves the parameter type from the package owning the class of the parameter's operation,
     * and sets it only if the path names a Type.
     */
    private void resolveParameterPaths(ParameterCS concreteParameter, Parameter abstractParameter) throws ParseErrorsException {
        PathCS path = concreteParameter.getTypePath();
        NamedElement resolvant;
        try {
            resolvant = EMOFOCLUtilities.resolve(abstractParameter.getOperation().getOwningClass().getOwningPackage(),
                    EMOFCSUtilities.pathCSToList(path));
        } catch (ResolutionException rE) {
            NameCS offending = (NameCS) ((List) path.getElements()).get(rE.getIndex());
            throw new ParseErrorsException(uRLFactory.makeURL(
                    offending.getSource().getURL()), offending.getLine(),
                    offending.getColumn(), rE.getMessage());
        }
        if (! (resolvant instanceof Type)) {
            throw new ParseErrorsException(uRLFactory.makeURL(
                    concreteParameter.getSource().getURL()), concreteParameter.getLine(),
                    concreteParameter.getColumn(), "Parameter type path does not resolve to a class"); //$NON-NLS-1$
        }
        abstractParameter.setType((Type) resolvant);        
    }

    /**
     * Public entry point. Binds the factory, resets the identical-kind set, builds the
     * Specification, then runs the passes in order: create packages, build top-level types, build
     * types inside packages, resolve paths. Errors from the building passes are thrown before path
     * resolution, which expects every declared element to exist.
     */
    public Specification abstractifySpecification(EMOFOCLPackage modelPackage, SpecificationCS specificationCS) throws ParseErrorsException {
        LOGGER.fine("Abstractifying specification '"+ //$NON-NLS-1$
            EMOFCSUtilities.formatConcretePath(specificationCS.getPathName()) +"'"
                );
        // These fields are the per-run state every helper reads; an instance reused for another
        // specification starts with a fresh identical-kind set.
        this.modelPackage = modelPackage;
        // Capacity 4 fits the four kinds distinguished in abstractifyPrimitiveType.
        this.identicalTypes = new HashSet(4);
        Specification specification = modelPackage.getExtensions().getSpecification().createSpecification();
        NameCS name = specificationCS.getName();
        // A specification is a root, so its path must be a single name; e.g. a path of two names
        // fails before any package is built.
        if (specificationCS.getPathName().getElements().size() != 1) {
            throw new ParseErrorsException(uRLFactory.makeURL(specificationCS.getSource().getURL()),
                    specificationCS.getLine(), specificationCS.getColumn(),
                    "Specifications must have name of length 1"); //$NON-NLS-1$
        }
        specification.setName(name.getName());
        if (specificationCS.getDefinition() != null) {
            specification.setComment(specificationCS.getDefinition().getDefinition());
        }

        ParseErrorsException errors = null;
        // Create any packages
        Collection nestedPackages = specificationCS.getNestedPackage();
        if (nestedPackages != null) {
            Iterator pIt = nestedPackages.iterator();
            while (pIt.hasNext()) {
                try {
                    // The Specification acts as the root namespace; all packages are created
                    // before any type so that type paths naming a package can be followed in the
                    // next loops.
                    createPackage(specification, (MOFPackageCS) pIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }
        // First do types
        Collection ownedTypes = specificationCS.getOwnedType();
        if (ownedTypes != null) {
            Iterator tIt = ownedTypes.iterator();
            while (tIt.hasNext()) {
                try {
                    // Types declared directly in the specification are built before those inside
                    // packages.
                    abstractifyType(specification, (TypeCS) tIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        // Now packages
        Collection nestedPackages2 = specificationCS.getNestedPackage();
        if (nestedPackages2 != null) {
            Iterator pIt = nestedPackages2.iterator();
            while (pIt.hasNext()) {
                try {
                    // Each package is looked up again here, so it must have been created by the
                    // first loop.
                    this.abstractifyPackage(specification, (MOFPackageCS) pIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        // All building passes must succeed before paths are resolved; one exception reports every
        // creation error at once.
        if (errors != null) {
            throw errors;
        }
        // Third pass over the whole tree, starting at the specification as root package; its
        // errors propagate to the caller directly.
        this.resolvePackagePaths(specificationCS, specification);
        return specification;
    }
}
