/*
 * Tests Abstractifier, which turns an EMOF/CS concrete-syntax tree into EMOFOCL model objects in a
 * fresh EMOFOCLPackageImpl extent. The helpers build the tree by hand. at gives each element the
 * shared source and a new line, path builds a qualified name, named and typed add a name, type and
 * multiplicity, and shop places a package under the Shop specification together with its String
 * primitive. The tests check that names, flags, multiplicities and opposites carry over, and that
 * type paths resolve to the very objects created (assertSame). They also check that a class
 * declared twice collects both declarations' members. Errors must arrive as one
 * ParseErrorsException listing each problem with its file, line and column.
 */
package uk.ac.ucl.cs.emofocl.emof.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import uk.ac.ucl.cs.emofocl.emofcs.jmi.ElementCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.EnumerationCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.EnumerationLiteralCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.MOFClassCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.MOFPackageCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.MultiplicityElementCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.NameCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.NamedElementCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.OCLEquivalentKindEnum;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.OCLEquivalentPrimitiveTypeCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.OperationCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.ParameterCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.PathCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.PropertyCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.SourceCS;
import uk.ac.ucl.cs.emofocl.emofcs.jmi.SpecificationCS;
import uk.ac.ucl.cs.emofocl.jmi.emof.Enumeration;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.NamedElement;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Parameter;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentPrimitiveType;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFOCLPackageImpl;
import uk.ac.ucl.cs.parser.ParseErrorsException;

/**
 * Abstractifier on concrete-syntax trees built here as the EMOF/CS parser would build them from
 *
 * <pre>
 * specification Shop
 *   primitive String = OCL_STRING IDENTICAL
 *   package orders
 *     abstract class Item
 *       name : String
 *       order : Order [0..1] opposite items
 *     class Book extends Item
 *     enumeration Status { OPEN, CLOSED }
 *     class Order
 *       items : Item [0..*] ordered opposite order
 *       status : Status
 *       add(item : Item, count : String) : Order
 * </pre>
 */
class AbstractifierTest {

    /**
     * Every element shares this source, so each error message starts with "file:/shop.emof:".
     */
    private static final SourceCS SOURCE = new SourceCS("file:/shop.emof");

    /**
     * Line counter used by all the helpers. JUnit creates a new test instance per method by
     * default, so numbering restarts at 1 in each test.
     */
    private int line;

    /** Gives each element the next line of the text, at column 3. */
    private <T extends ElementCS> T at(T element) {
        element.setSource(SOURCE);
        element.setLine(++line);
        // This fixed column is the ":3:" that appears in the redefinition messages.
        element.setColumn(3);
        return element;
    }

    private PathCS path(String... names) {
        PathCS path = at(new PathCS());
        for (int i = 0; i < names.length; i++) {
            // at() still advances the counter for each name, but the next two lines then move the
            // name onto the path's line.
            NameCS name = at(new NameCS(names[i]));
            name.setLine(path.getLine());
            // Segments sit 5 columns apart. For example, path("orders", "Missing") puts Missing at
            // column 3 + 5 * 1 = 8, the column the unresolved-path test expects.
            name.setColumn(3 + 5 * i);
            path.getElements().add(name);
        }
        return path;
    }

    /**
     * Numbers the element before its path, so the path and its single name get the following
     * lines.
     */
    private <T extends NamedElementCS> T named(T element, String name) {
        at(element);
        element.setPathName(path(name));
        // The element's name is the same NameCS object as the path's only segment, so both report
        // one position.
        element.setName((NameCS) element.getPathName().getElements().get(0));
        return element;
    }

    /**
     * upper -1 is how [0..*] is written here (see items below and the asserted getUpper).
     */
    private <T extends MultiplicityElementCS> T typed(T element, String name, PathCS type, int lower, int upper) {
        named(element, name);
        element.setTypePath(type);
        element.setLower(lower);
        element.setUpper(upper);
        return element;
    }

    /**
     * The String primitive is owned by the specification, not by orders. A path("String") inside
     * orders therefore resolves only by looking outward to the enclosing specification.
     */
    private SpecificationCS shop(MOFPackageCS orders) {
        SpecificationCS spec = named(new SpecificationCS(), "Shop");
        OCLEquivalentPrimitiveTypeCS string = named(new OCLEquivalentPrimitiveTypeCS(), "String");
        string.setKind(OCLEquivalentKindEnum.getSTRING());
        string.setIdentical(true);
        spec.getOwnedType().add(string);
        spec.getNestedPackage().add(orders);
        return spec;
    }

    /**
     * Linear search returning the first element with the name, or null if none matches.
     */
    private static NamedElement member(java.util.Collection elements, String name) {
        for (Iterator it = elements.iterator(); it.hasNext();) {
            NamedElement element = (NamedElement) it.next();
            if (name.equals(element.getName())) {
                return element;
            }
        }
        return null;
    }

