/*
 * Exposes only a mapref URI, shared by ITaskEnt and ITaskMapref.
 */
package com.talrorel.itnav.colony.wrap;

public interface IBaseMapref {

  public String getMaprefUri();

}
