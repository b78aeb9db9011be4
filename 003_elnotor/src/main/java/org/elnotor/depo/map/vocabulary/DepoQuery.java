/*
 * Declares RDF vocabulary constants for the query namespace held in NS: six properties and four
 * class resources. Each is minted once at class load from a private Jena model that serves only as
 * a factory, so callers match statements against these shared instances instead of rebuilding
 * URIs.
 */
package org.elnotor.depo.map.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

public class DepoQuery {
    /**
     * Must stay declared above every constant below: static initializers run in textual order, and
     * an earlier constant would call createProperty on a still-null model.
     */
    private static Model m_model = ModelFactory.createDefaultModel();
    public static final String NS = "http://www.elnotor.org/DepOnt/System/Query#";

    public static String getURI() {
        return NS;
    }

    public static final Resource NAMESPACE = m_model.createResource(NS);

    /*  <rdf:Property>  */

    public static final Property restriction_operator = m_model.createProperty(NS, "restriction-operator");

    public static final Property restriction_negate = m_model.createProperty(NS, "restriction-negate");

    public static final Property restriction_reverse = m_model.createProperty(NS, "restriction-reverse");

    public static final Property restriction_value = m_model.createProperty(NS, "restriction-value");

    public static final Property restriction_property = m_model.createProperty(NS, "restriction-property");

    public static final Property restriction = m_model.createProperty(NS, "restriction");

    /*  <rdf:Class>  */

    public static final Resource RelationRestriction = m_model.createResource(NS + "RelationRestriction");

    public static final Resource Restriction = m_model.createResource(NS + "Restriction");

    public static final Resource Query = m_model.createResource(NS + "Query");

    public static final Resource Restrictable = m_model.createResource(NS + "Restrictable");
}
