/*
 * Exposes ten terms of the system# namespace in NS as Jena Property constants, created once at
 * class load from a private model used only to mint them; unlike the sibling vocabularies, it
 * declares no class resources.
 */
package org.elnotor.depo.map.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

public class Protege {
    /**
     * Declared first so it is non-null when the constants below initialize.
     */
    private static Model m_model = ModelFactory.createDefaultModel();
    public static final String NS = "http://protege.stanford.edu/system#";

    public static String getURI() {
        return NS;
    }

    public static final Resource NAMESPACE = m_model.createResource(NS);

    /*  <rdf:Property>  */

    public static final Property defaultValues = m_model.createProperty(NS, "defaultValues");

    public static final Property domain = m_model.createProperty(NS, "domain");

    public static final Property role = m_model.createProperty(NS, "role");

    /**
     * OverridingProperty and overriddenProperty below differ in case and form, and URIs compare
     * case-sensitively, so the two are separate properties that must not be swapped.
     */
    public static final Property OverridingProperty = m_model.createProperty(NS, "OverridingProperty");

    public static final Property allowedClasses = m_model.createProperty(NS, "allowedClasses");

    public static final Property allowedValues = m_model.createProperty(NS, "allowedValues");

    public static final Property maxCardinality = m_model.createProperty(NS, "maxCardinality");

    public static final Property range = m_model.createProperty(NS, "range");

    public static final Property allowedParents = m_model.createProperty(NS, "allowedParents");

    public static final Property overriddenProperty = m_model.createProperty(NS, "overriddenProperty");
}
