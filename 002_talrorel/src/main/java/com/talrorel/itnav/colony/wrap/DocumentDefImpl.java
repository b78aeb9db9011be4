package com.talrorel.itnav.colony.wrap;

/**
 * Value object for a documentdef
 */

public class DocumentDefImpl implements IDocumentDef {

  private String name;
  private String author;
  private byte []content;
  private String createDate;
  private String depot;
  private String directionConstraint;
  private int entityVersion;
  private boolean uptodate;
  private String maprefUri;
  private String modifyDate;
  private String outputDir;
  private int outputFileSize;
  private String outputFileType;
  private int proximityConstraint;
  private String templateFileDir;
  private String templateFileName;
  private int templateFileSize;
  private String templateFileType;
  private byte[] newContent;
  private String comment;
  private String entityName;
  private String entityClass;

  /**
   * Constructor.
   */
  public DocumentDefImpl() {

  }

  /**
   * Get the name.
   *
   * @return the name.
   */
  public String getName() {

    return name;
  }

  /**
   * Set the name.
   *
   * @param name the name.
   */
  public void setName(String name) {

    this.name = name;
  }

  /**
   * Get the author.
   *
   * @return the author.
   */
  public String getAuthor() {

    return author;
  }

  /**
   * Set the author.
   *
   * @param author the author.
   */
  public void setAuthor(String author) {

    this.author = author;
  }

  /**
   * Get the content.
   *
   * @return the content.
   */
  public byte[] getContent() {

    return content;
  }

  /**
   * Set the content.
   *
   * @param content the content.
   */
  public void setContent(byte [] content) {

    this.content = content;
  }

  /**
   * Get the create date.
   *
   * @return the create date.
   */
  public String getCreateDate() {

    return createDate;
  }

  /**
   * Set the create date.
   *
   * @param createDate the create date.
   */
  public void setCreateDate(String createDate) {

    this.createDate = createDate;
  }

  /**
   * Get the depot.
   *
   * @return the depot.
   */
  public String getDepot() {

    return depot;
  }

  /**
   * Set the depot.
   *
   * @param depot the depot.
   */
  public void setDepot(String depot) {

    this.depot = depot;
  }

  /**
   * Get the direction constraint.
   *
   * @return the direction constraint.
   */
  public String getDirectionConstraint() {

    return directionConstraint;
  }

  /**
   * Set the direction constraint.
   *
   * @param directionConstraint the direction constraint.
   */
  public void setDirectionConstraint(String directionConstraint) {

    this.directionConstraint = directionConstraint;
  }

  /**
   * Get the entity version.
   *
   * @return the entity version.
   */
  public int getEntityVersion() {

    return entityVersion;
  }

  /**
   * Set the entity version.
   *
   * @param entityVersion the entity version.
   */
  public void setEntityVersion(int entityVersion) {

    this.entityVersion = entityVersion;
  }

  /**
   * Is the content up to date.
   *
   * @return true if its up to date.
   */
  public boolean isUptodate() {

    return uptodate;
  }

  /**
   * Set the uptodate state.
   *
   * @param uptodate true if its up to date.
   */
  public void setUptodate(boolean uptodate) {

    this.uptodate = uptodate;
  }

  /**
   * Get the mapref URI.
   *
   * @return the mapref URI.
   */
  public String getMaprefUri() {

    return maprefUri;
  }

  /**
   * Set the mapref URI.
   *
   * @param maprefUri the mapref URI.
   */
  public void setMaprefUri(String maprefUri) {

    this.maprefUri = maprefUri;
  }

  /**
   * Get the modify date.
   *
   * @return the modify date.
   */
  public String getModifyDate() {

    return modifyDate;
  }

  /**
   * Set the modify date.
   *
   * @param modifyDate the modify date.
   */
  public void setModifyDate(String modifyDate) {

    this.modifyDate = modifyDate;
  }

  /**
   * Get the output directory.
   *
   * @return the output directory.
   */
  public String getOutputDir() {

    return outputDir;
  }

  /**
   * Set the output directory.
   *
   * @param outputDir the output directory.
   */
  public void setOutputDir(String outputDir) {

    this.outputDir = outputDir;
  }

  /**
   * Get the output file size.
   *
   * @return the output file size.
   */
  public int getOutputFileSize() {

    return outputFileSize;
  }

  /**
   * Set the output file size.
   *
   * @param outputFileSize the output file size.
   */
  public void setOutputFileSize(int outputFileSize) {

    this.outputFileSize = outputFileSize;
  }