    @Test
    void specificationIsAbstractifiedAndResolved() throws ParseErrorsException {
        MOFPackageCS orders = named(new MOFPackageCS(), "orders");
        MOFClassCS item = named(new MOFClassCS(), "Item");
        item.setIsAbstract(true);
        item.getOwnedAttribute().add(typed(new PropertyCS(), "name", path("String"), 1, 1));
        PropertyCS order = typed(new PropertyCS(), "order", path("Order"), 0, 1);
        order.setOpposite("items");
        item.getOwnedAttribute().add(order);
        MOFClassCS book = named(new MOFClassCS(), "Book");
        // The superclass is given as a path and must resolve to the Item class object.
        book.getSuperClassPath().add(path("Item"));
        EnumerationCS status = named(new EnumerationCS(), "Status");
        status.getOwnedLiteral().add(named(new EnumerationLiteralCS(), "OPEN"));
        status.getOwnedLiteral().add(named(new EnumerationLiteralCS(), "CLOSED"));
        MOFClassCS orderClass = named(new MOFClassCS(), "Order");
        PropertyCS items = typed(new PropertyCS(), "items", path("Item"), 0, -1);
        items.setIsOrdered(true);
        items.setOpposite("order");
        orderClass.getOwnedAttribute().add(items);
        // A qualified path, orders::Status, resolved from inside the same package.
        orderClass.getOwnedAttribute().add(typed(new PropertyCS(), "status", path("orders", "Status"), 1, 1));
        // typed sets the operation's return type and multiplicity just as it does for a property.
        OperationCS add = typed(new OperationCS(), "add", path("Order"), 1, 1);
        add.getOwnedParameter().add(typed(new ParameterCS(), "item", path("Item"), 1, 1));
        add.getOwnedParameter().add(typed(new ParameterCS(), "count", path("String"), 1, 1));
        orderClass.getOwnedOperation().add(add);
        // Item refers to Order, which is added later, so resolution has to happen after all types
        // are created.
        orders.getOwnedType().add(item);
        orders.getOwnedType().add(book);
        orders.getOwnedType().add(status);
        orders.getOwnedType().add(orderClass);

        Specification spec = new Abstractifier().abstractifySpecification(new EMOFOCLPackageImpl(), shop(orders));

        assertEquals("Shop", spec.getName());
        OCLEquivalentPrimitiveType string = (OCLEquivalentPrimitiveType) member(spec.getOwnedType(), "String");
        assertEquals(uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentKindEnum.getSTRING(), string.getKind());
        assertTrue(string.getIdentical());
        MOFPackage ordersPackage = (MOFPackage) member(spec.getNestedPackage(), "orders");
        // The nesting link must be set on the nested package as well as listed on the
        // specification.
        assertSame(spec, ordersPackage.getNestingPackage());
        MOFClass itemClass = (MOFClass) member(ordersPackage.getOwnedType(), "Item");
        MOFClass bookClass = (MOFClass) member(ordersPackage.getOwnedType(), "Book");
        MOFClass order2 = (MOFClass) member(ordersPackage.getOwnedType(), "Order");
        Enumeration statusEnum = (Enumeration) member(ordersPackage.getOwnedType(), "Status");
        assertTrue(itemClass.getIsAbstract());
        assertFalse(bookClass.getIsAbstract());
        // List.copyOf turns the superClass collection into a list so it can be compared with
        // List.of.
        assertEquals(List.of(itemClass), List.copyOf(bookClass.getSuperClass()));
        assertEquals(2, statusEnum.getOwnedLiteral().size());
        // Literals keep their declaration order: CLOSED, declared second, is at index 1.
        assertEquals("CLOSED", ((NamedElement) statusEnum.getOwnedLiteral().get(1)).getName());

        // Attributes keep declaration order, so the indices 0 and 1 follow the CS tree.
        Property name = (Property) itemClass.getOwnedAttribute().get(0);
        Property orderEnd = (Property) itemClass.getOwnedAttribute().get(1);
        Property itemsEnd = (Property) order2.getOwnedAttribute().get(0);
        assertSame(string, name.getType());
        assertSame(order2, orderEnd.getType());
        assertSame(itemClass, itemsEnd.getType());
        assertSame(itemsEnd, orderEnd.getOpposite());
        assertSame(orderEnd, itemsEnd.getOpposite());
        // Multiplicities pass through unchanged, including -1 for an unbounded upper bound.
        assertEquals(0, itemsEnd.getLower());
        assertEquals(-1, itemsEnd.getUpper());
        assertEquals(0, orderEnd.getLower());
        assertEquals(1, orderEnd.getUpper());
        assertSame(statusEnum, ((Property) order2.getOwnedAttribute().get(1)).getType());

        Operation operation = (Operation) order2.getOwnedOperation().get(0);
        assertSame(order2, operation.getType());
        Parameter item2 = (Parameter) operation.getOwnedParameter().get(0);
        Parameter count = (Parameter) operation.getOwnedParameter().get(1);
        assertEquals("item", item2.getName());
        assertSame(itemClass, item2.getType());
        assertSame(string, count.getType());
    }

