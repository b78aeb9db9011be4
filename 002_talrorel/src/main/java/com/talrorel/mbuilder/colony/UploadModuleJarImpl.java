/*
 * Mutable holder for IUploadModuleJar: setters fill the three fields and the interface getters
 * return them unchanged, with no checks, so any of them may be null.
 */
package com.talrorel.mbuilder.colony;

public class UploadModuleJarImpl implements IUploadModuleJar
{
   private String project;
   private byte[] moduleJarData;
   private String historyComment;

   public String getProject()
   {
      return project;
   }

   public void setProject(String project)
   {
      this.project = project;
   }

   public byte[] getModuleJarData()
   {
      return moduleJarData;
   }

   /**
    * Keeps the caller's array itself, not a copy, so later edits to it show through
    * getModuleJarData.
    */
   public void setModuleJarData(byte[] moduleJarData)
   {
      this.moduleJarData = moduleJarData;
   }

   /**
    * Shows the jar as a size, e.g. {2048 bytes}, or null, not its contents.
    */
   public String toString() {
      return "UploadModuleJarImpl{" +
          "project='" + project + '\'' +
          ", moduleJarData={" + ( null == moduleJarData ? "null" : moduleJarData.length + " bytes" ) + '}' +
          ", historyComment='" + historyComment + '\'' +
          '}';
   }

   public String getHistoryComment()
   {
      return historyComment;
   }

   public void setHistoryComment( String aHistoryComment )
   {
      historyComment = aHistoryComment;
   }
}
