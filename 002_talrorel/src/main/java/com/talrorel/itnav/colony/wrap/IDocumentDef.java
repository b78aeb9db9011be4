/*
 * Describes a generated document as a bean of paired getters and setters. It covers location
 * (depot, mapref URI, output directory), the source template, sizes and file types, author and
 * dates, an up-to-date flag, entity identity and version, and two byte-array content slots.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

public interface IDocumentDef extends Marshallable {

  public String getDepot();

  public void setDepot(String depot);

  public String getMaprefUri();

  public void setMaprefUri(String maprefUri);

  public String getName();

  public void setName(String name);

  public String getOutputDir();

  public void setOutputDir(String outputDir);

  /**
   * Proximity is an int and direction a String, the same pair of types IModuleEnt uses for its
   * constraints.
   */
  public int getProximityConstraint();

  public void setProximityConstraint(int proximityConstraint);

  public String getDirectionConstraint();

  public void setDirectionConstraint(String directionConstraint);

  /**
   * Create and modify dates are plain Strings; no date format is fixed here.
   */
  public String getCreateDate();

  public void setCreateDate(String createDate);

  public String getAuthor();

  public void setAuthor(String author);

  public String getModifyDate();

  public void setModifyDate(String modifyDate);

  public boolean isUptodate();

  public void setUptodate(boolean uptodate);

  public String getTemplateFileName();

  public void setTemplateFileName(String templateFileName);

  public String getTemplateFileDir();

  public void setTemplateFileDir(String templateFileDir);

  public int getOutputFileSize();

  public void setOutputFileSize(int outputFileSize);

  public int getTemplateFileSize();

  public void setTemplateFileSize(int templateFileSize);

  public String getOutputFileType();

  public void setOutputFileType(String outputFileType);

  public String getTemplateFileType();

  public void setTemplateFileType(String templateFileType);

  public int getEntityVersion();

  public void setEntityVersion(int entityVersion);

  /**
   * Content and newContent are separate byte arrays with independent setters; the interface does
   * not say how they relate.
   */
  public byte[] getContent();

  public void setContent(byte[] content);

  public byte[] getNewContent();

  public void setNewContent(byte[] newContent);

  public String getComment();

  public void setComment(String comment);

  public String getEntityName();

  public void setEntityName(String entityName);

  public String getEntityClass();

  public void setEntityClass(String entityClass);
}
