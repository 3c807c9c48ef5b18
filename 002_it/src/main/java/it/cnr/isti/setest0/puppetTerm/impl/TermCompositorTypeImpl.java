/*
 * Backs one XML complex-type node with seven repeating child elements, and every read and write
 * goes straight to the XmlBeans store that holds the node, so no field here caches document
 * content. Three of the elements (ExactlyOne, OneOrMore, All) hold nested values of this same
 * compositor type, which lets compositors nest to any depth. The other four hold values of the
 * puppetTerm Boolean schema type, reachable either as Enum constants (get/set) or as XML objects
 * (xget/xset). Each element has a live List view, a snapshot array, indexed get and set, a count,
 * insert, append and remove, and each list view only delegates to those indexed methods. Every
 * accessor first takes the lock from monitor() and calls check_orphaned(), so each call is atomic
 * on its own and fails once the node has been removed from its document.
 */
package it.cnr.isti.setest0.puppetTerm.impl;

/**
 * An XML complexType.
 *
 * This is a complex type.
 */
public class TermCompositorTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements it.cnr.isti.setest0.puppetTerm.TermCompositorType
{
    /**
     * Element names the store matches on, where both namespace and local part must match, so this
     * name finds only ExactlyOne children that have no namespace.
     */
    private static final javax.xml.namespace.QName EXACTLYONE$0 = new javax.xml.namespace.QName("", "ExactlyOne");
    private static final javax.xml.namespace.QName ONEORMORE$2 = new javax.xml.namespace.QName("", "OneOrMore");
    /**
     * Unlike the other six names, All is namespace-qualified: an All child written without that
     * namespace is not found by any method here, and elements created through the All methods
     * carry the namespace.
     */
    private static final javax.xml.namespace.QName ALL$4 = new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetTerm", "All");
    private static final javax.xml.namespace.QName SERVICEDESCRIPTIONTERM$6 = new javax.xml.namespace.QName("", "ServiceDescriptionTerm");
    private static final javax.xml.namespace.QName SERVICEREFERENCE$8 = new javax.xml.namespace.QName("", "ServiceReference");
    private static final javax.xml.namespace.QName SERVICEPROPERTIES$10 = new javax.xml.namespace.QName("", "ServiceProperties");
    private static final javax.xml.namespace.QName GUARANTEETERM$12 = new javax.xml.namespace.QName("", "GuaranteeTerm");

