/*
 * Exposes a history comment; ITaskMaprefUpdate combines it with ITaskMapref.
 */
package com.talrorel.itnav.colony.wrap;

public interface IHistoryComment {

  public String getHistoryComment();
}
