package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * Result object that wraps a List.
 */
public class EntityList implements Marshallable{
    // The encapsulated data:
    private List listValue = new ArrayList();


    public EntityList() {
    }
    /**
     * Create an instance for a specified List.
     * @param listValue the List that the result represents.
     */
    public EntityList(List listValue) {
        this(); //call the default constructor.
        setListValue(listValue);
    }


    /**
     * Returns the wrapped list.
     * @return the wrapped list.
     */
    public List getListValue() {
        return listValue;
    }

    /**
     * Assign the wrapped list; null is replaced by an empty list.
     * @param listValue the List to assign.
     */
    public void setListValue(List listValue) {
      if (listValue == null)
        this.listValue= new ArrayList();
       else
        this.listValue = listValue;
    }


  /**
   * Get a user-friendly representation of this result.
   * @return a string representation of the result.
   */
  public String toString() {
    return new StringBuffer()
        .append("EntityList{")
        .append("listValue=")
        .append(listValue)
        .append("}")
        .toString();
  }
}
