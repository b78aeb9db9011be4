/*
 * Holds a resource entity as a bean: seven strings and two tag lists, each with a plain getter and
 * setter. The list fields start empty, and the list setters turn null into a new empty list, so
 * through these setters the list getters do not return null. A list passed in is kept as is, not
 * copied.
 */
package com.talrorel.itnav.colony.wrap;

import java.util.ArrayList;
import java.util.List;

/**
 * Base value object of the resource entities.
 */
public class ResourceEntImpl implements IResourceEnt {

  private String description;
  private String maprefUri;
  private String name;
  private String type;
  private String depot;
  private String comment;
  private String author;
  /**
   * Protected, so subclasses reach the lists directly, without the null check of the setters.
   */
  protected List selectedReferrerTags = new ArrayList();
  protected List selectedResourceTags = new ArrayList();

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getMaprefUri() {
    return maprefUri;
  }

  public void setMaprefUri(String maprefUri) {
    this.maprefUri = maprefUri;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getDepot() {
    return depot;
  }

  public void setDepot(String depot) {
    this.depot = depot;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public String getAuthor() {
    return author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  /**
   * Returns the held list itself, so adding to it changes this object.
   */
  public List getSelectedReferrerTags() {
    return selectedReferrerTags;
  }

  /**
   * A caller's list becomes this object's list, so the caller's later changes show here.
   */
  public void setSelectedReferrerTags(List selectedReferrerTags) {
    if (selectedReferrerTags == null)
      this.selectedReferrerTags = new ArrayList();
    else
      this.selectedReferrerTags = selectedReferrerTags;
  }

  public List getSelectedResourceTags() {
    return selectedResourceTags;
  }

  public void setSelectedResourceTags(List selectedResourceTags) {
    if (selectedResourceTags == null)
      this.selectedResourceTags = new ArrayList();
    else
      this.selectedResourceTags = selectedResourceTags;
  }
}
