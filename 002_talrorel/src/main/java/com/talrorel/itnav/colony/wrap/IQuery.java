/*
 * Read-only query request: a project, the query RDF text with its format, and the wanted results
 * format.
 */
package com.talrorel.itnav.colony.wrap;

import com.talrorel.itnav.colony.Marshallable;

public interface IQuery extends Marshallable {

  public String getProject();

  public String getQueryRDF();

  public String getQueryRDFFormat();

  public String getQueryResultsFormat();

}
