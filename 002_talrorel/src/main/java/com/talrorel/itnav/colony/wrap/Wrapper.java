package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns a wrapper for a simple datatype or list. This class
 * provides all the methods for the marshaller to call.
 */
public class Wrapper implements Marshallable
{
    private Object value;

    private List listValue = new ArrayList();

    /** Empty Constructor for Marshalling. */
    public Wrapper()
    {
    }

    /**
     * Constructor.
     *
     * @param value
     *            The object to wrap
     */
    public Wrapper (Object value)
    {
        this();

        if (value instanceof List)
            listValue = (List)value;
        else
            this.value = value;
    }

    /**
     * Constructor.
     *
     * @param list
     *            The list to wrap
     */
    public Wrapper (List list)
    {
        this();

        setListValue (list);
    }

    /** @return Returns the value. */
    public Object getValue ()
    {
        return value;
    }

    /** @return Returns the list. */
    public List getListValue ()
    {
        return listValue;
    }

    /**
     * @param value
     *            The value to set.
     */
    public void setValue (Object value)
    {
        this.value = value;
    }

    /**
     * Return the wrapped object as a boolean.
     *
     * @return boolean value
     */
    public boolean booleanValue ()
    {
        return ((Boolean) value).booleanValue ();
    }

    /**
     * Check wrapped object is the specified simple datatype.
     *
     * @return boolean True if boolean
     */
    public boolean booleanType ()
    {
        return (value instanceof Boolean);
    }

    /**
     * Check wrapped object is the specified simple datatype.
     *
     * @return boolean True if string
     */
    public boolean stringType ()
    {
        return (value instanceof String);
    }

    /**
     * Return the wrapped object as a string.
     *
     * @return String of value
     */
    public String stringValue ()
    {
        return (String)value;
    }

    /**
     * Check wrapped object is the specified simple datatype.
     *
     * @return boolean True if int
     */
    public boolean intType ()
    {
        return (value instanceof Integer);
    }

    /**
     * Return the wrapped object as an int.
     *
     * @return int value
     */
    public int intValue ()
    {
        return ((Integer)value).intValue ();
    }

    /**
     * Check wrapped object is the specified simple datatype.
     *
     * @return boolean True if float
     */
    public boolean floatType ()
    {
        return (value instanceof Float);
    }

    /**
     * Return the wrapped object as a float.
     *
     * @return float value
     */
    public float floatValue ()
    {
        return ((Float)value).floatValue ();
    }

    /**
     * Set the list.
     *
     * @param listValue
     *            The list of objects to set (may be null).
     */
    public void setListValue (List listValue)
    {
        if (listValue == null)
            this.listValue = new ArrayList();
        else
            this.listValue = listValue;
    }

    /**
     * Check the wrapped object is a list: no simple value is set.
     *
     * @return boolean True if list
     */
    public boolean listType ()
    {
        return (value == null);
    }

    /**
     * Return string representation of object.
     *
     * @return String representation
     */
    public String toString ()
    {
        StringBuffer buf = new StringBuffer();

        buf.append ("Wrapper{value: ").append (value);
        buf.append (", listValue: ").append (listValue);
        buf.append ("}");

        return buf.toString ();
    }
}
