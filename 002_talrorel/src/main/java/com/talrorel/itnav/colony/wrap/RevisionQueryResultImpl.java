/*
 * Holds the answer to a revision query as a Marshallable bean: a flag plus two raw lists. The
 * lists start null, setters keep the given references without copying, and queryLatest defaults to
 * false.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

import java.util.List;

public class RevisionQueryResultImpl implements IRevisionQueryResult, Marshallable {
  
  private boolean queryLatest;
  private List maprefUriList;
  private List revisionList;

  public boolean isQueryLatest() {
    return queryLatest;
  }

  public void setQueryLatest(boolean queryLatest) {
    this.queryLatest = queryLatest;
  }

  public List getMaprefUriList() {
    return maprefUriList;
  }

  public void setMaprefUriList(List maprefUriList) {
    this.maprefUriList = maprefUriList;
  }

  public List getRevisionList() {
    return revisionList;
  }

  public void setRevisionList(List revisionList) {
    this.revisionList = revisionList;
  }
}
