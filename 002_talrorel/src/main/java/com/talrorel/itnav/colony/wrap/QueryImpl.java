/*
 * Carries the inputs of one query as a mutable bean: a project, the query text, the format of that
 * text and the format wanted for results. Every field starts null and each setter stores its value
 * unchecked.
 */
package com.talrorel.itnav.colony.wrap;

public class QueryImpl implements IQuery {

  private String project;
  private String queryRDF;
  private String queryRDFFormat;
  private String queryResultsFormat;
  
  public String getProject() {
    return project;
  }

  public void setProject(String project) {
    this.project = project;
  }

  public String getQueryRDF() {
    return queryRDF;
  }

  public void setQueryRDF(String queryRDF) {
    this.queryRDF = queryRDF;
  }

  public String getQueryRDFFormat() {
    return queryRDFFormat;
  }

  public void setQueryRDFFormat(String queryRDFFormat) {
    this.queryRDFFormat = queryRDFFormat;
  }

  public String getQueryResultsFormat() {
    return queryResultsFormat;
  }

  public void setQueryResultsFormat(String queryResultsFormat) {
    this.queryResultsFormat = queryResultsFormat;
  }
}
