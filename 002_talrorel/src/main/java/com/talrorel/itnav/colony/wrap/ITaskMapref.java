/*
 * Pairs a mapref URI from IBaseMapref with a project.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

public interface ITaskMapref extends Marshallable, IBaseMapref {

  public String getProject();
}
