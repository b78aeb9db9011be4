/*
 * Mutable holder for IUploadResource: setters store five fields and the interface getters return
 * them unchanged, with no checks, so strings and content may be null. doRestage stays false until
 * setDoRestage is called.
 */
package com.talrorel.mbuilder.colony;

public class UploadResourceImpl implements IUploadResource
{
   private String project;
   private String maprefUri;
   private String extResourcesPath;
   private byte[] extResourceContent;
   private boolean doRestage;

   public String getProject()
   {
      return project;
   }

   public void setProject( String project )
   {
      this.project = project;
   }

   public String getMaprefUri()
   {
      return maprefUri;
   }

   public void setMaprefUri( String maprefUri )
   {
      this.maprefUri = maprefUri;
   }

   public String getExtResourcesPath()
   {
      return extResourcesPath;
   }

   public void setExtResourcesPath( String extResourcesPath )
   {
      this.extResourcesPath = extResourcesPath;
   }

   public byte[] getExtResourceContent()
   {
      return extResourceContent;
   }

   /**
    * Stores the caller's array itself, so later edits to that array change what
    * getExtResourceContent returns.
    */
   public void setExtResourceContent( byte[] extResourceContent )
   {
      this.extResourceContent = extResourceContent;
   }

   public boolean isDoRestage()
   {
      return doRestage;
   }

   public void setDoRestage( boolean aDoRestage )
   {
      doRestage = aDoRestage;
   }

   /**
    * Content appears only as a length, such as {512 bytes}, or null, rather than the bytes
    * themselves.
    */
   public String toString() {
      return "UploadResourceImpl{" +
          "project='" + project + '\'' +
          ", maprefUri='" + maprefUri + '\'' +
          ", extResourcesPath='" + extResourcesPath + '\'' +
          ", extResourceContent={" + ( null == extResourceContent ? "null" : extResourceContent.length + " bytes" ) + '}' +
          ", doRestage=" + doRestage +
          '}';
   }
}
