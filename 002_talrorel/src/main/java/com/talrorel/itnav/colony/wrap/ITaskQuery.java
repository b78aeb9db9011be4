/*
 * Task query by project, entity class and entity name, exposing a raw List of results.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

import java.util.List;

public interface ITaskQuery extends Marshallable {

  public String getProject();

  public String getEntityClass();

  public String getEntityName();

  public List getResults();
}
