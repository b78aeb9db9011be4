/*
 * Holds a map export: depot, export format, map content as a String, and two byte-array content
 * slots, each with a getter and a setter.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

public interface IMapExport extends Marshallable {

  public String getDepot();

  public void setDepot(String depot);

  public String getExportFormat();

  public void setExportFormat(String exportFormat);

  public String getMapContent();

  public void setMapContent(String mapContent);

  public byte[] getContent();

  public void setContent(byte[] content);

  public byte[] getNewContent();

  public void setNewContent(byte[] newContent);


}
