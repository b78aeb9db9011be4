/*
 * Defines the DepOnt modules vocabulary as Jena constants, so other code can read and write module
 * descriptions without spelling out URIs by hand. A private default model serves only as a
 * factory. Each constant is built once, during class initialization, by appending a local name to
 * NS. A Java field like dispatch_command therefore stands for NS plus "dispatch-command", with
 * underscores in the field name becoming hyphens in the URI. The createProperty and createResource
 * calls add no statements, so the backing model stays empty and the constants act as shared static
 * handles. One property, modules_model_name, uses a full URI outside NS.
 */
package org.elnotor.services.mbuilder.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

/**
 * RDF vocabulary (properties and resources) of the DepOnt modules ontology.
 */
public class Modules {
    /**
     * Must stay above every constant that uses it, because static fields initialize from top to
     * bottom in declaration order.
     */
    private static Model m_model = ModelFactory.createDefaultModel();

    public static final String NS = "http://www.elnotor.org/DepOnt#";

    /**
     * Returns the same string as NS, for callers that read the namespace through a method rather
     * than the field.
     */
    public static String getURI() {
        return NS;
    }

    /**
     * Resource whose URI is NS itself, trailing '#' included, with no local name after it.
     */
    public static final Resource NAMESPACE = m_model.createResource( NS );

    /**
     * Jena compares resources by URI, so this constant matches statements in any other model that
     * use the same URI, even though it was created in m_model.
     */
    public static final Property
        dispatch_command = m_model.createProperty( NS + "dispatch-command" );

    /**
     * Several properties come in pairs, one local name ending in "-attribute", as with
     * dispatch-sortkey further down. The two are separate URIs, and nothing in this class links
     * them.
     */
    public static final Property
		dispatch_sortkey_attribute = m_model.createProperty( NS + "dispatch-sortkey-attribute" );

    public static final Property 
		option_default_property = m_model.createProperty( NS + "option-default-property" );

    public static final Property 
		option_required = m_model.createProperty( NS + "option-required" );

    public static final Property 
		option_type = m_model.createProperty( NS + "option-type" );

    public static final Property 
		dispatch_resource_type_attribute = m_model.createProperty( NS + "dispatch-resource-type-attribute" );

    public static final Property 
		success_handler_notify_messagefile = m_model.createProperty( NS + "success-handler-notify-messagefile" );

    public static final Property 
		dispatch_require_match = m_model.createProperty( NS + "dispatch-require-match" );

    public static final Property 
		dispatch_resource_type = m_model.createProperty( NS + "dispatch-resource-type" );

    public static final Property 
		dispatch_options_attribute = m_model.createProperty( NS + "dispatch-options-attribute" );

    public static final Property 
		dispatch_strategy_attribute = m_model.createProperty( NS + "dispatch-strategy-attribute" );

    public static final Property 
		module_proximity_constraint = m_model.createProperty( NS + "module-proximity-constraint" );

    public static final Property 
		dirty_module_staging = m_model.createProperty( NS + "dirty-module-staging" );

    public static final Property 
		uses_options = m_model.createProperty( NS + "uses-options" );

    public static final Property 
		error_handler_type = m_model.createProperty( NS + "error-handler-type" );

    /**
     * CamelCase local names such as moduleNotifyEmail are kept unhyphenated, so the field name and
     * the URI fragment are spelled identically here.
     */
    public static final Property 
       moduleNotifyEmail = m_model.createProperty( NS + "moduleNotifyEmail" );

    public static final Property 
	   error_handler_prompt_message = m_model.createProperty( NS + "error-handler-prompt-message" );

    public static final Property 
		dispatch_thread_count_attribute = m_model.createProperty( NS + "dispatch-thread-count-attribute" );

    public static final Property 
		dispatch_options = m_model.createProperty( NS + "dispatch-options" );

    public static final Property 
		last_handler_generated = m_model.createProperty( NS + "last-handler-generated" );

    public static final Property 
		error_handler_notify_messagefile = m_model.createProperty( NS + "error-handler-notify-messagefile" );

    public static final Property 
		is_static = m_model.createProperty( NS + "is-static" );

    public static final Property 
		success_handler_notify_subject = m_model.createProperty( NS + "success-handler-notify-subject" );

    public static final Property 
		dispatch_target_type = m_model.createProperty( NS + "dispatch-target-type" );

    public static final Property 
		commandModule = m_model.createProperty( NS + "commandModule" );

    public static final Property 
		dispatch_resource_order = m_model.createProperty( NS + "dispatch-resource-order" );

