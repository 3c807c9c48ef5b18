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

/**
 * Facilitates the conversion of a concrete specification syntax element into its corresponding set of abstract syntax
 * elements. Conversion is a two stage process, the generation of the package hierarchy and then the generation of
 * all other elements (apart from path references, which are resolved during a third stage).
 */
public class Abstractifier {

    /**
     * Helper for creating URLs.
     */
    private URLFactory uRLFactory = new URLFactory();

    /**
     * The Logger used for diagnostic messages.
     */
    private static Logger LOGGER = Logger.getLogger(Abstractifier.class.getCanonicalName());
    static {
        // At level FINE, the finest-level messages of this class are discarded unless this level
        // is changed.
        LOGGER.setLevel(Level.FINE);
    }

    /**
     * The model itself.
     */
    private EMOFOCLPackage modelPackage = null;

    /**
     * Keeps track of the OCL equivalent types used.
     */
    private HashSet identicalTypes = null;

    /**
     * Checks if creating an element with the specified name in the specified namespace would violate the rule of
     * unique names.
     * @param namespace the namespace.
     * @param element the element to place into the namespace.
     * @throws ParseErrorsException if creating such an element would violate the rule of unique names.
     */
    private void uniqueNameCheck(MOFPackage namespace, NamedElementCS element) throws ParseErrorsException {

        // Packages and types share one namespace: a name clashes if it equals either a nested
        // package or an owned type. Comparison is exact String equality, so names differing only
        // in case are distinct.
        String name = element.getName().getName();

        Collection peers = namespace.getNestedPackage();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement)pIt.next();
                if (peer.getName().equals(name)) {
                    throw new ParseErrorsException(uRLFactory.makeURL(element.getSource().getURL()), element.getLine(),
                            element.getColumn(), "Redefinition of element: " + name);
                }
            }
        }

        peers = namespace.getOwnedType();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement)pIt.next();
                if (peer.getName().equals(name)) {
                    throw new ParseErrorsException(uRLFactory.makeURL(element.getSource().getURL()), element.getLine(),
                            element.getColumn(), "Redefinition of element: " + name);
                }
            }
        }

    }

    /**
     * Ensures that the package (and any sub-packages contained in the specified concrete element), are present in the
     * given namespace.
     * @param namespace the namespace the package is to be placed into.
     * @param mOFPackageCS the concrete element defining the package.
     * @throws ParseErrorsException if there are errors associated with creating the sub-package.
     */
    private void createPackage(MOFPackage namespace, MOFPackageCS mOFPackageCS) throws ParseErrorsException {

        // A package may be declared more than once. A declaration whose full path already names a
        // package reopens that package instead of creating a second one, and its nested packages
        // are merged into it.
        MOFPackage result = null;

        NamedElement candidate;
        try {
            candidate = EMOFOCLUtilities.resolve(namespace, EMOFCSUtilities.pathCSToList(mOFPackageCS.getPathName()));
        } catch(ResolutionException rE) {
            // A path that does not resolve is not an error here; it only means the package is new.
            candidate = null;
        }
        // If the path names a type rather than a package, creation is attempted anyway, and
        // uniqueNameCheck then reports the clash.
        if ((candidate != null) && (candidate instanceof MOFPackage)) {

            result = (MOFPackage)candidate;

        } else {

            try {
                namespace = EMOFOCLUtilities.resolveNamespace(namespace,
                        EMOFCSUtilities.pathCSToList(mOFPackageCS.getPathName()));
            } catch (ResolutionException rE) {
                // rE.getIndex() selects the path element at which resolution failed, so the error
                // points at that name rather than at the start of the path.
                NameCS offending = (NameCS)((List)mOFPackageCS.getPathName().getElements()).get(rE.getIndex());
                throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending.getLine(),
                        offending.getColumn(), rE.getMessage());
            }

            uniqueNameCheck(namespace, mOFPackageCS);

            result = modelPackage.getEmof().getPackage().createPackage();
            result.setName(mOFPackageCS.getName().getName());
            if (mOFPackageCS.getDefinition() != null) {
                result.setComment(mOFPackageCS.getDefinition().getDefinition());
            }

            namespace.getNestedPackage().add(result);

        }

        // Errors from sibling sub-packages are absorbed into the first one so that all are
        // reported together. One bad sub-package does not stop its siblings from being created.
        ParseErrorsException errors = null;

        Collection nestedPackages = mOFPackageCS.getNestedPackage();
        if (nestedPackages != null) {
            Iterator pIt = nestedPackages.iterator();
            while (pIt.hasNext()) {
                try {
                    // Sub-packages are created inside the package just created or reopened, not
                    // inside the original namespace.
                    this.createPackage(result, (MOFPackageCS)pIt.next());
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
     * Generates the abstract syntax elements corresponding to a given concrete package declaration. This method is
     * called after the hierarchy of namespaces has already been generated by {@link #createPackage(uk.ac.ucl.cs
     * .emofocl.jmi.emof.MOFPackage, uk.ac.ucl.cs.emofocl.emofcs.jmi.MOFPackageCS)}.
     * @param namespace the namespace for the specified package.
     * @param mOFPackageCS the concrete element defining the package.
     * @throws ParseErrorsException if there are errors in the concrete element.
     */
    private void abstractifyPackage(MOFPackage namespace, MOFPackageCS mOFPackageCS) throws ParseErrorsException {

        LOGGER.fine("Abstractifying package '" + EMOFCSUtilities.formatConcretePath(mOFPackageCS.getPathName())
                + "' into '" + EMOFOCLUtilities.formatMOFPackagePath(namespace) + "'");

        // The package must already exist from the createPackage stage. A missing one means the
        // stages ran out of order, which is raised as an Error rather than as a parse error.
        MOFPackage result;
        try {
            result = (MOFPackage)EMOFOCLUtilities.resolve(namespace,
                    EMOFCSUtilities.pathCSToList(mOFPackageCS.getPathName()));
            LOGGER.finest("Target package: '" + EMOFOCLUtilities.formatMOFPackagePath(result) + "'");
        } catch (ResolutionException rE) {
            result = null;
        }
        if (result == null) {
            throw new Error("Attempting to abstractify a package that has not yet been created.");
        }

        ParseErrorsException errors = null;

        // Types are abstractified before nested packages. Every package of the hierarchy already
        // exists at this point, so a type path may name any of them.
        Collection ownedTypes = mOFPackageCS.getOwnedType();
        if (ownedTypes != null) {
            Iterator tIt = ownedTypes.iterator();
            while (tIt.hasNext()) {
                try {
                    this.abstractifyType(result, (TypeCS)tIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        Collection nestedPackages = mOFPackageCS.getNestedPackage();
        if (nestedPackages != null) {
            Iterator pIt = nestedPackages.iterator();
            while (pIt.hasNext()) {
                try {
                    this.abstractifyPackage(result, (MOFPackageCS)pIt.next());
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
     * Helper function for the {@link #resolvePackagePaths} function.
     * Resolves the paths within a particular type.
     * @param concreteType the concrete syntax type element being subjected to path resolution.
     * @param abstractType the corresponding abstract syntax element.
     * @throws ParseErrorsException if there are errors resolving the paths.
     */
    private void resolveTypePaths(TypeCS concreteType, Type abstractType) throws ParseErrorsException {

        // Primitive types and enumerations hold no paths, so only classes need resolving.
        if (concreteType == null) {
            throw new IllegalArgumentException("concreteType must not be null");
        }
        if (abstractType == null) {
            throw new IllegalArgumentException("abstractType must not be null");
        }

        if (concreteType instanceof MOFClassCS) {
            resolvePathsForClass((MOFClassCS)concreteType, (MOFClass)abstractType);
        } else if (concreteType instanceof PrimitiveTypeCS) {
            return;
        } else if (concreteType instanceof EnumerationCS) {
            return;
        } else {
            throw new RuntimeException("Unrecognised type type");
        }

    }

    /**
     * Resolves the paths within a particular package and, recursively, its nested packages.
     * @param concretePackage the concrete syntax package element being subjected to path resolution.
     * @param abstractPackage the corresponding abstract syntax element.
     * @throws ParseErrorsException if there are errors resolving the paths.
     */
    private void resolvePackagePaths(MOFPackageCS concretePackage, MOFPackage abstractPackage)
            throws ParseErrorsException {

        // This runs only after stages one and two finished without errors, so every declared type
        // and package must resolve. A failure here is an internal inconsistency and is raised as
        // RuntimeException, not as a parse error.
        if (concretePackage == null) {
            throw new IllegalArgumentException("concretePackage must not be null");
        }
        if (abstractPackage == null) {
            throw new IllegalArgumentException("abstractPackage must not be null");
        }

        ParseErrorsException errors = null;

        Collection ownedTypesCS = concretePackage.getOwnedType();
        if (ownedTypesCS != null) {
            Iterator cIt = ownedTypesCS.iterator();
            while (cIt.hasNext()) {
                try {
                    TypeCS typeCS = (TypeCS)cIt.next();
                    Type type;
                    try {
                        type = (Type)EMOFOCLUtilities.resolve(abstractPackage,
                                EMOFCSUtilities.pathCSToList(typeCS.getPathName()));
                    } catch (ResolutionException rE) {
                        throw new RuntimeException("While resolving paths, could not find previously declared type: "
                                + rE.getMessage());
                    }
                    this.resolveTypePaths(typeCS, type);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        Collection nestedPackagesCS = concretePackage.getNestedPackage();
        if (nestedPackagesCS != null) {
            Iterator cIt = nestedPackagesCS.iterator();
            while (cIt.hasNext()) {
                try {
                    MOFPackageCS mOFPackageCS = (MOFPackageCS)cIt.next();
                    MOFPackage mOFPackage;
                    try {
                        mOFPackage = (MOFPackage)EMOFOCLUtilities.resolve(abstractPackage,
                                EMOFCSUtilities.pathCSToList(mOFPackageCS.getPathName()));
                    } catch (ResolutionException rE) {
                        throw new RuntimeException("While resolving paths, could not find previously declared package: "
                                + rE.getMessage());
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
     * Generates the abstract syntax elements corresponding to a given concrete type declaration.
     * @param owningPackage the package to which the type belongs.
     * @param typeCS the concrete element defining the type.
     * @throws ParseErrorsException if there are errors in the concrete element.
     */
    private void abstractifyType(MOFPackage owningPackage, TypeCS typeCS) throws ParseErrorsException {

        // Dispatches on the concrete kind. Any TypeCS other than a class, primitive type or
        // enumeration is unsupported.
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

    /**
     * Generates the abstract syntax elements corresponding to a given concrete class declaration.
     * @param namespace the namespace to which the class belongs.
     * @param mOFClassCS the concrete element defining the class.
     * @throws ParseErrorsException if there are errors in the concrete element.
     */
    private void abstractifyClass(MOFPackage namespace, MOFClassCS mOFClassCS) throws ParseErrorsException {

        LOGGER.fine("Abstractifying class '" + EMOFCSUtilities.formatConcretePath(mOFClassCS.getPathName()) + "' into '"
                + EMOFOCLUtilities.formatMOFPackagePath(namespace) + "'");

        // As with packages, a class may be declared more than once. A declaration at an existing
        // class path reopens that class, and its attributes and operations are added to it.
        MOFClass result = null;

        NamedElement candidate;
        try {
            candidate = EMOFOCLUtilities.resolve(namespace, EMOFCSUtilities.pathCSToList(mOFClassCS.getPathName()));
        } catch(ResolutionException rE) {
            candidate = null;
        }
        if ((candidate != null) && (candidate instanceof MOFClass)) {

            result = (MOFClass)candidate;
            // Only a change from concrete to abstract is rejected. The flag is not written on a
            // reopened class, so a later declaration without the abstract flag leaves an abstract
            // class abstract.
            if ((!result.getIsAbstract()) && (mOFClassCS.getIsAbstract())) {
                throw new ParseErrorsException(uRLFactory.makeURL(mOFClassCS.getSource().getURL()),
                        mOFClassCS.getLine(), mOFClassCS.getColumn(), "Redefinition of class '"
                        + mOFClassCS.getName().getName() + "' as abstract");
            }

            LOGGER.finest("Found existing class");

        } else {

            LOGGER.finest("Going to create new class");

            try {
                namespace = EMOFOCLUtilities.resolveNamespace(namespace,
                        EMOFCSUtilities.pathCSToList(mOFClassCS.getPathName()));
            } catch (ResolutionException rE) {
                NameCS offending = (NameCS)((List)mOFClassCS.getPathName().getElements()).get(rE.getIndex());
                throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending.getLine(),
                        offending.getColumn(), rE.getMessage());
            }

            LOGGER.finest("Creating new class in namespace '" + EMOFOCLUtilities.formatMOFPackagePath(namespace) + "'");
            uniqueNameCheck(namespace, mOFClassCS);

            result = modelPackage.getEmof().getMOFClass().createClass();
            result.setName(mOFClassCS.getName().getName());
            result.setIsAbstract(mOFClassCS.getIsAbstract());
            if (mOFClassCS.getDefinition() != null) {
                result.setComment(mOFClassCS.getDefinition().getDefinition());
            }

            namespace.getOwnedType().add(result);

        }

        ParseErrorsException errors = null;

        // Attributes are checked against those already on the class, including ones from an
        // earlier declaration. Repeating an attribute name across declarations is therefore a
        // redefinition error.
        Collection ownedAttributes = mOFClassCS.getOwnedAttribute();
        if (ownedAttributes != null) {
            Iterator aIt = ownedAttributes.iterator();
            while (aIt.hasNext()) {
                try {
                    Property attribute = this.abstractifyProperty(result, (PropertyCS)aIt.next());
                    // Only attributes that passed the check are added, so a rejected attribute
                    // never appears on the class.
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

        Collection ownedOperations = mOFClassCS.getOwnedOperation();
        if (ownedOperations != null) {
            Iterator oIt = ownedOperations.iterator();
            while (oIt.hasNext()) {
                try {
                    Operation owned = this.abstractifyOperation(result, (OperationCS)oIt.next());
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

    private static NamedElement findOwnedByName(Collection elements, String name) {
        Iterator eIt = elements.iterator();
        while (eIt.hasNext()) {
            NamedElement element = (NamedElement)eIt.next();
            if (element.getName().equals(name)) {
                return element;
            }
        }
        return null;
    }

    /**
     * Helper function for the {@link #resolvePackagePaths} function.
     * Resolves the paths within a particular class.
     * @param concreteClass the concrete syntax class element being subjected to path resolution.
     * @param abstractClass the corresponding abstract syntax element.
     * @throws ParseErrorsException if there are errors resolving the paths.
     */
    private void resolvePathsForClass(MOFClassCS concreteClass, MOFClass abstractClass) throws ParseErrorsException {

        LOGGER.fine("Resolving paths for class: '"
                + EMOFCSUtilities.formatConcretePath(concreteClass.getPathName()) + "'");

        Collection superClassesCS = concreteClass.getSuperClassPath();
        ParseErrorsException errors = null;
        if (superClassesCS != null) {

            Iterator sIt = superClassesCS.iterator();
            // The superclass list may be given by only one declaration of a class. Once
            // superclasses have been added, any further superclass path is an error. It is
            // reported at the first such path, and the remaining paths are not examined.
            if (sIt.hasNext() && (abstractClass.getSuperClass().size() != 0)) {
                PathCS path = (PathCS)sIt.next();
                throw new ParseErrorsException(uRLFactory.makeURL(path.getSource().getURL()), path.getLine(),
                        path.getColumn(), "Attempted redefinition of inheritance hierarchy: class '"
                        + EMOFCSUtilities.formatConcretePath(concreteClass.getPathName()) + "'");
            }
            while (sIt.hasNext()) {
                try {

                    PathCS path = (PathCS)sIt.next();
                    NamedElement resolvant;
                    try {
                        // Superclass paths are resolved relative to the class's owning package,
                        // not the class itself.
                        resolvant = EMOFOCLUtilities.resolve(abstractClass.getOwningPackage(),
                                EMOFCSUtilities.pathCSToList(path));
                    } catch (ResolutionException rE) {
                        NameCS offending = (NameCS)((List)path.getElements()).get(rE.getIndex());
                        throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()),
                                offending.getLine(), offending.getColumn(), rE.getMessage());
                    }
                    if (!(resolvant instanceof MOFClass)) {
                        throw new ParseErrorsException(uRLFactory.makeURL(path.getSource().getURL()), path.getLine(),
                                path.getColumn(), "Superclass path does not resolve to a class");
                    }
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

        Collection attributesCS = concreteClass.getOwnedAttribute();
        Collection attributes = abstractClass.getOwnedAttribute();
        if (attributesCS != null) {
            Iterator cIt = attributesCS.iterator();
            // Concrete and abstract attributes are paired by name. Attribute names are unique
            // within a class, including across several declarations of the same class.
            while (cIt.hasNext()) {
                try {
                    PropertyCS attributeCS = (PropertyCS)cIt.next();
                    Property attribute = (Property)findOwnedByName(attributes, attributeCS.getName().getName());
                    this.resolveAttributePaths(attributeCS, attribute);
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        Collection operationsCS = concreteClass.getOwnedOperation();
        Collection operations = abstractClass.getOwnedOperation();
        if (operationsCS != null) {
            Iterator cIt = operationsCS.iterator();
            // Operations are paired by name in the same way as attributes.
            while (cIt.hasNext()) {
                try {
                    OperationCS operationCS = (OperationCS)cIt.next();
                    Operation operation = (Operation)findOwnedByName(operations, operationCS.getName().getName());
                    this.resolveOperationPaths(operationCS, operation);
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
     * Generates the abstract syntax elements corresponding to a given concrete enumeration declaration.
     * @param namespace the namespace to which the enumeration belongs.
     * @param enumerationCS the concrete element defining the enumeration.
     * @throws ParseErrorsException if there are errors in the concrete element.
     */
    private void abstractifyEnumeration(MOFPackage namespace, EnumerationCS enumerationCS) throws ParseErrorsException {

        // Enumerations are never reopened: a second declaration at the same path fails
        // uniqueNameCheck.
        try {
            namespace = EMOFOCLUtilities.resolveNamespace(namespace,
                    EMOFCSUtilities.pathCSToList(enumerationCS.getPathName()));
        } catch (ResolutionException rE) {
            NameCS offending = (NameCS)((List)enumerationCS.getPathName().getElements()).get(rE.getIndex());
            throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending.getLine(),
                    offending.getColumn(), rE.getMessage());
        }
        uniqueNameCheck(namespace, enumerationCS);

        Enumeration result = modelPackage.getEmof().getEnumeration().createEnumeration();
        result.setName(enumerationCS.getName().getName());
        if (enumerationCS.getDefinition() != null) {
            result.setComment(enumerationCS.getDefinition().getDefinition());
        }

        ParseErrorsException errors = null;

        // Each literal is checked against the literals already added, so every duplicate within
        // this enumeration is reported.
        Collection literals = enumerationCS.getOwnedLiteral();
        if (literals != null) {
            Iterator lIt = literals.iterator();
            while (lIt.hasNext()) {
                try {
                    EnumerationLiteralCS enumerationLiteralCS = (EnumerationLiteralCS)lIt.next();
                    EnumerationLiteral enumerationLiteral = this.abstractifyEnumerationLiteral(result,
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

        // By now the enumeration is in the namespace even if some literals failed. It holds only
        // the literals that passed.
        if (errors != null) {
            throw errors;
        }

    }

    /**
     * Generates the abstract syntax element corresponding to a given concrete enumeration literal declaration.
     * @param namespace the namespace (enumeration) to which the literal belongs.
     * @param enumerationLiteralCS the concrete element defining the literal.
     * @return the generated abstract syntax element.
     * @throws ParseErrorsException if there are errors in the concrete element.
     */
    private EnumerationLiteral abstractifyEnumerationLiteral(Enumeration namespace,
                                                             EnumerationLiteralCS enumerationLiteralCS)
            throws ParseErrorsException {

        Collection peers = namespace.getOwnedLiteral();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement)pIt.next();
                if (peer.getName().equals(enumerationLiteralCS.getName().getName())) {
                    throw new ParseErrorsException(uRLFactory.makeURL(enumerationLiteralCS.getSource().getURL()),
                            enumerationLiteralCS.getLine(), enumerationLiteralCS.getColumn(),
                            "Redefinition of enumeration literal: " + enumerationLiteralCS.getName().getName());
                }
            }
        }

        EnumerationLiteral result = modelPackage.getEmof().getEnumerationLiteral().createEnumerationLiteral();
        result.setName(enumerationLiteralCS.getName().getName());
        if (enumerationLiteralCS.getDefinition() != null) {
            result.setComment(enumerationLiteralCS.getDefinition().getDefinition());
        }

        return result;

    }

    /**
     * Generates the abstract syntax elements corresponding to a given concrete primitive type declaration.
     * @param namespace the namespace to which the primitive type belongs.
     * @param primitiveTypeCS the concrete element defining the primitive type.
     * @throws ParseErrorsException if there are errors in the concrete element.
     */
    private void abstractifyPrimitiveType(MOFPackage namespace, PrimitiveTypeCS primitiveTypeCS)
            throws ParseErrorsException {

        // Like enumerations, primitive types are never reopened.
        try {
            namespace = EMOFOCLUtilities.resolveNamespace(namespace,
                    EMOFCSUtilities.pathCSToList(primitiveTypeCS.getPathName()));
        } catch (ResolutionException rE) {
            NameCS offending = (NameCS)((List)primitiveTypeCS.getPathName().getElements()).get(rE.getIndex());
            throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending.getLine(),
                    offending.getColumn(), rE.getMessage());
        }
        uniqueNameCheck(namespace, primitiveTypeCS);

        if (primitiveTypeCS instanceof OCLEquivalentPrimitiveTypeCS) {

            OCLEquivalentPrimitiveTypeCS equivCS = (OCLEquivalentPrimitiveTypeCS)primitiveTypeCS;

            // Within one specification, at most one OCL equivalent type per kind may be marked
            // identical. Non-identical equivalents of the same kind are not restricted. The kind
            // is recorded before the element is created, and the set is reset for each
            // specification.
            if ((equivCS.getIdentical()) && identicalTypes.contains(equivCS.getKind())) {
                throw new ParseErrorsException(uRLFactory.makeURL(primitiveTypeCS.getSource().getURL()),
                        primitiveTypeCS.getLine(), primitiveTypeCS.getColumn(),
                        "Specification may only include one OCL equivalent type for " + equivCS.getKind().toString());
            }
            if (equivCS.getIdentical()) {
                identicalTypes.add(equivCS.getKind());
            }

            OCLEquivalentPrimitiveType result = modelPackage.getExtensions().getOCLEquivalentPrimitiveType()
                    .createOCLEquivalentPrimitiveType();
            // The concrete-syntax kind is mapped explicitly to the extensions kind of the same
            // name, because the two are separate enumeration classes.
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

            namespace.getOwnedType().add(result);

        } else {

            PrimitiveType result = modelPackage.getEmof().getPrimitiveType().createPrimitiveType();
            result.setName(primitiveTypeCS.getName().getName());
            if (primitiveTypeCS.getDefinition() != null) {
                result.setComment(primitiveTypeCS.getDefinition().getDefinition());
            }

            namespace.getOwnedType().add(result);

        }

    }

    /**
     * Generates the abstract syntax element corresponding to a given concrete property declaration.
     * @param namespace the namespace (class) to which the property belongs.
     * @param propertyCS the concrete element defining the property.
     * @return the generated abstract syntax element.
     * @throws ParseErrorsException if there are errors in the concrete element.
     */
    private Property abstractifyProperty(MOFClass namespace, PropertyCS propertyCS) throws ParseErrorsException {

        // Type and opposite are left unset here. resolveAttributePaths fills in both once all
        // types exist.
        Collection peers = namespace.getOwnedAttribute();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement)pIt.next();
                if (peer.getName().equals(propertyCS.getName().getName())) {
                    throw new ParseErrorsException(uRLFactory.makeURL(propertyCS.getSource().getURL()),
                            propertyCS.getLine(), propertyCS.getColumn(),
                            "Redefinition of attribute: " + propertyCS.getName().getName());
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
     * Helper function for the {@link #resolvePackagePaths} function.
     * Resolves the paths within a particular attribute.
     * @param concreteAttribute the concrete syntax attribute element being subjected to path resolution.
     * @param abstractAttribute the corresponding abstract syntax element.
     * @throws ParseErrorsException if there are errors resolving the paths.
     */
    private void resolveAttributePaths(PropertyCS concreteAttribute, Property abstractAttribute)
            throws ParseErrorsException {

        LOGGER.fine("Resolving paths for property: '" + abstractAttribute.getName() + "'");

        PathCS path = concreteAttribute.getTypePath();

        NamedElement resolvant;
        // The type path is resolved relative to the package owning the class, not relative to the
        // class.
        try {
            resolvant = EMOFOCLUtilities.resolve(abstractAttribute.getOwningClass().getOwningPackage(),
                    EMOFCSUtilities.pathCSToList(path));
        } catch (ResolutionException rE) {
            NameCS offending = (NameCS)((List)path.getElements()).get(rE.getIndex());
            throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending.getLine(),
                    offending.getColumn(), rE.getMessage());
        }
        if (!(resolvant instanceof Type)) {
            throw new ParseErrorsException(uRLFactory.makeURL(concreteAttribute.getSource().getURL()),
                    concreteAttribute.getLine(), concreteAttribute.getColumn(),
                    "Property type path does not resolve to a type");
        }
        abstractAttribute.setType((Type)resolvant);

        // An opposite is looked up by name among the owned attributes of the attribute's type, so
        // that type must be a class.
        if (concreteAttribute.getOpposite() != null) {

            if (!(resolvant instanceof MOFClass)) {
                throw new ParseErrorsException(uRLFactory.makeURL(concreteAttribute.getSource().getURL()),
                        concreteAttribute.getLine(), concreteAttribute.getColumn(),
                        "Cannot resolve opposite attribute as attribute '" + abstractAttribute.getName()
                                + "' is not of class type");
            }

            Collection opposites = ((MOFClass)resolvant).getOwnedAttribute();
            Property opposite = null;
            if (opposites != null) {
                Iterator oIt = opposites.iterator();
                // The first attribute with a matching name is taken. Attribute names are unique
                // per class after stage two.
                while (oIt.hasNext() && (opposite == null)) {
                    Property candidate = (Property)oIt.next();
                    if (candidate.getName().equals(concreteAttribute.getOpposite())) {
                        opposite = candidate;
                    }
                }
            }
            if (opposite == null) {
                throw new ParseErrorsException(uRLFactory.makeURL(concreteAttribute.getSource().getURL()),
                        concreteAttribute.getLine(), concreteAttribute.getColumn(),
                        "Cannot resolve opposite attribute '" + concreteAttribute.getOpposite() + "' in class '"
                                + resolvant.getName() + "'");
            }

            // Opposites are checked from whichever side is resolved second. If the opposite
            // already has a type, it was resolved earlier in this pass and must already point back
            // at this attribute. If its type is still null, it will be resolved later and will
            // make the check itself. For example, with A.b opposite a and B.a opposite b,
            // resolving A.b first finds B.a untyped, skips the check and sets A.b's opposite to
            // B.a. Resolving B.a afterwards finds A.b typed and pointing at B.a, so the check
            // passes.
            if ((opposite.getType() != null) && (!abstractAttribute.equals(opposite.getOpposite()))) {
                throw new ParseErrorsException(uRLFactory.makeURL(concreteAttribute.getSource().getURL()),
                        concreteAttribute.getLine(), concreteAttribute.getColumn(),
                        "Opposite attribute '" + concreteAttribute.getOpposite() + "' in class '"
                                + resolvant.getName() + "' does not oppose '" + abstractAttribute.getName() + "'");
            }

            abstractAttribute.setOpposite(opposite);

        }

    }

    /**
     * Generates the abstract syntax element corresponding to a given concrete operation declaration.
     * @param namespace the namespace (class) to which the operation belongs.
     * @param operationCS the concrete element defining the operation.
     * @return the generated abstract syntax element.
     * @throws ParseErrorsException if there are errors in the concrete element.
     */
    private Operation abstractifyOperation(MOFClass namespace, OperationCS operationCS) throws ParseErrorsException {

        // Only names are compared, so two operations with the same name but different parameters
        // are a redefinition.
        Collection peers = namespace.getOwnedOperation();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement)pIt.next();
                if (peer.getName().equals(operationCS.getName().getName())) {
                    throw new ParseErrorsException(uRLFactory.makeURL(operationCS.getSource().getURL()),
                        operationCS.getLine(), operationCS.getColumn(),
                        "Redefinition of operation: " + operationCS.getName().getName());
                }
            }
        }

        // The return type is left unset here and is filled in by resolveOperationPaths.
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

        // Errors in the parameters are collected and reported together
        Collection parameters = operationCS.getOwnedParameter();
        if (parameters != null) {
            Iterator pIt = parameters.iterator();
            while (pIt.hasNext()) {
                try {
                    Parameter parameter = this.abstractifyParameter(result, (ParameterCS)pIt.next());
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

        // The operation is returned only when every parameter passed.
        if (errors != null) {
            throw errors;
        }

        return result;

    }

    /**
     * Helper function for the {@link #resolvePackagePaths} function.
     * Resolves the paths within a particular operation.
     * @param concreteOperation the concrete syntax operation element being subjected to path resolution.
     * @param abstractOperation the corresponding abstract syntax element.
     * @throws ParseErrorsException if there are errors resolving the paths.
     */
    private void resolveOperationPaths(OperationCS concreteOperation, Operation abstractOperation)
            throws ParseErrorsException {

        LOGGER.fine("Resolving paths for operation: '" + abstractOperation.getName() + "'");

        ParseErrorsException errors = null;

        // A bad return type is collected rather than thrown, so parameter paths are still resolved
        // and all errors are reported together.
        try {

            PathCS path = concreteOperation.getTypePath();

            NamedElement resolvant;
            try {
                // The return type path is resolved relative to the package owning the operation's
                // class.
                resolvant = EMOFOCLUtilities.resolve(abstractOperation.getOwningClass().getOwningPackage(),
                        EMOFCSUtilities.pathCSToList(path));
            } catch (ResolutionException rE) {
                NameCS offending = (NameCS)((List)path.getElements()).get(rE.getIndex());
                throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending.getLine(),
                        offending.getColumn(), rE.getMessage());
            }
            if (!(resolvant instanceof Type)) {
                throw new ParseErrorsException(uRLFactory.makeURL(concreteOperation.getSource().getURL()),
                        concreteOperation.getLine(), concreteOperation.getColumn(),
                        "Operation type path does not resolve to a type");
            }
            abstractOperation.setType((Type)resolvant);

            LOGGER.fine("Found operation type: '" + abstractOperation.getType().getName() + "'");

        } catch (ParseErrorsException tEE) {
            if (errors == null) {
                errors = tEE;
            } else {
                errors.absorb(tEE);
            }
        }

        Collection parametersCS = concreteOperation.getOwnedParameter();
        Collection parameters = abstractOperation.getOwnedParameter();
        if (parametersCS != null) {
            Iterator cIt = parametersCS.iterator();
            // Parameters are paired by position with the order in which abstractifyOperation added
            // them.
            Iterator aIt = parameters.iterator();
            while (cIt.hasNext()) {
                try {
                    ParameterCS parameterCS = (ParameterCS)cIt.next();
                    Parameter parameter = (Parameter)aIt.next();
                    this.resolveParameterPaths(parameterCS, parameter);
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
     * Generates the abstract syntax element corresponding to a given concrete parameter declaration.
     * @param namespace the namespace (operation) to which the parameter belongs.
     * @param parameterCS the concrete element defining the parameter.
     * @return the generated abstract syntax element.
     * @throws ParseErrorsException if there are errors in the concrete element.
     */
    private Parameter abstractifyParameter(Operation namespace, ParameterCS parameterCS) throws ParseErrorsException {

        // Parameter names must be unique within one operation.
        Collection peers = namespace.getOwnedParameter();
        if (peers != null) {
            Iterator pIt = peers.iterator();
            while (pIt.hasNext()) {
                NamedElement peer = (NamedElement)pIt.next();
                if (peer.getName().equals(parameterCS.getName().getName())) {
                    throw new ParseErrorsException(uRLFactory.makeURL(parameterCS.getSource().getURL()),
                            parameterCS.getLine(), parameterCS.getColumn(),
                            "Redefinition of parameter: " + parameterCS.getName().getName());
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
     * Helper function for the {@link #resolvePackagePaths} function.
     * Resolves the paths within a particular parameter.
     * @param concreteParameter the concrete syntax parameter element being subjected to path resolution.
     * @param abstractParameter the corresponding abstract syntax element.
     * @throws ParseErrorsException if there are errors resolving the paths.
     */
    private void resolveParameterPaths(ParameterCS concreteParameter, Parameter abstractParameter)
            throws ParseErrorsException {

        PathCS path = concreteParameter.getTypePath();

        NamedElement resolvant;
        try {
            // Parameter types are resolved relative to the package owning the operation's class.
            resolvant = EMOFOCLUtilities.resolve(abstractParameter.getOperation().getOwningClass()
                            .getOwningPackage(), EMOFCSUtilities.pathCSToList(path));
        } catch (ResolutionException rE) {
            NameCS offending = (NameCS)((List)path.getElements()).get(rE.getIndex());
            throw new ParseErrorsException(uRLFactory.makeURL(offending.getSource().getURL()), offending.getLine(),
                    offending.getColumn(), rE.getMessage());
        }
        if (!(resolvant instanceof Type)) {
            throw new ParseErrorsException(uRLFactory.makeURL(concreteParameter.getSource().getURL()),
                    concreteParameter.getLine(), concreteParameter.getColumn(),
                    "Parameter type path does not resolve to a class");
        }
        abstractParameter.setType((Type)resolvant);

    }

    /**
     * Generates the (corresponding) abstract syntax instance for the specified (concrete) OCL specification.
     * @param modelPackage the model for which to instance the specification.
     * @param specificationCS the concrete syntax OCL specification.
     * @return the (corresponding) abstract syntax instance for the specified OCL specification.
     * @throws ParseErrorsException if there are errors in the concrete syntax specification.
     */
    public Specification abstractifySpecification(EMOFOCLPackage modelPackage, SpecificationCS specificationCS)
            throws ParseErrorsException  {

        LOGGER.fine("Abstractifying specification '"
                + EMOFCSUtilities.formatConcretePath(specificationCS.getPathName()) + "'");

        // The model and the set of identical OCL kinds are instance fields reset on every call.
        // The same Abstractifier can therefore handle further specifications, but calls must not
        // overlap.
        this.modelPackage = modelPackage;
        // Sized for the four OCL kinds handled in abstractifyPrimitiveType.
        identicalTypes = new HashSet(4);

        Specification specification = modelPackage.getExtensions().getSpecification().createSpecification();
        NameCS name = specificationCS.getName();
        // The specification is itself the root namespace, so its name may not be qualified. Only a
        // path of exactly one element is accepted.
        if (specificationCS.getPathName().getElements().size() != 1) {
            throw new ParseErrorsException(uRLFactory.makeURL(specificationCS.getSource().getURL()),
                    specificationCS.getLine(), specificationCS.getColumn(),
                    "Specifications must have name of length 1");
        }
        specification.setName(name.getName());
        if (specificationCS.getDefinition() != null) {
            specification.setComment(specificationCS.getDefinition().getDefinition());
        }

        ParseErrorsException errors = null;

        // Stage one builds the whole package hierarchy before any type is created. Type and
        // package declarations can then name packages declared later in the file.
        Collection nestedPackages = specificationCS.getNestedPackage();
        if (nestedPackages != null) {
            Iterator pIt = nestedPackages.iterator();
            while (pIt.hasNext()) {
                try {
                    this.createPackage(specification, (MOFPackageCS)pIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        // Stage two fills in the model, starting with the top-level types and then the contents of
        // every package.
        Collection ownedTypes = specificationCS.getOwnedType();
        if (ownedTypes != null) {
            Iterator tIt = ownedTypes.iterator();
            while (tIt.hasNext()) {
                try {
                    this.abstractifyType(specification, (TypeCS)tIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        // The same nested package list is walked a second time, now filling in the packages
        // created in stage one.
        Collection nestedPackages1 = specificationCS.getNestedPackage();
        if (nestedPackages1 != null) {
            Iterator pIt = nestedPackages1.iterator();
            while (pIt.hasNext()) {
                try {
                    this.abstractifyPackage(specification, (MOFPackageCS)pIt.next());
                } catch (ParseErrorsException tEE) {
                    if (errors == null) {
                        errors = tEE;
                    } else {
                        errors.absorb(tEE);
                    }
                }
            }
        }

        // Path resolution is never reached if stage one or two reported errors. It assumes every
        // declared package and type exists and raises RuntimeException rather than a parse error
        // when one is missing.
        if (errors != null) {
            throw errors;
        }

        // Stage three resolves superclass, property, operation and parameter type paths. It runs
        // only after every type of the specification exists, so types may refer to each other
        // regardless of declaration order.
        this.resolvePackagePaths(specificationCS, specification);

        return specification;

    }

}
