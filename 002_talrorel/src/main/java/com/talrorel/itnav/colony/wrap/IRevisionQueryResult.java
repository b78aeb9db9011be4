/*
 * Revision query answer: mapref URIs, revisions, and a query-latest flag.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.List;

public interface IRevisionQueryResult {

  public boolean isQueryLatest();

  public List getMaprefUriList();

  public List getRevisionList();

}
