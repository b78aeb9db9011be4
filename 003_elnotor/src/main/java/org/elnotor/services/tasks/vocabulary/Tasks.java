/*
 * Defines Jena constants for the Tasks namespace, so other code can build or match RDF statements
 * about tasks, events and model change operations without retyping URI strings. All constants are
 * created once, at class load, from one private default Model, and nothing here adds statements to
 * it. Because Jena compares URI resources by their URI, these constants match the same URIs in any
 * other model. NS is a plain string, and every property and class URI below is NS followed by a
 * local name.
 */
package org.elnotor.services.tasks.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

/**
 * Vocabulary definitions for the Tasks ontology.
 */
public class Tasks {
    //Model creation
    private static Model m_model = ModelFactory.createDefaultModel();

    /** <p>The namespace of this vocabulary as a string.</p> */
    public static final String NS = "http://www.elnotor.org/DepOnt/System/Tasks#";


    /** <p>The namespace of this vocabulary as a string</p>
     *  @return namespace as String
     *  @see #NS */
    public static String getURI() {
        // Returns the NS constant itself, so calling getURI() and reading NS give the same string
        // and no new value is built.
        return NS;
    }

    /** <p>The namespace of this vocabulary as a resource.</p> */
    public static final Resource NAMESPACE = m_model.createResource( NS );


    // Vocabulary properties
    // ////////////////////////

    public static final Property change_operation = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#change-operation" );
    /**
     * Each property's URI is NS plus a hyphenated local name, while its Java field uses
     * underscores: task_lock maps to #task-lock. Code that compares predicates by URI string must
     * use the hyphenated form.
     */
    public static final Property task_lock = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#task-lock" );
    public static final Property task_target = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#task-target" );
    public static final Property task_priority = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#task-priority" );
    public static final Property task_status_change_date = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#task-status-change-date" );
    public static final Property task_events = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#task-events" );
    public static final Property change_alter_object = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#change-alter-object" );
    public static final Property change_statement = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#change-statement" );
    public static final Property task_creation_date = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#task-creation-date" );
    public static final Property task_status = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#task-status" );
    /**
     * These two local names start with "command-" rather than "task-" or "change-", so a filter on
     * the "task-" prefix would not match them.
     */
    public static final Property command_target = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#command-target" );
    public static final Property command_name = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#command-name" );
    public static final Property task_log_message = m_model.createProperty( "http://www.elnotor.org/DepOnt/System/Tasks#task-log-message" );

    // Vocabulary classes
    // //////////////////////

    public static final Resource CommanderExecuteEvent = m_model.createResource( "http://www.elnotor.org/DepOnt/System/Tasks#CommanderExecuteEvent" );
    /**
     * Class resources keep the same spelling and case in the field name and the URI, for example
     * ModelChangeOp maps to #ModelChangeOp.
     */
    public static final Resource ModelChangeOp = m_model.createResource( "http://www.elnotor.org/DepOnt/System/Tasks#ModelChangeOp" );
    public static final Resource ModelChangeEvent = m_model.createResource( "http://www.elnotor.org/DepOnt/System/Tasks#ModelChangeEvent" );
    public static final Resource Event = m_model.createResource( "http://www.elnotor.org/DepOnt/System/Tasks#Event" );
    public static final Resource C1Task = m_model.createResource( "http://www.elnotor.org/DepOnt/System/Tasks#C1Task" );
    public static final Resource Task = m_model.createResource( "http://www.elnotor.org/DepOnt/System/Tasks#Task" );
    /**
     * The remove, alter and add operation resources are three separate URIs, and nothing here
     * records any relation between them and ModelChangeOp, so callers must compare against each
     * constant.
     */
    public static final Resource ModelRemoveOp = m_model.createResource( "http://www.elnotor.org/DepOnt/System/Tasks#ModelRemoveOp" );
    public static final Resource ModelAlterOp = m_model.createResource( "http://www.elnotor.org/DepOnt/System/Tasks#ModelAlterOp" );
    public static final Resource ModelAddOp = m_model.createResource( "http://www.elnotor.org/DepOnt/System/Tasks#ModelAddOp" );

}
