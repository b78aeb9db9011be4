/*
 * Base contract for resource entries: name, type, description, mapref URI, depot, comment and
 * author, each with a getter and a setter.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

import java.util.List;

public interface IResourceEnt extends Marshallable {

  public String getDescription();

  public String getMaprefUri();

  public String getName();

  public String getType();

  public void setDescription(String description);

  public void setMaprefUri(String maprefUri);

  public void setName(String name);

  public void setType(String type);

  public String getDepot();

  public void setDepot(String depot);

  public String getComment();

  public void setComment(String comment);

  public String getAuthor();

  public void setAuthor(String author);

  /**
   * The tag lists are raw Lists exposed by getter only; subtypes such as INodeEnt redeclare the
   * resource-tag one.
   */
  public List getSelectedReferrerTags();

  public List getSelectedResourceTags();

}