    @Test
    void reopenedClassResolvesEachDeclarationsOwnMembers() throws ParseErrorsException {
        MOFPackageCS orders = named(new MOFPackageCS(), "orders");
        MOFClassCS item = named(new MOFClassCS(), "Item");
        item.getOwnedAttribute().add(typed(new PropertyCS(), "name", path("String"), 1, 1));
        item.getOwnedOperation().add(typed(new OperationCS(), "describe", path("String"), 1, 1));
        MOFClassCS orderClass = named(new MOFClassCS(), "Order");
        MOFClassCS itemAgain = named(new MOFClassCS(), "Item");
        itemAgain.getOwnedAttribute().add(typed(new PropertyCS(), "order", path("Order"), 0, 1));
        OperationCS total = typed(new OperationCS(), "total", path("Order"), 1, 1);
        total.getOwnedParameter().add(typed(new ParameterCS(), "count", path("String"), 1, 1));
        itemAgain.getOwnedOperation().add(total);
        orders.getOwnedType().add(item);
        orders.getOwnedType().add(orderClass);
        orders.getOwnedType().add(itemAgain);

        Specification spec = new Abstractifier().abstractifySpecification(new EMOFOCLPackageImpl(), shop(orders));

        NamedElement string = member(spec.getOwnedType(), "String");
        MOFPackage ordersPackage = (MOFPackage) member(spec.getNestedPackage(), "orders");
        MOFClass itemClass = (MOFClass) member(ordersPackage.getOwnedType(), "Item");
        MOFClass order2 = (MOFClass) member(ordersPackage.getOwnedType(), "Order");
        assertSame(string, ((Property) member(itemClass.getOwnedAttribute(), "name")).getType());
        assertSame(order2, ((Property) member(itemClass.getOwnedAttribute(), "order")).getType());
        assertSame(string, ((Operation) member(itemClass.getOwnedOperation(), "describe")).getType());
        Operation totalOperation = (Operation) member(itemClass.getOwnedOperation(), "total");
        assertSame(order2, totalOperation.getType());
        assertSame(string, ((Parameter) totalOperation.getOwnedParameter().get(0)).getType());
    }

    @Test
    void redefinitionsAreReportedTogetherWithTheirPositions() {
        MOFPackageCS orders = named(new MOFPackageCS(), "orders");
        MOFClassCS item = named(new MOFClassCS(), "Item");
        item.getOwnedAttribute().add(typed(new PropertyCS(), "name", path("String"), 1, 1));
        PropertyCS again = typed(new PropertyCS(), "name", path("String"), 1, 1);
        item.getOwnedAttribute().add(again);
        OperationCS rename = typed(new OperationCS(), "rename", path("Item"), 1, 1);
        rename.getOwnedParameter().add(typed(new ParameterCS(), "to", path("String"), 1, 1));
        ParameterCS to = typed(new ParameterCS(), "to", path("String"), 1, 1);
        rename.getOwnedParameter().add(to);
        item.getOwnedOperation().add(rename);
        orders.getOwnedType().add(item);
        SpecificationCS spec = shop(orders);

        ParseErrorsException errors = assertThrows(ParseErrorsException.class,
                () -> new Abstractifier().abstractifySpecification(new EMOFOCLPackageImpl(), spec));

        // The messages are joined by "\n" in tree order. Each gives the position of the second,
        // redefining element, not the first one.
        assertEquals("file:/shop.emof:" + again.getLine() + ":3: Redefinition of attribute: name\n"
                + "file:/shop.emof:" + to.getLine() + ":3: Redefinition of parameter: to", errors.getMessage());
    }

    @Test
    void unresolvedPathIsReportedAtTheNameThatFails() {
        MOFPackageCS orders = named(new MOFPackageCS(), "orders");
        MOFClassCS item = named(new MOFClassCS(), "Item");
        PathCS missing = path("orders", "Missing");
        item.getOwnedAttribute().add(typed(new PropertyCS(), "price", missing, 1, 1));
        orders.getOwnedType().add(item);
        SpecificationCS spec = shop(orders);

        ParseErrorsException errors = assertThrows(ParseErrorsException.class,
                () -> new Abstractifier().abstractifySpecification(new EMOFOCLPackageImpl(), spec));

        assertEquals("file:/shop.emof:" + missing.getLine() + ":8: Cannot resolve 'Missing' in 'Shop::orders'",
                errors.getMessage());
    }
}