    /**
     * Passes the schema type to XmlComplexContentImpl, which keeps it as this node's type; the
     * class adds no instance state of its own, since all element content lives in the store.
     */
    public TermCompositorTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }

    /**
     * Returns a live view, not a copy: every list call goes back to the store through the indexed
     * methods below, so the view reflects later edits made by any route. The lock here covers only
     * creating the view, and each later list call locks separately inside the method it delegates
     * to.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.TermCompositorType> getExactlyOneList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.TermCompositorType>()
            {
                // Delegates to the indexed getter, so an index at or past the count throws
                // IndexOutOfBoundsException, as the List contract expects.
                public it.cnr.isti.setest0.puppetTerm.TermCompositorType get(int i)
                    { return getExactlyOneArray(i); }

                // old is the stored element object itself, and setExactlyOneArray writes o's
                // content into that same element, so the returned reference shows the new content
                // rather than a detached copy of the previous value.
                public it.cnr.isti.setest0.puppetTerm.TermCompositorType set(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType o)
                    { it.cnr.isti.setest0.puppetTerm.TermCompositorType old = getExactlyOneArray(i);
                      setExactlyOneArray(i, o);
                      return old; }

                // Creates an empty element at position i among the ExactlyOne siblings and copies
                // o into it, so the list then holds a new element and o itself stays outside this
                // document; AbstractList routes add(o) to add(size(), o), which appends.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType o)
                    { insertNewExactlyOne(i).set(o); }

                // The element is captured before deletion; once removed it is disconnected from
                // the document, so later calls on the returned object that check for orphaning
                // fail.
                public it.cnr.isti.setest0.puppetTerm.TermCompositorType remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.TermCompositorType old = getExactlyOneArray(i);
                      removeExactlyOne(i);
                      return old; }

                // Counts store elements on every call, so a loop over the view sees insertions and
                // removals made during it.
                public int size()
                    { return sizeOfExactlyOneArray(); }

            };
        }
    }

    /**
     * Collects all ExactlyOne children in document order into a new array that is a snapshot: its
     * length does not track later inserts or removes, but its entries are the stored objects, so
     * editing an entry edits the document. With no such children it returns an empty array, never
     * null.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType[] getExactlyOneArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // A raw list is used because the store fills it with untyped users; toArray into the
            // typed array performs the element type check.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(EXACTLYONE$0, targetList);
            it.cnr.isti.setest0.puppetTerm.TermCompositorType[] result = new it.cnr.isti.setest0.puppetTerm.TermCompositorType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Index i counts only ExactlyOne children and skips other element names between them: with
     * three ExactlyOne children, i=2 returns the last one and i=3 makes find_element_user return
     * null.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType getExactlyOneArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().find_element_user(EXACTLYONE$0, i);
            // A null from the store means no element sits at that position, and it becomes
            // IndexOutOfBoundsException instead of a null return.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * The count is read from the store at call time and is the size the list view reports.
     */
    public int sizeOfExactlyOneArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(EXACTLYONE$0);
        }
    }

    /**
     * arraySetterHelper makes the ExactlyOne children match the array in order, reusing existing
     * elements, appending when the array is longer and removing the surplus when it is shorter;
     * content is copied into store elements instead of the array objects being attached.
     */
    public void setExactlyOneArray(it.cnr.isti.setest0.puppetTerm.TermCompositorType[] exactlyOneArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(exactlyOneArray, EXACTLYONE$0);
        }
    }

    /**
     * Overwrites the content of the existing element at i in place and cannot grow the sequence,
     * so i equal to the current count throws; use insertNewExactlyOne or addNewExactlyOne to add
     * one.
     */
    public void setExactlyOneArray(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType exactlyOne)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().find_element_user(EXACTLYONE$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // set copies the argument's content into target and leaves the argument unattached, so
            // later edits to the argument do not reach the document.
            target.set(exactlyOne);
        }
    }

    /**
     * Creates an empty ExactlyOne element in front of the one now at i and shifts later ones up:
     * with children at 0 to 2, insertNewExactlyOne(1) returns the new element at index 1 and the
     * old 1 and 2 move to 2 and 3. The caller fills the returned element.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType insertNewExactlyOne(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().insert_element_user(EXACTLYONE$0, i);
            return target;
        }
    }

    /**
     * Appends an empty ExactlyOne element after the existing ones and returns it for the caller to
     * fill; its index equals the count before the call.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType addNewExactlyOne()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().add_element_user(EXACTLYONE$0);
            return target;
        }
    }

    /**
     * Later ExactlyOne children shift down by one, so removing while stepping forward through
     * indices skips every other element.
     */
    public void removeExactlyOne(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(EXACTLYONE$0, i);
        }
    }

    /**
     * Same live-view arrangement as the ExactlyOne list but bound to OneOrMore children; the two
     * sequences are indexed independently, so index 0 here is the first OneOrMore child wherever
     * it sits among ExactlyOne ones.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.TermCompositorType> getOneOrMoreList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.TermCompositorType>()
            {
                public it.cnr.isti.setest0.puppetTerm.TermCompositorType get(int i)
                    { return getOneOrMoreArray(i); }

                // The returned object is the element just overwritten, so it carries o's content
                // afterwards.
                public it.cnr.isti.setest0.puppetTerm.TermCompositorType set(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType o)
                    { it.cnr.isti.setest0.puppetTerm.TermCompositorType old = getOneOrMoreArray(i);
                      setOneOrMoreArray(i, o);
                      return old; }

                // A fresh element is inserted at i and o's content copied into it, leaving o
                // unattached.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType o)
                    { insertNewOneOrMore(i).set(o); }

                // The captured element is disconnected by the removal, so only references taken
                // earlier still point to it.
                public it.cnr.isti.setest0.puppetTerm.TermCompositorType remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.TermCompositorType old = getOneOrMoreArray(i);
                      removeOneOrMore(i);
                      return old; }

                public int size()
                    { return sizeOfOneOrMoreArray(); }

            };
        }
    }

    /**
     * Snapshot of the OneOrMore children in document order; an empty array when there are none.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType[] getOneOrMoreArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ONEORMORE$2, targetList);
            it.cnr.isti.setest0.puppetTerm.TermCompositorType[] result = new it.cnr.isti.setest0.puppetTerm.TermCompositorType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Throws IndexOutOfBoundsException when i is not below the OneOrMore count.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType getOneOrMoreArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().find_element_user(ONEORMORE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    public int sizeOfOneOrMoreArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ONEORMORE$2);
        }
    }

    /**
     * Reshapes the OneOrMore sequence to the array's length and copies each entry into the
     * matching element.
     */
    public void setOneOrMoreArray(it.cnr.isti.setest0.puppetTerm.TermCompositorType[] oneOrMoreArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(oneOrMoreArray, ONEORMORE$2);
        }
    }

    /**
     * Only replaces content at an existing index; it never adds an element.
     */
    public void setOneOrMoreArray(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType oneOrMore)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().find_element_user(ONEORMORE$2, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(oneOrMore);
        }
    }

    /**
     * Shifts the OneOrMore children at i and above up by one to make room for the new empty
     * element.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType insertNewOneOrMore(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().insert_element_user(ONEORMORE$2, i);
            return target;
        }
    }

    /**
     * Appends an empty OneOrMore child, which the caller must fill.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType addNewOneOrMore()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().add_element_user(ONEORMORE$2);
            return target;
        }
    }

    /**
     * OneOrMore children after i shift down by one.
     */
    public void removeOneOrMore(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(ONEORMORE$2, i);
        }
    }

    /**
     * Live view over the namespace-qualified All children, working like the ExactlyOne and
     * OneOrMore views.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.TermCompositorType> getAllList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.TermCompositorType>()
            {
                public it.cnr.isti.setest0.puppetTerm.TermCompositorType get(int i)
                    { return getAllArray(i); }

                public it.cnr.isti.setest0.puppetTerm.TermCompositorType set(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType o)
                    { it.cnr.isti.setest0.puppetTerm.TermCompositorType old = getAllArray(i);
                      setAllArray(i, o);
                      return old; }

                // Creates an empty All element at i and copies o into it, so o itself is not
                // added.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType o)
                    { insertNewAll(i).set(o); }

                public it.cnr.isti.setest0.puppetTerm.TermCompositorType remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.TermCompositorType old = getAllArray(i);
                      // The qualifier is required: inside the anonymous list, the name removeAll
                      // first finds the Collection-taking removeAll inherited from AbstractList,
                      // so an unqualified call with an int would not resolve to this class's
                      // index-based method.
                      TermCompositorTypeImpl.this.removeAll(i);
                      return old; }

                public int size()
                    { return sizeOfAllArray(); }

            };
        }
    }

    /**
     * Returns the current All children as a new array; only the elements, not the array, stay
     * connected to the document.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType[] getAllArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ALL$4, targetList);
            it.cnr.isti.setest0.puppetTerm.TermCompositorType[] result = new it.cnr.isti.setest0.puppetTerm.TermCompositorType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * find_element_user returns null past the last All child, which becomes
     * IndexOutOfBoundsException.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType getAllArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().find_element_user(ALL$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Counts only All children in the qualified namespace.
     */
    public int sizeOfAllArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ALL$4);
        }
    }

    /**
     * Makes the All sequence match the array in length and order, copying content into store
     * elements.
     */
    public void setAllArray(it.cnr.isti.setest0.puppetTerm.TermCompositorType[] allArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(allArray, ALL$4);
        }
    }

    /**
     * The element at i must already exist; its content is replaced in place.
     */
    public void setAllArray(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType all)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().find_element_user(ALL$4, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(all);
        }
    }

    /**
     * Later All children move up by one index.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType insertNewAll(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().insert_element_user(ALL$4, i);
            return target;
        }
    }

    /**
     * Returns an empty All element appended after the existing ones.
     */
    public it.cnr.isti.setest0.puppetTerm.TermCompositorType addNewAll()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.TermCompositorType target = null;
            target = (it.cnr.isti.setest0.puppetTerm.TermCompositorType)get_store().add_element_user(ALL$4);
            return target;
        }
    }

    /**
     * Despite sharing a name with Collection.removeAll, this takes an index and deletes a single
     * All child; the ones after it shift down.
     */
    public void removeAll(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(ALL$4, i);
        }
    }

    /**
     * Enum-valued view: get returns the Boolean.Enum constant read from each element's text, so
     * the list holds constants rather than XML objects, and set and add write enum values into
     * store elements.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean.Enum> getServiceDescriptionTermList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.Boolean.Enum>()
            {
                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum get(int i)
                    { return getServiceDescriptionTermArray(i); }

                // Unlike the object lists, old here is an enum constant read before the write, so
                // it does hold the previous value.
                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum set(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum o)
                    { it.cnr.isti.setest0.puppetTerm.Boolean.Enum old = getServiceDescriptionTermArray(i);
                      setServiceDescriptionTermArray(i, o);
                      return old; }

                // An enum constant has no XML content to copy, so the element is created and given
                // its value in one insertServiceDescriptionTerm call.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum o)
                    { insertServiceDescriptionTerm(i, o); }

                // Reads the value first because afterwards the element is gone from the store.
                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.Boolean.Enum old = getServiceDescriptionTermArray(i);
                      removeServiceDescriptionTerm(i);
                      return old; }

                public int size()
                    { return sizeOfServiceDescriptionTermArray(); }

            };
        }
    }

    /**
     * Reads each element's enum value at call time into a new array, so unlike the object array,
     * later changes to the elements are not reflected in it.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] getServiceDescriptionTermArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(SERVICEDESCRIPTIONTERM$6, targetList);
            it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] result = new it.cnr.isti.setest0.puppetTerm.Boolean.Enum[targetList.size()];
            // The store yields SimpleValue objects, not constants, so toArray cannot be used; each
            // element is converted with getEnumValue and cast to the schema's Enum class.
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = (it.cnr.isti.setest0.puppetTerm.Boolean.Enum)((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getEnumValue();
            return result;
        }
    }

    /**
     * Index i counts only ServiceDescriptionTerm children; a missing position throws before any
     * enum conversion is attempted.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean.Enum getServiceDescriptionTermArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SERVICEDESCRIPTIONTERM$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return (it.cnr.isti.setest0.puppetTerm.Boolean.Enum)target.getEnumValue();
        }
    }

    /**
     * XML-object view of the same ServiceDescriptionTerm elements: both views and both arrays read
     * one sequence, so a change made through one shows in the other.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean> xgetServiceDescriptionTermList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.Boolean>()
            {
                public it.cnr.isti.setest0.puppetTerm.Boolean get(int i)
                    { return xgetServiceDescriptionTermArray(i); }

                // The returned Boolean is the stored element overwritten by the set, so it carries
                // the new value.
                public it.cnr.isti.setest0.puppetTerm.Boolean set(int i, it.cnr.isti.setest0.puppetTerm.Boolean o)
                    { it.cnr.isti.setest0.puppetTerm.Boolean old = xgetServiceDescriptionTermArray(i);
                      xsetServiceDescriptionTermArray(i, o);
                      return old; }

                // insertNewServiceDescriptionTerm returns an empty Boolean element, then set
                // copies o's value into it.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.Boolean o)
                    { insertNewServiceDescriptionTerm(i).set(o); }

                // Removal uses the same method as the enum view, since both address one sequence.
                public it.cnr.isti.setest0.puppetTerm.Boolean remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.Boolean old = xgetServiceDescriptionTermArray(i);
                      removeServiceDescriptionTerm(i);
                      return old; }

                // The size comes from the same count the enum view uses.
                public int size()
                    { return sizeOfServiceDescriptionTermArray(); }

            };
        }
    }

    /**
     * Returns the stored Boolean objects, so changing them changes the document, unlike the enum
     * array.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean[] xgetServiceDescriptionTermArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(SERVICEDESCRIPTIONTERM$6, targetList);
            it.cnr.isti.setest0.puppetTerm.Boolean[] result = new it.cnr.isti.setest0.puppetTerm.Boolean[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Same lookup as the enum getter but returns the element object without converting its value.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean xgetServiceDescriptionTermArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().find_element_user(SERVICEDESCRIPTIONTERM$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * One count serves both the enum and the object accessors.
     */
    public int sizeOfServiceDescriptionTermArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SERVICEDESCRIPTIONTERM$6);
        }
    }

    /**
     * Enum overload of arraySetterHelper: the ServiceDescriptionTerm children are made to match
     * the constants in order, with surplus elements removed and missing ones appended.
     */
    public void setServiceDescriptionTermArray(it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] serviceDescriptionTermArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(serviceDescriptionTermArray, SERVICEDESCRIPTIONTERM$6);
        }
    }

    /**
     * Changes only the value of the existing i-th element; other children and their order stay as
     * they were.
     */
    public void setServiceDescriptionTermArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceDescriptionTerm)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SERVICEDESCRIPTIONTERM$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setEnumValue(serviceDescriptionTerm);
        }
    }

    /**
     * Object overload: the value of each Boolean in the array is copied into the matching element,
     * so the array objects remain unattached.
     */
    public void xsetServiceDescriptionTermArray(it.cnr.isti.setest0.puppetTerm.Boolean[] serviceDescriptionTermArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(serviceDescriptionTermArray, SERVICEDESCRIPTIONTERM$6);
        }
    }

    /**
     * Copies the argument's content into the existing element rather than putting the argument in
     * its place.
     */
    public void xsetServiceDescriptionTermArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean serviceDescriptionTerm)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().find_element_user(SERVICEDESCRIPTIONTERM$6, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(serviceDescriptionTerm);
        }
    }

    /**
     * Creates the element and sets its enum value inside one locked block, so other callers that
     * take the same lock never see the new element empty.
     */
    public void insertServiceDescriptionTerm(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceDescriptionTerm)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = 
                (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(SERVICEDESCRIPTIONTERM$6, i);
            target.setEnumValue(serviceDescriptionTerm);
        }
    }

    /**
     * Appends after the existing ServiceDescriptionTerm children and fills the value in the same
     * locked block.
     */
    public void addServiceDescriptionTerm(it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceDescriptionTerm)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SERVICEDESCRIPTIONTERM$6);
            target.setEnumValue(serviceDescriptionTerm);
        }
    }

    /**
     * Returns an empty element that holds no value until the caller sets one.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean insertNewServiceDescriptionTerm(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().insert_element_user(SERVICEDESCRIPTIONTERM$6, i);
            return target;
        }
    }

    /**
     * Appends an empty Boolean element for the caller to fill.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean addNewServiceDescriptionTerm()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().add_element_user(SERVICEDESCRIPTIONTERM$6);
            return target;
        }
    }

    /**
     * ServiceDescriptionTerm children after i shift down; both views see the change at once.
     */
    public void removeServiceDescriptionTerm(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(SERVICEDESCRIPTIONTERM$6, i);
        }
    }

    /**
     * Enum view of ServiceReference children, working like the ServiceDescriptionTerm enum view
     * but on its own sequence and count.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean.Enum> getServiceReferenceList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.Boolean.Enum>()
            {
                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum get(int i)
                    { return getServiceReferenceArray(i); }

                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum set(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum o)
                    { it.cnr.isti.setest0.puppetTerm.Boolean.Enum old = getServiceReferenceArray(i);
                      setServiceReferenceArray(i, o);
                      return old; }

                // Creates the element and sets the constant in one call, since an enum value
                // cannot be copied with set.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum o)
                    { insertServiceReference(i, o); }

                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.Boolean.Enum old = getServiceReferenceArray(i);
                      removeServiceReference(i);
                      return old; }

                public int size()
                    { return sizeOfServiceReferenceArray(); }

            };
        }
    }

    /**
     * Converts each ServiceReference element to its constant at call time; the array does not
     * follow later changes.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] getServiceReferenceArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(SERVICEREFERENCE$8, targetList);
            it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] result = new it.cnr.isti.setest0.puppetTerm.Boolean.Enum[targetList.size()];
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = (it.cnr.isti.setest0.puppetTerm.Boolean.Enum)((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getEnumValue();
            return result;
        }
    }

    /**
     * A missing position throws IndexOutOfBoundsException before the value is read.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean.Enum getServiceReferenceArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SERVICEREFERENCE$8, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return (it.cnr.isti.setest0.puppetTerm.Boolean.Enum)target.getEnumValue();
        }
    }

    /**
     * Object view over the same ServiceReference elements as the enum view.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean> xgetServiceReferenceList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.Boolean>()
            {
                public it.cnr.isti.setest0.puppetTerm.Boolean get(int i)
                    { return xgetServiceReferenceArray(i); }

                public it.cnr.isti.setest0.puppetTerm.Boolean set(int i, it.cnr.isti.setest0.puppetTerm.Boolean o)
                    { it.cnr.isti.setest0.puppetTerm.Boolean old = xgetServiceReferenceArray(i);
                      xsetServiceReferenceArray(i, o);
                      return old; }

                // Inserts an empty Boolean at i, then copies o's value into it.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.Boolean o)
                    { insertNewServiceReference(i).set(o); }

                public it.cnr.isti.setest0.puppetTerm.Boolean remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.Boolean old = xgetServiceReferenceArray(i);
                      removeServiceReference(i);
                      return old; }

                public int size()
                    { return sizeOfServiceReferenceArray(); }

            };
        }
    }

    /**
     * Entries are the stored elements, so editing one edits the document.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean[] xgetServiceReferenceArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(SERVICEREFERENCE$8, targetList);
            it.cnr.isti.setest0.puppetTerm.Boolean[] result = new it.cnr.isti.setest0.puppetTerm.Boolean[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    public it.cnr.isti.setest0.puppetTerm.Boolean xgetServiceReferenceArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().find_element_user(SERVICEREFERENCE$8, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Shared by the enum and object accessors of ServiceReference.
     */
    public int sizeOfServiceReferenceArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SERVICEREFERENCE$8);
        }
    }

    /**
     * Makes the ServiceReference sequence match the constants in length and order.
     */
    public void setServiceReferenceArray(it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] serviceReferenceArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(serviceReferenceArray, SERVICEREFERENCE$8);
        }
    }

    /**
     * Sets the value of an existing element only; an index at the count throws.
     */
    public void setServiceReferenceArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceReference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SERVICEREFERENCE$8, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setEnumValue(serviceReference);
        }
    }

    /**
     * Copies each Boolean's value into the matching ServiceReference element.
     */
    public void xsetServiceReferenceArray(it.cnr.isti.setest0.puppetTerm.Boolean[] serviceReferenceArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(serviceReferenceArray, SERVICEREFERENCE$8);
        }
    }

    public void xsetServiceReferenceArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean serviceReference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().find_element_user(SERVICEREFERENCE$8, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(serviceReference);
        }
    }

    /**
     * Insert and value assignment happen under one lock hold.
     */
    public void insertServiceReference(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceReference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = 
                (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(SERVICEREFERENCE$8, i);
            target.setEnumValue(serviceReference);
        }
    }

    public void addServiceReference(it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceReference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SERVICEREFERENCE$8);
            target.setEnumValue(serviceReference);
        }
    }

    /**
     * Returns an empty element at i that the caller must fill.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean insertNewServiceReference(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().insert_element_user(SERVICEREFERENCE$8, i);
            return target;
        }
    }

    public it.cnr.isti.setest0.puppetTerm.Boolean addNewServiceReference()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().add_element_user(SERVICEREFERENCE$8);
            return target;
        }
    }

    /**
     * Later ServiceReference children move down one index.
     */
    public void removeServiceReference(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(SERVICEREFERENCE$8, i);
        }
    }

    /**
     * Enum view of ServiceProperties children with the same delegation as the other enum views.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean.Enum> getServicePropertiesList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.Boolean.Enum>()
            {
                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum get(int i)
                    { return getServicePropertiesArray(i); }

                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum set(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum o)
                    { it.cnr.isti.setest0.puppetTerm.Boolean.Enum old = getServicePropertiesArray(i);
                      setServicePropertiesArray(i, o);
                      return old; }

                // Inserts and assigns the constant in a single call.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum o)
                    { insertServiceProperties(i, o); }

                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.Boolean.Enum old = getServicePropertiesArray(i);
                      removeServiceProperties(i);
                      return old; }

                public int size()
                    { return sizeOfServicePropertiesArray(); }

            };
        }
    }

    /**
     * Each entry is the element's constant as read now; later edits to the elements do not change
     * the array.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] getServicePropertiesArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(SERVICEPROPERTIES$10, targetList);
            it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] result = new it.cnr.isti.setest0.puppetTerm.Boolean.Enum[targetList.size()];
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = (it.cnr.isti.setest0.puppetTerm.Boolean.Enum)((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getEnumValue();
            return result;
        }
    }

    /**
     * Throws IndexOutOfBoundsException when i is not below the ServiceProperties count.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean.Enum getServicePropertiesArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SERVICEPROPERTIES$10, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return (it.cnr.isti.setest0.puppetTerm.Boolean.Enum)target.getEnumValue();
        }
    }

    /**
     * Object view over the same ServiceProperties sequence as the enum view.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean> xgetServicePropertiesList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.Boolean>()
            {
                public it.cnr.isti.setest0.puppetTerm.Boolean get(int i)
                    { return xgetServicePropertiesArray(i); }

                public it.cnr.isti.setest0.puppetTerm.Boolean set(int i, it.cnr.isti.setest0.puppetTerm.Boolean o)
                    { it.cnr.isti.setest0.puppetTerm.Boolean old = xgetServicePropertiesArray(i);
                      xsetServicePropertiesArray(i, o);
                      return old; }

                // The new element is created empty, then o's value is copied in.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.Boolean o)
                    { insertNewServiceProperties(i).set(o); }

                public it.cnr.isti.setest0.puppetTerm.Boolean remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.Boolean old = xgetServicePropertiesArray(i);
                      removeServiceProperties(i);
                      return old; }

                public int size()
                    { return sizeOfServicePropertiesArray(); }

            };
        }
    }

    /**
     * Returns the live stored elements in a new array.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean[] xgetServicePropertiesArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(SERVICEPROPERTIES$10, targetList);
            it.cnr.isti.setest0.puppetTerm.Boolean[] result = new it.cnr.isti.setest0.puppetTerm.Boolean[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    public it.cnr.isti.setest0.puppetTerm.Boolean xgetServicePropertiesArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().find_element_user(SERVICEPROPERTIES$10, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Count used by both ServiceProperties views.
     */
    public int sizeOfServicePropertiesArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SERVICEPROPERTIES$10);
        }
    }

    /**
     * Resizes and fills the ServiceProperties sequence from the constants.
     */
    public void setServicePropertiesArray(it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] servicePropertiesArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(servicePropertiesArray, SERVICEPROPERTIES$10);
        }
    }

    /**
     * Updates the value of one existing element in place.
     */
    public void setServicePropertiesArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceProperties)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(SERVICEPROPERTIES$10, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setEnumValue(serviceProperties);
        }
    }

    /**
     * Copies each Boolean's value into the matching element.
     */
    public void xsetServicePropertiesArray(it.cnr.isti.setest0.puppetTerm.Boolean[] servicePropertiesArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(servicePropertiesArray, SERVICEPROPERTIES$10);
        }
    }

    public void xsetServicePropertiesArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean serviceProperties)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().find_element_user(SERVICEPROPERTIES$10, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(serviceProperties);
        }
    }

    /**
     * Creation and assignment share one lock hold, so the empty state is never seen by callers
     * locking the same monitor.
     */
    public void insertServiceProperties(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceProperties)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = 
                (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(SERVICEPROPERTIES$10, i);
            target.setEnumValue(serviceProperties);
        }
    }

    public void addServiceProperties(it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceProperties)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(SERVICEPROPERTIES$10);
            target.setEnumValue(serviceProperties);
        }
    }

    /**
     * Returns an empty element at i for the caller to fill.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean insertNewServiceProperties(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().insert_element_user(SERVICEPROPERTIES$10, i);
            return target;
        }
    }

    public it.cnr.isti.setest0.puppetTerm.Boolean addNewServiceProperties()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().add_element_user(SERVICEPROPERTIES$10);
            return target;
        }
    }

    /**
     * Later ServiceProperties children shift down by one.
     */
    public void removeServiceProperties(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(SERVICEPROPERTIES$10, i);
        }
    }

    /**
     * Enum view of GuaranteeTerm children, the last of the four Boolean-typed sequences, with the
     * same delegation as the others.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean.Enum> getGuaranteeTermList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.Boolean.Enum>()
            {
                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum get(int i)
                    { return getGuaranteeTermArray(i); }

                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum set(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum o)
                    { it.cnr.isti.setest0.puppetTerm.Boolean.Enum old = getGuaranteeTermArray(i);
                      setGuaranteeTermArray(i, o);
                      return old; }

                // Inserts and sets the constant together, as enum values have no content to copy.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum o)
                    { insertGuaranteeTerm(i, o); }

                public it.cnr.isti.setest0.puppetTerm.Boolean.Enum remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.Boolean.Enum old = getGuaranteeTermArray(i);
                      removeGuaranteeTerm(i);
                      return old; }

                public int size()
                    { return sizeOfGuaranteeTermArray(); }

            };
        }
    }

    /**
     * Converts each GuaranteeTerm element to its constant when called; an empty array when there
     * are none.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] getGuaranteeTermArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(GUARANTEETERM$12, targetList);
            it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] result = new it.cnr.isti.setest0.puppetTerm.Boolean.Enum[targetList.size()];
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = (it.cnr.isti.setest0.puppetTerm.Boolean.Enum)((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getEnumValue();
            return result;
        }
    }

    /**
     * A missing GuaranteeTerm position throws before conversion.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean.Enum getGuaranteeTermArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(GUARANTEETERM$12, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return (it.cnr.isti.setest0.puppetTerm.Boolean.Enum)target.getEnumValue();
        }
    }

    /**
     * Object view of the same GuaranteeTerm sequence, so edits through either view appear in both.
     */
    public java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean> xgetGuaranteeTermList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return new java.util.AbstractList<it.cnr.isti.setest0.puppetTerm.Boolean>()
            {
                public it.cnr.isti.setest0.puppetTerm.Boolean get(int i)
                    { return xgetGuaranteeTermArray(i); }

                public it.cnr.isti.setest0.puppetTerm.Boolean set(int i, it.cnr.isti.setest0.puppetTerm.Boolean o)
                    { it.cnr.isti.setest0.puppetTerm.Boolean old = xgetGuaranteeTermArray(i);
                      xsetGuaranteeTermArray(i, o);
                      return old; }

                // Creates an empty element at i and copies o's value into it.
                public void add(int i, it.cnr.isti.setest0.puppetTerm.Boolean o)
                    { insertNewGuaranteeTerm(i).set(o); }

                public it.cnr.isti.setest0.puppetTerm.Boolean remove(int i)
                    { it.cnr.isti.setest0.puppetTerm.Boolean old = xgetGuaranteeTermArray(i);
                      removeGuaranteeTerm(i);
                      return old; }

                public int size()
                    { return sizeOfGuaranteeTermArray(); }

            };
        }
    }

    /**
     * Entries are the stored GuaranteeTerm elements themselves.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean[] xgetGuaranteeTermArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(GUARANTEETERM$12, targetList);
            it.cnr.isti.setest0.puppetTerm.Boolean[] result = new it.cnr.isti.setest0.puppetTerm.Boolean[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    public it.cnr.isti.setest0.puppetTerm.Boolean xgetGuaranteeTermArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().find_element_user(GUARANTEETERM$12, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Count shared by the enum and object GuaranteeTerm accessors.
     */
    public int sizeOfGuaranteeTermArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(GUARANTEETERM$12);
        }
    }

    /**
     * Makes the GuaranteeTerm sequence match the constants in length and order.
     */
    public void setGuaranteeTermArray(it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] guaranteeTermArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(guaranteeTermArray, GUARANTEETERM$12);
        }
    }

    /**
     * Writes the constant into the existing i-th element; it cannot append.
     */
    public void setGuaranteeTermArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum guaranteeTerm)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(GUARANTEETERM$12, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setEnumValue(guaranteeTerm);
        }
    }

    /**
     * Copies each Boolean's value into the corresponding GuaranteeTerm element.
     */
    public void xsetGuaranteeTermArray(it.cnr.isti.setest0.puppetTerm.Boolean[] guaranteeTermArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(guaranteeTermArray, GUARANTEETERM$12);
        }
    }

    public void xsetGuaranteeTermArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean guaranteeTerm)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().find_element_user(GUARANTEETERM$12, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(guaranteeTerm);
        }
    }

    /**
     * Element creation and value assignment happen under one lock hold.
     */
    public void insertGuaranteeTerm(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum guaranteeTerm)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = 
                (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(GUARANTEETERM$12, i);
            target.setEnumValue(guaranteeTerm);
        }
    }

    public void addGuaranteeTerm(it.cnr.isti.setest0.puppetTerm.Boolean.Enum guaranteeTerm)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(GUARANTEETERM$12);
            target.setEnumValue(guaranteeTerm);
        }
    }

    /**
     * Returns an empty GuaranteeTerm element at i, shifting later ones up.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean insertNewGuaranteeTerm(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().insert_element_user(GUARANTEETERM$12, i);
            return target;
        }
    }

    /**
     * Appends an empty GuaranteeTerm element for the caller to fill.
     */
    public it.cnr.isti.setest0.puppetTerm.Boolean addNewGuaranteeTerm()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetTerm.Boolean target = null;
            target = (it.cnr.isti.setest0.puppetTerm.Boolean)get_store().add_element_user(GUARANTEETERM$12);
            return target;
        }
    }

    /**
     * Later GuaranteeTerm children shift down by one index.
     */
    public void removeGuaranteeTerm(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(GUARANTEETERM$12, i);
        }
    }
}