  /**
   * Get the output file type.
   *
   * @return the output file type.
   */
  public String getOutputFileType() {

    return outputFileType;
  }

  /**
   * Set the output file type.
   *
   * @param outputFileType the output file type.
   */
  public void setOutputFileType(String outputFileType) {

    this.outputFileType = outputFileType;
  }

  /**
   * Get the proximity constraint.
   *
   * @return the proximity constraint.
   */
  public int getProximityConstraint() {

    return proximityConstraint;
  }

  /**
   * Set the proximity constraint.
   *
   * @param proximityConstraint the proximity constraint.
   */
  public void setProximityConstraint(int proximityConstraint) {

    this.proximityConstraint = proximityConstraint;
  }

  /**
   * Get the template file directory.
   *
   * @return the template file directory.
   */
  public String getTemplateFileDir() {

    return templateFileDir;
  }

  /**
   * Set the template file directory.
   *
   * @param templateFileDir the template file directory.
   */
  public void setTemplateFileDir(String templateFileDir) {

    this.templateFileDir = templateFileDir;
  }

  /**
   * Get the template file name.
   *
   * @return the template file name.
   */
  public String getTemplateFileName() {

    return templateFileName;
  }

  /**
   * Set the template file name.
   *
   * @param templateFileName the template file name.
   */
  public void setTemplateFileName(String templateFileName) {

    this.templateFileName = templateFileName;
  }

  /**
   * Get the template file size.
   *
   * @return the template file size.
   */
  public int getTemplateFileSize() {

    return templateFileSize;
  }

  /**
   * Set the template file size.
   *
   * @param templateFileSize the template file size.
   */
  public void setTemplateFileSize(int templateFileSize) {

    this.templateFileSize = templateFileSize;
  }

  /**
   * Get the template file type.
   *
   * @return the template file type.
   */
  public String getTemplateFileType() {

    return templateFileType;
  }

  /**
   * Set the template file type.
   *
   * @param templateFileType the template file type.
   */
  public void setTemplateFileType(String templateFileType) {

    this.templateFileType = templateFileType;
  }
  /**
   * Getter for property newContent.
   * @return Value of property newContent.
   */
  public byte[] getNewContent() {

    return this.newContent;
  }

  /**
   * Setter for property newContent.
   * @param newContent New value of property newContent.
   */
  public void setNewContent(byte[] newContent) {

    this.newContent = newContent;
  }

  /**
   * Get a user-friendly representation of this object.
   * @return the object's notion of a string representation.
   */
  public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(this.getClass().getName()).append("[").
        append("author=").append(getAuthor()).append(", ").
        append("createDate=").append(getCreateDate()).append(", ").
        append("depot=").append(getDepot()).append(", ").
        append("directionConstraint=").append(getDirectionConstraint()).append(", ").
        append("entityVersion=").append(getEntityVersion()).append(", ").
        append("maprefUri=").append(getMaprefUri()).append(", ").
        append("modifyDate=").append(getModifyDate()).append(", ").
        append("name=").append(getName()).append(", ").
        append("outputDir=").append(getOutputDir()).append(", ").
        append("outputFileSize=").append(getOutputFileSize()).append(", ").
        append("outputFileType=").append(getOutputFileType()).append(", ").
        append("proximityConstraint=").append(getProximityConstraint()).append(", ").
        append("templateFileDir=").append(getTemplateFileDir()).append(", ").
        append("templateFileName=").append(getTemplateFileName()).append(", ").
        append("templateFileSize=").append(getTemplateFileSize()).append(", ").
        append("templateFileType=").append(getTemplateFileType()).
        append("]");
      return sb.toString();
  }

  /**
   * Getter for property comment.
   * @return Value of property comment.
   */
  public String getComment() {

      return this.comment;
  }

  /**
   * Setter for property comment.
   * @param comment New value of property comment.
   */
  public void setComment(String comment) {

      this.comment = comment;
  }

  /**
   * Getter for property entityName.
   * @return Value of property entityName.
   */
  public String getEntityName() {

      return this.entityName;
  }

  /**
   * Setter for property entityName.
   * @param entityName New value of property entityName.
   */
  public void setEntityName(String entityName) {

      this.entityName = entityName;
  }

  /**
   * Getter for property entityClass.
   * @return Value of property entityClass.
   */
  public String getEntityClass() {

      return this.entityClass;
  }

  /**
   * Setter for property entityClass.
   * @param entityClass New value of property entityClass.
   */
  public void setEntityClass(String entityClass) {

      this.entityClass = entityClass;
  }

}
