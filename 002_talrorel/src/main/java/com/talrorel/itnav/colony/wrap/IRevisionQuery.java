/*
 * Read-only revision query: a project, mapref URIs, type names and two comparison-number lists.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.List;

public interface IRevisionQuery {

  public String getProject();

  public List getMaprefUriList();

  public List getComparisonNumberList();

  public List getTypeNames();

  public List getTypeComparisonNumberList();

}
