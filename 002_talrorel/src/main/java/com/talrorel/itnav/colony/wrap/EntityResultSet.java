package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

import java.util.HashMap;
import java.util.Map;

/**
 * Result object that wraps a Map.
 */
public class EntityResultSet implements Marshallable{
    // The encapsulated data:
    private Map resultSet = new HashMap();


    public EntityResultSet() {
    }
    /**
     * Create an instance for a specified Map.
     * @param retval the Map that the result represents.
     */
    public EntityResultSet(Map retval) {
        this(); //call the default constructor.
        setResultSet(retval);
    }


    /**
     * Returns the wrapped map.
     * @return the wrapped map.
     */
    public Map getResultSet() {
        return resultSet;
    }

    /**
     * Assign the wrapped map; null is replaced by an empty map.
     * @param resultSet the Map to assign.
     */
    public void setResultSet(Map resultSet) {
      if (resultSet == null)
        this.resultSet = new HashMap();
       else
        this.resultSet = resultSet;
    }


  /**
   * Get a user-friendly representation of this result.
   * @return a string representation of the result.
   */
  public String toString() {
    return new StringBuffer()
        .append("EntityResultSet{")
        .append("resultSet=")
        .append(resultSet)
        .append("}")
        .toString();
  }
}
