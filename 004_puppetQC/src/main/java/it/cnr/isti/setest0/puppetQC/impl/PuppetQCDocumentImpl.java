package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.ANDDocument.AND;
import it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression;
import it.cnr.isti.setest0.puppetQC.NOTDocument.NOT;
import it.cnr.isti.setest0.puppetQC.NumericBinaryExpressionDocument.NumericBinaryExpression;
import it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument.NumericBooleanExpression;
import it.cnr.isti.setest0.puppetQC.ORDocument.OR;
import it.cnr.isti.setest0.puppetQC.PuppetQCDocument;
import it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument.StringBinaryExpression;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 *
 * This class implements:
 *     it.cnr.isti.setest0.puppetQC.PuppetQCDocument
 */
public class PuppetQCDocumentImpl extends XmlComplexContentImpl implements PuppetQCDocument
{
    /**
     * Qualified name used to look up and create the root child. Matching uses both the namespace
     * and the local name, so a PuppetQC element in any other namespace is not found by these
     * accessors.
     */
    private static final QName PUPPETQC_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "PuppetQC");

    /**
     * XMLBeans supplies the schema type this instance represents. The constructor passes it to the
     * base class, which holds the store that every accessor below reads and edits.
     */
    public PuppetQCDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "PuppetQC" element
     */
    public PuppetQC getPuppetQC()
    {
        // Takes the lock XMLBeans provides for this object's store around each store access, so
        // that a lookup and any following change cannot interleave with another thread's edit of
        // the same tree.
        synchronized (monitor())
        {
            // Throws if this object has been detached from its document, for example after its
            // element was removed. A stale reference therefore fails before the store is touched.
            check_orphaned();
            PuppetQC target = null;
            // Index 0 selects the first PuppetQC child. The store yields null when there is none,
            // and that null is returned to the caller unchanged; no element is created.
            target = (PuppetQC)get_store().find_element_user(PUPPETQC_QNAME, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "PuppetQC" element
     */
    public void setPuppetQC(PuppetQC puppetQC)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PuppetQC target = null;
            // Looks up the existing child first, so a repeated call overwrites the current root
            // element instead of appending a second one.
            target = (PuppetQC)get_store().find_element_user(PUPPETQC_QNAME, 0);
            if (target == null)
            {
                // A new element is created only when no PuppetQC child exists yet, so the set call
                // below always has a target.
                target = (PuppetQC)get_store().add_element_user(PUPPETQC_QNAME);
            }
            // XmlObject.set gives the stored element the argument's content; the argument object
            // itself is not linked into this tree.
            target.set(puppetQC);
        }
    }

    /**
     * Appends and returns a new empty "PuppetQC" element
     */
    public PuppetQC addNewPuppetQC()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PuppetQC target = null;
            // Unlike setPuppetQC, this appends unconditionally. Calling it while a PuppetQC child
            // already exists leaves two such children, and getPuppetQC and setPuppetQC keep
            // addressing only the first.
            target = (PuppetQC)get_store().add_element_user(PUPPETQC_QNAME);
            return target;
        }
    }
    /**
     * An XML PuppetQC(@http://setest0.isti.cnr.it/puppetQC).
     *
     * This is a complex type.
     */
    public static class PuppetQCImpl extends XmlComplexContentImpl implements PuppetQC
    {
        /**
         * Qualified names for each child kind of a PuppetQC element. All of them except
         * STRINGEXPRESSION_QNAME are in the puppetQC namespace.
         */
        private static final QName NUMERICBINARYEXPRESSION_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "NumericBinaryExpression");
        private static final QName NUMERICBOOLEANEXPRESSION_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "NumericBooleanExpression");
        private static final QName BOOLEANEXPRESSION_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "BooleanExpression");
        private static final QName STRINGBINARYEXPRESSION_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "StringBinaryExpression");
        /**
         * This name has an empty namespace URI, so the StringExpression accessors match only an
         * unqualified StringExpression element. A StringExpression written in the puppetQC
         * namespace counts as absent for them.
         */
        private static final QName STRINGEXPRESSION_QNAME = new QName("", "StringExpression");
        private static final QName AND_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "AND");
        private static final QName OR_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "OR");
        private static final QName NOT_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "NOT");

        /**
         * XMLBeans builds this with the schema type for PuppetQC, just as it builds the outer
         * document type.
         */
        public PuppetQCImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * Gets the "NumericBinaryExpression" element
         */
        public NumericBinaryExpression getNumericBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBinaryExpression target = null;
                // Returns the first NumericBinaryExpression child as stored. Callers must check
                // for null, because a missing child is reported rather than created.
                target = (NumericBinaryExpression)get_store().find_element_user(NUMERICBINARYEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "NumericBinaryExpression" element
         */
        public boolean isSetNumericBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True as soon as at least one such child exists, including when several were
                // appended by repeated addNew calls.
                return get_store().count_elements(NUMERICBINARYEXPRESSION_QNAME) != 0;
            }
        }

        /**
         * Sets the "NumericBinaryExpression" element
         */
        public void setNumericBinaryExpression(NumericBinaryExpression numericBinaryExpression)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBinaryExpression target = null;
                // Reusing the first existing child means a second set replaces its content instead
                // of adding a sibling.
                target = (NumericBinaryExpression)get_store().find_element_user(NUMERICBINARYEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    // Only reached when the element is absent; the freshly appended empty element
                    // then receives the argument's content.
                    target = (NumericBinaryExpression)get_store().add_element_user(NUMERICBINARYEXPRESSION_QNAME);
                }
                target.set(numericBinaryExpression);
            }
        }

        /**
         * Appends and returns a new empty "NumericBinaryExpression" element
         */
        public NumericBinaryExpression addNewNumericBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBinaryExpression target = null;
                // Always appends a new empty child after any existing ones and returns it, so the
                // caller fills it in place.
                target = (NumericBinaryExpression)get_store().add_element_user(NUMERICBINARYEXPRESSION_QNAME);
                return target;
            }
        }

        /**
         * Unsets the "NumericBinaryExpression" element
         */
        public void unsetNumericBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first NumericBinaryExpression child. If two were appended, one
                // remains afterwards and isSetNumericBinaryExpression still returns true.
                get_store().remove_element(NUMERICBINARYEXPRESSION_QNAME, 0);
            }
        }

        /**
         * Gets the "NumericBooleanExpression" element
         */
        public NumericBooleanExpression getNumericBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBooleanExpression target = null;
                // Same first-child lookup as the other getters; the cast assumes the store built
                // this child with the NumericBooleanExpression binding.
                target = (NumericBooleanExpression)get_store().find_element_user(NUMERICBOOLEANEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "NumericBooleanExpression" element
         */
        public boolean isSetNumericBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // A count above zero, not exactly one, makes this true.
                return get_store().count_elements(NUMERICBOOLEANEXPRESSION_QNAME) != 0;
            }
        }

        /**
         * Sets the "NumericBooleanExpression" element
         */
        public void setNumericBooleanExpression(NumericBooleanExpression numericBooleanExpression)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBooleanExpression target = null;
                // Finding before adding keeps set from growing the child list: with one
                // NumericBooleanExpression present, set leaves the count at one.
                target = (NumericBooleanExpression)get_store().find_element_user(NUMERICBOOLEANEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    target = (NumericBooleanExpression)get_store().add_element_user(NUMERICBOOLEANEXPRESSION_QNAME);
                }
                target.set(numericBooleanExpression);
            }
        }

        /**
         * Appends and returns a new empty "NumericBooleanExpression" element
         */
        public NumericBooleanExpression addNewNumericBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBooleanExpression target = null;
                // Each call adds one more child, so two calls give a count of two while the getter
                // still returns only the first.
                target = (NumericBooleanExpression)get_store().add_element_user(NUMERICBOOLEANEXPRESSION_QNAME);
                return target;
            }
        }

        /**
         * Unsets the "NumericBooleanExpression" element
         */
        public void unsetNumericBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes index 0 only, so any later duplicates shift forward and become the one
                // the getter returns.
                get_store().remove_element(NUMERICBOOLEANEXPRESSION_QNAME, 0);
            }
        }

        /**
         * Gets the "BooleanExpression" element
         */
        public BooleanExpression getBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                BooleanExpression target = null;
                // Returns null when no BooleanExpression child exists, as with every getter of
                // this type.
                target = (BooleanExpression)get_store().find_element_user(BOOLEANEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "BooleanExpression" element
         */
        public boolean isSetBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Reports presence by counting BooleanExpression children.
                return get_store().count_elements(BOOLEANEXPRESSION_QNAME) != 0;
            }
        }

        /**
         * Sets the "BooleanExpression" element
         */
        public void setBooleanExpression(BooleanExpression booleanExpression)
        {
            synchronized (monitor())
            {
                check_orphaned();
                BooleanExpression target = null;
                // Overwrites the first BooleanExpression child if one exists; otherwise the next
                // line creates it.
                target = (BooleanExpression)get_store().find_element_user(BOOLEANEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    target = (BooleanExpression)get_store().add_element_user(BOOLEANEXPRESSION_QNAME);
                }
                target.set(booleanExpression);
            }
        }

        /**
         * Appends and returns a new empty "BooleanExpression" element
         */
        public BooleanExpression addNewBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                BooleanExpression target = null;
                // Appends without checking for an existing BooleanExpression, unlike
                // setBooleanExpression.
                target = (BooleanExpression)get_store().add_element_user(BOOLEANEXPRESSION_QNAME);
                return target;
            }
        }

        /**
         * Unsets the "BooleanExpression" element
         */
        public void unsetBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first BooleanExpression child; others with the same name stay in
                // place.
                get_store().remove_element(BOOLEANEXPRESSION_QNAME, 0);
            }
        }

        /**
         * Gets the "StringBinaryExpression" element
         */
        public StringBinaryExpression getStringBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringBinaryExpression target = null;
                // Looks up the first StringBinaryExpression child without creating one.
                target = (StringBinaryExpression)get_store().find_element_user(STRINGBINARYEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "StringBinaryExpression" element
         */
        public boolean isSetStringBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for one or more StringBinaryExpression children.
                return get_store().count_elements(STRINGBINARYEXPRESSION_QNAME) != 0;
            }
        }

        /**
         * Sets the "StringBinaryExpression" element
         */
        public void setStringBinaryExpression(StringBinaryExpression stringBinaryExpression)
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringBinaryExpression target = null;
                // Reuses an existing StringBinaryExpression so that setting keeps at most the
                // children already there.
                target = (StringBinaryExpression)get_store().find_element_user(STRINGBINARYEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    target = (StringBinaryExpression)get_store().add_element_user(STRINGBINARYEXPRESSION_QNAME);
                }
                target.set(stringBinaryExpression);
            }
        }

        /**
         * Appends and returns a new empty "StringBinaryExpression" element
         */
        public StringBinaryExpression addNewStringBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringBinaryExpression target = null;
                // Appends a new empty StringBinaryExpression for the caller to populate.
                target = (StringBinaryExpression)get_store().add_element_user(STRINGBINARYEXPRESSION_QNAME);
                return target;
            }
        }

        /**
         * Unsets the "StringBinaryExpression" element
         */
        public void unsetStringBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Drops the first StringBinaryExpression only.
                get_store().remove_element(STRINGBINARYEXPRESSION_QNAME, 0);
            }
        }

        /**
         * Gets the "StringExpression" element
         */
        public XmlObject getStringExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlObject target = null;
                // The child is handled as a plain XmlObject with no specific binding, so callers
                // must inspect or convert it themselves.
                target = (XmlObject)get_store().find_element_user(STRINGEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "StringExpression" element
         */
        public boolean isSetStringExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts children under the namespace-less StringExpression name only.
                return get_store().count_elements(STRINGEXPRESSION_QNAME) != 0;
            }
        }

        /**
         * Sets the "StringExpression" element
         */
        public void setStringExpression(XmlObject stringExpression)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlObject target = null;
                // Same find-or-create path as the typed setters, matched under the namespace-less
                // name.
                target = (XmlObject)get_store().find_element_user(STRINGEXPRESSION_QNAME, 0);
                if (target == null)
                {
                    target = (XmlObject)get_store().add_element_user(STRINGEXPRESSION_QNAME);
                }
                // Any XmlObject is accepted as the new content, since this child has no narrower
                // Java type.
                target.set(stringExpression);
            }
        }

        /**
         * Appends and returns a new empty "StringExpression" element
         */
        public XmlObject addNewStringExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlObject target = null;
                // The appended StringExpression child is unqualified, in line with the name it is
                // stored under.
                target = (XmlObject)get_store().add_element_user(STRINGEXPRESSION_QNAME);
                return target;
            }
        }

        /**
         * Unsets the "StringExpression" element
         */
        public void unsetStringExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first unqualified StringExpression child.
                get_store().remove_element(STRINGEXPRESSION_QNAME, 0);
            }
        }

        /**
         * Gets the "AND" element
         */
        public AND getAND()
        {
            synchronized (monitor())
            {
                check_orphaned();
                AND target = null;
                // Returns the first AND child or null; nested structure inside it is reached
                // through the returned object.
                target = (AND)get_store().find_element_user(AND_QNAME, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "AND" element
         */
        public boolean isSetAND()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // For example, two addNewAND calls followed by one unsetAND leave one AND child,
                // so this still returns true.
                return get_store().count_elements(AND_QNAME) != 0;
            }
        }

        /**
         * Sets the "AND" element
         */
        public void setAND(AND and)
        {
            synchronized (monitor())
            {
                check_orphaned();
                AND target = null;
                // With an AND already present, its content is replaced and no new AND element is
                // added.
                target = (AND)get_store().find_element_user(AND_QNAME, 0);
                if (target == null)
                {
                    target = (AND)get_store().add_element_user(AND_QNAME);
                }
                target.set(and);
            }
        }

        /**
         * Appends and returns a new empty "AND" element
         */
        public AND addNewAND()
        {
            synchronized (monitor())
            {
                check_orphaned();
                AND target = null;
                // Appends another AND even when one exists, so the getter may not return the
                // element created here.
                target = (AND)get_store().add_element_user(AND_QNAME);
                return target;
            }
        }

        /**
         * Unsets the "AND" element
         */
        public void unsetAND()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first AND child, together with everything nested inside it.
                get_store().remove_element(AND_QNAME, 0);
            }
        }

        /**
         * Gets the "OR" element
         */
        public OR getOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                OR target = null;
                // Returns the first OR child, or null when absent.
                target = (OR)get_store().find_element_user(OR_QNAME, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "OR" element
         */
        public boolean isSetOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True when one or more OR children exist.
                return get_store().count_elements(OR_QNAME) != 0;
            }
        }

        /**
         * Sets the "OR" element
         */
        public void setOR(OR or)
        {
            synchronized (monitor())
            {
                check_orphaned();
                OR target = null;
                // Find-then-create keeps a single OR when set is used on its own.
                target = (OR)get_store().find_element_user(OR_QNAME, 0);
                if (target == null)
                {
                    target = (OR)get_store().add_element_user(OR_QNAME);
                }
                target.set(or);
            }
        }

        /**
         * Appends and returns a new empty "OR" element
         */
        public OR addNewOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                OR target = null;
                // Appending here can produce several OR siblings, and only the first is reachable
                // through getOR.
                target = (OR)get_store().add_element_user(OR_QNAME);
                return target;
            }
        }

        /**
         * Unsets the "OR" element
         */
        public void unsetOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Deletes the first OR child; later ones shift down and become the first.
                get_store().remove_element(OR_QNAME, 0);
            }
        }

        /**
         * Gets the "NOT" element
         */
        public NOT getNOT()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NOT target = null;
                // Returns the first NOT child, or null when absent.
                target = (NOT)get_store().find_element_user(NOT_QNAME, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "NOT" element
         */
        public boolean isSetNOT()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts NOT children; any non-zero count yields true.
                return get_store().count_elements(NOT_QNAME) != 0;
            }
        }

        /**
         * Sets the "NOT" element
         */
        public void setNOT(NOT not)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NOT target = null;
                // Reuses the existing first NOT child so that repeated sets keep the child count
                // unchanged.
                target = (NOT)get_store().find_element_user(NOT_QNAME, 0);
                if (target == null)
                {
                    target = (NOT)get_store().add_element_user(NOT_QNAME);
                }
                target.set(not);
            }
        }

        /**
         * Appends and returns a new empty "NOT" element
         */
        public NOT addNewNOT()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NOT target = null;
                // Appends an empty NOT regardless of existing ones.
                target = (NOT)get_store().add_element_user(NOT_QNAME);
                return target;
            }
        }

        /**
         * Unsets the "NOT" element
         */
        public void unsetNOT()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first NOT child, leaving later NOT siblings and all other child
                // kinds untouched.
                get_store().remove_element(NOT_QNAME, 0);
            }
        }
    }
}