    public static final Property 
		module_direction_constraint = m_model.createProperty( NS + "module-direction-constraint" );

    public static final Property 
		success_handler_notify_email = m_model.createProperty( NS + "success-handler-notify-email" );

    public static final Property 
		error_handler_notify_email = m_model.createProperty( NS + "error-handler-notify-email" );
    /**
     * Same pairing as above: dispatch-strategy sits beside dispatch-strategy-attribute declared
     * earlier, and each resolves to its own URI under NS.
     */
    public static final Property 
        dispatch_strategy = m_model.createProperty( NS + "dispatch-strategy" );

    public static final Property 
		dispatch_resource_name = m_model.createProperty( NS + "dispatch-resource-name" );

    public static final Property 
        moduleXformsDir = m_model.createProperty( NS + "moduleXformsDir" );

    public static final Property 
		dispatch_resource_name_attribute = m_model.createProperty( NS + "dispatch-resource-name-attribute" );

    public static final Property 
		daemonize_execution = m_model.createProperty( NS + "daemonize-execution" );

    public static final Property 
		cli_options = m_model.createProperty( NS + "cli-options" );

    public static final Property 
		error_handler_notify_subject = m_model.createProperty( NS + "error-handler-notify-subject" );

    public static final Property 
		error_handler_quiet = m_model.createProperty( NS + "error-handler-quiet" );

    public static final Property 
		dispatch_resource_order_attribute = m_model.createProperty( NS + "dispatch-resource-order-attribute" );

    public static final Property 
		option_default_value = m_model.createProperty( NS + "option-default-value" );

    public static final Property 
		thread_count = m_model.createProperty( NS + "thread-count" );

    /**
     * Another camelCase local name, alongside commands and moduleNotify below. Their URIs follow
     * the field spelling rather than the hyphenated form used by most terms.
     */
    public static final Property 
        allowedModules = m_model.createProperty( NS + "allowedModules" );

    public static final Property 
        commands = m_model.createProperty( NS + "commands" );

    public static final Property 
		access_level = m_model.createProperty( NS + "access-level" );

    // Lives in the separate System namespace, not under NS
    public static final Property 
        modules_model_name = m_model.createProperty( "http://www.elnotor.org/DepOnt/System#modules-model-name" );

    /**
     * Back under NS after the System-namespace property above. This is the plain half of the
     * dispatch-sortkey-attribute pair.
     */
    public static final Property 
		dispatch_sortkey = m_model.createProperty( NS + "dispatch-sortkey" );

    public static final Property 
		module_logger_name = m_model.createProperty( NS + "module-logger-name" );

    public static final Property 
		error_handler_report_message = m_model.createProperty( NS + "error-handler-report-message" );

    public static final Property 
		error_handler_command = m_model.createProperty( NS + "error-handler-command" );

    public static final Property 
        moduleNotify = m_model.createProperty( NS + "moduleNotify" );

    public static final Property 
		dispatch_sortorder_attribute = m_model.createProperty( NS + "dispatch-sortorder-attribute" );

    public static final Property 
		dispatch_sortorder = m_model.createProperty( NS + "dispatch-sortorder" );

    /**
     * workflow-commands is a hyphenated property, distinct from the WorkflowCommand resource
     * declared below, whose URI differs in both case and spelling.
     */
    public static final Property 
		workflow_commands = m_model.createProperty( NS + "workflow-commands" );

    public static final Property 
		dispatch_require_match_attribute = m_model.createProperty( NS + "dispatch-require-match-attribute" );

    /**
     * From here on the constants are Resources rather than Properties, and their capitalized local
     * names match the field names exactly, e.g. NS + "BsfCommand".
     */
    public static final Resource
        BsfCommand = m_model.createResource( NS + "BsfCommand" );

    public static final Resource
        Command = m_model.createResource( NS + "Command" );

    public static final Resource
        DispatchCommand = m_model.createResource( NS + "DispatchCommand" );

    public static final Resource
        AntCommand = m_model.createResource( NS + "AntCommand" );

    public static final Resource
        Module = m_model.createResource( NS + "Module" );

    public static final Resource
        WorkflowCommand = m_model.createResource( NS + "WorkflowCommand" );

    /**
     * Adding a term means another createProperty or createResource call on m_model with the exact
     * local name. A misspelled string still yields a valid but different URI that matches no
     * existing statements, without any error.
     */
    public static final Resource
        CLIOption = m_model.createResource( NS + "CLIOption" );
}
